/*
 * Fills the three view fields of TireMonitoringActivity by id in the constructor and clears them
 * again in unbind. findRequiredViewAsType fails when a view is missing or has another type, so
 * layout ids and field types must match.
 */
package sjy.com.refuel.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class TireMonitoringActivity_ViewBinding implements Unbinder {
  private TireMonitoringActivity target;

  @UiThread
  public TireMonitoringActivity_ViewBinding(TireMonitoringActivity target, View source) {
    this.target = target;

    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TireMonitoringActivity target = this.target;
    // target doubles as the bound flag. The first unbind nulls it, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrefreshView = null;
    target.mRecyclerView = null;
    target.mUINavigationBar = null;
  }
}
