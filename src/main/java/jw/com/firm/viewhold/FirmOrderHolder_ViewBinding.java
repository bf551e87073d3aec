/*
 * Connects a FirmOrderHolder to the ten views it declares with @BindView, and releases them again.
 * The constructor looks each view up by id in the source view and assigns it straight into the
 * holder's fields. unbind sets those same fields and the stored target to null. mCountDown is not
 * handled here because the holder finds that view itself. A given binding can be unbound only
 * once.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class FirmOrderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FirmOrderHolder target;

  @UiThread
  public FirmOrderHolder_ViewBinding(FirmOrderHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of a different class, so the holder
    // never starts out with a null or wrongly typed field.
    target.mCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.mCreateTimeTV, "field 'mCreateTimeTV'", TextView.class);
    target.mOilTV = Utils.findRequiredViewAsType(source, R.id.mOilTV, "field 'mOilTV'", TextView.class);
    target.mOilAmount = Utils.findRequiredViewAsType(source, R.id.mOilAmount, "field 'mOilAmount'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.mOrderStateTV, "field 'mOrderStateTV'", TextView.class);
    target.mROrderStateTV = Utils.findRequiredViewAsType(source, R.id.mROrderStateTV, "field 'mROrderStateTV'", TextView.class);
    target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
    target.mDeliverlayStateTxt = Utils.findRequiredViewAsType(source, R.id.mDeliverlayStateTxt, "field 'mDeliverlayStateTxt'", TextView.class);
    target.mActualPayTxt = Utils.findRequiredViewAsType(source, R.id.mActualPayTxt, "field 'mActualPayTxt'", TextView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.mStateImg, "field 'mStateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmOrderHolder target = this.target;
    // The holder is read into a local before the field is nulled, so its views can still be
    // cleared while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateTimeTV = null;
    target.mOilTV = null;
    target.mOilAmount = null;
    target.mOrderStateTV = null;
    target.mROrderStateTV = null;
    target.mResidueTxt = null;
    target.mDeliverlayStateTxt = null;
    target.mActualPayTxt = null;
    target.mTitleTxt = null;
    target.mStateImg = null;
  }
}
