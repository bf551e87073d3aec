/*
 * Wires an EvaluateActivity's paid-price text, navigation bar and finish text to views in the
 * given root; unbind clears them so the activity no longer holds the views, and a second unbind
 * throws.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  public EvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.mOrderPayPriceTV = Utils.findRequiredViewAsType(source, R.id.mOrderPayPriceTV, "field 'mOrderPayPriceTV'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mFinishTxt = Utils.findRequiredViewAsType(source, R.id.mFinishTxt, "field 'mFinishTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderPayPriceTV = null;
    target.mUINavigationBar = null;
    target.mFinishTxt = null;

    this.target = null;
  }
}
