/*
 * Binds PhoneVerificationActivity's code field, prompt text, navigation bar and
 * mRegisteredGetValidationTxt by id, and routes save button clicks to viewOnClick. unbind nulls
 * the four fields, detaches the save button listener and drops the target, so a second call
 * throws.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class PhoneVerificationActivity_ViewBinding<T extends PhoneVerificationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View saveBtnView;

    public PhoneVerificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mVerificationEdt = Utils.findRequiredViewAsType(source, R.id.mVerificationEdt, "field 'mVerificationEdt'", EditText.class);
        target.mPhoneRichTxt = Utils.findRequiredViewAsType(source, R.id.mPhoneRichTxt, "field 'mPhoneRichTxt'", TextView.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        // Every bound id must exist in the inflated layout; otherwise findRequiredViewAsType
        // throws and binding fails.
        target.mRegisteredGetValidationTxt = Utils.findRequiredViewAsType(source, R.id.mRegisteredGetValidationTxt, "field 'mRegisteredGetValidationTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
        saveBtnView = view;
        // Debouncing drops a second tap that arrives before the first is handled, so one press
        // submits once.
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
        target.mVerificationEdt = null;
        target.mPhoneRichTxt = null;
        target.mUINavigationBar = null;
        target.mRegisteredGetValidationTxt = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

        this.target = null;
    }
}
