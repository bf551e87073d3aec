/*
 * Binds RealAuthentActivity's views and click handlers to a layout root and later releases them.
 * The constructor assigns each annotated field on the target, looking every id up with the Utils
 * helpers. It attaches a debouncing click listener that forwards to target.viewOnClick for the
 * card-type label, the code button and the next button. unbind clears those fields and listeners
 * and can run only once per binding.
 */
package sjy.com.refuel.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class RealAuthentActivity_ViewBinding<T extends RealAuthentActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Views with click handlers are kept here so unbind can detach their listeners.
   */
  private View cardTypeView;

  private View registeredGetValidationView;

  /**
   * mNextBtn has no field on the activity, so this is the only reference to it in the binding.
   */
  private View nextBtnView;

  public RealAuthentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the description, if the id is missing or has another
    // type, so a layout mismatch shows up at bind time rather than as a null field later.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mCardNameEdt = Utils.findRequiredViewAsType(source, R.id.mCardNameEdt, "field 'mCardNameEdt'", EditText.class);
    target.mIdentityEdt = Utils.findRequiredViewAsType(source, R.id.mIdentityEdt, "field 'mIdentityEdt'", EditText.class);
    target.mCardNumeberEdt = Utils.findRequiredViewAsType(source, R.id.mCardNumeberEdt, "field 'mCardNumeberEdt'", EditText.class);
    target.mIdInDateEdt = Utils.findRequiredViewAsType(source, R.id.mIdInDateEdt, "field 'mIdInDateEdt'", EditText.class);
    // Views with both a field and a click method are fetched once and then cast, so the same View
    // instance receives the listener.
    view = Utils.findRequiredView(source, R.id.mCardTypeTxt, "field 'mCardTypeTxt' and method 'viewOnClick'");
    target.mCardTypeTxt = Utils.castView(view, R.id.mCardTypeTxt, "field 'mCardTypeTxt'", TextView.class);
    cardTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // viewOnClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.mRegisteredPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegisteredPhoneEdt, "field 'mRegisteredPhoneEdt'", EditText.class);
    target.mCardInDateEdt = Utils.findRequiredViewAsType(source, R.id.mCardInDateEdt, "field 'mCardInDateEdt'", EditText.class);
    target.mBankTypeTxt = Utils.findRequiredViewAsType(source, R.id.mBankTypeTxt, "field 'mBankTypeTxt'", TextView.class);
    target.mVerificationEdt = Utils.findRequiredViewAsType(source, R.id.mVerificationEdt, "field 'mVerificationEdt'", EditText.class);
    target.mCvvLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCvvLinearLayout, "field 'mCvvLinearLayout'", LinearLayout.class);
    target.mCVVTxt = Utils.findRequiredViewAsType(source, R.id.mCVVTxt, "field 'mCVVTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt' and method 'viewOnClick'");
    target.mRegisteredGetValidationTxt = Utils.castView(view, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
    registeredGetValidationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextBtn, "method 'viewOnClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUINavigationBar = null;
    target.mCardNameEdt = null;
    target.mIdentityEdt = null;
    target.mCardNumeberEdt = null;
    target.mIdInDateEdt = null;
    target.mCardTypeTxt = null;
    target.mRegisteredPhoneEdt = null;
    target.mCardInDateEdt = null;
    target.mBankTypeTxt = null;
    target.mVerificationEdt = null;
    target.mCvvLinearLayout = null;
    target.mCVVTxt = null;
    target.mRegisteredGetValidationTxt = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    registeredGetValidationView.setOnClickListener(null);
    registeredGetValidationView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
