/*
 * Runs the fuel pickup screen, which shows the chosen car, a gas station and a QR code. The QR
 * code is the JSON of the car id and the user's mobile. Tapping mGetGasLinearLayout asks for
 * location permission and starts AmapLocator, and each fix passes the province and coordinates to
 * the presenter. showGasStation then displays the first station and requests the car list, and
 * showCars displays the default car. Tapping the car area opens CarManagerActivity, and a car it
 * returns replaces the shown one in onActivityResult.
 */
package sjy.com.refuel.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.global.AppGlobal;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetArray;
import com.common.model.vo.RetCar;
import com.common.model.vo.RetCode;
import com.common.model.vo.RetGas;
import com.common.model.vo.Rows;
import com.common.syc.sycutil.Constants;
import com.common.syc.sycutil.JsonUtil;
import com.common.syc.sycutil.ToastUtils;
import sjy.com.refuel.widget.UINavigationBar;
import com.common.widget.map.AmapLocator;
import com.common.widget.map.LocationInfo;
import com.common.widget.map.Locator;
import com.example.syc.sycutil.baseui.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.car.activity.CarManagerActivity;
import sjy.com.refuel.order.mvp.OrderContract;
import sjy.com.refuel.order.mvp.OrderPresenter;
import sjy.com.refuel.order.activity.QrCodeUtil;

