/*
 * Static helpers shared by the firm tests. They log in once through the login screen, open routes
 * as the app does, and set the device position through system properties. They also tap list rows
 * once laid out and call the test server's HTTP hooks. Helpers that open screens first drop
 * earlier started intents, so the following Start.follow gets the right one.
 */
package jw.com.firm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.AppGlobal;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.Start;

/**
 * What the firm tests do as the user, the device or another program: log in on the app's login screen, open a
 * route as the app does, tap list rows, and call the replacement server's hooks (the delivery company's side).
 */
final class Firm {

    private Firm() {
    }

    /** Logs the seed user in through syc.com.login.LoginActivity; where the app goes next is not followed. */
    static void login() {
        Start.server();
        // The server call comes first so it runs even when an earlier test already logged in. The
        // login screen is used only while AppGlobal.loggedIn is false.
        if (AppGlobal.loggedIn) {
            return;
        }
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        Activity login = Start.follow(null);
        ((EditText) login.findViewById(R.id.mAccountET)).setText("13800000001");
        ((EditText) login.findViewById(R.id.mPasswordET)).setText("123456");
        login.findViewById(R.id.mLoginBtn).performClick();
        // Login counts as done only when the flag is set and the login screen is finishing.
        Start.await(() -> AppGlobal.loggedIn && login.isFinishing());
        // Screens the app starts after login are discarded so that later follows don't pick them
        // up.
        drop();
    }

    /** Forgets the activities the app has asked for and that the test does not follow. */
    static void drop() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call removes one started intent, and the empty loop repeats until none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Opens an ARouter route as the app's screens do, and returns the screen shown. */
    static Activity route(String path) {
        drop();
        ARouter.getInstance().build(path).navigation();
        return Start.follow(null);
    }

    /** The device is at this position (the location stand-ins read it from these properties). */
    static void position(double latitude, double longitude, String city, String address) {
        // Values are stored as strings, e.g. "30.2741" for latitude. They must be set before a
        // screen that locates opens.
        System.setProperty("baidu.location.latitude", String.valueOf(latitude));
        System.setProperty("baidu.location.longitude", String.valueOf(longitude));
        System.setProperty("baidu.location.city", city);
        System.setProperty("baidu.location.address", address);
    }

    /** Taps row i of a list once it is laid out. */
    static void tapRow(RecyclerView list, int i) {
        // The row may not be bound yet, so its holder is awaited before the click. settle then
        // lets the click's effects run.
        Start.await(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        Start.settle();
    }

    static View row(RecyclerView list, int i) {
        Start.await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Calls a hook of the replacement server (what another program does) and returns its reply. */
    static String hook(String pathAndQuery) {
        try {
            // pathAndQuery is appended to the base URL exactly as given.
            HttpURLConnection c = (HttpURLConnection) new URL(Start.server().getBaseUrl() + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any I/O or HTTP error becomes an unchecked exception that fails the calling test.
            throw new IllegalStateException(e);
        }
    }
}
