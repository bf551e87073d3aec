/*
 * Collects a withdrawal amount and a bank card, then passes them in a SendPayModel to
 * PassWordActivity. initView requests the available balance and the bank list. onBalanceLoaded
 * stores the balance and attaches a watcher that disables the charge button when the amount
 * exceeds it. onBankListLoaded either selects the first card automatically or opens a selection
 * dialog, and onBankSelected records the chosen card and shows its logo and last four digits. The
 * click handler reads the shared balance, sendPayModel and selectedBank, and the adapter created
 * in initView must exist before any bank-list callback.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.model.vo.NumberUtil;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetAvailableBalance;
import com.common.model.vo.RetBank;
import com.common.model.vo.RetListBank;
import com.common.model.vo.RetWithdrawalModel;
import com.common.model.vo.UserCenterDetail;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.dialog.AlertDialog;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.mvp.WithdrawalContract;
import sjy.com.refuel.balance.mvp.WithdrawalPresenter;
import sjy.com.refuel.balance.adapter.BankTypeAdapter;

public class WithDrawalActivity extends BaseActivity<WithdrawalPresenter> implements NavigationListener, WithdrawalContract.WithdrawalView {
    @BindView(R.id.mUINavigationBar)
    UINavigationBar mUINavigationBar;
    @BindView(R.id.mTvAvailable)
    TextView mTvAvailable;
    @BindView(R.id.et_withdrawal_amount)
    EditText mEtWithdrawablAmount;
    @BindView(R.id.mImageView)
    ImageView mImageView;//银行卡logo
    @BindView(R.id.mCheckTxt)
    TextView mCheckTxt;//银行卡号
    @BindView(R.id.mCloseImg)
    ImageView mCloseImg;//输入框关闭
    @BindView(R.id.mChargeBtn)
    Button mChargeBtn;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;

    /**
     * Zero until onBalanceLoaded runs, so the withdraw-all button does nothing before then.
     */
    private double balance;
    /**
     * Created once in initView and reused. Each charge click replaces its record with a new
     * RetWithdrawalModel.
     */
    private UserCenterDetail.SendPayModel sendPayModel;
    /**
     * Null until a card is selected; the charge click refuses to continue while it is null.
     */
    private RetBank selectedBank;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_withdrawal);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter.getAvailableBalance();
        sendPayModel = new UserCenterDetail.SendPayModel();
        mCheckTxt.setText("请选择银行卡");
        mUINavigationBar.setListener(this);
        // Created before the bank-list request because onBankListLoaded writes the list into this
        // adapter.
        bankAdapter = new BankTypeAdapter(this);
        // true selects the first card without a dialog; the card-row click passes false to open
        // the chooser.
        presenter.getBankList(true);
    }

    @OnClick({R.id.ll_show_card, R.id.mChargeBtn, R.id.mCloseImg, R.id.tv_all_withdrawal})
    public void click(View v) {
        String inputMoney;
        RetWithdrawalModel retWithdrawalModel = new RetWithdrawalModel();
        switch (v.getId()) {
            case R.id.ll_show_card:
                presenter.getBankList(false);
                break;
            case R.id.mCloseImg:
                mEtWithdrawablAmount.setText("");
                break;
            case R.id.mChargeBtn:
                // Checks run in order: non-empty text, an amount above zero, then a selected card.
                // For example, "0" fails the second check and shows the minimum-amount toast;
                // "100" with no card shows the select-card toast.
                if (!TextUtils.isEmpty(mEtWithdrawablAmount.getText().toString())) {
                    if (NumberUtil.asDouble(mEtWithdrawablAmount.getText().toString()) > 0) {
                        inputMoney = mEtWithdrawablAmount.getText().toString();
                        retWithdrawalModel.setBalance(inputMoney);
                        sendPayModel.setRecord(retWithdrawalModel);
                        if (selectedBank != null) {
                            Intent intent = new Intent(this, PassWordActivity.class);
                            // The card number is copied into the record only after a card is
                            // confirmed, so the launched screen always receives one.
                            sendPayModel.getRecord().setCardnumber(selectedBank.getBankNum());
                            sendPayModel.setType(5);
                            // The whole model travels to PassWordActivity as an extra under the
                            // key "passdata".
                            intent.putExtra("passdata", sendPayModel);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(this, "请选择银行卡");
                        }
                    } else {
                        ToastUtils.show(this, "亲，提现金额不得少于1元");
                    }
                } else {
                    ToastUtils.show(this, "请输入提现金额");
                }
                break;
            case R.id.tv_all_withdrawal:
                // Copies the stored balance as text; for example, 12.5 becomes "12.5", and the
                // text watcher then re-checks it against the balance.
                if (balance > 0) {
                    mEtWithdrawablAmount.setText(balance + "");  ///> 设置全部提现
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBalanceLoaded(RespBody<RetAvailableBalance> retAvailableBalance) {
        this.balance = retAvailableBalance.getData().getBalacne();
        mTvAvailable.setText(String.format(getResources().getString(R.string.can_withdrawal_amount), "￥" + balance));
        // The watcher is attached only once the balance is known, and each call of this method
        // adds one more watcher.
        mEtWithdrawablAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows count, the number of characters just inserted, not the total
                // length. Typing shows the clear icon, and any deletion hides it.
                if (count > 0) {
                    mCloseImg.setVisibility(View.VISIBLE);
                } else {
                    mCloseImg.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // With a balance of 50, typing 60 turns the label red and disables the charge
                // button; editing down to 50 or clearing the field restores the grey label and
                // enables it.
                if (!TextUtils.isEmpty(string) && NumberUtil.asDouble(string) > balance) {
                    mTvAvailable.setText(String.format(getResources().getString(R.string.can_withdrawal_amount), "已超过可提现金额"));
                    mTvAvailable.setTextColor(Color.parseColor("#E41335"));
                    mChargeBtn.setEnabled(false);
                } else {
                    mTvAvailable.setText(String.format(getResources().getString(R.string.can_withdrawal_amount), "￥" + balance));
                    mTvAvailable.setTextColor(Color.parseColor("#999999"));
                    mChargeBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 更新银行卡信息
     *
     * @param data           银行列表
     * @param isInitSelected true 初始化所选，false 由用户选择更新
     */
    @Override
    public void onBankListLoaded(RespBody<RetListBank> data, boolean isInitSelected) {
        // The response flag alone decides whether the poundage label is visible.
        if (!data.getData().isFlag()) {
            mTvPoundage.setVisibility(View.INVISIBLE);
        } else {
            mTvPoundage.setVisibility(View.VISIBLE);
        }
        if (!isInitSelected) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_withdrawal_selectbank).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).show();
            alertDialog.setOnClickListener(R.id.mBackImg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            ListView listView = (ListView) alertDialog.findViewById(R.id.mPayListView);
            listView.setAdapter(bankAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter is only refreshed when the selection changes, but every tap
                    // still selects that card and closes the dialog.
                    if (position != bankAdapter.getSelectIndex()) {
                        bankAdapter.setSelectIndex(position);
                        bankAdapter.notifyDataSetChanged();
                    }
                    onBankSelected(position, alertDialog);
                }
            });
            // The adapter is filled after the dialog is shown. An empty list leaves whatever data
            // the adapter already held.
            if (data.getData().getItem().size() != 0) {
                bankAdapter.setData(data.getData().getItem());
                bankAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty list on the initial load selects nothing, so selectedBank stays null until
            // the user picks a card.
            if (data.getData().getItem().size() != 0) {
                bankAdapter.setData(data.getData().getItem());
                bankAdapter.notifyDataSetChanged();
                onBankSelected(0, null);
            }
        }
    }

    /**
     * 选中银行卡后更新显示
     *
     * @param p      所选银行卡在列表中的位置
     * @param dialog 选择银行卡的对话框，可为null
     */
    private void onBankSelected(int p, AlertDialog dialog) {
        selectedBank = (RetBank) bankAdapter.getItem(p);
        String bankName = selectedBank.getBankName();
        // Keeps the last four characters; for example, "6222021234567890" gives "7890". The card
        // number must be at least four characters long.
        String bankNum = selectedBank.getBankNum().substring(selectedBank.getBankNum().length() - 4, selectedBank.getBankNum().length());
        selectedBank.setBankNum(selectedBank.getBankNum());
        // The logo path is built from the base returned by ApiClient.server plus the card's image
        // type.
        Glide.with(this).load(sjy.com.refuel.network.ApiClient.server("http://cdn.example/") + "bank/icon/icon_bank_" + selectedBank.getImgType() + ".png").into(mImageView);
        mCheckTxt.setText(bankName + "(" + bankNum + ")");

        // The dialog is null on the initial automatic selection, so only the chooser dialog is
        // dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    //银行列表
    BankTypeAdapter bankAdapter;
}
