/*
 * Fills and clears the view fields of AllotCarActivity. The constructor looks up each required id
 * in the source view and stores the cast view in the activity. unbind nulls the same fields once.
 * No click listeners are attached here, so there is nothing else to detach.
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

public class AllotCarActivity_ViewBinding implements Unbinder {
  private AllotCarActivity target;

  @UiThread
  public AllotCarActivity_ViewBinding(AllotCarActivity target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    // The multiple_layout id feeds the mMultipleLayout field; the id and field names differ, so a
    // layout rename must keep this id.
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;
    target.mCompanyTxt = null;
    target.mVehicleNameTxt = null;
    target.mSearchEdt = null;
  }
}
