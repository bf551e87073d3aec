/*
 * Fills a CityViewHolder's city TextView from the item view, then clears it on unbind. unbind
 * drops the field and the stored holder, so a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.car.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

/**
 * Binds CityViewHolder's mCityTxt by id, as ButterKnife's generated binding would; ButterKnife.bind finds this
 * class by name.
 */
public class CityViewHolder_ViewBinding<T extends CityViewHolder> implements Unbinder {
  protected T target;

  public CityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the id is missing or the view is not a TextView.
    target.mCityTxt = Utils.findRequiredViewAsType(source, R.id.mCityTxt, "field 'mCityTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCityTxt = null;

    this.target = null;
  }
}
