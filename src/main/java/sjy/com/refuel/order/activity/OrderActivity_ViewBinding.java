/*
 * Connects an OrderActivity's empty-state layout, list, refresh container and navigation bar to
 * views in the given root; unbind nulls them again so the activity stops holding the view tree.
 */
package sjy.com.refuel.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  public OrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so all four ids must exist in the bound layout.
    target.mNOlistLin = Utils.findRequiredViewAsType(source, R.id.mNOlistLin, "field 'mNOlistLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNOlistLin = null;
    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mUINavigationBar = null;

    this.target = null;
  }
}
