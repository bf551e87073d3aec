/*
 * Connects FleetManagerActivity's seven annotated view fields to the views found by id under the
 * given root, and clears them again on unbind. The header labels and nested list are not bound
 * here; the activity looks them up itself in initHeader.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.UINavigationBar;

public class FleetManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private FleetManagerActivity target;

    @UiThread
    public FleetManagerActivity_ViewBinding(FleetManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
        // layout or the view has another type.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
        target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
        target.mCompanyTxt = Utils.findRequiredViewAsType(source, R.id.mCompanyTxt, "field 'mCompanyTxt'", TextView.class);
        target.mVehicleNameTxt = Utils.findRequiredViewAsType(source, R.id.mVehicleNameTxt, "field 'mVehicleNameTxt'", TextView.class);
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FleetManagerActivity target = this.target;
        // A second unbind call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mUINavigationBar = null;
        target.mRecyclerView = null;
        target.mXrefreshView = null;
        target.mMultipleLayout = null;
        target.mCompanyTxt = null;
        target.mVehicleNameTxt = null;
        target.mSearchEdt = null;
    }
}
