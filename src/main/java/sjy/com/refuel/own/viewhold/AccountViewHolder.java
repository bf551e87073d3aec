/*
 * Holds one account row for RetTrade items. HOLDER_CREATOR builds it in one of two ways: by
 * inflating the account item layout into a parent group, or by wrapping an existing root view.
 * Only the inflating constructor binds the views and applies AutoUtils scaling; the wrapping one
 * does neither here. bindData loads a default head image cropped to a circle.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.syc.sycutil.widget.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.widget.CommonViewHolder;

/**
 * 账号
 */

public class AccountViewHolder extends CommonViewHolder<RetTrade> {
    /**
     * The two factory methods match the two constructors: a root view plus flag, or a parent group
     * whose context is used for inflation. viewType is not read.
     */
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<AccountViewHolder>() {
        @Override
        public AccountViewHolder createByViewGroupAndType(View itemRootView, boolean isItem) {
            return new AccountViewHolder(itemRootView, isItem);
        }

        @Override
        public AccountViewHolder createByViewGroupAndType(ViewGroup viewGroup, int viewType) {
            return new AccountViewHolder(viewGroup.getContext(),viewGroup);
        }
    };
    @BindView(R.id.mAccountImg)
    protected ImageView mAccountImg;
    @BindView(R.id.mAccountTxt)
    protected TextView mAccountTxt;
    public AccountViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_account_item);
        ButterKnife.bind(this,itemView);
        AutoUtils.auto(itemView);
    }

    public AccountViewHolder(View itemRootView, boolean isItem) {
        super(itemRootView, isItem);
    }

    @Override
    public void bindData(RetTrade data, int position) {
        // The RetTrade is not read, so every row shows the same bundled default image cropped to a
        // circle, and mAccountTxt keeps whatever the layout gives it.
        Glide.with(getContext()).load(R.mipmap.ico_head_default)
                .bitmapTransform(new GlideCircleTransform(getContext()))
                .into(mAccountImg);
    }
}
