/*
 * Assigns AccountViewHolder's text and image fields from the source view by id and type. unbind
 * nulls both fields and the target, and throws IllegalStateException if it is called again.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class AccountViewHolder_ViewBinding<T extends AccountViewHolder> implements Unbinder {
    protected T target;

    public AccountViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if recyclerview_account_item lacks the id or the view has another
        // type.
        target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.mAccountTxt, "field 'mAccountTxt'", TextView.class);
        target.mAccountImg = Utils.findRequiredViewAsType(source, R.id.mAccountImg, "field 'mAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAccountTxt = null;
        target.mAccountImg = null;

        this.target = null;
    }
}
