/*
 * Collects a bank card for the current user and passes it to a password screen. When the card
 * number field loses focus, or when a submit sees a number that differs from the last one queried,
 * the presenter's queryBankBin looks up the card. onBankBinResult then fills in the card type and
 * bank name, and shows the CVV row only for card type "3". mSubmitPending joins the two paths, so
 * a submit that had to start a lookup is resumed when the result arrives. A validated card goes to
 * PassWordActivity inside a SendPayModel under "passdata".
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.PassWordActivity;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.AddBankModel;
import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.own.presenter.BankBinContract;
import sjy.com.refuel.own.presenter.BankBinPresenter;
import sjy.com.refuel.util.DateFormatUtil;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class AddBankActivity extends BaseActivity<BankBinPresenter> implements BankBinContract.BankBinView,
        NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mCardNameTxt)
    protected TextView mCardNameTxt;
    @BindView(R.id.mCardNumeberEdt)
    protected EditText mCardNumeberEdt;
    @BindView(R.id.mCardTypeTxt)
    protected TextView mCardTypeTxt;
    @BindView(R.id.mCardInDateEdt)
    protected EditText mCardInDateEdt;
    @BindView(R.id.mRegisteredPhoneEdt)
    protected EditText mRegisteredPhoneEdt;
    @BindView(R.id.mBankTypeTxt)
    protected TextView mBankTypeTxt;
    @BindView(R.id.mCVVTxt)
    protected EditText mCVVTxt;
    @BindView(R.id.mCvvLinearLayout)
    protected LinearLayout mCvvLinearLayout;
    /**
     * Card number sent with the last bin query. Submit compares the field against it to tell
     * whether the type and bank shown are current.
     */
    private String mBinCardNumber;
    /**
     * Set when a submit had to start a bin query first. onBankBinResult clears it and calls submit
     * again, so one tap still submits after the lookup.
     */
    private boolean mSubmitPending;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addbank);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onBankBinResult(LRetBankBin ret) {
        // Only ret 0 fills in the card details. Any other value clears the type, and the empty
        // type then blocks submit.
        if (ret.getRet() == 0) {
            // Card type "3" shows as a credit card and needs a CVV. Any other value shows as a
            // debit card with the CVV row hidden.
            mCardTypeTxt.setText((ret.getCard_type().equals("3")) ? "信用卡" : "储蓄卡");
            mBankTypeTxt.setText(ret.getBank_name());
            if (ret.getCard_type().equals("3")) {
                mCvvLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mCvvLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mCardTypeTxt.setText("");
            mBankTypeTxt.setText("");
            mCvvLinearLayout.setVisibility(View.GONE);
        }
        // The retry cannot loop: mBinCardNumber now matches the field, so submit goes on to
        // validation unless the text changed in the meantime.
        if (mSubmitPending) {
            mSubmitPending = false;
            submitBankCard();
        }
    }

    @Override
    protected void initData() {
        // Builds the heading as HTML with the user's real name in black. It reads
        // RefuelAppication.currentUser, which must already be set.
        RichText.fromHtml("请添加</font></span><span><font color=\"#000000\">" + RefuelAppication.currentUser.getData().getRealname() + "</font></span>的银行卡")
                .clickable(true).autoFix(false).into(mCardNameTxt);
    }

    @Override
    protected void initListener() {
        mCardNumeberEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (!focus) {
                    queryCardBin();
                }

            }
        });
    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    private void queryCardBin() {
        String cardNumberStr = mCardNumeberEdt.getText().toString();
        mBinCardNumber = cardNumberStr;
        // Clearing the type here means submit fails its type check until a successful result fills
        // it again.
        mCardTypeTxt.setText("");
        presenter.queryBankBin(cardNumberStr);
    }

    @OnClick(R.id.mNextBtn)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mNextBtn:
                submitBankCard();
                break;
        }
    }

    private void submitBankCard() {
        // Example: the user types a number and taps next without leaving the field. mBinCardNumber
        // is still null, so a query runs and submit resumes in onBankBinResult.
        if (!mCardNumeberEdt.getText().toString().equals(mBinCardNumber)) {
            mSubmitPending = true;
            queryCardBin();
            return;
        }
        // realNameStr holds the trimmed registered-phone field. It must pass isPhoneNumber and is
        // stored through setRegisteredUserName.
        String realNameStr = mRegisteredPhoneEdt.getText().toString().trim();
        String cardInDateStr = mCardInDateEdt.getText().toString();
        String cardNumberStr = mCardNumeberEdt.getText().toString();
        String cardTypeStr = mCardTypeTxt.getText().toString();
        String cardCVVStr = mCVVTxt.getText().toString();

        if (!InputValidator.isNotEmpty(cardNumberStr)) {
            showToast("请填写正确的银行卡号");
        } else if (!InputValidator.isNotEmpty(cardTypeStr)) {
            showToast("请填写正确的银行卡号");
        } else if (InputValidator.isNotEmpty(cardInDateStr) && !DateFormatUtil.isValidCardExpiry(cardInDateStr)) {
            showToast("银行卡有效期格式有误");
        } else if (mCvvLinearLayout.getVisibility() == View.VISIBLE && !InputValidator.isNotEmpty(cardCVVStr)) {
            showToast("cvv不能为空");
        } else if (!InputValidator.isPhoneNumber(realNameStr)) {
            showToast("输入有效的手机号码和验证码");
        } else {
            SendPayModel sendPayModel = new SendPayModel();
            AddBankModel bankModel = new AddBankModel();
            bankModel.setRegisteredUserName(realNameStr);
            bankModel.setCardindate(cardInDateStr);
            bankModel.setCardnumber(cardNumberStr);
            bankModel.setCardtype(cardTypeStr);
            bankModel.setCvv(cardCVVStr);
            sendPayModel.setAddBankModel(bankModel);
            sendPayModel.setType(1);
            Intent intent = new Intent(this, PassWordActivity.class);
            intent.putExtra("passdata", sendPayModel);
            this.startActivity(intent);
        }
    }
}
