package jw.com.firm.mvp;

import com.common.model.vo.CompanyMenuModel;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetComPanyInfo;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetList;

/**
 * 企业首页：企业信息、菜单、可切换的企业
 */
public interface CompanyInfoContract {

    interface View {

        void onCompanyInfo(RespBody<RetComPanyInfo> body);

        void onMenuList(RetList<CompanyMenuModel> menus);

        void onCompanyList(RetList<RetCommpany> companies);

        void onError(String error);
    }
}
