/*
 * Binds a UINavigationBar's child views and back click for ButterKnife and releases them on
 * unbind. The constructor fills the target's fields from the source view and wires the back
 * layout's click to pop. unbind reverses both and can run only once.
 */
package com.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.syc.sycutil.R;

public class UINavigationBar_ViewBinding implements Unbinder {
    private UINavigationBar target;

    private View backIconLayoutView;


    @UiThread
    public UINavigationBar_ViewBinding(UINavigationBar target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // source or the view has another type.
        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.mBackIcon, "field 'mBackIcon'",
                ImageView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'",
                ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleView'",
                TextView.class);
        target.mBackTitleTV = Utils.findRequiredViewAsType(source, R.id.mBackTitleTV, "field 'mBackTitleTV'",
                TextView.class);
        target.mRightTxt = Utils.findRequiredViewAsType(source, R.id.mRightTxt, "field 'mRightTxt'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mBackIconLayout, "method 'pop'");
        backIconLayoutView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after a
        // previous one, then calls pop.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UINavigationBar target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mBackIcon = null;
        target.mRightImg = null;
        target.mTitleView = null;
        target.mBackTitleTV = null;
        target.mRightTxt = null;

        // Removes the listener, which holds a reference to the bar.
        backIconLayoutView.setOnClickListener(null);
        backIconLayoutView = null;


    }
}
