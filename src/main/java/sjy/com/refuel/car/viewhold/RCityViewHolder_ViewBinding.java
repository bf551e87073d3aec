/*
 * Fills an RCityViewHolder's amount TextView from the item view, then clears it on unbind. unbind
 * drops the field and the stored holder, so a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.car.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

/**
 * Binds RCityViewHolder's mAmountTxt by id, as ButterKnife's generated binding would; ButterKnife.bind finds this
 * class by name.
 */
public class RCityViewHolder_ViewBinding<T extends RCityViewHolder> implements Unbinder {
  protected T target;

  public RCityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the id is missing or the view is not a TextView.
    target.mAmountTxt = Utils.findRequiredViewAsType(source, R.id.mAmountTxt, "field 'mAmountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAmountTxt = null;

    this.target = null;
  }
}
