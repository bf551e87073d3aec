/*
 * Binds RegisteredActivity's text fields, agreement checkbox, buttons and texts to views by id. It
 * routes clicks on the register button, the code request text, both agreement texts and the back
 * image to viewOnClick, which tells them apart by id. The clear button is bound as a field only,
 * with no click listener. Views with listeners are remembered here so unbind can detach the
 * listeners and then null the activity's fields.
 */
package sjy.com.refuel.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clicked view. The second agreement text and the back image have no activity
   * field, so these are their only handles for unbind.
   */
  private View registerBtnView;

  private View validationBtnView;

  private View planTxtView;

  private View plan1TxtView;

  private View backImgView;

  public RegisteredActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRegisteredPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegisteredPhoneEdt, "field 'mRegisteredPhoneEdt'", EditText.class);
    target.mRegisterValidationEdt = Utils.findRequiredViewAsType(source, R.id.mRegisterValidationEdt, "field 'mRegisterValidationEdt'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.mPasswordET, "field 'mPasswordET'", EditText.class);
    target.mRPasswordET = Utils.findRequiredViewAsType(source, R.id.mRPasswordET, "field 'mRPasswordET'", EditText.class);
    target.mVisitET = Utils.findRequiredViewAsType(source, R.id.mVisitET, "field 'mVisitET'", EditText.class);
    target.mRegisteredGreenChBox = Utils.findRequiredViewAsType(source, R.id.mRegisteredGreenChBox, "field 'mRegisteredGreenChBox'", CheckBox.class);
    View view;
    // findRequiredView raises an error naming the field and method from the description string if
    // the id is missing. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.mRegisteredBtn, "field 'mRegisteredBtn' and method 'viewOnClick'");
    target.mRegisteredBtn = Utils.castView(view, R.id.mRegisteredBtn, "field 'mRegisteredBtn'", Button.class);
    registerBtnView = view;
    // Debounced listeners drop further clicks until the main thread re-enables them. They pass the
    // clicked view to viewOnClick so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt' and method 'viewOnClick'");
    target.mRegisteredGetValidationTxt = Utils.castView(view, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
    validationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    // Field only: no click is attached here, so unbind has no listener to remove for it.
    target.mRegisteredClearBtn = Utils.findRequiredViewAsType(source, R.id.mRegisteredClearBtn, "field 'mRegisteredClearBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.mRegisteredPlanTxt, "field 'mRegisteredPlanTxt' and method 'viewOnClick'");
    target.mRegisteredPlanTxt = Utils.castView(view, R.id.mRegisteredPlanTxt, "field 'mRegisteredPlanTxt'", TextView.class);
    planTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegisteredPlanTxt1, "method 'viewOnClick'");
    plan1TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBakImg, "method 'viewOnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target and view references were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, including the clear button.
    target.mRegisteredPhoneEdt = null;
    target.mRegisterValidationEdt = null;
    target.mPasswordET = null;
    target.mRPasswordET = null;
    target.mVisitET = null;
    target.mRegisteredGreenChBox = null;
    target.mRegisteredBtn = null;
    target.mRegisteredGetValidationTxt = null;
    target.mRegisteredClearBtn = null;
    target.mRegisteredPlanTxt = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    validationBtnView.setOnClickListener(null);
    validationBtnView = null;
    planTxtView.setOnClickListener(null);
    planTxtView = null;
    plan1TxtView.setOnClickListener(null);
    plan1TxtView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;

    this.target = null;
  }
}
