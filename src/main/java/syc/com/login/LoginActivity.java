/*
 * Login screen, registered under a router path. It validates phone and password, shows loading,
 * and passes the credentials to the presenter. On success it stores the login result in AppGlobal,
 * uploads a saved device token if there is one, and then either returns a result to its caller or
 * opens the main screen, depending on the loginType extra. A text view toggles password masking.
 * The login button's alpha tracks whether the account field has any text.
 */
package syc.com.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.AppGlobal;
import com.common.model.vo.RetLogin;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.PasswordValidator;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.login.presenter.LoginContract;
import syc.com.login.presenter.LoginPresenter;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {


    @BindView(R.id.mAccountET)
    protected EditText mAccountET;

    @BindView(R.id.mPasswordET)
    protected EditText mPasswordET;

    @BindView(R.id.mPasswordVisibleTxt)
    protected TextView mPasswordVisibleTxt;

    @BindView(R.id.mLoginBtn)
    protected Button mLoginBtn;

    /**
     * Routes clicks on login, register, forgot-password and the visibility toggle by comparing the
     * view id.
     */
    @OnClick({2131492998, 2131493014, 2131492993, 2131493003})
    public void viewOnClick(View view) {
        int id = view.getId();
        if (id == R.id.mLoginBtn) {
            login();
        }
        if (id == R.id.mRegistgerTxt) {
            openActivity(RegisteredActivity.class);
        }
        if (id == R.id.mForgetTxt) {
            openActivity(FindPasswordActivity.class);
        }
        if (id == R.id.mPasswordVisibleTxt) {
            // Selected marks the masked state. A tap while selected shows plain text, then the
            // flag flips. So the first tap after initData reveals the password, and the next one
            // masks it again.
            if (mPasswordVisibleTxt.isSelected()) {
                mPasswordET.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            } else {
                mPasswordET.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            }
            mPasswordVisibleTxt.setSelected(!mPasswordVisibleTxt.isSelected());
        }
    }

    /**
     * Both inputs are trimmed. The phone is checked first and returns early, so at most one toast
     * shows. Loading starts only after both checks pass; onLoginSuccess or onLoginFailed hides it.
     */
    private void login() {
        String phone = mAccountET.getText().toString().trim();
        String password = mPasswordET.getText().toString().trim();
        if (!InputValidator.isValidPhone(phone)) {
            ToastUtils.show(this, "输入有效的手机号码");
            return;
        }
        if (!PasswordValidator.isValidPassword(password)) {
            ToastUtils.show(this, "请输入6-18位密码");
            return;
        }
        showLoading();
        presenter.login(phone, password);
    }

    /**
     * Reads the stored device_token with an empty fallback. It uploads only a non-empty token, so
     * nothing is sent before a token has been saved.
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
        // initData uses the bound fields, so it relies on this binding having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Starts in the masked state that the toggle in viewOnClick expects.
        mPasswordVisibleTxt.setSelected(true);
        mAccountET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the presence of text matters here; the phone format is checked when login
                // is tapped.
                if (InputValidator.isNotEmpty(mAccountET.getText().toString())) {
                    mLoginBtn.setAlpha(1.0f);
                } else {
                    mLoginBtn.setAlpha(0.2f);
                }
            }
        });
        // Dimmed at start to match the empty account field. Clicks still go through.
        mLoginBtn.setAlpha(0.2f);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Keeps the result in memory, uploads the token, persists the login and marks the user as
     * logged in. A loginType extra of 10 returns result code 4 with success=true to the caller.
     * Any other value, including the default 0 when the extra is absent, opens the main screen
     * with isLogin=2. Both paths close this screen.
     */
    @Override
    public void onLoginSuccess(RetLogin retLogin) {
        hideLoading();
        AppGlobal.retLogin = retLogin;
        uploadDeviceToken();
        AppGlobal.saveLogin(retLogin);
        AppGlobal.loggedIn = true;
        int loginType = getIntent().getIntExtra("loginType", 0);
        if (loginType == 10) {
            setResult(4, new Intent().putExtra("success", true));
        } else {
            ARouter.getInstance().build("/main/MainActivity").withInt("isLogin", 2).navigation();
        }
        finish();
    }

    /**
     * The entered fields are left as they are, so the user can retry.
     */
    @Override
    public void onLoginFailed(String message) {
        showMessage(message);
        hideLoading();
    }
}
