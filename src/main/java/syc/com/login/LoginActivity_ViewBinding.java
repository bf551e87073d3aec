/*
 * Connects LoginActivity to its layout. The constructor finds each required view by id, assigns
 * the activity's fields, and sets debounced click listeners that all forward to viewOnClick.
 * unbind clears both the fields and the listeners. The four View fields keep the clickable views
 * only so unbind can detach them.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View loginBtnView;

  private View passwordVisibleTxtView;

  private View registerTxtView;

  private View forgetTxtView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, naming the field or method
   * from the quoted text. Must run on the UI thread.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
        target.mAccountET = Utils.findRequiredViewAsType(source, R.id.mAccountET, "field 'mAccountET'", EditText.class);
        target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.mPasswordET, "field 'mPasswordET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mLoginBtn, "field 'mLoginBtn' and method 'viewOnClick'");
        target.mLoginBtn = Utils.castView(view, R.id.mLoginBtn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    // Drops a repeat click that arrives before the previous one is released on the main thread, so
    // a quick double tap reaches viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
        view = Utils.findRequiredView(source, R.id.mPasswordVisibleTxt, "field 'mPasswordVisibleTxt' and method 'viewOnClick'");
        target.mPasswordVisibleTxt = Utils.castView(view, R.id.mPasswordVisibleTxt, "field 'mPasswordVisibleTxt'", TextView.class);
    passwordVisibleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // The register and forgot-password texts have no activity field. Only their listeners are
    // bound, and the views are kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.mRegistgerTxt, "method 'viewOnClick'");
    registerTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mForgetTxt, "method 'viewOnClick'");
    forgetTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  /**
   * Allowed once; a second call throws. Removing the listeners and nulling the fields releases the
   * references between the views and the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mAccountET = null;
        target.mPasswordET = null;
        target.mLoginBtn = null;
        target.mPasswordVisibleTxt = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    passwordVisibleTxtView.setOnClickListener(null);
    passwordVisibleTxtView = null;
    registerTxtView.setOnClickListener(null);
    registerTxtView = null;
    forgetTxtView.setOnClickListener(null);
    forgetTxtView = null;
  }
}
