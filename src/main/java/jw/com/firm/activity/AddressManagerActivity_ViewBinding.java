/*
 * Connects AddressManagerActivity's four annotated fields to views in the source view and
 * registers no click handlers. unbind nulls them again and throws if called a second time.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected type.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAddressRecyclerView, "field 'mAddressRecyclerView'", RecyclerView.class);
        target.mAddressXrefreshView = Utils.findRequiredViewAsType(source, R.id.mAddressXrefreshView, "field 'mAddressXrefreshView'", XRefreshView.class);
        target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mUINavigationBar = null;
        target.mAddressRecyclerView = null;
        target.mAddressXrefreshView = null;
        target.mMultipleLayout = null;

    }
}
