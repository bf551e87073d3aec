/*
 * Lets a driver order fuel delivery from one station: the station arrives in the launching intent,
 * a grid lists its fuel grades, and the driver types either litres or yuan depending on a toggle.
 * Every edit, grade pick or toggle flip funnels into recalculateAmounts, which reads the shared
 * fields selectedPrice, gasInfo and unitMode to show the fuel fee, delivery fee and total. Address
 * and delivery time come back from two picker screens through onActivityResult. The submit button
 * runs submitOrder, which checks the input and hands it to the presenter, and onSubmitSuccess then
 * opens the confirmation screen.
 */
package jw.com.firm.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.NumberUtil;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetAddress;
import com.common.model.vo.RetFirmGas;
import com.common.model.vo.RetTrade;
import com.common.model.vo.Rows;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.ToggleView;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jw.com.firm.R;
import jw.com.firm.R2;
import jw.com.firm.OilPriceAdapter;
import jw.com.firm.RefuelView;
import jw.com.firm.mvp.OilPriceContract;
import jw.com.firm.mvp.RefuelPresenter;

import rx.functions.Action1;

/**
 * 输入加油金额
 **/
public class InputRefuelActivity extends BaseActivity<RefuelPresenter> implements NavigationListener, OilPriceContract.OilPriceListener, RefuelView {
    @BindView(R2.id.mCommitTxt)
    TextView mCommitTxt;
    @BindView(R2.id.mTotalTxt)
    TextView mTotalTxt;
    @BindView(R2.id.mResidueTxt)
    TextView mResidueTxt;
    @BindView(R2.id.mOilPriceTxt)
    TextView mOilPriceTxt;
    @BindView(R2.id.mOilTxt)
    TextView mOilTxt;
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R2.id.mInputOilEdt)
    protected EditText mInputOilEdt;
    @BindView(R2.id.mOilGridView)
    protected GridView mOilGridView;
    @BindView(R2.id.mUnitTxt)
    protected TextView mUnitTxt;
    @BindView(R2.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R2.id.mStationAddressTxt)
    protected TextView mStationAddressTxt;
    @BindView(R2.id.mAddressDetailTxt)
    protected TextView mAddressDetailTxt;
    @BindView(R2.id.mAddressNameTxt)
    protected TextView mAddressNameTxt;
    @BindView(R2.id.mExpriceTimeTxt)
    protected TextView mExpriceTimeTxt;
    @BindView(R2.id.toggle_view)
    protected ToggleView mToggleView;
    @BindView(R2.id.mResiduePriceTxt)
    protected TextView mResiduePriceTxt;
    /**
     * Built in setOilPrices with this activity as its listener, so grade taps arrive in
     * onItemSelected.
     */
    OilPriceAdapter oilAdapter;
    /**
     * Station read from the "passdata" extra in initData; supplies the delivery fee per litre and
     * the gas id sent on submit.
     */
    private RetFirmGas gasInfo;
    /**
     * Null until a grade is tapped; recalculateAmounts dereferences it, so every caller checks it
     * first.
     */
    private Rows.Prices selectedPrice;
    /**
     * Null until the address picker returns result code 101; submitOrder refuses to submit while
     * it is null.
     */
    private RetAddress deliveryAddress;
    /**
     * 1 when the input means litres, 0 when it means yuan; set only by the two switch methods and
     * passed to submitRefuel.
     */
    private int unitMode;

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemSelected(int itemType, String composName, int position) {
        // Only item type 0, a grade pick, is handled; any other type is ignored.
        switch (itemType) {
            case 0:
                selectedPrice = (Rows.Prices) oilAdapter.getItem(position);
                mOilPriceTxt.setText(String.valueOf(selectedPrice.getPrice()) + "元/升");
                // Reprices whatever is already typed using the newly picked grade's price.
                recalculateAmounts();
                break;
        }
    }

    @Override
    public void onSubmitSuccess(RespBody<RetTrade> value) {
        // Only the order id from the response is carried forward, under "passdata", to
        // FirmSureActivity.
        DriverConfirmPayData data = new DriverConfirmPayData();
        data.setOrderNo(value.getData().getOrderId());
        Intent intent = new Intent(this, FirmSureActivity.class);
        intent.putExtra("passdata", data);
        startActivity(intent);
        // Finishing removes the form from the back stack, so Back from the confirmation screen
        // does not return to an order that was already submitted.
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_inputrefuel);
        //加载布局文件
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        // Views are bound here, so initView and initData, which touch them, depend on this having
        // run first.
        ButterKnife.bind(this);
    }

    private void setOilPrices(List<Rows.Prices> value) {
        oilAdapter = new OilPriceAdapter(this, value, this);
        mOilGridView.setAdapter(oilAdapter);
    }

    @Override
    protected void initView() {
        mUINavigationBar.setListener(this);

        //提交按钮
        RxView.clicks(mCommitTxt).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Double.parseDouble in submitOrder throws for text such as "." or "-", which
                // lands here with the same toast as an empty field; throttleFirst upstream lets
                // through only the first click in any two seconds, so a double tap cannot submit
                // twice.
                try {
                    submitOrder();
                } catch (NumberFormatException e) {
                    showToast("请填写金额或油量");
                }
            }
        }, new Action1<Throwable>() {
            // Errors are dropped here instead of reaching RxJava's default handler; an error still
            // ends this click subscription.
            @Override
            public void call(Throwable throwable) {

            }
        });

        // An open toggle means yuan, a closed one means litres; the one-second throttle ignores
        // rapid re-taps.
        RxView.clicks(mToggleView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Flips the state first; the switch method then sets that same state again and
                // updates the unit label, hint and unitMode.
                mToggleView.setOpen(!mToggleView.isOpen());
                if (mToggleView.isOpen()) {
                    switchToMoneyMode();
                } else {
                    switchToLiterMode();
                }

                // The typed number is kept and reinterpreted in the new unit, so 10 litres becomes
                // 10 yuan; skipped before a grade is chosen because recalculation needs its price.
                if (selectedPrice != null) {
                    recalculateAmounts();
                }
                mToggleView.postInvalidate();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Pairs with the switch methods, which set a hint only when the field lacks focus, so no
        // hint reappears while the user is typing.
        mInputOilEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mInputOilEdt.setHint("");
                }
            }
        });

        mInputOilEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so without a grade each keystroke shows
                // the toast again.
                if (selectedPrice != null) {
                    recalculateAmounts();
                } else {
                    showToast("请选择油品");
                }
            }
        });

        // The screen starts in litre mode, with the toggle closed and unitMode 1.
        switchToLiterMode();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Read without a null check, so the launching intent must carry a RetFirmGas under
        // "passdata".
        gasInfo = (RetFirmGas) intent.getSerializableExtra("passdata");
        mStationNameTxt.setText(gasInfo.getTitle());
        mStationAddressTxt.setText(gasInfo.getAddress());
        // Shows the station's delivery fee, which recalculateAmounts charges per litre.
        mResiduePriceTxt.setText(String.valueOf(gasInfo.getDeliveryMoney() + "元/升"));
        setOilPrices(gasInfo.getPriceList());
    }

    /**
     * R2 supplies constant ids for the annotation; the body compares against the R ids of the same
     * views.
     */
    @OnClick({R2.id.mDeliverAddressLinearLayout, R2.id.mDeliverTimeLinearLayout})
    public void viewOnClick(View v) {
        int i = v.getId();
        if (i == R.id.mDeliverAddressLinearLayout) {
            // Both pickers use request code 0; onActivityResult tells them apart by result code,
            // 101 for an address and 2 for a time.
            startActivityForResult(new Intent(this, AddressManagerActivity.class), 0);
        }

        if (i == R.id.mDeliverTimeLinearLayout) {
            startActivityForResult(new Intent(this, DeliveryActivity.class), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; with 101 a RetAddress is expected under "backdata".
        if (data != null && resultCode == 101) {
            deliveryAddress = (RetAddress) data.getSerializableExtra("backdata");
            mAddressDetailTxt.setVisibility(View.VISIBLE);
            mAddressNameTxt.setText(deliveryAddress.getAddress() + deliveryAddress.getDetails());
            mAddressDetailTxt.setText(deliveryAddress.getName() + " " + deliveryAddress.getMobile());
        }

        if (data != null && resultCode == 2) {
            // The time is kept only as this label's text; submitOrder reads it back from
            // mExpriceTimeTxt as the delivery time.
            String deliveryTime = data.getStringExtra("backdata");
            mExpriceTimeTxt.setText(deliveryTime);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Litre mode (unitMode 1), price 7.5, delivery 0.5, input 10: fuel 75, delivery 5, total (7.5
     * + 0.5) × 10 = 80. Yuan mode (unitMode 0), input 75: volume 75 / 7.5 = 10, total 10 × 8 = 80,
     * delivery 10 × 0.5 = 5. Requires selectedPrice to be non-null.
     */
    private void recalculateAmounts() {
        String number = mInputOilEdt.getText().toString();
        // A lone "." would make parseDouble throw, so it is treated like empty input.
        if (InputValidator.isNotEmpty(number) && !".".equals(number)) {
            double input = Double.parseDouble(number);
            if (unitMode == 1) {
                String money = NumberUtil.decimalFormat.format(selectedPrice.getPrice() * input);
                mOilTxt.setText("￥" + money); //油费
                mResidueTxt.setText("￥" + NumberUtil.decimalFormat.format(gasInfo.getDeliveryMoney() * input)); //送气费
                mTotalTxt.setText("￥" + NumberUtil.decimalFormat.format((selectedPrice.getPrice() + gasInfo.getDeliveryMoney()) * input)); //总计

            } else {
                // In yuan mode the typed amount is itself the fuel fee and is shown unformatted.
                mOilTxt.setText("￥" + input); //油费
                // The volume is formatted with NumberUtil.decimalFormat and parsed back, so the
                // total and delivery fee use the formatted volume rather than the exact quotient.
                String volume = NumberUtil.decimalFormat.format(input / selectedPrice.getPrice());
                mTotalTxt.setText("￥" + NumberUtil.decimalFormat.format((Double.parseDouble(volume)) * (selectedPrice.getPrice() + gasInfo.getDeliveryMoney()))); //总计
                mResidueTxt.setText("￥" + NumberUtil.decimalFormat.format((Double.parseDouble(volume)) * gasInfo.getDeliveryMoney())); //送气费

            }

        } else {
            // The delivery-fee text is left as it was when the input is emptied or holds only a
            // decimal point.
            mTotalTxt.setText("");
            mOilTxt.setText("");
        }
    }

    private void submitOrder() {
        String number = mInputOilEdt.getText().toString();
        String error = null;
        // Checks run in order: amount first, then address and time, then grade. At most one toast
        // is shown.
        if (InputValidator.isNotEmpty(number)) {
            // Throws NumberFormatException for unparseable text; the submit click handler catches
            // it and shows a toast.
            double input = Double.parseDouble(number);
            String deliveryTime = mExpriceTimeTxt.getText().toString();
            if (deliveryAddress == null || !InputValidator.isNotEmpty(deliveryTime)) {
                error = "请选择收货地址和时间";
            } else if (selectedPrice == null) {
                error = "请选择油品";
            } else {
                // unitMode tells the presenter whether input is litres or yuan; the last argument
                // is always an empty string.
                mPresenter.submitRefuel(gasInfo.getGasId(), selectedPrice.getClassify(), unitMode, input, deliveryAddress.getId(), deliveryTime, "");
            }

        } else {
            error = "请填写金额或油量";
        }

        if (error != null) {
            showToast(error);
        }
    }

    private void switchToLiterMode() {
        mToggleView.setOpen(false);
        mUnitTxt.setText("升");
        if (!mInputOilEdt.hasFocus()) {
            mInputOilEdt.setHint("请输入油量");
        }
        // Selects the litre branch of recalculateAmounts.
        unitMode = 1;
    }

    private void switchToMoneyMode() {
        mToggleView.setOpen(true);
        mUnitTxt.setText("元");
        if (!mInputOilEdt.hasFocus()) {
            mInputOilEdt.setHint("请输入金额");
        }
        // Selects the yuan branch of recalculateAmounts.
        unitMode = 0;
    }
}
