/*
 * Pairs the order-id base presenter, typed on OrderIdView, with a view that receives either a
 * created order id or a message.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;
import sjy.com.refuel.model.vo.RetOrderId;

public interface OrderIdContract {


    public abstract static class OrderIdBasePresenter extends BasePresenter<OrderIdView> {

        @Override
        public void onStart() {
        }
    }

    interface OrderIdView extends MessageView{
        void showOrderId(RetOrderId retOrderId);

    }
}
