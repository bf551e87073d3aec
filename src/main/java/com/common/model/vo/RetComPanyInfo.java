/*
 * Two strings for the current user's company and the user's name in it; both stay null until set.
 * Unlike most sibling beans, it is not Serializable.
 */
package com.common.model.vo;

/**
 * 当前用户所在企业。
 */
public class RetComPanyInfo {

    private String companyName;
    private String userName;

    public String getCompanyName() {
        return companyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
