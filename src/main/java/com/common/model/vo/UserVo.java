/*
 * Holds a user's credentials, profile, balances, counters and status flags as plain fields with
 * accessors, and none of them is validated. Several status codes are ints whose meanings appear in
 * the field comments. Some amounts are strings while others are numbers, so callers must pick the
 * matching accessor. Two fields have initial values, and realName and innerBalance each have two
 * setters that write the same field.
 */
package com.common.model.vo;

import java.io.Serializable;

public class UserVo implements Serializable {

    private String mobile;
    private String accessToken;
    private String title;
    private String accessKey;
    private String avatarPath;
    private String nickName;
    private String expireTime;//": "0",
    /**
     * Text such as "188.0000" is kept as a String. It is independent of innerBalance and
     * inner_balance_str, and this class never brings them into line with it.
     */
    private String  balance;//": "188.0000",
    private boolean oilCard;
    private int pay_password_status;//设置支付密码0,1,
    private int password_status;//0未设置密码，1已设置密码
    private String inner_balance_str;//": "-0.01",余额
    private int gas_id;//":0,
    private double innerBalance;
    /**
     * UserCenterDetail.PayWay.getPayMode tests for exactly 2 here before offering balance payment;
     * 0 or 1 leaves that option out.
     */
    private int authState;//0未实名，1实名中，2已实名
    private float sum_refuel;//":2.39,
    private int num_refuel;//":1,

    private String idCard;//身份证
    private int company;//是否绑定企业种类 1 已绑定 0未绑定,
    private int carNum;//0,
    private int bankCardNum;
    /**
     * Starts as "0.00", so reading it before any set gives that text rather than null; every other
     * String field in this class starts as null.
     */
    private String price_refuel_str = "0.00";//": "8.82",

    private int ruled;//":0,

    private int vip;//vip 1=已过期,2=已开通,3=已暂停
    private int uid;//uid,
    private int vip_end;//vip结束时间,
    private String realName;
    private int limitType;//":0,
    private int point;//":0,
    private int sex = 0;//":0

    public String getAccessKey() {
        return accessKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getAuthState() {
        return authState;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getBalance() {
        return balance;
    }

    public int getBankCardNum() {
        return bankCardNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public int getCompany() {
        return company;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getGas_id() {
        return gas_id;
    }

    public String getIdCard() {
        return idCard;
    }

    public double getInnerBalance() {
        return innerBalance;
    }

    public String getInner_balance_str() {
        return inner_balance_str;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNum_coupon() {
        return num_coupon;
    }

    public int getNum_refuel() {
        return num_refuel;
    }

    public int getPassword_status() {
        return password_status;
    }

    public int getPay_password_status() {
        return pay_password_status;
    }

    public int getPoint() {
        return point;
    }

    public String getPrice_refuel_str() {
        return price_refuel_str;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Second spelling of the realName getter; both return the same field, so a bean mapper keyed
     * on either realName or realname reads one value.
     */
    public String getRealname() {   return realName; }

    public int getRuled() {
        return ruled;
    }

    public int getSex() {
        return sex;
    }

    public float getSum_refuel() {
        return sum_refuel;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_end() {
        return vip_end;
    }

    public boolean isOilCard() {
        return oilCard;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setBalance(String balance) {

        this.balance = balance;
    }

    public void setBankCardNum(int bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGas_id(int gas_id) {
        this.gas_id = gas_id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInnerBalance(double innerBalance) {
        this.innerBalance = innerBalance;
    }

    /**
     * The int overload widens into the same double field, so setInnerBalance(3) stores 3.0.
     */
    public void setInnerBalance(int innerBalance) {
        this.innerBalance = innerBalance;
    }

    public void setInner_balance_str(String inner_balance_str) {
        this.inner_balance_str = inner_balance_str;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum_coupon(int num_coupon) {
        this.num_coupon = num_coupon;
    }

    public void setNum_refuel(int num_refuel) {
        this.num_refuel = num_refuel;
    }

    public void setOilCard(boolean oilCard) {
        this.oilCard = oilCard;
    }

    public void setPassword_status(int password_status) {
        this.password_status = password_status;
    }

    public void setPay_password_status(int pay_password_status) {
        this.pay_password_status = pay_password_status;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPrice_refuel_str(String price_refuel_str) {
        this.price_refuel_str = price_refuel_str;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    /**
     * Alternate spelling that writes the same field as setRealName, so whichever of the two is
     * called last wins.
     */
    public void setRealname(String realName) {
        this.realName = realName;
    }

    public void setRuled(int ruled) {
        this.ruled = ruled;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSum_refuel(float sum_refuel) {
        this.sum_refuel = sum_refuel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_end(int vip_end) {
        this.vip_end = vip_end;
    }

    /**
     * Declared last but used by getNum_coupon and setNum_coupon above, since a Java field is
     * visible throughout its class wherever it is declared.
     */
    private int num_coupon;
}
