/*
 * Binds IdentityActivity's navigation bar and row container from its layout by id, and clears both
 * fields on unbind. No click bindings are made.
 */
package sjy.com.refuel.own;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {
    protected T target;

    public IdentityActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mIdentityContainView = Utils.findRequiredViewAsType(source, R.id.mIdentityContainView, "field 'mIdentityContainView'", ContainerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mUINavigationBar = null;
        target.mIdentityContainView = null;

        this.target = null;
    }
}
