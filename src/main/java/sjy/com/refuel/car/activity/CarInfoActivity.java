/*
 * Displays a car's details as three sections of labelled rows in a ContainerView: usual fuel and
 * amount, company and person in charge, and a refuel-record row. initView inflates and binds the
 * views, after which initData builds the sections through initGroups. The navigation bar's back
 * action finishes the activity.
 */
package sjy.com.refuel.car.activity;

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

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class CarInfoActivity extends BaseActivity implements OnRowClickListener,NavigationBarListener {
    @BindView(R.id.mCarInfoContainView)
    protected ContainerView mCarInfoContainView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    private ArrayList<RowSection> groups = new ArrayList<>();


    /**
     * groups is emptied before sections are added, so rebuilding does not duplicate them. Both
     * margins are 15 units scaled to the screen width.
     */
    private void initGroups() {
        // clear all to rebuild
        mCarInfoContainView.setMargin(0);
        mCarInfoContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
        groups.clear();

        ArrayList<RowItem> items11 = new ArrayList<RowItem>();
        ArrayList<RowItem> items12 = new ArrayList<RowItem>();
        ArrayList<RowItem> items13 = new ArrayList<RowItem>();
        // Rows are numbered 0 to 4 across all three sections, so ids stay distinct within the
        // container. Every value string starts empty.
        items11.add(new TextItem(0, "常用油品", "", ClickType.NONE, ColorType.BLACK));
        items11.add(new TextItem(1, "常用金额", "", ClickType.NONE, ColorType.BLACK));


        items12.add(new TextItem(2, "所属公司", "", ClickType.NONE, ColorType.BLACK));
        items12.add(new TextItem(3, "负责人员", "", ClickType.NONE, ColorType.BLACK));

        // Only this row uses ClickType.RIGHT; the other four use NONE.
        items13.add(new TextItem(4, "加油记录", "", ClickType.RIGHT, ColorType.BLACK));

        // Sections appear in the order they are added here.
        groups.add(new RowSection(items11));
        groups.add(new RowSection(items12));
        groups.add(new RowSection(items13));

        // bind runs after setSections so the container renders the new sections, with this
        // activity as the row listener.
        mCarInfoContainView.setSections(groups, this);
        mCarInfoContainView.bind();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_carinfo);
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

    @OnClick({R.id.mSaveBtn})
    public void buttonClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
