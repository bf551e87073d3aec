/*
 * Wires a RegisteredActivity to its inflated layout. The constructor looks up each required view
 * under source and casts it into the matching target field. It also routes clicks on five views to
 * target.viewOnClick through debouncing listeners. The views that carry listeners are kept in
 * private fields so unbind can detach them later. unbind may run only once; afterwards the
 * target's view fields and this object's view references are all null.
 */
package syc.com.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the already-cleared marker.
   */
  private RegisteredActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it. mRegisteredPlanTxt1 and mBakImg
   * have no target field, so these references are the only handle on them.
   */
  private View registeredBtnView;
  private View getValidationTxtView;
  private View planTxtView;
  private View planTxt1View;
  private View backImgView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisteredPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegisteredPhoneEdt, "field 'mRegisteredPhoneEdt'", EditText.class);
    target.mRegisterValidationEdt = Utils.findRequiredViewAsType(source, R.id.mRegisterValidationEdt, "field 'mRegisterValidationEdt'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.mPasswordET, "field 'mPasswordET'", EditText.class);
    target.mRegisteredGreenChBox = Utils.findRequiredViewAsType(source, R.id.mRegisteredGreenChBox, "field 'mRegisteredGreenChBox'", CheckBox.class);
    // The view is fetched untyped first because it feeds both the field and the listener. A
    // missing id makes findRequiredView throw, with the description naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.mRegisteredBtn, "field 'mRegisteredBtn' and method 'viewOnClick'");
    target.mRegisteredBtn = Utils.castView(view, R.id.mRegisteredBtn, "field 'mRegisteredBtn'", Button.class);
    registeredBtnView = view;
    // Debouncing suppresses rapid repeat clicks. Every bound view shares viewOnClick, which must
    // tell them apart by the View's id.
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
    // Field only: no click handler is attached to the clear button here.
    target.mRegisteredClearBtn = Utils.findRequiredViewAsType(source, R.id.mRegisteredClearBtn, "field 'mRegisteredClearBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.mRegisteredPlanTxt, "field 'mRegisteredPlanTxt' and method 'viewOnClick'");
    target.mRegisteredPlanTxt = Utils.castView(view, R.id.mRegisteredPlanTxt, "field 'mRegisteredPlanTxt'", TextView.class);
    planTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Bound for its click alone; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.mRegisteredPlanTxt1, "method 'viewOnClick'");
    planTxt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBakImg, "method 'viewOnClick'");
    backImgView = view;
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
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets makes a second call fail fast at the check
    // above.
    this.target = null;

    target.mRegisteredPhoneEdt = null;
    target.mRegisterValidationEdt = null;
    target.mPasswordET = null;
    target.mRegisteredGreenChBox = null;
    target.mRegisteredBtn = null;
    target.mRegisteredGetValidationTxt = null;
    target.mRegisteredClearBtn = null;
    target.mRegisteredPlanTxt = null;

    // Listeners are detached so the views stop referencing the anonymous classes, which capture
    // the target activity.
    registeredBtnView.setOnClickListener(null);
    registeredBtnView = null;
    getValidationTxtView.setOnClickListener(null);
    getValidationTxtView = null;
    planTxtView.setOnClickListener(null);
    planTxtView = null;
    planTxt1View.setOnClickListener(null);
    planTxt1View = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
