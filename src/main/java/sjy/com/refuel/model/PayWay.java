/*
 * Payment methods, each with a numeric code, a display name and an icon resource id. The two list
 * methods build a new list on every call and choose different subsets.
 */
package sjy.com.refuel.model;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.global.RefuelAppication;

/**
 * 支付的方式
 */

public enum PayWay {

    WEIXIN(0, "微信", R.mipmap.icon_weixin),
    AliPAY(1, "支付宝", R.mipmap.icon_zhifubao),
    BANK(2, "银行卡", R.mipmap.icon_bank),
    BALANCE(3, "余额", R.mipmap.icon_2binding);

    private final int value;
    private final String displayName;
    private final int id;

    private PayWay(int value, String displayName, int id) {
        this.value = value;
        this.displayName = displayName;
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns WEIXIN, AliPAY and BANK in that order; BALANCE is not in this list.
     */
    public static List<PayWay> getAllPayMode() {
        List<PayWay> mList = new ArrayList<>();
        mList.add(WEIXIN);
        mList.add(AliPAY);
        mList.add(BANK);
        return mList;
    }



    /**
     * BALANCE comes first only when the current user's status is 2: a status of 2 gives [BALANCE,
     * WEIXIN, AliPAY], anything else gives [WEIXIN, AliPAY]. It reads the application's static
     * current user, which must already be set.
     */
    public static List<PayWay> getPayMode() {
        List<PayWay> mList = new ArrayList<>();
        if (RefuelAppication.currentUser.getData().getStatus() == 2) {
            mList.add(BALANCE);
        }
        mList.add(WEIXIN);
        mList.add(AliPAY);
        return mList;
    }
}
