/*
 * Shows a payment QR code for a fuel order. The car-and-gas object arrives in the "passdata"
 * extra. If it already carries an order id, the code is drawn at once; otherwise the presenter is
 * asked for an id from the car and gas ids, and its answer comes back through showOrderId. Drawing
 * also stores the id on that object, and the back handlers read it to choose between returning to
 * the main screen and simply closing.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.RetCarAndGas;
import sjy.com.refuel.model.vo.RetOrderId;
import sjy.com.refuel.order.mvp.OrderIdContract;
import sjy.com.refuel.order.mvp.OrderIdPresenter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 订单生成支付二维码
 */
public class QCodeActivity extends BaseActivity<OrderIdPresenter> implements OrderIdContract.OrderIdView, NavigationBarListener {
    @BindView(R.id.mQcodeImg)
    protected ImageView mQcodeImg;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    private RetCarAndGas carAndGas;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_qcode);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();//沉浸式状态栏
        // Binding follows setContentView directly because the navigation-bar calls below use the
        // bound field.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        mUINavigationBar.getmRightTxt().setText("查看订单");
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(OrderActivity.class);
            }
        });
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setTextColor(getResources().getColor(R.color.order_car_textcolor));
    }

    @Override
    protected void initComponents() {
        // getExtras() is null when no extras were sent, so callers must always supply "passdata".
        carAndGas = (RetCarAndGas) getIntent().getExtras().getSerializable("passdata");
    }

    @Override
    protected void loadData() {
        // Relies on carAndGas set in initComponents; an order id already present skips the
        // request.
        if(InputValidator.isNotEmpty(carAndGas.getOrderid())){
            showQrCode(carAndGas.getOrderid());
        }else{
            requestOrder();
        }
    }

    /**
     * 显示二维码
     */
    private void showQrCode(String orderId){
        // Saving the id here makes the back handlers go to MainActivity after a new order. Width
        // and height use the same 200-unit size, so the code is square.
        carAndGas.setOrderid(orderId);
        mQcodeImg.setImageBitmap(QrCodeUtil.createQrBitmap(orderId, com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(200), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(200)));
    }

    /**
     * 请求二维码
     */
    private void requestOrder(){
        // On this path both getRetCar() and getRetGas() must be non-null.
        presenter.loadOrderId(carAndGas.getRetCar().getCar_id(),carAndGas.getRetGas().getGas_id());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showOrderId(RetOrderId orderId) {
        showQrCode(orderId.getOrder_id());
    }

    @Override
    public void onBack() {
        // Back clears the stack to MainActivity only when a gas station and an order id are both
        // present; otherwise the screen just closes.
        if(carAndGas.getRetGas()!=null&&InputValidator.isNotEmpty(carAndGas.getOrderid()))
            backToMain();
        else
            finish();
    }

    /**
     * 返回首页
     */
    private void backToMain(){
        openActivityClearTop(MainActivity.class);
        finish();
    }


    @Override
    public void onBackPressed() {
        if(carAndGas.getRetGas()!=null&&InputValidator.isNotEmpty(carAndGas.getOrderid()))
            backToMain();
        else
            finish();
        super.onBackPressed();
    }

    @OnClick({R.id.mHandOrderTxt})
    public void buttonClick(View view) {
        switch (view.getId()) {

        }
    }
}
