/*
 * Prepares a refuelling order before a code is shown. It fills the station name and address from
 * the RetGas in the "passdata" extra, asks the presenter for the user's cars, and shows any car
 * whose top status is 1. The user can pick another car in CarManagerActivity; that result comes
 * back through onActivityResult into the same showCar path. The create button packs the chosen car
 * and the station into a RetCarAndGas for QCodeActivity, but only once a car name is displayed.
 */
package sjy.com.refuel.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.car.activity.CarManagerActivity;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.model.vo.RetCarAndGas;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.order.mvp.CarListContract;
import sjy.com.refuel.order.mvp.CarListPresenter;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;

public class CheckOrderActivity extends BaseActivity<CarListPresenter> implements CarListContract.CarListView, NavigationBarListener {

    @BindView(R.id.mStationAddressTxt)
    protected TextView mStationAddressTxt;
    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R.id.mInnerMarkerImg)
    protected ImageView mInnerMarkerImg;
    @BindView(R.id.mCarNameTxt)
    protected TextView mCarNameTxt;
    @BindView(R.id.mBalanceTxt)
    protected TextView mBalanceTxt;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;


    /**
     * The car most recently passed to showCar. It is null until a car is shown and is the one
     * handed on when the order is created.
     */
    private RetCar car;
    private RetGas gas;

    /**
     * The result code onActivityResult expects from the car picker. The request code passed to
     * startActivityForResult is not checked against anything.
     */
    public static int selectCarResultCode = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_checkorder);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCars(RetArray<RetCar> carRetArray) {
        // An empty list leaves the car view blank, so the create button will show the select-car
        // toast.
        if (!carRetArray.getItems().isEmpty()) {
            showTopCars(carRetArray.getItems());
        }
    }

    @Override
    protected void initData() {
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initListener() {
        gas = (RetGas) getIntent().getSerializableExtra("passdata");
        if (gas != null) {
            mStationAddressTxt.setText(gas.getAddress());
            mStationNameTxt.setText(gas.getName());
        }
        // Cars are requested only after the views are bound; the reply arrives through showCars.
        presenter.loadCars();
    }

    @OnClick({R.id.mSelectCarRelativeLayout, R.id.mCreateOrderBtn})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.mSelectCarRelativeLayout:
                Intent intent = new Intent(CheckOrderActivity.this, CarManagerActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.mCreateOrderBtn:
                // Gates on the displayed car name, which showCar sets in the same call that stores
                // the car field.
                if (InputValidator.isNotEmpty(mCarNameTxt.getText().toString())) {
                    RetCarAndGas carAndGas = new RetCarAndGas();
                    carAndGas.setRetCar(car);
                    carAndGas.setRetGas(gas);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("passdata", carAndGas);
                    openActivityWithExtras(QCodeActivity.class, bundle);
                } else {

                    ToastUtils.show(this, "请选择车辆");
                }

                break;
        }
    }


    /**
     * Every car with top status 1 is shown in turn, so when several match the last one wins. For
     * example, from A(1), B(0), C(1) the screen ends on C.
     */
    private void showTopCars(List<RetCar> car) {
        for (RetCar carVO : car) {
            if (carVO.getTop_status() == 1) {
                showCar(carVO);
            }
        }
    }

    private void showCar(RetCar carVO) {
        // A non-zero company id shows the marker image beside the car; 0 hides it and frees its
        // space.
        if (carVO.getCompany_id() != 0) {
            mInnerMarkerImg.setVisibility(View.VISIBLE);
        } else {
            mInnerMarkerImg.setVisibility(View.GONE);
        }
        mCarNameTxt.setText(carVO.getCar_number());
        this.car = carVO;
        mBalanceTxt.setVisibility(View.VISIBLE);
        // Limit status 0 makes the balance invisible while keeping its space. Status 1 shows
        // balance_str between a label and a volume unit, and status 2 does the same with a money
        // unit. Any other value leaves the balance visible with whatever text it had.
        switch (carVO.getLimit_status()) {
            case 0:
                mBalanceTxt.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mBalanceTxt.setVisibility(View.VISIBLE);
                mBalanceTxt.setText("可用油量" + carVO.getBalance_str() + "升");
                break;
            case 2:
                mBalanceTxt.setVisibility(View.VISIBLE);
                mBalanceTxt.setText("可用余额" + carVO.getBalance_str() + "元");
                break;
        }
    }

    @Override
    public void onFinished() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying this code and a non-null intent is treated as a car selection,
        // whatever the request code.
        if (resultCode == selectCarResultCode && data != null) {
            RetCar retCar = (RetCar) data.getSerializableExtra("backdata");
            showCar(retCar);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
