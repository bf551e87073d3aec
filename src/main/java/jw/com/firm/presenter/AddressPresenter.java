/*
 * Fetches the firm's delivery addresses and deletes one by id. A delete ends by asking the view to
 * reload rather than editing the list already shown.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetAddress;
import com.common.model.vo.RetList;

import io.reactivex.functions.Consumer;

import java.util.List;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class AddressPresenter extends RespBodyPresenter<AddressContract.AddressView> {

    public void queryAddresses() {
        request(ApiClient.getService().getFirmAddresses(), new Consumer<RespBody<List<RetAddress>>>() {
            @Override
            public void accept(RespBody<List<RetAddress>> body) throws Exception {
                // The reply carries a bare List, so it is wrapped in a new RetList to match the
                // type showAddresses takes.
                RetList<RetAddress> addresses = new RetList<>();
                addresses.setData(body.getData());
                view.showAddresses(addresses);
            }
        });
    }

    /**
     * 删除成功后界面重新取列表
     */
    public void deleteAddress(int id) {
        request(ApiClient.getService().deleteFirmAddress(id), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.loadAddresses();
            }
        });
    }
}
