/*
 * Shows the cost and delivery details of a firm's fuel order and takes payment for it. initData
 * reads a DriverConfirmPayData from the intent extra "passdata" and asks the presenter for the
 * order's details; showSureInfo fills the texts and copies the server total into that object. The
 * save button submits the pay way selected in the list. WeChat and Alipay go through
 * presenter.confirmPay, and handlePayResponse then starts the matching SDK. Bank card and company
 * balance instead open other screens through ARouter. A reported payment success, whether from the
 * Alipay result handler or the RxBus event "weixin_success", starts polling the order status; a
 * positive status cancels the polling, opens FirmOrderDeatilActivity and closes this screen.
 */
package jw.com.firm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.model.vo.RetFirmSureInfo;
import com.common.model.vo.RetOrderStatus;
import com.common.model.vo.SurePayModel;
import com.common.model.vo.UserCenterDetail;
import sjy.com.refuel.util.DeviceUtils;
import com.common.syc.sycutil.JsonUtil;
import com.common.syc.sycutil.AlipayResult;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.baseui.RxBus;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.Map;

import jw.com.firm.R;
import jw.com.firm.PayWayAdapter;
import jw.com.firm.mvp.PayContract;
import jw.com.firm.mvp.PayPresenter;

/**
 * 车企支付
 */
