package sjy.com.refuel.widget;

/**
 * 车牌键盘的输入回调：position 为车牌格的序号（0 省份简称，7 新能源位）
 */
public interface CarNumberInputListener {

    /**
     * 删除键：清空该格
     */
    void clearCarNumber(int position);

    /**
     * 字符键：把 number 填入该格
     */
    void setCarNumber(int position, String number);
}
