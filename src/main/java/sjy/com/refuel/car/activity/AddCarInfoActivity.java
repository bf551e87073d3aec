/*
 * Shows an add-car form as one section of four text rows inside a ContainerView, with a navigation
 * bar whose back action closes the screen. initView inflates the layout and binds the fields.
 * initData then builds the rows through initGroups, which needs the bound container. Row clicks
 * come back through onRowClick.
 */
package sjy.com.refuel.car.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ColorType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.OnRowClickListener;
import com.example.syc.sycutil.group.RowItem;
import com.example.syc.sycutil.group.RowSection;
import com.example.syc.sycutil.group.TextItem;

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class AddCarInfoActivity extends BaseActivity implements OnRowClickListener,NavigationBarListener {
    @BindView(R.id.mCarInfoContainView)
    protected ContainerView mCarInfoContainView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    private ArrayList<RowSection> groups = new ArrayList<>();


    /**
     * Rebuilds the form from scratch. groups is cleared first, so a second call replaces the
     * section instead of adding another one. Both margins are 15 units scaled by AutoUtils to the
     * screen width.
     */
    private void initGroups() {
        // clear all to rebuild
        mCarInfoContainView.setMargin(0);
        mCarInfoContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
        groups.clear();

        // group 1
        ArrayList<RowItem> items11 = new ArrayList<RowItem>();
        // Rows get ids 0 to 3. Rows 1 and 2 use ClickType.RIGHT, while rows 0 and 3 use
        // ClickType.NONE and carry hint text.
        items11.add(new TextItem(0, "车牌号码", "请输入车牌", ClickType.NONE, ColorType.BLACK));
        items11.add(new TextItem(1, "车牌类型", "", ClickType.RIGHT, ColorType.BLACK));
        items11.add(new TextItem(2, "常用油品", "", ClickType.RIGHT, ColorType.BLACK));
        items11.add(new TextItem(3, "常用金额", "请输入金额", ClickType.NONE, ColorType.BLACK));

        groups.add(new RowSection(items11));

        // setSections registers this activity as the row listener, and bind is called after it to
        // render the sections.
        mCarInfoContainView.setSections(groups, this);
        mCarInfoContainView.bind();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addcarinfo);
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void onRowClick(int rowId) {
        switch (rowId) {

        }
    }

    @Override
    protected void initData() {
        initGroups();
    }



    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
