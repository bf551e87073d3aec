/*
 * Binds ResetPwdActivity's navigation bar and three password fields to views by id. It attaches a
 * debounced click listener on the confirm view that calls confirmBtnClikc. The confirm view has no
 * activity field, so its reference is kept here for unbind, which removes the listener and nulls
 * the fields.
 */
package sjy.com.refuel.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  private View confirmBtnView;

  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mOldPwdEdt = Utils.findRequiredViewAsType(source, R.id.mOldPwdEdt, "field 'mOldPwdEdt'", EditText.class);
    target.mNewPwdEdt = Utils.findRequiredViewAsType(source, R.id.mNewPwdEdt, "field 'mNewPwdEdt'", EditText.class);
    target.mRepeatPwdEdt = Utils.findRequiredViewAsType(source, R.id.mRepeatPwdEdt, "field 'mRepeatPwdEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mConfirmBtn, "method 'confirmBtnClikc'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmBtnClikc();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUINavigationBar = null;
    target.mOldPwdEdt = null;
    target.mNewPwdEdt = null;
    target.mRepeatPwdEdt = null;

    // Removing the listener stops the confirm view from calling into the activity after unbind.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
