/*
 * Declares the contract for the user balance screen: a view that receives user info and a recharge
 * order status, each wrapped in RetObj, and its base presenter.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetOrderStatus;
import sjy.com.refuel.model.vo.UserVo;

/**
 * 用户余额详情
 */

public interface UserBalanceContract {

    interface UserBalanceView extends MessageView {
        void showUserInfo(RetObj<UserVo> retObj);

        void showOrderStatus(RetObj<RetOrderStatus> retObj);
    }

    abstract class UserBalanceBasePresenter extends BasePresenter<UserBalanceView> {
        @Override
        public void onStart() {
        }
    }

}
