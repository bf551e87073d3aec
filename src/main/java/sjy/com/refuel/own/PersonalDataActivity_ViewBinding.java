/*
 * Binds PersonalDataActivity's avatar image, real-name text, badge and navigation bar by id.
 * Clicks on the bill, identity and head rows all go to the single viewOnClick method, which tells
 * them apart by view id. Each clickable view is kept in a field so unbind can remove its listener.
 * unbind also nulls the bound fields and then the target, and throws if called again.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the bill row so unbind can detach its click listener.
     */
    private View billLayoutView;

    private View identityLayoutView;

    private View headLayoutView;

    public PersonalDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; the per-view fields keep the references.
        View view;
        target.mPersonalHeadImg = Utils.findRequiredViewAsType(source, R.id.mPersonalHeadImg, "field 'mPersonalHeadImg'", ImageView.class);
        target.mRealNameImg = Utils.findRequiredViewAsType(source, R.id.mRealNameImg, "field 'mRealNameImg'", ImageView.class);
        target.mRealNameTxt = Utils.findRequiredViewAsType(source, R.id.mRealNameTxt, "field 'mRealNameTxt'", TextView.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        view = Utils.findRequiredView(source, R.id.mBillLayout, "method 'viewOnClick'");
        billLayoutView = view;
        // Debounced, so a quick double tap on a row starts its screen only once. Butter Knife's
        // debounce flag is shared by all debounced listeners, so a tap on another row at the same
        // instant is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIdentityLayout, "method 'viewOnClick'");
        identityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHeadRL, "method 'viewOnClick'");
        headLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mPersonalHeadImg = null;
        target.mRealNameImg = null;
        target.mRealNameTxt = null;
        target.mUINavigationBar = null;

        // Removing the listeners means the rows can no longer call viewOnClick on the released
        // activity.
        billLayoutView.setOnClickListener(null);
        billLayoutView = null;
        identityLayoutView.setOnClickListener(null);
        identityLayoutView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;

        this.target = null;
    }
}
