/*
 * Wires InputRefuelActivity to its layout: the constructor finds each view by id, stores it in the
 * matching activity field, and attaches click listeners that route the address and time rows to
 * viewOnClick. unbind reverses this by clearing the fields and listeners so the views are no
 * longer referenced. The constructor needs a view tree that already holds these ids, and unbind
 * may run only once.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ToggleView;
import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class InputRefuelActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; set to null on unbind, which also marks this
     * binding as cleared.
     */
    private InputRefuelActivity target;

    /**
     * Kept so unbind can detach the listener set on each row.
     */
    private View addressLayoutView;
    private View timeLayoutView;

    @UiThread
    public InputRefuelActivity_ViewBinding(InputRefuelActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the string only names the field in that error message.
        target.mCommitTxt = Utils.findRequiredViewAsType(source, R.id.mCommitTxt, "field 'mCommitTxt'", TextView.class);
        target.mTotalTxt = Utils.findRequiredViewAsType(source, R.id.mTotalTxt, "field 'mTotalTxt'", TextView.class);
        target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
        target.mOilPriceTxt = Utils.findRequiredViewAsType(source, R.id.mOilPriceTxt, "field 'mOilPriceTxt'", TextView.class);
        target.mOilTxt = Utils.findRequiredViewAsType(source, R.id.mOilTxt, "field 'mOilTxt'", TextView.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mInputOilEdt = Utils.findRequiredViewAsType(source, R.id.mInputOilEdt, "field 'mInputOilEdt'", EditText.class);
        target.mOilGridView = Utils.findRequiredViewAsType(source, R.id.mOilGridView, "field 'mOilGridView'", GridView.class);
        target.mUnitTxt = Utils.findRequiredViewAsType(source, R.id.mUnitTxt, "field 'mUnitTxt'", TextView.class);
        target.mStationAddressTxt = Utils.findRequiredViewAsType(source, R.id.mStationAddressTxt, "field 'mStationAddressTxt'", TextView.class);
        target.mAddressNameTxt = Utils.findRequiredViewAsType(source, R.id.mAddressNameTxt, "field 'mAddressNameTxt'", TextView.class);
        target.mAddressDetailTxt = Utils.findRequiredViewAsType(source, R.id.mAddressDetailTxt, "field 'mAddressDetailTxt'", TextView.class);
        target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
        target.mExpriceTimeTxt = Utils.findRequiredViewAsType(source, R.id.mExpriceTimeTxt, "field 'mExpriceTimeTxt'", TextView.class);
        target.mResiduePriceTxt = Utils.findRequiredViewAsType(source, R.id.mResiduePriceTxt, "field 'mResiduePriceTxt'", TextView.class);
        // The toggle's layout id, toggle_view, differs from its field name.
        target.mToggleView = Utils.findRequiredViewAsType(source, R.id.toggle_view, "field 'mToggleView'", ToggleView.class);

        addressLayoutView = Utils.findRequiredView(source, R.id.mDeliverAddressLinearLayout, "method 'viewOnClick'");
        // DebouncingOnClickListener drops a click that follows another before the first has been
        // handled, so one tap opens one picker.
        addressLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnClick(v);
            }
        });

        timeLayoutView = Utils.findRequiredView(source, R.id.mDeliverTimeLinearLayout, "method 'viewOnClick'");
        timeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputRefuelActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later call sees target == null and throws.
        this.target = null;

        target.mCommitTxt = null;
        target.mTotalTxt = null;
        target.mResidueTxt = null;
        target.mOilPriceTxt = null;
        target.mOilTxt = null;
        target.mUINavigationBar = null;
        target.mInputOilEdt = null;
        target.mOilGridView = null;
        target.mUnitTxt = null;
        target.mStationAddressTxt = null;
        target.mAddressNameTxt = null;
        target.mAddressDetailTxt = null;
        target.mStationNameTxt = null;
        target.mExpriceTimeTxt = null;
        target.mResiduePriceTxt = null;
        target.mToggleView = null;

        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
    }
}
