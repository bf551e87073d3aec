/*
 * Connects PropetyHolder's only text field to the row view with id mVehicleNameTxt, and clears it
 * on unbind. The lookup throws, naming the field, if the id is missing or is not a TextView.
 */
package syc.com.fleet.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.fleet.R;

public class PropetyHolder_ViewBinding implements Unbinder {
  private PropetyHolder target;

  @UiThread
  public PropetyHolder_ViewBinding(PropetyHolder target, View source) {
    this.target = target;

    target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropetyHolder target = this.target;
    // A second unbind sees target already cleared and throws, so release happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's text field is null until the holder is bound again.
    target.mVehicleNameTxt = null;
  }
}
