/*
 * Shows the user's real-name identity details as two read-only sections of rows. The user comes
 * from the "passdata" intent extra. initListener asks RulePresenter for the identity record, and
 * its reply reaches onRuleResult. onRuleResult fills the ContainerView with rows that combine that
 * record with the passed user.
 */
package sjy.com.refuel.own;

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
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetUserRule;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.own.presenter.RuleContract;
import sjy.com.refuel.own.presenter.RulePresenter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class IdentityActivity extends BaseActivity<RulePresenter> implements OnRowClickListener, RuleContract.RuleView, NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mIdentityContainView)
    protected ContainerView mIdentityContainView;

    private UserVo user;
    private ArrayList<RowSection> groups = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_identity);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        // The cast assumes the caller put a UserVo under "passdata". showUserRule later reads its
        // sex and telephone, so it must not be null by then.
        user = (UserVo) getIntent().getSerializableExtra("passdata");
        mIdentityContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
    }

    @Override
    protected void initListener() {
        //请求用户实名
        presenter.loadRules();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Every row is built with ClickType.NONE, so no row action is handled here.
     */
    @Override
    public void onRowClick(int i) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onRuleResult(RetObj<RetUserRule> obj) {
        // getData() must be non-null, because showUserRule reads its fields directly.
        showUserRule(obj.getData());
    }

    private void showUserRule(RetUserRule ruleVo) {
        // The array must hold at least six titles, one for each row index from 0 to 5.
        String[] titles = getResources().getStringArray(R.array.array_info);
        // Clearing first means a repeated result replaces the two sections instead of appending
        // two more.
        groups.clear();
        ArrayList<RowItem> rows1 = new ArrayList<>();
        ArrayList<RowItem> rows2 = new ArrayList<>();
        rows1.add(new TextItem(0, titles[0], ruleVo.getRealname(), ClickType.NONE, ColorType.GRAY));
        // Sex 0 shows the female label, and any other value shows the male label.
        rows1.add(new TextItem(1, titles[1], user.getSex() == 0 ? "女" : "男", ClickType.NONE, ColorType.GRAY));
        rows1.add(new TextItem(2, titles[2], "中国大陆", ClickType.NONE, ColorType.GRAY));
        rows2.add(new TextItem(3, titles[3], "身份证", ClickType.NONE, ColorType.GRAY));
        // Masks the number down to its first and last characters around four stars, so
        // 110105199001011234 becomes 1****4. The number must be non-null and at least one
        // character long.
        rows2.add(new TextItem(4, titles[4], ruleVo.getRule_number().substring(0, 1) + "****" +
                ruleVo.getRule_number().substring(ruleVo.getRule_number().length() - 1, ruleVo.getRule_number().length()), ClickType.NONE, ColorType.GRAY));
        rows2.add(new TextItem(5, titles[5], user.getTelephone(), ClickType.NONE, ColorType.GRAY));

        groups.add(new RowSection(rows1));
        groups.add(new RowSection(rows2));
        mIdentityContainView.setSections(groups, this);
        mIdentityContainView.bind();
    }
}
