/*
 * Shows one oil market price row. A holder is created either by building its row layout inside a
 * parent or by wrapping an existing view. ButterKnife then binds the two text fields, and bindData
 * writes the price and fuel grade for each RetMarketPrice.
 */
package sjy.com.refuel.main.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetMarketPrice;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;

/**
 * 油价行情
 */

public class HomeGuidePriceHolder extends BaseViewHolder<RetMarketPrice> {

    /**
     * Shared factory for the adapter. The ViewGroup variant ignores viewType and builds a new row
     * from the parent's context, while the View variant wraps a view that already exists.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<HomeGuidePriceHolder>() {
        @Override
        public HomeGuidePriceHolder createByViewGroupAndType(View cloneInView, boolean attachToRoot) {
            return new HomeGuidePriceHolder(cloneInView, attachToRoot);
        }

        @Override
        public HomeGuidePriceHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new HomeGuidePriceHolder(parent.getContext(), parent);
        }
    };

    public HomeGuidePriceHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_home_guideoprice);
        ButterKnife.bind(this, itemView);
        // Applies AutoLayout's screen scaling to the row; the wrapping constructor below skips
        // this step.
        AutoUtils.auto(itemView);
    }

    public HomeGuidePriceHolder(View cloneInView, boolean attachToRoot) {
        super(cloneInView, attachToRoot);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.mOilAmountTxt)
    TextView mOilAmountTxt;
    @BindView(R.id.mOilNameTxt)
    TextView mOilNameTxt;

    @Override
    public void bindData(RetMarketPrice o, int position) {
        // The price is prefixed with a full-width yen sign, so a price of 6.5 shows as ￥6.5.
        mOilAmountTxt.setText("￥" + o.getPrice());

        String str = "";
        // Classify 0 is diesel and 1 to 3 are the 92, 95 and 98 grades. Any other value leaves str
        // empty, so the name view is blanked rather than keeping a recycled row's text.
        switch (o.getClassify()) {
            case 0:
                str = "柴油";
                break;
            case 1:
                str = "92#";
                break;
            case 2:
                str = "95#";
                break;
            case 3:
                str = "98#";
                break;
        }
        mOilNameTxt.setText(str);
    }
}
