/*
 * Pairs trade states with integer codes and display labels; the codes are not contiguous (0, 1, 2,
 * 3, 6, -1, 7).
 */
package sjy.com.refuel.model.vo.enums;

import java.util.ArrayList;
import java.util.List;

public enum TradeEnum {

        NONE(0, "等待确认"),
        CREATED(1, "等待支付"),
        PAY(2, "交易完成"),
        CACEL(3, "交易取消"),
        CLOSED(6, "交易关闭"),
        ALL(-1, "全部"),
        REFUND(7, "退款");

    int value;
    String name;

    TradeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Builds a new list on each call holding ALL, NONE, CREATED and PAY in that order; CACEL,
     * CLOSED and REFUND are left out.
     */
    public static List<TradeEnum> getTradeEnum() {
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
