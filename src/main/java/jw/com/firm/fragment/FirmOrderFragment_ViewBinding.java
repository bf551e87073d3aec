/*
 * ButterKnife binder for FirmOrderFragment. The constructor finds the recycler, the refresh view
 * and the multiple-state layout in the inflated view by id and assigns them to the fragment's
 * fields. unbind sets those fields back to null.
 */
package jw.com.firm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import jw.com.firm.R;

public class FirmOrderFragment_ViewBinding implements Unbinder {
  private FirmOrderFragment target;

  @UiThread
  public FirmOrderFragment_ViewBinding(FirmOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so
    // fragment_firmorder must contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmOrderFragment target = this.target;
    // target is cleared before the fields are reset, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;
  }
}
