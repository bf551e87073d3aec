/*
 * Wires a FirmFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. It also attaches a click handler to the order row that
 * calls the fragment's viewOnClick. unbind later clears those fields and that listener. The
 * constructor must run first, on the UI thread. unbind may succeed only once per binding, because
 * a second call finds the target already null and throws.
 */
package sjy.com.refuel.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.MultipleLayout;

import sjy.com.refuel.R;

public class FirmFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FirmFragment target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View orderClickView;

    @UiThread
    public FirmFragment_ViewBinding(final FirmFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception quoting the given field description if the id is missing
        // or the view has another class, so the layout must contain every one of these views.
        target.mOilTV = Utils.findRequiredViewAsType(source, R.id.mOilTV, "field 'mOilTV'", TextView.class);
        target.mOilAmount = Utils.findRequiredViewAsType(source, R.id.mOilAmount, "field 'mOilAmount'", TextView.class);
        target.mOrderNumberTxt = Utils.findRequiredViewAsType(source, R.id.mOrderNumberTxt, "field 'mOrderNumberTxt'", TextView.class);
        target.mResidueTxt = Utils.findRequiredViewAsType(source, R.id.mResidueTxt, "field 'mResidueTxt'", TextView.class);
        target.mRefTxt = Utils.findRequiredViewAsType(source, R.id.mRefTxt, "field 'mRefTxt'", TextView.class);
        target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
        target.mQcodeImg = Utils.findRequiredViewAsType(source, R.id.mQcodeImg, "field 'mQcodeImg'", ImageView.class);
        target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
        target.mFirmOrderLin = Utils.findRequiredViewAsType(source, R.id.mFirmOrderLin, "field 'mFirmOrderLin'", LinearLayout.class);
        // Looked up as a plain View because only a listener is attached and no fragment field is
        // set.
        view = Utils.findRequiredView(source, R.id.mOrderClickLinearLayout, "method 'viewOnClick'");
        orderClickView = view;
        // The debouncing listener drops further clicks until the main thread has run its posted
        // re-enable step, so a quick double tap calls viewOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirmFragment target = this.target;
        // A second unbind finds null here and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOilTV = null;
        target.mOilAmount = null;
        target.mOrderNumberTxt = null;
        target.mResidueTxt = null;
        target.mRefTxt = null;
        target.mTitleTxt = null;
        target.mQcodeImg = null;
        target.mMultipleLayout = null;
        target.mFirmOrderLin = null;

        // Removing the listener stops the view from keeping the fragment reachable through it
        // after unbind.
        orderClickView.setOnClickListener(null);
        orderClickView = null;
    }
}
