/*
 * A one-field bean; domainName stays null until it is parsed in or set.
 */
package com.common.model.vo;

/**
 * H5 页面的域名（domainName 之后拼页面路径）。
 */
public class HostBean {

    private String domainName;

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
