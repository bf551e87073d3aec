/*
 * Lists score details in a vertical RecyclerView. initView sets the layout, status-bar style and
 * navigation listener; initData then builds a CommonListAdapter that creates ScoreHolder rows, a
 * vertical LinearLayoutManager and a spacing decoration, and attaches them. initData relies on
 * mRecyclerView having been bound in initView. Back finishes the activity.
 */
package sjy.com.refuel.own;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.own.viewhold.ScoreHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 积分明细
 */
public class ScoreDetailActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mScoreRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * Raw-typed adapter created with the ScoreHolder class, which it uses to create its row
     * holders.
     */
    CommonListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_scoredetail);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        // Declares that the list's own size does not change when items change, so the RecyclerView
        // can skip a full relayout on adapter updates.
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter<>(ScoreHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item gap is 10 units scaled by AutoUtils against the screen height, so spacing keeps its
        // proportion across screen sizes.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

}
