package sjy.com.refuel.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * What the main-screen tests do as the user or the device: the position the device reports (the
 * Baidu and AMap location stand-ins read it from system properties), granted permissions, and
 * ButterKnife's click state of a fresh process.
 */
final class Drive {

    private Drive() {
    }

    /**
     * A fresh process for ButterKnife's click debouncing: after a bound click it re-enables clicks
     * from a main-thread post, which a test that ends right after such a click never runs.
     */
    static void freshClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device is at this position (city may be null). */
    static void position(double latitude, double longitude, String city) {
        System.setProperty("baidu.location.latitude", String.valueOf(latitude));
        System.setProperty("baidu.location.longitude", String.valueOf(longitude));
        if (city != null) {
            System.setProperty("baidu.location.city", city);
        } else {
            System.clearProperty("baidu.location.city");
        }
    }

    /** The device has no position fix. */
    static void noPosition() {
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.province");
    }

    /** The user has allowed location (and storage, for the update). */
    static void grant(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
    }

    static void grantLocation() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
