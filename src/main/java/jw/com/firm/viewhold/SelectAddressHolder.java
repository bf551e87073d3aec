/*
 * Shows one saved delivery address in a selection list, with a delete icon whose clicks reach a
 * RecycleViewInterface. The ViewGroup factory path inflates recyclerview_address and binds the
 * views. bindData writes the address line and the contact line and hides the icon, and
 * bindRecycleView attaches the click handler that reports code 0 with the row position.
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
import com.common.widget.RecycleViewHolder;
import com.common.widget.RecycleViewInterface;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

public class SelectAddressHolder extends RecycleViewHolder<RetAddress> {
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<SelectAddressHolder>() {
        @Override
        public SelectAddressHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new SelectAddressHolder(itemView, isItem);
        }

        @Override
        public SelectAddressHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new SelectAddressHolder(parent.getContext(), parent);
        }
    };
    @BindView(R.mipmap.icon_search_black)
    TextView mNearByNameTxt;
    @BindView(R.mipmap.icon_search)
    TextView mNearByNameDetailTxt;
    @BindView(R.mipmap.icon_login_invisible)
    ImageView mAddressDeteleImg;

    public SelectAddressHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    public SelectAddressHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_address);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(RetAddress address, int position) {
        // Address and details are joined with no separator, so any spacing must already be in the
        // data.
        mNearByNameTxt.setText(address.getAddress() +address.getDetails());
        // Name and mobile are separated by two spaces; e.g. name A and mobile 123 give "A  123".
        mNearByNameDetailTxt.setText(address.getName() + "  " + address.getMobile());
        mAddressDeteleImg.setVisibility(View.GONE);

    }

    @Override
    public void bindRecycleView(final RecycleViewInterface recycleViewInterface, final int position) {
        // Code 0 is the only action this row reports. position is the value passed at bind time,
        // not the row's current adapter position.
        mAddressDeteleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemClick(0,position);
            }
        });
    }
}
