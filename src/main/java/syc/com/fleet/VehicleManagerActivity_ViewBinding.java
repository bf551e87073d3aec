/*
 * Attaches VehicleManagerActivity's view fields by resource id and detaches them again. The
 * constructor looks up each view inside source and assigns it to the matching field. unbind nulls
 * those fields and its own target reference, so it works only once per binding.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.UINavigationBar;

public class VehicleManagerActivity_ViewBinding implements Unbinder {
  private VehicleManagerActivity target;

  @UiThread
  public VehicleManagerActivity_ViewBinding(VehicleManagerActivity target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    // The MultipleLayout is found under multiple_layout, an id that differs from its field name.
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mUINavigationBar = null;
    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mCompanyTxt = null;
    target.mMultipleLayout = null;
    target.mSearchEdt = null;
  }
}
