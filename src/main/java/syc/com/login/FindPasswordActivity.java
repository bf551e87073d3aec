/*
 * Handles password reset by phone. The user asks for a verification code for a phone number, then
 * submits the code with a new password typed twice. Requests go to the presenter, which answers
 * through onValidationCodeSent, onResetSuccess and onError. Those callbacks, the phone-field
 * watcher and onDestroy all share countDownTimer, which drives a 60-second lockout on the
 * send-code link. The link counts as locked when it is both selected and disabled.
 */
package syc.com.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.PasswordValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.login.presenter.FindPasswordContract;
import syc.com.login.presenter.FindPasswordPresenter;

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter>
        implements FindPasswordContract.FindPasswordView {
    /**
     * Null until the first successful code send. It is never set back to null afterwards, even
     * when the countdown finishes or is cancelled. So the non-null checks below mean a countdown
     * has been created at least once, not that one is still running.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.mipmap.icon_no_list)
    protected EditText mValidationEdtEdt;

    @BindView(R.mipmap.icon_mine_set_up)
    protected EditText mRegisteredPhoneEdt;

    @BindView(sjy.com.refuel.R.mipmap.icon_min_order)
    protected EditText mNewPwdEdt;

    @BindView(sjy.com.refuel.R.mipmap.icon_more_bg)
    protected EditText mRepeatPwdEdt;

    @BindView(jw.com.firm.R.mipmap.icon_location1)
    protected Button mConfirmBtn;

    @BindView(R.mipmap.icon_mine_oilcard)
    protected TextView mRegisteredGetValidationTxt;

    /**
     * Set on every send attempt before validation, so it can hold a rejected number.
     * submitNewPassword reads the phone field directly instead of this value.
     */
    private String phone;

    /**
     * Single click entry point for the back image, the confirm button and the send-code link. The
     * id is compared against each in turn, and a view has only one id, so at most one branch runs.
     */
    @OnClick({2131492992, 2131493009, 2131492988})
    public void viewOnClick(View view) {
        int id = view.getId();
        if (id == R.id.mBakImg) {
            finish();
        }
        if (id == R.id.mConfirmBtn) {
            submitNewPassword();
        }
        if (id == R.id.mRegisteredGetValidationTxt) {
            requestValidationCode();
        }
    }

    /**
     * Trims the phone before checking it. An empty or invalid number shows a message and leaves
     * the link state as it was.
     */
    private void requestValidationCode() {
        phone = mRegisteredPhoneEdt.getText().toString().trim();
        if (!InputValidator.isNotEmpty(phone) || !InputValidator.isValidPhone(phone)) {
            showMessage("输入有效的手机号码");
            return;
        }
        // The link is disabled before the request so repeat taps can't resend. It is re-enabled
        // when the countdown finishes, when the phone is edited after a countdown has been
        // created, or when an error arrives before any countdown exists.
        mRegisteredGetValidationTxt.setSelected(true);
        mRegisteredGetValidationTxt.setEnabled(false);
        presenter.sendValidationCode(phone);
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps. Each tick shows the whole seconds left: 59,400 ms
     * remaining shows 59 followed by the resend text. When it finishes, the link is unlocked and
     * its text changes to the resend prompt.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the link disabled for the whole countdown.
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setSelected(false);
                mRegisteredGetValidationTxt.setText("重发验证码");
            }
        };
        countDownTimer.start();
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
                // Any non-empty text cancels a countdown that has already been created and
                // restores the link. It also brightens the confirm button. Clearing the field only
                // dims the button and does not touch the countdown.
                if (s.length() > 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        mRegisteredGetValidationTxt.setEnabled(true);
                        mRegisteredGetValidationTxt.setText("重发验证码");
                    }
                    mConfirmBtn.setAlpha(1.0f);
                } else {
                    mConfirmBtn.setAlpha(0.2f);
                }
            }
        });
        // Starts dimmed to match the empty phone field. Alpha is only a visual cue; the button
        // still receives clicks.
        mConfirmBtn.setAlpha(0.2f);
    }

    /**
     * Validates the new password first, then requires the repeat field to match it exactly, with
     * neither value trimmed. Only then are phone, code and the repeated password sent to the
     * presenter. For example, a valid password whose repeat differs by one character shows the
     * mismatch message.
     */
    public void submitNewPassword() {
        String newPwd = mNewPwdEdt.getText().toString();

        String newPwdTips = "请输入6-18位密码";

        String message = "";
        if (!PasswordValidator.isValidPassword(newPwd)) {
            message = newPwdTips;
        }else if (newPwd.equals(mRepeatPwdEdt.getText().toString())) {
            presenter.resetPassword(mRegisteredPhoneEdt.getText().toString(),
                    mValidationEdtEdt.getText().toString(), mRepeatPwdEdt.getText().toString());
            return;
        }else {
            message = "两次输入的密码不一致!";
        }
        showMessage(message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_findpassword);
        // The content view must be set before binding so the bound views exist. ImmersionBar
        // switches the status bar to dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from updating views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Re-applies the lock set in requestValidationCode and starts the countdown. The response body
     * is not read.
     */
    @Override
    public void onValidationCodeSent(RespBody<String> body) {
        mRegisteredGetValidationTxt.setSelected(true);
        mRegisteredGetValidationTxt.setEnabled(false);
        startCountDown();
    }

    @Override
    public void onResetSuccess(RespBody body) {
        finish();
    }

    @Override
    public void onError(String message) {
        // This callback serves both the code request and the reset. Once a countdown has been
        // created, the link state is left to the timer, so a failed reset does not unlock a
        // running countdown.
        if (countDownTimer == null) {
            mRegisteredGetValidationTxt.setEnabled(true);
            mRegisteredGetValidationTxt.setSelected(false);
        }
        showMessage(message);
    }
}
