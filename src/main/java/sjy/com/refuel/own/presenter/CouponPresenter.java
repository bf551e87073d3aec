/*
 * Loads pages of coupons and updates a single coupon through the API, forwarding the results to a
 * CouponView. Both requests go through subscribeData and are added to rxManager. Transport errors
 * are shown as ErrorHandler text only when isNotEmpty accepts it.
 */
package sjy.com.refuel.own.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetCoupon;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class CouponPresenter extends CouponContract.CouponBasePresenter {

    /**
     * isLoadMore and isSuccess are not sent to the server; they come back unchanged in
     * onCouponPage. The page result is passed on without any ret check.
     */
    public void loadCoupons(int currentPage, int pageSize, final boolean isLoadMore, final boolean isSuccess) {
        Disposable disposable = subscribeData(ApiClient.getService().listCoupons(currentPage, pageSize),
                new Consumer<PageResult<RetCoupon>>() {
                    @Override
                    public void accept(PageResult<RetCoupon> data) throws Exception {
                        view.onCouponPage(data, isLoadMore, isSuccess);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

    /**
     * Sends couponId and type to the update endpoint. The coupon object is held only by the
     * callback, so onCouponResult can tell the view which item the Ret refers to.
     */
    public void useCoupon(final String couponId, int type, final RetCoupon coupon) {
        final Disposable disposable = subscribeData(ApiClient.getService().updateCoupon(couponId, type),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret data) throws Exception {
                        if (data.getRet() == 0) {
                            // Only ret 0 reaches onCouponResult; other codes become a message
                            // through ErrorCode.
                            view.onCouponResult(data, coupon);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // Failures whose message InputValidator.isNotEmpty rejects stay silent.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });

        rxManager.add(disposable);
    }

}
