/*
 * Declares the address-list view. AddressPresenter fills showAddresses and, after a delete, calls
 * loadAddresses so the view can fetch the list again.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RetAddress;
import com.common.model.vo.RetList;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 收货地址列表与删除
 */
public interface AddressContract {

    interface AddressView extends MessageView {

        void showAddresses(RetList<RetAddress> addresses);

        /**
         * 地址有变化，重新取列表
         */
        void loadAddresses();
    }
}
