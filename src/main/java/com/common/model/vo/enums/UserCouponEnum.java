/*
 * Defines coupon templates, each carrying a category, label, description, expiry value, threshold
 * and discount amounts, and either a day count or a start value. The constructor fills the fields
 * through the setters. The public setters can later change the single shared constant, and every
 * caller sees that change.
 */
package com.common.model.vo.enums;

public enum UserCouponEnum {
    /**
     * INVITE gives expire 18*3600 = 64800, a threshold of 150 and a discount of 10; because days
     * is 0, the constructor stores start_stp, which is also 0.
     */
    INVITE(1, "邀请注册", "加油满150减10", 18*3600, 150, 10,0,0);

    private int category;

    private String name;

    private String desc;

    private int expire;


    /**
     * 满减金额
     */
    private int coupon_limit;

    /**
     * 减免金额
     */
    private int coupon_value;

    private int days;

    private int start_stp;

    UserCouponEnum(int category, String name, String desc, int expire, int coupon_limit, int coupon_value,int days,int start_stp){
        setCategory(category);
        setName(name);
        setDesc(desc);
        setExpire(expire);
        setCoupon_limit(coupon_limit);
        setCoupon_value(coupon_value);
        // Only one of days and start_stp is assigned. A positive days is stored and start_stp
        // stays 0; otherwise start_stp is stored and days stays 0.
        if(days > 0)
            setDays(days);
        else
            setStart_stp(start_stp);
    }

    public int getCategory() {
        return category;
    }

    public int getCoupon_limit() {
        return coupon_limit;
    }

    public int getCoupon_value() {
        return coupon_value;
    }

    public int getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public int getExpire() {
        return expire;
    }

    public String getName() {
        return name;
    }

    public int getStart_stp() {
        return start_stp;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCoupon_limit(int coupon_limit) {
        this.coupon_limit = coupon_limit;
    }

    public void setCoupon_value(int coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_stp(int start_stp) {
        this.start_stp = start_stp;
    }

}
