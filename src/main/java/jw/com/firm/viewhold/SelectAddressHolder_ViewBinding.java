/*
 * Fills the SelectAddressHolder fields for the two text views and the delete icon from the source
 * view by id, and unbind releases them. The holder reference is cleared first, so any later unbind
 * throws IllegalStateException.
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

public class SelectAddressHolder_ViewBinding implements Unbinder {
  private SelectAddressHolder target;

  @UiThread
  public SelectAddressHolder_ViewBinding(SelectAddressHolder target, View source) {
    this.target = target;

    target.mNearByNameTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameTxt, "field 'mNearByNameTxt'", TextView.class);
    target.mNearByNameDetailTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameDetailTxt, "field 'mNearByNameDetailTxt'", TextView.class);
    // The icon must be an ImageView in the layout; otherwise findRequiredViewAsType throws here.
    target.mAddressDeteleImg = Utils.findRequiredViewAsType(source, R.id.mAddressDeteleImg, "field 'mAddressDeteleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNearByNameTxt = null;
    target.mNearByNameDetailTxt = null;
    target.mAddressDeteleImg = null;
  }
}
