/*
 * Registration screen: the user asks for a validation code for a phone number, then submits the
 * phone, code, password twice and an invite code, with both requests going through the presenter.
 * A successful code request comes back as showResult, which locks the request text and runs a 60
 * second countdown before it can be used again. A successful registration comes back as
 * showLoginResult, which stores the user the way login does and opens the main screen. The
 * countdown timer is shared between startCountDown, which replaces it, and onDestroy, which
 * cancels it.
 */
package sjy.com.refuel.login;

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

import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.login.account.RegisterContract;
import sjy.com.refuel.login.account.RegisterPresenter;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetLogin;
import sjy.com.refuel.main.WebViewActivity;
import com.common.syc.sycutil.PasswordValidator;

public class RegisteredActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.mRegisteredPhoneEdt)
    protected EditText mRegisteredPhoneEdt;
    @BindView(R.id.mRegisterValidationEdt)
    protected EditText mRegisterValidationEdt;
    @BindView(R.id.mPasswordET)
    protected EditText mPasswordET;
    @BindView(R.id.mRPasswordET)
    protected EditText mRPasswordET;
    @BindView(R.id.mRegisteredGreenChBox)
    protected CheckBox mRegisteredGreenChBox;
    @BindView(R.id.mRegisteredBtn)
    protected Button mRegisteredBtn;
    @BindView(R.id.mRegisteredGetValidationTxt)
    protected TextView mRegisteredGetValidationTxt;
    @BindView(R.id.mRegisteredClearBtn)
    protected Button mRegisteredClearBtn;
    @BindView(R.id.mRegisteredPlanTxt)
    protected TextView mRegisteredPlanTxt;
    @BindView(R.id.mVisitET)
    protected EditText mVisitET;

    /**
     * Null until the first successful code request. It is replaced on each success and cancelled
     * on destroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_registered);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding runs right after setContentView, because it needs the layout's views to exist.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    @Override
    public void showResult(Ret ret) {
        // Selected plus disabled marks the request text as waiting; onFinish undoes both.
        mRegisteredGetValidationTxt.setSelected(true);
        mRegisteredGetValidationTxt.setEnabled(false);
        startCountDown();
    }

    @Override
    public void showLoginResult(RetLogin user) {
        // Same steps as a login: the current user is set before the token step, then saved and
        // flagged. Clear-top drops any screens stacked above the main screen.
        RefuelAppication.currentUser = user;
        autoLoginWithToken();
        RefuelAppication.saveUser(user);
        RefuelAppication.loggedIn = true;
        openActivityClearTop(MainActivity.class);
    }

    @Override
    protected void initData() {
        mRegisteredPhoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Cancelled so a running countdown stops updating the text view after the activity is
        // gone. The field is null when no code was ever requested.
        if(countDownTimer != null)countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.mRegisteredBtn, R.id.mRegisteredGetValidationTxt, R.id.mBakImg, R.id.mRegisteredPlanTxt, R.id.mRegisteredPlanTxt1})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mRegisteredBtn://注册
                register();
                break;
            case R.id.mRegisteredGetValidationTxt://获取验证码
                requestValidationCode();
                break;
            case R.id.mBakImg:
                finish();
                break;
            // Both agreement texts open the same web view screen.
            case R.id.mRegisteredPlanTxt1:
            case R.id.mRegisteredPlanTxt:
                openActivity(WebViewActivity.class);
                break;
        }
    }

    /**申请验证码*/
    private void requestValidationCode(){
        String phoneNo = mRegisteredPhoneEdt.getText().toString().trim();
        // An empty number fails here and shows the same toast as a malformed one.
        if(InputValidator.isNotEmpty(phoneNo) && InputValidator.isPhoneNumber(phoneNo)){
            presenter.requestCode(phoneNo);
        }else{
            ToastUtils.show(RegisteredActivity.this, "输入有效的手机号码");
        }
    }

    /** 注册操作 */
    private void register() {
        String phoneNumber = mRegisteredPhoneEdt.getText().toString().trim();
        String validationCode = mRegisterValidationEdt.getText().toString().trim();
        String password = mPasswordET.getText().toString().trim();
        String repeatPassword = mRPasswordET.getText().toString().trim();
        String inviteCode = mVisitET.getText().toString().trim();
        // Checks run in order: agreement box, then both password formats, then equality. Each
        // failure shows one toast and stops. Phone, code and invite code are passed to the
        // presenter trimmed.
        if (mRegisteredGreenChBox.isChecked()){
            if(!PasswordValidator.isValidPassword(password) || !PasswordValidator.isValidPassword(repeatPassword)){
                this.showToast("请输入6-18位密码");
            }else{
                if(!password.equals(repeatPassword)){
                    this.showToast("两次输入的密码不一致!");
                }else{
                    presenter.register(phoneNumber,validationCode,password,inviteCode);
                }
            }
        }else {
            this.showToast("请同意用户协议再注册");
        }
    }

    /** 登录成功后同步token */
    private void autoLoginWithToken(){
        // Reads the saved device token, defaulting to empty. A nonempty token is handed to the
        // presenter's showMessage.
        String token = SharedPrefsHelper.getInstance().getString("device_token", "");
        if(InputValidator.isNotEmpty(token)){
            presenter.showMessage(token);
        }
    }

    /** 验证码等待倒计时 */
    private void startCountDown(){
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left by
        // integer division, so 45500 ms left reads 45秒后重发.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled again on every tick, so the text stays unclickable for the whole
                // countdown.
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished / 1000+"秒后重发");
            }
            @Override
            public void onFinish() {
                // At the end the text becomes clickable and unselected again, with a resend label.
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setText("重发验证码");
                mRegisteredGetValidationTxt.setSelected(false);
            }
        };
        countDownTimer.start();
    }
}
