/*
 * Shows one fuel trade passed in by the caller and a QR code built from its order id. BaseActivity
 * drives the steps: initLayout sets the content view and binds the views, then initData reads the
 * RetFirmTrade from the intent and hands it to showTradeInfo. showTradeInfo fills the amount or
 * volume, the remaining figure, the fuel grade, the order number and the company name, then calls
 * showQrCode with the same order id. The views must be bound before initData runs, because
 * showTradeInfo writes to them directly.
 */
package sjy.com.refuel.order.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.model.vo.RetFirmTrade;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;

/**
 * ARouter registers this activity under the path, so other screens open it by path and not by
 * class.
 */
@Route(path = "/main/FirmCodeActivity")
public class FirmCodeActivity extends BaseActivity implements NavigationListener {

    /**
     * ButterKnife.bind in initLayout fills all these views; each stays null until then.
     */
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mOilAmount)
    protected TextView mOilAmount;
    @BindView(R.id.mResidueTxt)
    protected TextView mResidueTxt;
    @BindView(R.id.mOilTV)
    protected TextView mOilTV;
    @BindView(R.id.mOrderNumberTxt)
    protected TextView mOrderNumberTxt;
    @BindView(R.id.mTitleTxt)
    protected TextView mTitleTxt;
    @BindView(R.id.mQcodeImg)
    protected ImageView mQcodeImg;

    /**
     * setContentView must come before ButterKnife.bind, since bind looks the views up in the
     * content view; setListener must come after bind, or mUINavigationBar would still be null.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_firmcode);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        // The caller must put a RetFirmTrade under the "passdata" key; a missing extra gives null,
        // and showTradeInfo dereferences it at once.
        RetFirmTrade retFirmTrade = (RetFirmTrade) getIntent().getSerializableExtra("passdata");
        showTradeInfo(retFirmTrade);
    }


    private void showTradeInfo(RetFirmTrade retFirmTrade) {
        // order type 1 shows the volume, any other type shows the amount
        if (retFirmTrade.getOrderType() == 1) {
            mOilAmount.setText(String.format("", retFirmTrade.getGasInfo().getVolume()));
            mResidueTxt.setText(String.valueOf(retFirmTrade.getGasInfo().getRemaining()) + "");
        } else {
            mOilAmount.setText("" + String.format("", retFirmTrade.getGasInfo().getAmount()));
            mResidueTxt.setText("" + String.valueOf(retFirmTrade.getGasInfo().getRemaining()));
        }

        // Categories 1 to 3 map to a grade label; a value outside 0 to 3 matches no case and
        // leaves whatever text mOilTV already had.
        switch (retFirmTrade.getGasInfo().getGasCategory()) {
            case 0:
                mOilTV.setText("");
                break;
            case 1:
                mOilTV.setText("92#");
                break;
            case 2:
                mOilTV.setText("95#");
                break;
            case 3:
                mOilTV.setText("98#");
                break;
        }
        // The order id is both shown as text and encoded as the QR content below.
        mOrderNumberTxt.setText(retFirmTrade.getOrderId());
        mTitleTxt.setText(retFirmTrade.getCompanyName());
        showQrCode(retFirmTrade.getOrderId());
    }

    /**
     * The same percent-width size is passed for width and height, so the code is square and scales
     * with screen width.
     */
    private void showQrCode(String data) {
        Bitmap bitmap = QrCodeUtil.createQrBitmap(data, AutoUtils.getPercentWidthSize(200), AutoUtils.getPercentWidthSize(200));
        mQcodeImg.setImageBitmap(bitmap);
    }


    /**
     * The back arrow of the navigation bar just closes the screen.
     */
    @Override
    public void onBackClick() {
        finish();
    }
}
