/*
 * Collects the steps the order and balance tests take outside the app's own screens. These are
 * calls to the server through Start.http, a faked phone location, installed apps and WeChat reply,
 * driven touch, time and lifecycle callbacks, and computed PassGuard ciphertexts and QR decodes.
 * Most helpers end with Start.settle or Start.await, so the main looper has run their effects
 * before the caller asserts. payFromBalance chains randomKey and cipher the way the pay screens
 * pair a key with a password.
 */
package sjy.com.refuel.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.passguard.PassGuardEdit;

import com.common.syc.sycutil.SharedPrefsHelper;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sjy.com.refuel.Start;
import sjy.com.refuel.wxapi.WXPayEntryActivity;

/**
 * What the order and balance tests do as the user, the device or another program (the station,
 * the pay screens' cipher), beside the app's own screens; shared steps are in Start.
 */
public final class Drive {

    private Drive() {
    }

    /** The phone stands at the seed's first station (Hangzhou) with location allowed; the guide was seen before. */
    public static void atStation() {
        // System properties persist across tests in the same JVM unless something clears them.
        System.setProperty("baidu.location.latitude", "30.2741");
        System.setProperty("baidu.location.longitude", "120.1551");
        System.setProperty("baidu.location.city", "杭州市");
        Start.grantLocation();
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
    }

    /** The user's balance on the server, in cents. */
    public static int balance() {
        return Start.http("user/info").getAsJsonObject("data").get("balance").getAsInt();
    }

    /** A new order of the user's car at the station, filled by the station with litres of 92#; its order id. */
    public static String filledOrder(int carId, int gasId, double litres) {
        // Creates the order for the car and station over HTTP, then has the server fill it as the
        // station would; the returned id lets callers pay or inspect the order.
        String orderId = Start.http("trade/create?car_id=" + carId + "&gas_id=" + gasId).get("order_id").getAsString();
        Start.server().stationFill(orderId, 1, litres);
        return orderId;
    }

    /** The car_id of the user's car with this plate. */
    public static int car(String plate) {
        // The first car whose plate matches wins; no match fails the test with an AssertionError
        // rather than returning a sentinel.
        for (com.google.gson.JsonElement c : Start.http("user/list_car").getAsJsonArray("items")) {
            if (plate.equals(c.getAsJsonObject().get("car_number").getAsString())) {
                return c.getAsJsonObject().get("car_id").getAsInt();
            }
        }
        throw new AssertionError("no car " + plate);
    }

    public static JsonObject trade(String orderId) {
        return Start.http("trade/detail?order_id=" + orderId).getAsJsonObject("data");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The app's next start, once its answer has landed, goes to an activity already in the task with
     * FLAG_ACTIVITY_CLEAR_TOP: as Android does, that activity gets it through onNewIntent.
     */
    public static void newIntentTo(Activity existing) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits until some start is queued, then takes it; the checks below fail unless it is a
        // CLEAR_TOP start of the existing activity's class.
        Start.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        if (next == null || !existing.getClass().getName().equals(next.getComponent().getClassName())
                || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            throw new AssertionError("expected a CLEAR_TOP start of " + existing.getClass().getSimpleName() + ", got " + next);
        }
        // onNewIntent is protected, hence the reflective call; it hands the intent straight to the
        // living instance without creating a new one.
        ReflectionHelpers.callInstanceMethod(existing, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, next));
        Start.settle();
    }

    /** Types the pay password into a PassGuard field once the screen has its key from the server. */
    public static void typePassword(Activity screen, int fieldId, String password) {
        PassGuardEdit field = screen.findViewById(fieldId);
        // Polls until the field gives a non-empty ciphertext, taken as the sign that it holds its
        // key.
        Start.await(() -> !field.getRSAAESCiphertext().isEmpty());
        field.setText(password);
        Start.settle();
    }

    /** WeChat is installed on the phone. */
    public static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The string form of Signature is hex.
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to a payment (errCode 0: paid), delivered to the app's WXPayEntryActivity as WeChat delivers it. */
    public static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // The reply is serialised into extras by PayResp itself, so the entry activity can rebuild
        // it from them.
        resp.toBundle(extras);
        String content = "weixin://pay", wechat = "com.tencent.mm";
        // The checksum extra comes from the SDK call over the same content, SDK version and
        // package put in the other extras, so changing one of them means recomputing it.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat));
        Activity entry = Start.start(answer);
        // The entry activity must finish itself after handling the reply; if it stays open, the
        // test fails.
        if (!entry.isFinishing()) {
            throw new AssertionError("WXPayEntryActivity stays open");
        }
    }

    /** The text of a QR code in a bitmap, as a scanner reads it. */
    public static String scan(Bitmap bitmap) {
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // One ARGB int per pixel, row by row; for example, 300 x 300 gives 90000 ints.
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new HashMap<>();
            // PURE_BARCODE makes ZXing assume the image holds only the code on a plain background,
            // so it skips looking for the code in a larger scene.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            // Any decoding failure, such as no code found or a bad checksum, becomes a test
            // failure that carries its cause.
            throw new AssertionError("no QR code: " + e);
        }
    }

    /** What the PassGuard field sends for this password with the key's random_value. */
    public static String cipher(String randomValue, String password) {
        // A detached field built only to compute the ciphertext; with the same random_value and
        // password it gives what the screen's field would send.
        PassGuardEdit field = new PassGuardEdit(RuntimeEnvironment.getApplication());
        field.setCipherKey(randomValue);
        field.setText(password);
        return field.getRSAAESCiphertext();
    }

    /** A fresh key: {random_key, random_value}. */
    public static String[] randomKey() {
        JsonObject key = Start.http("pay/get_random?flag_chnl=ANDROID&pkg_name=test&app_name=test");
        // Index 0 is the key sent as random_key and index 1 is the value used to encrypt;
        // payFromBalance relies on this order.
        return new String[]{key.get("random_key").getAsString(), key.get("random_value").getAsString()};
    }

    /** Pays the order from the balance, as the pay screens do. */
    public static void payFromBalance(String orderId, String payPassword) {
        String[] key = randomKey();
        // The ciphertext is URL-encoded with Start.encode because it travels in the query string.
        Start.http("trade/confirm_pay?order_id=" + orderId + "&pay_type=5&bank_id=0&coupon_id=0&random_key=" + key[0]
                + "&password=" + Start.encode(cipher(key[1], payPassword)));
    }

    /** The user comes back to an activity below the one that closed: it only resumes (Start.resume pauses first). */
    public static void resume(Activity activity) {
        // Only onResume is called, with no onPause before it, directly on the instance rather than
        // through a lifecycle controller.
        ReflectionHelpers.callInstanceMethod(activity, "onResume");
        Start.settle();
    }

    /** Lets the main thread run for this long (animations, timers). */
    public static void idleFor(long millis) {
        // Advances the main looper's clock by the given time, running the delayed messages that
        // fall due within it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        Start.settle();
    }

    /** A finger drags the view vertically by dy pixels from its middle, slowly, and lets go. */
    public static void drag(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each a tenth of the way: for dy = 300 they land at y + 30, y
            // + 60, and so on up to y + 300.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // Released 2000 ms after the down, well after the last move; one more second then lets
        // flings or animations finish.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(1000);
    }

    /** Alipay is installed on the phone (it opens alipays: links). */
    public static void alipayInstalled() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        // Registers a resolver entry only for this exact VIEW intent, so a query with that alipays
        // URI resolves to the Alipay activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info);
    }
}
