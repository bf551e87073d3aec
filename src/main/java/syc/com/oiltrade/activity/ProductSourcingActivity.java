/*
 * Shows a screen with two vertical lists and three tappable labels that open other screens.
 * initContentView inflates the layout, sets a dark-font status bar and binds the annotated views,
 * so it must run before initView, which reads mRecyclerView and mTwoRecyclerView. initView gives
 * each list its own HolderAdapter built from a holder class: OilTradeHolder for the first list and
 * OilComPanyHolder for the second. Taps on the labels all go through viewOnClick.
 */
package syc.com.oiltrade.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.widget.HolderAdapter;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;
import syc.com.oiltrade.mvp.OilTradeView;
import syc.com.oiltrade.viewholder.OilComPanyHolder;
import syc.com.oiltrade.viewholder.OilTradeHolder;

/**
 * Registered under this ARouter path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/oiltrade/ProductSourcingActivity")
public class ProductSourcingActivity extends BaseActivity<Object> implements OilTradeView {
    @BindView(R2.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.mTwoRecyclerView)
    protected RecyclerView mTwoRecyclerView;
    private HolderAdapter oilTradeAdapter;
    private HolderAdapter oilComPanyAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_productsourcing);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        oilTradeAdapter = new HolderAdapter<>(OilTradeHolder.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(oilTradeAdapter);
        mTwoRecyclerView.setHasFixedSize(true);
        oilComPanyAdapter = new HolderAdapter<>(OilComPanyHolder.class);
        mTwoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTwoRecyclerView.setAdapter(oilComPanyAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResult(String o) {

    }

    /**
     * The annotation needs R2 ids because annotation values must be constants, while the body
     * compares against R ids, which are the ids the views carry at runtime.
     */
    @OnClick({R2.id.mComPanyRightTxt,R2.id.mPriceAllTxt,R2.id.mActionRightTxt})
    public void viewOnClick(View v){
        int id = v.getId();
        if (id == R.id.mComPanyRightTxt) {  //企业入驻
            openActivity(EnterPriceActivity.class);
        }
        if (id == R.id.mPriceAllTxt) {  //今日报价
            openActivity(CommodityActivity.class);
        }
        if (id == R.id.mActionRightTxt) {  //热门活动
            openActivity(EnterPriceActivity.class);
        }
    }
}
