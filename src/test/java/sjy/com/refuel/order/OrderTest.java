/*
 * Drives the refuel order flow through its screens: making an order at the station, the station
 * confirming it, paging and cancelling in the order list, and paying by balance, bank card, WeChat
 * or Alipay. The private helpers chain the screens in a fixed order: orders opens the list, row
 * waits until an order's row is bound, sure opens its confirm screen and waits for the total, and
 * payWays and balanceWay move on to the pay screens. Each test sets up orders through Start.http
 * and Drive, then reads status and pay_type back from the server instead of trusting the screen.
 */
package sjy.com.refuel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.balance.PassWordActivity;
import sjy.com.refuel.balance.PayActivity;
import sjy.com.refuel.car.activity.CarManagerActivity;
import sjy.com.refuel.order.activity.BindOrderDetailActivity;
import sjy.com.refuel.order.activity.CheckOrderActivity;
import sjy.com.refuel.order.activity.OrderActivity;
import sjy.com.refuel.order.activity.QCodeActivity;
import sjy.com.refuel.order.activity.SureOrderActivity;
import sjy.com.refuel.order.viewhold.MultipleItemAdapter;
import sjy.com.refuel.own.VerificationActivity;
import sjy.com.refuel.own.coupon.CouponActivity;

/** Refuel orders, from making one at the station to paying it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest {

    /**
     * Runs before every test, ahead of each test's own login, so every test starts after
     * Drive.atStation.
     */
    @Before
    public void setUp() {
        Drive.atStation();
    }

    /** Profile → my orders, with the list's first page shown. */
    private static Activity orders() {
        // Uses the profile tab of the default login; a test with its own user passes that user's
        // main screen to the overload below.
        return orders(Start.profileTab());
    }

    private static Activity orders(Activity main) {
        // The entry is found by its text; the assertion on the next screen guarantees that the
        // later casts in adapter apply to an order list.
        Start.tap(main, "我的订单");
        Activity orders = Start.follow(main);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }

    /** My orders → the order's row → its confirm screen, once it shows the amount to pay. */
    private static Activity sure(Activity main, String orderId, String total) {
        // The list is opened afresh each time, so the row reflects the order's current server
        // status.
        Activity orders = orders(main);
        row(orders, orderId).performClick();
        Activity sure = Start.follow(orders);
        // The total is awaited because the screen fills it in after opening; callers pass the bare
        // amount, so "147.00" must show as 实付金额:¥147.00.
        Start.await(() -> ("实付金额:¥" + total).equals(Start.textOf(sure, R.id.mTotalTxt)));
        return sure;
    }

    /** Confirm → the pay ways screen. */
    private static Activity payWays(Activity sure) {
        sure.findViewById(R.id.mCommitTxt).performClick();
        return Start.follow(sure);
    }

    private static MultipleItemAdapter adapter(Activity orders) {
        // The adapter is read instead of the visible rows because it holds every loaded order,
        // including rows scrolled off screen.
        return (MultipleItemAdapter) ((RecyclerView) orders.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    /** The list row of the order, once the list shows it. */
    private static View row(Activity orders, String orderId) {
        // Three steps are needed: wait until the loaded data holds the order, scroll to it, then
        // wait until layout has bound a holder for that position.
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        Start.await(() -> position(orders, orderId) >= 0);
        // The position is looked up again at each step because a refresh or a new page can move
        // the order between calls.
        list.scrollToPosition(position(orders, orderId));
        Start.await(() -> list.findViewHolderForAdapterPosition(position(orders, orderId)) != null);
        return list.findViewHolderForAdapterPosition(position(orders, orderId)).itemView;
    }

    private static int position(Activity orders, String orderId) {
        // A linear search of the loaded orders by order_id; orderId is the receiver, so an order
        // without an id does not throw.
        for (int i = 0; i < adapter(orders).getItemCount(); i++) {
            if (orderId.equals(adapter(orders).getRetTradesList().get(i).getOrder_id())) {
                return i;
            }
        }
        // -1 means the order is not loaded yet; callers only wait on it and never index with it.
        return -1;
    }

    /** "refuel" at the nearest station, another car chosen in the car list, the order's QR code is its id. */
    @Test
    public void makeOrder() {
        // Login returns the main screen, which must first show the nearest station's name before
        // refuelling is tapped.
        Activity main = Start.login();
        Start.await(() -> "示例石油城东加油站".equals(Start.textOf(main, R.id.mStationNameTxt)));
        main.findViewById(R.id.mRefuelLayout).performClick();
        Activity check = Start.follow(main);
        assertTrue(check instanceof CheckOrderActivity);
        assertEquals("示例石油城东加油站", Start.textOf(check, R.id.mStationNameTxt));
        // The car preset on the new order is awaited before the test switches to another car.
        Start.await(() -> "浙A12345".equals(Start.textOf(check, R.id.mCarNameTxt)));

        check.findViewById(R.id.mSelectCarRelativeLayout).performClick();
        Activity cars = Start.follow(check);
        assertTrue(cars instanceof CarManagerActivity);
        Start.await(() -> Start.text(cars, "浙A99999") != null);
        // Tapping a plate finishes the car list; returnResult passes that result back to the check
        // screen, which then shows the chosen car.
        Start.tap(cars, "浙A99999");
        assertTrue(cars.isFinishing());
        Start.returnResult(check, cars);
        assertEquals("浙A99999", Start.textOf(check, R.id.mCarNameTxt));
        assertEquals("可用油量200.00升", Start.textOf(check, R.id.mBalanceTxt));

        // Creating the order opens the QR screen, whose image is drawn only after the order
        // exists.
        check.findViewById(R.id.mCreateOrderBtn).performClick();
        Activity qcode = Start.follow(check);
        assertTrue(qcode instanceof QCodeActivity);
        ImageView code = qcode.findViewById(R.id.mQcodeImg);
        Start.await(() -> code.getDrawable() != null);
        Start.show(qcode);
        // The first item on the server's first page is taken as the order just made.
        JsonObject newest = Start.http("trade/list?page=1&status=-1").getAsJsonArray("result").get(0).getAsJsonObject();
        // Decoding the shown QR bitmap must give the server's order_id, so the code encodes the id
        // itself.
        assertEquals(newest.get("order_id").getAsString(), Drive.scan(((BitmapDrawable) code.getDrawable()).getBitmap()));
        assertEquals("浙A99999", newest.get("car_number").getAsString());
        // Status 0 is what the server gives a new order before any station fills it.
        assertEquals(0, newest.get("status").getAsInt());
    }

    /** An order the station has not confirmed only opens its details; once it has, it opens for payment. */
    @Test
    public void stationConfirms() {
        Start.login();
        // The order is created directly on the server, so the list must load it from there.
        String orderId = Start.http("trade/create?car_id=" + Drive.car("浙A12345") + "&gas_id=1").get("order_id").getAsString();
        Activity orders = orders();
        // While still unconfirmed, the row opens the detail screen, and its action button offers
        // cancelling rather than paying.
        row(orders, orderId).performClick();
        Activity detail = Start.follow(orders);
        assertTrue(detail instanceof BindOrderDetailActivity);
        Start.await(() -> "等待确认".equals(Start.textOf(detail, R.id.mOrderStateTV)));
        assertEquals(orderId, Start.textOf(detail, R.id.mOrderNumberTV));
        assertEquals("取消订单", Start.textOf(detail, R.id.mPayTV));
        // Finishing the detail returns the test to the list, which is refreshed next.
        detail.finish();

        // The station fills 30 L of category 1; after that the server moves the order to status 1.
        Start.server().stationFill(orderId, 1, 30);
        ((com.andview.refreshview.XRefreshView) orders.findViewById(R.id.mXrefreshView)).startRefresh();
        // Waits on the refreshed data rather than the row, since the old row may stay bound until
        // the adapter updates.
        Start.await(() -> position(orders, orderId) >= 0 && adapter(orders).getRetTradesList().get(position(orders, orderId)).getStatus() == 1);
        assertNotNull(Start.text(row(orders, orderId), "立即支付"));
        row(orders, orderId).performClick();
        Activity sure = Start.follow(orders);
        assertTrue(sure instanceof SureOrderActivity);
        // With status 1, the same row opens the confirm screen, which shows the paid total, the
        // fuel, the volume and the list price the server reports.
        Start.await(() -> "实付金额:¥220.50".equals(Start.textOf(sure, R.id.mTotalTxt)));
        assertNotNull(Start.text(sure, "92#"));
        assertNotNull(Start.text(sure, "30.0L"));
        assertNotNull(Start.text(sure, "¥228.00"));
    }

    /** The list loads its next page at the end, an unconfirmed order is cancelled from its row. */
    @Test
    public void listPagesAndCancel() {
        Start.login();
        int car = Drive.car("浙A12345");
        // Eleven orders plus the one below give at least 12, more than the first page of 10.
        for (int i = 0; i < 11; i++) {
            Start.http("trade/create?car_id=" + car + "&gas_id=2");
        }
        String orderId = Start.http("trade/create?car_id=" + car + "&gas_id=1").get("order_id").getAsString();
        // total_count counts every order of this user, including those from earlier tests.
        int total = Start.http("trade/list?page=1&status=-1").get("total_count").getAsInt();
        Activity orders = orders();
        Start.await(() -> adapter(orders).getItemCount() == 10);
        ((RecyclerView) orders.findViewById(R.id.mRecyclerView)).scrollBy(0, 100000);
        // Scrolling to the end loads page 2, so the count becomes min(20, total): 12 orders give
        // 12, 25 give 20.
        Start.await(() -> adapter(orders).getItemCount() == Math.min(20, total));

        // The state text on an unconfirmed row acts as a cancel button and asks for confirmation
        // in a dialog.
        row(orders, orderId).findViewById(R.id.mOrderStateTV).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server marks a cancelled order with status 3; the list then has to load that status
        // too.
        Start.await(() -> Drive.trade(orderId).get("status").getAsInt() == 3);
        Start.await(() -> position(orders, orderId) >= 0 && adapter(orders).getRetTradesList().get(position(orders, orderId)).getStatus() == 3);
        View cancelled = row(orders, orderId);
        // A cancelled row no longer offers cancelling and shows its state image instead.
        assertNull(Start.text(cancelled, "取消订单"));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.mStateImg).getVisibility());
    }

    /** Pay with the balance after choosing a coupon; a wrong pay password is refused first. */
    @Test
    public void payWithBalance() {
        Start.login();
        // filledOrder gives an order at status 1, as the check after the wrong password confirms;
        // 20 L of category 1 come to 147.00.
        String orderId = Drive.filledOrder(Drive.car("浙A12345"), 1, 20);
        int before = Drive.balance();
        Activity sure = sure(Start.profileTab(), orderId, "147.00");

        // Choosing the coupon lowers the total from 147.00 to 142.00, a deduction of 5.00.
        Start.tap(sure, "优惠券");
        Activity coupons = Start.follow(sure);
        assertTrue(coupons instanceof CouponActivity);
        Start.await(() -> Start.text(coupons, "新用户专享") != null);
        Start.tap(coupons, "新用户专享");
        // The coupon list finishes itself after the tap; its result must be delivered before the
        // total changes.
        Start.await(coupons::isFinishing);
        Start.returnResult(sure, coupons);
        Start.await(() -> "实付金额:¥142.00".equals(Start.textOf(sure, R.id.mTotalTxt)));

        Activity password = balanceWay(sure);
        // A wrong password is refused with a toast and leaves the order at status 1.
        Drive.typePassword(password, R.id.mPassguardEdt, "111111");
        Start.await(() -> "支付密码错误".equals(Drive.toast()));
        assertEquals(1, Drive.trade(orderId).get("status").getAsInt());
        // The retry stays on the same password screen, so one wrong entry does not close it.
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");     // again, on the same screen
        // Status 2 is the paid order on the server.
        Start.await(() -> Drive.trade(orderId).get("status").getAsInt() == 2);
        // A new intent to the confirm screen is what sends it on to the order detail.
        Drive.newIntentTo(sure);
        Activity detail = Start.follow(sure);
        assertTrue(detail instanceof BindOrderDetailActivity);
        Start.await(() -> "交易完成".equals(Start.textOf(detail, R.id.mOrderStateTV)));
        // The balance is in hundredths, so the 142.00 paid is 14200.
        assertEquals(before - 14200, Drive.balance());
        // pay_type 1 records a balance payment.
        assertEquals(1, Drive.trade(orderId).get("pay_type").getAsInt());
    }

    /** Confirm → pay ways → the balance → the pay password screen. */
    private static Activity balanceWay(Activity sure) {
        Activity pay = payWays(sure);
        assertTrue(pay instanceof PayActivity);
        ListView ways = pay.findViewById(R.id.mPayListView);
        // Balance must be listed before the click, because the click assumes it is the first row.
        assertNotNull(Start.text(ways, "余额"));
        ways.performItemClick(ways.getChildAt(0), 0, 0);
        pay.findViewById(R.id.mSurePayTxt).performClick();
        Activity password = Start.follow(pay);
        assertTrue(password instanceof PassWordActivity);
        return password;
    }

    /** Pay by bank card; the server asks for the SMS code, and the order is paid once it is entered. */
    @Test
    public void payByCardWithSms() {
        Start.login();
        // 10 L of category 2 comes to 73.00 on the confirm screen.
        String orderId = Drive.filledOrder(Drive.car("浙A12345"), 2, 10);
        int before = Drive.balance();
        Activity sure = sure(Start.profileTab(), orderId, "73.00");
        Activity pay = payWays(sure);
        ListView cards = pay.findViewById(R.id.mBankListView);
        // Card rows load after the screen opens; the test waits for the card showing 1234, then
        // picks the first row.
        Start.await(() -> Start.text(cards, "1234") != null);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        pay.findViewById(R.id.mSurePayTxt).performClick();
        Activity password = Start.follow(pay);
        // For a card the password does not finish the payment; it leads to the SMS code screen.
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");
        Activity verification = Start.follow(password);
        assertTrue(verification instanceof VerificationActivity);
        ((android.widget.EditText) verification.findViewById(R.id.mVerificationEdt)).setText(Start.sms("13800000001"));
        verification.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> Drive.trade(orderId).get("status").getAsInt() == 2);
        Drive.newIntentTo(sure);
        Activity detail = Start.follow(sure);
        Start.await(() -> "交易完成".equals(Start.textOf(detail, R.id.mOrderStateTV)));
        // pay_type 4 records a card payment, and the balance is left untouched.
        assertEquals(4, Drive.trade(orderId).get("pay_type").getAsInt());
        assertEquals(before, Drive.balance());
    }

    /**
     * WeChat needs the app; with it, the SDK is started, and WeChat's answer starts the screen's check of the
     * order: unpaid without WeChat's notice to the server, paid with it.
     */
    @Test
    public void payByWeChat() {
        Start.login();
        String orderId = Drive.filledOrder(Drive.car("浙A12345"), 1, 10);
        Activity sure = sure(Start.profileTab(), orderId, "73.50");
        Activity pay = payWays(sure);
        ListView ways = pay.findViewById(R.id.mPayListView);
        // WeChat is the second row of the pay list.
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        pay.findViewById(R.id.mSurePayTxt).performClick();
        // Without WeChat installed, the pay tap only shows a toast and opens nothing.
        assertEquals("检测到当前设备没有安装微信", Drive.toast());

        Drive.weChatInstalled();
        pay.findViewById(R.id.mSurePayTxt).performClick();
        // With WeChat present, coming back to the confirm screen leaves the order unpaid and the
        // same total shown.
        Drive.newIntentTo(sure);
        assertTrue(!sure.isFinishing());
        assertEquals(1, Drive.trade(orderId).get("status").getAsInt());
        assertEquals("实付金额:¥73.50", Start.textOf(sure, R.id.mTotalTxt));

        // WeChat's answer 0 starts the screen's check with the server.
        Drive.weChatAnswers(0);
        // Advancing the clock 31 s lets the 30 s check run out and report failure, because the
        // server has had no notice yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));     // the screen asks for 30 s
        Start.await(() -> "支付失败".equals(Drive.toast()));
        assertEquals(1, Drive.trade(orderId).get("status").getAsInt());

        // The server is told the order was paid, so the next answer from WeChat ends in success
        // and the detail screen.
        Start.http("test/pay_notify?order_id=" + orderId);
        Drive.weChatAnswers(0);
        Start.await(() -> "交易成功".equals(Drive.toast()));
        assertTrue(Start.follow(sure) instanceof BindOrderDetailActivity);
    }

    /** The pay-way rule: a user who has not verified his real name is not offered the balance. */
    @Test
    public void noBalanceWayUnverified() {
        String phone = Start.registeredUser("");
        Activity main = Start.profileTab(phone);
        // The plate takes the phone's digits from index 6 on, so each new user gets a distinct
        // plate.
        String plate = "浙B" + phone.substring(6);
        Start.http("user/add_car?car_number=" + Start.encode(plate) + "&color_id=0");
        String orderId = Drive.filledOrder(Drive.car(plate), 1, 10);
        Activity sure = sure(main, orderId, "73.50");
        Activity pay = payWays(sure);
        ListView ways = pay.findViewById(R.id.mPayListView);
        // Without balance only two ways remain; the other tests use index 1 for WeChat and 2 for
        // Alipay.
        assertEquals(2, ways.getAdapter().getCount());
        assertNull(Start.text(ways, "余额"));
        assertNotNull(Start.text(ways, "微信"));
    }

    /** Alipay through its SDK; without Alipay's notice the order stays unpaid and the app says the payment failed. */
    @Test
    public void alipayStaysUnpaid() {
        Start.login();
        String orderId = Drive.filledOrder(Drive.car("浙A12345"), 1, 10);
        Activity sure = sure(Start.profileTab(), orderId, "73.50");
        Activity pay = payWays(sure);
        // Alipay counts as installed before the tap, so the SDK path runs instead of a toast.
        Drive.alipayInstalled();
        ListView ways = pay.findViewById(R.id.mPayListView);
        ways.performItemClick(ways.getChildAt(2), 2, 2);
        pay.findViewById(R.id.mSurePayTxt).performClick();
        Drive.newIntentTo(sure);
        // Returning to the confirm screen without Alipay's notice reports failure and keeps status
        // 1.
        Start.await(() -> "支付失败".equals(Drive.toast()));
        assertEquals(1, Drive.trade(orderId).get("status").getAsInt());
    }
}
