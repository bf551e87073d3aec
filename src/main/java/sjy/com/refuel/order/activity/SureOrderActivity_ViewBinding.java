/*
 * Binds SureOrderActivity's annotated view fields and its commit click handler to views in a
 * layout root, and clears them again. The constructor looks up each required view by id, which
 * fails if a view is missing or has the wrong type. It routes taps on the commit view through a
 * debouncing listener to viewOnClick. unbind nulls the fields, detaches the listener, and refuses
 * a second call.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View clickView;

  public SureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.mSettingContainView = Utils.findRequiredViewAsType(source, R.id.mSettingContainView, "field 'mSettingContainView'", ContainerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mStationAddressTxt = Utils.findRequiredViewAsType(source, R.id.mStationAddressTxt, "field 'mStationAddressTxt'", TextView.class);
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mTotalTxt = Utils.findRequiredViewAsType(source, R.id.mTotalTxt, "field 'mTotalTxt'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.mCommitTxt, "method 'viewOnClick'");
    // The debouncing listener drops taps that follow too quickly, so one tap starts one dialog or
    // one PayActivity launch.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSettingContainView = null;
    target.mUINavigationBar = null;
    target.mStationAddressTxt = null;
    target.mStationNameTxt = null;
    target.mTotalTxt = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
