package sjy.com.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.AppGlobal;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.RefuelServer;
import sjy.com.refuel.global.RefuelAppication;

/**
 * The program's start in Robolectric, as Android would start it: the manifest's launcher intent,
 * then each activity that the app itself starts, in turn. For every screen shown it prints the
 * activity's class and its visible texts and saves a PNG under target/screens/. The replacement
 * server (stubs/server) runs on loopback and the setting refuel.server points the app at it.
 * Job tests start from here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static RefuelServer server;
    private static int shown;
    private static int phones = (int) (System.currentTimeMillis() % 9000);

    /** The replacement server, started once for the whole JVM. */
    public static RefuelServer server() {
        if (server == null) {
            try {
                server = new RefuelServer();
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("refuel.server", server.getBaseUrl());
            // the device's position, as a run sets it for the location stand-ins: Hangzhou
            if (System.getProperty("baidu.location.latitude") == null) {
                System.setProperty("baidu.location.latitude", "30.2741");
                System.setProperty("baidu.location.longitude", "120.1551");
                System.setProperty("baidu.location.city", "杭州市");
            }
        }
        return server;
    }

    /** Starts the app from its launcher intent and follows what it starts. */
    public static Activity launch() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent));
    }

    /**
     * Logs the seed user in through the app's own login screen (syc.com.login.LoginActivity, opened
     * as GuideActivity opens it, by ARouter's /app/LoginActivity) and returns the screen the app
     * lands on.
     */
    public static Activity login() {
        server();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        Activity login = follow(null);
        ((TextView) login.findViewById(R.id.mAccountET)).setText("13800000001");
        ((TextView) login.findViewById(R.id.mPasswordET)).setText("123456");
        login.findViewById(R.id.mLoginBtn).performClick();
        await(login::isFinishing);
        return follow(login);
    }

    /** Logs the seed user in through the app and opens the profile tab of the main screen. */
    public static Activity profileTab() {
        return profileTab(login());
    }

    /** Logs this user (password 123456) in through the app's login screen and opens the profile tab. */
    public static Activity profileTab(String phone) {
        server();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), syc.com.login.LoginActivity.class));
        ((TextView) login.findViewById(R.id.mAccountET)).setText(phone);
        ((TextView) login.findViewById(R.id.mPasswordET)).setText("123456");
        login.findViewById(R.id.mLoginBtn).performClick();
        await(() -> AppGlobal.loggedIn && login.isFinishing());
        return profileTab(follow(login));
    }

    private static Activity profileTab(Activity main) {
        LinearLayout tabs = main.findViewById(R.id.mTabLinearLayout);
        tabs.getChildAt(2).performClick();
        settle();
        return main;
    }

    /** A request to the replacement server, as the logged-in user when there is one (a hook needs no token). */
    public static JsonObject http(String pathAndQuery) {
        try {
            String token = RefuelAppication.sessionToken();
            String sep = pathAndQuery.contains("?") ? "&" : "?";
            URL url = new URL(server().getBaseUrl() + pathAndQuery + (token == null ? "" : sep + "session_token=" + token));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the server sent to the phone. */
    public static String sms(String phone) {
        return http("test/sms?telephone=" + phone).get("code").getAsString();
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        return String.format("1370000%04d", phones++ % 10000);
    }

    /**
     * A user who registered before (login password 123456): not verified, no cards, no pay password;
     * invited by the user inviteUid (empty: by nobody), so that the inviter holds the invitation coupon.
     */
    public static String registeredUser(String inviteUid) {
        server();
        String phone = newPhone();
        http("auth/get_telephone_code?telephone=" + phone);
        http("auth/by_telephone?telephone=" + phone + "&code=" + sms(phone) + "&password=123456&invite_uid=" + inviteUid);
        return phone;
    }

    /** The user has allowed location. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The text of the TextView with this id. */
    public static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    public static void tap(Activity activity, String text) {
        View view = text(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Back on a screen after the one above it finished: it pauses and resumes, as Android does. */
    public static void resume(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        settle();
    }

    /** Hands a finished child's result back to the activity that started it for a result, as Android would. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Starts one activity as Android would for this intent, and shows it. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return show(activity);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts, in turn, each activity that the app has asked for since the last call. */
    public static Activity follow(Activity current) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = start(next);
        }
        return current;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep();
        }
    }

    /** Runs a call as a page's script does, on the web view's bridge thread, then lets what it posted land. */
    public static void onBridgeThread(Runnable call) {
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread bridge = new Thread(call);
        bridge.setUncaughtExceptionHandler((thread, e) -> failed.set(e));
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failed.get() != null) {
            throw new AssertionError(failed.get());
        }
        settle();
    }

    /** Lets pending work and quick network answers land. */
    public static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** Prints the activity's class and visible texts, and saves a PNG of it. */
    public static Activity show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        shown++;
        System.out.println("== " + shown + " " + activity.getClass().getName() + " " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", shown, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Finds the first view of a type on the screen. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A first run: the launcher hands over to the guide; its pages, then its button. */
    @Test
    public void firstRun() {
        Activity guide = launch();
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            settle();
            show(guide);
        }
        guide.findViewById(R.id.mGuideRegisterBtn).performClick();
        Activity next = follow(guide);
        assertTrue(SharedPrefsHelper.getInstance().getBoolean("guide_flag", false));
        assertEquals("syc.com.login.LoginActivity", next.getClass().getName());
    }

    /** A later run: the guide was done before, so the launcher opens the main screen. */
    @Test
    public void laterRun() {
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        assertEquals("sjy.com.refuel.main.MainActivity", launch().getClass().getName());
    }
}
