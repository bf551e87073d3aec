/*
 * Sets OilTypeViewHolder's three text view fields from the row layout when ButterKnife binds, and
 * nulls them on unbind. Each lookup throws if its id is missing or the view has another type.
 */
package sjy.com.refuel.main.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class OilTypeViewHolder_ViewBinding<T extends OilTypeViewHolder> implements Unbinder{
  protected T target;

  public OilTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOilTypeTxt = Utils.findRequiredViewAsType(source, R.id.mOilTypeTxt, "field 'mOilTypeTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.mPriceTxt, "field 'mPriceTxt'", TextView.class);
    target.mFavorableTxt = Utils.findRequiredViewAsType(source, R.id.mFavorableTxt, "field 'mFavorableTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOilTypeTxt = null;
    target.mPriceTxt = null;
    target.mFavorableTxt = null;

    this.target = null;
  }
}
