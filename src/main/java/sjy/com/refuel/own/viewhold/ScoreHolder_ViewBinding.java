/*
 * Assigns ScoreHolder's three TextViews from a row by id, and nulls them along with its own target
 * on unbind; a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class ScoreHolder_ViewBinding<T extends ScoreHolder> implements Unbinder {
  protected T target;

  public ScoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is missing or the view is not a
    // TextView.
    target.mOilTypeTxt = Utils.findRequiredViewAsType(source, R.id.mOilTypeTxt, "field 'mOilTypeTxt'", TextView.class);
    target.mOilAmountTxt = Utils.findRequiredViewAsType(source, R.id.mOilAmountTxt, "field 'mOilAmountTxt'", TextView.class);
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.mDateTxt, "field 'mDateTxt'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOilTypeTxt = null;
    target.mOilAmountTxt = null;
    target.mDateTxt = null;

    this.target = null;
  }
}
