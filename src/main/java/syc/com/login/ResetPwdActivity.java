/*
 * Screen for changing a password. The user enters the old, new and repeated passwords. The confirm
 * click validates the new one locally, then hands the new and old passwords to the presenter. The
 * presenter reports back through onResetSuccess or showMessage.
 */
package syc.com.login;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.PasswordValidator;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.login.mvp.ResetPwdContract;
import syc.com.login.mvp.ResetPwdPresenter;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements NavigationListener, ResetPwdContract.View{
    @BindView(R.mipmap.icon_no_integral)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.mipmap.icon_mine)
    protected EditText mOldPwdEdt;
    @BindView(sjy.com.refuel.R.mipmap.icon_min_order)
    protected EditText mNewPwdEdt;
    @BindView(sjy.com.refuel.R.mipmap.icon_more_bg)
    protected EditText mRepeatPwdEdt;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resetpwd);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * Checks run in order: the new password must first pass PasswordValidator (the toast asks for
     * 6 to 18 characters), then must equal the repeat. The old password is not checked locally and
     * goes to the presenter as typed.
     */
    @OnClick(2131492992)
    public void confirmBtnClikc() {
        if (!PasswordValidator.isValidPassword(mNewPwdEdt.getText().toString()))
            showToast( "请输入6-18位密码");
        else if (!mNewPwdEdt.getText().toString().equals(mRepeatPwdEdt.getText().toString()))
            showToast("两次输入的密码不一致!");
        else
            resetPassword(mNewPwdEdt.getText().toString(),mOldPwdEdt.getText().toString());
    }
    /**
     * Argument order is the new password first, then the old one, matching the presenter call.
     */
    private void resetPassword(String password,String oldPwss) {
        mPresenter.resetPassword(password,oldPwss);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onResetSuccess(RespBody body) {
        showToast("修改密码成功");
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
