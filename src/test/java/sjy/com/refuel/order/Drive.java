package sjy.com.refuel.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.passguard.PassGuardEdit;

import com.common.syc.sycutil.SharedPrefsHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.global.RefuelAppication;

/**
 * What the order and balance tests do as the user, the device or another program (the station,
 * the SMS the user reads), beside the app's own screens.
 */
public final class Drive {

    private Drive() {
    }

    /** A fresh process for ButterKnife's click debouncing (re-enabled by a main-thread post a test may not run). */
    public static void freshClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone stands at the seed's first station (Hangzhou) with location allowed; the guide was seen before. */
    public static void atStation() {
        System.setProperty("baidu.location.latitude", "30.2741");
        System.setProperty("baidu.location.longitude", "120.1551");
        System.setProperty("baidu.location.city", "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
    }

    /** A request to the replacement server, as the logged-in user when there is one. */
    public static JsonObject http(String pathAndQuery) {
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

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's balance on the server, in cents. */
    public static int balance() {
        return http("user/info").getAsJsonObject("data").get("balance").getAsInt();
    }

    /** The last SMS code the server sent to the phone. */
    public static String sms(String phone) {
        return http("test/sms?telephone=" + phone).get("code").getAsString();
    }

    /** A new order of the user's car at the station, filled by the station with litres of 92#; its order id. */
    public static String filledOrder(int carId, int gasId, double litres) {
        String orderId = http("trade/create?car_id=" + carId + "&gas_id=" + gasId).get("order_id").getAsString();
        Start.server().stationFill(orderId, 1, litres);
        return orderId;
    }

    /** The car_id of the user's car with this plate. */
    public static int car(String plate) {
        for (com.google.gson.JsonElement c : http("user/list_car").getAsJsonArray("items")) {
            if (plate.equals(c.getAsJsonObject().get("car_number").getAsString())) {
                return c.getAsJsonObject().get("car_id").getAsInt();
            }
        }
        throw new AssertionError("no car " + plate);
    }

    public static JsonObject trade(String orderId) {
        return http("trade/detail?order_id=" + orderId).getAsJsonObject("data");
    }

    private static int phones = (int) (System.currentTimeMillis() % 9000);

    /** A phone number no user has yet. */
    public static String newPhone() {
        return String.format("1370000%04d", phones++ % 10000);
    }

    /** A user who registered before (login password 123456): not verified, no cards, no pay password. */
    public static String registeredUser() {
        Start.server();
        String phone = newPhone();
        http("auth/get_telephone_code?telephone=" + phone);
        http("auth/by_telephone?telephone=" + phone + "&code=" + sms(phone) + "&password=123456&invite_uid=");
        return phone;
    }

    /** Logs the seed user in through the app and opens the profile tab of the main screen. */
    public static Activity profileTab() {
        return profileTab(Start.login());
    }

    /** Logs this user (password 123456) in through the app's login screen and opens the profile tab. */
    public static Activity profileTab(String phone) {
        Start.server();
        Activity login = Start.start(new Intent(RuntimeEnvironment.getApplication(), syc.com.login.LoginActivity.class));
        ((TextView) login.findViewById(R.id.mAccountET)).setText(phone);
        ((TextView) login.findViewById(R.id.mPasswordET)).setText("123456");
        login.findViewById(R.id.mLoginBtn).performClick();
        Start.await(login::isFinishing);
        return profileTab(Start.follow(login));
    }

    private static Activity profileTab(Activity main) {
        LinearLayout tabs = main.findViewById(R.id.mTabLinearLayout);
        tabs.getChildAt(2).performClick();
        Start.settle();
        return main;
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
        Start.settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands a finished child's result back to the activity that started it for a result, as Android would. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Start.settle();
    }

    /**
     * The app's next start goes to an activity already in the task with FLAG_ACTIVITY_CLEAR_TOP: as Android
     * does, that activity gets it through onNewIntent.
     */
    public static void newIntentTo(Activity existing) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !existing.getClass().getName().equals(next.getComponent().getClassName())
                || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            throw new AssertionError("expected a CLEAR_TOP start of " + existing.getClass().getSimpleName() + ", got " + next);
        }
        ReflectionHelpers.callInstanceMethod(existing, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, next));
        Start.settle();
    }

    /** Types the pay password into a PassGuard field once the screen has its key from the server. */
    public static void typePassword(Activity screen, int fieldId, String password) {
        PassGuardEdit field = screen.findViewById(fieldId);
        Start.await(() -> !field.getRSAAESCiphertext().isEmpty());
        field.setText(password);
        Start.settle();
    }

    /** WeChat is installed on the phone. */
    public static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The text of a QR code in a bitmap, as a scanner reads it. */
    public static String scan(Bitmap bitmap) {
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code: " + e);
        }
    }

    /** What the PassGuard field sends for this password with the key's random_value. */
    public static String cipher(String randomValue, String password) {
        PassGuardEdit field = new PassGuardEdit(RuntimeEnvironment.getApplication());
        field.setCipherKey(randomValue);
        field.setText(password);
        return field.getRSAAESCiphertext();
    }

    /** A fresh one-time key: {random_key, random_value}. */
    public static String[] randomKey() {
        JsonObject key = http("pay/get_random?flag_chnl=ANDROID&pkg_name=test&app_name=test");
        return new String[]{key.get("random_key").getAsString(), key.get("random_value").getAsString()};
    }

    /** Pays the order from the balance, as the pay screens do. */
    public static void payFromBalance(String orderId, String payPassword) {
        String[] key = randomKey();
        http("trade/confirm_pay?order_id=" + orderId + "&pay_type=5&bank_id=0&coupon_id=0&random_key=" + key[0]
                + "&password=" + encode(cipher(key[1], payPassword)));
    }

    /** The user comes back to an activity below the one that closed: Android resumes it. */
    public static void resume(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity, "onResume");
        Start.settle();
    }

    /** Lets the main thread run for this long (animations, timers). */
    public static void idleFor(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        Start.settle();
    }

    /** A finger drags the view vertically by dy pixels from its middle, slowly, and lets go. */
    public static void drag(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(1000);
    }

    /** Alipay is installed on the phone (it opens alipays: links). */
    public static void alipayInstalled() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info);
    }
}
