package jw.com.firm;

import com.common.model.vo.RetCommpany;

/**
 * 在企业选择框里选中了一个企业
 */
public interface CompanySelectListener {

    void onCompanySelected(RetCommpany company);
}
