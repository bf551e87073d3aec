/*
 * Binds CheckOrderActivity's six view fields by id and routes clicks on the create-order button
 * and the car selector row to buttonClick through debounced listeners. Neither clickable view is a
 * field, so the binding keeps them itself. unbind uses those references to clear the fields and
 * remove both listeners, and a second call is refused.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class CheckOrderActivity_ViewBinding<T extends CheckOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this button.
   */
  private View createOrderView;

  private View selectCarView;

  public CheckOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStationAddressTxt = Utils.findRequiredViewAsType(source, R.id.mStationAddressTxt, "field 'mStationAddressTxt'", TextView.class);
    target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
    target.mInnerMarkerImg = Utils.findRequiredViewAsType(source, R.id.mInnerMarkerImg, "field 'mInnerMarkerImg'", ImageView.class);
    target.mCarNameTxt = Utils.findRequiredViewAsType(source, R.id.mCarNameTxt, "field 'mCarNameTxt'", TextView.class);
    target.mBalanceTxt = Utils.findRequiredViewAsType(source, R.id.mBalanceTxt, "field 'mBalanceTxt'", TextView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The description mentions only the method because this view has no field to fill.
    view = Utils.findRequiredView(source, R.id.mCreateOrderBtn, "method 'buttonClick'");
    createOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectCarRelativeLayout, "method 'buttonClick'");
    selectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationAddressTxt = null;
    target.mStationNameTxt = null;
    target.mInnerMarkerImg = null;
    target.mCarNameTxt = null;
    target.mBalanceTxt = null;
    target.mUINavigationBar = null;

    // Both listeners capture target, so detaching them lets the activity be released once the
    // fields are cleared.
    createOrderView.setOnClickListener(null);
    createOrderView = null;

    selectCarView.setOnClickListener(null);
    selectCarView = null;
  }
}
