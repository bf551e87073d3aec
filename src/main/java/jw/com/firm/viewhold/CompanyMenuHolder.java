/*
 * Menu item holder: the icon is picked from the model's tag through a fixed table of tag strings
 * to mipmap drawables, and the title shows the model's name. HOLDER_CREATOR either inflates
 * recyclerview_company_menu_item into a parent or wraps an existing view, and only the inflating
 * path binds fields and stores the context and parent.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.CompanyMenuModel;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

public class CompanyMenuHolder extends BaseViewHolder<CompanyMenuModel> {
    @BindView(R.mipmap.icon_reward2)
    protected ImageView mMenuIcon;
    @BindView(R.id.mTitleTxt)
    protected TextView mTitleTxt;

    private ViewGroup root;
    protected Context context;
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<CompanyMenuHolder>() {
        @Override
        public CompanyMenuHolder createByViewGroupAndType(View itemView, boolean isSelect) {

            return new CompanyMenuHolder(itemView, isSelect);
        }

        @Override
        public CompanyMenuHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new CompanyMenuHolder(parent.getContext(), parent);
        }
    };

    public CompanyMenuHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_company_menu_item);
        this.root = root;
        this.context = context;
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public CompanyMenuHolder(View itemView, boolean isSelect) {
        super(itemView, isSelect);
    }

    /**
     * Any tag not in the table maps to 0. A null tag throws NullPointerException, because Java
     * switches on strings call hashCode.
     */
    private int getResource(String tag) {
        switch (tag) {
            case "mission":
                return R.mipmap.icon_task;
            case "oil_delivery":
                return R.mipmap.icon_list;
            case "oil_purchase":
                return R.mipmap.icon_gas;
            case "approval":
                return R.mipmap.icon_approval;
            case "car_management_api":
                return R.mipmap.icon_car_management;
            case "driver_management_api":
                return R.mipmap.icon_driver;
            case "internal_order":
                return R.mipmap.icon_internal_orders;
            case "oil_amount_allocation":
                return R.mipmap.icon_distribution;
            default:
                return 0;
        }
    }

    @Override
    public void bindData(CompanyMenuModel data, int position) {
        mMenuIcon.setImageResource(getResource(data.getTag()));
        mTitleTxt.setText(data.getName());
    }
}
