/*
 * Holds one row of an oil-trade list that shows four text views. FACTORY builds holders in two
 * ways: it either wraps an existing item view or inflates a new row into a parent. Only the
 * inflating path binds the text fields through ButterKnife and scales the row for the screen.
 * bindData casts each item to RetCommpany and passes it to bindCompany together with its position.
 */
package syc.com.oiltrade.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetCommpany;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;

public class OilTradeHolder extends BaseViewHolder {

    /**
     * The View overload passes isListItem through, while the ViewGroup overload ignores viewType
     * and always inflates the same row layout.
     */
    public static BaseViewHolder.HolderCreator FACTORY = new HolderCreator() {
        @Override
        public OilTradeHolder createByViewGroupAndType(View itemView, boolean isListItem) {
            return new OilTradeHolder(itemView, isListItem);
        }

        @Override
        public OilTradeHolder createByViewGroupAndType(ViewGroup viewList, int viewType) {
            return new OilTradeHolder(viewList.getContext(), viewList);
        }
    };

    @BindView(R2.id.mOilTypeTxt)
    TextView mOilTypeTxt;
    @BindView(R2.id.mComPanyNameTxt)
    TextView mComPanyNameTxt;
    @BindView(R2.id.mOilPriceTxt)
    TextView mOilPriceTxt;
    @BindView(R2.id.mRateTxt)
    TextView mRateTxt;

    /**
     * Wraps a view that was already built and never calls ButterKnife.bind, so the four TextView
     * fields stay unset on this path.
     */
    public OilTradeHolder(View itemView, boolean isListItem) {
        super(itemView, isListItem);
    }

    public OilTradeHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_oiltrade);
        // Binding has to follow super, because itemView only exists once the layout has been
        // inflated.
        ButterKnife.bind(this, itemView);
        // scale the item view for the screen size
        AutoUtils.auto(itemView);
    }

    @Override
    public void bindData(Object object, int position) {
        // Any item that is not a RetCommpany throws ClassCastException here.
        bindCompany((RetCommpany) object, position);
    }

    public void bindCompany(RetCommpany object, int position) {

    }
}
