/*
 * Shows one category of coupons as a paged, pull-to-refresh list and can return a chosen coupon to
 * the host activity. The arguments give the category ("passdata") and an optional value
 * ("backdata"). initView reads them and starts a refresh, and the refresh listener calls loadPage,
 * which asks the presenter for a page. Results come back through the CouponView callbacks
 * onCouponPage, showMessage and onCouponResult. currentPage and totalPage are shared by loadPage
 * and handleResult and decide whether load-more runs. A tap, which counts only when backData is
 * set, goes to presenter.useCoupon; onCouponResult then returns the coupon and closes the
 * activity.
 */
package sjy.com.refuel.own.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.syc.sycutil.InputValidator;
import com.andview.refreshview.XRefreshView;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetCoupon;
import sjy.com.refuel.own.presenter.CouponContract;
import sjy.com.refuel.own.presenter.CouponPresenter;
import sjy.com.refuel.own.viewhold.CouponViewHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.XRefreshViewNewHeader;

/**
 * 优惠券
 */
public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.CouponView {

    @BindView(R.id.mCouponRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mCouponXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mNoCouponLinearLayout)
    protected LinearLayout mNoCouponLinearLayout;
    // 数据列表
    CommonListAdapter adapter;
    private int couponType;//couponType表示优惠券的类型
    /**
     * 回传值
     */
    private String backData;
    /**
     * 布局管理器对象
     */
    private LinearLayoutManager layoutManager;
    /**
     * 总页数
     */
    private int totalPage = 0;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 每页请求显示的条目数
     */
    private int pageSize = 6;

    /**
     * The bundle becomes the fragment's arguments, which initView reads later. A missing
     * "passdata" reads as 0, and a missing "backdata" reads as null.
     */
    public static CouponFragment newInstance5(Bundle data) {
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * 选择优惠券：
     */
    private void onCouponClick(int position) {
        // 选择优惠券回退
        selectCoupon((RetCoupon) adapter.getItems().get(position));
    }

    /**
     * The whole item is passed along with its id; onCouponResult receives a RetCoupon and puts it
     * into the result intent.
     */
    private void selectCoupon(final RetCoupon item) {
        presenter.useCoupon(backData, item.getCoupon_id(), item);
    }

    /**
     * 分页，加载优惠券
     */
    private void loadPage(boolean isRefresh, boolean isLoadMore) {
        // A refresh restarts from page 1 and drops the position reached by earlier load-more
        // calls.
        if (isRefresh) {
            currentPage = 1;
        }
        // Load-more is skipped once the next page is past the known total. For example, after page
        // 3 of 3, currentPage is 4, and 4 > 3 returns. Before any result arrives, totalPage is 0,
        // so a load-more at currentPage 1 is skipped as well.
        if (isLoadMore && currentPage > totalPage) {
            return;
        }
        presenter.loadCoupons(couponType, currentPage, isRefresh, isLoadMore);

    }

    private void handleResult(PageResult<RetCoupon> result, boolean isRefresh, boolean isLoadMore) {
        // An empty refresh shows the empty-state layout, clears the list and leaves the paging
        // counters unchanged. An empty load-more page goes to the else branch and appends nothing.
        if (result.getResult().size() == 0 && isRefresh) {
            mNoCouponLinearLayout.setVisibility(View.VISIBLE);
            adapter.setItems(result.getResult());
            adapter.notifyDataSetChanged();
        } else {
            mNoCouponLinearLayout.setVisibility(View.INVISIBLE);
            // A refresh replaces the list contents; a load-more appends to them.
            if (isRefresh)
                adapter.setItems(result.getResult());
            if (isLoadMore)
                adapter.addItems(result.getResult());
            adapter.notifyDataSetChanged();
            // The next page comes from the page number in the result, not from the local counter.
            // With start_page 2, currentPage becomes 3; if total_page is 3, loading stays enabled,
            // and if it is 2, setLoadComplete(true) marks the end.
            currentPage = result.getStart_page() + 1;
            totalPage = result.getTotal_page();
            if (currentPage > totalPage) {
                mXrefreshView.setLoadComplete(true);
            } else {
                mXrefreshView.setLoadComplete(false);
            }
        }

    }

    /**
     * 下拉刷新控件设置
     */
    private void initRecyclerView() {
        mXrefreshView.setPullLoadEnable(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(getActivity());//绑定头部布局
        mXrefreshView.setCustomHeaderView(header);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter<RetCoupon>(CouponViewHolder.class);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The gap between items is 10 units, scaled by AutoUtils to the screen height.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(10)));//绑定空格分割线对象
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap selects a coupon only when backData passes isNotEmpty; otherwise taps do nothing.
                if (InputValidator.isNotEmpty(backData)) {
                    onCouponClick(position);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);//可上拉加载
        /**
         * 设置recyleview的监听事件，并加载相关数据
         */
        mXrefreshView.setLoadComplete(true);
        // Pull-down calls loadPage(true, false) and load-more calls loadPage(false, true); these
        // two calls are the only callers of loadPage.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadPage(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadPage(false, true);
            }
        });

    }

    @Override
    public void initView() {
        // getArguments() must not be null here, so the fragment needs arguments, as newInstance5
        // provides.
        couponType = getArguments().getInt("passdata");
        backData = getArguments().getString("backdata");
        // The refresh starts only if onCreateView has already bound the refresh view.
        if (mXrefreshView != null) {
            mXrefreshView.startRefresh();
        }
    }

    @Override
    public void showMessage(String message) {
        // Both the refresh and the load-more indicators are stopped so neither stays active after
        // the message is shown.
        showToast(message);
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    /**
     * 优惠券分页回调
     */
    @Override
    public void onCouponPage(PageResult<RetCoupon> result, boolean isRefresh, boolean isLoadMore) {
        // The indicators stop even when the result or its list is null; such a result leaves the
        // list and the paging counters untouched.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        if (result != null && result.getResult() != null) {
            handleResult(result, isRefresh, isLoadMore);
        }
    }

    /**
     * 优惠券使用回调
     */
    @Override
    public void onCouponResult(Ret result, RetCoupon item) {
        // The caller receives result code 100 with the coupon stored under "backdata", and then
        // the host activity closes.
        Intent data = new Intent();
        data.putExtra("backdata", item);
        getActivity().setResult(100, data);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, then bound; initRecyclerView
        // uses the bound views, so it must come after ButterKnife.bind.
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }
}
