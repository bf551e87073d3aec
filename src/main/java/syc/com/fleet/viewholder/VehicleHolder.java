/*
 * Shows one fleet group as a single line that combines its name with a count from MotorCadeBean.
 * HOLDER_CREATOR builds holders by inflating recycleview_vehicle into a parent, which binds
 * mVehicleNameTxt and applies AutoLayout scaling, or by wrapping a view that already exists
 * without binding.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.MotorCadeBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.R;

public class VehicleHolder extends BaseViewHolder<MotorCadeBean> {

    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<VehicleHolder>() {

        @Override
        public VehicleHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new VehicleHolder(parent.getContext(), parent);
        }

        @Override
        public VehicleHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new VehicleHolder(itemView, isItem);
        }

    };

    public VehicleHolder(Context context, ViewGroup container) {
        // The row is inflated into itemView first, so ButterKnife.bind can find mVehicleNameTxt
        // inside it.
        super(context, container, R.layout.recycleview_vehicle);

        ButterKnife.bind(this, itemView);

        AutoUtils.auto(itemView);
    }

    public VehicleHolder(View itemView, boolean isItem) {
        // No binding happens here, so mVehicleNameTxt is usable only if BaseViewHolder fills it.
        super(itemView, isItem);
    }

    @BindView(R.mipmap.icon_oilcard)
    TextView mVehicleNameTxt;



    @Override
    public void bindData(MotorCadeBean motorCadeBean, int position) {
        // Builds the text as name followed by the count in brackets. For example, a name of Fleet
        // A with a count of 3 gives "Fleet A(3)". A null name prints as "null" by Java string
        // concatenation.
        mVehicleNameTxt.setText(motorCadeBean.getName() + "("+ motorCadeBean.getNum() + ")");
    }
}
