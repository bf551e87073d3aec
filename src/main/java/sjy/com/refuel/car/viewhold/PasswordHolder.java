/*
 * Draws one cell of a password-entry grid. A dot image is visible when the matching CarNumber has
 * content and invisible otherwise. The cells take no actions. HOLDER_CREATOR builds them by
 * inflating recyclerview_password_item or by wrapping a given view.
 */
package sjy.com.refuel.car.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.syc.sycutil.InputValidator;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.CarNumber;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;

public class PasswordHolder extends CommonViewHolder<CarNumber> {

    @BindView(R.id.mPassWordImg)
    ImageView mPassWordImg;

    /**
     * Inflates the cell, scales it with AutoUtils, and binds mPassWordImg.
     */
    public PasswordHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_password_item);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs neither AutoUtils.auto nor ButterKnife.bind.
     */
    public PasswordHolder(View itemView, boolean isAutoLayout) {
        super(itemView, isAutoLayout);
    }

    @Override
    public void bindData(CarNumber carNumber, int position) {
        // Content is tested with InputValidator.isNotEmpty, so an item holding "5" shows the image
        // and an empty item hides it. INVISIBLE keeps the cell's size fixed.
        if (InputValidator.isNotEmpty(carNumber.getContent())) {
            mPassWordImg.setVisibility(View.VISIBLE);
        } else {
            mPassWordImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No listeners are attached.
     */
    public void bindRecycleView(ItemActionListener recycleViewInterface, int position) {

    }

    /**
     * Matches the two constructors, and the view type is ignored.
     */
    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new HolderCreator<PasswordHolder>() {
        @Override
        public PasswordHolder createByViewGroupAndType(View view, boolean isAutoLayout) {
            return new PasswordHolder(view, isAutoLayout);
        }

        @Override
        public PasswordHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new PasswordHolder(parent.getContext(), parent);
        }
    };
}
