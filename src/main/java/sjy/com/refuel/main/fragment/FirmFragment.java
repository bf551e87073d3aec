/*
 * Shows one fuel order: gas category, gas name, the ordered and remaining quantity, the order id
 * and a QR code of that id. refreshOrders asks the presenter for orders, and showOrders either
 * displays the first row or switches MultipleLayout to its empty view. Tapping
 * mOrderClickLinearLayout opens SelectOrderActivity, and the order it returns replaces the shown
 * one in onActivityResult. The refresh text and MultipleLayout's retry button both call
 * refreshOrders.
 */
package sjy.com.refuel.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.widget.MultipleLayout;
import com.example.syc.sycutil.baseui.BaseFragment;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.main.SelectOrderActivity;
import sjy.com.refuel.main.mvp.FirmContract;
import sjy.com.refuel.main.mvp.FirmPresenter;
import sjy.com.refuel.order.activity.QrCodeUtil;

public class FirmFragment extends BaseFragment<FirmPresenter> implements FirmContract.View {

    @BindView(R.id.mOilTV)
    protected TextView mOilTV;

    @BindView(R.id.mTitleTxt)
    protected TextView mTitleTxt;

    @BindView(R.id.mOilAmount)
    protected TextView mOilAmount;

    @BindView(R.id.mResidueTxt)
    protected TextView mResidueTxt;

    @BindView(R.id.mOrderNumberTxt)
    protected TextView mOrderNumberTxt;

    @BindView(R.id.mQcodeImg)
    protected ImageView mQcodeImg;

    @BindView(R.id.mRefTxt)
    protected TextView mRefTxt;

    @BindView(R.id.mFirmOrderLin)
    protected LinearLayout mFirmOrderLin;

    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;

    public static FirmFragment newInstance(Bundle bundle) {
        FirmFragment fragment = new FirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order type 1 shows volume and surplus volume; any other type shows amount and surplus
     * amount. The QR code encodes only the order id.
     */
    private void showOrderInfo(RetFirmOrderInfo orderInfo){
        mOilTV.setText(orderInfo.getGasCategory());
        mTitleTxt.setText(orderInfo.getGasName());
        if (orderInfo.getOrderType() == 1){
            mOilAmount.setText(String.format("", orderInfo.getVolume()));
            mResidueTxt.setText(String.valueOf(orderInfo.getSurplusVolume()));
        }else {
            mOilAmount.setText(""+String.format("", orderInfo.getAmount()));
            mResidueTxt.setText(""+orderInfo.getSurplusAmout());
        }
        mOrderNumberTxt.setText(orderInfo.getOrderId());
        showQrCode(orderInfo.getOrderId());
    }

    private void showQrCode(String content) {
        Bitmap qrCode = QrCodeUtil.createQrBitmap(content,
                com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(200),
                com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(200));
        mQcodeImg.setImageBitmap(qrCode);
    }

    /**
     * Called from onCreateView, so the empty layout is set on MultipleLayout before showOrders can
     * call showEmpty.
     */
    private void setupListeners(){
        this.mRefTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOrders();
            }
        });
        mMultipleLayout.setEmptyView(R.layout.empty_order);
        this.mMultipleLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOrders();
            }
        });
    }

    @OnClick({R.id.mOrderClickLinearLayout})
    public void viewOnClick(View view) {
        // The id check keeps other views from opening SelectOrderActivity if more ids are later
        // routed to this handler.
        if(view.getId() == R.id.mOrderClickLinearLayout){
            Intent intent = new Intent(getActivity(), SelectOrderActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null Intent is handled, and its "backdata" extra is cast
        // to RetFirmOrderInfo. Any other result leaves the shown order in place.
        if(resultCode == 100 && data!=null){
            RetFirmOrderInfo info = (RetFirmOrderInfo) data.getSerializableExtra("backdata");
            showOrderInfo(info);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_firm, container, false);
        ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    @Override
    public void showOrders(RespBody<RetFirmOrder<RetFirmOrderInfo>> orders, boolean showLoading, boolean error) {
        List<RetFirmOrderInfo> list = orders.getData().getInfo().getRows();
        if(list == null || list.size() == 0){
            this.mFirmOrderLin.setVisibility(View.GONE);
            mMultipleLayout.showEmpty();
        }else {
            showOrderInfo(list.get(0));
            this.mFirmOrderLin.setVisibility(View.VISIBLE);
            mMultipleLayout.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // Errors only raise a toast and do not switch MultipleLayout, so the previous content or
        // empty state stays visible.
        showToast(msg);
    }

    @Override
    public void refreshOrders() {
        // Every caller gets the same request, because all five loadOrders arguments are fixed.
        mPresenter.loadOrders(1, 5, 1, true, false);
    }
}
