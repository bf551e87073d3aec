/*
 * Fills VehicleDriverFragment's view fields from the fragment's inflated view and empties them on
 * unbind. Each id is looked up inside source and stored in the field of the same role. unbind
 * nulls all fields and its target, so it can succeed only once.
 */
package syc.com.fleet.fragment;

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

import syc.com.fleet.R;

public class VehicleDriverFragment_ViewBinding implements Unbinder {
  private VehicleDriverFragment target;

  @UiThread
  public VehicleDriverFragment_ViewBinding(VehicleDriverFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    // The MultipleLayout is bound from multiple_layout, an id that does not match its field name.
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDriverFragment target = this.target;
    // Because target is cleared on the first unbind, calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;
    target.mCompanyTxt = null;
    target.mSearchEdt = null;
  }
}
