/*
 * Declares a single callback that delivers the user-rule object wrapped in RetObj, and a presenter
 * base with an empty start.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetUserRule;

public interface RuleContract {

    abstract class RuleBasePresenter extends BasePresenter<RuleView> {
        @Override
        public void start() {
        }
    }

    interface RuleView extends MessageView {
        void onRuleResult(RetObj<RetUserRule> data);
    }

}
