/*
 * Row holder that shows a RetCommpany's name in one text view inflated from recycleview_company.
 * HOLDER_CREATOR either inflates into a parent or wraps an existing view, and only the inflating
 * path binds fields.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetCommpany;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

/**
 * function:车队列表
 */


public class ComPanyHolder extends BaseViewHolder<RetCommpany> {
    @BindView(R.id.mVehicleNameTxt)
    TextView mVehicleNameTxt;

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<ComPanyHolder>() {
        @Override
        public ComPanyHolder createByViewGroupAndType(View itemView, boolean isSelect) {

            return new ComPanyHolder(itemView, isSelect);
        }

        @Override
        public ComPanyHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new ComPanyHolder(parent.getContext(), parent);
        }
    };

    /**
     * Binds before scaling with AutoUtils. Both steps act on the same itemView, so the order does
     * not change which views the fields point to.
     */
    public ComPanyHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recycleview_company);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public ComPanyHolder(View itemView, boolean isSelect) {
        super(itemView, isSelect);
    }


    @Override
    public void bindData(RetCommpany data, int position) {
        mVehicleNameTxt.setText(data.getName());
    }
}
