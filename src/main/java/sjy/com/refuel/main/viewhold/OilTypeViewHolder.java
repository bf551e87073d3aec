/*
 * Shows one fuel price as a list row from a RetGasPrice. The full constructor inflates the
 * oil-type layout, binds its three text views through ButterKnife and scales them with AutoUtils.
 * bindData writes the oil name, the site price with a yuan sign, and the market price struck
 * through, and hides both prices when there is no market price. HOLDER_CREATOR gives the
 * CommonViewHolder code its two ways to build a holder: from an existing item view, or by
 * inflating from a parent.
 */
package sjy.com.refuel.main.viewhold;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetGasPrice;
import sjy.com.refuel.widget.CommonViewHolder;

public class OilTypeViewHolder extends CommonViewHolder<RetGasPrice> {

    protected Context context;

    @BindView(R.id.mOilTypeTxt)
    protected TextView mOilTypeTxt;
    @BindView(R.id.mPriceTxt)
    protected TextView mPriceTxt;
    @BindView(R.id.mFavorableTxt)
    protected TextView mFavorableTxt;
    DecimalFormat fnum = new DecimalFormat("##0.00");

    public OilTypeViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recycle_oiltype);
        this.context = context;
        ButterKnife.bind(this, this.itemView);
        AutoUtils.auto(this.itemView);
    }

    public OilTypeViewHolder(View itemView, boolean createFromXml) {
        super(itemView, createFromXml);
    }

    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new CommonViewHolder.HolderCreator<OilTypeViewHolder>() {

        @Override
        public OilTypeViewHolder createByViewGroupAndType(View itemView, boolean createFromXml) {
            return new OilTypeViewHolder(itemView, createFromXml);
        }

        @Override
        public OilTypeViewHolder createByViewGroupAndType(ViewGroup itemView, int viewType) {
            return new OilTypeViewHolder(itemView.getContext(), itemView);
        }
    };

    @Override
    public void bindData(RetGasPrice selectBean, int position) {
        mOilTypeTxt.setText(String.valueOf(selectBean.getName()));
        mPriceTxt.setText("¥" + selectBean.getSite_price_str());
        mFavorableTxt.setText("¥" + selectBean.getMarket_price_str());
        // Strikes through the market price; setFlags replaces any other paint flags on that text.
        mFavorableTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A market price of exactly "0.00" hides both prices with INVISIBLE, which keeps their
        // space so the row layout stays the same width. The station chips use GONE instead.
        if (selectBean.getMarket_price_str().equals("0.00")) {
            mPriceTxt.setVisibility(View.INVISIBLE);
            mFavorableTxt.setVisibility(View.INVISIBLE);
        } else {
            mPriceTxt.setVisibility(View.VISIBLE);
            mFavorableTxt.setVisibility(View.VISIBLE);
        }
    }
}
