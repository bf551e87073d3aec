/*
 * Connects AddPlaceActivity's annotated fields to views found in the given source view. It also
 * routes clicks on the save button and the map picker layout to viewOnClick. The constructor
 * performs every lookup and listener registration. unbind reverses them and may run only once.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class AddPlaceActivity_ViewBinding implements Unbinder {
    private AddPlaceActivity target;

    /**
     * Keeps references to the two clickable views so unbind can detach their listeners.
     */
    private View view2131493091;
    private View view2131493096;

    @UiThread
    public AddPlaceActivity_ViewBinding(final AddPlaceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mSelectAddressTxt = Utils.findRequiredViewAsType(source, R.id.mSelectAddressTxt, "field 'mSelectAddressTxt'", TextView.class);
        // The picker layout is both a field and a click source, so it is looked up once, cast, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.mSelectMapLinearLayout, "field 'mSelectMapLinearLayout' and method 'viewOnClick'");
        target.mSelectMapLinearLayout = Utils.castView(view, R.id.mSelectMapLinearLayout, "field 'mSelectMapLinearLayout'", LinearLayout.class);
        view2131493096 = view;
        // A debouncing listener: taps that follow too quickly are dropped before they reach
        // viewOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.mNameEdt, "field 'mNameEdt'", EditText.class);
        target.mDetailEdt = Utils.findRequiredViewAsType(source, R.id.mDetailEdt, "field 'mDetailEdt'", EditText.class);
        target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mPhoneEdt, "field 'mPhoneEdt'", EditText.class);
        // The save button has no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
        view2131493091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPlaceActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUINavigationBar = null;
        target.mSelectAddressTxt = null;
        target.mSelectMapLinearLayout = null;
        target.mNameEdt = null;
        target.mDetailEdt = null;
        target.mPhoneEdt = null;

        view2131493096.setOnClickListener(null);
        view2131493096 = null;
        view2131493091.setOnClickListener(null);
        view2131493091 = null;
    }
}
