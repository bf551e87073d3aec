/*
 * Declares the view callback for the paged list of stations that deliver fuel; FirmPresenter fills
 * it one page at a time and echoes back the refresh and load-more flags.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmGas;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 可送油上门的加油站列表
 */
public interface FirmContract {

    interface View extends MessageView {

        /**
         * 一页油站；isRefresh / isLoadMore 原样带回
         */
        void showGasList(RespBody<RetRow<RetFirmGas>> body, boolean isRefresh, boolean isLoadMore);
    }
}
