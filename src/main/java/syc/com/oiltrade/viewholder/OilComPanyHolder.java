/*
 * Holds one row of the recyclerview_oiltrade layout for a RetCommpany, with a single image view;
 * ProductSourcingActivity uses this holder for its second list. The (Context, ViewGroup)
 * constructor inflates the row through the base class, binds mCompanyImg and applies AutoUtils
 * scaling. The (View, boolean) constructor passes an existing view on without binding. bindData
 * requires RetCommpany items and forwards them to bindCompany.
 */
package syc.com.oiltrade.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetCommpany;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;

public class OilComPanyHolder extends BaseViewHolder {
    @BindView(R2.id.mCompanyImg)
    ImageView mCompanyImg;

    public OilComPanyHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_oiltrade);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public OilComPanyHolder(View itemView, boolean border) {
        super(itemView, border);
    }

    public void bindCompany(RetCommpany product, int position) {
    }

    @Override
    public void bindData(Object data, int position) {
        RetCommpany t = (RetCommpany) data;
        bindCompany(t,position);
    }

    /**
     * viewType is ignored and border is forwarded unchanged, so the factory only chooses between
     * inflating a new row and wrapping a given view.
     */
    public static HolderCreator FACTORY = new HolderCreator() {
        public OilComPanyHolder createFromView(View view, boolean border) {
            return new OilComPanyHolder(view, border);
        }

        public OilComPanyHolder createFromGroup(ViewGroup parent, int viewType) {
            return new OilComPanyHolder(parent.getContext(), parent);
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
