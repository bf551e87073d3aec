/*
 * Plain data bean for a driver entry: user and fleet ids, limit and user type codes, an identity
 * card number with its front and back fields, a contact mobile, a licence and a balance. Unlike
 * the vehicle and bank beans beside it, it is not Serializable. The realName accessors read and
 * write the nickName field.
 */
package com.common.model.vo;

/**
 * 司机对象.
 */
public class AddDriver {
    /**
     * localhost is only stored and returned by its accessors.
     */
    private String localhost;
    /**
     * userId, companyItemId, limitType and userType are primitives, so they read 0 until set.
     */
    private int userId;              //司机ID
    private int companyItemId;      //车队编号
    private int limitType;          //限制类型
    private int userType;            //用户类型
    private String fleetTitle;      //车队名称
    private String idCard;          //身份证
    private String idCardFront;     //身份证正面
    private String idCardVerso;     //身份证反面
    private String title;           //抬头
    /**
     * nickName is reached only through getRealName and setRealName; no accessor carries the
     * field's own name.
     */
    private String nickName;    //负责人
    private String mobile;          //负责人手机号
    private double balance;         //司机余额
    /**
     * Spelled "Licence" in the field and its accessors, unlike drivingLicense in the vehicle bean.
     */
    private String drivingLicence;  //驾驶执照

    public double getBalance() {
        return balance;
    }

    public int getCompanyItemId() {
        return companyItemId;
    }

    public String getDrivingLicence() {
        return drivingLicence;
    }

    public String getFleetTitle() {
        return fleetTitle;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardVerso() {
        return idCardVerso;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getLocalhost() {
        return localhost;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCompanyItemId(int companyItemId) {
        this.companyItemId = companyItemId;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public void setFleetTitle(String fleetTitle) {
        this.fleetTitle = fleetTitle;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardVerso(String idCardVerso) {
        this.idCardVerso = idCardVerso;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLocalhost(String localhost) {
        this.localhost = localhost;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The parameter is named after the field, not after the method.
     */
    public void setRealName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
