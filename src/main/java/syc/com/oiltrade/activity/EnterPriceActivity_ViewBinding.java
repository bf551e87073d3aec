/*
 * Fills EnterPriceActivity's list, refresh container, tab row and multiple layout from source. No
 * click listeners are attached, so unbind only clears the four fields. A missing or wrongly typed
 * view makes the constructor throw.
 */
package syc.com.oiltrade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import syc.com.oiltrade.R;

public class EnterPriceActivity_ViewBinding implements Unbinder {
  private EnterPriceActivity target;

  @UiThread
  public EnterPriceActivity_ViewBinding(EnterPriceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mSelectLinerLayout = Utils.findRequiredViewAsType(source, R.id.mSelectLinerLayout, "field 'mSelectLinerLayout'", LinearLayout.class);
    // Looked up under R.id.multiple_layout, whose name differs from the field's.
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPriceActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mSelectLinerLayout = null;
    target.mMultipleLayout = null;
  }
}
