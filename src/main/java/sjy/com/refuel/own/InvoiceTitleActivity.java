/*
 * Lists the user's invoice titles and opens the editor to add or change one. The "+" in the
 * navigation bar starts AddInvoiceActivity with no extra. Tapping a row starts it with that row's
 * receipt under "passdata". On each onResume the activity asks ReceiptPresenter for the list, and
 * the reply replaces the adapter's items, so the list reloads after returning from the editor.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetUserReceipt;
import sjy.com.refuel.own.presenter.ReceiptContract;
import sjy.com.refuel.own.presenter.ReceiptPresenter;
import sjy.com.refuel.own.viewhold.InvoiceHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;

public class InvoiceTitleActivity extends BaseActivity<ReceiptPresenter> implements ReceiptContract.ReceiptView, NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mInvoiceRecyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Holds the RetUserReceipt items set by onReceiptsResult; openInvoiceDetail casts them back by
     * position.
     */
    CommonListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invoicetitle);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        mUINavigationBar.getmRightTxt().setText("+");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceTitleActivity.this, AddInvoiceActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not trigger a full relayout.
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter<>(InvoiceHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The gap between rows is 10 in autolayout percent-height units.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openInvoiceDetail(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void openInvoiceDetail(int position) {
        Intent intent = new Intent(this, AddInvoiceActivity.class);
        // The cast holds as long as the adapter holds the RetUserReceipt items that
        // onReceiptsResult sets. Passing the receipt as an extra requires it to be Serializable or
        // Parcelable.
        intent.putExtra("passdata", (RetUserReceipt) adapter.getItems().get(position));
        startActivity(intent);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * No action is taken for a plain Ret result here; only the list callback updates the screen.
     */
    @Override
    public void onRetResult(Ret ret) {

    }

    @Override
    public void onReceiptsResult(RetArray<RetUserReceipt> retArray) {
        // Replaces the whole list and redraws every row, rather than merging with the previous
        // items.
        adapter.setItems(retArray.getItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        //请求发票抬头
        presenter.loadReceipts();
        super.onResume();
    }
}
