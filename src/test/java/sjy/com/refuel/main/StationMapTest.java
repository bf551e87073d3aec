/*
 * Checks the station map reached two ways. From a home list row, the test checks the station
 * details and the phone icon. From the station tab's nearest station, refuel first sends a
 * logged-out user to login and then opens the order. setUp sets the guide flag, location
 * permission and a position before each test, and rowOf finds a list row by station name.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.syc.sycutil.SharedPrefsHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.order.activity.CheckOrderActivity;

/** The station map (SpotOilFragment in MapActivity): details, calling, and "refuel". */
@RunWith(RobolectricTestRunner.class)
public class StationMapTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        Start.grantLocation();
        // Set in setUp, before any test launches the app, so the position is in place when the
        // screens start.
        Drive.position(30.2741, 120.1551, "杭州市");
    }

    @After
    public void tearDown() {
        Drive.noPosition();
    }

    /** A home row opens the map with that station: name, address, distance, prices; the phone icon calls it. */
    @Test
    public void stationFromHomeDetailsAndCall() {
        Activity main = Start.launch();
        Start.await(() -> HomeTabTest.stations(main).size() == 2);
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // Cleared so that the next started activities seen below come from the row click and the
        // phone icon alone.
        shadowOf(app).clearNextStartedActivities();
        // row 0 is the banner header once it has arrived; the station rows follow it
        Start.await(() -> rowOf(list, "示例石油城东加油站") != null);
        rowOf(list, "示例石油城东加油站").performClick();

        Activity map = Start.follow(main);
        assertEquals(MapActivity.class, map.getClass());
        assertEquals("示例石油城东加油站", Start.textOf(map, R.id.mStationNameTxt));
        assertEquals("杭州市上城区城东路1号", Start.textOf(map, R.id.mAddressTxt));
        assertEquals("0m", Start.textOf(map, R.id.mDistanceTxt));
        List<String> prices = HomeTabTest.texts(map.findViewById(R.id.mOilRecyclerView));
        assertTrue(prices.toString(), prices.contains("95#") && prices.contains("¥7.85") && prices.contains("¥8.10"));

        map.findViewById(R.id.mCallPhoneImg).performClick();
        // The phone icon starts an ACTION_CALL intent whose data is a tel: URI with the station's
        // number.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-80000001", call.getDataString());
    }

    /** The station tab finds the nearest station from the position; "refuel" logs in first, then opens the order. */
    @Test
    public void nearestStationAndRefuel() {
        Activity main = Start.launch();
        Start.await(() -> "示例石油城东加油站".equals(Start.textOf(main, R.id.mStationNameTxt)));
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.mRefuelLayout).performClick();
        // Logged out, refuel goes to login instead of the order screen.
        assertEquals(sjy.com.refuel.login.LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity back = Start.login();
        // Awaited again because the screen returned after login must show the station before
        // refuel is tapped.
        Start.await(() -> "示例石油城东加油站".equals(Start.textOf(back, R.id.mStationNameTxt)));
        shadowOf(app).clearNextStartedActivities();
        back.findViewById(R.id.mRefuelLayout).performClick();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the station as a serializable RetGas under passdata, checked
        // here by its gas_id.
        assertEquals(1, ((RetGas) order.getSerializableExtra("passdata")).getGas_id());
    }

    /**
     * Looks only at the rows the RecyclerView has laid out as children, so a row scrolled off
     * screen is not found. Rows without mStationNameTxt, such as a header, are skipped, and null
     * means no match.
     */
    static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.mStationNameTxt);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
