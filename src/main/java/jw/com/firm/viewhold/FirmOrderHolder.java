/*
 * Shows one fuel order as a list row: station name, creation time, fuel grade, ordered and
 * remaining quantity, amount paid, and a status area whose buttons and icon depend on the order
 * and delivery status codes. bindData fills the views and, for some statuses, sets the type code
 * that every click listener forwards with the position to the RecycleViewInterface passed to
 * bindRecycleView. For orders awaiting confirmation that have an estimated time, a CountDownTimer
 * shows the remaining time and, when it ends, fires the same click path. The timer is cancelled on
 * rebind and on detach, and rebuilt from the saved order when the view is attached again.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.DateUtil;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.model.vo.enums.TradeEnum;
import com.common.widget.BaseViewHolder;
import com.common.widget.RecycleViewHolder;
import com.common.widget.RecycleViewInterface;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

public class FirmOrderHolder extends RecycleViewHolder<RetFirmOrderInfo> {
    /**
     * Factory used by the list adapter; the ViewGroup variant inflates recyclerview_firm_item and
     * binds the views, while the View variant wraps an existing view through the other
     * constructor.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<FirmOrderHolder>() {
        @Override
        public FirmOrderHolder createByViewGroupAndType(View itemView, boolean isItem) {
            return new FirmOrderHolder(itemView, isItem);
        }

        @Override
        public FirmOrderHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new FirmOrderHolder(parent.getContext(), parent);
        }
    };
    @BindView(R.id.mOrderStateTV)
    protected TextView mOrderStateTV;
    @BindView(R.id.mCreateTimeTV)
    protected TextView mCreateTimeTV;
    @BindView(R.id.mOilTV)
    protected TextView mOilTV;
    @BindView(R.id.mOilAmount)
    protected TextView mOilAmount;//金额或容量
    @BindView(R.id.mROrderStateTV)
    protected TextView mROrderStateTV;
    @BindView(R.id.mResidueTxt)
    protected TextView mResidueTxt;
    @BindView(R.id.mDeliverlayStateTxt)
    protected TextView mDeliverlayStateTxt;
    @BindView(R.id.mActualPayTxt)
    protected TextView mActualPayTxt;
    @BindView(R.id.mTitleTxt)
    protected TextView mTitleTxt;
    @BindView(R.id.mStateImg)
    protected ImageView mStateImg;
    protected TextView mCountDown;
    /*
    * 1 立即支付
    * 0 取消订单
    * 2 确认完成
    * */
    private int type;
    private ConfirmInterface confirmInterface;
    private Context context;

    /**
     * Non-null only while a countdown is running for the bound order; bindData and detachment
     * cancel it and set it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Order whose countdown should run; kept so the attach listener can start a new timer after
     * the view returns to the window.
     */
    private RetFirmOrderInfo countDownInfo;

    /**
     * This constructor does no view lookup of its own; this class binds its views only in the
     * (Context, ViewGroup) constructor.
     */
    public FirmOrderHolder(View itemView, boolean isItem) {
        super(itemView, isItem);

    }

    public FirmOrderHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_firm_item);
        this.context = context;
        AutoUtils.auto(itemView);
        mCountDown = (TextView) itemView.findViewById(R.id.mCountDown);
        ButterKnife.bind(this, itemView);
        // Detaching cancels the countdown, so a row scrolled off screen stops updating.
        // Reattaching recomputes the remaining time from the current clock, so the display is
        // correct again after the gap.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only when this order wants a countdown and none is running, so two
                // timers never write to the same view.
                if (countDownTimer == null && countDownInfo != null) {
                    initCountDown(countDownInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }
    /**
     * Parses reckonTime as yyyy-MM-dd HH:mm:ss and counts down to it in one-second ticks. If that
     * moment has already passed, it returns without showing the view or creating a timer, so
     * countDownTimer stays null.
     */
    private void initCountDown(RetFirmOrderInfo retFirmOrderInfo){
        long futurelong = DateUtil.stringToDate(retFirmOrderInfo.getReckonTime(),"yyyy-MM-dd HH:mm:ss").getTime();
        long systemlong = System.currentTimeMillis();
        if(futurelong < systemlong){
            return;
        }
        mCountDown.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(futurelong - systemlong,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The modulo drops whole days, so only the hours, minutes and seconds of the
                // remainder are shown. Example: 3,725,000 ms is 1 hour, 2 minutes and 5 seconds,
                // shown as 1:02:05; 90,000,000 ms (25 hours) shows 1:00:00. Hours are not
                // zero-padded.
                long ms= millisUntilFinished % (24 * 60 * 60 * 1000);
                long mms= ms / (60 * 60 * 1000);
                ms=ms-mms*60*60*1000;
                long mm= ms /(60*1000);
                long s= (ms-mm*60*1000)/1000;
                mCountDown.setText(mms+":"+((mm<10)?("0"+mm):mm)+":"+((s<10)?("0"+s):s));
            }

            @Override
            public void onFinish() {
                // Simulates a tap on the countdown view, so the listener from bindRecycleView
                // reports the current type and position once time runs out.
                mCountDown.callOnClick();
            }
        };
        countDownTimer.start();
    }


    /**
     * Resets all per-item state before filling, because the holder is reused for other orders. The
     * saved order and the countdown view are cleared and the three state views hidden, so the
     * status switch shows only what applies to this order.
     */
    @Override
    public void bindData(RetFirmOrderInfo retFirmOrderInfo, int position) {
        // a recycled holder must not keep the previous item's timer running
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownInfo = null;
        mCountDown.setVisibility(View.INVISIBLE);
        mTitleTxt.setText(retFirmOrderInfo.getGasName());
        mCreateTimeTV.setText(retFirmOrderInfo.getCreateTime());
        mOilTV.setText(retFirmOrderInfo.getGasCategory());
        // Order type 1 is measured in litres (升) for both the ordered and the remaining amount;
        // any other type is shown as money with a ￥ prefix, e.g. an amount of 200 shows ￥200.
        if (retFirmOrderInfo.getOrderType() == 1) {
            mOilAmount.setText(String.format("%s升", retFirmOrderInfo.getVolume()));
            mResidueTxt.setText(String.valueOf(retFirmOrderInfo.getSurplusVolume()) + "升");
        } else {
            mOilAmount.setText("￥" + String.format("%s", retFirmOrderInfo.getAmount()));
            mResidueTxt.setText("￥" + String.valueOf(retFirmOrderInfo.getSurplusAmout()));
        }

        mActualPayTxt.setText("￥" + String.valueOf(retFirmOrderInfo.getTotalAmount()));
        mROrderStateTV.setVisibility(View.INVISIBLE);
        mOrderStateTV.setVisibility(View.INVISIBLE);
        mDeliverlayStateTxt.setVisibility(View.INVISIBLE);
        // Status codes 1 and 4 offer payment (type 1), and 2 depends on the delivery status. Codes
        // 3, 5 to 8, 10 and 11 show a state icon; for these the label text is set while
        // mROrderStateTV stays invisible from the reset above.
        switch (retFirmOrderInfo.getStatus()) {
            case 1:
            case 4:
                mROrderStateTV.setText("立即支付");
                mROrderStateTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                mStateImg.setVisibility(View.INVISIBLE);
                type = 1;
                break;
            case 2:
                mDeliverlayStateTxt.setVisibility(View.VISIBLE);
                mStateImg.setVisibility(View.INVISIBLE);
                // A delivery status below 1 allows cancelling (type 0), and 3 asks the user to
                // confirm completion (type 2). Codes 1 and 2 fall to the else branch and show no
                // button.
                if (retFirmOrderInfo.getDeliveryStatus() < 1) {
                    mOrderStateTV.setText("取消订单");
                    mROrderStateTV.setVisibility(View.INVISIBLE);
                    mOrderStateTV.setVisibility(View.VISIBLE);
                    type = 0;
                } else if (retFirmOrderInfo.getDeliveryStatus() == 3) {
                    mROrderStateTV.setText("确认完成");
                    mROrderStateTV.setVisibility(View.VISIBLE);
                    mOrderStateTV.setVisibility(View.INVISIBLE);
                    mStateImg.setVisibility(View.INVISIBLE);
                    type = 2;
                    // The countdown starts only when the estimated time is non-empty; the order is
                    // saved first so that a later reattach can restart it.
                    if(retFirmOrderInfo.getReckonTime() != null && !"".equals(retFirmOrderInfo.getReckonTime())){
                        countDownInfo = retFirmOrderInfo;
                        initCountDown(retFirmOrderInfo);
                    }
                }else{
                    mROrderStateTV.setVisibility(View.INVISIBLE);
                    mOrderStateTV.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                mROrderStateTV.setText(TradeEnum.CACEL.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mStateImg.setImageResource(R.mipmap.icon_list_cancel);
                break;
            case 5:
                mROrderStateTV.setText("订单完成");
                mStateImg.setImageResource(R.mipmap.icon_list_complete);
                mStateImg.setVisibility(View.VISIBLE);
                break;
            case 6:
                mROrderStateTV.setText(TradeEnum.CLOSED.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mStateImg.setImageResource(R.mipmap.icon_list_fail);
                break;
            case 7:
                mROrderStateTV.setText(TradeEnum.REFUND.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mStateImg.setImageResource(R.mipmap.icon_list_refund);
                break;
            case 8:
                mROrderStateTV.setText(TradeEnum.PASTDUE.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mStateImg.setImageResource(R.mipmap.icon_list_close);
                break;
            case 10:
            case 11:
                mROrderStateTV.setText(TradeEnum.REFUNDING.getName());
                mStateImg.setVisibility(View.VISIBLE);
                mStateImg.setImageResource(R.mipmap.icon_refunding);
                break;
        }

        // Sets the delivery label for codes 0 to 3; only the status 2 branch makes it visible, so
        // for other statuses this text stays hidden.
        switch (retFirmOrderInfo.getDeliveryStatus()) {
            case 0:
                mDeliverlayStateTxt.setText("待配送");
                break;
            case 1:
                mDeliverlayStateTxt.setText("配送中");
                break;
            case 2:
                mDeliverlayStateTxt.setText("已送达");
                break;
            case 3:
                mDeliverlayStateTxt.setText("待确认");
                break;
        }
    }

    /**
     * Both state buttons and the countdown view report through the same callback with the type
     * code, so the receiver tells pay, cancel and confirm apart by that code, not by which view
     * was tapped. position is the value captured when this method ran.
     */
    @Override
    public void bindRecycleView(final RecycleViewInterface recycleViewInterface, final int position) {
        mOrderStateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemClick(type, position);
            }
        });
        mROrderStateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemClick(type, position);
            }
        });
        mCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewInterface.onItemClick(type, position);
            }
        });



    }

    public void setConfirm(ConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    public interface ConfirmInterface {
        void confirm(String orderID);
    }

}
