/*
 * Connects FirmCodeActivity's fields to its layout views for ButterKnife. The constructor looks up
 * each required view by id in the given root view and assigns it, cast to its type, into the
 * target's field. unbind sets the same fields to null again and can run only once.
 */
package sjy.com.refuel.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class FirmCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private FirmCodeActivity target;

  @UiThread
  public FirmCodeActivity_ViewBinding(FirmCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // is the field description used in that error.
    target.mOilTV = Utils.findRequiredViewAsType(source, R.id.mOilTV, "", TextView.class);
    target.mOilAmount = Utils.findRequiredViewAsType(source, R.id.mOilAmount, "field 'mOilAmount'", TextView.class);
    target.mOrderNumberTxt = Utils.findRequiredViewAsType(source, R.id.mOrderNumberTxt, "field 'mOrderNumberTxt'", TextView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
    target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mQcodeImg = Utils.findRequiredViewAsType(source, R.id.mQcodeImg, "field 'mQcodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmCodeActivity target = this.target;
    // A second unbind fails here instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity.
    this.target = null;

    target.mOilTV = null;
    target.mOilAmount = null;
    target.mOrderNumberTxt = null;
    target.mTitleTxt = null;
    target.mResidueTxt = null;
    target.mUINavigationBar = null;
    target.mQcodeImg = null;
  }
}
