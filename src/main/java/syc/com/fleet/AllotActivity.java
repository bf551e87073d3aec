/*
 * Screen for allotting a quantity to one car or one driver. initData reads viewType and a
 * serialized bean from the intent and shows the bean's remaining balance in litres or yuan,
 * depending on limitStatus. The category row opens PropetyActivity, and the result it returns
 * replaces limitStatus and the labels. Confirm parses the amount and passes it to the presenter,
 * which replies through onAllotSuccess or showMessage.
 */
package syc.com.fleet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.CarBean;
import com.common.model.vo.DriverBean;
import com.common.model.vo.RetPropety;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.fleet.mvp.AllotContract;
import syc.com.fleet.mvp.AllotPresenter;

public class AllotActivity extends BaseActivity<AllotPresenter> implements NavigationListener,
        AllotContract.AllotView{
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mItemTxt)
    protected TextView mItemTxt;
    @BindView(R.id.mItemInfoTxt)
    protected TextView mItemInfoTxt;
    @BindView(R.id.mResidueTxt)
    protected TextView mResidueTxt;
    @BindView(R.id.mSureTxt)
    protected TextView mSureTxt;
    @BindView(R.id.mAllotCategoryTV)
    protected TextView mAllotCategoryTV;
    @BindView(R.id.mAllotAmountTitle)
    protected TextView mAllotAmountTitle;
    @BindView(R.id.mAmountET)
    protected EditText mAmountET;
    @BindView(R.id.mRemarkET)
    protected EditText mRemarkET;
    /**
     * 0 means a car and 1 means a driver; the value decides which of car or driver is filled and
     * whose id is sent on confirm.
     */
    private int viewType;
    private CarBean car;
    private DriverBean driver;
    /**
     * 1 means the quantity is a volume in litres, and any other value means money. It starts from
     * the bean and can be overwritten by the picker result.
     */
    private int limitStatus;
    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_allot);//页面布局
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);


    }

    @Override
    public void onAllotSuccess(String message) {
        // The presenter's message is ignored; a fixed success text is shown and the page closes.
        toast("分配成功");
        closePage();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        viewType = getIntent().getIntExtra("viewType",0);
        // A viewType other than 0 or 1 leaves both car and driver null and all item labels unset.
        if (viewType == 0) {
            mItemTxt.setText("车辆信息");
            car = (CarBean) getIntent().getSerializableExtra("passdata");
            mItemInfoTxt.setText(car.getCarNumber());
            // limitStatus 1 appends "L" after the balance; any other value puts "¥" before it.
            mResidueTxt.setText(car.getLimitStatus() == 1 ? ("剩余 " + String.valueOf(car.getInnerBalance())+"L") : ("剩余 ¥" + String.valueOf(car.getInnerBalance())));
            limitStatus = car.getLimitStatus();
            mAllotCategoryTV.setText(car.getLimitStatus() == 1 ? "油量" : "金额");
            mAllotAmountTitle.setText(limitStatus == 1 ? "油量分配(L)" : "金额分配(元)");
        } else if (viewType == 1) {
            mItemTxt.setText("司机信息");
            driver = (DriverBean) getIntent().getSerializableExtra("passdata");
            mItemInfoTxt.setText(driver.getName());
            mResidueTxt.setText(driver.getLimitStatus() == 1 ? ("剩余 " + String.valueOf(driver.getInnerBalance())+"L") : ("剩余 ¥" + String.valueOf(driver.getInnerBalance())));
            limitStatus = driver.getLimitStatus();
            mAllotCategoryTV.setText(driver.getLimitStatus() == 1 ? "油量" : "金额");
            mAllotAmountTitle.setText(limitStatus == 1 ? "油量分配(L)" : "金额分配(元)");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; any other code, such as a cancel, keeps the current
        // category and limitStatus.
        if (resultCode == 100) {
            RetPropety retPropety = (RetPropety) data.getSerializableExtra("backdata");
            mAllotCategoryTV.setText(retPropety.getShowValue());
            limitStatus = retPropety.getHiddenValue();
            // The amount title follows the picked value, so picking a value of 1 switches the
            // prompt to litres even for a money-limited bean.
            mAllotAmountTitle.setText(limitStatus == 1 ?  "油量分配(L)" : "金额分配(元)");
        }
    }

    @OnClick({R.id.mCategoryItem, R.id.mSureTxt})
    public void viewOnClick(View view) {
        if (view.getId() == R.id.mCategoryItem) {
            Intent intent = new Intent(this, PropetyActivity.class);
            intent.putExtra("passdata", 15);
            // onActivityResult does not check the request code, so 0 here is not used to match the
            // reply.
            startActivityForResult(intent,0);
        } else if (view.getId() == R.id.mSureTxt) {
            // Blank input gets this branch's message; non-blank text that does not parse is caught
            // below and gets a different one.
            if (!mAmountET.getText().toString().equals("") && mAmountET.getText().toString() != null) {
                try {
                    // For example, "12.5" sends 12.5, while "abc" throws NumberFormatException.
                    // The catch also covers any exception thrown synchronously by presenter.allot.
                    Double amount = Double.valueOf(mAmountET.getText().toString());
                    // The id comes from whichever bean viewType selected, and limitStatus is the
                    // current value, including any value picked in PropetyActivity.
                    presenter.allot(viewType, viewType == 0 ? car.getId() : driver.getId(), limitStatus, amount.doubleValue(), mRemarkET.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showToast(this, "请填写正确的数值");
                }
            } else {
                ToastUtils.showToast(this, "请填写正确的分配数值");
            }
        }
    }
}
