/*
 * Fills and clears the view fields of CouponCentreViewHolder. The constructor looks up each id in
 * the source view and stores the cast result in the holder's matching field. unbind nulls the same
 * fields and can succeed only once per binding.
 */
package sjy.com.refuel.own.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class CouponCentreViewHolder_ViewBinding implements Unbinder {
  private CouponCentreViewHolder target;

  @UiThread
  public CouponCentreViewHolder_ViewBinding(CouponCentreViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another class; the quoted text names the field in that error.
    target.mCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.mCouponPriceTxt, "field 'mCouponPriceTxt'", TextView.class);
    target.mCouponTypeTxt = Utils.findRequiredViewAsType(source, R.id.mCouponTypeTxt, "field 'mCouponTypeTxt'", TextView.class);
    target.mCouponConditionTxt = Utils.findRequiredViewAsType(source, R.id.mCouponConditionTxt, "field 'mCouponConditionTxt'", TextView.class);
    target.mUseTxt = Utils.findRequiredViewAsType(source, R.id.mUseTxt, "field 'mUseTxt'", TextView.class);
    target.mPullTxt = Utils.findRequiredViewAsType(source, R.id.mPullTxt, "field 'mPullTxt'", TextView.class);
    target.mPullLinearLayout = Utils.findRequiredViewAsType(source, R.id.mPullLinearLayout, "field 'mPullLinearLayout'", LinearLayout.class);
    target.mPullRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mPullRelativeLayout, "field 'mPullRelativeLayout'", RelativeLayout.class);
    target.mCouponImg = Utils.findRequiredViewAsType(source, R.id.mCouponImg, "field 'mCouponImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCentreViewHolder target = this.target;
    // The first unbind clears target, so a second call on the same binding fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer references the
    // views after unbind.
    target.mCouponPriceTxt = null;
    target.mCouponTypeTxt = null;
    target.mCouponConditionTxt = null;
    target.mUseTxt = null;
    target.mPullTxt = null;
    target.mPullLinearLayout = null;
    target.mPullRelativeLayout = null;
    target.mCouponImg = null;
  }
}
