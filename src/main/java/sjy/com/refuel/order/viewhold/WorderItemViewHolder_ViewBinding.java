/*
 * Links each view field of a WorderItemViewHolder to its view in the row by id, and clears those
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

public class WorderItemViewHolder_ViewBinding<T extends WorderItemViewHolder> implements Unbinder {
  protected T target;

  public WorderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error.
    target.mPayWayImg = Utils.findRequiredViewAsType(source, R.id.mPayWayImg, "field 'mPayWayImg'", ImageView.class);
    target.mCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.mCreateTimeTV, "field 'mCreateTimeTV'", TextView.class);
    target.mOilTV = Utils.findRequiredViewAsType(source, R.id.mOilTV, "field 'mOilTV'", TextView.class);
    target.mOilAmount = Utils.findRequiredViewAsType(source, R.id.mOilAmount, "field 'mOilAmount'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.mOrderStateTV, "field 'mOrderStateTV'", TextView.class);
    target.mROrderStateTV = Utils.findRequiredViewAsType(source, R.id.mROrderStateTV, "field 'mROrderStateTV'", TextView.class);
    // mFavorableTxt, mActualPayTxt, mPriceTxt and mPrivilegeTxt appear only in this binding. The
    // other ids are the same ones the category-1 row binds.
    target.mFavorableTxt = Utils.findRequiredViewAsType(source, R.id.mFavorableTxt, "field 'mFavorableTxt'", TextView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
    target.mActualPayTxt = Utils.findRequiredViewAsType(source, R.id.mActualPayTxt, "field 'mActualPayTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.mPriceTxt, "field 'mPriceTxt'", TextView.class);
    target.mPrivilegeTxt = Utils.findRequiredViewAsType(source, R.id.mPrivilegeTxt, "field 'mPrivilegeTxt'", TextView.class);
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
    target.mFavorableTxt = null;
    target.mTitleTxt = null;
    target.mActualPayTxt = null;
    target.mPriceTxt = null;
    target.mPrivilegeTxt = null;
    target.mStateImg = null;
    target.mOperaterLin = null;

    // Dropping target is what makes the check above throw on any repeat call.
    this.target = null;
  }
}
