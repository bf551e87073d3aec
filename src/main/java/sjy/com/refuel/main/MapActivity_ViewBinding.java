/*
 * Binds MapActivity's fields to views in the inflated tree and wires four views to its viewOnClick
 * handler. The constructor looks up each view by id and checks its type. For each clickable view
 * it installs a DebouncingOnClickListener that forwards the clicked view. The binding keeps its
 * own references to those four views, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package sjy.com.refuel.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.UINavigationBar;
import com.common.widget.banner.ConvenientBanner;

import sjy.com.refuel.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the three fields
   * below.
   */
  private View viewCallPhone;

  private View viewCheckPrice;

  private View viewRefuel;

  private View viewNavigation;

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView throws if the id is absent, and castView
    // then checks the view's class.
    View view;
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.mDistanceTxt, "field 'mDistanceTxt'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.mMapLinearLayout = Utils.findRequiredViewAsType(source, R.id.mMapLinearLayout, "field 'mMapLinearLayout'", LinearLayout.class);
    // The layout id bmapView feeds the field mMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mOilRecyclerView = Utils.findRequiredViewAsType(source, R.id.mOilRecyclerView, "field 'mOilRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCallPhoneImg, "field 'mCallPhoneImg' and method 'viewOnClick'");
    target.mCallPhoneImg = Utils.castView(view, R.id.mCallPhoneImg, "field 'mCallPhoneImg'", ImageView.class);
    viewCallPhone = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops clicks that arrive in
    // quick succession. They then reach viewOnClick with the clicked view, so the activity can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.mCheckPriceTxt, "field 'mCheckPriceTxt' and method 'viewOnClick'");
    target.mCheckPriceTxt = Utils.castView(view, R.id.mCheckPriceTxt, "field 'mCheckPriceTxt'", TextView.class);
    viewCheckPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTvMerChantActive = Utils.findRequiredViewAsType(source, R.id.tv_merchant_active, "field 'mTvMerChantActive'", TextView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The refuel and navigation layouts have no field in the activity; they are looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.mRefuelLayout, "method 'viewOnClick'");
    viewRefuel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNavigationLayout, "method 'viewOnClick'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Throws on a second call, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationNameTxt = null;
    target.mDistanceTxt = null;
    target.mRatingBar = null;
    target.mMapLinearLayout = null;
    target.mMapView = null;
    target.mOilRecyclerView = null;
    target.mCallPhoneImg = null;
    target.mXrefreshView = null;
    target.mCheckPriceTxt = null;
    target.mConvenientBanner = null;
    target.mTvMerChantActive = null;
    target.mMultipleLayout = null;
    target.mTvBusinessTime = null;
    target.mAddressTxt = null;
    target.mUINavigationBar = null;

    // Listener removal uses the binding's own references, since the activity's fields are already
    // null or, for the last two views, never existed.
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewCheckPrice.setOnClickListener(null);
    viewCheckPrice = null;
    viewRefuel.setOnClickListener(null);
    viewRefuel = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
