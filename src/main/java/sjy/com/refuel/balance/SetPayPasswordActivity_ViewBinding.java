/*
 * Binds the pay-password screen's views and its save button to a SetPayPasswordActivity. The
 * constructor looks up six views in source, stores them in the target's fields, and routes save
 * clicks to target.viewOnClick. unbind reverses this by nulling those fields and detaching the
 * listener, and each binding can be unbound only once.
 */
package sjy.com.refuel.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener; it is written only in the constructor.
   */
  private View saveBtn;

  public SetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, so a layout
    // missing any of these ids fails as soon as binding starts.
    target.mVerificationEdt = Utils.findRequiredViewAsType(source, R.id.mVerificationEdt, "field 'mVerificationEdt'", EditText.class);
    target.mPhoneRichTxt = Utils.findRequiredViewAsType(source, R.id.mPhoneRichTxt, "field 'mPhoneRichTxt'", TextView.class);
    target.mPassguard1Edt = Utils.findRequiredViewAsType(source, R.id.mPassguard1Edt, "field 'mPassguard1Edt'", PassGuardEdit.class);
    target.mPassguard2Edt = Utils.findRequiredViewAsType(source, R.id.mPassguard2Edt, "field 'mPassguard2Edt'", PassGuardEdit.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRegisteredGetValidationTxt = Utils.findRequiredViewAsType(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
    saveBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // save reaches viewOnClick once.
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
    // The first call clears target at its end, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationEdt = null;
    target.mPhoneRichTxt = null;
    target.mPassguard1Edt = null;
    target.mPassguard2Edt = null;
    target.mUINavigationBar = null;
    target.mRegisteredGetValidationTxt = null;

    saveBtn.setOnClickListener(null);
    saveBtn = null;

    this.target = null;
  }
}
