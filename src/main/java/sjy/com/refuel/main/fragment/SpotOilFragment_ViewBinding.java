/*
 * Wires SpotOilFragment's layout to its fields and click handler, in the form ButterKnife
 * generates. The constructor looks up each required view by id and casts it into the fragment's
 * field. For the seven clickable views it attaches a debouncing listener that forwards to
 * viewOnClick, and it keeps its own reference to each. That way unbind can detach the listeners
 * after the fragment's fields are cleared. unbind works once: it nulls every field, removes the
 * listeners and drops the target.
 */
package sjy.com.refuel.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baidu.mapapi.map.MapView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * Generic over T so the same binding can serve subclasses of SpotOilFragment, whose inherited
 * protected fields it writes directly.
 */
public class SpotOilFragment_ViewBinding<T extends SpotOilFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the clickable views apart from the fragment's fields, so listeners can still be removed
   * after those fields are nulled. refuelLayoutView, navigationLayoutView and noNetView exist only
   * here because the fragment has no field for them.
   */
  private View locationTxtView;

  private View callPhoneImgView;

  private View noStationView;

  private View refuelLayoutView;

  private View checkPriceView;

  private View navigationLayoutView;

  private View noNetView;

  /**
   * Each findRequired call throws if source lacks the id, and each cast throws on the wrong view
   * type, so the layout must contain every id used here. The description string names the field or
   * method in that error.
   */
  public SpotOilFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mSalesTxt = Utils.findRequiredViewAsType(source, R.id.mSalesTxt, "field 'mSalesTxt'", TextView.class);
    target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.mDistanceTxt, "field 'mDistanceTxt'", TextView.class);
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.mLocationTxt, "field 'mLocationTxt' and method 'viewOnClick'");
    target.mLocationTxt = Utils.castView(view, R.id.mLocationTxt, "field 'mLocationTxt'", TextView.class);
    locationTxtView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current one has
    // been handled, so a fast double tap reaches viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mMapLinearLayout = Utils.findRequiredViewAsType(source, R.id.mMapLinearLayout, "field 'mMapLinearLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mOilRecyclerView = Utils.findRequiredViewAsType(source, R.id.mOilRecyclerView, "field 'mOilRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCallPhoneImg, "field 'mCallPhoneImg' and method 'viewOnClick'");
    target.mCallPhoneImg = Utils.castView(view, R.id.mCallPhoneImg, "field 'mCallPhoneImg'", ImageView.class);
    callPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNoStationLinearLayout, "field 'mNoStationLinearLayout' and method 'viewOnClick'");
    target.mNoStationLinearLayout = Utils.castView(view, R.id.mNoStationLinearLayout, "field 'mNoStationLinearLayout'", LinearLayout.class);
    noStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mNetErrorRL = Utils.findRequiredViewAsType(source, R.id.mNetErrorRL, "field 'mNetErrorRL'", RelativeLayout.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mMapDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mMapDataLinearLayout, "field 'mMapDataLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCheckPriceTxt, "field 'mCheckPriceTxt' and method 'viewOnClick'");
    target.mCheckPriceTxt = Utils.castView(view, R.id.mCheckPriceTxt, "field 'mCheckPriceTxt'", TextView.class);
    checkPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // These three views are only click targets, so they are looked up with findRequiredView and
    // never cast into a fragment field.
    view = Utils.findRequiredView(source, R.id.mRefuelLayout, "method 'viewOnClick'");
    refuelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNavigationLayout, "method 'viewOnClick'");
    navigationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNoNetTxt, "method 'viewOnClick'");
    noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStationNameTxt = null;
    target.mSalesTxt = null;
    target.mDistanceTxt = null;
    target.mAddressTxt = null;
    target.mRatingBar = null;
    target.mLocationTxt = null;
    target.mMapLinearLayout = null;
    target.mMapView = null;
    target.mOilRecyclerView = null;
    target.mCallPhoneImg = null;
    target.mNoStationLinearLayout = null;
    target.mNetErrorRL = null;
    target.mXrefreshView = null;
    target.mMapDataLinearLayout = null;
    target.mCheckPriceTxt = null;
    target.mUINavigationBar = null;

    // Removing each listener drops that listener's reference to the target fragment.
    locationTxtView.setOnClickListener(null);
    locationTxtView = null;
    callPhoneImgView.setOnClickListener(null);
    callPhoneImgView = null;
    noStationView.setOnClickListener(null);
    noStationView = null;
    checkPriceView.setOnClickListener(null);
    checkPriceView = null;
    refuelLayoutView.setOnClickListener(null);
    refuelLayoutView = null;
    navigationLayoutView.setOnClickListener(null);
    navigationLayoutView = null;
    noNetView.setOnClickListener(null);
    noNetView = null;

    // Cleared last so the null check above rejects any later unbind.
    this.target = null;
  }
}
