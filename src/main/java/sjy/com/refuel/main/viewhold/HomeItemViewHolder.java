/*
 * Shows one gas station as a list row. The full constructor inflates the station layout, binds the
 * annotated views through ButterKnife and scales them with AutoUtils. bindData then fills the row
 * from a RetGas. For each entry in the station's price list it inflates a small oil-type chip,
 * fills in the name and two prices, and appends the chip to a wrapping flexbox. It clears the
 * flexbox first so that a recycled row does not keep the previous station's chips. HOLDER_CREATOR
 * is how the shared CommonViewHolder code builds instances, either from a parent ViewGroup or from
 * an item view that already exists.
 */
package sjy.com.refuel.main.viewhold;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.zhy.autolayout.utils.AutoUtils;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.model.vo.RetGasPrice;
import sjy.com.refuel.widget.CommonViewHolder;

public class HomeItemViewHolder extends CommonViewHolder<RetGas> {

    protected Context context;
    /**
     * Parent passed in at construction, used only as the layout parent when inflating price chips;
     * attachToRoot is false, so the chip is not added to it.
     */
    private ViewGroup root;
    @BindView(R.id.mBindImg)
    protected ImageView mBindImg;
    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R.id.mSalesTxt)
    protected TextView mSalesTxt;
    @BindView(R.id.mAddressTxt)
    protected TextView mAddressTxt;
    @BindView(R.id.mDistanceTxt)
    protected TextView mDistanceTxt;
    @BindView(R.id.mRatingBar)
    protected RatingBar mRatingBar;
    @BindView(R.id.mFlowLayout)
    protected FlexboxLayout mFlowLayout;

    /**
     * These three point at the views of the chip being filled in the loop, so after bindData they
     * refer to the last chip added.
     */
    private TextView mTypeInfoTxt;
    private TextView mPlatformPriceTxt;
    private TextView mStationPriceTxt;

    public HomeItemViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recycle_station);
        this.root = root;
        this.context = context;
        // Runs after super so that itemView already holds the inflated layout that the annotated
        // fields are looked up in.
        ButterKnife.bind(this, this.itemView);
        // Rescales the inflated layout's sizes to the screen once, before any data is bound.
        AutoUtils.auto(this.itemView);
    }

    public HomeItemViewHolder(View itemView, boolean createFromXml) {
        super(itemView, createFromXml);
    }

    /**
     * Two ways to build a holder: one wraps an existing item view through the two-argument
     * constructor, and the other inflates a new row from the parent's context through the full
     * constructor.
     */
    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new CommonViewHolder.HolderCreator<HomeItemViewHolder>() {

        @Override
        public HomeItemViewHolder createByViewGroupAndType(View itemView, boolean createFromXml) {
            return new HomeItemViewHolder(itemView, createFromXml);
        }

        @Override
        public HomeItemViewHolder createByViewGroupAndType(ViewGroup itemView, int viewType) {
            return new HomeItemViewHolder(itemView.getContext(), itemView);
        }
    };

    @Override
    public void bindData(RetGas selectBean, int position) {
        mStationNameTxt.setText(selectBean.getName());
        mAddressTxt.setText(selectBean.getAddress());
        // The gap value is turned into its plain string form, with no unit or formatting added
        // here.
        mDistanceTxt.setText(String.valueOf(selectBean.getGap()));
        // Category 1 hides the image and any other value shows it. Both branches set visibility
        // explicitly so a recycled row never keeps its previous station's state.
        if (selectBean.getCategory() == 1) {
            mBindImg.setVisibility(View.GONE);
        } else {
            mBindImg.setVisibility(View.VISIBLE);
        }
        // Builds three HTML spans: a black label, the refuel count in red (#D0021B), then a black
        // unit.
        String html = "<span><font color = \"#000000\">月销</font></span><" +
                "span><font color=\"#D0021B\">" + selectBean.getNum_refuel() + "</font></span><" +
                "span><font color=\"#000000\">单</font></span>";
        // Renders the HTML into mSalesTxt with images turned off and links not clickable;
        // CacheType.all caches the rendered result.
        RichText.fromHtml(html).cache(CacheType.all).clickable(false).noImage(true).into(mSalesTxt);
        // Passes taps on the sales text to the whole row, so tapping it acts like tapping
        // elsewhere on the item.
        mSalesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.performClick();
            }
        });
        // Removes chips from the previous binding; without this, a recycled row would pile up old
        // prices.
        mFlowLayout.removeAllViews();
        // An empty price list leaves the flexbox empty. getPrices() is read on every pass and must
        // not be null.
        for (int i = 0; i < selectBean.getPrices().size(); i++) {
            RetGasPrice price = selectBean.getPrices().get(i);
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.flowlayout_oiltype, root, false);
            mTypeInfoTxt = (TextView) linearLayout.findViewById(R.id.mTypeInfoTxt);
            mPlatformPriceTxt = (TextView) linearLayout.findViewById(R.id.mPlatformPriceTxt);
            mStationPriceTxt = (TextView) linearLayout.findViewById(R.id.mStationPriceTxt);

            mTypeInfoTxt.setText(price.getName());
            mStationPriceTxt.setText(price.getSite_price_str() + "/L");
            mPlatformPriceTxt.setText(price.getMarket_price_str() + "/L");

            // When the market price string is exactly "0.00", both prices are hidden and only the
            // oil name shows. The test compares text, so "0.0" would still show both prices.
            if (price.getMarket_price_str().equals("0.00")) {
                mStationPriceTxt.setVisibility(View.GONE);
                mPlatformPriceTxt.setVisibility(View.GONE);
            } else {
                mStationPriceTxt.setVisibility(View.VISIBLE);
                mPlatformPriceTxt.setVisibility(View.VISIBLE);
            }
            // setFlags replaces the paint's flags with strike-through alone.
            mPlatformPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Turns 10 design pixels into a margin scaled to the screen width, which spaces the
            // chips apart horizontally.
            params.rightMargin = AutoUtils.getPercentWidthSize(10);
            // These container settings are reapplied with the same values on every pass. A value
            // of 0 for align content and for flex direction means flex-start and row in the
            // flexbox library.
            mFlowLayout.setAlignContent(0);
            mFlowLayout.setAlignItems(AlignItems.CENTER);
            mFlowLayout.setFlexDirection(0);
            mFlowLayout.setFlexWrap(FlexWrap.WRAP);
            mFlowLayout.setJustifyContent(JustifyContent.FLEX_START);
            mFlowLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
            mFlowLayout.addView(linearLayout, params);
        }
        // Scales the chips just added, since they were inflated after the constructor's AutoUtils
        // pass.
        AutoUtils.auto(mFlowLayout);
    }
}
