/*
 * ButterKnife binder for AddressHolder. It looks up mNearByNameTxt, mNearByNameDetailTxt and
 * mAddressDeteleImg by their R.id ids in the row view and assigns them to the holder. A missing
 * view or one of the wrong type makes the constructor fail. unbind clears the target first, so a
 * second call throws, and then sets all three fields back to null.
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

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  @UiThread
  public AddressHolder_ViewBinding(AddressHolder target, View source) {
    this.target = target;

    target.mNearByNameTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameTxt, "field 'mNearByNameTxt'", TextView.class);
    target.mNearByNameDetailTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameDetailTxt, "field 'mNearByNameDetailTxt'", TextView.class);
    target.mAddressDeteleImg = Utils.findRequiredViewAsType(source, R.id.mAddressDeteleImg, "field 'mAddressDeteleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNearByNameTxt = null;
    target.mNearByNameDetailTxt = null;
    target.mAddressDeteleImg = null;
  }
}
