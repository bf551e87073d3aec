/*
 * Lets the user set a new payment password of up to six characters, confirmed by an SMS code,
 * using two PassGuard input fields. initListener asks the presenter for the reset info and for
 * random key material. showFindPassWord shows the phone prompt and starts a 60-second countdown,
 * and showRandom configures both fields with the license, cipher key and public key. On save,
 * submit checks that both entries match and that a code was typed, then sends the first field's
 * encrypted text with the random key. showResult opens the main screen.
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
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.balance.presenter.PassWordPresenter;
import sjy.com.refuel.balance.presenter.PasswordContract;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetFindPassWord;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class FindPayPasswordActivity extends BaseActivity<PassWordPresenter> implements PasswordContract.PasswordView, NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mPassguard1Edt)
    protected PassGuardEdit mPassguard1Edt;
    @BindView(R.id.mPassguard2Edt)
    protected PassGuardEdit mPassguard2Edt;

    @BindView(R.id.mPhoneRichTxt)
    protected TextView mPhoneRichTxt;
    @BindView(R.id.mVerificationEdt)
    protected EditText mVerificationEdt;
    @BindView(R.id.mRegisteredGetValidationTxt)
    protected TextView mRegisteredGetValidationTxt;
    /**
     * randomData is set by initPassGuard and read by submit for the random key, so submit relies
     * on the random response having arrived first.
     */
    private CountDownTimer countDownTimer;
    private RetRandom randomData;

    static {
        // Loads the native PassGuard library when the class is first initialised, before any
        // PassGuardEdit here is configured.
        System.loadLibrary("PassGuard");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findpaypassword);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    /**
     * 传入安全控件需要的参数
     *
     * @param info
     */
    private void initPassGuard(RetRandom info) {
        randomData = info;
        // The license is set on the PassGuardEdit class itself, before each field is given its
        // keys.
        PassGuardEdit.setLicense(info.getLicense());
        // 设置密钥
        mPassguard1Edt.setCipherKey(info.getRandom_value());
        mPassguard1Edt.setPublicKey(info.getRsa_public_content());
        mPassguard1Edt.setMaxLength(6);              // 限制长度
        mPassguard1Edt.setClip(false);                      // 禁止复制、粘贴
        mPassguard1Edt.setWatchOutside(false);
        mPassguard1Edt.useNumberPad(true);
        mPassguard1Edt.setInputRegex("[a-zA-Z0-9@_\\.]");   // 仅允许字母、数字、@、_、.这几类字符
        mPassguard1Edt.initPassGuardKeyBoard();

        // The confirm field gets the same key, length limit and input rules as the first field.
        mPassguard2Edt.setCipherKey(info.getRandom_value());
        mPassguard2Edt.setPublicKey(info.getRsa_public_content());
        mPassguard2Edt.setMaxLength(6);              // 限制长度
        mPassguard2Edt.setClip(false);                      // 禁止复制、粘贴
        mPassguard2Edt.setWatchOutside(false);
        mPassguard2Edt.useNumberPad(true);
        mPassguard2Edt.setInputRegex("[a-zA-Z0-9@_\\.]");   // 仅允许字母、数字、@、_、.这几类字符
        mPassguard2Edt.initPassGuardKeyBoard();
    }

    @OnClick(R.id.mSaveBtn)
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.mSaveBtn:
                submit();
                break;
        }
    }

    private void submit() {
        String verificationCode = mVerificationEdt.getText().toString();
        // Only the first field's RSA/AES ciphertext is sent. The second field is used only for the
        // match check below.
        String password = mPassguard1Edt.getRSAAESCiphertext();
        String pwd1 = mPassguard1Edt.getText().toString().trim();
        String pwd2 = mPassguard2Edt.getText().toString().trim();
        // Both entries must be non-empty after trimming and equal. Otherwise the mismatch toast is
        // shown, including when one entry is empty.
        if (InputValidator.isNotEmpty(pwd1) && InputValidator.isNotEmpty(pwd2) && pwd1.equals(pwd2)) {
            // If the passwords match but the SMS code is empty, nothing is sent and no message is
            // shown.
            if (InputValidator.isNotEmpty(verificationCode)) {
                presenter.resetPassword(randomData.getRandom_key(), password, verificationCode);
            }
        } else
            showToast("两次密码不一致");
    }

    @Override
    public void showMessage(String tip) {
        showToast(tip);
    }

    @Override
    public void showResult(Ret ret) {
        // The main activity is opened without calling finish here.
        openActivity(MainActivity.class);
        showToast("设置支付密码成功");
    }

    @Override
    public void showFindPassWord(RetFindPassWord data) {
        // The phone number is inserted into an HTML string, and RichText renders that string into
        // the prompt view.
        RichText.fromHtml("本次操作需要短信确认，请输入</font></span><span><font color=\"#000000\">" + data.getReg_telephone() + "</font></span>收到的短信验证码")
                .clickable(true)
                .autoFix(false)
                .into(mPhoneRichTxt);
        // The countdown starts when the reset info arrives, not when the user taps.
        startCountDown();
    }

    @Override
    public void showRandom(RetRandom info) {
        initPassGuard(info);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        presenter.loadFindPasswordInfo();
        // The arguments to the random-code request depend on the environment. A value other than
        // Dev or pro sends no random request, so the input fields are never configured.
        switch (ApiClient.environment) {
            case "Dev":
                presenter.getRandomCode("ANDROID", "test", "test");
                break;
            case "pro":
                presenter.getRandomCode("ANDROID", "sjy.com.refuel", "示例应用");
                break;
        }
    }

    private void startCountDown() {
        // Runs for 60 seconds with a tick every second. The text shows whole seconds left, so
        // 59500 ms shows as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished /1000+ "秒");

            }

            @Override
            public void onFinish() {
                // At the end the view is enabled again and its text is cleared.
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setText("");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating views after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
