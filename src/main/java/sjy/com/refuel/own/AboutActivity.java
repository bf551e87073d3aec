/*
 * Shows a static about screen: initView loads the layout, sets dark status bar text, binds views
 * and makes itself the navigation bar's listener, so the back action closes the screen.
 */
package sjy.com.refuel.own;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class AboutActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is loaded.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }



    @Override
    public void onNavigationBack() {
        finish();
    }
}
