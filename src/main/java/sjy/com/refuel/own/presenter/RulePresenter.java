/*
 * Fetches the user rules without parameters and reports to a RuleView. A ret of 0 goes to
 * onRuleResult, any other ret becomes an ErrorCode message, and transport errors become
 * ErrorHandler text.
 */
package sjy.com.refuel.own.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetUserRule;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class RulePresenter extends RuleContract.RuleBasePresenter {

    public void loadRules() {
        final Disposable disposable = subscribeData(ApiClient.getService().getUserRule(),
                new Consumer<RetObj<RetUserRule>>() {
                    @Override
                    public void accept(RetObj<RetUserRule> data) throws Exception {
                        if (data.getRet() == 0) {
                            // The whole RetObj wrapper is passed on, so the view unwraps the rule
                            // itself.
                            view.onRuleResult(data);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // Nothing is shown when isNotEmpty rejects the error message.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });

        // Added to rxManager like the other requests in this package.
        rxManager.add(disposable);
    }
}
