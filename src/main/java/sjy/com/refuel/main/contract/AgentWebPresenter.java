/*
 * Requests the host through requestData, so onHostLoaded runs only for code 200 with non-null
 * data. Other codes, null data and network errors go to the inherited fail, which shows the
 * message.
 */
package sjy.com.refuel.main.contract;

import com.common.model.vo.HostBean;
import com.common.model.vo.RespBody;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class AgentWebPresenter extends RespBodyPresenter<AgentWebContract.AgentWebView> {

    /**
     * 向服务器取 H5 页面的域名；code 200 交给 onHostLoaded，其它显示 msg
     */
    public void attach() {
        requestData(ApiClient.getService().getHost(), new Consumer<RespBody<HostBean>>() {
            @Override
            public void accept(RespBody<HostBean> body) throws Exception {
                view.onHostLoaded(body);
            }
        });
    }
}
