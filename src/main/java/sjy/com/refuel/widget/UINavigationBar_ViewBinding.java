/*
 * Binding object that fills UINavigationBar's five view fields by id and routes clicks on the back
 * icon layout to pop; unbind reverses it. Each lookup throws if the view is missing or has the
 * wrong type, and names the quoted field or method in the message.
 */
package sjy.com.refuel.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class UINavigationBar_ViewBinding<T extends UINavigationBar> implements Unbinder {
    protected T target;

    private View backIconLayout;

    public UINavigationBar_ViewBinding(final T target, View source) {
        this.target = target;

        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.mBackIcon, "field 'mBackIcon'", ImageView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleView'", TextView.class);
        target.mBackTitleTV = Utils.findRequiredViewAsType(source, R.id.mBackTitleTV, "field 'mBackTitleTV'", TextView.class);
        target.mRightTxt = Utils.findRequiredViewAsType(source, R.id.mRightTxt, "field 'mRightTxt'", TextView.class);

        backIconLayout = Utils.findRequiredView(source, R.id.mBackIconLayout, "method 'pop'");
        // DebouncingOnClickListener guards against rapid repeated taps calling pop more than once
        // in quick succession.
        backIconLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.pop();
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIcon = null;
        target.mRightImg = null;
        target.mTitleView = null;
        target.mBackTitleTV = null;
        target.mRightTxt = null;

        // The listener captures target, so it is removed before the view reference is dropped;
        // otherwise the layout would keep holding the bar.
        backIconLayout.setOnClickListener(null);
        backIconLayout = null;

        this.target = null;
    }
}
