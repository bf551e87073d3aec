/*
 * Opens the profile screens and checks what they show or hand on: points matching user/info, the
 * about page loading the company-profile URL, phone numbers checked before SMS, two ID pictures
 * required for authentication, and the screens no menu reaches, started directly. Authentication
 * uses pictures written by Drive and chosen through the image picker with the pick helper. An
 * @After step drains the main looper between tests.
 */
package sjy.com.refuel.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.main.WebViewActivity;
import sjy.com.refuel.own.coupon.CouponCentreActivity;
import sjy.com.refuel.own.coupon.PriceCenterActivity;
import sjy.com.refuel.own.coupon.VisitActivity;
import java.time.Duration;

/** Points, the settings' about and contact pages, and the screens nothing in the app opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnScreensTest {

    /** Runs what the screens left queued (a toast's hide): left over, it stalls the next test's main-thread answers. */
    @After
    public void flushMainLooper() {
        // The 10 s clock advance runs work left queued, such as hiding a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static Activity start(Class<? extends Activity> screen) {
        // Starts a screen with a bare explicit intent and no extras.
        return Start.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Profile → my points: the user's points; its detail page. */
    @Test
    public void points() {
        Activity main = Start.profileTab();
        // The profile must show the user's points before they are opened; the points screen must
        // match user/info.
        Start.await(() -> Start.text(main, "120") != null);
        Start.tap(main, "我的积分");
        Activity score = Start.follow(main);
        assertTrue(score instanceof ScoreActivity);
        assertEquals(String.valueOf(Start.http("user/info").getAsJsonObject("data").get("points").getAsInt()),
                ((TextView) score.findViewById(R.id.mScoreTxt)).getText().toString());
        Start.tap(score, "明细");
        assertTrue(Start.follow(score) instanceof ScoreDetailActivity);
    }

    /** Profile → settings: "about" opens the company profile page (web_type 2), "contact" the contact page. */
    @Test
    public void settingsAboutAndContact() {
        Activity main = Start.profileTab();
        // The settings button is looked up only inside the profile tab because other tabs hold a
        // view with the same id.
        Drive.own(main).findViewById(R.id.mRightImg).performClick();
        Activity settings = Start.follow(main);
        assertTrue(settings instanceof SettingActivity);
        Start.tap(settings, "关于我们");
        Activity about = Start.follow(settings);
        assertTrue(about instanceof WebViewActivity);
        assertEquals(2, about.getIntent().getIntExtra("web_type", 0));
        WebView web = Start.find(about.getWindow().getDecorView(), WebView.class);
        // The page URL is built from the server's base URL.
        assertEquals(Start.server().getBaseUrl() + "app_h5/company-profile.html", shadowOf(web).getLastLoadedUrl());

        // The settings screen is still open after the about page, so it can be tapped again.
        Start.tap(settings, "联系我们");
        assertTrue(Start.follow(settings) instanceof RelationActivity);
    }

    /** Change phone: a malformed number goes nowhere; a good one is handed to the SMS check. */
    @Test
    public void changePhone() {
        // Starts the server before any screen that might call it.
        Start.server();
        Activity change = start(ChangePhoneActivity.class);
        ((TextView) change.findViewById(R.id.mPhoneEdt)).setText("1380000");
        // A seven-digit number opens nothing, even after pending work has run.
        change.findViewById(R.id.mNextBtn).performClick();
        Start.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((TextView) change.findViewById(R.id.mPhoneEdt)).setText("13900001111");
        change.findViewById(R.id.mNextBtn).performClick();
        Activity verify = Start.follow(change);
        assertTrue(verify instanceof PhoneVerificationActivity);
        // An eleven-digit number opens the SMS check, which names that number.
        assertTrue(((TextView) verify.findViewById(R.id.mPhoneRichTxt)).getText().toString().contains("13900001111"));
    }

    /** Authentication: committing without both photos is refused; with a front and a back picked, both paths come back. */
    @Test
    public void authentication() {
        Start.server();
        // A single picture is written, so both picks below choose the same file.
        Drive.pictures("front.png");
        Activity auth = start(AuthenticationActivity.class);
        auth.findViewById(R.id.mCommitBtn).performClick();
        // With no pictures set, committing only shows a toast.
        assertEquals("请设置图片后在提交", ShadowToast.getTextOfLatestToast());
        Start.settle();

        pick(auth, R.id.mFCameraImg, R.id.mFCameraLayout);
        pick(auth, R.id.mBCameraImg, R.id.mBCameraLayout);
        auth.findViewById(R.id.mCommitBtn).performClick();
        // After both picks the screen finishes with code 100 and "backdata" holding two
        // comma-joined paths, both existing files.
        assertTrue(auth.isFinishing());
        assertEquals(100, shadowOf(auth).getResultCode());
        String[] paths = shadowOf(auth).getResultIntent().getStringExtra("backdata").split(",");
        assertEquals(2, paths.length);
        assertTrue(new java.io.File(paths[0]).exists() && new java.io.File(paths[1]).exists());
    }

    private static void pick(Activity auth, int cameraImg, int cameraLayout) {
        // The image tap opens a dialog of sources; item 0 leads to the picker, whose first picture
        // is chosen and returned.
        auth.findViewById(cameraImg).performClick();
        Start.settle();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click gets no view, only position 0.
        sources.getListView().performItemClick(null, 0, 0);
        Activity picker = Start.follow(auth);
        ListView pictures = Start.find(picker.getWindow().getDecorView(), ListView.class);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Start.returnResult(auth, picker);
        // The layout going GONE shows that the picked picture has been applied to that side.
        Start.await(() -> auth.findViewById(cameraLayout).getVisibility() == View.GONE);
    }

    /** The other screens nothing opens run when started as Android would. */
    @Test
    public void unreachedScreens() {
        // Each screen must show its title or, on the price centre screen, a RecyclerView once
        // started.
        Start.server();
        assertNotNull(Start.text(start(AboutActivity.class), "关于我们"));
        assertNotNull(Start.text(start(ChangeAccountActivity.class), "切换账号"));
        assertNotNull(Start.text(start(CouponCentreActivity.class), "领券中心"));
        assertNotNull(Start.find(start(PriceCenterActivity.class).getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class));
        assertNotNull(Start.text(start(VisitActivity.class), "邀请有礼"));
    }
}
