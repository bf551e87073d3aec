/*
 * Lets the user choose how to pay the trade passed in the "passdata" extra. The choice is either a
 * pay way from one list or a saved bank card from another list, which the presenter loads. Picking
 * an item in either list sets the other list's selection to 100, and the confirm button uses that
 * value to tell which list holds the choice. WeChat and Alipay go straight through
 * presenter.surePay without a password. Balance and card payments go to PassWordActivity as a
 * type-4 SendPayModel, and this screen closes. A confirmed payment opens SureOrderActivity through
 * showSurePay.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.adapter.BankTypeAdapter;
import sjy.com.refuel.balance.adapter.PayWayAdapter;
import sjy.com.refuel.balance.presenter.BankListContract;
import sjy.com.refuel.balance.presenter.BankListPresenter;
import sjy.com.refuel.model.PayModel;
import sjy.com.refuel.model.PayWay;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.order.activity.SureOrderActivity;
import sjy.com.refuel.util.DeviceUtils;

public class PayActivity extends BaseActivity<BankListPresenter> implements BankListContract.BankListView {
    @BindView(R.id.mPayListView)
    protected ListView mPayListView;
    @BindView(R.id.mBankListView)
    protected ListView mBankListView;
    @BindView(R.id.mPayContentTxt)
    protected TextView mPayContentTxt;
    @BindView(R.id.mSurePayTxt)
    protected TextView mSurePayTxt;

    PayWayAdapter payWayAdapter;
    BankTypeAdapter bankAdapter;
    /**
     * The trade from the extra. initData reads it first, so the extra must hold a RetTrade.
     */
    private RetTrade retTrade;

    @Override
    protected void initLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * An empty list returns at once and leaves the adapter's current cards as they are.
     */
    @Override
    public void showBankList(RetArray<RetBank> bankListModel) {
        if (bankListModel.getItems().size() == 0) {
            return;
        }
        bankAdapter.setBanks(bankListModel.getItems());
        bankAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the pay type (3 for WeChat, 2 for Alipay) into the result before handing it to
     * SureOrderActivity.
     */
    @Override
    public void showSurePay(SurePayModel surePayModel, SendPayModel sendPayModel) {
        Intent intent = new Intent(this, SureOrderActivity.class);
        surePayModel.setType(sendPayModel.getPayModel().getPaytype());
        intent.putExtra("backdata", surePayModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The click listeners set here read bankAdapter when clicked, not when created, so building
     * bankAdapter after them works once initData has finished.
     */
    @Override
    protected void initData() {
        retTrade = (RetTrade) getIntent().getSerializableExtra("passdata");
        RichText.fromHtml("<span><font color = \"#000000\">请在30分钟完成支付，金额</font></span><span><font color=\"#D0021B\">\u00a5" + retTrade.getTotal_price_str() +
                "</font>").cache(CacheType.all).clickable(false).noImage(true).into(mPayContentTxt);
        payWayAdapter = new PayWayAdapter(this, 1);
        mPayListView.setAdapter(payWayAdapter);
        mPayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payWayAdapter.setSelect(position);
                payWayAdapter.notifyDataSetChanged();
                // 100 is the cleared value: picking a pay way clears the card choice, so the
                // confirm button then takes the pay-way branch.
                bankAdapter.setSelectPosition(100);
                bankAdapter.notifyDataSetChanged();
            }
        });
        mSurePayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A select other than 100 means a pay way is chosen. Otherwise the card list holds
                // the choice, and its position goes to startPasswordForBank.
                if (payWayAdapter.getSelect() != 100) {
                    payWithSelectedWay();
                } else {
                    startPasswordForBank(bankAdapter.getSelectPosition());
                }
            }
        });
        bankAdapter = new BankTypeAdapter(this);
        mBankListView.setAdapter(bankAdapter);
        mBankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the card that is already chosen skips the card redraw but still clears
                // the pay way.
                if (position != bankAdapter.getSelectPosition()) {
                    bankAdapter.setSelectPosition(position);
                    bankAdapter.notifyDataSetChanged();
                }
                payWayAdapter.setSelect(100);
                payWayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends card id 0 and empty strings in the places where PassWordActivity sends the card id,
     * random key and ciphertext. The other values match its payWithOrder, and sendPayModel is
     * passed on so the pay type can be read back in showSurePay.
     */
    private void submitPayment(SendPayModel sendPayModel) {
        PayModel payModel = sendPayModel.getPayModel();
        presenter.surePay(payModel.getRetTrade().getOrder_id(), payModel.getPaytype(), 0,
                "",
                "", payModel.getRetTrade().getCoupon_id(), sendPayModel, "1",
                DeviceUtils.getDeviceId2(this),
                DeviceUtils.getSimSerialNumber2(this),
                DeviceUtils.getDeviceId2(this) + DeviceUtils.getSubscriberId2(this),
                DeviceUtils.getMacAddress());
    }

    /**
     * Card path: pay type 4 with the chosen RetBank, so PassWordActivity's type-4 path sends this
     * card's id. finish() closes this screen, so the payment result reaches PassWordActivity
     * instead.
     */
    private void startPasswordForBank(int position) {
        RetBank retBank = (RetBank) bankAdapter.getItem(position);
        PayModel payModel = new PayModel();
        payModel.setRetTrade(retTrade);
        payModel.setPaytype(4);
        Intent intent = new Intent(this, PassWordActivity.class);
        SendPayModel sendPayModel = new SendPayModel();
        sendPayModel.setRetBank(retBank);
        sendPayModel.setType(4);
        sendPayModel.setPayModel(payModel);
        intent.putExtra("passdata", sendPayModel);
        startActivity(intent);
        finish();
    }

    /**
     * Maps the chosen PayWay to a pay type. WeChat becomes 3 and Alipay 2, each only when that app
     * is installed; otherwise a toast shows and no request is sent. Balance becomes 5 and goes on
     * to PassWordActivity with no RetBank, so the card id is sent as 0. The SendPayModel type is 4
     * in each case, and a PayWay matching no case does nothing.
     */
    private void payWithSelectedWay() {
        PayModel payModel = new PayModel();
        PayWay payWay = (PayWay) payWayAdapter.getItem(payWayAdapter.getSelect());
        payModel.setRetTrade(retTrade);
        SendPayModel sendPayModel = new SendPayModel();
        sendPayModel.setType(4);
        switch (payWay) {
            case WEIXIN:
                if (DeviceUtils.isWechatInstalled(this)) {
                    payModel.setPaytype(3);
                    sendPayModel.setPayModel(payModel);
                    submitPayment(sendPayModel);
                } else {
                    ToastUtils.show(this, "检测到当前设备没有安装微信");
                }
                break;
            case AliPAY:
                if (DeviceUtils.isAlipayInstalled(this)) {
                    payModel.setPaytype(2);
                    sendPayModel.setPayModel(payModel);
                    submitPayment(sendPayModel);
                } else {
                    ToastUtils.show(this, "检测到当前设备没有安装支付宝");
                }
                break;
            case BALANCE:
                payModel.setPaytype(5);
                sendPayModel.setPayModel(payModel);
                Intent intent = new Intent(this, PassWordActivity.class);
                intent.putExtra("passdata", sendPayModel);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The bank list arrives later through showBankList.
     */
    @Override
    protected void initListener() {
        presenter.loadBankList();
    }

    /**
     * Closing leaves without paying.
     */
    @OnClick({R.id.mCloseImg})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mCloseImg:
                finish();
                break;
        }
    }
}
