/*
 * Lists banks in a ListView. When one is tapped, the chosen bank is attached to the payment data
 * received under the passdata extra and forwarded to PassWordActivity. initData builds the adapter
 * and asks the presenter for banks, and showBankList fills the adapter. Two payment types can
 * arrive under passdata; jumpToPassword handles each one and then finishes this screen.
 */
package sjy.com.refuel.balance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.UserCenterDetail;
import com.example.syc.sycutil.baseui.BaseActivity;

import java.io.Serializable;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.adapter.BankTypeAdapter;
import sjy.com.refuel.balance.presenter.BankListContract;
import sjy.com.refuel.balance.presenter.BankListPresenter;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.SurePayModel;

@Route(path = "/main/SelectBankActivity")
public class SelectBankActivity extends BaseActivity<BankListPresenter> implements BankListContract.BankListView {
    @BindView(R.id.mPayListView)
    protected ListView mPayListView;

    /**
     * Created in initData before loadBankList is called, so it exists by the time showBankList
     * fills it.
     */
    BankTypeAdapter bankAdapter;
    private SendPayModel sendPayModel;

    @Override
    protected void initView() {
        // requestWindowFeature must be called before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selectbank);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    @Override
    public void showBankList(RetArray<RetBank> bankArray) {
        // An empty result leaves whatever list the adapter already shows.
        if (bankArray.getItems().size() != 0) {
            bankAdapter.setBanks(bankArray.getItems());
            bankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSurePay(SurePayModel surePayModel, SendPayModel sendPayModel) {

    }

    @Override
    protected void initData() {
        bankAdapter = new BankTypeAdapter(this);
        mPayListView.setAdapter(bankAdapter);
        mPayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is redrawn only when the selection changes, but every tap,
                // including one on the already selected row, goes on to the password screen.
                if (position != bankAdapter.getSelectPosition()) {
                    bankAdapter.setSelectPosition(position);
                    bankAdapter.notifyDataSetChanged();
                }
                jumpToPassword(position);
            }
        });
        presenter.loadBankList();
    }

    private void jumpToPassword(int position) {
        // passdata is read again on each tap, and the branch taken depends on its runtime class.
        Serializable passdata = getIntent().getSerializableExtra("passdata");
        RetBank bankTpye = (RetBank) bankAdapter.getItem(position);
        Intent intent = new Intent(this, PassWordActivity.class);
        if (passdata instanceof UserCenterDetail.SendPayModel) {
            // 企业订单（FirmSureActivity，com.common 的 SendPayModel）：带上所选的卡，type 不变
            com.common.model.vo.RetBank card = new com.common.model.vo.RetBank();
            card.setId(bankTpye.getId());
            card.setBankName(bankTpye.getBank_name());
            card.setBankNum(bankTpye.getBank_number());
            ((UserCenterDetail.SendPayModel) passdata).setRetBank(card);
            intent.putExtra("passdata", passdata);
        } else {
            // Any other payload is treated as this package's SendPayModel: the bank id goes into
            // its recharge model and the type is set to 3 before forwarding.
            sendPayModel = (SendPayModel) passdata;
            sendPayModel.getReChargeModel().setBank_id(bankTpye.getId());
            sendPayModel.setType(3);
            intent.putExtra("passdata", sendPayModel);
        }
        startActivity(intent);
        // finish removes this screen, so backing out of PassWordActivity does not return to the
        // bank list.
        finish();
    }


    @Override
    protected void initListener() {

    }

    @OnClick(R.id.mBackImg)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mBackImg:
                finish();
                break;
        }
    }
}
