/*
 * One callback, which receives the property list for the queried key as the raw RetList.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.RetList;
import com.common.model.vo.RetPropety;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 选择一项属性（车型、车辆属性、使用性质、用户类型、分配类型）
 */
public interface PropetyContract {

    interface PropetyView extends MessageView {

        void showList(RetList<RetPropety> list);
    }
}
