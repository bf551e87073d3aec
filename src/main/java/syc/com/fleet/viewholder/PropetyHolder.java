/*
 * Shows one property entry as a single line of text taken from RetPropety.getShowValue.
 * HOLDER_CREATOR builds a holder by inflating recycleview_propety into a parent, which also binds
 * mVehicleNameTxt and scales the layout, or by wrapping a view that already exists.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetPropety;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.R;

public class PropetyHolder extends BaseViewHolder<RetPropety> {

    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<PropetyHolder>() {

        @Override
        public PropetyHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new PropetyHolder(parent.getContext(), parent);
        }

        @Override
        public PropetyHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new PropetyHolder(itemView, isItem);
        }
    };

    public PropetyHolder(Context context, ViewGroup container) {
        // Inflation in super comes first, because ButterKnife.bind looks for mVehicleNameTxt
        // inside the inflated itemView.
        super(context, container, R.layout.recycleview_propety);

        ButterKnife.bind(this, itemView);

        AutoUtils.auto(itemView);
    }

    public PropetyHolder(View itemView, boolean isItem) {
        // This constructor binds nothing itself, so mVehicleNameTxt stays null unless
        // BaseViewHolder fills it.
        super(itemView, isItem);
    }

    @BindView(R.mipmap.icon_oilcard)
    TextView mVehicleNameTxt;



    @Override
    public void bindData(RetPropety carBean, int position) {
        // The text is replaced on every bind, so a recycled row never shows its old value.
        mVehicleNameTxt.setText(carBean.getShowValue());
    }
}
