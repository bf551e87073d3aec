package sjy.com.refuel.own;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.global.AppGlobal;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.main.fragment.OwnFragment;

/** What the profile tests do as the user, or before the try (a user registered earlier, pictures on the phone). */
final class Drive {

    private static int phones = (int) (System.currentTimeMillis() % 9000);

    private Drive() {
    }

    /** A request to the replacement server, as the logged-in user when there is one. */
    static JsonObject http(String pathAndQuery) {
        try {
            String token = RefuelAppication.sessionToken();
            String sep = pathAndQuery.contains("?") ? "&" : "?";
            URL url = new URL(Start.server().getBaseUrl() + pathAndQuery + (token == null ? "" : sep + "session_token=" + token));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user who registered before (password 123456), invited by the seed user so that he holds the invitation coupon. */
    static String registeredUser() {
        Start.server();
        String phone = String.format("1390000%04d", phones++ % 10000);
        http("auth/get_telephone_code?telephone=" + phone);
        String code = http("test/sms?telephone=" + phone).get("code").getAsString();
        http("auth/by_telephone?telephone=" + phone + "&code=" + code + "&password=123456&invite_uid=1");
        return phone;
    }

    /** Logs in through the app's own login screen and opens the profile tab of the main screen it lands on. */
    static Activity profileTab(String phone) {
        Start.server();
        Activity login = Start.start(new Intent(RuntimeEnvironment.getApplication(), syc.com.login.LoginActivity.class));
        ((EditText) login.findViewById(R.id.mAccountET)).setText(phone);
        ((EditText) login.findViewById(R.id.mPasswordET)).setText("123456");
        login.findViewById(R.id.mLoginBtn).performClick();
        Start.await(() -> AppGlobal.loggedIn && login.isFinishing());
        Activity main = Start.follow(login);
        LinearLayout tabs = main.findViewById(R.id.mTabLinearLayout);
        tabs.getChildAt(2).performClick();
        Start.settle();
        return main;
    }

    static Activity profileTab() {
        return profileTab("13800000001");
    }

    /** The profile tab's own view (other tabs hold views with the same ids, such as a navigation bar's mRightImg). */
    static View own(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView text(View view, String text) {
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

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    static void tap(Activity activity, String text) {
        View view = text(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Start.settle();
    }

    /** Back on a screen after the one above it finished: it pauses and resumes, as Android does. */
    static void resume(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        Start.settle();
    }

    /** Hands a finished child's result back to the activity that started it for a result, as Android would. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Start.settle();
    }

    /** Pictures on the phone for the image picker (its folder is the system property imagepicker.dir). */
    static File pictures(String... names) {
        try {
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
            dir.mkdirs();
            int colour = Color.RED;
            for (String name : names) {
                Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colour);
                colour = Color.BLUE;
                try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.setProperty("imagepicker.dir", dir.getAbsolutePath());
            return dir;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
