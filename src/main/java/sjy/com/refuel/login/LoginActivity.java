/*
 * Login screen: the user enters a phone number and password, which are checked locally and then
 * handed to the presenter. The presenter answers through showMessage or showLoginResult. On an
 * accepted result the user is stored in the application, marked logged in, and this screen is
 * replaced by the main screen. Text links open registration and password recovery, and a toggle
 * text switches the password between masked and plain. Views are bound in initData, and
 * initListener reads a bound view, so binding has to have run before initListener.
 */
package sjy.com.refuel.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
import sjy.com.refuel.login.account.LoginContract;
import sjy.com.refuel.login.account.LoginPresenter;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.RetLogin;
import syc.com.login.FindPasswordActivity;
import com.common.syc.sycutil.PasswordValidator;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.mAccountET)
    protected EditText mAccountET;
    @BindView(R.id.mPasswordET)
    protected EditText mPasswordET;
    @BindView(R.id.mLoginBtn)
    protected Button mLoginBtn;
    @BindView(R.id.mPasswordVisibleTxt)
    protected TextView mPasswordVisibleTxt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    /**
     * Users whose ruled value is 50, 51 or 90 get a toast and nothing is stored. Otherwise the
     * current user is set before autoLogin runs, then saved and flagged. The main screen opens and
     * this one finishes, so back does not return to login.
     */
    @Override
    public void showLoginResult(RetLogin user) {
        // 这些用户类型不能在此登录
        if(user.getData().getRuled() == 51 ||user.getData().getRuled() == 50 || user.getData().getRuled() == 90){
            showToast("用户类型不匹配");
            return;
        }
        RefuelAppication.currentUser = user;
        autoLogin();
        RefuelAppication.saveUser(user);
        RefuelAppication.loggedIn = true;
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void initListener() {
        // Starts selected, which the toggle below treats as masked, so the first tap reveals the
        // password.
        mPasswordVisibleTxt.setSelected(true);
    }

    @OnClick({R.id.mLoginBtn, R.id.mPasswordVisibleTxt, R.id.mRegistgerTxt, R.id.mForgetTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mLoginBtn://登录
                attemptLogin();
                break;
            case R.id.mPasswordVisibleTxt://密码可见不可见
                // Selected means masked: a tap switches to plain text and clears selected.
                // Unselected switches back to the masked form and sets selected again.
                if(mPasswordVisibleTxt.isSelected()){
                    mPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mPasswordVisibleTxt.setSelected(!mPasswordVisibleTxt.isSelected());
                break;
            case R.id.mRegistgerTxt://注册
                openActivity(RegisteredActivity.class);
                break;
            case R.id.mForgetTxt://找回密码
                openActivity(FindPasswordActivity.class);
                break;
        }
    }

    /** 登录操作 */
    private void attemptLogin() {
        // Both fields are trimmed, so leading or trailing spaces in a password are dropped before
        // checking and sending.
        String phoneNumber = mAccountET.getText().toString().trim();
        String password = mPasswordET.getText().toString().trim();
        // The phone is checked first and only one toast appears per tap. The presenter is called
        // only when both checks pass.
        if(!InputValidator.isPhoneNumber(phoneNumber)){
            ToastUtils.show(LoginActivity.this, "输入有效的手机号码");
        }else if(!PasswordValidator.isValidPassword(password)){
            ToastUtils.show(LoginActivity.this, "请输入6-18位密码");
        }else{
            presenter.login(phoneNumber, password);
        }
    }

    /** 将设备token交给presenter */
    private void autoLogin(){
        // Reads the saved device token, defaulting to empty; when it is empty nothing is sent. A
        // nonempty token goes to the presenter through its showMessage method.
        String token = SharedPrefsHelper.getInstance().getString("device_token", "");
        if(InputValidator.isNotEmpty(token)){
            presenter.showMessage(token);
        }
    }
}
