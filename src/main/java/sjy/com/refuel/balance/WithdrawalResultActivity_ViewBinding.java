/*
 * Binds WithdrawalResultActivity's three views from the layout and clears them on unbind. No click
 * listeners are set, because the activity handles back through the navigation listener and
 * onKeyDown.
 */
package sjy.com.refuel.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class WithdrawalResultActivity_ViewBinding implements Unbinder {
  private WithdrawalResultActivity target;

  @UiThread
  public WithdrawalResultActivity_ViewBinding(WithdrawalResultActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here at bind time.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mTvWithdrawalSuccess = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_success, "field 'mTvWithdrawalSuccess'", TextView.class);
    target.mTvWithdrawalFail = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_fail, "field 'mTvWithdrawalFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mTvWithdrawalSuccess = null;
    target.mTvWithdrawalFail = null;
  }
}
