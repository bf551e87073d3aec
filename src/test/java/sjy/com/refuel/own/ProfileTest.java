/*
 * Robolectric tests of the profile tab and the screens reached from it. Each test starts the app
 * or logs in through Start, then walks from screen to screen: a view is clicked, and Start.follow
 * launches the activity that click queued. Asynchronous answers are waited for with Start.await.
 * The result is checked both on screen and on the server, through Start.http or a plain URL.
 * Static state is shared between tests, such as the guide flag and the main looper's queue, so the
 * @After step drains that queue after every test.
 */
package sjy.com.refuel.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.syc.sycutil.SharedPrefsHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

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
import sjy.com.refuel.login.LoginActivity;

/** The profile tab, personal data and the avatar, identity, invoice titles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /** Runs what the screens left queued (a toast's hide): left over, it stalls the next test's main-thread answers. */
    @After
    public void flushMainLooper() {
        // Moves the paused main looper's clock ten seconds ahead, so every task delayed by up to
        // that much runs now rather than in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Logged out, the profile tab shows no user and its header leads to the login screen. */
    @Test
    public void loggedOutLeadsToLogin() {
        // Marks the guide as seen before the app starts, because the test expects the main screen
        // with its tab bar straight away.
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        Activity main = Start.launch();
        ((LinearLayout) main.findViewById(R.id.mTabLinearLayout)).getChildAt(2).performClick();
        // Lets the tab switch and the page's fragment attach before Drive.own looks up its views.
        Start.settle();
        assertEquals("0.00", ((TextView) Drive.own(main).findViewById(R.id.mBalanceTxt)).getText().toString());
        main.findViewById(R.id.mPersonRealativelayout).performClick();
        // getNextStartedActivity only reads the intent the header click queued. It does not launch
        // the login screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in: the user from user/info; personal data; a new avatar picked, compressed and uploaded (saving with no picture does nothing). */
    @Test
    public void profileAndAvatar() throws Exception {
        Activity main = Start.profileTab();
        // User info arrives asynchronously, so the test waits until the name shows before it
        // checks the rest.
        Start.await(() -> "张三".contentEquals(((TextView) Drive.own(main).findViewById(R.id.mPhoneTxt)).getText()));
        assertEquals("500.00", ((TextView) Drive.own(main).findViewById(R.id.mBalanceTxt)).getText().toString());
        assertNotNull(Start.text(main, "120"));
        Start.show(main);

        main.findViewById(R.id.mPersonRealativelayout).performClick();
        // Start.follow turns the intent the main screen just started into a running activity.
        Activity personal = Start.follow(main);
        assertTrue(personal instanceof PersonalDataActivity);
        assertEquals("张三", ((TextView) personal.findViewById(R.id.mRealNameTxt)).getText().toString());

        personal.findViewById(R.id.mHeadRL).performClick();
        Activity avatar = Start.follow(personal);
        assertTrue(avatar instanceof SetAvatarActivity);
        // Records when save was first tapped; the second tap below is spaced from this moment.
        long firstSave = System.currentTimeMillis();
        Start.tap(avatar, "保存");
        // The screen stays open, which shows that a save with no picture was ignored.
        assertFalse("nothing picked, nothing saved", avatar.isFinishing());

        // Provides face.png before the picker opens, so its list has a first row to tap.
        Drive.pictures("face.png");
        avatar.findViewById(R.id.mFCameraTxt).performClick();
        Activity picker = Start.follow(avatar);
        ListView pictures = Start.find(picker.getWindow().getDecorView(), ListView.class);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // Hands the finished picker's result to the avatar screen, as Android would on return.
        Start.returnResult(avatar, picker);
        // Compression writes its output under this cache folder.
        File compressed = new File(avatar.getCacheDir(), "luban_disk_cache");
        // A file in the folder means compression has finished.
        Start.await(() -> compressed.list() != null && compressed.list().length > 0);
        Start.settle();
        // Sleeps only for what is left of the 2.1 s since the first tap. For example, a first tap
        // at t=1000 ms and now t=2500 ms give 1000 + 2100 − 2500 = 600 ms. Math.max keeps the
        // value at 0 once more time has passed, since Thread.sleep rejects a negative time.
        Thread.sleep(Math.max(0, firstSave + 2100 - System.currentTimeMillis()));   // the save button takes one tap per 2 s
        Start.tap(avatar, "保存");
        Start.await(avatar::isFinishing);
        // The extra "backdata" carries the uploaded image's name, which is compared below with the
        // server's record and used to fetch the file.
        String head = shadowOf(avatar).getResultIntent().getStringExtra("backdata");
        assertEquals(100, shadowOf(avatar).getResultCode());
        assertEquals(head, Start.http("user/info").getAsJsonObject("data").get("headimg").getAsString());
        try (InputStream in = new URL(Start.server().getBaseUrl() + "res/headimg/big/" + head).openStream()) {
            assertEquals(0xFF, in.read());           // the JPEG Luban wrote
            assertEquals(0xD8, in.read());
        }
        // Gives the avatar screen's result back to the personal data screen, which started it.
        Start.returnResult(personal, avatar);
    }

    /** Identity: the real-name details from user/get_rule; an unverified user is offered verification instead. */
    @Test
    public void identity() {
        Activity main = Start.profileTab();
        Start.await(() -> "张三".contentEquals(((TextView) Drive.own(main).findViewById(R.id.mPhoneTxt)).getText()));
        main.findViewById(R.id.mPersonRealativelayout).performClick();
        Activity personal = Start.follow(main);
        personal.findViewById(R.id.mIdentityLayout).performClick();
        Activity identity = Start.follow(personal);
        assertTrue(identity instanceof IdentityActivity);
        // The masked identity number arrives from the server, so the test waits for it before
        // checking the name and phone.
        Start.await(() -> Start.text(identity, "3****4") != null);
        assertNotNull(Start.text(identity, "张三"));
        assertNotNull(Start.text(identity, "13800000001"));
        Start.show(identity);

        // Creates a fresh user who has not been verified and returns that user's phone number.
        String phone = Start.registeredUser("1");
        Activity other = Start.profileTab(phone);
        // Builds the masked phone shown on the profile: the first three digits, four stars, then
        // everything from index 7. An 11-digit number such as 13912345678 becomes 139****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        Start.await(() -> masked.contentEquals(((TextView) Drive.own(other).findViewById(R.id.mPhoneTxt)).getText()));
        other.findViewById(R.id.mPersonRealativelayout).performClick();
        Activity unverified = Start.follow(other);
        unverified.findViewById(R.id.mIdentityLayout).performClick();
        // A null here means tapping identity started no screen, so the dialog below is the only
        // response.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.mVerifiedBtn));
    }

    /** Invoice titles: a company title added (an empty name is refused) and listed as the default. */
    @Test
    public void invoiceTitles() {
        Activity main = Start.profileTab();
        main.findViewById(R.id.mPersonRealativelayout).performClick();
        Activity personal = Start.follow(main);
        personal.findViewById(R.id.mBillLayout).performClick();
        Activity titles = Start.follow(personal);
        assertTrue(titles instanceof InvoiceTitleActivity);
        Start.tap(titles, "+");
        Activity add = Start.follow(titles);
        assertTrue(add instanceof AddInvoiceActivity);

        add.findViewById(R.id.mSaveBtn).performClick();
        // The empty save is answered asynchronously with this toast, and the form must stay open.
        Start.await(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // The suffix is nanoTime % 1000, a value from 0 to 999, so repeated runs seldom add a
        // title name that already exists.
        String name = "示例物流有限公司" + System.nanoTime() % 1000;
        // Switches the form to the company kind; settling lets the form update before its fields
        // are filled. The server later records this kind as category 2.
        add.findViewById(R.id.mCompanyTxt).performClick();
        Start.settle();
        ((TextView) add.findViewById(R.id.mInVoiceNameEdt)).setText(name);
        ((TextView) add.findViewById(R.id.mInVoiceDutyEdt)).setText("91330100MA27XXXX1X");
        Start.tap(add, "设为默认抬头");
        add.findViewById(R.id.mSaveBtn).performClick();
        Start.await(add::isFinishing);

        // Resuming the list screen makes it load its titles again, so the new one can appear.
        Start.resume(titles);
        Start.await(() -> Start.text(titles, name) != null);
        TextView row = Start.text(titles, name);
        // The default label sits in the same row, which is the name text's parent.
        assertNotNull(Start.text((View) row.getParent(), "默认"));
        // Only the server entry whose name matches is checked, for its category and duty number.
        for (JsonElement e : Start.http("pay/list_receipt").getAsJsonArray("items")) {
            JsonObject receipt = e.getAsJsonObject();
            if (receipt.get("name").getAsString().equals(name)) {
                assertEquals(2, receipt.get("category").getAsInt());
                assertEquals("91330100MA27XXXX1X", receipt.get("rule_number").getAsString());
            }
        }
        Start.show(titles);
    }
}
