/*
 * Shows one city row with the name taken from a RetCity. HOLDER_CREATOR builds the holder either
 * by inflating recycle_city under a parent or by wrapping an existing view.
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

public class CityViewHolder extends CommonViewHolder<RetCity> {

    @BindView(R.id.mCityTxt)
    TextView mCityTxt;

    /**
     * Inflates recycle_city, scales it with AutoUtils, and binds mCityTxt.
     */
    public CityViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycle_city);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * This path does not bind mCityTxt.
     */
    public CityViewHolder(View itemView, boolean isAutoLayout) {
        super(itemView, isAutoLayout);
    }

    @Override
    public void bindData(RetCity city, int position) {
        // The name is the only thing bound, so a recycled row just takes the new name.
        mCityTxt.setText(city.getName());
    }

    /**
     * The type argument is ignored, and every row uses the same layout.
     */
    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new HolderCreator<CityViewHolder>() {
        @Override
        public CityViewHolder createByViewGroupAndType(View view, boolean isAutoLayout) {
            return new CityViewHolder(view, isAutoLayout);
        }

        @Override
        public CityViewHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new CityViewHolder(parent.getContext(), parent);
        }
    };
}
