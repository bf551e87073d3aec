/*
 * Draws one car row from a RetCar: the plate number, a default marker, a company marker and a
 * balance line. bindData sets every view from the item, so recycled rows show the new item's
 * state. bindRecycleView then attaches the two item actions for the row's position. HOLDER_CREATOR
 * builds holders by inflating recycle_car or by wrapping a given view.
 */
package sjy.com.refuel.car.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;

public class CarViewHolder extends CommonViewHolder<RetCar> {
    @BindView(R.id.mCarName)
    TextView mCarName;
    @BindView(R.id.mDefaultTxt)
    TextView mDefaultTxt;
    @BindView(R.id.mCheckImage)
    ImageView mCheckImage;

    @BindView(R.id.mInnerMarkerImg)
    ImageView mInnerMarkerImg;

    @BindView(R.id.mDeleteCarTxt)
    TextView mDeleteCarTxt;

    @BindView(R.id.mBalanceTxt)
    TextView mBalanceTxt;

    /**
     * Inflates recycle_car, scales it with AutoUtils, and binds the six view fields.
     */
    public CarViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycle_car);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * This path runs neither AutoUtils.auto nor ButterKnife.bind.
     */
    public CarViewHolder(View itemView, boolean isAutoLayout) {
        super(itemView, isAutoLayout);
    }

    @Override
    public void bindData(RetCar retCar, int position) {
        mCarName.setText(retCar.getCar_number());
        // A top_status of exactly 1 selects the name and shows the selected icon with the
        // car_default text. Any other value, such as 0 or 2, gets the normal icon and the
        // car_set_default text.
        if (retCar.getTop_status() == 1) {
            mCarName.setSelected(true);
            mCheckImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_2selected));
            mDefaultTxt.setText(getContext().getString(R.string.car_default));
        } else {
            mCheckImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_2normat));
            mDefaultTxt.setText(getContext().getString(R.string.car_set_default));
            mCarName.setSelected(false);
        }

        // A nonzero company_id shows the inner marker, and limit_status then decides the balance
        // line. A company_id of 0 hides both the marker and the balance line.
        if (retCar.getCompany_id() != 0) {
            mBalanceTxt.setVisibility(View.VISIBLE);
            // For example, limit_status 1 with balance_str "20" shows "可用油量20升", and 2 shows
            // "可用余额20元". With 0 the line is hidden, and any other value leaves it visible with its
            // text unchanged here.
            switch (retCar.getLimit_status()) {
                case 0:
                    mBalanceTxt.setVisibility(View.INVISIBLE);
                    break;
                case 1:  //油
                    mBalanceTxt.setText("可用油量" + retCar.getBalance_str() + "升");
                    mBalanceTxt.setVisibility(View.VISIBLE);
                    break;
                case 2://钱
                    mBalanceTxt.setVisibility(View.VISIBLE);
                    mBalanceTxt.setText("可用余额" + retCar.getBalance_str() + "元");
                    break;
            }
            mInnerMarkerImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the row keeps its layout space.
            mBalanceTxt.setVisibility(View.INVISIBLE);
            mInnerMarkerImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call replaces both listeners. The position is fixed at the moment of binding, so this
     * must be called again whenever the row's position changes.
     */
    public void bindRecycleView(ItemActionListener recycleViewInterface, int position) {
        mCheckImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the check image reports action code 1 for this position.
                recycleViewInterface.onItemAction(1, position);
            }
        });
        mDeleteCarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the delete text reports action code 2 for this position.
                recycleViewInterface.onItemAction(2, position);
            }
        });
    }

    /**
     * Matches the two constructors, and the view type is not used.
     */
    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new HolderCreator<CarViewHolder>() {
        @Override
        public CarViewHolder createByViewGroupAndType(View view, boolean isAutoLayout) {
            return new CarViewHolder(view, isAutoLayout);
        }

        @Override
        public CarViewHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new CarViewHolder(parent.getContext(), parent);
        }
    };

}
