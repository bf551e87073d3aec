/*
 * Shows one RetUserReceipt as a list row: its name, plus a marker that is visible only when
 * top_status equals 1. The (Context, ViewGroup) path builds the row from
 * R.layout.recyclerview_invoicetitle and binds its views. HOLDER_CREATOR lets an adapter create
 * holders without naming this class.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetUserReceipt;
import sjy.com.refuel.widget.CommonViewHolder;

public class InvoiceHolder extends CommonViewHolder<RetUserReceipt> {

    @BindView(R.id.mNameTxt)
    protected TextView mNameTxt;
    @BindView(R.id.mDeafultTxt)
    protected TextView mDeafultTxt;

    public InvoiceHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_invoicetitle);
        // Fills mNameTxt and mDeafultTxt through InvoiceHolder_ViewBinding; the (View, boolean)
        // constructor skips this, so bindData needs a holder built here.
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public InvoiceHolder(View view, boolean a) {
        super(view, a);
    }

    @Override
    public void bindData(RetUserReceipt data, int position) {
        mNameTxt.setText(data.getName());

        // Both branches set visibility because a recycled holder keeps the previous row's state;
        // INVISIBLE keeps the marker's space, unlike GONE.
        if(data.getTop_status() == 1){
            mDeafultTxt.setVisibility(View.VISIBLE);
        }else{
            mDeafultTxt.setVisibility(View.INVISIBLE);
        }
    }

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<InvoiceHolder>() {
        @Override
        public InvoiceHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new InvoiceHolder(parent.getContext(), parent);
        }

        @Override
        public InvoiceHolder createByViewGroupAndType(View view, boolean a) {
            return new InvoiceHolder(view, a);
        }
    };

}
