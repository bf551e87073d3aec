/*
 * Assigns BankManagerActivity's navigation bar, card list and empty-state layout from a source
 * view, and throws if any id is missing or has the wrong type. unbind nulls those fields and then
 * target. A second unbind throws IllegalStateException, so it can run only once for each binding.
 */
package sjy.com.refuel.own;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class BankManagerActivity_ViewBinding<T extends BankManagerActivity> implements Unbinder {
    protected T target;

    public BankManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBankRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoBankLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoBankLinearLayout, "field 'mNoBankLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUINavigationBar = null;
        target.mRecyclerView = null;
        target.mNoBankLinearLayout = null;

        this.target = null;
    }
}
