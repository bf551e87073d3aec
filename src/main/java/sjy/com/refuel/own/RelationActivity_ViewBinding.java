/*
 * Binds RelationActivity's navigation bar by id and clears it on unbind. A second unbind throws
 * because the target is already null.
 */
package sjy.com.refuel.own;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class RelationActivity_ViewBinding<T extends RelationActivity> implements Unbinder {
    protected T target;

    public RelationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks mUINavigationBar or that view is not a UINavigationBar.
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
