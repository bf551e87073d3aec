/*
 * Form screen for adding an address. The user types a name, phone and detail, and picks a place
 * from NearByActivity. The picked PoiItem supplies the displayed address plus the coordinates and
 * city. Clicks on save and on the map picker both arrive at viewOnClick. save checks the inputs
 * and hands them to the presenter, whose callbacks show messages or close the screen on success.
 */
package jw.com.firm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import jw.com.firm.R;
import jw.com.firm.R2;
import jw.com.firm.presenter.AddPlaceContract;
import jw.com.firm.presenter.AddPlacePresenter;

public class AddPlaceActivity extends BaseActivity<AddPlacePresenter> implements NavigationListener ,AddPlaceContract.AddPlaceView{
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R2.id.mSelectAddressTxt)
    protected TextView mSelectAddressTxt;

    @BindView(R2.id.mSelectMapLinearLayout)
    protected LinearLayout mSelectMapLinearLayout;

    @BindView(R2.id.mNameEdt)
    protected EditText mNameEdt;

    @BindView(R2.id.mDetailEdt)
    protected EditText mDetailEdt;

    @BindView(R2.id.mPhoneEdt)
    protected EditText mPhoneEdt;

    /**
     * Set only from the picker result. save needs it for the latitude, longitude and city name.
     */
    private PoiItem selectedPoi;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_addplace);
        // Sets dark status-bar icons. ButterKnife binding must run after setContentView so the
        // annotated views exist.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void finishPage() {
        finish();
    }

    @OnClick({R2.id.mSaveBtn, R2.id.mSelectMapLinearLayout})
    public void viewOnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mSaveBtn) {
            save();
        }
        if (viewId == R.id.mSelectMapLinearLayout) {
            startActivityForResult(new Intent(AddPlaceActivity.this, NearByActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // The picker is expected to return result code 100 with the PoiItem under "backdata".
            // A null data intent, e.g. after pressing back, changes nothing.
            if (resultCode == 100) {
                selectedPoi = data.getParcelableExtra("backdata");
                mSelectAddressTxt.setText(selectedPoi.getTitle());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void save() {
        String name = mNameEdt.getText().toString();
        String phone = mPhoneEdt.getText().toString();
        String address = mSelectAddressTxt.getText().toString();
        String detail = mDetailEdt.getText().toString();
        // All four strings must be non-empty. The address is the picked POI's title, so it stays
        // empty until a place is picked. Otherwise a toast asks the user to complete the address.
        if (InputValidator.isAllNotEmpty(name, phone, address, detail)) {
            if (selectedPoi != null) {
                // The coordinates and city come from the POI, not from the typed text.
                presenter.addAddress(0, name, phone, address, detail,selectedPoi.getLatLonPoint().getLatitude
                        (), selectedPoi.getLatLonPoint().getLongitude(),selectedPoi.getCityName());
            }
        } else {
            showToast("完善地址在提交");
        }
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * A successful submission closes the screen, returning to the previous page.
     */
    @Override
    public void onSubmitSuccess(RespBody body) {
        finish();
    }
}
