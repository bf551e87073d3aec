/*
 * Extends the generic page result for RetCoupon with counts of coupons by state and a status code
 * whose values 0, 1 and 2 the field comments spell out.
 */
package sjy.com.refuel.model.vo;

public class CouponPageResult extends PageResult<RetCoupon> {
    /**
     * 已过期的卡劵数量
     */
    private int num_expire;
    /**
     * 未使用的卡劵数量
     */
    private int num_unused;
    /**
     * 已使用的卡劵数量
     */
    private int num_used;
    /**
     * 0 未使用   1 已使用   2 已过
     */
    private int status;

    /**
     * The three counts are stored as given; nothing here derives them from the listed coupons or
     * checks them against status.
     */
    public int getNum_expire() {
        return num_expire;
    }

    public int getNum_unused() {
        return num_unused;
    }

    public int getNum_used() {
        return num_used;
    }

    public int getStatus() {
        return status;
    }

    public void setNum_expire(int num_expire) {
        this.num_expire = num_expire;
    }

    public void setNum_unused(int num_unused) {
        this.num_unused = num_unused;
    }

    public void setNum_used(int num_used) {
        this.num_used = num_used;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
