/*
 * Maps each user role to an integer code and a display label; declaration order differs from code
 * order (51 comes before 50), so ordinal() cannot stand in for getValue().
 */
package sjy.com.refuel.model.vo.enums;

public enum RuleEnum {

    USER(1, "普通司机"),
    INNER_USER(3, "内部司机"),
    COMPANY(30, "车队负责人"),
    COMPANY_MANAGE(31, "车队管理人员"),
    GAS_MANAGE(51, "油站管理人员"),
    GAS(50, "油站负责人"),
    MANAGE(90, "平台管理员");

    int value;
    String name;

    RuleEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
