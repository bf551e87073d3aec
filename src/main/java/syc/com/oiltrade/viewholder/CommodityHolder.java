/*
 * Fills one row of CommodityFragment's list with a MotorCadeBean's name. Only the (Context,
 * ViewGroup) constructor inflates the row through the base class, binds mVehicleNameTxt and
 * applies AutoUtils scaling. The (View, boolean) constructor hands the view to the base class
 * without binding. bindData forwards each item to bindCompany, and FACTORY offers both
 * construction paths.
 */
package syc.com.oiltrade.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.MotorCadeBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;

/**
 * Uses the same layout and the same binding as ComPanyHolder, showing a commodity's name.
 */
public class CommodityHolder extends BaseViewHolder {
    @BindView(R2.id.mVehicleNameTxt)
    TextView mVehicleNameTxt;

    public CommodityHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycleview_company);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    /**
     * This constructor does not bind mVehicleNameTxt itself.
     */
    public CommodityHolder(View itemView, boolean border) {
        super(itemView, border);
    }

    public void bindCompany(MotorCadeBean product, int position) {
        mVehicleNameTxt.setText(product.getName());
    }

    @Override
    public void bindData(Object data, int position) {
        // Throws ClassCastException for any item that is not a MotorCadeBean.
        MotorCadeBean t = (MotorCadeBean) data;
        bindCompany(t,position);
    }

    /**
     * Both overrides ignore viewType and pass border straight through, so every holder built from
     * a parent uses the same row layout.
     */
    public static HolderCreator FACTORY = new HolderCreator() {
        public CommodityHolder createFromView(View view, boolean border) {
            return new CommodityHolder(view, border);
        }

        public CommodityHolder createFromGroup(ViewGroup parent, int viewType) {
            return new CommodityHolder(parent.getContext(), parent);
        }

        @Override
        public BaseViewHolder createByViewGroupAndType(View view, boolean border) {
            return createFromView(view, border);
        }

        @Override
        public BaseViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return createFromGroup(parent, viewType);
        }
    };
}
