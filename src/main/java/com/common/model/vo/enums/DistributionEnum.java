/*
 * Pairs each order status with a numeric code and a display label, and offers a fixed sub-list for
 * selection lists. The codes are stored per constant and do not follow declaration order.
 */
package com.common.model.vo.enums;

import java.util.ArrayList;
import java.util.List;

public enum DistributionEnum {

    NOPAY(1,"待支付"), PAY(2,"已支付"), TVAILD(4,"需要二次验证"), COMPLETE(5,"已完成"), REFUND(6,"退款"),
    CANCEL(3, "已取消"), ALL(0, "全部"), FAIL(7, "交易失败"), PAYPAST(8,"支付过期"),NOCOMPLETE(20,"未完成");

    int value;
    String name;
    DistributionEnum(int value , String name){
        this.value = value;
        this.name = name;
    }

    /**
     * Builds a new list on each call, in the fixed order ALL, NOPAY, NOCOMPLETE, CANCEL, COMPLETE.
     */
    public static List<DistributionEnum> getFirmEnum(){
        List<DistributionEnum> list = new ArrayList<>();
        list.add(ALL);
        list.add(NOPAY);
        list.add(NOCOMPLETE);
        list.add(CANCEL);
        list.add(COMPLETE);
        return list;
    }



    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
