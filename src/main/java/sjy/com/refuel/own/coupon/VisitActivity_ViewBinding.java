/*
 * Binds VisitActivity's navigation bar by id and type; unbind clears it along with the target, so
 * a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.own.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class VisitActivity_ViewBinding<T extends VisitActivity> implements Unbinder {
    protected T target;

    public VisitActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if activity_visit lacks this id or the view is not a UINavigationBar.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUINavigationBar = null;

        this.target = null;
    }
}
