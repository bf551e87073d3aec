/*
 * Wires AllotActivity's views and clicks. The constructor fills the view fields and attaches
 * debouncing listeners to the confirm text and the category row; both listeners call viewOnClick,
 * which tells them apart by view id. The two clickable views are kept in fields so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

public class AllotActivity_ViewBinding implements Unbinder {
  private AllotActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the same view is also stored in
   * mSureTxt.
   */
  private View sureView;

  /**
   * The category row has no field in the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View categoryView;

  @UiThread
  public AllotActivity_ViewBinding(final AllotActivity target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mItemTxt = Utils.findRequiredViewAsType(source, R.id.mItemTxt, "field 'mItemTxt'", TextView.class);
    target.mItemInfoTxt = Utils.findRequiredViewAsType(source, R.id.mItemInfoTxt, "field 'mItemInfoTxt'", TextView.class);
    target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
    // The lookup and the cast are split because this view serves both a field and a click method;
    // the description names both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.mSureTxt, "field 'mSureTxt' and method 'viewOnClick'");
    target.mSureTxt = Utils.castView(view, R.id.mSureTxt, "field 'mSureTxt'", TextView.class);
    sureView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so a quick double
    // tap on confirm leads to one viewOnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mAllotCategoryTV = Utils.findRequiredViewAsType(source, R.id.mAllotCategoryTV, "field 'mAllotCategoryTV'", TextView.class);
    target.mAllotAmountTitle = Utils.findRequiredViewAsType(source, R.id.mAllotAmountTitle, "field 'mAllotAmountTitle'", TextView.class);
    target.mAmountET = Utils.findRequiredViewAsType(source, R.id.mAmountET, "field 'mAmountET'", EditText.class);
    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.mRemarkET, "field 'mRemarkET'", EditText.class);
    // mCategoryItem is bound only for its click method, with no field assignment.
    view = Utils.findRequiredView(source, R.id.mCategoryItem, "method 'viewOnClick'");
    categoryView = view;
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
    AllotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.mUINavigationBar = null;
    target.mItemTxt = null;
    target.mItemInfoTxt = null;
    target.mResidueTxt = null;
    target.mSureTxt = null;
    target.mAllotCategoryTV = null;
    target.mAllotAmountTitle = null;
    target.mAmountET = null;
    target.mRemarkET = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity, from the views.
    sureView.setOnClickListener(null);
    sureView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
  }
}
