/*
 * Assigns CommodityFragment's list, refresh container and state layout from the inflated view, and
 * clears them again in unbind. A missing id, or a view of the wrong class, makes the constructor
 * throw with the field's name. Calling unbind twice throws IllegalStateException because target is
 * nulled on the first call.
 */
package syc.com.oiltrade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import syc.com.oiltrade.R;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  @UiThread
  public CommodityFragment_ViewBinding(CommodityFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject a second unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;
  }
}
