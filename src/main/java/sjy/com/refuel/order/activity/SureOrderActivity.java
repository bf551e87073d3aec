/*
 * Shows a fuel order's confirmation screen and drives its payment. loadData takes the order from
 * the launching intent and asks the presenter to reload it; showTrade stores the reply, rebuilds
 * the rows and requests station data, whose address showGas fills in. On commit, category 1 orders
 * are confirmed in a dialog and submitted directly, and other orders go to PayActivity, whose
 * Alipay or WeChat payload comes back through onNewIntent. After a client-side payment success, a
 * countdown timer keeps reloading the order until showTrade sees the paid status and opens the
 * order detail screen, which finishes this activity.
 */
package sjy.com.refuel.order.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.common.syc.sycutil.JsonUtil;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.baseui.RxManager;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ColorType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.OnRowClickListener;
import com.example.syc.sycutil.group.RowSection;
import com.example.syc.sycutil.group.TextItem;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.PayActivity;
import com.common.syc.sycutil.AlipayResult;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.model.vo.enums.TradeEnum;
import sjy.com.refuel.order.mvp.PayContract;
import sjy.com.refuel.order.mvp.PayPresenter;
import sjy.com.refuel.own.coupon.CouponActivity;
import sjy.com.refuel.util.DeviceUtils;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class SureOrderActivity extends BaseActivity<PayPresenter> implements OnRowClickListener,PayContract.PayView,NavigationBarListener{
    @BindView(R.id.mSettingContainView)
    protected ContainerView mSettingContainView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mStationAddressTxt)
    protected TextView mStationAddressTxt;
    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R.id.mTotalTxt)
    protected TextView mTotalTxt;

    /**
     * Reused on every refresh; refreshOrderView clears it before adding the new sections.
     */
    private ArrayList<RowSection> sections = new ArrayList<>();
    /**
     * Null until loadData runs, then replaced by each showTrade reply; most handlers dereference
     * it without a check.
     */
    private RetTrade trade;
    /**
     * Holds the most recent polling timer so stopPolling and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created in initData and used by startWeChatPay to send the payment request.
     */
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the result map that payV2 returned in payByAlipay.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This is only the client-side outcome; the order counts as paid once
                        // polling makes showTrade see the paid status.
                        startPolling();
                    } else {
                        Toast.makeText(SureOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*
   * 微信支付
   * */
    private void startWeChatPay(Map<String,String> weChat) {
        // A null map does nothing; each lower-case payload key is copied into the matching PayReq
        // field.
        if (weChat != null) {
            PayReq request = new PayReq();
            request.appId = weChat.get("appid");
            request.nonceStr= weChat.get("noncestr");
            request.packageValue = weChat.get("package");
            request.partnerId = weChat.get("partnerid");
            request.prepayId= weChat.get("prepayid");
            request.sign= weChat.get("sign");
            request.timeStamp= weChat.get("timestamp");
            // The outcome is not returned here; it arrives as the "weixin_success" event
            // subscribed in initData.
            wxApi.sendReq(request);
        }
    }

    private void setBackgroundAlpha(int gasId) {
        // Sends the station id with zero coordinates; the presenter's reply arrives in showGas.
        presenter.loadGas(0.0f, 0.0f, gasId);
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay(final String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // back as what=1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 调用支付接口，获取支付结果
                Map<String, String> result = new PayTask(SureOrderActivity.this).payV2(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Rebuilds every row from the current trade, so it can be called after each reload without
     * stacking duplicate sections.
     */
    private void refreshOrderView() {
        mStationNameTxt.setText(trade.getGas_name());
        mSettingContainView.setMargin(0);
        mSettingContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
        sections.clear();
        ArrayList items = new ArrayList<>();
        ArrayList items1 = new ArrayList<>();
        ArrayList items2 = new ArrayList<>();
        // Category 1 orders show only vehicle, fuel, volume, time and order id, with no price rows
        // and an empty third section.
        if (trade.getCategory()==1) {
            items.add(new TextItem(0, "车辆信息", trade.getCar_number(), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(1, "油品", trade.getPrice_data().getName(), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(2, "加油总量", String.valueOf(trade.getVolume()+ "L"), ClickType.NONE, ColorType.GRAY));
            items1.add(new TextItem(9, "订单时间", String.valueOf(trade.getCreated_str()), ClickType.NONE, ColorType.GRAY));
            items1.add(new TextItem(10, "订单编号", String.valueOf(trade.getOrder_id()), ClickType.NONE, ColorType.GRAY));
            sections.add(new RowSection(items));
            sections.add(new RowSection(items1));
            sections.add(new RowSection(items2));
        }else {
            items.add(new TextItem(9, "订单时间", String.valueOf(trade.getCreated_str()), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(10, "订单编号", String.valueOf(trade.getOrder_id()), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(0, "车辆信息", trade.getCar_number(), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(1, "油品", trade.getPrice_data().getName(), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(2, "加油总量", String.valueOf(trade.getVolume()+ "L"), ClickType.NONE, ColorType.GRAY));
            items.add(new TextItem(3, "油站油价", trade.getPrice_data().getMarket_price_str() + "/L", ClickType.NONE, ColorType.GRAY));
            // With a non-zero company id, a price_str of "0.00" counts as no agreed price: the
            // platform price and a selectable coupon row are shown. Otherwise the agreed price is
            // shown and coupons are marked unavailable.
            if (trade.getCompany_id() != 0) {
                if (trade.getPrice_data().getPrice_str().equals("0.00")) {
                    items.add(new TextItem(4, "平台油价", trade.getPrice_data().getSite_price_str() + "/L", ClickType.NONE, ColorType.GRAY));
                    // ClickType.RIGHT makes row 5 tappable, which onRowClick turns into the coupon
                    // picker; the value is blank while no coupon is chosen.
                    items1.add(new TextItem(5, "优惠券", trade.getCoupon_id() != 0 ? "-" + trade.getCoupon_money_str() : "", ClickType.RIGHT, ColorType.RED));
                    items2.add(new TextItem(6, "油站总价", "¥" + trade.getTotal_money_str(), ClickType.NONE, ColorType.RED));
                    items2.add(new TextItem(7, "平台优惠", "¥-" + trade.getSave_money_str(), ClickType.NONE, ColorType.RED));
                    items2.add(new TextItem(8, "优惠券", "¥-" + trade.getCoupon_money_str(), ClickType.NONE, ColorType.RED));
                } else {
                    items.add(new TextItem(4, "协议油价", trade.getPrice_data().getPrice_str() + "/L", ClickType.NONE, ColorType.GRAY));
                    // Here row 5 uses ClickType.NONE, so coupons cannot be picked for orders with
                    // an agreed price.
                    items1.add(new TextItem(5, "优惠券", "不可用", ClickType.NONE, ColorType.RED));
                    items2.add(new TextItem(6, "油站总价", "¥" + trade.getTotal_money_str(), ClickType.NONE, ColorType.RED));
                    items2.add(new TextItem(7, "平台优惠", "¥-" + trade.getSave_money_str(), ClickType.NONE, ColorType.RED));
                    items2.add(new TextItem(8, "优惠券", "无", ClickType.NONE, ColorType.RED));
                }
            } else {
                items.add(new TextItem(4, "平台油价", trade.getPrice_data().getSite_price_str() + "/L", ClickType.NONE, ColorType.GRAY));
                items1.add(new TextItem(5, "优惠券", trade.getCoupon_id() != 0 ? "-" + trade.getCoupon_money_str() : "", ClickType.RIGHT, ColorType.RED));
                items2.add(new TextItem(6, "油站总价", "¥" + trade.getTotal_money_str(), ClickType.NONE, ColorType.RED));
                items2.add(new TextItem(7, "平台优惠", "¥-" + trade.getSave_money_str(), ClickType.NONE, ColorType.RED));
                items2.add(new TextItem(8, "优惠券", "¥-" + trade.getCoupon_money_str(), ClickType.NONE, ColorType.RED));
            }
            sections.add(new RowSection(items));
            sections.add(new RowSection(items1));
            sections.add(new RowSection(items2));
        }
        // Passing this as listener routes row taps to onRowClick, keyed by the TextItem ids above.
        mSettingContainView.setSections(sections, this);
        mSettingContainView.bind();
        // The amount due is left blank for category 1 orders, matching their lack of price rows.
        if (trade.getCategory()==1) {
            mTotalTxt.setText("");
        }else {
            mTotalTxt.setText("实付金额:¥" + trade.getTotal_price_str());
        }
    }

    private void queryOrderStatus(){
        // Does nothing before loadData provides a trade; the presenter's reply lands in showTrade.
        if (trade != null && presenter != null) {
            this.presenter.loadTrade(trade.getOrder_id());
        }
    }

    private void showConfirmDialog(){
        AlertDialog.Builder builder  = new AlertDialog.Builder(this);
        builder.setTitle("支付提示");
        builder.setMessage("您是否已确认订单信息");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitConfirm();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the user must choose confirm or cancel; only confirm submits.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void submitConfirm(){
        // Submits the current order id with fixed arguments and device identifiers; the presenter
        // answers through showPayResult.
        presenter.submitPayment(trade.getOrder_id(),1,0,"","",0,null,"1", DeviceUtils.getDeviceId2(this), DeviceUtils.getSimSerialNumber2(this), DeviceUtils.getDeviceId2(this)+DeviceUtils.getSubscriberId2(this),DeviceUtils.getMacAddress());
    }

    private void openOrderDetail(){
        Intent intent = new Intent(this, BindOrderDetailActivity.class);
        // The detail screen receives the latest trade, and finish removes this screen from the
        // back stack.
        intent.putExtra("passdata", this.trade);
        startActivity(intent);
        finish();
    }

    private void startPolling(){
        // Reloads the order on each tick, about every 2 seconds for 30 seconds; showTrade cancels
        // it once the order is paid, otherwise onFinish reports failure.
        countDownTimer = new CountDownTimer(30000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                queryOrderStatus();
            }

            @Override
            public void onFinish() {
                ToastUtils.show(SureOrderActivity.this, "支付失败");
            }
        };
        countDownTimer.start();
    }

    private void stopPolling(){
        // Null when no payment has started, so it is safe to call from onDestroy at any time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sureorder);
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        // Binding must follow setContentView so the views exist, and the navigation listener can
        // only be set after binding fills the field.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void onRowClick(int rowId) {
        switch (rowId){
            // The coupon row, tappable only when set up with ClickType.RIGHT; request code 100
            // pairs with the check in onActivityResult.
            case 5:
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("passdata", trade.getOrder_id());
                startActivityForResult(intent, 100);
                break;
        }
    }

    @OnClick(R.id.mCommitTxt)
    public void viewOnClick(View view) {
        switch (view.getId()){
            case R.id.mCommitTxt:
                // Category 1 orders are confirmed in place; others hand the trade to PayActivity,
                // whose result comes back through onNewIntent.
                if (trade.getCategory()==1) {
                    showConfirmDialog();
                }else {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("passdata", trade);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showMessage(String string) {
        showToast(string);
    }

    @Override
    public void showTrade(RetObj<RetTrade> obj) {
        // Each reply replaces the stored trade; a paid status stops polling and opens the detail
        // screen, and the view is still refreshed from the new data.
        this.trade = obj.getData();
        if (trade.getStatus() == TradeEnum.PAY.getValue()) {
            stopPolling();
            showToast("交易成功");
            openOrderDetail();
        }
        refreshOrderView();
        setBackgroundAlpha(trade.getGas_id());
    }

    @Override
    public void showPayResult(SurePayModel obj, SendPayModel sendModel) {
        openOrderDetail();
        finish();
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The event marks a successful WeChat payment and starts the same polling as a successful
        // Alipay result.
        RxManager.getInstance().subscribe("weixin_success", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startPolling();
            }
        });
    }

    @Override
    public void showGas(RetObj<RetGas> obj) {
        // A reply without data leaves the address text unchanged.
        if (obj.getData() != null) {
            mStationAddressTxt.setText(obj.getData().getAddress());
        }
    }

    @Override
    protected void loadData() {
        // A missing extra leaves trade null, and queryOrderStatus then skips the request.
        this.trade = (RetTrade) getIntent().getSerializableExtra("passdata");
        queryOrderStatus();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon screen signals a choice with resultCode 100 and non-null data; the order is
        // reloaded so prices and the coupon row reflect it.
        if(data!=null&&resultCode==100){
            queryOrderStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick calls the presenter after the activity is gone.
        stopPolling();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            // Type 2 carries an Alipay order string under "prepay_id", type 3 a WeChat parameter
            // map, and any other type is treated as settled and opens the order detail.
            SurePayModel model = (SurePayModel) intent.getSerializableExtra("backdata");
            if (model != null) {
                switch (model.getType()) {
                    case 2://支付宝
                        Map<String, String> map = JsonUtil.parseMap(model.getPayload());
                        // Without a "prepay_id" key, no payment is started and nothing is shown.
                        if (map.containsKey("prepay_id")){
                            payByAlipay(map.get("prepay_id"));
                        }
                        break;
                    case 3://微信
                        Map<String,String> weChat = JsonUtil.parseMap(model.getPayload());
                        //调起微信支付
                        startWeChatPay(weChat);
                        break;
                    default:
                        openOrderDetail();
                        break;
                }
            }
        }
        super.onNewIntent(intent);
    }
}
