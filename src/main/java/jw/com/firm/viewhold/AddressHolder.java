/*
 * Recycler row for one RetAddress. The first text joins the address and its details, and the
 * second joins the name and the mobile number with two spaces between them. The delete image
 * reports taps to the list as child type 0 with the row position. HOLDER_CREATOR either inflates
 * recyclerview_address into a parent or wraps an existing view.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetAddress;
import com.common.widget.BaseViewHolder;
import com.common.widget.InteractiveViewHolder;
import com.common.widget.RecycleViewInterface;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

/**
 * function:车队地址
 */


public class AddressHolder extends InteractiveViewHolder<RetAddress> {
    @BindView(R.mipmap.icon_search_black)
    TextView mNearByNameTxt;
    @BindView(R.mipmap.icon_search)
    TextView mNearByNameDetailTxt;
    @BindView(R.mipmap.icon_login_invisible)
    ImageView mAddressDeteleImg;

    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<AddressHolder>() {
        @Override
        public AddressHolder createByViewGroupAndType(View itemView, boolean isSelect) {

            return new AddressHolder(itemView, isSelect);
        }

        @Override
        public AddressHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new AddressHolder(parent.getContext(), parent);
        }
    };

    /**
     * Only this constructor scales the row with AutoUtils and binds the fields. The (View,
     * boolean) constructor just calls the super constructor.
     */
    public AddressHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_address);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    public AddressHolder(View itemView, boolean isSelect) {
        super(itemView, isSelect);
    }


    @Override
    public void bindData(RetAddress data, int position) {
        // Plain string concatenation, so a null part appears as the text "null".
        mNearByNameTxt.setText(data.getAddress() + data.getDetails());
        mNearByNameDetailTxt.setText(data.getName() + "  " + data.getMobile());
    }

    @Override
    public void bindRecycleView(final RecycleViewInterface recycleViewInterface, final int pos) {

        mAddressDeteleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemChildClick(0, pos);
            }
        });
    }
}
