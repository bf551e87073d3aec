/*
 * Carries the reply's single order_id string beside the members inherited from Ret, read and set
 * through a plain getter and setter.
 */
package sjy.com.refuel.model.vo;

/**
 * trade/create 的回复：新订单号。
 */
public class RetOrderId extends Ret {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
