/*
 * Binds PassWordActivity's four views by id into its fields and routes clicks on the close image
 * to viewOnClick; unbind clears them again. A missing view, or one of the wrong type, makes the
 * constructor fail.
 */
package sjy.com.refuel.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import sjy.com.refuel.R;

public class PassWordActivity_ViewBinding<T extends PassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeView;

  public PassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayTitleRl = Utils.findRequiredViewAsType(source, R.id.mPayTitleRl, "field 'mPayTitleRl'", RelativeLayout.class);
    target.mPayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.mPayMoneyTxt, "field 'mPayMoneyTxt'", TextView.class);
    target.mPassguardEdt = Utils.findRequiredViewAsType(source, R.id.mPassguardEdt, "field 'mPassguardEdt'", PassGuardEdit.class);
    view = Utils.findRequiredView(source, R.id.mCloseImg, "method 'viewOnClick'");
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls viewOnClick once.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPayTitleRl = null;
    target.mPayMoneyTxt = null;
    target.mPassguardEdt = null;

    closeView.setOnClickListener(null);
    closeView = null;

    // Nulling target last is what the check above uses to detect a cleared binding.
    this.target = null;
  }
}
