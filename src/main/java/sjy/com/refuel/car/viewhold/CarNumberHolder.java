/*
 * Draws one cell of a plate-number grid from a CarNumber item. A cell with content shows its text
 * on a selector background. An empty cell shows no text, and its background depends on its
 * position. HOLDER_CREATOR builds holders either by inflating recyclerview_carcode_item under a
 * parent or by wrapping an existing view.
 */
package sjy.com.refuel.car.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.syc.sycutil.InputValidator;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.CarNumber;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;

public class CarNumberHolder extends CommonViewHolder<CarNumber> {
    @BindView(R.id.mCarNumberTxt)
    TextView mCarNumberTxt;

    /**
     * Inflates the cell layout, scales it with AutoUtils, and then binds mCarNumberTxt.
     */
    public CarNumberHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_carcode_item);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Unlike the inflating constructor, this one calls neither AutoUtils.auto nor
     * ButterKnife.bind.
     */
    public CarNumberHolder(View itemView, boolean isAutoLayout) {
        super(itemView, isAutoLayout);
    }

    @Override
    public void bindData(CarNumber carNumber, int position) {
        // Filled cells show their content on the selector background, whatever their position.
        if (InputValidator.isNotEmpty(carNumber.getContent())) {
            mCarNumberTxt.setText(carNumber.getContent());
            mCarNumberTxt.setBackground(getContext().getResources().getDrawable(R.drawable.carnumber_selector));
        } else {
            //添加新能源
            if (position == 7) {
                mCarNumberTxt.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_xinnengyuan));
            } else {
                mCarNumberTxt.setBackground(getContext().getResources().getDrawable(R.drawable.carnumber_selector));
            }
            // The text is cleared on purpose, so a recycled view does not keep the previous item's
            // character.
            mCarNumberTxt.setText("");
        }
    }

    /**
     * These cells take no item actions, so no listeners are attached.
     */
    public void bindRecycleView(ItemActionListener recycleViewInterface, int position) {

    }


    /**
     * The two factory paths match the two constructors, and the int type is ignored.
     */
    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new HolderCreator<CarNumberHolder>() {
        @Override
        public CarNumberHolder createByViewGroupAndType(View view, boolean isAutoLayout) {
            return new CarNumberHolder(view, isAutoLayout);
        }

        @Override
        public CarNumberHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new CarNumberHolder(parent.getContext(), parent);
        }
    };
}
