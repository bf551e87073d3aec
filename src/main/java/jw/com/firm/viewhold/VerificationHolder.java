/*
 * Renders one verification record of a firm trade: its time, its quantity and its remark. It is
 * built through HOLDER_CREATOR, whose ViewGroup path inflates recyclerview_verification and binds
 * the three text views. bindData then formats the row from a RetFirmTrade.Detail each time the
 * holder is reused.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetFirmTrade;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

public class VerificationHolder extends BaseViewHolder<RetFirmTrade.Detail> {
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<VerificationHolder>() {
        @Override
        public VerificationHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new VerificationHolder(itemView, isItem);
        }

        @Override
        public VerificationHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new VerificationHolder(parent.getContext(), parent);
        }
    };
    @BindView(R.mipmap.icon_no_car)
    TextView mDateTxt;
    @BindView(R.mipmap.icon_tab_select)
    TextView mOilTxt;
    @BindView(R.mipmap.icon_reward1)
    TextView mMarkTxt;

    public VerificationHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    public VerificationHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_verification);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(RetFirmTrade.Detail detail, int position) {
        mDateTxt.setText(detail.getTime());
        // Order type 0 shows getVolume as money with a leading ￥, and any other type as litres
        // with a trailing 升; e.g. a volume of 20 gives ￥20 for type 0 and 20升 for type 1.
        mOilTxt.setText(detail.getOrdertype() == 0 ? ("￥" + detail.getVolume()) : (detail.getVolume() + "升"));
        mMarkTxt.setText(detail.getRemark());

    }

}
