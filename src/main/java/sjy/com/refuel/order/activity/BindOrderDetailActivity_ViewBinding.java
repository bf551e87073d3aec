/*
 * Connects a BindOrderDetailActivity to its layout. The constructor looks up each required view by
 * id in source, casts it to the field's type and stores it in the matching activity field. It also
 * gives the pay view a debounced click listener that forwards to viewOnClick. unbind reverses this
 * exactly once: it clears every field and the listener and drops both references, so a second call
 * throws.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class BindOrderDetailActivity_ViewBinding<T extends BindOrderDetailActivity> implements Unbinder {
  /**
   * A null target marks the binding as already cleared; unbind checks for this.
   */
  protected T target;

  /**
   * The pay view is kept separately only so unbind can detach its click listener.
   */
  private View payView;

  public BindOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // description names the field in that error message.
    target.mWLinearLayout = Utils.findRequiredViewAsType(source, R.id.mWLinearLayout, "field 'mWLinearLayout'", LinearLayout.class);
    target.mCompanyLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCompanyLinearLayout, "field 'mCompanyLinearLayout'", LinearLayout.class);
    target.mPlatfromPriceTV = Utils.findRequiredViewAsType(source, R.id.mPlatfromPriceTV, "field 'mPlatfromPriceTV'", TextView.class);
    target.mStationPriceTV = Utils.findRequiredViewAsType(source, R.id.mStationPriceTV, "field 'mStationPriceTV'", TextView.class);
    target.mFavorableTV = Utils.findRequiredViewAsType(source, R.id.mFavorableTV, "field 'mFavorableTV'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.mOrderStateTV, "field 'mOrderStateTV'", TextView.class);
    target.mOrderPayPriceTV = Utils.findRequiredViewAsType(source, R.id.mOrderPayPriceTV, "field 'mOrderPayPriceTV'", TextView.class);
    target.mStationNameTV = Utils.findRequiredViewAsType(source, R.id.mStationNameTV, "field 'mStationNameTV'", TextView.class);
    target.mOrderTypeTV = Utils.findRequiredViewAsType(source, R.id.mOrderTypeTV, "field 'mOrderTypeTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.mCompanyTV, "field 'mCompanyTV'", TextView.class);
    target.mOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.mOrderNumberTV, "field 'mOrderNumberTV'", TextView.class);
    target.mCarNameTV = Utils.findRequiredViewAsType(source, R.id.mCarNameTV, "field 'mCarNameTV'", TextView.class);
    target.mOperaterRl = Utils.findRequiredViewAsType(source, R.id.mOperaterRl, "field 'mOperaterRl'", RelativeLayout.class);
    target.mOilAmountTV = Utils.findRequiredViewAsType(source, R.id.mOilAmountTV, "field 'mOilAmountTV'", TextView.class);
    target.mOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.mOrderTimeTV, "field 'mOrderTimeTV'", TextView.class);
    // The pay view is fetched once as a plain view and then cast. The same instance therefore
    // serves as the field, as the click source and as payView.
    view = Utils.findRequiredView(source, R.id.mPayTV, "field 'mPayTV' and method 'viewOnClick'");
    target.mPayTV = Utils.castView(view, R.id.mPayTV, "field 'mPayTV'", TextView.class);
    payView = view;
    // The debouncing listener collapses a rapid double tap into one viewOnClick call, so the
    // cancel dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    target.mTotalTxt = Utils.findRequiredViewAsType(source, R.id.mTotalTxt, "field 'mTotalTxt'", TextView.class);
    target.mCouponTxt = Utils.findRequiredViewAsType(source, R.id.mCouponTxt, "field 'mCouponTxt'", TextView.class);
    target.mUnitTxt = Utils.findRequiredViewAsType(source, R.id.mUnitTxt, "field 'mUnitTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.mStateImg, "field 'mStateImg'", ImageView.class);
    target.mTipLin = Utils.findRequiredViewAsType(source, R.id.mTipLin, "field 'mTipLin'", LinearLayout.class);
    target.markTxt = Utils.findRequiredViewAsType(source, R.id.markTxt, "field 'markTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind fails at the check
    // above instead of nulling fields twice.
    this.target = null;

    target.mWLinearLayout = null;
    target.mCompanyLinearLayout = null;
    target.mPlatfromPriceTV = null;
    target.mStationPriceTV = null;
    target.mFavorableTV = null;
    target.mOrderStateTV = null;
    target.mOrderPayPriceTV = null;
    target.mStationNameTV = null;
    target.mOrderTypeTV = null;
    target.mCompanyTV = null;
    target.mOrderNumberTV = null;
    target.mCarNameTV = null;
    target.mOperaterRl = null;
    target.mOilAmountTV = null;
    target.mOrderTimeTV = null;
    target.mPayTV = null;
    target.mTotalTxt = null;
    target.mCouponTxt = null;
    target.mUnitTxt = null;
    target.mUINavigationBar = null;
    target.mStateImg = null;
    target.mTipLin = null;
    target.markTxt = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    payView.setOnClickListener(null);
    payView = null;
  }
}
