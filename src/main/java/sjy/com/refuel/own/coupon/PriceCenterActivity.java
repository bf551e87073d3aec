/*
 * Sets up a price list screen as a vertical RecyclerView inside an XRefreshView with a custom
 * refresh header and automatic load-more. initLayout sets the content view and binds the two
 * views; initWidget then configures the layout manager and the refresh behaviour. The refresh and
 * load-more callbacks have empty bodies, and no adapter is attached here.
 */
package sjy.com.refuel.own.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseActivity;

import sjy.com.refuel.R;

public class PriceCenterActivity extends BaseActivity {

    /**
     * The fields are package-private so that PriceCenterActivity_ViewBinding, in the same package,
     * can assign them.
     */
    @BindView(R.id.mXrefreshView)
    XRefreshView mXrefreshView;
    @BindView(R.id.mPriceCenterRecyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_price_center);
        // Binding must follow setContentView, because the lookups search the content view just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);

        mXrefreshView.setPullLoadEnable(true);
        // XRefreshView calls onRefresh on pull-down and onLoadMore when scrolling reaches the end.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    @Override
    protected void initData() {

    }
}
