/*
 * Connects the two text fields of a HomeGuidePriceHolder to its row views and clears them again on
 * unbind, which may succeed only once per binding.
 */
package sjy.com.refuel.main.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class HomeGuidePriceHolder_ViewBinding implements Unbinder {
    private HomeGuidePriceHolder target;

    @UiThread
    public HomeGuidePriceHolder_ViewBinding(HomeGuidePriceHolder target, View source) {
        this.target = target;

        // Both lookups throw if the row layout lacks the id or the view is not a TextView.
        target.mOilAmountTxt = Utils.findRequiredViewAsType(source, R.id.mOilAmountTxt, "field 'mOilAmountTxt'", TextView.class);
        target.mOilNameTxt = Utils.findRequiredViewAsType(source, R.id.mOilNameTxt, "field 'mOilNameTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGuidePriceHolder target = this.target;
        // A second unbind finds the target already cleared and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOilAmountTxt = null;
        target.mOilNameTxt = null;
    }
}
