/*
 * Renders one RetCoupon row. The coupon value is divided by 100 and formatted with
 * NumberUtil.intFormat, and the start and expiry times are re-parsed into a date-only range. The
 * status picks which image is shown over the row. HOLDER_CREATOR creates the holder either by
 * inflating the coupon item layout, which also binds and scales the views, or by wrapping an
 * existing root view.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.DateUtil;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.RetCoupon;
import sjy.com.refuel.widget.CommonViewHolder;

public class CouponViewHolder extends CommonViewHolder<RetCoupon> {
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<CouponViewHolder>() {
        @Override
        public CouponViewHolder createByViewGroupAndType(View itemRootView, boolean isItem) {
            return new CouponViewHolder(itemRootView, isItem);
        }

        @Override
        public CouponViewHolder createByViewGroupAndType(ViewGroup viewGroup, int viewType) {
            return new CouponViewHolder(viewGroup.getContext(), viewGroup);
        }
    };
    @BindView(R.id.mCouponPriceTxt)
    protected TextView mCouponPriceTxt;
    @BindView(R.id.mCouponNameTxt)
    protected TextView mCouponNameTxt;
    @BindView(R.id.mCouponDateTxt)
    protected TextView mCouponDateTxt;
    @BindView(R.id.mCouponConditionTxt)
    protected TextView mCouponConditionTxt;
    @BindView(R.id.mUseTxt)
    protected TextView mUseTxt;
    @BindView(R.id.mUseImg)
    protected ImageView mUseImg;
    public CouponViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_coupon);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public CouponViewHolder(View itemRootView, boolean isItem) {
        super(itemRootView, isItem);
    }

    @Override
    public void bindData(RetCoupon data, int position) {
        // coupon_value is divided as a double, so 1500 gives 15.0; how that is rounded and printed
        // depends on intFormat.
        mCouponPriceTxt.setText(NumberUtil.intFormat.format(data.getCoupon_value() / 100.0));
        try {
            // Each time is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and printed with
            // only its date part, and the two dates are joined with a hyphen.
            mCouponDateTxt.setText(DateUtil.dateToString("yyyy-MM-dd", DateUtil.stringToDate(data.getStart_time(), "yyyy-MM-dd HH:mm:ss")) + "-" + DateUtil.dateToString("yyyy-MM-dd", DateUtil.stringToDate(data.getExpire_time(), "yyyy-MM-dd HH:mm:ss")));
        } catch (Exception e) {
            // If a time can't be read, both times are shown as they came.
            mCouponDateTxt.setText(data.getStart_time() + "-" + data.getExpire_time());
        }
        mCouponNameTxt.setText(data.getCoupon_name());
        mCouponConditionTxt.setText(data.getCoupon_desc());
        // Status 0 hides mUseImg, 1 shows icon_coupon_used and 2 shows icon_coupon_overdue. Any
        // other value leaves mUseImg as it was, which in a reused holder can be the previous row's
        // image.
        switch (data.getStatus()) {
            case 0:
                mUseImg.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mUseImg.setImageResource(R.mipmap.icon_coupon_used);
                mUseImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                mUseImg.setImageResource(R.mipmap.icon_coupon_overdue);
                mUseImg.setVisibility(View.VISIBLE);
                break;
        }
    }
}
