/*
 * Links AboutActivity's navigation bar field to its view when constructed and clears it in unbind.
 * unbind nulls target, so a second call throws IllegalStateException.
 */
package sjy.com.refuel.own;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUINavigationBar = null;

    this.target = null;
  }
}
