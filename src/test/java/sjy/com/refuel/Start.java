package sjy.com.refuel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.syc.sycutil.SharedPrefsHelper;

import server.RefuelServer;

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
        follow(guide);
    }

    /** A later run: the guide was done before, so the launcher opens the main screen. */
    @Test
    public void laterRun() {
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        launch();
    }
}
