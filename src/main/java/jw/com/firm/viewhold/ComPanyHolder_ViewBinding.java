/*
 * ButterKnife binder for ComPanyHolder. It requires a TextView with id mVehicleNameTxt in the row
 * view and assigns it to the holder. unbind throws if it is called a second time and otherwise
 * nulls the field.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class ComPanyHolder_ViewBinding implements Unbinder {
  private ComPanyHolder target;

  @UiThread
  public ComPanyHolder_ViewBinding(ComPanyHolder target, View source) {
    this.target = target;

    target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleNameTxt = null;
  }
}
