/*
 * Connects AllotDriverActivity's annotated fields to the views under the given root. Each view is
 * looked up by id and cast to the field's type, and Utils fails with the quoted field name if the
 * view is missing or of another type. unbind sets the same fields back to null so the activity no
 * longer refers to its views. Clearing target makes any second unbind throw.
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

public class AllotDriverActivity_ViewBinding implements Unbinder {
  private AllotDriverActivity target;

  @UiThread
  public AllotDriverActivity_ViewBinding(AllotDriverActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is absent or has
    // the wrong type.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotDriverActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException
    // instead of silently doing nothing.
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
