/*
 * Shows one driver as a row in an allotment list: it fills in name, mobile number and balance from
 * a DriverBean and switches the row between an active look and a frozen look. HOLDER_CREATOR
 * either inflates recycleview_allot_driver into a parent or wraps a view that already exists; only
 * the inflating path binds views and runs AutoLayout scaling. bindData rewrites every bound view
 * each time, so recycled rows show no old data.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.DriverBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;

public class AllotDriverHolder extends BaseViewHolder<DriverBean> {

    /**
     * Both factory methods map to the constructors. Fields are bound by the inflating one alone,
     * so a holder from the View path needs its fields filled elsewhere before bindData.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<AllotDriverHolder>() {

        @Override
        public AllotDriverHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new AllotDriverHolder(parent.getContext(), parent);
        }

        @Override
        public AllotDriverHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new AllotDriverHolder(itemView, isItem);
        }

    };

    public AllotDriverHolder(Context context, ViewGroup container) {
        // super inflates the row into itemView, which ButterKnife.bind then searches for child
        // ids, so this call must come first.
        super(context, container, syc.com.fleet.R.layout.recycleview_allot_driver);

        ButterKnife.bind(this, itemView);

        AutoUtils.auto(itemView);
    }

    public AllotDriverHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    @BindView(syc.com.fleet.R.mipmap.icon_mine_reward)
    TextView mOilTxt;

    @BindView(syc.com.fleet.R.mipmap.icon_oilcard)
    TextView mVehicleNameTxt;

    @BindView(syc.com.fleet.R.mipmap.icon_oil_price)
    TextView mVehicleCarTxt;

    @BindView(syc.com.fleet.R.mipmap.icon_mine_car)
    protected ImageView mIconImg;

    @BindView(R.mipmap.icon_list)
    protected TextView mAllotTV;

    @Override
    public void bindData(DriverBean carBean, int position) {
        // The driver's name goes into mVehicleCarTxt and the mobile number into mVehicleNameTxt.
        // Changing the layout ids changes where each value appears.
        mVehicleCarTxt.setText(carBean.getName());
        mVehicleNameTxt.setText(carBean.getMobile());
        // A limitStatus of exactly 1 shows the balance with "L", and any other value shows it with
        // "元". For example, a balance of 80 with status 1 reads "80L".
        if (carBean.getLimitStatus() == 1) {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"L");
        }
        else {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"元");
        }

        // Only state 1 gets the normal driver icon, the label 分配 and common_color. Any other
        // value, such as 0, gets the frozen icon and background, the label 已冻结 and color_9.
        if (carBean.getState() == 1) {
            mIconImg.setImageResource(syc.com.fleet.R.mipmap.icon_driver_normal);
            mAllotTV.setBackgroundResource(syc.com.fleet.R.drawable.btn_pay_bg);
            mOilTxt.setTextColor(getContext().getResources().getColor(syc.com.fleet.R.color.common_color));
            mAllotTV.setText("分配");
        } else {
            mIconImg.setImageResource(syc.com.fleet.R.mipmap.icon_driver_frozen);
            mAllotTV.setBackgroundResource(syc.com.fleet.R.drawable.btn_allot_frozen);
            mOilTxt.setTextColor(getContext().getResources().getColor(syc.com.fleet.R.color.color_9));
            mAllotTV.setText("已冻结");
        }
    }
}
