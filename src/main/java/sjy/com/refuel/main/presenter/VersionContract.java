/*
 * Contract between MainActivity and the version check: VersionView receives the latest app
 * version, and the base presenter does no startup work.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetAppVersion;

public interface VersionContract {
    abstract class VersionBasePresenter extends BasePresenter<VersionView> {
        @Override
        public void onStart() {

        }
    }

    interface VersionView extends MessageView{
        public void showVersion(RetAppVersion version);
    }
}
