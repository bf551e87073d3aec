/*
 * Binds CarDetailActivity's annotated fields to the views with matching ids in source, and routes
 * clicks on the filter text and the date image to viewOnClick. The two clickable views are kept so
 * unbind can detach their listeners after clearing every field. After unbind the target is
 * released, and a second unbind throws.
 */
package sjy.com.refuel.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View viewFiltrateTxt;

  private View viewSelectImg;

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here at binding rather than later.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBillDetailRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mBillDetailXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.mDateTxt, "field 'mDateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFiltrateTxt, "field 'mFiltrateTxt' and method 'viewOnClick'");
    target.mFiltrateTxt = Utils.castView(view, R.id.mFiltrateTxt, "field 'mFiltrateTxt'", TextView.class);
    viewFiltrateTxt = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open the popup or date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectImg, "field 'mSelectImg' and method 'viewOnClick'");
    target.mSelectImg = Utils.castView(view, R.id.mSelectImg, "field 'mSelectImg'", ImageView.class);
    viewSelectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mDateTxt = null;
    target.mFiltrateTxt = null;
    target.mSelectImg = null;
    target.mMultipleLayout = null;

    // Listeners are removed so these views no longer hold a reference back to the activity.
    viewFiltrateTxt.setOnClickListener(null);
    viewFiltrateTxt = null;
    viewSelectImg.setOnClickListener(null);
    viewSelectImg = null;
  }
}
