/*
 * Wires a FirmGasViewHolder to the views of its item layout and later releases them. The
 * constructor resolves seven views by id from the source view and writes them straight into the
 * holder's fields. unbind clears the same fields and the stored target. Because it assigns the
 * fields directly, the holder's fields cannot be private and must be visible from this package.
 * Each binding instance can be unbound once.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import jw.com.firm.R;

public class FirmGasViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private FirmGasViewHolder target;

  @UiThread
  public FirmGasViewHolder_ViewBinding(FirmGasViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here rather than leaving a null field for later code.
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mSalesTxt = Utils.findRequiredViewAsType(source, R.id.mSalesTxt, "field 'mSalesTxt'", TextView.class);
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
    target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.mDistanceTxt, "field 'mDistanceTxt'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.mUpSendTxt = Utils.findRequiredViewAsType(source, R.id.mUpSendTxt, "field 'mUpSendTxt'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmGasViewHolder target = this.target;
    // The holder is copied to a local before the field is cleared, so the views can still be
    // nulled while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationNameTxt = null;
    target.mSalesTxt = null;
    target.mAddressTxt = null;
    target.mDistanceTxt = null;
    target.mRatingBar = null;
    target.mUpSendTxt = null;
    target.mFlowLayout = null;
  }
}