@Route(path = "/firm/FirmSureActivity")
public class FirmSureActivity extends BaseActivity<PayPresenter> implements NavigationListener, PayContract.PayView {
    private String statusText = "";
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mAddressDetailTxt)
    protected TextView mAddressDetailTxt;
    @BindView(R.id.mExpriceTimeTxt)
    protected TextView mExpriceTimeTxt;
    @BindView(R.id.mAddressNameTxt)
    protected TextView mAddressNameTxt;
    @BindView(2131493103)
    protected TextView mStationNameTxt;
    @BindView(2131493101)
    protected TextView mStationAddressTxt;
    @BindView(R.id.mResiduePriceTxt)
    protected TextView mResiduePriceTxt;
    @BindView(R.id.mOilPriceTxt)
    TextView mOilPriceTxt;
    @BindView(R.id.mOilTxt)
    TextView mOilTxt;
    @BindView(R.id.mResidueTxt)
    TextView mResidueTxt;
    @BindView(2131493109)
    TextView mTotalTxt;

    @BindView(R.id.mPayListView)
    protected ListView mPayListView;
    /**
     * Its selected position decides which branch submitSelectedPay takes.
     */
    PayWayAdapter payAdapter;
    /**
     * Timer from the latest startPayPolling call; cancelPayPolling stops this one.
     */
    private CountDownTimer payTimer;

    /**
     * Supplies the order number for loading, paying, polling and the detail screen. showSureInfo
     * overwrites its realAmount with the server total.
     */
    private DriverConfirmPayData confirmPayData;

    /**
     * Created in initData; sendWeChatPayRequest depends on it, so a WeChat response must not
     * arrive before initData.
     */
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only startAlipay sends what == 1, with the result map of payV2 as obj.
                case 1: {
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);

                    result.getResult();

                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Local success is not treated as final: the order is confirmed by polling
                        // the server before leaving the screen.
                        startPayPolling();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(FirmSureActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sends the order number, chosen paytype and coupon id together with the whole sendPayModel
     * and device details. The fourth-from-last device argument is getDeviceId2 concatenated with
     * getDeviceSerial. The literal 0, "", "" and "1" are passed as they stand.
     */
    private void submitPay(final UserCenterDetail.SendPayModel sendPayModel) {
        UserCenterDetail.PayModel payModel = sendPayModel.getPayModel();
        presenter.confirmPay(payModel.getConfirmPayData().getOrderNo(), payModel.getPaytype(), 0, "", "", payModel
                .getConfirmPayData().getCouponId()
                , sendPayModel, "1", DeviceUtils.getDeviceId2(this), DeviceUtils.getModel(), DeviceUtils.getDeviceId2(this) + DeviceUtils.getDeviceSerial(this), DeviceUtils.getOsVersion());
    }

    /**
     * 发送微信支付请求
     */
    private void sendWeChatPayRequest(Map<String, String> data) {
        // A null map sends nothing and shows no message.
        if (data != null) {
            PayReq request = new PayReq();
            // Reads lower-case keys without underscores, so the payload parsed in
            // handlePayResponse must use exactly these names; a missing key leaves that field
            // null.
            request.appId = data.get("appid");
            request.nonceStr = data.get("noncestr");
            request.packageValue = data.get("package");
            request.partnerId = data.get("partnerid");
            request.prepayId = data.get("prepayid");
            request.sign = data.get("sign");
            request.timeStamp = data.get("timestamp");
            wxApi.sendReq(request);
        }
    }

    /**
     * 启动支付宝支付
     */
    private void startAlipay(final String alpayStr) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // back through payResultHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FirmSureActivity.this);
                Map<String, String> result = alipay.payV2(alpayStr, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Every branch sends type 6. The paytype is 3 for WeChat, 2 for Alipay, 4 for bank card and 6
     * for company balance. Only WeChat and Alipay call confirmPay here, and only when their app is
     * installed; otherwise a toast is shown. Bank card and company balance pass the model as
     * "passdata" to SelectBankActivity or PassWordActivity.
     */
    private void submitSelectedPay() {
        UserCenterDetail.PayModel payModel = new UserCenterDetail.PayModel();
        // Casts the adapter item at the selected position, so the adapter must return PayWay
        // values.
        UserCenterDetail.PayWay  payWay = (UserCenterDetail.PayWay) payAdapter.getItem(payAdapter.getSelectedPosition());
        payModel.setConfirmPayData(confirmPayData);

        UserCenterDetail.SendPayModel sendPayModel = new UserCenterDetail.SendPayModel();
        sendPayModel.setType(6);
        switch (payWay) {
            case WEIXIN:
                if (DeviceUtils.isWechatInstalled(this)){
                    payModel.setPaytype(3);
                    sendPayModel.setPayModel(payModel);
                    submitPay(sendPayModel);
                }else{
                    ToastUtils.show(this, "检测到当前设备没有安装微信");
                }
                break;
            case AliPAY:
                if (DeviceUtils.isAlipayInstalled(this)){
                    payModel.setPaytype(2);
                    sendPayModel.setPayModel(payModel);
                    submitPay(sendPayModel);
                }else{
                    ToastUtils.show(this, "检测到当前设备没有安装支付宝");
                }

                break;
            case BANK:
                payModel.setPaytype(4);
                sendPayModel.setType(6);
                sendPayModel.setPayModel(payModel);
                ARouter.getInstance().build("/main/SelectBankActivity").withSerializable("passdata", sendPayModel).navigation();
                break;
            case COMPANYBALANCE:
                payModel.setPaytype(6);
                sendPayModel.setPayModel(payModel);
                ARouter.getInstance().build("/main/PassWordActivity").withSerializable("passdata", sendPayModel).navigation();
                break;

        }
    }

    private void startPayPolling() {
        // A 30 000 ms total with 2 000 ms ticks queries the status at the start and about every 2
        // s after, roughly fifteen times, before onFinish.
        payTimer = new CountDownTimer(30 * 1000, 2000) {
            @Override
            public void onTick(long l) {
                // Guards against polling before confirmPayData is read or without a presenter.
                if (confirmPayData != null && presenter != null) {
                    presenter.queryOrderStatus(confirmPayData.getOrderNo());
                }
            }

            @Override
            public void onFinish() {
                // Reached only if the timer was not cancelled, meaning no status response within
                // 30 s had its flag set.
                ToastUtils.show(FirmSureActivity.this, "支付失败");
            }
        };

        payTimer.start();
    }

    private void openOrderDetail() {
        // Only the order id is filled in; the detail screen receives nothing else under
        // "passdata".
        RetFirmOrderInfo info = new RetFirmOrderInfo();
        info.setOrderId(confirmPayData.getOrderNo());
        Intent intent = new Intent(FirmSureActivity.this, FirmOrderDeatilActivity.class);
        intent.putExtra("passdata", info);
        startActivity(intent);
    }

    private void cancelPayPolling() {
        // payTimer stays null until the first polling starts, and then there is nothing to cancel.
        if (payTimer != null) {
            payTimer.cancel();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_firmsure);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        ButterKnife.bind(this);



        mUINavigationBar.setListener(this);
    }

    @Override
    public void handleOrderStatus(RespBody<RetOrderStatus> data) {
        // A false flag leaves the timer running, so polling continues until success or timeout;
        // data.getData() must be non-null.
        if (data.getData().isFlag()) {
            cancelPayPolling();
            openOrderDetail();
            finish();
        }
    }

    @Override
    public void showSureInfo(RespBody<RetFirmSureInfo> body) {
        RetFirmSureInfo retOrderInfo = body.getData();
        mOilPriceTxt.setText(String.valueOf(retOrderInfo.getPrice())+"元/升");
        mOilTxt.setText("￥"+String.valueOf(retOrderInfo.getAmount()));
        mResidueTxt.setText("￥"+String.valueOf(retOrderInfo.getFee()));
        mTotalTxt.setText("￥"+String.valueOf(retOrderInfo.getTotalAmount()));
        mResiduePriceTxt.setText(String.valueOf(retOrderInfo.getUnitFee())+"元/升");
        mExpriceTimeTxt.setText(retOrderInfo.getDeliveryTime());
        mStationNameTxt.setText(retOrderInfo.getTitle());
        mStationAddressTxt.setText(retOrderInfo.getAddress());
        mAddressNameTxt.setText(retOrderInfo.getDeliveryAddress());
        mAddressDetailTxt.setText(retOrderInfo.getName()+retOrderInfo.getMobile());
        // The total payable sent to the server later comes from this response. If the save button
        // is pressed before it arrives, the value from the intent is used unchanged.
        confirmPayData.setRealAmount(retOrderInfo.getTotalAmount());
    }

    @Override
    protected void initPayList() {
        payAdapter = new PayWayAdapter(this, 2);
        mPayListView.setAdapter(payAdapter);

        mPayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The selection is stored in the adapter; notifyDataSetChanged redraws the list so
                // the new choice shows.
                payAdapter.setSelectedPosition(i);
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        // A "weixin_success" event starts the same polling as an Alipay success.
        RxBus.getInstance().subscribe("weixin_success", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startPayPolling();
            }
        });

        // The intent must carry "passdata"; without it, getOrderNo on the next line throws.
        confirmPayData = (DriverConfirmPayData) getIntent().getSerializableExtra("passdata");
        presenter.loadSureInfo(confirmPayData.getOrderNo());
    }

    @Override
    public void handlePayResponse(RespBody<SurePayModel> data, UserCenterDetail.SendPayModel requestPayModel) {
        final SurePayModel payModel = data.getData();

        if (payModel != null) {
            // For type 2, the Alipay order string is read from the "prepay_id" key of the JSON
            // payload, and nothing happens if the key is absent. For type 3, the parsed payload
            // goes straight to the WeChat request. Other types and a null model are ignored.
            switch (payModel.getType()) {
                case 2:
                    final Map<String, String> objectMap = JsonUtil.parseMap(payModel.getPayload());
                    if (objectMap.containsKey("prepay_id")) {
                        startAlipay(objectMap.get("prepay_id"));
                    }

                    break;

                case 3:
                    sendWeChatPayRequest(JsonUtil.parseMap(payModel.getPayload()));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick(2131493091)
    public void viewOnClick(View v) {
        // Only the save button triggers a payment submission.
        if (v.getId() == R.id.mSaveBtn) {
            submitSelectedPay();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before super.onDestroy keeps ticks from querying status for a
        // destroyed screen.
        cancelPayPolling();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Any new intent delivered to this screen, whatever it contains, opens the order detail
        // and closes the payment screen.
        super.onNewIntent(intent);
        openOrderDetail();
        finish();
    }
}
