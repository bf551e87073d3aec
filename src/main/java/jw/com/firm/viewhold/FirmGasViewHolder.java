/*
 * Row for a fleet gas station: binds the title, the address, the distance, a minimum-order and
 * delivery-fee line, an HTML-styled monthly sales count drawn by RichText, and one price chip per
 * fuel entry placed in a FlexboxLayout. bindData clears the flex layout first, so a recycled row
 * keeps no chips from earlier data. Chip inflation uses the context and parent that only the
 * inflating constructor stores.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetFirmGas;
import com.common.model.vo.Rows;
import com.common.widget.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import jw.com.firm.R;

/**
 * function:车队加油站
 */


public class FirmGasViewHolder extends BaseViewHolder<RetFirmGas> {
    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R.mipmap.icon_map)
    protected TextView mAddressTxt;
    @BindView(R.mipmap.icon_no_gasstation)
    protected TextView mDistanceTxt;
    @BindView(R.mipmap.icon_vehicle_frozen)
    protected RatingBar mRatingBar;
    @BindView(R.mipmap.icon_normat2)
    protected FlexboxLayout mFlowLayout;
    @BindView(R.id.mUpSendTxt)
    protected TextView mUpSendTxt;
    @BindView(R.id.mSalesTxt)
    protected TextView mSalesTxt;
    /**
     * These three are reassigned for every chip in the loop, so after binding they point at the
     * last chip's views.
     */
    private TextView mStationPriceTxt;
    private TextView mPlatformPriceTxt;
    private TextView mTypeInfoTxt;

    private ViewGroup root;
    protected Context context;

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<FirmGasViewHolder>() {
        @Override
        public FirmGasViewHolder createByViewGroupAndType(View itemView, boolean isSelect) {

            return new FirmGasViewHolder(itemView,isSelect);
        }

        @Override
        public FirmGasViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new FirmGasViewHolder(parent.getContext(), parent);
        }
    };

    public FirmGasViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recycle_firm_station);
        this.root = root;
        this.context = context;
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }
    /**
     * Leaves context and root unset and binds no fields.
     */
    public FirmGasViewHolder(View itemView,boolean isSelect) {
        super(itemView, isSelect);
    }

    @Override
    public void bindData(RetFirmGas data, int position) {
        mStationNameTxt.setText(data.getTitle());
        mAddressTxt.setText(data.getAddress());
        mDistanceTxt.setText(String.valueOf(data.getDistance()));
        // Example: a minimum of 100 litres or 500 yuan with a fee of 0.5 gives "起送：100升油或500元
        // 运费：0.5元/升".
        mUpSendTxt.setText("起送：" + data.getMinVolume() + "升油或" + data.getMinAmount() + "元   运费：" + data.getDeliveryMoney() + "元/升");
        // Three spans: a black label, the order count in red, then a black unit.
        String mSalesStr = "<span><font color = \"#000000\">月销</font></span>" + "<span><font color=\"#D0021B\">" + data.getOrderNum() + "</font></span>" + "<span><font color=\"#000000\">单</font></span>";
        RichText.fromHtml(mSalesStr).cache(CacheType.all).clickable(false).noImage(true).into(mSalesTxt);
        // Tapping the sales text is passed on as a tap on the whole row.
        mSalesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.performClick();
            }
        });
        // Cleared before the null check, so a station without a price list shows no chips.
        mFlowLayout.removeAllViews();
        if (data.getPriceList() == null) {
            return;
        }
        for (int i = 0; i < data.getPriceList().size(); i++) {
            Rows.Prices prices = data.getPriceList().get(i);
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.flowlayout_oiltype, root, false);
            mTypeInfoTxt = (TextView) linearLayout.findViewById(R.id.mTypeInfoTxt);
            mPlatformPriceTxt = (TextView) linearLayout.findViewById(R.id.mPlatformPriceTxt);
            mStationPriceTxt = (TextView) linearLayout.findViewById(R.id.mStationPriceTxt);
            String typeInfo = "";
            // Classify values 0 to 3 map to diesel and the 92#, 95# and 98# labels. Any other
            // value leaves the label empty.
            switch (prices.getClassify()) {
                case 0:
                    typeInfo = "柴油";
                    break;
                case 1:
                    typeInfo = "92#";
                    break;
                case 2:
                    typeInfo = "95#";
                    break;
                case 3:
                    typeInfo = "98#";
                    break;
            }
            mTypeInfoTxt.setText(typeInfo);
            mStationPriceTxt.setText("￥" + prices.getPrice());
            mPlatformPriceTxt.setText("已降￥" + prices.getDifference());
            // Chips whose price text is exactly 0.00 hide both price views but keep the fuel
            // label.
            if (String.valueOf(prices.getPrice()).equals("0.00")) {
                mStationPriceTxt.setVisibility(View.GONE);
                mPlatformPriceTxt.setVisibility(View.GONE);
            } else {
                mStationPriceTxt.setVisibility(View.VISIBLE);
                mPlatformPriceTxt.setVisibility(View.VISIBLE);
            }
            // Each chip gets wrap-content size and a scaled right margin of 10 as spacing. The
            // flex settings below are applied again on every pass to the same layout.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = AutoUtils.getPercentWidthSize(10);
            mFlowLayout.setAlignContent(0);
            mFlowLayout.setFlexDirection(0);
            mFlowLayout.setFlexWrap(1);
            mFlowLayout.setJustifyContent(0);
            mFlowLayout.setShowDivider(2);
            mFlowLayout.addView(linearLayout, params);
        }
        // Scales the flex layout once, after all chips have been added.
        AutoUtils.auto(mFlowLayout);
    }
}
