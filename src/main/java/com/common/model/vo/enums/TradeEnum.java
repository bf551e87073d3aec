/*
 * Lists trade statuses, each with a numeric code and display label, and offers two fixed sub-lists
 * for selection lists. ALL uses code -1 here, unlike the 0 used by ALL in DistributionEnum.
 */
package com.common.model.vo.enums;

import java.util.ArrayList;
import java.util.List;

public enum TradeEnum {
     NONE(0,"等待确认"),CREATED(1, "等待支付"), PAY(2, "交易完成"),CACEL(3,"交易取消"),
    CLOSED(7, "交易失败"), ALL(-1, "全部"), REFUND(6, "退款"),COMPLETE(5, "订单完成"), TPAY(4,"二次验证"),PASTDUE(8,"支付过期"), REFUNDING(10, "退款处理中");
    int value;
    String name;
    TradeEnum(int value , String name){
        this.value = value;
        this.name = name;
    }

    /**
     * Returns a new list of ALL, CREATED, NONE, PAY; getTradeEnum holds the same four with NONE
     * placed before CREATED.
     */
    public static List<TradeEnum> getFirmTradeEnum(){
        List<TradeEnum> list = new ArrayList<>();
        list.add(ALL);
        list.add(CREATED);
        list.add(NONE);
        list.add(PAY);
        return list;
    }

    public static List<TradeEnum> getTradeEnum(){
        List<TradeEnum> list = new ArrayList<>();
        list.add(ALL);
        list.add(NONE);
        list.add(CREATED);
        list.add(PAY);
        return list;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
