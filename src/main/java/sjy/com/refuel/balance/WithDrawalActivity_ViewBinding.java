/*
 * Connects WithDrawalActivity's annotated views and its four clickable views to the layout, and
 * undoes that on unbind. The constructor looks up each required view, stores it in the activity
 * field, and sends clicks on the close icon, charge button, withdraw-all text and card row to
 * click. unbind nulls every field and removes each listener it set.
 */
package sjy.com.refuel.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  private WithDrawalActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View closeImgView;

  private View chargeBtnView;

  private View allWithdrawalView;

  private View showCardView;

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mTvAvailable = Utils.findRequiredViewAsType(source, R.id.mTvAvailable, "field 'mTvAvailable'", TextView.class);
    target.mEtWithdrawablAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'mEtWithdrawablAmount'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mCheckTxt = Utils.findRequiredViewAsType(source, R.id.mCheckTxt, "field 'mCheckTxt'", TextView.class);
    // The close icon is both a field and a click source, so it is looked up once, then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.mCloseImg, "field 'mCloseImg' and method 'click'");
    target.mCloseImg = Utils.castView(view, R.id.mCloseImg, "field 'mCloseImg'", ImageView.class);
    closeImgView = view;
    // Each debouncing listener filters rapid repeated taps before they reach click, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The charge button is bound the same way; click is where the amount and card checks happen.
    view = Utils.findRequiredView(source, R.id.mChargeBtn, "field 'mChargeBtn' and method 'click'");
    target.mChargeBtn = Utils.castView(view, R.id.mChargeBtn, "field 'mChargeBtn'", Button.class);
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    // The withdraw-all text and the card row have no field in the activity; they are bound only
    // for their clicks.
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "method 'click'");
    allWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_card, "method 'click'");
    showCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mTvAvailable = null;
    target.mEtWithdrawablAmount = null;
    target.mImageView = null;
    target.mCheckTxt = null;
    target.mCloseImg = null;
    target.mChargeBtn = null;
    target.mTvPoundage = null;

    // Listeners are removed so that the views no longer hold the activity after unbind.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    allWithdrawalView.setOnClickListener(null);
    allWithdrawalView = null;
    showCardView.setOnClickListener(null);
    showCardView = null;
  }
}
