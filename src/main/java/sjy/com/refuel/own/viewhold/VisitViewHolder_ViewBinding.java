/*
 * Wires VisitViewHolder's six view fields to the views with matching ids in a row, and undoes that
 * in unbind. The holder's fields are protected, so this class in the same package can assign them
 * directly.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class VisitViewHolder_ViewBinding<T extends VisitViewHolder> implements Unbinder {
  protected T target;

  public VisitViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.mCouponPriceTxt, "field 'mCouponPriceTxt'", TextView.class);
    target.mCouponNameTxt = Utils.findRequiredViewAsType(source, R.id.mCouponNameTxt, "field 'mCouponNameTxt'", TextView.class);
    target.mCouponDateTxt = Utils.findRequiredViewAsType(source, R.id.mCouponDateTxt, "field 'mCouponDateTxt'", TextView.class);
    target.mCouponConditionTxt = Utils.findRequiredViewAsType(source, R.id.mCouponConditionTxt, "field 'mCouponConditionTxt'", TextView.class);
    target.mUseTxt = Utils.findRequiredViewAsType(source, R.id.mUseTxt, "field 'mUseTxt'", TextView.class);
    // The last view is requested as ImageView.class; a view of another type under this id makes
    // the lookup fail.
    target.mUseImg = Utils.findRequiredViewAsType(source, R.id.mUseImg, "field 'mUseImg'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCouponPriceTxt = null;
    target.mCouponNameTxt = null;
    target.mCouponDateTxt = null;
    target.mCouponConditionTxt = null;
    target.mUseTxt = null;
    target.mUseImg = null;

    this.target = null;
  }
}
