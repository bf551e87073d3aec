/*
 * Looks up the date, quantity and remark views of a VerificationHolder by id and writes them into
 * its fields. unbind nulls those fields and the saved holder, and a repeat call throws
 * IllegalStateException.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class VerificationHolder_ViewBinding implements Unbinder {
  private VerificationHolder target;

  @UiThread
  public VerificationHolder_ViewBinding(VerificationHolder target, View source) {
    this.target = target;

    // Each lookup requires a TextView with that id in the inflated row; otherwise construction
    // fails here.
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.mDateTxt, "field 'mDateTxt'", TextView.class);
    target.mOilTxt = Utils.findRequiredViewAsType(source, R.id.mOilTxt, "field 'mOilTxt'", TextView.class);
    target.mMarkTxt = Utils.findRequiredViewAsType(source, R.id.mMarkTxt, "field 'mMarkTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTxt = null;
    target.mOilTxt = null;
    target.mMarkTxt = null;
  }
}
