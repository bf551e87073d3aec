/*
 * Assigns the six views CouponViewHolder declares, five text views and one image view, from the
 * source view by id and type. unbind nulls all six and then the target, so any later unbind throws
 * IllegalStateException.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class CouponViewHolder_ViewBinding<T extends CouponViewHolder> implements Unbinder {
    protected T target;

    public CouponViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the found view can't be cast, and
        // the string argument, such as field 'mCouponPriceTxt', names the field in that error.
        target.mCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.mCouponPriceTxt, "field 'mCouponPriceTxt'", TextView.class);
        target.mCouponNameTxt = Utils.findRequiredViewAsType(source, R.id.mCouponNameTxt, "field 'mCouponNameTxt'", TextView.class);
        target.mCouponDateTxt = Utils.findRequiredViewAsType(source, R.id.mCouponDateTxt, "field 'mCouponDateTxt'", TextView.class);
        target.mCouponConditionTxt = Utils.findRequiredViewAsType(source, R.id.mCouponConditionTxt, "field 'mCouponConditionTxt'", TextView.class);
        target.mUseTxt = Utils.findRequiredViewAsType(source, R.id.mUseTxt, "field 'mUseTxt'", TextView.class);
        target.mUseImg = Utils.findRequiredViewAsType(source, R.id.mUseImg, "field 'mUseImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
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
