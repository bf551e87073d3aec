/*
 * Shows one city name as a tag on recycle_new_city. Each tag is drawn with the same unselected
 * background and text color. The inflating constructor stores the Context that bindData later uses
 * for its resources. HOLDER_CREATOR builds holders by inflating with the parent's context or by
 * wrapping a given view.
 */
package sjy.com.refuel.car.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetCity;
import sjy.com.refuel.widget.CommonViewHolder;

public class RCityViewHolder extends CommonViewHolder<RetCity> {
    @BindView(R.id.mAmountTxt)
    TextView mAmountTxt;

    /**
     * Set only by the inflating constructor, and read by bindData to look up the background and
     * color.
     */
    private Context context;

    /**
     * Stores the context before inflating and binding, so the holder is ready for bindData.
     */
    public RCityViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycle_new_city);
        this.context = context;
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * This constructor sets neither the context field nor mAmountTxt.
     */
    public RCityViewHolder(View itemView, boolean isAutoLayout) {
        super(itemView, isAutoLayout);
    }

    @Override
    public void bindData(RetCity select, int position) {
        mAmountTxt.setText(select.getName());

        // The style is set again on every bind, whatever the position, so a recycled tag always
        // looks unselected.
        mAmountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_unselect_bg));
        mAmountTxt.setTextColor(context.getResources().getColor(R.color.order_car_textcolor));
    }

    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new HolderCreator<RCityViewHolder>() {
        @Override
        public RCityViewHolder createByViewGroupAndType(View view, boolean isAutoLayout) {
            return new RCityViewHolder(view, isAutoLayout);
        }

        @Override
        public RCityViewHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new RCityViewHolder(parent.getContext(), parent);
        }
    };
}
