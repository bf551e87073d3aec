package sjy.com.refuel.model.vo;

/**
 * 充值/支付状态（pay/query_recharge_status），成员见 com.common.model.vo.RetOrderStatus。
 */
public class RetOrderStatus extends com.common.model.vo.RetOrderStatus {
}
