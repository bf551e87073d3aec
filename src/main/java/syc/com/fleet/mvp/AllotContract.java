/*
 * View side of the allotment screen; onAllotSuccess receives the message text from the server's
 * reply.
 */
package syc.com.fleet.mvp;

import com.example.syc.sycutil.baseui.MessageView;

/**
 * 给一辆车（viewType 0）或一个司机（viewType 1）分配油量（limitStatus 1，升）或金额（元）
 */
public interface AllotContract {

    interface AllotView extends MessageView {

        void onAllotSuccess(String message);
    }
}
