/*
 * Assigns AddCarInfoActivity's two annotated view fields from the inflated source view, and unbind
 * sets them back to null.
 */
package sjy.com.refuel.car.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class AddCarInfoActivity_ViewBinding<T extends AddCarInfoActivity> implements Unbinder {
  protected T target;

  public AddCarInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from source or
    // the view has another type.
    target.mCarInfoContainView = Utils.findRequiredViewAsType(source, R.id.mCarInfoContainView, "field 'mCarInfoContainView'", ContainerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override 
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarInfoContainView = null;
    target.mUINavigationBar = null;

    this.target = null;
  }
}
