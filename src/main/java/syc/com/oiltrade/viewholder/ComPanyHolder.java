/*
 * Displays a RetCommpany's name in one row of the recycleview_company layout. The (Context,
 * ViewGroup) constructor inflates that layout through the base class, binds mVehicleNameTxt and
 * scales the row with AutoUtils. The (View, boolean) constructor only passes an existing view to
 * the base class and does not bind the field itself. bindData casts each item to RetCommpany and
 * forwards it to bindCompany.
 */
package syc.com.oiltrade.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetCommpany;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;

public class ComPanyHolder extends BaseViewHolder {
    @BindView(R2.id.mVehicleNameTxt)
    TextView mVehicleNameTxt;

    public ComPanyHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycleview_company);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public ComPanyHolder(View itemView, boolean border) {
        super(itemView, border);
    }

    public void bindCompany(RetCommpany product, int position) {
        mVehicleNameTxt.setText(product.getName());
    }

    @Override
    public void bindData(Object data, int position) {
        RetCommpany t = (RetCommpany) data;
        bindCompany(t,position);
    }

    /**
     * Builds holders either from a parent, ignoring viewType, or from an existing view, delegating
     * to the two constructors.
     */
    public static HolderCreator FACTORY = new HolderCreator() {
        public ComPanyHolder createFromView(View view, boolean border) {
            return new ComPanyHolder(view, border);
        }

        public ComPanyHolder createFromGroup(ViewGroup parent, int viewType) {
            return new ComPanyHolder(parent.getContext(), parent);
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
