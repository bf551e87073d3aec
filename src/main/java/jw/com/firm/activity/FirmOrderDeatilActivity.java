/*
 * Shows the detail of one enterprise fuel order and offers the next action on it. loadData reads a
 * RetFirmOrderInfo from the "passdata" extra and asks the presenter for the trade. The presenter
 * answers through onTradeLoaded, which fills the views and sets actionType from the delivery
 * status and the trade status. handleAction then uses actionType to cancel, open payment, confirm
 * completion or show the order QR code. Cancel and confirm results reload the trade, so the screen
 * redraws from fresh data. initView must run before setupViews, and setupViews before any trade
 * loads, because they create countDownText, the bindings and the adapter.
 */
package jw.com.firm.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.model.vo.DateUtil;
import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.model.vo.RetFirmTrade;
import com.common.model.vo.enums.TradeEnum;
import com.common.widget.BaseRecyclerAdapter;
import com.example.syc.sycutil.baseui.BaseMvpActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import jw.com.firm.R;
import jw.com.firm.mvp.FirmOrderDetailContract;
import jw.com.firm.mvp.FirmOrderDetailPresenter;
import jw.com.firm.viewhold.VerificationHolder;

/**
 * 合约企业版订单详情
 */
public class FirmOrderDeatilActivity extends BaseMvpActivity<FirmOrderDetailPresenter> implements FirmOrderDetailContract.DetailView {

