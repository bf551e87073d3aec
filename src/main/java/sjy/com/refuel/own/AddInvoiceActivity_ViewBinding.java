/*
 * Binds AddInvoiceActivity's fields and sends clicks on the slip, personal and company views to
 * viewOnClick, then reverses both in unbind. Each lookup throws if the id is missing or the view
 * has the wrong type. The save button is bound only as a field, because the activity sets its
 * click listener itself. unbind nulls target, so calling it twice throws IllegalStateException.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class AddInvoiceActivity_ViewBinding<T extends AddInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * These three references let unbind detach the listeners from the same views it set them on.
   */
  private View slipView;

  private View singleView;

  private View companyView;

  public AddInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // One lookup serves both the field, through castView, and the listener, so each clickable view
    // is found once.
    View view = Utils.findRequiredView(source, R.id.mSlipTxt, "field 'mSlipTxt' and method 'viewOnClick'");
    target.mSlipTxt = Utils.castView(view, R.id.mSlipTxt, "field 'mSlipTxt'", TextView.class);
    slipView = view;
    // Clicks pass through the debouncing wrapper, so rapid repeats are filtered out before
    // viewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    target.mInVoiceDutyEdt = Utils.findRequiredViewAsType(source, R.id.mInVoiceDutyEdt, "field 'mInVoiceDutyEdt'", EditText.class);
    target.mInVoiceNameEdt = Utils.findRequiredViewAsType(source, R.id.mInVoiceNameEdt, "field 'mInVoiceNameEdt'", EditText.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.mSaveBtn, "field 'mSaveBtn'", Button.class);
    target.mVoiceDutyLayout = Utils.findRequiredViewAsType(source, R.id.mVoiceDutyLayout, "field 'mVoiceDutyLayout'", LinearLayout.class);
    // The local view is reused for each clickable id. The saved per-view reference is what unbind
    // relies on later.
    view = Utils.findRequiredView(source, R.id.mSingleTxt, "field 'mSingleTxt' and method 'viewOnClick'");
    target.mSingleTxt = Utils.castView(view, R.id.mSingleTxt, "field 'mSingleTxt'", TextView.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCompanyTxt, "field 'mCompanyTxt' and method 'viewOnClick'");
    target.mCompanyTxt = Utils.castView(view, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    companyView = view;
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
    target.mSlipTxt = null;
    target.mInVoiceDutyEdt = null;
    target.mInVoiceNameEdt = null;
    target.mSaveBtn = null;
    target.mVoiceDutyLayout = null;
    target.mSingleTxt = null;
    target.mCompanyTxt = null;

    // Removing the listeners drops their hold on target before the reference itself is cleared.
    slipView.setOnClickListener(null);
    slipView = null;

    singleView.setOnClickListener(null);
    singleView = null;

    companyView.setOnClickListener(null);
    companyView = null;

    this.target = null;
  }
}
