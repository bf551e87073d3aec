/*
 * Builds the settings screen and handles logout. initList fills a ContainerView with two sections
 * of text rows, titled from the string array R.array.array_about. The first section shows the
 * phone of the current user, if there is one, and the second shows the app version. onRowClick
 * maps row ids to screens: payment and login password changes, the about web page, finding the pay
 * password, and contact. The exit button clears the login state and the stored user, calls the
 * presenter's ping, and returns to MainActivity.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ColorType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.OnRowClickListener;
import com.example.syc.sycutil.group.RowItem;
import com.example.syc.sycutil.group.RowSection;
import com.example.syc.sycutil.group.TextItem;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.FindPayPasswordActivity;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.balance.ChangePayActivity;
import sjy.com.refuel.login.ResetPwdActivity;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.main.WebViewActivity;
import sjy.com.refuel.own.presenter.VoidContract;
import sjy.com.refuel.own.presenter.VoidPresenter;
import sjy.com.refuel.util.DeviceUtils;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity<VoidPresenter> implements OnRowClickListener, VoidContract.VoidView, NavigationBarListener {
    @BindView(R.id.mSettingContainView)
    protected ContainerView mSettingContainView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    /**
     * Rebuilt by initList, which clears it first so a repeated call does not duplicate sections.
     */
    private ArrayList<RowSection> groups = new ArrayList();

    private void initList() {
        mSettingContainView.setMargin(0);
        mSettingContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
        // The array must hold at least seven titles: indices 0 to 3, 5 and 6 are used and index 4
        // is skipped.
        String[] titles = getResources().getStringArray(R.array.array_about);
        groups.clear();

        ArrayList<RowItem> first = new ArrayList();
        ArrayList<RowItem> second = new ArrayList();

        // Shows the phone only when a user is held in RefuelAppication; after logout currentUser
        // is null and the value is blank.
        first.add(new TextItem(0, titles[0], RefuelAppication.currentUser == null ? "" : RefuelAppication.currentUser.getData().getTelephone(), ClickType.RIGHT, ColorType.BLACK));
        first.add(new TextItem(1, titles[1], "", ClickType.RIGHT, ColorType.BLACK));
        // The ids 0 to 5 given to the TextItems line up with the cases of onRowClick.
        first.add(new TextItem(2, titles[2], "", ClickType.RIGHT, ColorType.BLACK));

        second.add(new TextItem(3, titles[3], "版本" + DeviceUtils.getAppVersionName(this), ClickType.RIGHT, ColorType.BLACK));
        // Id 4 takes title 5 and id 5 takes title 6, which is why the ids and title indices differ
        // from here on.
        second.add(new TextItem(4, titles[5], "", ClickType.RIGHT, ColorType.BLACK));
        second.add(new TextItem(5, titles[6], "", ClickType.RIGHT, ColorType.BLACK));


        groups.add(new RowSection(first));
        groups.add(new RowSection(second));


        mSettingContainView.setSections(groups, this);
        // bind is called after setSections so the container draws the sections just assigned.
        mSettingContainView.bind();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onRowClick(int position) {
        switch (position) {
            case 0:
                // The phone row has no action.
                break;
            case 1://修改支付密码
                openActivity(ChangePayActivity.class);
                break;
            case 2://修改登录密码
                openActivity(ResetPwdActivity.class);
                break;
            case 3://关于
                Intent intent3 = new Intent(this, WebViewActivity.class);
                // web_type 2 selects this page mode in WebViewActivity; passdata carries the
                // address, which is ApiClient.server's result with the profile page path appended.
                intent3.putExtra("web_type", 2);
                intent3.putExtra("passdata", sjy.com.refuel.network.ApiClient.server("https://www.company.example/") + "app_h5/company-profile.html");
                startActivity(intent3);
                break;
            case 4:
                openActivity(FindPayPasswordActivity.class);
                break;
            case 5: //联系我们
                openActivity(RelationActivity.class);
                break;
        }
    }

    @Override
    public void showMessage(String txt) {
        showToast(txt);
    }

    @Override
    protected void initData() {
        initList();
    }

    @OnClick(R.id.mExitBtn)
    public void buttonClick(View v) {
        switch (v.getId()) {
            case R.id.mExitBtn:
                // ping runs before currentUser is cleared, so anything it reads from currentUser
                // synchronously is still set; the saved user is then cleared too, and this screen
                // closes after MainActivity is opened.
                RefuelAppication.loggedIn = false;
                presenter.ping();
                RefuelAppication.currentUser = null;
                RefuelAppication.saveUser(null);
                openActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

}
