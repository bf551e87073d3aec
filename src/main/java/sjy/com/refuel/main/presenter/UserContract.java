/*
 * Contract for loading user info: UserBasePresenter drives a UserView that receives the wrapped
 * UserVo or a message, and onStart does nothing.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.UserVo;

public interface UserContract {
    abstract class UserBasePresenter extends BasePresenter<UserView> {
        @Override
        public void onStart() {

        }
    }

    interface UserView extends MessageView{
        public void showUser(RetObj<UserVo> user);
    }
}
