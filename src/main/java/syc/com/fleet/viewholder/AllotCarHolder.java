/*
 * Shows one car as a row in an allotment list: it fills in a user name, plate number and balance
 * from a CarBean, then switches the row's icon, button and balance colour between an active look
 * and a frozen look. HOLDER_CREATOR builds holders in one of two ways: by inflating the row layout
 * into a parent, or by wrapping a view that already exists. Only the inflating path binds the
 * annotated views and scales the layout itself. bindData sets every bound view on each call, so a
 * recycled row keeps nothing from the car it showed before.
 */
package syc.com.fleet.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.CarBean;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;

/**
 * 分配车辆
 *
 */
public class AllotCarHolder extends BaseViewHolder<CarBean> {

    /**
     * Each factory method maps to one constructor. The View-based one does not call
     * ButterKnife.bind itself, so the annotated fields are filled there only if BaseViewHolder
     * does it.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<AllotCarHolder>() {

        @Override
        public AllotCarHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new AllotCarHolder(parent.getContext(), parent);
        }

        @Override
        public AllotCarHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new AllotCarHolder(itemView, isItem);
        }

    };

    public AllotCarHolder(Context context, ViewGroup container) {
        // The layout has to be inflated into itemView by super before ButterKnife.bind runs,
        // because binding looks up child views inside itemView by id.
        super(context, container, syc.com.fleet.R.layout.recycleview_allot_car);

        ButterKnife.bind(this, itemView);

        // Adjusts the inflated row's sizes through AutoLayout. The wrapping constructor skips this
        // step.
        AutoUtils.auto(itemView);
    }

    public AllotCarHolder(View itemView, boolean isItem) {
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
    public void bindData(CarBean carBean, int position) {

        mVehicleNameTxt.setText(carBean.getUsername());
        mVehicleCarTxt.setText(carBean.getCarNumber());

        // A limitStatus of exactly 1 adds "L" to the balance text. Any other value, 0 included,
        // adds "元". For example, a balance printing as 120 shows "120L" with status 1 and "120元"
        // with status 0.
        if (carBean.getLimitStatus() == 1) {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"L");
        }
        else {
            mOilTxt.setText(String.valueOf(carBean.getInnerBalance())+"元");
        }


        // Only a state of exactly 1 gets the normal icon, the pay-style button, the label 分配 and
        // common_color. Every other state gets the frozen icon, the frozen background, the label
        // 已冻结 and color_9.
        if (carBean.getState() == 1) {
            mIconImg.setImageResource(syc.com.fleet.R.mipmap.icon_vehicle_normal);
            mAllotTV.setBackgroundResource(syc.com.fleet.R.drawable.btn_pay_bg);
            mAllotTV.setText("分配");
            mOilTxt.setTextColor(getContext().getResources().getColor(syc.com.fleet.R.color.common_color));
        } else {
            mIconImg.setImageResource(syc.com.fleet.R.mipmap.icon_vehicle_frozen);
            mAllotTV.setBackgroundResource(syc.com.fleet.R.drawable.btn_allot_frozen);
            mAllotTV.setText("已冻结");
            mOilTxt.setTextColor(getContext().getResources().getColor(syc.com.fleet.R.color.color_9));
        }
    }
}
