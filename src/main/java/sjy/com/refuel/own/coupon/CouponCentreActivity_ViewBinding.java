/*
 * Connects CouponCentreActivity's four view fields to its layout for ButterKnife. The constructor
 * finds each view by id in the given root, checks its type and assigns it into the target. unbind
 * clears those fields and the stored target, and throws if called a second time.
 */
package sjy.com.refuel.own.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class CouponCentreActivity_ViewBinding implements Unbinder {
  private CouponCentreActivity target;

  @UiThread
  public CouponCentreActivity_ViewBinding(CouponCentreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type, so a
    // mismatched layout fails when the activity binds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mNoCouponLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoCouponLinearLayout, "field 'mNoCouponLinearLayout'", LinearLayout.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCentreActivity target = this.target;
    // A null target means unbind already ran; clearing twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mNoCouponLinearLayout = null;
    target.mUINavigationBar = null;
  }
}
