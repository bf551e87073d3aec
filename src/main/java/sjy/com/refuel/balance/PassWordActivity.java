/*
 * Collects a six-character payment password in a PassGuard edit and submits it, encrypted, with
 * the payment that the "passdata" extra describes. initListener reads that extra and asks the
 * presenter for a random. showRandom then configures the edit, and only from then on do text
 * changes reach onPasswordChanged. That method redraws six grid cells and, at the sixth character,
 * dispatches on the payload type to one of six payWith methods. Each of those sends the RSA/AES
 * ciphertext and the random key through the presenter. The presenter answers through the show
 * callbacks, which open the next screen or toast an error.
 */
package sjy.com.refuel.balance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetWithdrawalModel;
import com.common.model.vo.UserCenterDetail;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;

import jw.com.firm.activity.FirmSureActivity;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.presenter.PayContract;
import sjy.com.refuel.balance.presenter.PayPresenter;
import sjy.com.refuel.car.viewhold.PasswordHolder;
import sjy.com.refuel.model.CarNumber;
import sjy.com.refuel.model.PayModel;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.AddBankModel;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.ReChargeModel;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.order.activity.SureOrderActivity;
import sjy.com.refuel.own.VerificationActivity;
import sjy.com.refuel.util.DeviceUtils;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.OnItemClickListener;

/**
 * 支付密码
 */
