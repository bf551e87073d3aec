/*
 * Robolectric tests of the main screen's home tab. With a position set through Drive.position,
 * they launch the app and wait for the adapter's station list. They then check names, order, the
 * texts the rows show, the banner's link, and paging with XRefreshView. stations reads the
 * adapter's items, which exist before rows are drawn; texts gathers the drawn text. Before each
 * launch, setUp sets the guide flag and location permission, and tearDown clears the position.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.common.syc.sycutil.SharedPrefsHelper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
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
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.banner.ConvenientBanner;

/** The home tab: position, stations near it with prices, pull-to-refresh, load-more, banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        Start.grantLocation();
    }

    @After
    public void tearDown() {
        Drive.noPosition();
    }

    @SuppressWarnings("unchecked")
    static List<RetGas> stations(Activity main) {
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // Reads the adapter's items, which are all the loaded stations whatever the number of rows
        // laid out; the cast assumes a CommonListAdapter of RetGas.
        return ((CommonListAdapter<RetGas>) list.getAdapter()).getItems();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first with parents before children, so texts come in layout order; non-text views
        // add nothing but are still walked if they are groups.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** At a position in Hangzhou: the city, its stations nearest first, each with its prices; the banner opens its page. */
    @Test
    public void stationsNearPositionAndBanner() {
        // The list is ordered nearest first, so from this position 西湖 comes before 城东.
        Drive.position(30.2790, 120.1250, "杭州市");
        Activity main = Start.launch();
        Start.await(() -> stations(main).size() == 2);
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.mCityTxt)).getText().toString());
        assertEquals("示例石油西湖加油站", stations(main).get(0).getName());
        assertEquals("示例石油城东加油站", stations(main).get(1).getName());
        // Settling and showing the activity lays out the rows, so texts reads what is drawn,
        // prices included, not just the adapter data.
        Start.settle();
        Start.show(main);
        List<String> shown = texts(main.findViewById(R.id.mRecyclerView));
        assertTrue(shown.toString(), shown.contains("示例石油西湖加油站"));
        assertTrue(shown.toString(), shown.contains("98#"));
        assertTrue(shown.toString(), shown.contains("7.30/L"));

        // The banner sits inside the station list, so it is searched for under the RecyclerView,
        // and its first page is clicked.
        ConvenientBanner banner = Start.find(main.findViewById(R.id.mRecyclerView), ConvenientBanner.class);
        ViewPager pages = Start.find(banner, ViewPager.class);
        // Drops earlier starts, so the next start read is the banner's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner opens WebViewActivity with web_type 1 and its page address in passdata.
        assertEquals(1, web.getIntExtra("web_type", 0));
        assertEquals(Start.server().getBaseUrl() + "app_h5/banner1.html", web.getStringExtra("passdata"));
    }

    /** More stations than a page: pull-to-refresh gives the first page, load-more the rest, then no more. */
    @Test
    public void refreshAndLoadMore() throws Exception {
        // Twelve test stations in 嘉兴市, each 0.01 degrees further north: i = 1 sits at 30.71 and i
        // = 12 at 30.82. From 30.70 they are nearest first in number order.
        for (int i = 1; i <= 12; i++) {
            String q = "name=" + URLEncoder.encode("嘉兴测试站" + i, "UTF-8") + "&city=" + URLEncoder.encode("嘉兴市", "UTF-8")
                    + "&latitude=" + (30.70 + i * 0.01) + "&longitude=120.75&site_price=730&market_price=760";
            try (InputStream in = new URL(Start.server().getBaseUrl() + "test/station?" + q).openStream()) {
                // The reply is read only so that the request completes before the next one.
                in.readAllBytes();
            }
        }
        Drive.position(30.70, 120.75, "嘉兴市");
        Activity main = Start.launch();
        // The first page holds ten stations, so twelve split into pages of 10 and 2.
        Start.await(() -> stations(main).size() == 10);
        assertEquals("嘉兴测试站1", stations(main).get(0).getName());

        XRefreshView refresh = main.findViewById(R.id.mXrefreshView);
        // Load-more appends the second page, stations 11 and 12.
        refresh.notifyLoadMore();
        Start.await(() -> stations(main).size() == 12);
        assertEquals("嘉兴测试站12", stations(main).get(11).getName());
        refresh.notifyLoadMore();          // everything is loaded: no further page
        Start.settle();
        assertEquals(12, stations(main).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));    // no later fix reloads page 1
        Start.settle();
        assertEquals(12, stations(main).size());

        // Refresh reloads the first page, replacing all twelve with ten.
        refresh.startRefresh();
        Start.await(() -> stations(main).size() == 10);
    }
}
