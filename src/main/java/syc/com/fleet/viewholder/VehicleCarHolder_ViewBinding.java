/*
 * Connects VehicleCarHolder's three text fields to child views of the row by id, and clears them
 * again. Each lookup throws, naming the field, if the view is missing or is not a TextView. unbind
 * releases the holder once and nulls all three fields.
 */
package syc.com.fleet.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.fleet.R;

public class VehicleCarHolder_ViewBinding implements Unbinder {
  private VehicleCarHolder target;

  @UiThread
  public VehicleCarHolder_ViewBinding(VehicleCarHolder target, View source) {
    this.target = target;

    // The three ids must all exist in the row layout, or constructing the binding throws before
    // bindData can run.
    target.mOilTxt = Utils.findRequiredViewAsType(source, R.id.mOilTxt, "field 'mOilTxt'", TextView.class);
    target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
    target.mVehicleCarTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleCarTxt, "field 'mVehicleCarTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleCarHolder target = this.target;
    // Throws on a second unbind because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, bindData on this holder would throw until it is rebound.
    target.mOilTxt = null;
    target.mVehicleNameTxt = null;
    target.mVehicleCarTxt = null;
  }
}
