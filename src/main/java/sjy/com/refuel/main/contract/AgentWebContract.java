/*
 * Declares the host-lookup callback. It extends MessageView so that RespBodyPresenter's default
 * fail can show errors with showMessage.
 */
package sjy.com.refuel.main.contract;

import com.common.model.vo.HostBean;
import com.common.model.vo.RespBody;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * H5 桥接页：先取 H5 页面的域名，再打开页面。
 */
public interface AgentWebContract {

    interface AgentWebView extends MessageView {
        /**
         * 域名取到后调用（code 200）
         */
        void onHostLoaded(RespBody<HostBean> body);
    }
}
