/*
 * Looks up the views of FirmOrderDeatilActivity's order detail layout under a root view and stores
 * them in the activity's fields. It also attaches click handlers to the two TextViews
 * mVerificatonTxt and mPackTxt. The constructor does all the binding at once, and unbind later
 * undoes it. Both handlers call the activity's single viewOnClick method with the clicked view, so
 * that method has to tell the two apart by view id. The binding keeps the activity and the two
 * clickable views from construction until unbind, and unbind may run only once.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class FirmOrderDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
   * clears it first, which is how a repeated unbind is detected.
   */
  private FirmOrderDeatilActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the activity's field
   * has been nulled.
   */
  private View viewVerificatonTxt;

  /**
   * Same role as viewVerificatonTxt, for the mPackTxt view.
   */
  private View viewPackTxt;

  /**
   * Must run on the UI thread. Each lookup uses ButterKnife's required-view helpers, which throw
   * with the quoted description if an id is missing from source, so a layout lacking any of these
   * ids fails here rather than later with a null field.
   */
  @UiThread
  public FirmOrderDeatilActivity_ViewBinding(final FirmOrderDeatilActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.mBackIcon, "field 'mBackIcon'", ImageView.class);
    target.mTotalOilTxt = Utils.findRequiredViewAsType(source, R.id.mTotalOilTxt, "field 'mTotalOilTxt'", TextView.class);
    // The view is fetched and cast in two steps because the same instance is needed both for the
    // field and, uncast, for the listener and the viewVerificatonTxt reference.
    view = Utils.findRequiredView(source, R.id.mVerificatonTxt, "field 'mVerificatonTxt' and method 'viewOnClick'");
    target.mVerificatonTxt = Utils.castView(view, R.id.mVerificatonTxt, "field 'mVerificatonTxt'", TextView.class);
    viewVerificatonTxt = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the one
    // already taken, so a fast double tap reaches viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, so it holds a reference to the
        // activity until it is removed in unbind.
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPackTxt, "field 'mPackTxt' and method 'viewOnClick'");
    target.mPackTxt = Utils.castView(view, R.id.mPackTxt, "field 'mPackTxt'", TextView.class);
    viewPackTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes to the same viewOnClick as the verification text; the handler distinguishes them
        // by v.getId().
        target.viewOnClick(v);
      }
    });
    target.mTotalTxt = Utils.findRequiredViewAsType(source, R.id.mTotalTxt, "field 'mTotalTxt'", TextView.class);
    target.mRefundTxt = Utils.findRequiredViewAsType(source, R.id.mRefundTxt, "field 'mRefundTxt'", TextView.class);
    target.mFactPayTxt = Utils.findRequiredViewAsType(source, R.id.mFactPayTxt, "field 'mFactPayTxt'", TextView.class);
    target.mVerificationLinearLayout = Utils.findRequiredViewAsType(source, R.id.mVerificationLinearLayout, "field 'mVerificationLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mTvOilInfo = Utils.findRequiredViewAsType(source, R.id.tv_oilInfo, "field 'mTvOilInfo'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mOils = Utils.findRequiredViewAsType(source, R.id.oils, "field 'mOils'", TextView.class);
    target.mTvOils = Utils.findRequiredViewAsType(source, R.id.tv_oils, "field 'mTvOils'", TextView.class);
    target.mOil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'mOil'", TextView.class);
    target.mTvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'mTvOil'", TextView.class);
    target.mCarriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'mCarriage'", TextView.class);
    target.mTvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'mTvCarriage'", TextView.class);
    target.mRlOilInfo = Utils.findRequiredViewAsType(source, R.id.rl_oilInfo, "field 'mRlOilInfo'", RelativeLayout.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    // Like mView, bound without a type check.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTvAppointedTime = Utils.findRequiredViewAsType(source, R.id.tv_appointed_time, "field 'mTvAppointedTime'", TextView.class);
    target.mCourier = Utils.findRequiredViewAsType(source, R.id.courier, "field 'mCourier'", TextView.class);
    target.mTvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'mTvCourier'", TextView.class);
    target.mTruck = Utils.findRequiredViewAsType(source, R.id.truck, "field 'mTruck'", TextView.class);
    target.mTvTruck = Utils.findRequiredViewAsType(source, R.id.tv_truck, "field 'mTvTruck'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRlDelivery = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'mRlDelivery'", RelativeLayout.class);
    target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'mTvOrderInfo'", TextView.class);
    // Like mView, bound without a type check.
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mRlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_orderInfo, "field 'mRlOrderInfo'", RelativeLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.mOrderStateTV, "field 'mOrderStateTV'", TextView.class);
    target.mROrderStateTV = Utils.findRequiredViewAsType(source, R.id.mROrderStateTV, "field 'mROrderStateTV'", TextView.class);
  }

  /**
   * Precondition: call at most once after construction. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirmOrderDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a call that fails partway still marks the binding as
    // used.
    this.target = null;

    target.mTvStatus = null;
    target.mBackIcon = null;
    target.mTotalOilTxt = null;
    target.mVerificatonTxt = null;
    target.mPackTxt = null;
    target.mTotalTxt = null;
    target.mRefundTxt = null;
    target.mFactPayTxt = null;
    target.mVerificationLinearLayout = null;
    target.mRecyclerView = null;
    target.mTvAppointment = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvUser = null;
    target.mTvPhone = null;
    target.mRlUserInfo = null;
    target.mTvOilInfo = null;
    target.mView = null;
    target.mOils = null;
    target.mTvOils = null;
    target.mOil = null;
    target.mTvOil = null;
    target.mCarriage = null;
    target.mTvCarriage = null;
    target.mRlOilInfo = null;
    target.mTvDelivery = null;
    target.mTvContract = null;
    target.mView1 = null;
    target.mTvAppointedTime = null;
    target.mCourier = null;
    target.mTvCourier = null;
    target.mTruck = null;
    target.mTvTruck = null;
    target.mDistance = null;
    target.mTvDistance = null;
    target.mRlDelivery = null;
    target.mTvOrderInfo = null;
    target.mView2 = null;
    target.mOrderNo = null;
    target.mTvOrderNo = null;
    target.mOrderTime = null;
    target.mTvOrderTime = null;
    target.mRemark = null;
    target.mTvRemark = null;
    target.mRlOrderInfo = null;
    target.mTvTotalPrice = null;
    target.mOrderStateTV = null;
    target.mROrderStateTV = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity, from the views that may outlive it.
    viewVerificatonTxt.setOnClickListener(null);
    viewVerificatonTxt = null;
    viewPackTxt.setOnClickListener(null);
    viewPackTxt = null;
  }
}
