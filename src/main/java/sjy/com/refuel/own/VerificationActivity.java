/*
 * Collects an SMS verification code and submits it through BalancePresenter for one of three flows
 * chosen by the web_type Intent extra. initData reads web_type and the matching passdata model.
 * The save button's click handler dispatches on webType to a submit method. That method checks the
 * code and passes the model's transaction sequence number to the presenter. Results come back
 * through the BalanceView callbacks: onRetResult opens BankManagerActivity, and onBalanceResult
 * opens BalanceActivity or SureOrderActivity, depending on the type flag sent with the request.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.BalanceActivity;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.order.activity.SureOrderActivity;
import sjy.com.refuel.own.presenter.BalanceContract;
import sjy.com.refuel.own.presenter.BalancePresenter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class VerificationActivity extends BaseActivity<BalancePresenter> implements BalanceContract.BalanceView, NavigationBarListener {

    @BindView(R.id.mVerificationEdt)
    protected EditText mVerificationEdt;

    @BindView(R.id.mSaveBtn)
    protected Button mSaveBtn;

    @BindView(R.id.mPhoneRichTxt)
    protected TextView mPhoneRichTxt;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * 1为创建支付；2为余额；3为确认支付
     */
    private int webType;

    /**
     * Read from the Intent only when webType is 1, so it stays null for types 2 and 3 until
     * initListener checks it.
     */
    private String phone;

    /**
     * Set only when webType is 1; submitPayCreateCode reads its transaction sequence number.
     */
    private RetPayCreate retPayCreate;

    /**
     * Set only when webType is 2; submitBalanceCode reads its transaction sequence number.
     */
    private BalanceModel balanceModel;

    /**
     * Set only when webType is 3; submitSurePayCode uses it, and onBalanceResult forwards it to
     * SureOrderActivity.
     */
    private SurePayModel surePayModel;


    /**
     * 创建支付
     */
    private void submitPayCreateCode() {
        String code = mVerificationEdt.getText().toString();
        if (InputValidator.isNotEmpty(code)) {
            // Goes to the add-bank verification endpoint; a ret of 0 comes back through
            // onRetResult.
            presenter.confirmVerifyCode(retPayCreate.getTxn_seqno(), code);
        } else {
            // Shown whenever isNotEmpty rejects the entered code; no request is sent.
            showToast("验证码不能为空");
        }
    }

    /**
     * 余额
     */
    private void submitBalanceCode() {
        String code = mVerificationEdt.getText().toString();
        if (InputValidator.isNotEmpty(code)) {
            // Type 0 makes onBalanceResult route to BalanceActivity.
            presenter.confirmBalanceVerifyCode(balanceModel.getTxn_seqno(), code, 0);
        } else {
            showToast("验证码不能为空");
        }
    }


    /**
     * 确认支付
     */
    private void submitSurePayCode() {
        String code = mVerificationEdt.getText().toString();
        if (InputValidator.isNotEmpty(code)) {
            // Uses the same recharge verification endpoint as the balance flow; type 1 selects the
            // SureOrderActivity branch in onBalanceResult.
            presenter.confirmBalanceVerifyCode(surePayModel.getTxn_seqno(), code, 1);
        } else {
            showToast("验证码不能为空");
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_verification);
        // Switches the status-bar text to a dark colour for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding must follow setContentView so the views exist; it fills the @BindView fields and
        // wires the save button to viewOnClick.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        mSaveBtn.setEnabled(true);

    }

    @Override
    public void onBalanceResult(BalanceModel balanceModel, int type) {
        // type echoes the value passed to confirmBalanceVerifyCode: 0 from the balance flow, 1
        // from the sure-pay flow.
        if (type == 0) {
            Intent intent = new Intent(VerificationActivity.this, BalanceActivity.class);
            // Sends the server's BalanceModel back under backdata, and this screen then closes.
            intent.putExtra("backdata", balanceModel);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(VerificationActivity.this, SureOrderActivity.class);
            // Passes the SurePayModel read in initData under backdata; FLAG_ACTIVITY_CLEAR_TOP
            // closes the activities above an existing SureOrderActivity in the task.
            intent.putExtra("backdata", surePayModel);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }


    @Override
    public void onRetResult(Ret ret) {
        // Reached only after confirmVerifyCode gets a response with ret 0.
        openActivity(BankManagerActivity.class);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing. That matches none of the branches below or in
        // viewOnClick, so the save button then does nothing.
        webType = getIntent().getIntExtra("web_type", 0);
        if (webType == 1) {
            retPayCreate = (RetPayCreate) getIntent().getSerializableExtra("passdata");
            // In the pay-create flow the phone number arrives under backdata, not passdata.
            phone = getIntent().getStringExtra("backdata");
        }
        if (webType == 2) {
            balanceModel = (BalanceModel) getIntent().getSerializableExtra("passdata");
        }
        if (webType == 3) {
            surePayModel = (SurePayModel) getIntent().getSerializableExtra("passdata");
        }
    }


    @Override
    protected void initListener() {

        // Falls back to an empty string whenever isNotEmpty rejects phone, so the prompt is still built
        // when no number was passed.
        if (!InputValidator.isNotEmpty(phone)) {
            phone = "";
        }
        // The phone number is placed into the HTML prompt as is, and the markup is rendered into
        // mPhoneRichTxt.
        RichText.fromHtml("本次操作需要短信确认，请输入</font></span><span><font color=\"#000000\">" + phone + "</font></span>收到的短信验证码")
                .clickable(true)
                .autoFix(false)
                .into(mPhoneRichTxt);
    }

    @Override
    public void onBackClicked() {
        finish();
    }


    @OnClick({R.id.mSaveBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
                switch (webType) {
                    case 1:
                        submitPayCreateCode();
                        break;
                    case 2:
                        submitBalanceCode();
                        break;
                    case 3:
                        submitSurePayCode();
                        break;
                }
                break;
        }
    }
}
