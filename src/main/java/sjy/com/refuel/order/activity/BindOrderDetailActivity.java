/*
 * Shows the detail of one refuelling trade and lets the user cancel it while its status is 0. The
 * trade in the "passdata" extra is used at first only to request the full detail. Each onResume
 * asks the presenter for that detail by order id. showTradeDetail then stores the returned trade
 * and repaints every view through showOrder. The pay button opens a confirmation dialog whose
 * positive choice sends the order id to presenter.updateTrade. A Ret reply to showMessage closes
 * the screen, as does the navigation bar's onFinished callback.
 */
package sjy.com.refuel.order.activity;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.enums.GasCategoryEnum;
import sjy.com.refuel.model.vo.enums.TradeEnum;
import sjy.com.refuel.order.mvp.TradeDetailContract;
import sjy.com.refuel.order.mvp.TradeDetailPresenter;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;

public class BindOrderDetailActivity extends BaseActivity<TradeDetailPresenter> implements TradeDetailContract.TradeDetailView, NavigationBarListener {

    @BindView(R.id.mWLinearLayout)
    protected LinearLayout mWLinearLayout;
    @BindView(R.id.mCompanyLinearLayout)
    protected LinearLayout mCompanyLinearLayout;
    @BindView(R.id.mPlatfromPriceTV)
    protected TextView mPlatfromPriceTV;
    @BindView(R.id.mStationPriceTV)
    protected TextView mStationPriceTV;
    @BindView(R.id.mFavorableTV)
    protected TextView mFavorableTV;
    @BindView(R.id.mOrderStateTV)
    protected TextView mOrderStateTV;
    @BindView(R.id.mOrderPayPriceTV)
    protected TextView mOrderPayPriceTV;
    @BindView(R.id.mStationNameTV)
    protected TextView mStationNameTV;
    @BindView(R.id.mOrderTypeTV)
    protected TextView mOrderTypeTV;
    @BindView(R.id.mCompanyTV)
    protected TextView mCompanyTV;
    @BindView(R.id.mOrderNumberTV)
    protected TextView mOrderNumberTV;
    @BindView(R.id.mCarNameTV)
    protected TextView mCarNameTV;
    @BindView(R.id.mOperaterRl)
    protected RelativeLayout mOperaterRl;
    @BindView(R.id.mOilAmountTV)
    protected TextView mOilAmountTV;
    @BindView(R.id.mOrderTimeTV)
    protected TextView mOrderTimeTV;
    @BindView(R.id.mPayTV)
    protected TextView mPayTV;
    @BindView(R.id.mTotalTxt)
    protected TextView mTotalTxt;
    @BindView(R.id.mCouponTxt)
    protected TextView mCouponTxt;
    @BindView(R.id.mUnitTxt)
    protected TextView mUnitTxt;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mStateImg)
    protected ImageView mStateImg;
    @BindView(R.id.mTipLin)
    protected LinearLayout mTipLin;
    @BindView(R.id.markTxt)
    protected TextView markTxt;

    /**
     * The trade on screen. It starts as the copy from the intent extra and is replaced by each
     * detail the presenter returns. If the extra was absent it stays null, loadOrder requests
     * nothing, and showOrder is never reached.
     */
    private RetTrade trade;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks every annotated
        // view up in the inflated layout.
        setContentView(R.layout.activity_bindorder_detail);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Closes the screen whatever the Ret holds; its content is never read.
     */
    @Override
    public void showMessage(Ret msg) {
        finish();
    }


    @Override
    public void showTradeDetail(RetObj<RetTrade> trade) {
        // Swapping in the server copy means later clicks and the cancel dialog use the refreshed
        // status and order id rather than the intent's copy.
        this.trade = trade.getData();
        showOrder();

    }


    @Override
    protected void initData() {
        // Needs the views bound in initView. Registering this activity is what lets the navigation
        // bar reach onFinished.
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initListener() {
        // Nothing is rendered here; the stored trade only supplies the order id that onResume uses
        // to load the full detail.
        trade = (RetTrade) getIntent().getSerializableExtra("passdata");
    }

    private void showOrder() {
        // Category 1 hides the price breakdown block and puts the volume in the pay-price view.
        // For example, a volume of 30 is shown as "30". Every other category fills the breakdown
        // instead.
        if (trade.getCategory() == 1) {
            mWLinearLayout.setVisibility(View.GONE);

            mOrderPayPriceTV.setText("" + String.format("%s", trade.getVolume()));
        } else {
            // Coupon rule. When company_id is 0, the coupon amount is always shown. When it is
            // non-zero and price_str is "0.00", the amount is shown; any other price_str shows a
            // fixed text. If price_data is null, the coupon view is left untouched.
            if (trade.getCompany_id() != 0) {

                if (trade.getPrice_data() != null) {
                    if (trade.getPrice_data().getPrice_str().equals("0.00")) {
                        mCouponTxt.setText("¥-" + trade.getCoupon_money_str());
                    } else {
                        mCouponTxt.setText("无");
                    }
                }
            } else {
                mCouponTxt.setText("¥-" + trade.getCoupon_money_str());
            }

            // The amounts are server strings with a currency sign prefixed, and no arithmetic is
            // done here. The saving gets a minus sign, and the total appears both as the platform
            // price and as the struck-through total.
            mPlatfromPriceTV.setText("¥" + trade.getTotal_money_str());

            mStationPriceTV.setText("¥-" + trade.getSave_money_str());

            mFavorableTV.setText("¥" + trade.getTotal_price_str());
            mCompanyLinearLayout.setVisibility(View.GONE);
            mUnitTxt.setText("元");

            mOrderPayPriceTV.setText(trade.getTotal_price_str());

            mTotalTxt.setText("¥" + trade.getTotal_money_str());
            // The strike-through makes the original total read as the price before discount, next
            // to the pay price set above.
            mTotalTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTotalTxt.setVisibility(View.VISIBLE);

        }
        markTxt.setText(trade.getMarks());
        mCompanyTV.setText(trade.getCompany_name());
        mStationNameTV.setText(trade.getGas_name());
        mCarNameTV.setText(trade.getCar_number());
        // Maps the fuel grade code to its enum title. Any code other than 1, 92, 95 or 98 leaves
        // the type view with its previous text.
        switch (trade.getGas_category()) {
            case 1:
                mOrderTypeTV.setText(GasCategoryEnum.OIL.getTitle());
                break;
            case 92:
                mOrderTypeTV.setText(GasCategoryEnum.NORMAL92.getTitle());
                break;
            case 95:
                mOrderTypeTV.setText(GasCategoryEnum.NORMAL95.getTitle());
                break;
            case 98:
                mOrderTypeTV.setText(GasCategoryEnum.NORMAL98.getTitle());
                break;
        }
        mOrderNumberTV.setText(trade.getOrder_id());
        // The volume gets an L suffix, so 40 becomes "40L".
        mOilAmountTV.setText(String.format("%sL", trade.getVolume()));
        mOrderTimeTV.setText(trade.getCreated_str());

        // Statuses 0, 1 and 4 keep the pay button visible and use the common colour. Statuses 2, 3
        // and 6 hide the pay button and the operator row, turn grey and show a status icon. Any
        // other status changes none of these views, so they keep their layout defaults or the
        // previous render.
        switch (trade.getStatus()) {
            case 0:
                mPayTV.setText("取消订单");
                mOrderStateTV.setText(TradeEnum.NONE.getName());
                mPayTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setTextColor(getResources().getColor(R.color.common_color));
                mStateImg.setVisibility(View.INVISIBLE);
                mTipLin.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                mPayTV.setText("立即支付");
                mOrderStateTV.setText(TradeEnum.CREATED.getName());
                mPayTV.setVisibility(View.VISIBLE);
                mOrderStateTV.setTextColor(getResources().getColor(R.color.common_color));
                mStateImg.setVisibility(View.INVISIBLE);
                mTipLin.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOrderStateTV.setText("交易完成");
                mPayTV.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_complete);
                mStateImg.setVisibility(View.VISIBLE);
                mOperaterRl.setVisibility(View.GONE);
                mOrderStateTV.setTextColor(getResources().getColor(R.color.common_gray));
                mTipLin.setVisibility(View.GONE);
                break;
            case 3:
                mOrderStateTV.setText(TradeEnum.CACEL.getName());
                mPayTV.setVisibility(View.GONE);
                mOperaterRl.setVisibility(View.GONE);
                mOrderStateTV.setTextColor(getResources().getColor(R.color.common_gray));
                mStateImg.setVisibility(View.VISIBLE);
                mTipLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_cancel);
                break;
            case 6:
                mOrderStateTV.setText(TradeEnum.CLOSED.getName());
                mPayTV.setVisibility(View.GONE);
                mStateImg.setVisibility(View.VISIBLE);
                mOrderStateTV.setTextColor(getResources().getColor(R.color.common_gray));
                mTipLin.setVisibility(View.GONE);
                mStateImg.setImageResource(R.mipmap.icon_list_close);
                mOperaterRl.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.mPayTV})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mPayTV:
                // Only status 0 acts on a tap. In status 1 or 4 the button is visible with a
                // different label, but tapping it does nothing here.
                if (trade.getStatus() == 0) {
                    showCancelDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinished() {
        finish();
    }


    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prompt names the order id so the user can see which order is about to be cancelled.
        builder.setMessage("您确认要取消编号为" + trade.getOrder_id() + "的订单");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before the request is sent, and the request uses the
                // trade field as it stands when the user confirms.
                cancelOrder(trade);
            }
        }).setNegativeButton(
                "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);          //点击屏幕不消失
        builder.create().show();
    }


    private void cancelOrder(RetTrade trade) {
        // Only the order id is sent. The outcome comes back through the view callbacks, not as a
        // return value.
        presenter.updateTrade(trade.getOrder_id());
    }

    @Override
    protected void onResume() {
        // This runs on every resume, so coming back to the screen always re-requests the detail
        // and repaints it.
        loadOrder();
        super.onResume();
    }

    private void loadOrder() {
        // A missing extra leaves trade null, and this guard then skips the request entirely.
        if (trade != null) {
            presenter.loadTradeDetail(trade.getOrder_id());
        }
    }

}
