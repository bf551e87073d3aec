/*
 * Adds or edits a user invoice title and sends it through ReceiptPresenter.submitUserReceipt.
 * initData takes a RetUserReceipt from the "passdata" extra, or creates a new one if none is
 * given, and presets the personal or company choice, tax number, name and slip flag from it. The
 * three selectable text views act as toggles: personal and company exclude each other and show or
 * hide the tax number row, while the slip view flips on its own. Saving copies the fields back
 * into the receipt and submits it, and onRetResult closes the screen.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetUserReceipt;
import sjy.com.refuel.own.presenter.ReceiptContract;
import sjy.com.refuel.own.presenter.ReceiptPresenter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class AddInvoiceActivity extends BaseActivity<ReceiptPresenter> implements ReceiptContract.ReceiptView,
        NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mSlipTxt)
    protected TextView mSlipTxt;
    @BindView(R.id.mInVoiceDutyEdt)
    protected EditText mInVoiceDutyEdt;
    @BindView(R.id.mInVoiceNameEdt)
    protected EditText mInVoiceNameEdt;
    @BindView(R.id.mSaveBtn)
    protected Button mSaveBtn;
    @BindView(R.id.mVoiceDutyLayout)
    protected LinearLayout mVoiceDutyLayout;
    @BindView(R.id.mSingleTxt)
    protected TextView mSingleTxt;
    @BindView(R.id.mCompanyTxt)
    protected TextView mCompanyTxt;
    /**
     * The receipt being edited. Both branches of initData assign it before the save listener is
     * set, so saveInvoice can write into it directly.
     */
    private RetUserReceipt receipt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addinvoicetitle);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onReceiptsResult(RetArray<RetUserReceipt> retArray) {

    }

    @Override
    public void onRetResult(Ret ret) {
        // Any result closes the screen; its content is not checked.
        finish();
    }

    @Override
    protected void initData() {
        receipt = (RetUserReceipt) getIntent().getSerializableExtra("passdata");
        if (receipt == null) {
            // A new receipt starts with personal selected.
            receipt = new RetUserReceipt();
            mSingleTxt.setSelected(true);
        } else {
            // Category 1 selects personal and any other value selects company. The tax row's
            // visibility is not set here, so it stays as the layout has it until a choice is
            // tapped.
            if (receipt.getCategory() == 1) {
                mSingleTxt.setSelected(true);
                mCompanyTxt.setSelected(false);
            } else {
                mSingleTxt.setSelected(false);
                mCompanyTxt.setSelected(true);
            }
            mInVoiceDutyEdt.setText(receipt.getRule_number());
            mInVoiceNameEdt.setText(receipt.getName());
            // Only top_status 1 selects the slip view; otherwise it keeps its initial state.
            if (receipt.getTop_status() == 1) {
                mSlipTxt.setSelected(true);
            }
        }
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInvoice();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    @OnClick({R.id.mSingleTxt, R.id.mCompanyTxt, R.id.mSlipTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mSlipTxt:
                // Flips the slip selection, which saveInvoice turns into top_status 1 or 0.
                mSlipTxt.setSelected(mSlipTxt.isSelected() ? false : true);
                break;
            case R.id.mSingleTxt:
                mSingleTxt.setSelected(true);
                mCompanyTxt.setSelected(false);
                mVoiceDutyLayout.setVisibility(View.GONE);
                break;
            case R.id.mCompanyTxt:
                mSingleTxt.setSelected(false);
                mCompanyTxt.setSelected(true);
                mVoiceDutyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void saveInvoice() {
        String inVoiceDutyStr = mInVoiceDutyEdt.getText().toString();
        String inVoiceNameStr = mInVoiceNameEdt.getText().toString();
        receipt.setName(inVoiceNameStr);
        receipt.setRule_number(inVoiceDutyStr);
        // For example, company selected gives category 2 and a selected slip gives top_status 1.
        // These are the same values initData reads back.
        receipt.setCategory(mCompanyTxt.isSelected() ? 2 : 1);
        receipt.setTop_status(mSlipTxt.isSelected() ? 1 : 0);
        // Bank name, bank number, telephone and address are not edited on this screen. They are
        // passed through unchanged from the received or newly created receipt.
        presenter.submitUserReceipt(String.valueOf(receipt.getId()), receipt.getName(),
                String.valueOf(receipt.getCategory()), receipt.getRule_number(), receipt.getBank_name(), receipt.getBank_number(),
                receipt.getTelephone(), receipt.getAddress(), String.valueOf(receipt.getTop_status()));
    }
}
