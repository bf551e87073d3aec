/*
 * Links each view field of a RorderItemViewHolder to its view in the row by id, and clears those
 * links again. The constructor looks up every view under source and stores it on target. unbind
 * sets each field back to null and drops target, so a second unbind throws.
 */
package sjy.com.refuel.order.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class RorderItemViewHolder_ViewBinding<T extends RorderItemViewHolder> implements Unbinder {
  protected T target;

  public RorderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or if the view is not of the
    // given class. The quoted field name is used in that error.
    target.mPayWayImg = Utils.findRequiredViewAsType(source, R.id.mPayWayImg, "field 'mPayWayImg'", ImageView.class);
    target.mCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.mCreateTimeTV, "field 'mCreateTimeTV'", TextView.class);
    target.mOilTV = Utils.findRequiredViewAsType(source, R.id.mOilTV, "field 'mOilTV'", TextView.class);
    target.mOilAmount = Utils.findRequiredViewAsType(source, R.id.mOilAmount, "field 'mOilAmount'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.mOrderStateTV, "field 'mOrderStateTV'", TextView.class);
    target.mROrderStateTV = Utils.findRequiredViewAsType(source, R.id.mROrderStateTV, "field 'mROrderStateTV'", TextView.class);
    target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
    target.mCarNameTxt = Utils.findRequiredViewAsType(source, R.id.mCarNameTxt, "field 'mCarNameTxt'", TextView.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.mStateImg, "field 'mStateImg'", ImageView.class);
    target.mOperaterLin = Utils.findRequiredViewAsType(source, R.id.mOperaterLin, "field 'mOperaterLin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayWayImg = null;
    target.mCreateTimeTV = null;
    target.mOilTV = null;
    target.mOilAmount = null;
    target.mOrderStateTV = null;
    target.mROrderStateTV = null;
    target.mCompanyTxt = null;
    target.mTitleTxt = null;
    target.mCarNameTxt = null;
    target.mStateImg = null;
    target.mOperaterLin = null;

    // Clearing target is what makes the check above fail on any later call.
    this.target = null;
  }
}
