/*
 * Shows one driver in a user list: name, mobile number, and a balance whose unit depends on the
 * limit status, all taken from a DriverBean. HOLDER_CREATOR inflates recycleview_vehicle_user into
 * a parent, which binds the three text fields and scales the layout, or wraps a view that already
 * exists without binding. bindData ignores the driver's state, so no frozen styling is applied
 * here.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.DriverBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.R;

public class VehicleUserHolder extends BaseViewHolder<DriverBean> {

    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<VehicleUserHolder>() {

        @Override
        public VehicleUserHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            // Uses the parent's Context so the inflated row matches the list's resources.
            return new VehicleUserHolder(parent.getContext(), parent);
        }

        @Override
        public VehicleUserHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new VehicleUserHolder(itemView, isItem);
        }
    };

    public VehicleUserHolder(Context context, ViewGroup container) {
        // super inflates the row before ButterKnife.bind, which looks up the three ids inside
        // itemView.
        super(context, container, R.layout.recycleview_vehicle_user);

        ButterKnife.bind(this, itemView);

        AutoUtils.auto(itemView);
    }

    public VehicleUserHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    @BindView(R.mipmap.icon_mine_reward)
    TextView mOilTxt;

    @BindView(R.mipmap.icon_oilcard)
    TextView mVehicleNameTxt;

    @BindView(R.mipmap.icon_oil_price)
    TextView mVehicleCarTxt;

    @Override
    public void bindData(DriverBean carBean, int position) {
        // The name goes into mVehicleCarTxt and the mobile number into mVehicleNameTxt, following
        // the ids in the row layout.
        mVehicleCarTxt.setText(carBean.getName());
        mVehicleNameTxt.setText(carBean.getMobile());
        // A limitStatus of exactly 1 gives the "L" suffix, and any other value gives "元". For
        // example, a balance of 60 with status 0 reads "60元".
        if (carBean.getLimitStatus() == 1) {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"L");
        }
        else {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"元");
        }
    }
}
