/*
 * Binds and releases the four views CouponActivity declares. The constructor looks up each id in
 * the source view and assigns it, cast to the expected type, to the target's field. unbind nulls
 * those fields and drops the target, so a second unbind call throws IllegalStateException.
 */
package sjy.com.refuel.own.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 优惠劵
 */

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
    protected T target;

    public CouponActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // activity_coupon must contain all four ids.
        target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
        target.mLiveLinerLayout = Utils.findRequiredViewAsType(source, R.id.mLiveLinerLayout, "field 'mLiveLinerLayout'", LinearLayout.class);
        target.mIndicatorImg = Utils.findRequiredViewAsType(source, R.id.mIndicatorImg, "field 'mIndicatorImg'", ImageView.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the activity from keeping references to the views after unbind.
        target.mHomeViewPager = null;
        target.mLiveLinerLayout = null;
        target.mIndicatorImg = null;
        target.mUINavigationBar = null;

        this.target = null;
    }
}
