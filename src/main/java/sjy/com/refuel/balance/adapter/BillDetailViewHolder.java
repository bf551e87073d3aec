/*
 * Displays one row of a money record list, either a RetCharge or a BillDetail, as title, time and
 * formatted amount in three TextViews. HOLDER_CREATOR builds holders either from a parent
 * ViewGroup, inflating item_count_detail_view and binding its fields, or by wrapping an existing
 * view, and bindData picks the binding method from the item's runtime type.
 */
package sjy.com.refuel.balance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.BillDetail;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.RetCharge;
import sjy.com.refuel.widget.CommonViewHolder;

public class BillDetailViewHolder extends CommonViewHolder {

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<BillDetailViewHolder>() {


        @Override
        public BillDetailViewHolder createByViewGroupAndType(View parent, boolean onlyUsePercent) {
            return new BillDetailViewHolder(parent,onlyUsePercent);
        }

        @Override
        public BillDetailViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new BillDetailViewHolder(parent.getContext(),parent);
        }
    };

    @BindView(R.id.mPayTypeTxt)
    TextView mPayTypeTxt;

    @BindView(R.id.mPayDateTxt)
    TextView mPayDateTxt;

    @BindView(R.id.mPayMoneyTxt)
    TextView mPayMoneyTxt;

    public BillDetailViewHolder(Context context, ViewGroup parent){
        super(context,parent,R.layout.item_count_detail_view);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Does not run ButterKnife, so the three text fields are set only through the other
     * constructor.
     */
    public BillDetailViewHolder(View parent, boolean onlyUsePercent){
        super(parent,onlyUsePercent);
    }

    public void bindCharge(RetCharge charge, int position){
        mPayDateTxt.setText(charge.getCreated());
        mPayTypeTxt.setText(charge.getTitle());
        // Casts before dividing so the fraction is kept: 1234 becomes 12.34 before formatting,
        // where integer division would give 12.
        mPayMoneyTxt.setText(NumberUtil.decimalFormat.format((double)charge.getCny() / 100));
    }

    /**
     * A car's bill (CarDetailActivity): title, time and amount (litres or yuan, negative when spent).
     */
    public void bindBill(BillDetail bill, int position){
        mPayDateTxt.setText(bill.getAddTime());
        mPayTypeTxt.setText(bill.getTitle());
        mPayMoneyTxt.setText(NumberUtil.decimalFormat.format(bill.getAmount()));
    }

    @Override
    public void bindData(Object data, int position) {
        // BillDetail is tested first; any other item is cast to RetCharge and must be one.
        if (data instanceof BillDetail) {
            bindBill((BillDetail) data, position);
            return;
        }
        bindCharge((RetCharge)data, position);
    }
}
