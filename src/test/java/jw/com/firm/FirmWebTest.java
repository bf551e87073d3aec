/*
 * Opens the firm's web screen with web_type 3 and an order id, and checks the oil-card URL it
 * loads on the replacement server. It then hands the page's WebViewClient a bridge URL through a
 * hand-built WebResourceRequest, as the page's own navigation would. The screen must take that
 * URL, finish, and return the chosen card number to its caller.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import jw.com.firm.activity.AgentWebActivity;
import sjy.com.refuel.Start;

/**
 * The firm's web page (AgentWebActivity): the oil-card page for an order on this machine's server, and
 * the page's bridge call that hands the chosen card back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmWebTest {

    @Test
    public void oilCardPage() {
        Firm.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentWebActivity.class)
                .putExtra("web_type", 3).putExtra("orderId", "F100");
        Activity web = Start.start(intent);
        // The web view is searched for from the decor view, and only one that has already loaded a
        // URL is accepted.
        WebView page = loaded((ViewGroup) web.getWindow().getDecorView());
        assertEquals(Start.server().getBaseUrl() + "app/h5/#/selectOilCard?orderId=F100", shadowOf(page).getLastLoadedUrl());

        // the page reports the card the user chose
        final Uri bridge = Uri.parse("utd://app.bridge.example/oilcard/selected?id=7&cardNo=1000113100012345678");
        // The request supplies only its getters; headers are null and it is a main-frame GET made
        // with a gesture.
        boolean handled = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() {
                return bridge;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        });
        assertTrue(handled);
        assertTrue(web.isFinishing());
        // The result code is 3, the same number as web_type. The card number comes back under the
        // extra named "oildCard".
        assertEquals(3, shadowOf(web).getResultCode());
        assertEquals("1000113100012345678", shadowOf(web).getResultIntent().getStringExtra("oildCard"));
    }

    /** The web view that has loaded a page. */
    private static WebView loaded(ViewGroup group) {
        // Searches depth-first through children in order. The first WebView with a last loaded URL
        // wins, and null is returned when this group holds none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView && shadowOf((WebView) child).getLastLoadedUrl() != null) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup) {
                WebView found = loaded((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
