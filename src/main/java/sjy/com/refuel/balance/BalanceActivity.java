/*
 * Shows the user's balance and opens the recharge, withdrawal and bill screens. The balance is
 * reloaded from the server every time the screen resumes. When the screen is opened with a
 * "backdata" BalanceModel, it first shows that balance and, if a transaction number is present,
 * asks for that recharge's status, toasting only on success. A recharge packs the chosen
 * whole-yuan amount into a SendPayModel and hands it to SelectBankActivity under "passdata";
 * nothing is sent to the server from here.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.presenter.UserBalanceContract;
import sjy.com.refuel.balance.presenter.UserBalancePresenter;
import sjy.com.refuel.balance.viewhold.AmountAdapter;
import sjy.com.refuel.balance.viewhold.InputInterface;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.ReChargeModel;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetOrderStatus;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 我的余额：服务器上的余额；选金额充值（选卡 SelectBankActivity → 支付密码 → 短信确认），提现，账单。
 * 充值完成后由 PassWordActivity / VerificationActivity 带着 "backdata"（BalanceModel）回到这里。
 */
public class BalanceActivity extends BaseActivity<UserBalancePresenter> implements UserBalanceContract.UserBalanceView, NavigationBarListener {

    /**
     * Preset recharge amounts in yuan shown in the grid; the adapter reports the tapped or typed
     * value back as a string.
     */
    private static final String[] AMOUNTS = {"100", "200", "500", "1000", "2000"};

    protected UINavigationBar mUINavigationBar;
    protected TextView mBalanceTxt;
    protected GridView mAmountGridView;

    private AmountAdapter amountAdapter;
    /**
     * 选中或输入的充值金额（元）
     */
    private String amount;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_balance);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        mUINavigationBar = (UINavigationBar) findViewById(R.id.mUINavigationBar);
        mBalanceTxt = (TextView) findViewById(R.id.mBalanceTxt);
        mAmountGridView = (GridView) findViewById(R.id.mAmountGridView);
    }

    @Override
    protected void initView() {
        mUINavigationBar.setListener(this);
        mUINavigationBar.getmRightTxt().setText("账单");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BillActivity.class);
            }
        });
        amountAdapter = new AmountAdapter(this, AMOUNTS, new InputInterface() {
            @Override
            public void InputData(int type, String value, int index) {
                // Only the value is kept and type and index are ignored. amount stays null until
                // the grid reports something, and recharge treats null as no amount.
                amount = value;
            }
        }, 0);
        mAmountGridView.setAdapter(amountAdapter);
        findViewById(R.id.mChargeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        findViewById(R.id.mWithdrawalBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(WithDrawalActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // 充值刚完成：先显示回复里的余额，再查这笔充值的状态
        BalanceModel model = (BalanceModel) getIntent().getSerializableExtra("backdata");
        if (model != null) {
            showBalance(model.getBalance());
            // Without a transaction number there is nothing to query, so only the carried balance
            // is shown.
            if (InputValidator.isNotEmpty(model.getTxn_seqno())) {
                presenter.loadOrderStatus(model.getTxn_seqno());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance refreshes after returning from withdrawal, and the
        // server's answer replaces any balance shown from backdata.
        presenter.loadUserInfo();
    }

    /**
     * 充值金额为整数元；选卡后由 PassWordActivity（type 3）提交
     */
    private void recharge() {
        int yuan = 0;
        // Accepts only one to seven digits after trimming, which keeps parseInt within int range:
        // " 500 " gives 500, while "100.5", "-5" or "abc" leave yuan at 0.
        if (amount != null && amount.trim().matches("\\d{1,7}")) {
            yuan = Integer.parseInt(amount.trim());
        }
        // Zero covers both an unparsable value and an entered 0, and both stop here with a toast.
        if (yuan <= 0) {
            showToast("请选择或输入充值金额");
            return;
        }
        ReChargeModel reChargeModel = new ReChargeModel();
        // The amount goes into the model as whole yuan; no cents conversion happens here, unlike
        // the balance display.
        reChargeModel.setAmount(yuan);
        reChargeModel.setPay_type(4);
        SendPayModel sendPayModel = new SendPayModel();
        sendPayModel.setReChargeModel(reChargeModel);
        sendPayModel.setType(3);
        Intent intent = new Intent(this, SelectBankActivity.class);
        intent.putExtra("passdata", sendPayModel);
        startActivity(intent);
    }

    private void showBalance(int cents) {
        // The server gives the balance in cents, so 12345 is divided to 123.45 before
        // NumberUtil.decimalFormat formats it.
        mBalanceTxt.setText(NumberUtil.decimalFormat.format((double) cents / 100));
    }

    @Override
    public void showUserInfo(RetObj<UserVo> retObj) {
        // A ret of 0 with data counts as success. Any other ret is shown as the text ErrorCode
        // maps it to, and the displayed balance is left as it was.
        if (retObj.getRet() == 0 && retObj.getData() != null) {
            showBalance(retObj.getData().getBalance());
        } else {
            showToast(ErrorCode.getErrorMessage(retObj.getRet()));
        }
    }

    @Override
    public void showOrderStatus(RetObj<RetOrderStatus> retObj) {
        // Only a confirmed flag produces feedback; a pending status, a false flag or an error ret
        // is ignored silently.
        if (retObj.getRet() == 0 && retObj.getData() != null && retObj.getData().isFlag()) {
            showToast("充值成功");
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
