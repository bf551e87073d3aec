/*
 * A static screen that shows the activity_relation layout with a navigation bar whose back button
 * closes it. Only initView does work; initData and initListener are empty.
 */
package sjy.com.refuel.own;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class RelationActivity extends BaseActivity implements NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_relation);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Reached through the NavigationBarListener registered on the navigation bar in initView.
     */
    @Override
    public void onBackClick() {
        finish();
    }
}
