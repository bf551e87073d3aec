/*
 * Connects FindPasswordActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that all forward to
 * viewOnClick. unbind reverses this. The three private View fields keep the clickable views so
 * their listeners can be detached later.
 */
package syc.com.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is what marks the bindings as already released.
   */
  private FindPasswordActivity target;

  private View confirmBtnView;

  private View getValidationTxtView;

  private View bakImgView;

  /**
   * Every lookup throws if source lacks the id or the view has the wrong type. The quoted text
   * names the field or method in that error. Must run on the UI thread.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
        target.mValidationEdtEdt = Utils.findRequiredViewAsType(source, R.id.mValidationEdtEdt, "field 'mValidationEdtEdt'", EditText.class);
        target.mRegisteredPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegisteredPhoneEdt, "field 'mRegisteredPhoneEdt'", EditText.class);
        target.mNewPwdEdt = Utils.findRequiredViewAsType(source, R.id.mNewPwdEdt, "field 'mNewPwdEdt'", EditText.class);
        target.mRepeatPwdEdt = Utils.findRequiredViewAsType(source, R.id.mRepeatPwdEdt, "field 'mRepeatPwdEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mConfirmBtn, "field 'mConfirmBtn' and method 'viewOnClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.mConfirmBtn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been released on the main thread. A fast double tap therefore reaches viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
        view = Utils.findRequiredView(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt' and method 'viewOnClick'");
        target.mRegisteredGetValidationTxt = Utils.castView(view, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
    getValidationTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // The back image has no field on the activity, so only its listener is bound, and the view is
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.mBakImg, "method 'viewOnClick'");
    bakImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  /**
   * Can run only once; a second call throws. Nulling the activity fields and removing the
   * listeners breaks the references between the views and the activity, so neither keeps the other
   * alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mValidationEdtEdt = null;
        target.mRegisteredPhoneEdt = null;
        target.mNewPwdEdt = null;
        target.mRepeatPwdEdt = null;
        target.mConfirmBtn = null;
        target.mRegisteredGetValidationTxt = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    getValidationTxtView.setOnClickListener(null);
    getValidationTxtView = null;
    bakImgView.setOnClickListener(null);
    bakImgView = null;
  }
}
