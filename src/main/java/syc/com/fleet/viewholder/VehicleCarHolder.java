/*
 * Shows one car in a vehicle management list: a user name, a plate number, and a balance whose
 * unit depends on the limit status. HOLDER_CREATOR inflates recycleview_vehicle_car into a parent,
 * which binds the three text fields and scales the layout, or wraps a view that already exists
 * without binding. Unlike the allotment rows, bindData does not look at the car's state, so frozen
 * cars look the same as others.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.CarBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.R;

/**
 * 车辆管理
 *
 */
public class VehicleCarHolder extends BaseViewHolder<CarBean> {

    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<VehicleCarHolder>() {

        @Override
        public VehicleCarHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            // Takes the Context from the parent so the inflated row shares the list's resources
            // and theme.
            return new VehicleCarHolder(parent.getContext(), parent);
        }

        @Override
        public VehicleCarHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new VehicleCarHolder(itemView, isItem);
        }

    };

    public VehicleCarHolder(Context context, ViewGroup container) {
        // super inflates the layout before ButterKnife.bind, which searches itemView for the three
        // ids.
        super(context, container, R.layout.recycleview_vehicle_car);

        ButterKnife.bind(this, itemView);

        AutoUtils.auto(itemView);
    }

    public VehicleCarHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    @BindView(R.mipmap.icon_mine_reward)
    TextView mOilTxt;

    @BindView(R.mipmap.icon_oilcard)
    TextView mVehicleNameTxt;

    @BindView(R.mipmap.icon_oil_price)
    TextView mVehicleCarTxt;

    @Override
    public void bindData(CarBean carBean, int position) {
        mVehicleNameTxt.setText(carBean.getUsername());
        mVehicleCarTxt.setText(carBean.getCarNumber());
        // Only limitStatus 1 gives the "L" suffix, and every other value gives "元". For example, a
        // balance of 35 with status 2 reads "35元".
        if (carBean.getLimitStatus() == 1) {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"L");
        }
        else {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"元");
        }
    }
}
