/*
 * Wires a ChangePhoneActivity to its layout. The constructor looks up the phone field and the
 * navigation bar by id, stores them on the activity, and routes clicks on the next button to
 * viewOnClick. unbind undoes all of this once.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
    protected T target;

    private View nextBtnView;

    public ChangePhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mPhoneEdt, "field 'mPhoneEdt'", EditText.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        view = Utils.findRequiredView(source, R.id.mNextBtn, "method 'viewOnClick'");
        nextBtnView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap calls viewOnClick only once.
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
        target.mPhoneEdt = null;
        target.mUINavigationBar = null;

        // Clearing the listener stops the button from calling back into the activity after unbind.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        this.target = null;
    }
}
