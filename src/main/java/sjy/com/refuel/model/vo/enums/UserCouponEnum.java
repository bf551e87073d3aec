/*
 * Describes coupon kinds, each with a category, texts, expiry, spend threshold, face value, and
 * either a day count or a start timestamp. The constructor decides which of days and start_stp to
 * keep. The setters overwrite values on the one shared constant.
 */
package sjy.com.refuel.model.vo.enums;

public enum UserCouponEnum {

    /**
     * INVITE passes days 0 and start_stp 0; since 0 is not greater than 0 the else branch runs, so
     * days stays 0 and start_stp is set to 0.
     */
    INVITE(1, "邀请注册", "加油满150减10", 64800, 150, 10, 0, 0);

    //优惠券名称
    private String name;
    //优惠券使用描述
    private String desc;
    //优惠券有效期
    private int expire;
    //类型
    private int category;
    //优惠券使用限制金额
    private int coupon_limit;
    //优惠券面值
    private int coupon_value;
    //实际生效天数
    private int days;
    //有效期起始时间戳
    private int start_stp;

    UserCouponEnum(int category, String name, String desc, int expire, int coupon_limit, int coupon_value, int days, int start_stp) {
        this.category = category;
        this.name = name;
        this.desc = desc;
        this.expire = expire;
        this.coupon_limit = coupon_limit;
        this.coupon_value = coupon_value;
        // Only one of days and start_stp is assigned and the other keeps its default 0; for
        // example, days 7 keeps 7 and leaves start_stp at 0, ignoring whatever start_stp was
        // passed.
        if (days > 0) {
            this.days = days;
        } else {
            this.start_stp = start_stp;
        }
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
