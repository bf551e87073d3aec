/*
 * Binds a GuideActivity's register button and banner fields to views found by id in the source
 * view, and clears them again on unbind. Each lookup fails at once if the view is missing or is
 * not of the stated type.
 */
package sjy.com.refuel.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.banner.ConvenientBanner;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mGuideRegisterBtn = Utils.findRequiredViewAsType(source, R.id.mGuideRegisterBtn, "field 'mGuideRegisterBtn'", Button.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideRegisterBtn = null;
    target.mConvenientBanner = null;

    this.target = null;
  }
}
