/*
 * Shows a visit-record screen with only a navigation bar: initView sets the layout, a dark
 * status-bar font and the binding, initData registers this activity as the bar's listener, and
 * back finishes the activity.
 */
package sjy.com.refuel.own.coupon;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * description：到访记录
 */
public class VisitActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visit);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The listener is set in initData rather than initView, so the bar must already be bound
        // when initData runs.
        mUINavigationBar.setListener(this);

    }

    @Override
    protected void initListener() {

    }

    /**
     * 返回
     */
    @Override
    public void onBack() {
        finish();
    }
}
