/*
 * Finds CarInfoActivity's container and navigation bar views in the source view and sends
 * debounced mSaveBtn clicks to buttonClick. unbind nulls the fields, removes the click listener
 * and can run only once.
 */
package sjy.com.refuel.car.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
  protected T target;

  private View saveButton;

  public CarInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCarInfoContainView = Utils.findRequiredViewAsType(source, R.id.mCarInfoContainView, "field 'mCarInfoContainView'", ContainerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The quoted description names buttonClick, so a missing mSaveBtn is reported against that
    // method.
    saveButton = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'buttonClick'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override 
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarInfoContainView = null;
    target.mUINavigationBar = null;

    // Removing the listener stops it from calling buttonClick on an activity whose bindings are
    // already cleared.
    saveButton.setOnClickListener(null);
    saveButton = null;

    this.target = null;
  }
}
