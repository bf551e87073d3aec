/*
 * Final authentication step: the user enters an SMS code and a pay password of up to six
 * characters twice, in PassGuardEdit fields. The encrypted password is then sent with the
 * transaction number from the previous screen. initListener starts a 60-second countdown and
 * requests key material. showRandom configures both secure fields with that material and keeps it
 * in random. submitPassword compares the two entries and calls presenter.verifyCode, and
 * showResult opens MainActivity.
 */
package sjy.com.refuel.balance;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.presenter.VerifyCodeContract;
import sjy.com.refuel.balance.presenter.VerifyCodePresenter;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class SetPayPasswordActivity extends BaseActivity<VerifyCodePresenter> implements VerifyCodeContract.VerifyCodeView, NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mVerificationEdt)
    protected EditText mVerificationEdt;
    @BindView(R.id.mPassguard1Edt)
    protected PassGuardEdit mPassguard1Edt;
    @BindView(R.id.mPassguard2Edt)
    protected PassGuardEdit mPassguard2Edt;
    @BindView(R.id.mPhoneRichTxt)
    protected TextView mPhoneRichTxt;
    @BindView(R.id.mRegisteredGetValidationTxt)
    protected TextView mRegisteredGetValidationTxt;


    private String backData;
    private CountDownTimer countDownTimer;
    /**
     * The payment record that RealAuthentActivity passed as passdata; its transaction number
     * identifies the request in submitPassword.
     */
    private RetPayCreate payCreate;
    /**
     * Set by initPassGuard; its random key is sent along with the ciphertext, so submitPassword
     * depends on showRandom having run first.
     */
    private RetRandom random;
    static {
        // Loads the native PassGuard library when the class is first initialised, before any
        // PassGuardEdit is configured.
        System.loadLibrary("PassGuard");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setpaypassword);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    @Override
    public void showResult(Ret retBankBin) {
        openActivity(MainActivity.class);
        showToast("实名认证成功");
    }

    @Override
    public void showRandom(RetRandom retRandom) {
        initPassGuard(retRandom);
    }

    private void initPassGuard(RetRandom retRandom) {
        random = retRandom;
        // The license is set through a static call; both fields then get the same AES key and RSA
        // public key from this one response, matching the random key later passed to verifyCode.
        PassGuardEdit.setLicense(retRandom.getLicense());
        mPassguard1Edt.setCipherKey(retRandom.getRandom_value());     //设置AES密钥
        mPassguard1Edt.setPublicKey(retRandom.getRsa_public_content());   //设置RSA公钥
        mPassguard1Edt.setMaxLength(6);       //设置限制输入密码长度
        mPassguard1Edt.setClip(false);
        mPassguard1Edt.setWatchOutside(false);
        mPassguard1Edt.useNumberPad(true);

        // The regex limits typed characters to letters, digits, @, _ and dot, even though a number
        // pad is requested.
        mPassguard1Edt.setInputRegex("[a-zA-Z0-9@_\\.]");
        mPassguard1Edt.initPassGuardKeyBoard();

        mPassguard2Edt.setCipherKey(retRandom.getRandom_value());     //设置AES密钥
        mPassguard2Edt.setPublicKey(retRandom.getRsa_public_content());   //设置RSA公钥
        mPassguard2Edt.setMaxLength(6);       //设置限制输入密码长度
        mPassguard2Edt.setClip(false);
        mPassguard2Edt.setWatchOutside(false);
        mPassguard2Edt.useNumberPad(true);

        mPassguard2Edt.setInputRegex("[a-zA-Z0-9@_\\.]");
        mPassguard2Edt.initPassGuardKeyBoard();
    }

    @Override
    protected void initData() {
        payCreate = (RetPayCreate) getIntent().getSerializableExtra("passdata");
    }

    @Override
    protected void initListener() {
        // backdata is the phone number entered on the previous screen; without it the explanatory
        // text is left unset.
        backData = getIntent().getStringExtra("backdata");
        if (backData != null) {
            RichText.fromHtml("本次操作需要短信确认，请输入</font></span><span><font color=\"#000000\">" + backData + "</font></span>收到的短信验证码")
                    .clickable(true)
                    .autoFix(false)
                    .into(mPhoneRichTxt);
        }
        // The countdown starts on entry rather than on a tap, and nothing in this screen restarts
        // it.
        startCountDown();
        String env = ApiClient.environment;
        // Only the values "Dev" and "pro" send a key-material request from here; any other
        // environment sends none.
        switch (env) {
            case "Dev":
                presenter.requestRandom("ANDROID", "test", "test");
                break;
            case "pro":
                presenter.requestRandom("ANDROID", "sjy.com.refuel", "示例应用");
                break;
        }
    }

    private void startCountDown() {
        // 60,000 ms counted in 1,000 ms ticks; for example, 12,800 ms remaining displays 12, and
        // when the countdown finishes the label is enabled and emptied.
        countDownTimer = new CountDownTimer(6 * 10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setText("");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the label after the activity is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.mSaveBtn)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
                submitPassword();
                break;
        }
    }

    /**
     * The two fields' plain text is checked only for non-emptiness and equality, and an empty
     * entry also produces the mismatch toast; only the first field's RSA/AES ciphertext is
     * submitted.
     */
    private void submitPassword() {
        String cpvCode = mVerificationEdt.getText().toString();
        String rsaaesCiphertext = mPassguard1Edt.getRSAAESCiphertext();
        String password1 = mPassguard1Edt.getText().toString().trim();
        String password2 = mPassguard2Edt.getText().toString().trim();
        if (!InputValidator.isNotEmpty(password1) || !InputValidator.isNotEmpty(password2) ||!password1.equals(password2)) {
            showToast("两次密码不一致");
        } else {
            // An empty SMS code makes the save tap do nothing, and no message is shown.
            if (InputValidator.isNotEmpty(cpvCode)) {
                presenter.verifyCode(payCreate.getTxn_seqno(), rsaaesCiphertext, cpvCode, random.getRandom_key());
            }
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
