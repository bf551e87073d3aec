/*
 * Connects PriceCenterActivity's two view fields to its layout for ButterKnife. The constructor
 * looks up and type-checks each view in the given root, and unbind clears them once.
 */
package sjy.com.refuel.own.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;

public class PriceCenterActivity_ViewBinding implements Unbinder {
  private PriceCenterActivity target;

  @UiThread
  public PriceCenterActivity_ViewBinding(PriceCenterActivity target, View source) {
    this.target = target;

    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    // The layout id mPriceCenterRecyclerView differs from the field name mRecyclerView; the id,
    // not the field name, decides which view is found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPriceCenterRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceCenterActivity target = this.target;
    // Calling unbind again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrefreshView = null;
    target.mRecyclerView = null;
  }
}
