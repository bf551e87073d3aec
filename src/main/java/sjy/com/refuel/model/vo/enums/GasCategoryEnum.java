/*
 * Maps each fuel type to its numeric code and display title. Code 1 is diesel, and 92, 95 and 98
 * are the grades shown by their titles.
 */
package sjy.com.refuel.model.vo.enums;

/**
 * 油品类别与显示名称。value 是订单 gas_category 的取值（BindOrderDetailActivity 按 1、92、95、98 分支）。
 */
public enum GasCategoryEnum {

    OIL(1, "柴油"),
    NORMAL92(92, "92#"),
    NORMAL95(95, "95#"),
    NORMAL98(98, "98#");

    int value;
    String title;

    GasCategoryEnum(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
