/*
 * Binds twelve FirmSureActivity fields to their views under a root view and sends save-button
 * clicks to the activity's viewOnClick. unbind clears those fields and the listener, and may run
 * only once.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class FirmSureActivity_ViewBinding implements Unbinder {
  private FirmSureActivity target;

  /**
   * The save button has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewSaveBtn;

  /**
   * Must run on the UI thread; each required lookup throws with its quoted description if the id
   * is missing from source.
   */
  @UiThread
  public FirmSureActivity_ViewBinding(final FirmSureActivity target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mPayListView = Utils.findRequiredViewAsType(source, R.id.mPayListView, "field 'mPayListView'", ListView.class);
    target.mTotalTxt = Utils.findRequiredViewAsType(source, R.id.mTotalTxt, "field 'mTotalTxt'", TextView.class);
    target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
    target.mOilPriceTxt = Utils.findRequiredViewAsType(source, R.id.mOilPriceTxt, "field 'mOilPriceTxt'", TextView.class);
    target.mOilTxt = Utils.findRequiredViewAsType(source, R.id.mOilTxt, "field 'mOilTxt'", TextView.class);
    target.mAddressNameTxt = Utils.findRequiredViewAsType(source, R.id.mAddressNameTxt, "field 'mAddressNameTxt'", TextView.class);
    target.mAddressDetailTxt = Utils.findRequiredViewAsType(source, R.id.mAddressDetailTxt, "field 'mAddressDetailTxt'", TextView.class);
    target.mStationAddressTxt = Utils.findRequiredViewAsType(source, R.id.mStationAddressTxt, "field 'mStationAddressTxt'", TextView.class);
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mExpriceTimeTxt = Utils.findRequiredViewAsType(source, R.id.mExpriceTimeTxt, "field 'mExpriceTimeTxt'", TextView.class);
    target.mResiduePriceTxt = Utils.findRequiredViewAsType(source, R.id.mResiduePriceTxt, "field 'mResiduePriceTxt'", TextView.class);
    // The button is looked up only for its click; viewOnClick acts on it by checking for the
    // mSaveBtn id.
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmSureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mPayListView = null;
    target.mTotalTxt = null;
    target.mResidueTxt = null;
    target.mOilPriceTxt = null;
    target.mOilTxt = null;
    target.mAddressNameTxt = null;
    target.mAddressDetailTxt = null;
    target.mStationAddressTxt = null;
    target.mStationNameTxt = null;
    target.mExpriceTimeTxt = null;
    target.mResiduePriceTxt = null;

    // Removing the listener drops its captured reference to the activity.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
