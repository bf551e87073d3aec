package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;

/** main.WebViewActivity for each web_type its callers pass, from this machine's server; WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Before
    public void setUp() {
        Start.server();
    }

    private static Activity open(int webType, String passdata) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("web_type", webType);
        if (passdata != null) {
            intent.putExtra("passdata", passdata);
        }
        return Start.start(intent);
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** 1 = the banner's page and 2 = about (Settings), both passdata; 3 = the price page; 4/5 = oil cards; none = the agreement. */
    @Test
    public void pageByWebType() {
        String base = Start.server().getBaseUrl();
        assertEquals(base + "app_h5/banner2.html", loaded(open(1, base + "app_h5/banner2.html")));
        assertEquals(base + "app_h5/company-profile.html", loaded(open(2, base + "app_h5/company-profile.html")));
        assertEquals(base + "app/oilPrice.html", loaded(open(3, null)));
        assertEquals(base + "apph5/#/oilCardList", loaded(open(4, null)));
        assertEquals(base + "apph5/#/sendOilCardList", loaded(open(5, null)));
        assertEquals(base + "app_h5/driver.html", loaded(open(0, null)));
    }

    /** The banner page's own site loads in the view and the page's title call lands; another site doesn't load. */
    @Test
    public void pageBridge() {
        String base = Start.server().getBaseUrl();
        Activity web = open(1, base + "app_h5/banner1.html");
        WebView view = web.findViewById(R.id.webview);
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, base + "app_h5/banner2.html"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/call.html"));
        Start.onBridgeThread(() -> ((WebViewActivity) web).updateTitle("加油优惠"));
        assertEquals("加油优惠", Start.textOf(web, R.id.mTitleTV));
    }

    /** The banner page's title bar shares to WeChat: without WeChat a hint, with it the served SDK gets the request. */
    @Test
    public void shareToWeChat() {
        String base = Start.server().getBaseUrl();
        Activity web = open(1, base + "app_h5/banner1.html");
        web.findViewById(R.id.mUINavigationBar).performClick();
        assertEquals("检测到当前设备没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{7, 7, 7})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShadowToast.reset();
        ShadowLog.clear();
        web.findViewById(R.id.mUINavigationBar).performClick();
        assertNull(ShadowToast.getLatestToast());
        // the SDK took the request and checked the WeChat it found (not the genuine app here)
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sent |= item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }
}
