/*
 * Binds LoginActivity's two text fields, login button and password toggle to views by id. It
 * routes clicks from the login button, the toggle, the register text and the forgot text to
 * viewOnClick, which tells them apart by view id. The four clicked views are remembered so that
 * unbind can detach their listeners as well as null the activity's fields.
 */
package sjy.com.refuel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are held here so unbind can remove their listeners. The register and forget
   * texts have no field in the activity, so these are the only references to them.
   */
  private View loginBtnView;

  private View passwordVisibleView;

  private View registerTxtView;

  private View forgetTxtView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAccountET = Utils.findRequiredViewAsType(source, R.id.mAccountET, "field 'mAccountET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.mPasswordET, "field 'mPasswordET'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. The description string names both
    // uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.mLoginBtn, "field 'mLoginBtn' and method 'viewOnClick'");
    target.mLoginBtn = Utils.castView(view, R.id.mLoginBtn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // then hands the clicked view to viewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPasswordVisibleTxt, "field 'mPasswordVisibleTxt' and method 'viewOnClick'");
    target.mPasswordVisibleTxt = Utils.castView(view, R.id.mPasswordVisibleTxt, "field 'mPasswordVisibleTxt'", TextView.class);
    passwordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegistgerTxt, "method 'viewOnClick'");
    registerTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mForgetTxt, "method 'viewOnClick'");
    forgetTxtView = view;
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
    // Throws on a second unbind rather than reaching the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountET = null;
    target.mPasswordET = null;
    target.mLoginBtn = null;
    target.mPasswordVisibleTxt = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
    registerTxtView.setOnClickListener(null);
    registerTxtView = null;
    forgetTxtView.setOnClickListener(null);
    forgetTxtView = null;

    this.target = null;
  }
}
