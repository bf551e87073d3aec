/*
 * Asks the server to create a trade and passes the resulting order id, or an error message, to
 * OrderIdView.
 */
package sjy.com.refuel.order.mvp;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetOrderId;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class OrderIdPresenter extends OrderIdContract.OrderIdBasePresenter {


    /**
     * type and way are forwarded unchanged to createTrade; no range check is done here.
     */
    public void loadOrderId(int type,int way){

        Disposable disposable =  subscribeData(ApiClient.getService().createTrade(type,way), new Consumer<RetOrderId>() {
            @Override
            public void accept(RetOrderId retOrderId) throws Exception {
                // Only ret 0 delivers the id; any other code is shown as its ErrorCode text.
                if (retOrderId.getRet() == 0){
                    view.showOrderId(retOrderId);
                }else {
                    view.showMessage(ErrorCode.getErrorMessage(retOrderId.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String msg = new ErrorHandler<>(throwable,view).getErrorMessage();
                // Empty handler messages are skipped, so the view never receives an empty message
                // from this path.
                if (InputValidator.isNotEmpty(msg)){
                    view.showMessage(msg);
                }
            }
        });

        rxManager.add(disposable);
    }
}