    /**
     * Views bound by ButterKnife.bind in setupViews; they are null until that call has run.
     */
    @BindView(R.id.carriage)
    TextView mCarriage;
    @BindView(R.id.mBackIcon)
    ImageView mBackIcon;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.mOrderStateTV)
    TextView mOrderStateTV;

    @BindView(R.id.mROrderStateTV)
    TextView mROrderStateTV;

    @BindView(R.id.mRefundTxt)
    TextView mRefundTxt;

    @BindView(R.id.courier)
    TextView mCourier;
    @BindView(R.id.mFactPayTxt)
    TextView mFactPayTxt;
    @BindView(R.id.mPackTxt)
    TextView mPackTxt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(2131493150)
    TextView mOil;
    @BindView(2131493151)
    TextView mOils;
    @BindView(2131493152)
    TextView mOrderNo;
    @BindView(2131493153)
    TextView mOrderTime;
    @BindView(2131493165)
    TextView mRemark;
    @BindView(2131493170)
    RelativeLayout mRlDelivery;
    @BindView(2131493171)
    RelativeLayout mRlOilInfo;
    @BindView(2131493238)
    TextView mTruck;
    @BindView(2131493239)
    TextView mTvAddress;
    @BindView(2131493240)
    TextView mTvAppointedTime;
    @BindView(2131493241)
    TextView mTvAppointment;
    @BindView(2131493242)
    TextView mTvCarriage;
    @BindView(2131493243)
    TextView mTvContract;
    @BindView(2131493244)
    TextView mTvCourier;
    @BindView(2131493245)
    TextView mTvDelivery;
    @BindView(2131493248)
    TextView mTvDistance;
    @BindView(2131493251)
    TextView mTvName;
    @BindView(2131493252)
    TextView mTvOil;
    @BindView(2131493253)
    TextView mTvOilInfo;
    @BindView(2131493254)
    TextView mTvOils;
    @BindView(2131493255)
    TextView mTvOrderInfo;
    @BindView(2131493256)
    TextView mTvOrderNo;
    @BindView(2131493257)
    TextView mTvOrderTime;
    @BindView(2131493258)
    TextView mTvPhone;
    @BindView(2131493259)
    TextView mTvRemark;
    @BindView(2131493260)
    TextView mTvStatus;
    @BindView(2131493261)
    TextView mTvTotalPrice;
    @BindView(2131493262)
    TextView mTvTruck;
    @BindView(2131493263)
    TextView mTvUser;
    @BindView(2131493118)
    TextView mVerificatonTxt;
    @BindView(2131493117)
    LinearLayout mVerificationLinearLayout;
    @BindView(2131493173)
    RelativeLayout mRlUserInfo;
    @BindView(2131493172)
    RelativeLayout mRlOrderInfo;
    @BindView(2131493270)
    View mView1;
    @BindView(2131493271)
    View mView2;
    @BindView(2131493269)
    View mView;

    @BindView(2131493108)
    TextView mTotalOilTxt;
    @BindView(2131493109)
    TextView mTotalTxt;


    /**
     * Created by startCountDown and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private LinearLayoutManager layoutManager;
    /**
     * Created in setupViews and refilled by updateSummary on every load.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Read from the launching intent; supplies the order id for every reload and the reckon time
     * for the countdown.
     */
    private RetFirmOrderInfo orderInfo;
    private TextView countDownText;
    /**
     * Latest loaded trade; the click listeners, updateSummary and the QR code action all read it.
     */
    private RetFirmTrade trade;
    /**
     * Chooses what handleAction does: 0 cancel, 1 pay, 2 confirm completion, 3 show QR code.
     * onTradeLoaded sets it.
     */
    private int actionType;

    @Override
    public void onCancelResult(RespBody result) {
        //  重新获取一次数据
        presenter.getTradeDetail(orderInfo.getOrderId());
    }

    /**
     * Like onCancelResult, it ignores the response body and reloads, so onTradeLoaded redraws the
     * status and buttons.
     */
    @Override
    public void onConfirmResult(RespBody result) {
        presenter.getTradeDetail(orderInfo.getOrderId());
    }

    /**
     * Runs two switches in order, so the trade-status switch can override the button chosen by the
     * delivery-status switch. Example: delivery status 2 sets actionType 3 ("订单二维码"), but trade
     * status 1 then sets actionType 1 and relabels the button "立即支付". Trade status 2 with delivery
     * status 1 or 2 matches neither inner branch, so the first switch's choice stands.
     */
    @Override
    public void onTradeLoaded(RespBody<RetFirmTrade> result) {
        trade = result.getData();
        int ds = trade.getDelivery().getDeliveryStatus();
        // Delivery statuses 0 to 3 are handled; any other value leaves the status text and buttons
        // as they were.
        switch (ds) {
            case 0:
                mTvStatus.setText("订单待指派");
                mTvAppointment.setText("预约时间:" + trade.getDelivery().getExpectTime());
                mOrderStateTV.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvStatus.setText("订单待送达");
                mTvAppointment.setText("预约时间:" + trade.getDelivery().getExpectTime());
                break;
            case 2:
                actionType = 3;
                mTvStatus.setText("订单已送达");
                mTvAppointment.setText("送达时间:" + trade.getDelivery().getExpectTime());
                mTvAppointment.setTextColor(ContextCompat.getColor(FirmOrderDeatilActivity.this, jw.com.firm.R.color.color_3));
                mROrderStateTV.setText("订单二维码");
                mROrderStateTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mTvStatus.setText("加油已完成");
                mTvAppointment.setText("送达时间:" + trade.getDelivery().getExpectTime());
                mTvAppointment.setTextColor(ContextCompat.getColor(FirmOrderDeatilActivity.this, jw.com.firm.R.color.color_3));
                mTvAppointment.setTextColor(ContextCompat.getColor(FirmOrderDeatilActivity.this, jw.com.firm.R.color.color_3));
                break;
            default:
                break;
        }
        // Statuses 3, 5 to 8, 10 and 11 hide both buttons. Values not listed keep whatever the
        // delivery switch set.
        switch (trade.getStatus()) {
            case 1:
            case 4:
                actionType = 1;
                mROrderStateTV.setText("立即支付");
                mROrderStateTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // Delivery status below 1 allows cancelling. Status 3 offers confirmation and,
                // when a reckon time exists, starts the auto-confirm countdown.
                if (ds < 1) {
                    mOrderStateTV.setText("取消订单");
                    mROrderStateTV.setVisibility(View.INVISIBLE);
                    mOrderStateTV.setVisibility(View.VISIBLE);
                    countDownText.setVisibility(View.INVISIBLE);
                    actionType = 0;
                } else if (ds == 3) {
                    countDownText.setVisibility(View.INVISIBLE);
                    mROrderStateTV.setText("确认完成");
                    mROrderStateTV.setVisibility(View.VISIBLE);
                    mOrderStateTV.setVisibility(View.INVISIBLE);
                    if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getReckonTime())) {
                        countDownText.setVisibility(View.VISIBLE);
                        startCountDown(orderInfo.getReckonTime());
                    }
                    // Set after startCountDown, which only builds a timer that fires later, so
                    // onFinish sees actionType 2 unless a later load changes it.
                    actionType = 2;
                }
                break;
            case 3://已取消
                // Hiding the delivery block here makes the check below skip the courier fields for
                // cancelled trades.
                mRlDelivery.setVisibility(View.GONE);
                mTvStatus.setText("订单已取消");
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 5://已完成
                mTvStatus.setText("订单已完成");
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 6:
                mTvStatus.setText("订单已关闭");
                mROrderStateTV.setText(TradeEnum.CLOSED.getName());
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 7://已退款
                mTvStatus.setText("订单已退款");
                mROrderStateTV.setText(TradeEnum.REFUND.getName());
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 8://支付已过期
                mTvStatus.setText("支付已过期");
                mROrderStateTV.setText(TradeEnum.REFUND.getName());
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
            case 10:
            case 11:
                mTvStatus.setText("退款处理中");
                mROrderStateTV.setText(TradeEnum.REFUNDING.getName());
                mROrderStateTV.setVisibility(View.INVISIBLE);
                mOrderStateTV.setVisibility(View.INVISIBLE);
                break;
        }

        // Courier, time, distance and plate are filled only while the delivery block is visible.
        if (mRlDelivery.getVisibility() == View.VISIBLE) {
            mTvCourier.setText(trade.getDelivery().getDeliveryName());
            mTvAppointedTime.setText(trade.getDelivery().getDeliveryTime());
            mTvDistance.setText(trade.getDelivery().getDistance());
            mTvTruck.setText(trade.getDelivery().getDeliveryCarNumber());
        }

        // Gas category codes 0 to 3 map to diesel and the 92#, 95# and 98# grades; other codes
        // leave the label unchanged.
        switch (trade.getGasInfo().getGasCategory()) {
            case 0:
                mTvOils.setText("柴油");
                break;
            case 1:
                mTvOils.setText("92#");
                break;
            case 2:
                mTvOils.setText("95#");
                break;
            case 3:
                mTvOils.setText("98#");
                break;
        }

        mTvCarriage.setText("￥" + String.valueOf(trade.getDeliveryAmount()));

        // Order type 1 shows the volume value with a litre suffix; any other type shows the same
        // value with a ¥ prefix.
        if (trade.getOrderType() == 1) {
            mTvOil.setText(String.valueOf(trade.getGasInfo().getVolume() + "升"));
        } else {
            mTvOil.setText("￥" + String.valueOf(trade.getGasInfo().getVolume()));
        }
        mTvOrderNo.setText(trade.getOrderId());
        mTvOrderTime.setText(trade.getCreateTime());
        mTvRemark.setText(trade.getRemark());

        mTvUser.setText(trade.getDelivery().getName());
        mTvPhone.setText(trade.getDelivery().getMobile());
        mTvName.setText(trade.getCompanyName());
        mTvAddress.setText(trade.getDelivery().getAddress());
        mTvTotalPrice.setText("￥" + String.valueOf(trade.getRealAmount()));

        // Both buttons are rebound on every load. They read actionType at click time, so they
        // follow the latest load. Which button the user can press is decided by the visibility set
        // above.
        mROrderStateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(trade.getOrderId());
            }
        });

        mOrderStateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(trade.getOrderId());
            }
        });
        // Must run after trade is assigned, since updateSummary reads it.
        updateSummary();
    }

    /**
     * Copies the trade's details into a new list and stamps each with the trade's order type
     * before handing them to the adapter. Null details give an empty list, which clears the
     * previous rows. The totals line shows money for order type 0 and litres otherwise.
     */
    private void updateSummary() {
        List<RetFirmTrade.Detail> details = new ArrayList<>();
        if (trade.getDetails() != null) {
            for (RetFirmTrade.Detail d : trade.getDetails()) {
                d.setOrdertype(trade.getOrderType());
                details.add(d);
            }
        }
        adapter.setData(details);
        adapter.notifyDataSetChanged();
        if (trade.getOrderType() == 0) {
            mTotalOilTxt.setText("已加金额：￥" + trade.getGasInfo().getAmount());
        } else {
            mTotalOilTxt.setText("已加油量：" + trade.getGasInfo().getAmount() + "L");
        }

        mTotalTxt.setText("预计付款：￥" + trade.getAmount());
        mRefundTxt.setText("已退款：￥" + trade.getRefund());
        mFactPayTxt.setText("实际付款：￥" + trade.getRealAmount());

    }

    /**
     * Counts down from now to orderInfo's reckon time, parsed as "yyyy-MM-dd HH:mm:ss", ticking
     * once per second. A reckon time already past gives a non-positive duration, for which
     * CountDownTimer calls onFinish at once.
     */
    private void startCountDown(String str) {
        long targetTime = DateUtil.stringToDate(orderInfo.getReckonTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        long currentTime = System.currentTimeMillis();
        countDownTimer = new CountDownTimer(targetTime - currentTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Removes whole days before taking hours, so the hours shown range from 0 to 23.
                // Example: 3,725,000 ms gives 1 h, then 125,000 ms gives 2 min, then 5,000 ms
                // gives 5 s, displayed "1:02:05".
                long leftTime = millisUntilFinished;
                long days = leftTime / (1000 * 60 * 60 * 24);
                leftTime = leftTime - days * (1000 * 60 * 60 * 24);
                long hours = leftTime / (1000 * 60 * 60);
                leftTime = leftTime - hours * (1000 * 60 * 60);
                long min = leftTime / (1000 * 60);
                leftTime = leftTime - min * (1000 * 60);
                long s = leftTime / 1000;
                countDownText.setText(hours + ":" + (min < 10 ? ("0" + min) : min) + ":" + (s < 10 ? "0" + s : s));
            }

            // When the timer expires, it runs the current action on the order, which is
            // confirmation when started from the status-3 branch.
            @Override
            public void onFinish() {
                handleAction(orderInfo.getOrderId());
            }
        };
        countDownTimer.start();
    }

    /**
     * Acts on the order number passed in, using the actionType chosen by the latest load.
     */
    private void handleAction(String orderNo) {
        switch (actionType) {
            case 0:
                presenter.cancelOrder(orderNo);
                break;
            case 1:
                // Payment happens on FirmSureActivity, which receives only the order number
                // wrapped in DriverConfirmPayData under "passdata".
                DriverConfirmPayData payData = new DriverConfirmPayData();
                payData.setOrderNo(orderNo);
                Intent intent = new Intent(this, FirmSureActivity.class);
                intent.putExtra("passdata", payData);
                startActivity(intent);
                break;
            case 2://平台确认完毕
                presenter.confirmComplete(orderNo);
                break;
            case 3:
                // Passes the whole trade to the routed QR code screen; does nothing before a trade
                // has loaded.
                if (trade != null) {
                    ARouter.getInstance().build("/main/FirmCodeActivity")
                            .withSerializable("passdata", trade)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initView() {
        setContentView(jw.com.firm.R.layout.activity_order_list_detail);
        // Looked up directly rather than through ButterKnife, so it exists before setupViews and
        // onTradeLoaded use it.
        countDownText = (TextView) findViewById(jw.com.firm.R.id.mCountDownTv);
    }

    @Override
    protected void setupViews() {
        // ButterKnife.bind must come before any use of the bound fields, starting with mBackIcon
        // just below.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before the first trade arrives, because updateSummary writes into
        // it.
        adapter = new BaseRecyclerAdapter(VerificationHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Starts collapsed: only the expand text is shown until viewOnClick swaps them.
        mPackTxt.setVisibility(View.GONE);
        countDownText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        // The trade id comes from this extra, so opening the screen without it fails here.
        orderInfo = (RetFirmOrderInfo) this.getIntent().getSerializableExtra("passdata");
        presenter.getTradeDetail(orderInfo.getOrderId());
    }

    /**
     * Takes a View so it can serve as a click handler; it closes the screen like the back icon.
     */
    public void pop(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling handleAction after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Expands or collapses the verification list. The two texts swap visibility, so only one of
     * them is shown at a time.
     */
    @OnClick({jw.com.firm.R.id.mVerificatonTxt, jw.com.firm.R.id.mPackTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case jw.com.firm.R.id.mVerificatonTxt:
                mVerificationLinearLayout.setVisibility(View.VISIBLE);
                mVerificatonTxt.setVisibility(View.GONE);
                mPackTxt.setVisibility(View.VISIBLE);
                break;
            case jw.com.firm.R.id.mPackTxt:
                mVerificationLinearLayout.setVisibility(View.GONE);
                mVerificatonTxt.setVisibility(View.VISIBLE);
                mPackTxt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
