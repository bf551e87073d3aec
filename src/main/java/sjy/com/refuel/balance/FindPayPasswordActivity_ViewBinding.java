/*
 * Binds FindPayPasswordActivity's annotated fields to views found by id in the root, and sends
 * clicks on the save button to viewOnClick; unbind clears them again. Every lookup is required, so
 * a missing view or a view of the wrong type fails at bind time.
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

public class FindPayPasswordActivity_ViewBinding<T extends FindPayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The save button has no field in the activity, so its view is held here only so that unbind can
   * remove its listener.
   */
  private View saveBtnView;

  public FindPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mVerificationEdt = Utils.findRequiredViewAsType(source, R.id.mVerificationEdt, "field 'mVerificationEdt'", EditText.class);
    target.mPhoneRichTxt = Utils.findRequiredViewAsType(source, R.id.mPhoneRichTxt, "field 'mPhoneRichTxt'", TextView.class);
    target.mPassguard1Edt = Utils.findRequiredViewAsType(source, R.id.mPassguard1Edt, "field 'mPassguard1Edt'", PassGuardEdit.class);
    target.mPassguard2Edt = Utils.findRequiredViewAsType(source, R.id.mPassguard2Edt, "field 'mPassguard2Edt'", PassGuardEdit.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRegisteredGetValidationTxt = Utils.findRequiredViewAsType(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
    // The description names only the method because the button is bound for its click alone.
    saveBtnView = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
    saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationEdt = null;
    target.mPhoneRichTxt = null;
    target.mPassguard1Edt = null;
    target.mPassguard2Edt = null;
    target.mUINavigationBar = null;
    target.mRegisteredGetValidationTxt = null;

    // Detaching the listener drops the button's reference to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
