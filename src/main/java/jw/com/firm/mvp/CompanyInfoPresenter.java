package jw.com.firm.mvp;

import com.common.model.vo.CompanyMenuModel;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetComPanyInfo;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetList;

import io.reactivex.functions.Consumer;

import java.util.List;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class CompanyInfoPresenter extends RespBodyPresenter<CompanyInfoContract.View> {

    public void getCompanyInfo() {
        request(ApiClient.getService().getFirmCompanyInfo(), new Consumer<RespBody<RetComPanyInfo>>() {
            @Override
            public void accept(RespBody<RetComPanyInfo> body) throws Exception {
                view.onCompanyInfo(body);
            }
        });
    }

    public void getMenuList() {
        request(ApiClient.getService().getFirmCompanyMenu(), new Consumer<RespBody<List<CompanyMenuModel>>>() {
            @Override
            public void accept(RespBody<List<CompanyMenuModel>> body) throws Exception {
                RetList<CompanyMenuModel> menus = new RetList<>();
                menus.setData(body.getData());
                view.onMenuList(menus);
            }
        });
    }

    public void getCompanyList() {
        request(ApiClient.getService().getFirmCompanyList(), new Consumer<RespBody<List<RetCommpany>>>() {
            @Override
            public void accept(RespBody<List<RetCommpany>> body) throws Exception {
                RetList<RetCommpany> companies = new RetList<>();
                companies.setData(body.getData());
                view.onCompanyList(companies);
            }
        });
    }

    @Override
    protected void fail(String msg) {
        view.onError(msg);
    }
}
