/*
 * Assigns the holder's four TextView fields by looking up their IDs in the source view, and clears
 * them again on unbind. The constructor stores the holder so that unbind can null the same fields
 * later. Each binding object may be unbound only once.
 */
package syc.com.oiltrade.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.oiltrade.R;

public class OilTradeHolder_ViewBinding implements Unbinder {
    private OilTradeHolder target;

    @UiThread
    public OilTradeHolder_ViewBinding(OilTradeHolder target, View source) {
        this.target = target;

        // Each lookup fails if the ID is missing from the source view or is not a TextView, and
        // the quoted field name appears in the error.
        target.mOilTypeTxt = Utils.findRequiredViewAsType(source, R.id.mOilTypeTxt, "field 'mOilTypeTxt'", TextView.class);
        target.mComPanyNameTxt = Utils.findRequiredViewAsType(source, R.id.mComPanyNameTxt, "field 'mComPanyNameTxt'", TextView.class);
        target.mOilPriceTxt = Utils.findRequiredViewAsType(source, R.id.mOilPriceTxt, "field 'mOilPriceTxt'", TextView.class);
        target.mRateTxt = Utils.findRequiredViewAsType(source, R.id.mRateTxt, "field 'mRateTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilTradeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind call throw the exception above.
        this.target = null;

        target.mOilTypeTxt = null;
        target.mComPanyNameTxt = null;
        target.mOilPriceTxt = null;
        target.mRateTxt = null;
    }
}
