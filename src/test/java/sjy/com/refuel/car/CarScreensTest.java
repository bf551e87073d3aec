/*
 * Robolectric tests start car screens directly with Intents, after Start.login, and compare what
 * they render with data created on the server through Start.http. The car screens receive a
 * minimal RetCar, holding just an id and a plate, as "passdata". Server-side setup comes first: a
 * fleet quota and a refuel, or tyre readings. After that the screen is started and polled with
 * Start.await until it shows them. rows() reduces a bill list to "title amount" strings for the
 * assertions. After each test the main looper is idled so queued work does not leak into the next
 * test.
 */
package sjy.com.refuel.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.model.vo.BillDetail;
import com.common.model.vo.RetCar;
import com.common.widget.HolderAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
import sjy.com.refuel.car.activity.AddCarInfoActivity;
import sjy.com.refuel.car.activity.CarDetailActivity;
import sjy.com.refuel.car.activity.CarInfoActivity;
import sjy.com.refuel.car.activity.TireMonitoringActivity;
import sjy.com.refuel.own.SelectDateActivity;

/**
 * Screens nothing in the app opens (a car's bills, tyre monitoring, the car info forms),
 * each started as Android would, logged in, on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarScreensTest {

    /** Runs what the screens left queued (a toast's hide): left over, it stalls the next test's main-thread answers. */
    @After
    public void flushMainLooper() {
        // Ten seconds of virtual time is enough to run out a toast's hide and similar queued
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static int carId(String plate) {
        // Looks the plate up in the user's car list and fails with the plate as the message if it
        // is absent.
        for (JsonElement car : Start.http("user/list_car").getAsJsonArray("items")) {
            JsonObject c = car.getAsJsonObject();
            if (c.get("car_number").getAsString().equals(plate)) {
                return c.get("car_id").getAsInt();
            }
        }
        throw new AssertionError(plate);
    }

    private static RetCar car(int id, String plate) {
        // Only the id and the plate are filled in, the fields these screens read.
        RetCar car = new RetCar();
        car.setId(id);
        car.setCarNumber(plate);
        return car;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Casts assume a HolderAdapter of BillDetail, and each row becomes title plus amount, e.g.
        // "额度分配 W4 30.0".
        for (Object bill : ((HolderAdapter) list.getAdapter()).getData()) {
            rows.add(((BillDetail) bill).getTitle() + " " + ((BillDetail) bill).getAmount());
        }
        return rows;
    }

    /** A company car's quota ledger for this month: the fleet's allotment and a refuel paid from the quota; the filter and the month. */
    @Test
    public void carBills() {
        Start.login();
        // Stays 0 if the plate is not among the first ten cars of motorcade 101.
        int fleetCarId = 0;
        for (JsonElement car : Start.http("fleet/car/list?motorcadeId=101&page=1&size=10").getAsJsonObject("data").getAsJsonArray("rows")) {
            if (car.getAsJsonObject().get("carNumber").getAsString().equals("浙A99999")) {
                fleetCarId = car.getAsJsonObject().get("id").getAsInt();
            }
        }
        // Allots 30 to the fleet car with remark W4, and code 200 confirms it.
        assertEquals(200, Start.http("fleet/allot?viewType=0&id=" + fleetCarId + "&limitStatus=1&amount=30&remark=W4").get("code").getAsInt());
        // The user-side car id comes from a different list than the fleet id and is what the
        // screen and the order use.
        int carId = carId("浙A99999");
        // Creates an order, fills 30 at station 1 and pays it with pay_type 1, so a -30.0 row
        // should appear.
        String orderId = Start.http("trade/create?car_id=" + carId + "&gas_id=1").get("order_id").getAsString();
        Start.http("station/fill?order_id=" + orderId + "&category=0&volume=30");
        assertEquals(0, Start.http("trade/confirm_pay?order_id=" + orderId + "&pay_type=1").get("ret").getAsInt());

        Activity bills = Start.start(new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("passdata", car(carId, "浙A99999")));
        RecyclerView list = bills.findViewById(R.id.mBillDetailRecyclerView);
        // The allotment row's title carries the remark.
        Start.await(() -> rows(list).contains("额度分配 W4 30.0"));
        // A spending row of -30.0 that is not an allotment must be present, and the message lists
        // the rows on failure.
        assertTrue(rows(list).toString(), rows(list).stream().anyMatch(r -> r.endsWith(" -30.0") && !r.startsWith("额度分配")));
        Start.show(bills);

        bills.findViewById(R.id.mFiltrateTxt).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing the refuel filter must drop every allotment row and still leave some.
        Start.text(popup.getContentView(), "加油消费").performClick();
        Start.await(() -> !rows(list).contains("额度分配 W4 30.0"));
        assertFalse(rows(list).isEmpty());
        assertTrue(rows(list).stream().noneMatch(r -> r.startsWith("额度分配")));

        bills.findViewById(R.id.mFiltrateTxt).performClick();
        // The opposite filter keeps only allotment rows.
        Start.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "额度分配").performClick();
        Start.await(() -> rows(list).contains("额度分配 W4 30.0"));
        assertTrue(rows(list).stream().allMatch(r -> r.startsWith("额度分配")));

        // a month before any bill: the date picker returns it and the list is empty
        bills.findViewById(R.id.mSelectImg).performClick();
        Activity date = Start.follow(bills);
        assertTrue(date instanceof SelectDateActivity);
        TextView selected = date.findViewById(R.id.mSelectDateTxt);
        String month = selected.getText().toString();
        View years = date.findViewById(R.id.mWheelpickerYear);
        // A touch point 40 dp above the year wheel's centre, e.g. 200 - 80 = 120 px for a 400 px
        // wheel at density 2, selects the year before.
        float above = years.getHeight() / 2f - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, date.getResources().getDisplayMetrics());
        long now = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, years.getWidth() / 2f, above, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, years.getWidth() / 2f, above, 0));
        // Gives the wheel a second of virtual time to settle before reading the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same month with the year one less, e.g. "YYYY-05" becomes "(YYYY-1)-05".
        assertEquals((Integer.parseInt(month.substring(0, 4)) - 1) + month.substring(4), selected.getText().toString());
        date.findViewById(R.id.mCompleteTxt).performClick();
        Start.returnResult(bills, date);
        // No bills exist in that earlier month, so the list empties.
        Start.await(() -> rows(list).isEmpty());
        assertEquals(selected.getText().toString(), ((TextView) bills.findViewById(R.id.mDateTxt)).getText().toString());
    }

    /** Tyre readings sent by the truck's unit: per axle and wheel, with the mileage; a car that is not the user's is refused. */
    @Test
    public void tyres() {
        Start.login();
        // Two readings on axle 1 at locations 1 and 4, and only the first carries mileage; ret 0
        // means the server stored them.
        assertEquals(0, Start.http("test/tire?car_number=" + Start.encode("浙A99999") + "&axle=1&location=1&tire_no=T11&pressure=820&temperate=45&mileage=32810").get("ret").getAsInt());
        assertEquals(0, Start.http("test/tire?car_number=" + Start.encode("浙A99999") + "&axle=1&location=4&tire_no=T14&pressure=150&temperate=40").get("ret").getAsInt());

        Activity tyres = Start.start(new Intent(RuntimeEnvironment.getApplication(), TireMonitoringActivity.class)
                .putExtra("passdata", car(0, "浙A99999")));
        // Polls until the readings have loaded into the decor view.
        Start.await(() -> Start.text(tyres.getWindow().getDecorView(), "胎温45") != null);
        assertNotNull(Start.text(tyres.getWindow().getDecorView(), "浙A99999 32810km 压力(kPa)  温度(℃)"));
        assertNotNull(Start.text(tyres.getWindow().getDecorView(), "静胎820"));
        assertNotNull(Start.text(tyres.getWindow().getDecorView(), "静胎150"));
        Start.show(tyres);

        Activity other = Start.start(new Intent(RuntimeEnvironment.getApplication(), TireMonitoringActivity.class)
                .putExtra("passdata", car(0, "京Z00000")));
        // An unknown plate gets a toast while the screen stays open.
        Start.await(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
    }

    /** The car info forms show their rows. */
    @Test
    public void carInfoForms() {
        Start.login();
        // Both forms are checked only for one row label each.
        Activity info = Start.start(new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class));
        assertNotNull(Start.text(info.getWindow().getDecorView(), "加油记录"));
        Activity add = Start.start(new Intent(RuntimeEnvironment.getApplication(), AddCarInfoActivity.class));
        assertNotNull(Start.text(add.getWindow().getDecorView(), "车牌号码"));
    }
}