@Route(path = "/main/PassWordActivity")
public class PassWordActivity extends BaseActivity<PayPresenter> implements PayContract.PayView {
    static {
        // Runs once when the class is initialised, so the native PassGuard library is loaded
        // before any PassGuardEdit here is used.
        System.loadLibrary("PassGuard");
    }

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mPayTitleRl)
    protected RelativeLayout mPayTitleRl;
    @BindView(R.id.mPayMoneyTxt)
    protected TextView mPayMoneyTxt;
    @BindView(R.id.mPassguardEdt)
    protected PassGuardEdit mPassguardEdt;

    ArrayList<CarNumber> carNumbers;
    CommonListAdapter numberAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Filled in initListener. Its type selects the payWith method once the sixth character is
     * entered.
     */
    private SendPayModel sendPayModel;
    /**
     * 提现（type 5，WithDrawalActivity）与企业订单（type 6，FirmSureActivity）传来的是
     * com.common.model.vo.UserCenterDetail.SendPayModel；此时 sendPayModel 只带它的 type
     */
    private UserCenterDetail.SendPayModel recordPayModel;
    /**
     * Server random stored by initPassGuard. Its random key goes out with every ciphertext, so it
     * must be set before any payWith method runs.
     */
    private RetRandom randomModel;

    /**
     * Gives the edit the license, cipher key and RSA public key from the server random before
     * initialising its keyboard. The watcher is attached only here, after randomModel is stored,
     * so onPasswordChanged and every payWith method that reads randomModel run after this
     * assignment.
     */
    private void initPassGuard(RetRandom randomModel) {
        this.randomModel = randomModel;
        PassGuardEdit.setLicense(randomModel.getLicense());
        mPassguardEdt.setCipherKey(randomModel.getRandom_value());
        mPassguardEdt.setPublicKey(randomModel.getRsa_public_content());
        mPassguardEdt.setMaxLength(7);
        mPassguardEdt.setClip(false);
        mPassguardEdt.setWatchOutside(false);
        mPassguardEdt.useNumberPad(true);
        mPassguardEdt.setInputRegex("[a-zA-Z0-9@_\\.]");//设置输入限制
        mPassguardEdt.initPassGuardKeyBoard();
        mPassguardEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //密码输入回调
                onPasswordChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Redraws the cells from the edit's current length. It first blanks all six, then writes each
     * filled cell's own index as its content, never the typed character. At length 3, cells 0 to 2
     * hold "0", "1" and "2" and cells 3 to 5 are blank, so deleting a character also blanks its
     * cell.
     */
    private void onPasswordChanged() {
        //更改界面
        for (int i = 0; i < 6; i++) {
            CarNumber carNumber = carNumbers.get(i);
            carNumber.setContent("");
            carNumbers.set(i, carNumber);
        }
        // The size check stops at the six cells whatever length the edit allows.
        for (int i = 0; i < mPassguardEdt.getLength() && i < carNumbers.size(); i++) {
            CarNumber carNumber = carNumbers.get(i);
            carNumber.setContent(i + "");
            carNumbers.set(i, carNumber);
        }
        numberAdapter.notifyDataSetChanged();
        // A sixth character submits at once. A missing payload, or a type outside 1 to 6, submits
        // nothing.
        if (mPassguardEdt.getLength() == 6) {
            if(sendPayModel==null){
                return;
            }
            switch (sendPayModel.getType()) {
                case 1:
                    payWithAddBank();
                    break;
                case 2:
                    payWithBankCard();
                    break;
                case 3:
                    payWithRecharge();
                    break;
                case 4:
                    payWithOrder();
                    break;
                case 5:
                    payWithWithdrawal();
                    break;
                case 6:
                    payWithFirmOrder();
                    break;
            }
        }
    }

    /**
     * Asks the presenter for the random that showRandom receives, with arguments chosen by
     * ApiClient.environment. Any string other than "Dev" or "pro" matches no case: nothing is
     * requested, the edit is never configured and no payment can be submitted.
     */
    private void registerDevice() {
        switch (ApiClient.environment) {
            case "Dev":
                presenter.requestRandom("ANDROID", "test", "test");
                break;
            case "pro":
                presenter.requestRandom("ANDROID", "sjy.com.refuel", "示例应用");
                break;
        }
    }

    /**
     * Type 4, a trade from PayActivity. The card id is 0 when no RetBank was set, as in the
     * balance path (pay type 5), and the chosen card's id in the card path (pay type 4).
     * sendPayModel goes to the presenter so the pay type can be read back in showSurePay. The
     * fourth device value is the device id and the subscriber id joined into one string.
     */
    private void payWithOrder() {
        PayModel payModel = sendPayModel.getPayModel();
        RetBank retBank = sendPayModel.getRetBank();
        presenter.surePay(payModel.getRetTrade().getOrder_id(),
                payModel.getPaytype(),
                retBank != null ? retBank.getId() : 0
                , randomModel.getRandom_key(), mPassguardEdt.getRSAAESCiphertext(), payModel.getRetTrade().getCoupon_id(), sendPayModel,
                "1", DeviceUtils.getDeviceId2(this), DeviceUtils.getSimSerialNumber2(this), DeviceUtils.getDeviceId2(this) + DeviceUtils.getSubscriberId2(this), DeviceUtils.getMacAddress());
    }

    /**
     * Type 1 sends the new card's holder name, number, CVV and validity date with the ciphertext
     * and random key. showPayCreate later reads the same AddBankModel.
     */
    private void payWithAddBank() {
        AddBankModel addBankModel = sendPayModel.getAddBankModel();
        presenter.createPay(addBankModel.getRegisteredUserName(),
                addBankModel.getCardnumber(),
                addBankModel.getCvv(),
                addBankModel.getCardindate(),
                mPassguardEdt.getRSAAESCiphertext(), randomModel.getRandom_key());
    }

    /**
     * Type 3 multiplies the recharge amount by 100 before sending, so an amount of 50 goes out as
     * 5000. The bank id goes out as a string, and the device values match payWithOrder.
     */
    private void payWithRecharge() {
        ReChargeModel reChargeModel = sendPayModel.getReChargeModel();
        presenter.loadBalance(reChargeModel.getAmount() * 100,
                mPassguardEdt.getRSAAESCiphertext(),
                randomModel.getRandom_key(),
                reChargeModel.getPay_type(),
                String.valueOf(reChargeModel.getBank_id()),
                "1",
                DeviceUtils.getDeviceId2(this),
                DeviceUtils.getSimSerialNumber2(this),
                DeviceUtils.getDeviceId2(this) + DeviceUtils.getSubscriberId2(this),
                DeviceUtils.getMacAddress());
    }

    /**
     * 提现：金额为输入的文字（元），到账卡为所选的卡
     */
    private void payWithWithdrawal() {
        // recordPayModel is set only when the extra was a UserCenterDetail.SendPayModel, so this
        // path needs that kind of payload.
        RetWithdrawalModel record = recordPayModel.getRecord();
        presenter.withdraw(record.getBalance(), record.getCardnumber(),
                mPassguardEdt.getRSAAESCiphertext(), randomModel.getRandom_key());
    }

    /**
     * 企业订单：企业余额（pay type 6）或 SelectBankActivity 所选的卡（pay type 4）
     */
    private void payWithFirmOrder() {
        // Mirrors payWithOrder but takes the order number, pay type and coupon from the
        // UserCenterDetail payload. With no card chosen the card id is 0, which fits the balance
        // case. No payload object is passed along.
        UserCenterDetail.PayModel payModel = recordPayModel.getPayModel();
        com.common.model.vo.RetBank card = recordPayModel.getRetBank();
        presenter.firmPay(payModel.getConfirmPayData().getOrderNo(), payModel.getPaytype(), card != null ? card.getId() : 0,
                randomModel.getRandom_key(), mPassguardEdt.getRSAAESCiphertext(), payModel.getConfirmPayData().getCouponId(),
                "1", DeviceUtils.getDeviceId2(this), DeviceUtils.getSimSerialNumber2(this), DeviceUtils.getDeviceId2(this) + DeviceUtils.getSubscriberId2(this), DeviceUtils.getMacAddress());
    }

    /**
     * Type 2 sends only the saved card's id with the ciphertext and random key.
     */
    private void payWithBankCard() {
        RetBank bankModel = sendPayModel.getRetBank();
        presenter.checkOrder(bankModel.getId(),
                mPassguardEdt.getRSAAESCiphertext(), randomModel.getRandom_key());
    }

    /**
     * requestWindowFeature has to run before setContentView, and ButterKnife.bind after it, so
     * that the bound views exist.
     */
    @Override
    protected void initLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Ret 0 opens BalanceActivity with the result. Ret 108888 hands the result to
     * VerificationActivity with web_type 2. Any other ret toasts ErrorCode's message and leaves
     * this screen open.
     */
    @Override
    public void showBalance(BalanceModel model) {
        if (model.getRet() == 0) {
            Intent intent = new Intent(this, BalanceActivity.class);
            intent.putExtra("backdata", model);
            startActivity(intent);
            finish();
        } else if (model.getRet() == 108888) {
            Intent intent = new Intent(PassWordActivity.this, VerificationActivity.class);
            intent.putExtra("passdata", model);
            intent.putExtra("web_type", 2);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(this, ErrorCode.getErrorMessage(model.getRet()));
        }
    }

    /**
     * Closes the screen whatever the Ret holds.
     */
    @Override
    public void showResult(Ret ret) {
        finish();
    }

    /**
     * Passes the reply as passdata with web_type 1, plus the holder name from sendPayModel's
     * AddBankModel, the same model payWithAddBank sent.
     */
    @Override
    public void showPayCreate(RetPayCreate retPayCreate) {
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("web_type", 1);
        intent.putExtra("passdata", retPayCreate);
        intent.putExtra("backdata", sendPayModel.getAddBankModel().getRegisteredUserName());
        startActivity(intent);
        finish();
    }

    @Override
    public void showWithdrawal(RespBody<RetWithdrawalModel> body) {
        // 成功与否都到提现结果页；不成功时先提示原因
        if (body.getCode() != 200) {
            ToastUtils.show(this, body.getMsg());
        }
        Intent intent = new Intent(this, WithdrawalResultActivity.class);
        intent.putExtra("withdrawal_result", body.getCode() == 200 ? "withdarawal_ok" : "withdarawal_fail");
        startActivity(intent);
        finish();
    }

    @Override
    public void showFirmPay(RespBody<com.common.model.vo.SurePayModel> body) {
        // 付款成功回到企业订单确认页（它的 onNewIntent 打开订单详情）
        if (body.getCode() == 200) {
            Intent intent = new Intent(this, FirmSureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // A failure toasts the server message and leaves this screen open.
            ToastUtils.show(this, body.getMsg());
        }
    }

    /**
     * Callback for registerDevice's request; the edit and its watcher are set up only through
     * here.
     */
    @Override
    public void showRandom(RetRandom retRandom) {
        initPassGuard(retRandom);
    }

    /**
     * Copies the pay type (5 for balance, 4 for a card) into the result before forwarding it. On
     * ret 0 the screen is not finished here; CLEAR_TOP removes it only when SureOrderActivity
     * already sits below it in the task. Ret 108888 goes to VerificationActivity with web_type 3,
     * and other codes toast ErrorCode's message.
     */
    @Override
    public void showSurePay(SurePayModel surePayModel, SendPayModel sendPayModel) {
        if (surePayModel.getRet() == 0) {
            Intent intent = new Intent(this, SureOrderActivity.class);
            surePayModel.setType(sendPayModel.getPayModel().getPaytype());
            intent.putExtra("backdata", surePayModel);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (surePayModel.getRet() == 108888) {
            surePayModel.setType(sendPayModel.getPayModel().getPaytype());
            Intent intent = new Intent(PassWordActivity.this, VerificationActivity.class);
            intent.putExtra("web_type", 3);
            intent.putExtra("passdata", surePayModel);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(this, ErrorCode.getErrorMessage(surePayModel.getRet()));
        }
    }


    /**
     * Builds six blank cells in a six-column grid, so they form one row. Tapping any cell reopens
     * the PassGuard keyboard, because the edit, not the grid, takes the input.
     */
    @Override
    protected void initData() {
        carNumbers = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CarNumber carNumber = new CarNumber(i);
            carNumber.setContent("");
            carNumbers.add(carNumber);
        }
        numberAdapter = new CommonListAdapter<>(PasswordHolder.class);
        numberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPassguardEdt.StartPassGuardKeyBoard();
            }
        });
        numberAdapter.setItems(carNumbers);
        gridLayoutManager = new GridLayoutManager(this, 6);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(numberAdapter);
    }

    /**
     * A UserCenterDetail.SendPayModel extra goes to recordPayModel, and a new SendPayModel carries
     * just its type; any other extra is cast to SendPayModel. The extra must be present, since
     * getType is called straight after. registerDevice runs last to start the random request.
     */
    @Override
    protected void initListener() {

        Serializable passdata = getIntent().getSerializableExtra("passdata");
        if (passdata instanceof UserCenterDetail.SendPayModel) {
            recordPayModel = (UserCenterDetail.SendPayModel) passdata;
            sendPayModel = new SendPayModel();
            sendPayModel.setType(recordPayModel.getType());
        } else {
            sendPayModel = (SendPayModel) passdata;
        }
        if (sendPayModel.getType() == 3) {
            mPayMoneyTxt.setVisibility(View.VISIBLE);
            // Recharge formats its numeric amount with NumberUtil.decimalFormat; type 4 shows the
            // trade's own price string instead.
            RichText.fromHtml("<span><font color = \"#000000\">支付金额:</font></span><span><font color=\"#D0021B\">\u00a5" +
                    NumberUtil.decimalFormat.format(sendPayModel.getReChargeModel().getAmount()) + "</font>").cache(CacheType.all).clickable(false).noImage(true).into(mPayMoneyTxt);
        }
        if (sendPayModel.getType() == 4) {
            mPayMoneyTxt.setVisibility(View.VISIBLE);
            RichText.fromHtml("<span><font color = \"#000000\">支付金额:</font></span><span><font color=\"#D0021B\">\u00a5" + sendPayModel.getPayModel().getRetTrade().getTotal_price_str() +
                    "</font>").cache(CacheType.all).clickable(false).noImage(true).into(mPayMoneyTxt);
        }
        registerDevice();
    }

    /**
     * Closing leaves without submitting anything.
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