public class CheckFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    /**
     * The result code that onActivityResult takes to mean a RetCar came back in the "backdata"
     * extra.
     */
    public static int RESULT_CAR_SELECTED = 1;

    @BindView(R.id.fake_statusbar_view)
    protected View statusbar_view;

    @BindView(R.id.mInnerMarkerImg)
    protected ImageView mInnerMarkerImg;

    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;

    @BindView(R.id.mStationAddressTxt)
    protected TextView mStationAddressTxt;

    @BindView(R.id.mInnerBalanceTxt)
    protected TextView mInnerBalanceTxt;

    @BindView(R.id.mCarNameTxt)
    protected TextView mCarNameTxt;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mQcodeImg)
    protected ImageView mQcodeImg;

    /**
     * Stays null if construction in onCreateView throws; requestLocationPermission then does
     * nothing.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * Rebuilt on every showCar call; its JSON is the QR code content.
     */
    private RetCode gasRequest;

    /**
     * The last location fix; updateMarker queries stations only once it is set.
     */
    private LocationInfo currentLocation;
    private Locator mapLocator;

    public static CheckFragment newInstance(Bundle bundle) {
        CheckFragment fragment = new CheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-zero company id marks a company car, which shows the inner marker and, for limit
     * status 1 or 2, its balance. Status 0 hides the balance, and any other status leaves the
     * balance view as it was. For example, companyId 5, limitStatus 2 and balance 300 show the
     * marker and "300". The QR code is then rebuilt from AppGlobal.userInfo's mobile, so user info
     * must already be loaded.
     */
    private void showCar(RetCar car) {
        if (car.getCompanyId() != 0) {
            this.mInnerMarkerImg.setVisibility(View.VISIBLE);
        } else {
            this.mInnerMarkerImg.setVisibility(View.GONE);
        }
        mCarNameTxt.setText(car.getCarNumber());
        //企业车辆的情况下，显示车辆余额
        if (car.getCompanyId() != 0) {
            switch (car.getLimitStatus()) {
                case 0:
                    this.mInnerBalanceTxt.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    this.mInnerBalanceTxt.setVisibility(View.VISIBLE);
                    this.mInnerBalanceTxt.setText(car.getBalance() + "");
                    break;
                case 2:
                    this.mInnerBalanceTxt.setVisibility(View.VISIBLE);
                    this.mInnerBalanceTxt.setText(car.getBalance() + "");
                    break;
            }
        } else {
            this.mInnerBalanceTxt.setVisibility(View.INVISIBLE);
        }
        //生成取油码
        gasRequest = new RetCode();
        gasRequest.setCarId(car.getId());
        gasRequest.setMobile(AppGlobal.userInfo.getData().getMobile());
        showQrCode(JsonUtil.toJson(gasRequest));
    }

    /**
     * Always requests the car list afterwards, even for a null station, so loading cars is chained
     * after the station lookup.
     */
    private void showStation(Rows station) {
        if (station != null) {
            mStationAddressTxt.setText(station.getGasStation().getAddress());
            mStationNameTxt.setText(station.getGasStation().getTitle());
        }
        mPresenter.loadCars();
    }

    /**
     * Shows every car flagged as default in list order, so with several flagged the last one stays
     * displayed. With none flagged, the screen is left unchanged.
     */
    private void selectDefaultCar(List<RetCar> list){
        for (RetCar car : list) {
            if(car.isDefaultState()){
                showCar(car);
            }
        }
    }

    /**
     * One height-scaled size of 200 from AutoUtils is used for both width and height, so the code
     * stays square on any screen.
     */
    private void showQrCode(String content) {
        Bitmap qrCode = QrCodeUtil.createQrBitmap(content,
                com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(200),
                com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(200));
        mQcodeImg.setImageBitmap(qrCode);
    }

    @OnClick({R.id.mGetGasLinearLayout, R.id.mSelectCarRelativeLayout})
    public void buttonClick(View view) {
        // Any other view is treated as the car selector, which opens CarManagerActivity with
        // "passdata" set to 1 and request code 0.
        if(view.getId() == R.id.mGetGasLinearLayout){
            requestLocationPermission();
        }else {
            Intent intent = new Intent(getActivity(), CarManagerActivity.class);
            intent.putExtra("passdata", 1);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * On a grant, a new AmapLocator is created and started, replacing any earlier one held in
     * mapLocator. On a denial, a toast and a dialog offer this app's system settings page.
     * onLocationFailed does nothing, so a failed fix leaves the station fields unchanged.
     */
    private void requestLocationPermission() {
        if (rxPermissions != null) {
            rxPermissions
                    .request(Constants.LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean grant) throws Exception {
                            if (grant) {
                                mapLocator = new AmapLocator(getActivity(), 0);
                                mapLocator.setLocationListener(new Locator.LocationListener() {
                                    @Override
                                    public void onLocationReceived(LocationInfo info) {
                                        currentLocation = info;
                                        updateMarker(info.getProvince());
                                    }

                                    @Override
                                    public void onLocationFailed(LocationInfo info) {

                                    }
                                });
                                mapLocator.startLocation();
                            } else {
                                ToastUtils.show(getContext(), "");
                                new AlertDialog.Builder(getContext())
                                        .setCancelable(true)
                                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The "package:" URI makes the settings screen open
                                                // this app's details page rather than a general
                                                // list.
                                                Uri uri = Uri.parse("package:" + getContext().getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setTitle("")
                                        .setMessage("进入设置界面开启定位")
                                        .show();
                            }
                        }
                    });
        }
    }

    /**
     * Latitude and longitude are narrowed from double to float for the presenter call.
     */
    private void updateMarker(String province){
        if(currentLocation != null) {
            mPresenter.loadGasStation(province, (float)currentLocation.getLatitude(), (float)currentLocation.getLongitude());
        }
    }

    @Override
    public void requestLocation() {
        requestLocationPermission();
    }

    @Override
    public void showCars(RespBody<RetArray<RetCar>> response) {
        // An empty row list returns early and keeps the car already shown.
        if (response.getData().getRows().isEmpty()) {
            return;
        }
        selectDefaultCar(response.getData().getRows());
    }

    @Override
    public void showGasStation(RespBody<RetGas> response) {
        // Only the first row is used. A null body, null rows or empty rows leave the station
        // untouched and skip the car request chained in showStation.
        if (response.getData() != null && response.getData().getRows() != null
                && !response.getData().getRows().isEmpty()) {
            showStation((Rows) response.getData().getRows().get(0));
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. Only the result code and a non-null Intent are checked
        // before the extra is cast to RetCar.
        if(resultCode == RESULT_CAR_SELECTED && data != null){
            showCar((RetCar) data.getSerializableExtra("backdata"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_checkorder, container, false);
        ButterKnife.bind(this, view);
        // The navigation bar and fake status bar in this shared layout are hidden for this
        // fragment.
        mUINavigationBar.setVisibility(View.GONE);
        statusbar_view.setVisibility(View.GONE);
        mStationNameTxt.setText("");
        mStationAddressTxt.setText("");
        try {
            // RxPermissions is created with the host activity; a failure is only logged, which
            // leaves location requests disabled.
            rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        } catch (Exception e) {
            Log.i("homeFragemt", "get rxpermission fail");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Only the locator currently held in mapLocator is destroyed.
        if(mapLocator != null){
            mapLocator.destroy();
        }
        super.onDestroy();
    }
}
