/*
 * Carries an access key and token, a name and phone, and version, OS-version, request-type and
 * service-name strings as plain fields with no logic. Six fields start with a capital letter while
 * name and phone do not. A field-based serializer therefore emits keys such as AccessKey, while
 * the bean accessors expose accessKey. The setters can assign these fields without "this." because
 * the lowercase parameters do not shadow them.
 */
package com.common.model.vo;

public class UserVoToH5 {

    public String getAccessKey() {
        return AccessKey;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public String getName() {
        return name;
    }

    public String getOsVersion() {
        return OsVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getRequestType() {
        return RequestType;
    }

    public String getServicename() {
        return Servicename;
    }

    public String getVersion() {
        return Version;
    }

    public void setAccessKey(String accessKey) {
        AccessKey = accessKey;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOsVersion(String osVersion) {
        OsVersion = osVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRequestType(String requestType) {
        RequestType = requestType;
    }

    public void setServicename(String servicename) {
        Servicename = servicename;
    }

    public void setVersion(String version) {
        Version = version;
    }

    private String Version;
    private String OsVersion;
    private String RequestType;
    private String AccessKey;
    private String AccessToken;
    private String Servicename;

    private String name;
    private String phone;
}
