/*
 * Assigns CouponFragment's list, refresh and empty-state views from the source view by id and
 * type. unbind nulls them and the target, so calling unbind twice throws IllegalStateException.
 */
package sjy.com.refuel.own.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
    protected T target;

    public CouponFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if fragment_coupon lacks the id or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCouponRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mCouponXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
        target.mNoCouponLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoCouponLinearLayout, "field 'mNoCouponLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mXrefreshView = null;
        target.mNoCouponLinearLayout = null;

        this.target = null;
    }
}
