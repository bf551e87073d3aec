/*
 * Shows one order row for any category other than 1. It fills in the money total with a line
 * through it, the charged price total, the saving between the two, station name, time, oil name
 * and volume, then picks the state and pay-way views from numeric codes. ButterKnife binds the
 * fields in the inflating constructor, the adapter calls bindData per position, and
 * bindRecycleView then hooks both state labels to the shared action listener.
 */
package sjy.com.refuel.order.viewhold;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.enums.TradeEnum;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;

public class WorderItemViewHolder extends CommonViewHolder<RetTrade> {
    @BindView(R.id.mPayWayImg)
    protected ImageView mPayWayImg;
    @BindView(R.id.mCreateTimeTV)
    protected TextView   mCreateTimeTV;
    @BindView(R.id.mOilTV)
    protected TextView   mOilTV;
    @BindView(R.id.mOilAmount)
    protected TextView mOilAmount;
    @BindView(R.id.mOrderStateTV)
    protected TextView   mOrderStateTV;
    @BindView(R.id.mROrderStateTV)
    protected TextView mROrderStateTV;
    @BindView(R.id.mFavorableTxt)
    protected TextView   mFavorableTxt;
    @BindView(R.id.mTitleTxt)
    protected TextView   mTitleTxt;
    @BindView(R.id.mActualPayTxt)
    protected TextView   mActualPayTxt;
    @BindView(R.id.mPriceTxt)
    protected TextView   mPriceTxt;
    @BindView(R.id.mPrivilegeTxt)
    protected TextView   mPrivilegeTxt;
    @BindView(R.id.mStateImg)
    protected ImageView mStateImg;
    @BindView(R.id.mOperaterLin)
    protected RelativeLayout mOperaterLin;

    /**
     * Factory for the CommonViewHolder creator interface. It either wraps an existing view or
     * inflates a new recyclerview_worder_item row under the parent.
     */
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<WorderItemViewHolder>(){

        @Override
        public WorderItemViewHolder createByViewGroupAndType(View view, boolean isItem) {
            return new WorderItemViewHolder(view,isItem);
        }

        @Override
        public WorderItemViewHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new WorderItemViewHolder(parent.getContext(),parent);
        }
    };

    public WorderItemViewHolder(Context context, ViewGroup parent) {
        // itemView exists only after the superclass inflates the layout, so binding and AutoUtils
        // sizing must follow this call.
        super(context, parent, R.layout.recyclerview_worder_item);
        ButterKnife.bind(this, this.itemView);
        AutoUtils.auto(this.itemView);

    }

    /**
     * Passes the view straight to the superclass and skips the binding and sizing steps that the
     * other constructor runs.
     */
    public WorderItemViewHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }


    @Override
    public void bindData(RetTrade retTrade, int pos) {
        mPriceTxt.setText(retTrade.getTotal_money_str());
        mPrivilegeTxt.setText(retTrade.getTotal_price_str());
        // The strike-through marks the money total as the undiscounted figure that the saving
        // below is measured from.
        mPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mActualPayTxt.setText(retTrade.getTotal_price_str());
        // The saving is the money total minus the price total, computed as floats. For example,
        // 300.00 and 285.50 give 14.5 before NumberUtil.decimalFormat formats it. Both strings
        // must parse as numbers, since Float.parseFloat throws on null or non-numeric text. A
        // price total above the money total gives a negative saving.
        mFavorableTxt.setText("（已省¥"+NumberUtil.decimalFormat.format(Float.parseFloat(retTrade.getTotal_money_str())-Float.parseFloat(retTrade.getTotal_price_str()))+")");
        mTitleTxt.setText(retTrade.getGas_name());
        mCreateTimeTV.setText(retTrade.getCreated_str());
        // Without price data, the oil label keeps its earlier text.
        if(retTrade.getPrice_data()!=null){
            mOilTV.setText(retTrade.getPrice_data().getName());
        }
        mOilAmount.setText(String.format("%sL",retTrade.getVolume()));

        // The same status mapping as the category-1 row applies here. Status 2 means completed
        // with no action bar. Statuses 1 and 4 show the pay label. Status 0 shows the cancel
        // label. Statuses 3, 7 and 6 get a TradeEnum name and icon. Unlisted codes leave every
        // view untouched.
        switch (retTrade.getStatus()){
            case 2:
                mROrderStateTV.setText("交易完成");
                mOperaterLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_complete);
                mStateImg.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                mROrderStateTV.setText("立即支付");
                mROrderStateTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                mOperaterLin.setVisibility(View.VISIBLE);
                mStateImg.setVisibility(View.INVISIBLE);
                break;
            case 0:
                mOrderStateTV.setText("取消订单");
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.VISIBLE);
                mOperaterLin.setVisibility(View.VISIBLE);
                mStateImg.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mROrderStateTV.setText(TradeEnum.CACEL.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mOperaterLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_cancel);
                break;
            case 7:
                mROrderStateTV.setText(TradeEnum.REFUND.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mOperaterLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_refund);
                break;
            case 6:
                mROrderStateTV.setText(TradeEnum.CLOSED.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mOperaterLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_close);
                break;
            default:
                break;
        }
        //支付方式,0:没有,1:余额支付,2:支付宝,3:微信,4:银联
        switch (retTrade.getPay_type()){
            case 0:
                mPayWayImg.setVisibility(View.GONE);
                break;
            case 1:
                mPayWayImg.setVisibility(View.VISIBLE);
                mPayWayImg.setImageResource(R.mipmap.icon_2binding);
                break;
            case 2:
                mPayWayImg.setVisibility(View.VISIBLE);
                mPayWayImg.setImageResource(R.mipmap.icon_zhifubao);
                break;
            case 3:
                mPayWayImg.setVisibility(View.VISIBLE);
                mPayWayImg.setImageResource(R.mipmap.icon_weixin);
                break;
            case 4:
                mPayWayImg.setVisibility(View.VISIBLE);
                mPayWayImg.setImageResource(R.mipmap.icon_bank);
                break;


        }
    }

    /**
     * Both labels send action code 0 with the bound position. The listener must be set on the
     * adapter before a tap, because the click calls it with no null check.
     */
    public void bindRecycleView(final ItemActionListener recycleViewInterface, final int pos) {
    mOrderStateTV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         recycleViewInterface.onItemAction(0,pos);

        }
    });
        mROrderStateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemAction(0,pos);

            }
        });
    }
}
