/*
 * Assigns BankHolder's three text views and two image views from the source view by id and type.
 * unbind nulls all five and then the target, so a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class BankHolder_ViewBinding<T extends BankHolder> implements Unbinder {
    protected T target;

    public BankHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if recyclerview_bank_item lacks the id or the view has another type,
        // so the layout and these ids must stay in step.
        target.mBankTxt = Utils.findRequiredViewAsType(source, R.id.mBankTxt, "field 'mBankTxt'", TextView.class);
        target.mBankTypeTxt = Utils.findRequiredViewAsType(source, R.id.mBankTypeTxt, "field 'mBankTypeTxt'", TextView.class);
        target.mTailNumberTxt = Utils.findRequiredViewAsType(source, R.id.mTailNumberTxt, "field 'mTailNumberTxt'", TextView.class);
        target.mBankImg = Utils.findRequiredViewAsType(source, R.id.mBankImg, "field 'mBankImg'", ImageView.class);
        target.mBackGroundImg = Utils.findRequiredViewAsType(source, R.id.mBackGroundImg, "field 'mBackGroundImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBankTxt = null;
        target.mBankTypeTxt = null;
        target.mTailNumberTxt = null;
        target.mBankImg = null;
        target.mBackGroundImg = null;

        this.target = null;
    }
}
