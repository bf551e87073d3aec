/*
 * Wires CheckFragment's eight view fields and its two click targets to the inflated layout, and
 * undoes the wiring in unbind. Each field is found by id with findRequiredView or
 * findRequiredViewAsType, which fail when a view is missing or has the wrong type.
 * mSelectCarRelativeLayout and mGetGasLinearLayout both forward their clicks to buttonClick, which
 * tells them apart by view id.
 */
package sjy.com.refuel.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.widget.UINavigationBar;

import sjy.com.refuel.R;

public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  /**
   * Holds the car-selector view only so that unbind can detach its listener.
   */
  private View view2131296700;

  /**
   * Holds the mGetGasLinearLayout view only so that unbind can detach its listener.
   */
  private View view2131296541;

  @UiThread
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    target.mStationAddressTxt = Utils.findRequiredViewAsType(source, R.id.mStationAddressTxt, "field 'mStationAddressTxt'", TextView.class);
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.statusbar_view = Utils.findRequiredView(source, R.id.fake_statusbar_view, "field 'statusbar_view'");
    target.mInnerMarkerImg = Utils.findRequiredViewAsType(source, R.id.mInnerMarkerImg, "field 'mInnerMarkerImg'", ImageView.class);
    target.mCarNameTxt = Utils.findRequiredViewAsType(source, R.id.mCarNameTxt, "field 'mCarNameTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mInnerBalanceTxt = Utils.findRequiredViewAsType(source, R.id.mInnerBalanceTxt, "field 'mInnerBalanceTxt'", TextView.class);
    target.mQcodeImg = Utils.findRequiredViewAsType(source, R.id.mQcodeImg, "field 'mQcodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSelectCarRelativeLayout, "method 'buttonClick'");
    view2131296700 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next frame, so a
    // quick double tap calls buttonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGetGasLinearLayout, "method 'buttonClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick(clicked);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. After the fields are
   * nulled, both click views lose their listeners and no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationAddressTxt = null;
    target.mStationNameTxt = null;
    target.statusbar_view = null;
    target.mInnerMarkerImg = null;
    target.mCarNameTxt = null;
    target.mUINavigationBar = null;
    target.mInnerBalanceTxt = null;
    target.mQcodeImg = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
