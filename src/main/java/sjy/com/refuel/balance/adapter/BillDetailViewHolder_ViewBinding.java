/*
 * Binds and releases the three TextViews of a BillDetailViewHolder by id through ButterKnife.
 */
package sjy.com.refuel.balance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class BillDetailViewHolder_ViewBinding<T extends BillDetailViewHolder> implements Unbinder {
  protected T target;

  public BillDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or is not a TextView.
    target.mPayTypeTxt = Utils.findRequiredViewAsType(source, R.id.mPayTypeTxt, "field 'mPayTypeTxt'", TextView.class);
    target.mPayDateTxt = Utils.findRequiredViewAsType(source, R.id.mPayDateTxt, "field 'mPayDateTxt'", TextView.class);
    target.mPayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.mPayMoneyTxt, "field 'mPayMoneyTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayTypeTxt = null;
    target.mPayDateTxt = null;
    target.mPayMoneyTxt = null;

    this.target = null;
  }
}
