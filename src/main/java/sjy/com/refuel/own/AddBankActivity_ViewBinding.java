/*
 * Wires AddBankActivity's view fields and its next button, and undoes both in unbind. The
 * constructor looks up each view by id and throws if one is missing or has the wrong type. Clicks
 * on next reach viewOnClick through a debouncing listener. unbind clears the fields and the
 * listener, then nulls target, so a second call throws IllegalStateException.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was set on.
   */
  private View nextBtnView;

  public AddBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mCardNameTxt = Utils.findRequiredViewAsType(source, R.id.mCardNameTxt, "field 'mCardNameTxt'", TextView.class);
    target.mCardNumeberEdt = Utils.findRequiredViewAsType(source, R.id.mCardNumeberEdt, "field 'mCardNumeberEdt'", EditText.class);
    target.mCardTypeTxt = Utils.findRequiredViewAsType(source, R.id.mCardTypeTxt, "field 'mCardTypeTxt'", TextView.class);
    target.mCardInDateEdt = Utils.findRequiredViewAsType(source, R.id.mCardInDateEdt, "field 'mCardInDateEdt'", EditText.class);
    target.mRegisteredPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegisteredPhoneEdt, "field 'mRegisteredPhoneEdt'", EditText.class);
    target.mBankTypeTxt = Utils.findRequiredViewAsType(source, R.id.mBankTypeTxt, "field 'mBankTypeTxt'", TextView.class);
    target.mCVVTxt = Utils.findRequiredViewAsType(source, R.id.mCVVTxt, "field 'mCVVTxt'", EditText.class);
    target.mCvvLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCvvLinearLayout, "field 'mCvvLinearLayout'", LinearLayout.class);
    // This button is found only to attach the listener; the activity has no field for it.
    View view = Utils.findRequiredView(source, R.id.mNextBtn, "method 'viewOnClick'");
    nextBtnView = view;
    // The debouncing wrapper filters out rapid repeat clicks before calling viewOnClick, which
    // keeps a quick double tap from submitting twice.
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

    target.mUINavigationBar = null;
    target.mCardNameTxt = null;
    target.mCardNumeberEdt = null;
    target.mCardTypeTxt = null;
    target.mCardInDateEdt = null;
    target.mRegisteredPhoneEdt = null;
    target.mBankTypeTxt = null;
    target.mCVVTxt = null;
    target.mCvvLinearLayout = null;

    // The listener holds a reference to target, so it is removed before the references are
    // dropped.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
