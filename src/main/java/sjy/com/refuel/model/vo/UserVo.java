/*
 * Carries a user's account snapshot: balances, counts of banks, cars, coupons and refuels, status
 * flags, VIP data and profile strings. Each field is read and written only through its own getter
 * and setter, with no validation or cross-field logic, so callers fill and read it as a plain bag
 * of values. Only price_refuel_str and sex are given initial values in their declarations.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class UserVo implements Serializable {

    /**
     * The int balance and its string form balance_str have separate setters and nothing here
     * derives one from the other, so a caller that changes one must also change the other to keep
     * them consistent.
     */
    private int balance;
    private String balance_str;
    private int gas_id;
    private String headimg;
    /**
     * The same pairing as balance applies: inner_balance and inner_balance_str are independent
     * fields.
     */
    private int inner_balance;
    private String inner_balance_str;
    /**
     * limit_status, password_status, pay_password_status, ruled, status and vip below are stored
     * as raw ints, and this class defines no allowed values for them.
     */
    private int limit_status;
    private int num_bank;
    private int num_car;
    private int num_coupon;
    private int num_refuel;
    private int password_status;
    private int pay_password_status;
    private int points;
    private String realname;
    private int ruled;
    private int status;
    /**
     * Kept as a float, unlike the int counters around it, so it can hold fractional totals.
     */
    private float sum_refuel;
    private String telephone;
    /**
     * Stored as given; this class does not check uid for range or uniqueness.
     */
    private int uid;
    private int vip;
    private int vip_end;
    /**
     * Starts at "0.00" rather than null, so getPrice_refuel_str returns that text until it is set;
     * passing null to the setter replaces it.
     */
    private String price_refuel_str="0.00";
    /**
     * Set explicitly to 0, which is also the int default; it stays 0 until setSex is called.
     */
    private int sex=0;

    public int getBalance() {
        return balance;
    }

    public String getBalance_str() {
        return balance_str;
    }

    public int getGas_id() {
        return gas_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getInner_balance() {
        return inner_balance;
    }

    public String getInner_balance_str() {
        return inner_balance_str;
    }

    public int getLimit_status() {
        return limit_status;
    }

    public int getNum_bank() {
        return num_bank;
    }

    public int getNum_car() {
        return num_car;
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

    public int getPoints() {
        return points;
    }

    public String getPrice_refuel_str() {
        return price_refuel_str;
    }

    public String getRealname() {
        return realname;
    }

    public int getRuled() {
        return ruled;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public float getSum_refuel() {
        return sum_refuel;
    }

    public String getTelephone() {
        return telephone;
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

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalance_str(String balance_str) {
        this.balance_str = balance_str;
    }

    public void setGas_id(int gas_id) {
        this.gas_id = gas_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setInner_balance(int inner_balance) {
        this.inner_balance = inner_balance;
    }

    public void setInner_balance_str(String inner_balance_str) {
        this.inner_balance_str = inner_balance_str;
    }

    public void setLimit_status(int limit_status) {
        this.limit_status = limit_status;
    }

    public void setNum_bank(int num_bank) {
        this.num_bank = num_bank;
    }

    public void setNum_car(int num_car) {
        this.num_car = num_car;
    }

    public void setNum_coupon(int num_coupon) {
        this.num_coupon = num_coupon;
    }

    public void setNum_refuel(int num_refuel) {
        this.num_refuel = num_refuel;
    }

    public void setPassword_status(int password_status) {
        this.password_status = password_status;
    }

    public void setPay_password_status(int pay_password_status) {
        this.pay_password_status = pay_password_status;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPrice_refuel_str(String price_refuel_str) {
        this.price_refuel_str = price_refuel_str;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRuled(int ruled) {
        this.ruled = ruled;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSum_refuel(float sum_refuel) {
        this.sum_refuel = sum_refuel;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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
}
