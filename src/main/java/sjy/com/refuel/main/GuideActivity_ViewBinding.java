/*
 * Binds GuideActivity's two annotated view fields from the given view tree and clears them on
 * unbind; each lookup fails if the view is missing or has the wrong type.
 */
package sjy.com.refuel.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.banner.ConvenientBanner;

import sjy.com.refuel.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mGuideRegisterBtn = Utils.findRequiredViewAsType(source, R.id.mGuideRegisterBtn, "field 'mGuideRegisterBtn'", Button.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideRegisterBtn = null;
    target.mConvenientBanner = null;
  }
}
