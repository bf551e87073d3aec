/*
 * Shows a vertical, spaced list whose rows are built by AccountViewHolder, and closes when the
 * navigation bar's back action fires. Set-up follows BaseActivity's hooks. initView inflates and
 * binds the layout, and initData builds the list, so initData relies on mRecyclerView already
 * being bound.
 */
package sjy.com.refuel.own;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.own.viewhold.AccountViewHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;

public class ChangeAccountActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mAccountRecyclerView)
    protected RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    CommonListAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_changeaccount);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // layout pass when the data changes.
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter(AccountViewHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds spacing of 10 percent-height units, scaled by AutoUtils, between rows.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }
}
