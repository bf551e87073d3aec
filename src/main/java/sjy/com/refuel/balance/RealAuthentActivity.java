/*
 * Collects a name, ID number and expiry, bank card details and a phone number for real-name
 * authentication, then hands the created payment record to SetPayPasswordActivity. Each step runs
 * through a presenter callback. When the card-number field loses focus, a card lookup is requested
 * and showBankBin receives the answer. The code button calls presenter.unbindCard, and
 * showUnbindResult starts a 60-second lockout. The next button sends the phone and code;
 * showResult then runs the local form checks and asks the presenter to create the payment, and
 * showPayCreate receives the answer.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.presenter.BankBinContract;
import sjy.com.refuel.balance.presenter.BankBinPresenter;
import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.util.DateFormatUtil;
import com.common.syc.sycutil.PasswordValidator;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class RealAuthentActivity extends BaseActivity<BankBinPresenter> implements BankBinContract.BankBinView, NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mCardNameEdt)
    protected EditText mCardNameEdt;
    @BindView(R.id.mIdentityEdt)
    protected EditText mIdentityEdt;
    @BindView(R.id.mCardNumeberEdt)
    protected EditText mCardNumeberEdt;
    @BindView(R.id.mIdInDateEdt)
    protected EditText mIdInDateEdt;
    @BindView(R.id.mCardTypeTxt)
    protected TextView mCardTypeTxt;
    @BindView(R.id.mRegisteredPhoneEdt)
    protected EditText mRegisteredPhoneEdt;
    @BindView(R.id.mCardInDateEdt)
    protected EditText mCardInDateEdt;
    @BindView(R.id.mBankTypeTxt)
    protected TextView mBankTypeTxt;
    @BindView(R.id.mVerificationEdt)
    protected EditText mVerificationEdt;
    @BindView(R.id.mCvvLinearLayout)
    protected LinearLayout mCvvLinearLayout;
    @BindView(R.id.mCVVTxt)
    protected EditText mCVVTxt;
    @BindView(R.id.mRegisteredGetValidationTxt)
    protected TextView mRegisteredGetValidationTxt;

    /**
     * Holds the resend countdown built in startCountDown; each showUnbindResult callback replaces
     * it with a new timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_realauthent);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // ButterKnife.bind must follow setContentView so the annotated views exist;
        // mUINavigationBar is non-null only from here on.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    @Override
    public void showBankBin(LRetBankBin retBankBin) {
        if (retBankBin.getRet() == 0) {
            if (retBankBin.getCard_type().equals("3")) {
                //类型为信用卡
                ToastUtils.show(this, "信用卡不能进行实名认证，请换卡");
                mCardNumeberEdt.setText("");
            } else {
                mCardTypeTxt.setText(retBankBin.getCard_type().equals("3") ? "信用卡" : "储蓄卡");
                mBankTypeTxt.setText(retBankBin.getBank_name());
                if (retBankBin.getCard_type().equals("3")) {
                    mCvvLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A non-zero ret clears both labels and hides the CVV section, so submitRealAuth stops
            // at the bank card check until a lookup succeeds.
            mCardTypeTxt.setText("");
            mBankTypeTxt.setText("");
            mCvvLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(Ret retBankBin) {
        submitRealAuth();
    }

    @Override
    public void showPayCreate(RetPayCreate payCreate) {
        goToSetPayPassword(payCreate);
    }

    /**
     * passdata is read back with getSerializableExtra in SetPayPasswordActivity, which takes the
     * transaction number for its password submission from it.
     */
    private void goToSetPayPassword(RetPayCreate payCreate) {
        //用来回填手机号的
        Intent intent = new Intent(this, SetPayPasswordActivity.class);
        intent.putExtra("backdata", mRegisteredPhoneEdt.getText().toString().trim());
        intent.putExtra("passdata", payCreate);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The card is looked up only when the field loses focus, so typing does not trigger one
        // request per keystroke; an empty field is still passed to the presenter.
        mCardNumeberEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkBankCard();
                }
            }
        });
    }

    private void checkBankCard() {
        String cardNumber = mCardNumeberEdt.getText().toString();
        presenter.loadBankBin(cardNumber);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mRegisteredGetValidationTxt, R.id.mNextBtn, R.id.mCardTypeTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mRegisteredGetValidationTxt:
                sendVerificationCode();
                break;
            case R.id.mNextBtn:
                verifyPhoneAndCode();
                break;
        }
    }

    /**
     * The phone must be non-empty and pass isPhoneNumber before presenter.unbindCard is called;
     * otherwise only a toast appears and no countdown starts.
     */
    private void sendVerificationCode() {
        String phone = mRegisteredPhoneEdt.getText().toString().trim();
        if (InputValidator.isNotEmpty(phone) && InputValidator.isPhoneNumber(phone)) {
            presenter.unbindCard(phone);
        } else {
            showToast("输入有效的手机号码");
        }
    }

    /**
     * Only isPhoneNumber is applied to the phone here, and the code just has to be non-empty
     * before presenter.bindCard is called.
     */
    private void verifyPhoneAndCode() {
        String phone = mRegisteredPhoneEdt.getText().toString().trim();
        String vrifycode = mVerificationEdt.getText().toString().trim();
        if (InputValidator.isPhoneNumber(phone) && InputValidator.isNotEmpty(vrifycode)) {
            presenter.bindCard(phone, vrifycode);
        } else {
            showToast("输入有效的手机号码和验证码");
        }
    }

    @Override
    public void showUnbindResult(Ret ret) {
        //倒计时--60秒
        mRegisteredGetValidationTxt.setSelected(true);
        mRegisteredGetValidationTxt.setEnabled(false);
        startCountDown();
    }

    private void startCountDown() {
        // 6 * 10000 = 60,000 ms, ticking every 1,000 ms; for example, with 45,300 ms remaining the
        // label shows 45, because integer division truncates.
        countDownTimer = new CountDownTimer(6 * 10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisteredGetValidationTxt.setEnabled(false);
                mRegisteredGetValidationTxt.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled and deselected, undoing what
                // showUnbindResult set.
                mRegisteredGetValidationTxt.setEnabled(true);
                mRegisteredGetValidationTxt.setText("重发验证码");
                mRegisteredGetValidationTxt.setSelected(false);
            }
        };
        countDownTimer.start();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast;
     * presenter.createPay is reached only when every check passes.
     */
    private void submitRealAuth() {
        String regisPhone = mRegisteredPhoneEdt.getText().toString().trim();
        String cardName = mCardNameEdt.getText().toString();
        String Identity = mIdentityEdt.getText().toString();
        String cardinDate = mCardInDateEdt.getText().toString();
        String idInDate = mIdInDateEdt.getText().toString();
        String cardNumber = mCardNumeberEdt.getText().toString();
        String bankType = mCardTypeTxt.getText().toString();
        String CVV = mCVVTxt.getText().toString();
        if (!InputValidator.isNotEmpty(cardName)) {
            showToast("姓名不能为空");
        } else if (!PasswordValidator.isIdCardValid(Identity)) {
            showToast("身份证号码填写有误");
        } else if (!DateFormatUtil.isValidIdExpiry(idInDate)) {
            showToast("身份证有效期有误");
        } else if (!InputValidator.isNotEmpty(cardNumber) || !InputValidator.isNotEmpty(bankType)) {
            showToast("请填写正确的银行卡号");
        } else if (InputValidator.isNotEmpty(cardinDate) && !DateFormatUtil.isValidCardExpiry(cardinDate)) {
            showToast("银行卡有效期格式有误");
        } else if (mCvvLinearLayout.getVisibility() == View.VISIBLE && !InputValidator.isNotEmpty(CVV)) {
            showToast("CVV不能为空");
        } else {
            // Arguments are positional: the CVV comes before the card expiry here, and the last
            // two parameters are passed as null.
            presenter.createPay(regisPhone, cardName, Identity, idInDate, cardNumber, CVV, cardinDate, null, null);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
