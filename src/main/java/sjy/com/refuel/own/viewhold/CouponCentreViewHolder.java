/*
 * Shows one coupon row in a list. The holder binds its views and fills the value and condition
 * text from a RetCoupon. It forwards taps on two text views to a RecycleViewInterface as numbered
 * actions. The static creator builds a holder either from a parent ViewGroup, which uses the
 * coupon layout, or by wrapping an existing item view.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.NumberUtil;
import com.common.model.vo.RetCoupon;
import com.common.widget.BaseViewHolder;
import com.common.widget.ItemViewHolder;
import com.common.widget.RecycleViewInterface;

import sjy.com.refuel.R;

public class CouponCentreViewHolder extends ItemViewHolder<RetCoupon> {
    @BindView(R.id.mCouponPriceTxt)
    protected TextView mCouponPriceTxt;
    @BindView(R.id.mCouponTypeTxt)
    protected TextView mCouponTypeTxt;
    @BindView(R.id.mCouponConditionTxt)
    protected TextView mCouponConditionTxt;
    @BindView(R.id.mUseTxt)
    protected TextView mUseTxt;
    @BindView(R.id.mPullTxt)
    protected TextView mPullTxt;
    @BindView(R.id.mPullLinearLayout)
    protected LinearLayout mPullLinearLayout;
    @BindView(R.id.mPullRelativeLayout)
    protected RelativeLayout mPullRelativeLayout;
    @BindView(R.id.mCouponImg)
    protected ImageView mCouponImg;

    public CouponCentreViewHolder(Context ctx, ViewGroup parent) {
        super(ctx, parent, R.layout.recyclerview_couponcentre);
        // Binding runs after the superclass constructor, against the itemView it set up; the bound
        // fields are looked up in that view, so bindData depends on this call having run.
        ButterKnife.bind(this, itemView);
        com.zhy.autolayout.utils.AutoUtils.auto(itemView);
    }

    @Override
    public void bindData(RetCoupon Object, int position) {
        // Only the price and condition text are set here; the type text, image and both layouts
        // keep whatever the layout or an earlier bind left in them.
        mCouponPriceTxt.setText(NumberUtil.intFormat.format(Object.getValue()));
        mCouponConditionTxt.setText(Object.getMarks());
    }

    @Override
    public void bindRecycleView(final RecycleViewInterface recycleViewInterface, final int position) {
        // Each bind replaces both listeners, so the position captured here is the one from the
        // latest bind of this holder.
        mPullTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 is sent for mPullTxt and 2 for mUseTxt, together with the row
                // position; the receiver tells the two buttons apart only by this code.
                recycleViewInterface.onAction(1, position);
            }
        });
        mUseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onAction(2, position);
            }
        });
    }

    /**
     * The adapter gets holders through this creator: the ViewGroup variant inflates a new row, and
     * the View variant wraps a view that already exists.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<CouponCentreViewHolder>() {
        @Override
        public CouponCentreViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new CouponCentreViewHolder(parent.getContext(), parent);
        }

        @Override
        public CouponCentreViewHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new CouponCentreViewHolder(itemView, isItem);
        }
    };


    /**
     * Unlike the other constructor, this one passes the given view straight to the superclass and
     * does no ButterKnife binding or AutoUtils scaling.
     */
    public CouponCentreViewHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }
}
