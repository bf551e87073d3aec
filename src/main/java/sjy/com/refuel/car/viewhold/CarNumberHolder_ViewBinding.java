/*
 * Fills a CarNumberHolder's plate TextView from the item view, then clears it on unbind. unbind
 * drops both the field and the stored holder, so a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.car.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

/**
 * Binds CarNumberHolder's mCarNumberTxt by id, as ButterKnife's generated binding would; ButterKnife.bind finds this
 * class by name.
 */
public class CarNumberHolder_ViewBinding<T extends CarNumberHolder> implements Unbinder {
  protected T target;

  public CarNumberHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the layout lacks this id or the view is not a
    // TextView.
    target.mCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.mCarNumberTxt, "field 'mCarNumberTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarNumberTxt = null;

    this.target = null;
  }
}
