/*
 * Shows one category-1 order row. It fills text views with the plate number, station name,
 * creation time, oil name, company and volume, then picks the state label, state icon and pay-way
 * icon from the numeric status and pay type. ButterKnife binds the fields in the inflating
 * constructor, the adapter calls bindData for each position, and bindRecycleView then hooks both
 * state labels to the shared action listener.
 */
package sjy.com.refuel.order.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.enums.TradeEnum;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;

public class RorderItemViewHolder extends CommonViewHolder<RetTrade>{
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
    @BindView(R.id.mCompanyTxt)
    protected TextView   mCompanyTxt;
    @BindView(R.id.mTitleTxt)
    protected TextView   mTitleTxt;
    @BindView(R.id.mCarNameTxt)
    protected TextView   mCarNameTxt;
    @BindView(R.id.mStateImg)
    protected ImageView mStateImg;
    @BindView(R.id.mOperaterLin)
    protected RelativeLayout mOperaterLin;

    /**
     * Factory for the CommonViewHolder creator interface. One method wraps an existing view, and
     * the other inflates a new row under the parent.
     */
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<RorderItemViewHolder>(){

        @Override
        public RorderItemViewHolder createByViewGroupAndType(View view, boolean isItem) {
            return new RorderItemViewHolder(view,isItem);
        }

        @Override
        public RorderItemViewHolder createByViewGroupAndType(ViewGroup parent, int type) {
            return new RorderItemViewHolder(parent.getContext(),parent);
        }
    };

    public RorderItemViewHolder(Context context, ViewGroup parent) {
        // The superclass inflates recyclerview_order_item into itemView, so binding and AutoUtils
        // sizing can only run after this call.
        super(context, parent, R.layout.recyclerview_order_item);
        ButterKnife.bind(this, this.itemView);
        AutoUtils.auto(this.itemView);

    }

    /**
     * Only hands the view to the superclass. It skips the ButterKnife.bind and AutoUtils steps
     * that the other constructor runs.
     */
    public RorderItemViewHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }


    @Override
    public void bindData(final RetTrade retTrade, final int pos) {
        mCarNameTxt.setText(retTrade.getCar_number());
        mTitleTxt.setText(retTrade.getGas_name());
        mCreateTimeTV.setText(retTrade.getCreated_str());
        // Price data is optional. When it is null, the oil label keeps whatever text it already
        // held.
        if(retTrade.getPrice_data()!=null){
            mOilTV.setText(retTrade.getPrice_data().getName());
        }
        mCompanyTxt.setText(retTrade.getCompany_name());
        mCompanyTxt.setVisibility(View.VISIBLE);
        // The volume goes through %s unchanged. For example, a volume of 30.5 shows as 30.5L with
        // no rounding.
        mOilAmount.setText(String.format("%sL",retTrade.getVolume()));
        // Status 2 shows the completed icon and hides the action bar. Statuses 1 and 4 show the
        // pay label and the action bar. Status 0 shows the cancel label and the bar instead.
        // Statuses 3, 7 and 6 show a TradeEnum name with its icon and hide the bar. Any other
        // status leaves every view as it was.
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
     * Both labels report action code 0 with the bound position. The adapter passes its listener
     * field here, and that listener must be set before a label is tapped because the clicks call
     * it without a null check.
     */
    public void bindRecycleView( final ItemActionListener recycleViewInterface, final int pos) {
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
