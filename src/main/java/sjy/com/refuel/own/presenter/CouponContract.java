/*
 * Declares callbacks for a paged coupon list and for the result of updating one coupon. The list
 * callback echoes the caller's load-more and success flags, and the update callback carries that
 * coupon back alongside the Ret.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetCoupon;

public interface CouponContract {

    abstract class CouponBasePresenter extends BasePresenter<CouponView> {
        @Override
        public void start() {
        }
    }


    interface CouponView extends MessageView{
        void onCouponPage(PageResult<RetCoupon> retCoupon, boolean isLoadMore,boolean isSucess);
        void onCouponResult(Ret retCoupon, RetCoupon coupon);
    }

}
