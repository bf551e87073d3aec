/*
 * Assigns the two NearByHolder text views by id and later clears them. unbind also drops the
 * holder reference, so calling it a second time throws.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class NearByHolder_ViewBinding implements Unbinder {
  private NearByHolder target;

  @UiThread
  public NearByHolder_ViewBinding(NearByHolder target, View source) {
    this.target = target;

    // Throws if either id is absent or not a TextView, so bindData never meets an unbound field
    // once construction succeeds.
    target.mNearByNameTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameTxt, "field 'mNearByNameTxt'", TextView.class);
    target.mNearByNameDetailTxt = Utils.findRequiredViewAsType(source, R.id.mNearByNameDetailTxt, "field 'mNearByNameDetailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNearByNameTxt = null;
    target.mNearByNameDetailTxt = null;
  }
}
