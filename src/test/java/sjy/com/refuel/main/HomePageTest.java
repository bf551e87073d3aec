/*
 * Robolectric test of the second home page in PageHost. It creates two company orders through the
 * test server, opens PageHost, and checks the fuel-code page and the company-order page. It then
 * switches tabs and picks the earlier order in SelectOrderActivity. page finds a fragment by type,
 * order creates an order and returns its id, and qr reads the code off an ImageView to compare it
 * with that id.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.main.fragment.CheckFragment;
import sjy.com.refuel.main.fragment.FirmFragment;

/**
 * The second home (HomePageFragment with its PagerController), no screen of the app hosts it:
 * the fuel code of the default car at the nearest station, the company order's pick-up code, and the
 * order choice (SelectOrderActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @After
    public void tearDown() {
        // Clears the Hangzhou position set by the test.
        Drive.noPosition();
    }

    /** The code the image shows, as a scanner reads it (the app draws it with no quiet zone). */
    static String qr(ImageView image) {
        // Expects the image to hold a BitmapDrawable; decoding is done by the order package's
        // Drive.scan.
        return sjy.com.refuel.order.Drive.scan(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    static <T extends Fragment> T page(Activity host, Class<T> type) {
        // Returns the first fragment of the given type among the host's current fragments, or null
        // if none is attached yet; the host must be a PageHost for the cast.
        for (Fragment f : ((PageHost) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static String order(String quantity) throws Exception {
        // Fixed fields for the logged-in phone and gas_id 2; only quantity differs between the two
        // orders.
        String q = "telephone=13800000001&gas_id=2&category=2&order_type=1&status=5&quantity=" + quantity;
        try (InputStream in = new URL(Start.server().getBaseUrl() + "test/firm_order?" + q).openStream()) {
            String reply = new String(in.readAllBytes(), "UTF-8");
            // Pulls order_id out of the reply with a regular expression instead of parsing JSON.
            // If the reply has no order_id, replaceAll matches nothing and the whole reply is
            // returned.
            return reply.replaceAll(".*\"order_id\":\"([^\"]+)\".*", "$1");
        }
    }

    @Test
    public void fuelCodeCompanyOrderAndChoice() throws Exception {
        Start.login();
        Start.grantLocation();
        Drive.position(30.2741, 120.1551, "杭州市");
        // first is made before latest, so the company-order page shows latest by default, and in
        // the choice list first is at row 1.
        String first = order("300");
        String latest = order("150");

        Activity host = Start.show(Robolectric.buildActivity(PageHost.class).setup().get());
        CheckFragment check = page(host, CheckFragment.class);
        FirmFragment firm = page(host, FirmFragment.class);
        // The fuel-code page waits for the default car, 浙A12345, then names the station picked for
        // the Hangzhou position.
        Start.await(() -> "浙A12345".equals(((TextView) check.getView().findViewById(R.id.mCarNameTxt)).getText().toString()));
        assertEquals("示例石油城东加油站", ((TextView) check.getView().findViewById(R.id.mStationNameTxt)).getText().toString());
        String code = qr(check.getView().findViewById(R.id.mQcodeImg));
        // Only the phone and the presence of carId are checked in the code's text.
        assertTrue(code, code.contains("\"mobile\":\"13800000001\"") && code.contains("\"carId\":"));

        Start.await(() -> latest.equals(((TextView) firm.getView().findViewById(R.id.mOrderNumberTxt)).getText().toString()));
        assertEquals("示例石油西湖加油站", ((TextView) firm.getView().findViewById(R.id.mTitleTxt)).getText().toString());
        assertEquals(latest, qr(firm.getView().findViewById(R.id.mQcodeImg)));

        LinearLayout tabs = host.findViewById(R.id.mLiveLinerLayout);
        // Tapping the second tab moves the pager to page 1 and marks that tab selected; settle
        // lets the page change run first.
        tabs.getChildAt(1).performClick();
        Start.settle();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.mHomeViewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());

        firm.getView().findViewById(R.id.mOrderClickLinearLayout).performClick();
        // The order row starts SelectOrderActivity for a result, which is then started by hand
        // from the recorded intent.
        Intent choose = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity select = Start.start(choose);
        assertEquals(SelectOrderActivity.class, select.getClass());
        RecyclerView list = select.findViewById(R.id.mRecyclerView);
        Start.await(() -> list.getAdapter().getItemCount() >= 2);
        list.scrollToPosition(1);      // newest first: row 1 is the earlier order
        Start.settle();
        // findViewHolderForAdapterPosition needs the row laid out, hence the scroll and settle
        // before it. Tapping the row finishes the choice at once.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(select.isFinishing());
        shadowOf(host).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Once the result is back, the order number and the QR code both switch to first.
        assertEquals(first, ((TextView) firm.getView().findViewById(R.id.mOrderNumberTxt)).getText().toString());
        assertEquals(first, qr(firm.getView().findViewById(R.id.mQcodeImg)));
    }
}
