/*
 * Assigns PropetyActivity's navigation bar, list and multi-state layout from the views found by id
 * under the given root, and nulls them again on unbind.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.MultipleLayout;
import com.common.widget.UINavigationBar;

public class PropetyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as cleared.
     */
    private PropetyActivity target;

    @UiThread
    public PropetyActivity_ViewBinding(PropetyActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is of
        // another type.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropetyActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUINavigationBar = null;
        target.mRecyclerView = null;
        target.mMultipleLayout = null;
    }
}
