/*
 * Connects ChangePayActivity's annotated views and its save-button click to the layout, and undoes
 * that on unbind. The constructor fills the four view fields and routes save clicks to
 * buttonClick. unbind nulls those fields and removes the listener.
 */
package sjy.com.refuel.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class ChangePayActivity_ViewBinding implements Unbinder {
  private ChangePayActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View saveBtnView;

  @UiThread
  public ChangePayActivity_ViewBinding(final ChangePayActivity target, View source) {
    this.target = target;

    View view;
    target.mPayOldPwdEdt = Utils.findRequiredViewAsType(source, R.id.mPayOldPwdEdt, "field 'mPayOldPwdEdt'", PassGuardEdit.class);
    target.mPayNewPwdEdt = Utils.findRequiredViewAsType(source, R.id.mPayNewPwdEdt, "field 'mPayNewPwdEdt'", PassGuardEdit.class);
    target.mPayNewRPwdEdt = Utils.findRequiredViewAsType(source, R.id.mPayNewRPwdEdt, "field 'mPayNewRPwdEdt'", PassGuardEdit.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'buttonClick'");
    saveBtnView = view;
    // The debouncing listener filters rapid repeated taps before they reach buttonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayOldPwdEdt = null;
    target.mPayNewPwdEdt = null;
    target.mPayNewRPwdEdt = null;
    target.mUINavigationBar = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
