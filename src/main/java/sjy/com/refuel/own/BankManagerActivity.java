/*
 * Shows the user's bank cards in a RecyclerView filled by a BankListPresenter. On each onResume
 * the presenter is asked to load, and it reports back through showBankList or showMessage, so
 * returning from the add or password screens refreshes the list. The "+" in the navigation bar
 * opens AddBankActivity. A long press on a card offers removal, which hands the card to
 * PassWordActivity as a SendPayModel of type 2, unless it is the only card.
 */
package sjy.com.refuel.own;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.PassWordActivity;
import sjy.com.refuel.balance.presenter.BankListContract;
import sjy.com.refuel.balance.presenter.BankListPresenter;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.own.viewhold.BankHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.ItemLongClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;

public class BankManagerActivity extends BaseActivity<BankListPresenter> implements BankListContract.BankListView, NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mBankRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNoBankLinearLayout)
    protected LinearLayout mNoBankLinearLayout;

    /**
     * Raw-typed adapter, so items read back from it need a cast, as in deleteBank.
     */
    CommonListAdapter adapter;
    private LinearLayoutManager layoutManager;


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showBankList(RetArray<RetBank> list) {
        // Cards are shown only when ret is 0 and the list is non-empty; then the empty-state
        // layout becomes INVISIBLE, which keeps its space in the layout. For any other response
        // only the empty-state layout is made visible, and the adapter's items are not changed.
        if (list.getRet() == 0 && list.getItems().size() != 0) {
            adapter.setItems(list.getItems());
            adapter.notifyDataSetChanged();
            mNoBankLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            mNoBankLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSurePay(SurePayModel surePayModel, SendPayModel sendModel) {

    }

    @Override
    protected void initData() {
        mRecyclerView.setHasFixedSize(true);
        // The adapter is given the holder class and builds a BankHolder for each row itself.
        adapter = new CommonListAdapter<RetBank>(BankHolder.class);
        adapter.setOnItemLongClickListener(new ItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                showDeleteDialog(position);
            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a gap between cards sized by AutoUtils from 10 percent-height units, so the spacing
        // scales with screen height.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bank_card);
        ImmersionBar.with(this).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        mUINavigationBar.getmRightTxt().setText("+");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BankManagerActivity.this, AddBankActivity.class));
            }
        });
    }

    /**
     * Only the dialog's first option starts removal; any other choice just closes it. position is
     * final so the listener can use it.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setItems(R.array.array_bind, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    deleteBank(position);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteBank(int position) {
        // With one card left, removal is refused with a toast; with two or more, the card at
        // position is sent on.
        if (adapter.getAdapterItemCount() == 1) {
            showToast("至少保留一张银行卡信息");
        } else {
            RetBank retBank = (RetBank) adapter.getItems().get(position);
            SendPayModel sendPayModel = new SendPayModel();
            sendPayModel.setRetBank(retBank);
            // Type 2 marks this SendPayModel for PassWordActivity, which receives it under
            // "passdata".
            sendPayModel.setType(2);
            Intent intent = new Intent(this, PassWordActivity.class);
            intent.putExtra("passdata", sendPayModel);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        // Runs on the first start and on every return to this screen, before super.onResume;
        // presenter comes from the BaseActivity generic parameter.
        presenter.loadBankList();
        super.onResume();
    }
}
