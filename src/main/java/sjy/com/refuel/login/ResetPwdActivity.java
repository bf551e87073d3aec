/*
 * Change-password screen: the new password must pass the format check and match its repeat before
 * the new and old passwords go to the presenter. The presenter answers through showMessage or
 * showResult, and a result shows a success toast and closes the screen. The navigation bar's back
 * click also closes it. Its listener is set in initData right after binding, since the bar field
 * is null before bind.
 */
package sjy.com.refuel.login;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.login.account.ResetContract;
import sjy.com.refuel.login.account.ResetPresenter;
import sjy.com.refuel.model.vo.Ret;
import com.common.syc.sycutil.PasswordValidator;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 修改密码界面
 */

public class ResetPwdActivity extends BaseActivity<ResetPresenter> implements ResetContract.ResetView, NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mOldPwdEdt)
    protected EditText mOldPwdEdt;
    @BindView(R.id.mNewPwdEdt)
    protected EditText mNewPwdEdt;
    @BindView(R.id.mRepeatPwdEdt)
    protected EditText mRepeatPwdEdt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_resetpwd);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    @Override
    public void showResult(Ret ret) {
        showToast("修改密码成功");
        finish();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.mConfirmBtn)
    public void confirmBtnClikc() {
        // Fields are read without trimming, so surrounding spaces count toward both the format
        // check and the equality check.
        if(!PasswordValidator.isValidPassword(mNewPwdEdt.getText().toString())){
            showToast("请输入6-18位密码");
        }else if(!mNewPwdEdt.getText().toString().equals(mRepeatPwdEdt.getText().toString())){
            showToast("两次输入的密码不一致!");
        }else {
            modifyPassword(mNewPwdEdt.getText().toString(),mOldPwdEdt.getText().toString());
        }
    }

    /**
     * The new password comes first and the old one second, the same order presenter.modifyPassword
     * takes.
     */
    private void modifyPassword(String newPas, String oldPas) {
        presenter.modifyPassword(newPas, oldPas);
    }
}
