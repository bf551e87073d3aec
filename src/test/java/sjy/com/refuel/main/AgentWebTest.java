package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;

/**
 * The H5 bridge screen: the page from the server's host, then what the page asks for through
 * utd://app.example/...: the logged-in user, the position, a scan (CourierScanActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AgentWebTest {

    @Before
    public void setUp() {
        Start.server();
    }

    @After
    public void tearDown() {
        Drive.noPosition();
    }

    /** The bridge's WebView: the one that has loaded a page. */
    static WebView page(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = page(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page navigates to an address, as its JavaScript does; true when the view doesn't load it. */
    static boolean ask(WebView web, String url) {
        final Uri uri = Uri.parse(url);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return uri;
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
                return Collections.emptyMap();
            }
        });
    }

    static String awaitJs(WebView web, String function) {
        Start.await(() -> {
            String js = shadowOf(web).getLastEvaluatedJavascript();
            return js != null && js.startsWith(function + "(");
        });
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** Logged out, by ARouter's path: the oil-card page of the server's host; the page is told there is no user. */
    @Test
    public void loggedOut() {
        Activity host = Start.start(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        ARouter.getInstance().build("/main/AgentWebViewActivity").withInt("web_type", 1).navigation(host);
        Activity agent = Start.follow(host);
        assertEquals(AgentWebViewActivity.class, agent.getClass());
        Start.await(() -> page(agent.getWindow().getDecorView()) != null);
        WebView web = page(agent.getWindow().getDecorView());
        String domain = Start.server().getBaseUrl().replaceAll("/$", "");
        assertEquals(domain + "/app/h5/#/oilCardList", shadowOf(web).getLastLoadedUrl());

        ask(web, "utd://app.example/user/login?callback=onUser");
        String js = awaitJs(web, "onUser");
        assertTrue(js, js.contains("\"code\":0") && js.contains("未登录"));

        // three pages in the page's history: the title bar's back goes back one page
        for (String page : new String[]{"oilCardList", "oilCard", "recharge"}) {
            shadowOf(web).pushEntryToHistory(domain + "/app/h5/#/" + page);
        }
        agent.findViewById(R.id.mBackIconLayout).performClick();
        assertEquals(domain + "/app/h5/#/oilCard", web.getOriginalUrl());

        // the page's own site loads here, another site doesn't; the page's title call lands
        assertFalse(ask(web, domain + "/app/h5/#/oilCard"));
        assertTrue(ask(web, "https://elsewhere.example/login.html"));
        Start.onBridgeThread(() -> ((AgentWebViewActivity) agent).init(false, "", "", "我的油卡"));
        assertEquals("我的油卡", Start.textOf(agent, R.id.mTitleTV));
    }

    /** Left before the server names the page's host: the screen closes without a page. */
    @Test
    public void leftBeforeTheHost() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        try {
            Robolectric.buildActivity(AgentWebViewActivity.class).setup().pause().stop().destroy();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** Logged in, as the pay screen opens it for an order: the user, the position, a scanned code. */
    @Test
    public void userPositionAndScan() {
        Start.login();
        Start.grantLocation();
        Drive.position(30.2741, 120.1551, "杭州市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentWebViewActivity.class)
                .putExtra("web_type", 3).putExtra("orderId", "T1001").putExtra("position", 2);
        Activity agent = Start.start(intent);
        Start.await(() -> page(agent.getWindow().getDecorView()) != null);
        WebView web = page(agent.getWindow().getDecorView());
        String domain = Start.server().getBaseUrl().replaceAll("/$", "");
        assertEquals(domain + "/app/h5/#/selectOilCard?orderId=T1001", shadowOf(web).getLastLoadedUrl());

        ask(web, "utd://app.example/user/login?callback=onUser");
        String user = awaitJs(web, "onUser");
        assertTrue(user, user.contains("\"code\":1") && user.contains("13800000001") && user.contains("\"AccessToken\":\""));

        ask(web, "utd://app.example/user/location?callback=onPlace");
        String place = awaitJs(web, "onPlace");
        assertTrue(place, place.contains("30.2741") && place.contains("120.1551"));

        ask(web, "utd://app.example/qrcode/scan?callback=onScan");
        Intent scanIntent = shadowOf(agent).getNextStartedActivityForResult().intent;
        assertEquals(CourierScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ActivityController<CourierScanActivity> scanning = Robolectric.buildActivity(CourierScanActivity.class, scanIntent).setup();
        CourierScanActivity scan = (CourierScanActivity) Start.show(scanning.get());
        scan.handleResult(new Result("GAS-8866", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scan.isFinishing());
        scanning.pause().stop().destroy();      // a finished screen goes away, and its camera with it
        shadowOf(agent).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("onScan('GAS-8866')", awaitJs(web, "onScan"));
    }
}
