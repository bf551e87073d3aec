/*
 * Assigns OilComPanyHolder's mCompanyImg from the row view, throwing with the field's name when
 * the id is missing or is not an ImageView, and nulls it in unbind. unbind works once: target is
 * cleared on the first call, so a repeat throws IllegalStateException.
 */
package syc.com.oiltrade.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.oiltrade.R;

public class OilComPanyHolder_ViewBinding implements Unbinder {
  private OilComPanyHolder target;

  @UiThread
  public OilComPanyHolder_ViewBinding(OilComPanyHolder target, View source) {
    this.target = target;

    target.mCompanyImg = Utils.findRequiredViewAsType(source, R.id.mCompanyImg, "field 'mCompanyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilComPanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyImg = null;
  }
}
