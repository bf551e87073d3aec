/*
 * Binds VerificationActivity's views by id. The constructor looks up each required view in source,
 * assigns it to the activity's field, and attaches a debounced click listener to the save button
 * that calls viewOnClick. unbind reverses this by clearing the fields and the listener, and it
 * throws if called a second time because target is already null.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View saveBtnView;

  public VerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVerificationEdt = Utils.findRequiredViewAsType(source, R.id.mVerificationEdt, "field 'mVerificationEdt'", EditText.class);
    target.mPhoneRichTxt = Utils.findRequiredViewAsType(source, R.id.mPhoneRichTxt, "field 'mPhoneRichTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'viewOnClick'");
    target.mSaveBtn = Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationEdt = null;
    target.mPhoneRichTxt = null;
    target.mUINavigationBar = null;
    target.mSaveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
