/*
 * Declares the callback the address editor receives after AddPlacePresenter saves a delivery
 * address.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RespBody;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 新增收货地址
 */
public interface AddPlaceContract {

    interface AddPlaceView extends MessageView {

        void onSubmitSuccess(RespBody body);
    }
}
