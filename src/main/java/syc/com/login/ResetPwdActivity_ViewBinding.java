/*
 * Binds ResetPwdActivity's navigation bar and three password fields from source, and connects the
 * confirm button to confirmBtnClikc through a debouncing listener. The button is not stored on the
 * activity. This binding keeps it only to detach the listener in unbind, which may run once.
 */
package syc.com.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View confirmBtnView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mOldPwdEdt = Utils.findRequiredViewAsType(source, R.id.mOldPwdEdt, "field 'mOldPwdEdt'", EditText.class);
    target.mNewPwdEdt = Utils.findRequiredViewAsType(source, R.id.mNewPwdEdt, "field 'mNewPwdEdt'", EditText.class);
    target.mRepeatPwdEdt = Utils.findRequiredViewAsType(source, R.id.mRepeatPwdEdt, "field 'mRepeatPwdEdt'", EditText.class);
    // The confirm button is looked up for its click only, so the description names the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.mConfirmBtn, "method 'confirmBtnClikc'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is dropped because confirmBtnClikc takes no argument.
        target.confirmBtnClikc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mOldPwdEdt = null;
    target.mNewPwdEdt = null;
    target.mRepeatPwdEdt = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
