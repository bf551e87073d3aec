/*
 * Holds one row of the recyclerview_enterprice layout for a RetCommpany. The row has an image and
 * four text views, which the (Context, ViewGroup) constructor binds before applying AutoUtils
 * scaling. The (View, boolean) constructor passes an existing view to the base class and does not
 * bind these five views itself. bindData casts the item and hands it to bindCompany along with the
 * position.
 */
package syc.com.oiltrade.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetCommpany;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;

public class EnterPriceHolder extends BaseViewHolder {
    @BindView(R2.id.mCompanyImg)
    ImageView mCompanyImg;
    @BindView(R2.id.mNameTxt)
    TextView mNameTxt;
    @BindView(R2.id.mNumberTxt)
    TextView mNumberTxt;
    @BindView(R2.id.mSalesTxt)
    TextView mSalesTxt;
    @BindView(R2.id.mOilTypeTxt)
    TextView mOilTypeTxt;

    public EnterPriceHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_enterprice);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public EnterPriceHolder(View itemView, boolean border) {
        super(itemView, border);
    }

    public void bindCompany(RetCommpany product, int position) {
    }

    @Override
    public void bindData(Object data, int position) {
        // Any item that is not a RetCommpany throws ClassCastException here, so the adapter's list
        // must hold only RetCommpany objects.
        RetCommpany t = (RetCommpany) data;
        bindCompany(t,position);
    }

    /**
     * Creates holders from a parent, ignoring viewType, or wraps an existing view together with
     * its border flag.
     */
    public static HolderCreator FACTORY = new HolderCreator() {
        public EnterPriceHolder createFromView(View view, boolean border) {
            return new EnterPriceHolder(view, border);
        }

        public EnterPriceHolder createFromGroup(ViewGroup parent, int viewType) {
            return new EnterPriceHolder(parent.getContext(), parent);
        }

        @Override
        public BaseViewHolder createByViewGroupAndType(View view, boolean border) {
            return createFromView(view, border);
        }

        @Override
        public BaseViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return createFromGroup(parent, viewType);
        }
    };
}
