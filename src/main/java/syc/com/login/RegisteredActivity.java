/*
 * Sign-up screen. The user enters a phone number, a verification code and a password, must tick
 * the agreement box, and then submits through the presenter. checkPhoneAndSendCode requests a
 * code; the presenter's onCodeSent then locks the send link and starts a 60-second countdown kept
 * in countDownTimer, which onDestroy cancels. After a successful registration, the login result is
 * stored in AppGlobal, a saved device token is uploaded, and the main and car registration routes
 * are opened. The register button's alpha follows whether the phone field has text.
 */
package syc.com.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.AppGlobal;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetLogin;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.PasswordValidator;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.login.presenter.RegisteredContract;
import syc.com.login.presenter.RegisteredPresenter;

public class RegisteredActivity extends BaseActivity<RegisteredPresenter>
        implements RegisteredContract.RegisteredView {

    @BindView(R.mipmap.icon_mine_integral)
    protected Button mRegisteredBtn;
    @BindView(R.mipmap.icon_mine_list)
    protected Button mRegisteredClearBtn;
    @BindView(R.mipmap.icon_mine_set_up)
    protected EditText mRegisteredPhoneEdt;
    @BindView(R.mipmap.icon_mine_grant)
    protected EditText mRegisterValidationEdt;

    @BindView(R.mipmap.icon_mine_car)
    protected EditText mPasswordET;

    @BindView(R.mipmap.icon_mine_oilcard)
    protected TextView mRegisteredGetValidationTxt;

    @BindView(R.mipmap.icon_mine_reward)
    protected CheckBox mRegisteredGreenChBox;
    @BindView(sjy.com.refuel.R.mipmap.icon_money)
    protected TextView mRegisteredPlanTxt;

    /**
     * Null until the first successful code send, and replaced by each later one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Tapping the plan text ticks the agreement box but never unticks it. The second plan text
     * opens the web view route, and the back image closes the screen.
     */
    @OnClick({2131493007, 2131493009, 2131493012, 2131493013, 2131492988})
    public void viewOnClick(View view) {
        int id = view.getId();
        if (id == R.id.mRegisteredBtn) {
            register();
        }
        if (id == R.id.mRegisteredGetValidationTxt) {
            checkPhoneAndSendCode();
        }
        if (id == R.id.mRegisteredPlanTxt) {
            mRegisteredGreenChBox.setChecked(true);
        }
        if (id == R.id.mRegisteredPlanTxt1) {
            ARouter.getInstance().build("/main/WebViewActivity").navigation();
        }
        if (id == R.id.mBakImg) {
            finish();
        }
    }

    /**
     * The send link is not locked here; it is locked only when onCodeSent arrives.
     */
    private void checkPhoneAndSendCode() {
        String phone = mRegisteredPhoneEdt.getText().toString().trim();
        if (!InputValidator.isNotEmpty(phone) || !InputValidator.isValidPhone(phone)) {
            ToastUtils.show(this, "输入有效的手机号码");
            return;
        }
        presenter.sendValidationCode(phone);
    }

    /**
     * The agreement box is checked first, then only the password. Phone and code are sent trimmed
     * but with no local checks. The invitation code is always sent empty.
     */
    private void register() {
        String phone = mRegisteredPhoneEdt.getText().toString().trim();
        String validationCode = mRegisterValidationEdt.getText().toString().trim();
        String pwd = mPasswordET.getText().toString().trim();
        String invitationCode = "";
        if (mRegisteredGreenChBox.isChecked()) {
            if (PasswordValidator.isValidPassword(pwd)) {
                presenter.register(phone, validationCode, pwd, invitationCode);
            } else {
                showMessage("请输入6-18位密码");
            }
        }else {
            showMessage("请同意用户协议再注册");
        }
    }

    /**
     * Sends the stored device_token only when it is non-empty; the fallback is an empty value.
     */
    private void uploadDeviceToken() {
        String token = SharedPrefsHelper.getInstance()
                .getString("device_token", new String[]{""});
        if (InputValidator.isNotEmpty(token)) {
            presenter.uploadDeviceToken(token);
        }
    }

    @Override
    protected void initViews() {
        mRegisteredPhoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the presence of text decides the alpha; the phone format is checked when a
                // code is requested.
                if (InputValidator.isNotEmpty(mRegisteredPhoneEdt.getText().toString())) {
                    mRegisteredBtn.setAlpha(1.0f);
                } else {
                    mRegisteredBtn.setAlpha(0.2f);
                }
            }
        });
        // Dimmed at start to match the empty phone field. The button still accepts clicks.
        mRegisteredBtn.setAlpha(0.2f);
    }

    /**
     * Runs 60,000 ms in 1,000 ms ticks and shows the whole seconds left. For example, 30,800 ms
     * remaining shows 30 followed by the resend text. On finish, the link is re-enabled, its text
     * restored and its selection cleared.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setText("重发验证码");
                mRegisteredGetValidationTxt.setSelected(false);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_registered);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The response body is not read. Locking the link here keeps it from starting a second
     * countdown while one runs.
     */
    @Override
    public void onCodeSent(RespBody codeResponse) {
        mRegisteredGetValidationTxt.setSelected(true);
        mRegisteredGetValidationTxt.setEnabled(false);
        startCountDown();
    }

    /**
     * Performs the same login bookkeeping as a successful login, then opens the main route
     * followed by the car registration route. This screen is not finished here.
     */
    @Override
    public void onRegisterSuccess(RetLogin retLogin) {
        AppGlobal.retLogin = retLogin;
        uploadDeviceToken();
        AppGlobal.saveLogin(retLogin);
        AppGlobal.loggedIn = true;
        ARouter.getInstance().build("/main/MainActivity").navigation();
        ARouter.getInstance().build("/main/RegisterCarActivity").navigation();
    }

    /**
     * Only shows the message. The send link keeps its current state; it was never locked if the
     * code request failed.
     */
    @Override
    public void onError(String message) {
        showMessage(message);
    }
}
