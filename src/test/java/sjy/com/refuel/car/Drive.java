package sjy.com.refuel.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.global.RefuelAppication;

/** What the car tests do as the user, or as the other programs around the app (fleet office, station, tyre unit). */
final class Drive {

    private Drive() {
    }

    /** Logs the seed user in and opens the profile tab of the main screen. */
    static Activity profileTab() {
        Activity main = Start.login();
        LinearLayout tabs = main.findViewById(R.id.mTabLinearLayout);
        tabs.getChildAt(2).performClick();
        Start.settle();
        return main;
    }

    /** A request to the replacement server as the logged-in user (or a hook, which needs no token). */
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
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The TextView showing exactly this text, or null. */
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

    /** Taps the view showing this text (or its nearest clickable parent). */
    static void tap(Activity activity, String text) {
        View view = text(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Start.settle();
    }

    /** The plate keyboard: the panel it puts last into the screen's content. */
    static View keyboard(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Presses keys on the plate keyboard: one key per character, or the key "删除" / "完成". */
    static void type(Activity activity, String keys) {
        boolean named = keys.equals("删除") || keys.equals("完成");
        for (int i = 0; i < (named ? 1 : keys.length()); i++) {
            String key = named ? keys : keys.substring(i, i + 1);
            TextView view = text(keyboard(activity), key);
            if (view == null) {
                throw new AssertionError("no key " + key);
            }
            view.performClick();
            Start.settle();
        }
    }

    /** The row of a RecyclerView that shows this text, scrolled into view; null if no row shows it. */
    static View row(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < Math.max(count, 1); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            if (position < count) {
                list.scrollToPosition(position);
                Start.settle();
            }
        }
        return null;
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
}
