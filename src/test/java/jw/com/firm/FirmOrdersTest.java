/*
 * Drives the company's delivery-order list end to end against the replacement server. Two orders
 * are created through server hooks, the list is reached from the company hub, and one order is
 * cancelled. The other is followed through dispatch, arrival, filling and confirmation until it
 * shows on the finished tab. Hooks change only server state, so each check either opens a fresh
 * detail screen or waits on the list through Start.await. The helpers find rows by order id in the
 * adapter's data, so the test never depends on row order.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.model.vo.RetFirmTrade;
import com.common.widget.HolderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jw.com.firm.activity.FirmListActivity;
import jw.com.firm.activity.FirmOrderDeatilActivity;
import sjy.com.refuel.Start;

/**
 * The company's delivery orders (FirmListActivity from the station list): unfinished and finished tabs,
 * cancelling an order that has no truck yet, an order's detail as the truck comes (the delivery company's side
 * through the server's hooks), its code, and confirming it once filled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmOrdersTest {

    @Test
    public void ordersByStatus() {
        Firm.login();
        // The two orders differ only in quantity, so one can be cancelled while the other is
        // carried through; their ids are cut from the hook replies.
        String kept = orderId(Firm.hook("test/firm_order?telephone=13800000001&gas_id=1&category=0&order_type=1&quantity=150"));
        String cancelled = orderId(Firm.hook("test/firm_order?telephone=13800000001&gas_id=1&category=0&order_type=1&quantity=120"));
        Activity hub = Firm.route("/firm/CompanyInfoActivity");
        // The hub's first row leads to the company screen, whose right-hand text opens the order
        // list; follow starts whatever the app queued after each tap.
        Firm.tapRow((RecyclerView) hub.findViewById(R.id.mRecyclerView), 0);
        Activity firm = Start.follow(hub);
        firm.findViewById(R.id.mRightTxt).performClick();
        Activity list = Start.follow(firm);
        assertTrue(list instanceof FirmListActivity);
        ViewPager pager = list.findViewById(R.id.mHomeViewPager);
        RecyclerView unfinished = page(pager, 0).findViewById(R.id.mRecyclerView);
        // Both new orders must be in the unfinished tab's data before the cancel, because the row
        // index is looked up at the moment of the tap.
        Start.await(() -> indexOf(unfinished, cancelled) >= 0 && indexOf(unfinished, kept) >= 0);

        // cancel: the row's button, then the dialog's confirm
        Firm.row(unfinished, indexOf(unfinished, cancelled)).findViewById(R.id.mOrderStateTV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancelled order must leave the list while the kept one stays, which shows that the
        // cancel reached only the tapped row.
        Start.await(() -> indexOf(unfinished, cancelled) < 0 && indexOf(unfinished, kept) >= 0);

        // the detail while the truck comes
        Activity detail = open(list, unfinished, kept);
        TextView status = detail.findViewById(R.id.tv_status);
        Start.await(() -> "订单待指派".contentEquals(status.getText()));
        // The dispatch and arrive hooks change the order on the server only; the open detail is
        // finished and a new one opened, so the status is read from a fresh screen.
        Firm.hook("firm/test/dispatch?order_id=" + kept + "&name=%E8%B5%B5%E5%B8%88%E5%82%85&mobile=13900000009&car_number=%E6%B5%99A11111");
        Firm.hook("firm/test/arrive?order_id=" + kept + "&distance=2.5");
        detail.finish();
        detail = open(list, unfinished, kept);
        TextView status2 = detail.findViewById(R.id.tv_status);
        Start.await(() -> "订单已送达".contentEquals(status2.getText()));
        assertEquals("赵师傅", ((TextView) detail.findViewById(R.id.tv_courier)).getText().toString());
        TextView action = detail.findViewById(R.id.mROrderStateTV);
        assertEquals("订单二维码", action.getText().toString());
        // Once the order has arrived, the action button offers the order's code; the started
        // FirmCodeActivity is read from the queued intent, not run, and carries the order as
        // passdata.
        action.performClick();
        Intent code = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sjy.com.refuel.order.activity.FirmCodeActivity", code.getComponent().getClassName());
        assertEquals(kept, ((RetFirmTrade) code.getSerializableExtra("passdata")).getOrderId());

        // filled short of the order: the rest is refunded, then the user confirms
        Firm.hook("firm/test/fill?order_id=" + kept + "&volume=120");
        detail.finish();
        Activity done = open(list, unfinished, kept);
        TextView status3 = done.findViewById(R.id.tv_status);
        Start.await(() -> "加油已完成".contentEquals(status3.getText()));
        assertEquals("已退款：￥219.0", ((TextView) done.findViewById(R.id.mRefundTxt)).getText().toString());
        TextView confirm = done.findViewById(R.id.mROrderStateTV);
        assertEquals("确认完成", confirm.getText().toString());
        // Confirming changes this same screen's status, so the await reads status3 without
        // reopening the detail.
        confirm.performClick();
        Start.await(() -> "订单已完成".contentEquals(status3.getText()));

        // the finished tab, pulled down to refresh
        pager.setCurrentItem(1);
        RecyclerView finished = page(pager, 1).findViewById(R.id.mRecyclerView);
        ((XRefreshView) page(pager, 1).findViewById(R.id.mXrefreshView)).startRefresh();
        Start.await(() -> indexOf(finished, kept) >= 0);
    }

    /**
     * Returns the value of the last "order_id" string field in a one-line reply, because the
     * leading .* is greedy. A reply with no such field, or with line breaks (. does not match a
     * newline), comes back unchanged.
     */
    private static String orderId(String reply) {
        return reply.replaceAll(".*\"order_id\":\"([^\"]+)\".*", "$1");
    }

    /** The list page i shows (the pager keeps both pages). */
    private static View page(ViewPager pager, int i) {
        // Waits until the pager holds more than i child views before asking the adapter for page
        // i's fragment view.
        Start.await(() -> pager.getChildCount() > i);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Searches the position in the adapter's data rather than among on-screen children, so rows
     * scrolled out of view still count; returns -1 when the order is absent, which the awaits rely
     * on.
     */
    private static int indexOf(RecyclerView list, String orderId) {
        HolderAdapter<RetFirmOrderInfo> rows = (HolderAdapter<RetFirmOrderInfo>) list.getAdapter();
        for (int i = 0; i < rows.getData().size(); i++) {
            if (rows.getData().get(i).getOrderId().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The order must already be in the list, or -1 would be handed to tapRow. The detail is taken
     * with follow, which returns the last activity the tap started.
     */
    private static Activity open(Activity list, RecyclerView rows, String orderId) {
        Firm.tapRow(rows, indexOf(rows, orderId));
        Activity detail = Start.follow(list);
        assertTrue(detail instanceof FirmOrderDeatilActivity);
        return detail;
    }
}
