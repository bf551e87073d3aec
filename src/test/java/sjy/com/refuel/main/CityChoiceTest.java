/*
 * Robolectric tests of the city choice. One starts on the home tab with a Hangzhou position and
 * picks another city in CityNewActivity. It hands the result back by hand through receiveResult,
 * then checks that the station list reloads for that city and stays that way after later location
 * callbacks. The other test checks that ARouter's path resolves to CityNewActivity.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.syc.sycutil.SharedPrefsHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;

/** The city choice returns a city to the home tab, which reloads for it; the ARouter path reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    @After
    public void tearDown() {
        // Clears the position system properties this test sets, so they do not carry into other
        // tests.
        Drive.noPosition();
    }

    /** The row of the city list whose name is the given one. */
    static View cityRow(Activity city, String name) {
        // Searches only the laid-out children, not the adapter, so a city scrolled out of view is
        // not found; rows without mAmountTxt are skipped by the null check.
        RecyclerView list = city.findViewById(R.id.mCityRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.mAmountTxt);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void chosenCityReloadsHome() {
        // Prepared before launch: the guide flag, the location permission, and a Hangzhou position
        // where the home tab lists two stations.
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        Start.grantLocation();
        Drive.position(30.2741, 120.1551, "杭州市");
        Activity main = Start.launch();
        Start.await(() -> HomeTabTest.stations(main).size() == 2);
        // Drops the starts recorded during launch, so the next start read is the one the city tap
        // makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        main.findViewById(R.id.mCityTxt).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity city = Start.start(pick);
        assertEquals(CityNewActivity.class, city.getClass());
        Start.await(() -> cityRow(city, "上海市") != null);
        // The city screen shows the located city, taken from the position set above.
        assertEquals("杭州市", ((TextView) city.findViewById(R.id.mCityTxt)).getText().toString());

        cityRow(city, "上海市").performClick();
        assertEquals(true, city.isFinishing());
        // The picked city goes back to main as its result. The city label changes at once, and the
        // station list then reloads for 上海市, which has one station.
        shadowOf(main).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海市", ((TextView) main.findViewById(R.id.mCityTxt)).getText().toString());
        Start.await(() -> HomeTabTest.stations(main).size() == 1
                && "示例石油浦东加油站".equals(HomeTabTest.stations(main).get(0).getName()));
        // the location fix does not come back to undo the choice
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of looper time let any delayed location callbacks run first; the label and
        // list must still show 上海市.
        Start.settle();
        assertEquals("上海市", ((TextView) main.findViewById(R.id.mCityTxt)).getText().toString());
        assertEquals("示例石油浦东加油站", HomeTabTest.stations(main).get(0).getName());
    }

    /** NearByActivity's way in: ARouter's /main/CityNewActivity, for a result. */
    @Test
    public void routeReachesCityChoice() {
        Start.server();
        Activity host = Start.start(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        // Only the start is checked: request code 1 from a MapActivity host records a start in the
        // application's queue, and its component must be CityNewActivity.
        ARouter.getInstance().build("/main/CityNewActivity").navigation(host, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CityNewActivity.class.getName(), started.getComponent().getClassName());
    }
}
