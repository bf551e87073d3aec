/*
 * Drives the coupon screen against the replacement server and checks it by comparing the screen's
 * lists with the server's own answers. list picks one tab's RecyclerView from the CouponFragment
 * pages, shown reads the coupon names held by its adapter, and onServer asks pay/list_coupon for
 * the same status, so a test waits until both lists are equal. One test reaches the screen through
 * the profile tab as the seed user. The other registers a fresh invited user, creates two orders
 * of different size and opens the screen with each order id as passdata. After each test the main
 * looper is run ten seconds forward so queued work does not carry over.
 */
package sjy.com.refuel.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.model.vo.RetCoupon;
import sjy.com.refuel.own.coupon.CouponActivity;
import sjy.com.refuel.own.coupon.CouponFragment;
import sjy.com.refuel.own.viewhold.CouponViewHolder;
import sjy.com.refuel.widget.CommonListAdapter;

/** Coupons in three tabs from the server, and choosing one for an order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {

    /** Runs what the screens left queued (a toast's hide): left over, it stalls the next test's main-thread answers. */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static RecyclerView list(Activity coupons, int tab) {
        List<Fragment> pages = new ArrayList<>();
        // Only CouponFragment pages are kept, so any other fragment in the manager cannot shift
        // the tab index.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment) {
                pages.add(f);
            }
        }
        return pages.get(tab).getView().findViewById(R.id.mCouponRecyclerView);
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's items rather than the bound rows.
        for (Object c : ((CommonListAdapter) list.getAdapter()).getItems()) {
            names.add(((RetCoupon) c).getCoupon_name());
        }
        return names;
    }

    private static List<String> onServer(int status) {
        List<String> names = new ArrayList<>();
        // status is the tab index (0 unused, 1 used, 2 expired), and Start.http adds the session
        // token, so this is the logged-in user's list.
        for (JsonElement c : Start.http("pay/list_coupon?status=" + status + "&page=1").getAsJsonArray("result")) {
            names.add(c.getAsJsonObject().get("coupon_name").getAsString());
        }
        return names;
    }

    /** Profile → my coupons: unused, used and expired, each tab as the server lists it. */
    @Test
    public void threeTabs() {
        Activity main = Start.profileTab();
        Start.tap(main, "我的优惠券");
        Activity coupons = Start.follow(main);
        assertTrue(coupons instanceof CouponActivity);
        List<String> unused = onServer(0);
        // A non-empty list keeps the wait below from passing on two empty lists.
        assertFalse(unused.isEmpty());
        // The list fills from a network answer on another thread, so await keeps idling the main
        // looper until the names match, failing after ten seconds.
        Start.await(() -> shown(list(coupons, 0)).equals(unused));
        Start.show(coupons);
        LinearLayout tabs = coupons.findViewById(R.id.mLiveLinerLayout);
        for (int tab = 1; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            Start.settle();
            // Each tab's expected names are fetched after its click and captured by the lambda, so
            // await compares against that tab only.
            List<String> expected = onServer(tab);
            RecyclerView list = list(coupons, tab);
            Start.await(() -> shown(list).equals(expected));
        }

        // a coupon whose start time has no clock part shows its times as they came
        RetCoupon odd = new RetCoupon();
        // Without a clock part the row still joins start and expiry with one hyphen, leaving both
        // strings as they came.
        odd.setStart_time("2026-12-01");
        odd.setExpire_time("2026-12-31 23:59:59");
        CouponViewHolder row = new CouponViewHolder(coupons, list(coupons, 0));
        row.bindData(odd, 0);
        assertEquals("2026-12-01-2026-12-31 23:59:59", ((TextView) row.itemView.findViewById(R.id.mCouponDateTxt)).getText().toString());
    }

    /** The order screen opens the coupons with its order: a coupon the order is too small for is refused, then one is chosen. */
    @Test
    public void chooseForOrder() {
        // Registered with invite_uid 1; the waits below rely on this new user's unused list
        // showing the 邀请注册 coupon.
        String phone = Start.registeredUser("1");
        Start.profileTab(phone);
        // substring(6) takes the last five digits of the new phone, for example 13700001234 gives
        // 浙F01234, so each new user gets a different plate; encode is needed for the Chinese
        // character in the query.
        String plate = "浙F" + phone.substring(6);
        assertEquals(0, Start.http("user/add_car?car_number=" + Start.encode(plate) + "&color_id=0").get("ret").getAsInt());
        int carId = Start.http("user/list_car").getAsJsonArray("items").get(0).getAsJsonObject().get("car_id").getAsInt();
        // Both orders use the same car and gas id; only the filled volume differs, 10 for the
        // small one and 30 for the big one.
        String small = Start.http("trade/create?car_id=" + carId + "&gas_id=2").get("order_id").getAsString();
        Start.http("station/fill?order_id=" + small + "&category=1&volume=10");
        String big = Start.http("trade/create?car_id=" + carId + "&gas_id=2").get("order_id").getAsString();
        Start.http("station/fill?order_id=" + big + "&category=1&volume=30");

        Activity refused = Start.start(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("passdata", small));
        RecyclerView list = list(refused, 0);
        Start.await(() -> shown(list).contains("邀请注册"));
        list.getChildAt(0).performClick();
        // The refusal arrives as a toast, and the screen must stay open rather than return a
        // coupon.
        Start.await(() -> "对应数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        Activity coupons = Start.start(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("passdata", big));
        RecyclerView choose = list(coupons, 0);
        Start.await(() -> shown(choose).contains("邀请注册"));
        choose.getChildAt(0).performClick();
        Start.await(coupons::isFinishing);
        // Choosing a coupon finishes the screen with result code 100 and the chosen RetCoupon
        // under backdata.
        assertEquals(100, shadowOf(coupons).getResultCode());
        assertEquals("邀请注册", ((RetCoupon) shadowOf(coupons).getResultIntent().getSerializableExtra("backdata")).getCoupon_name());
        // The server now records the coupon against the big order, with a coupon amount of 10.00.
        assertEquals("10.00", Start.http("trade/detail?order_id=" + big).getAsJsonObject("data").get("coupon_money_str").getAsString());
    }
}
