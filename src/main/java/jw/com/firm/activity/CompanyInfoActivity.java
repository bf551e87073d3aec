/*
 * Shows the company screen. A header holds the company name and user name, a four-column grid
 * lists menu entries, and the title bar opens a picker for switching between the user's companies.
 * loadData fires three presenter requests, and their answers come back through the
 * CompanyInfoContract.View callbacks. onCompanyList selects the first company and builds the
 * picker, and onCompanySelected later replaces that choice. Tapping a grid cell maps the entry's
 * tag to a target number and opens the matching screen through ARouter, passing the selected
 * company where the target needs it.
 */
package jw.com.firm.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.common.model.vo.CompanyMenuModel;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetComPanyInfo;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetList;
import com.common.widget.HolderAdapter;
import com.common.widget.NavigationListener;
import com.common.widget.OnItemClickListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import jw.com.firm.CategoryPicker;
import jw.com.firm.CompanySelectListener;
import jw.com.firm.R;
import jw.com.firm.mvp.CompanyInfoContract;
import jw.com.firm.mvp.CompanyInfoPresenter;
import jw.com.firm.viewhold.CompanyMenuHolder;

@Route(path = "/firm/CompanyInfoActivity")
public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter>
        implements NavigationListener,CompanySelectListener,CompanyInfoContract.View{

    @BindView(R.id.mUINavigationBar)protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mUserNameTxt)protected TextView mUserNameTxt;
    @BindView(R.id.mPositionTxt)protected TextView mPositionTxt;
    @BindView(R.id.mRecyclerView)protected RecyclerView mRecyclerView;
    @BindView(R.id.mCompanyImg)protected ImageView mCompanyImg;

    /**
     * Stays null until a non-empty company list arrives. Menu targets 4, 5 and 7 do nothing while
     * it is null.
     */
    private RetCommpany company;
    private CategoryPicker categoryPicker;
    private GridLayoutManager gridLayoutManager;
    private HolderAdapter adapter;
    /**
     * A grid position indexes into this list, so it must be the same list the adapter shows;
     * onMenuList keeps them in step.
     */
    private List<CompanyMenuModel> menuList = new ArrayList<>();

    @Override
    protected void setupContentView() {
        setContentView(R.layout.activity_companyinfo);
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Binding must follow setContentView so the views exist, and the listener can only be set
        // after binding fills mUINavigationBar.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initViews() {
        Glide.with(this).load(R.mipmap.icon_photo).into(mCompanyImg);
        mUINavigationBar.getmTitleView().setCompoundDrawablePadding(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(5));
        // Puts the picker icon to the right of the title text, which acts as the picker's trigger.
        mUINavigationBar.getmTitleView().setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_category_picker),null);
        mUINavigationBar.getmTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker exists only after onCompanyList, so taps before that do nothing.
                if (categoryPicker!=null){
                    categoryPicker.show(v);
                }
            }
        });
        gridLayoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HolderAdapter<>(CompanyMenuHolder.class);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                openMenuItem(menuList.get(position).getTag());
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The three requests are independent, and the callbacks below do not assume any order of
        // replies.
        presenter.getCompanyInfo();
        presenter.getMenuList();
        presenter.getCompanyList();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCompanyInfo(RespBody<RetComPanyInfo> retCommpanyRespBody) {
        // mPositionTxt shows the company name, not a position.
        mPositionTxt.setText(retCommpanyRespBody.getData().getCompanyName());
        mUserNameTxt.setText(retCommpanyRespBody.getData().getUserName());
    }


    @Override
    public void onCompanySelected(RetCommpany company) {
        // Called by CategoryPicker, which receives this activity as its listener.
        this.company = company;
        mUINavigationBar.getmTitleView().setText(this.company.getName());
    }

    @Override
    public void onMenuList(RetList<CompanyMenuModel> menuModels) {
       // menuList and the adapter now share one list, keeping click positions aligned with what is
       // shown.
       menuList = menuModels.getData();
       adapter.setData(menuModels.getData());
       adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onCompanyList(RetList<RetCommpany> commpanies) {
       // A null or empty list leaves both the picker and company null.
       if (commpanies.getData()!=null && commpanies.getData().size()>0){
           setupCategoryPicker(commpanies.getData());
       }
    }

    private void setupCategoryPicker(List<RetCommpany> commpanies) {
        // The first company is the default selection until the picker reports another.
        company = commpanies.get(0);
        categoryPicker = new CategoryPicker(this,this,commpanies);
        mUINavigationBar.getmTitleView().setText(company.getName());

    }


    private void openMenuItem(String url)
    {
        // The tag is mapped to a number, then the number is mapped to an action. Unknown tags keep
        // -1 and hit the default return. Targets 0, 3 and 6 return without navigating.
        int to =-1;
        switch (url){
            case "driver_management_api":
                to = 5;
                break;
            case "oil_delivery":
                to=1;
                break;
            case "internal_order":
                to=6;
                break;
            case "oil_amount_allocation":
                to=7;
                break;
            case "car_management_api":
                to=4;
                break;
            case "mission":
                to=0;
                break;
            case "approval":
                to=3;
                break;
            case "oil_purchase":
                to=2;
                break;
            default:
                break;
        }

        Postcard postcard;
        switch (to){
            case 0:
                return;
            case 1:
                // oil_delivery opens FirmActivity directly, with no route or company.
                openActivity(FirmActivity.class);

                return;
            case 2:
                // oil_purchase routes with web_type 3 and no orderId.
                postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/WebViewActivity")
                        .withInt("web_type",3)
                        ;
                break;
            case 3:
                return;
            case 4:
                // car_management_api and driver_management_api share one route, distinguished by
                // passdata 0 or 1, with the company serialised as backdata.
                if (company!=null){
                    postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/fleet/VehicleManagerActivity")
                            .withInt("passdata",0)
                            .withSerializable("backdata",company);
                }
                else {
                    return;
                }
                break;
            case 5:
                if (company!=null){
                    postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/fleet/VehicleManagerActivity")
                            .withInt("passdata",1)
                            .withSerializable("backdata",company);
                }
                else {
                    return;
                }
                break;
            case 6:
                return;
            case 7:
                // Example: for oil_amount_allocation, a company with category 2 opens
                // AllotOilActivity, while category 1 or no company returns.
                if (company!=null && company.getCategory()!=1){
                    postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/fleet/AllotOilActivity")
                            .withSerializable("backdata",company);
                }
                else {
                    return;
                }
                break;
                default:
                    return;
        }
        // Every case that reaches this line has assigned postcard; all other cases return first.
        postcard.navigation();
    }
}
