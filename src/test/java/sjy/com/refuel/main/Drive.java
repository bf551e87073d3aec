/*
 * Sets the device state the main-screen tests depend on: the position is written into system
 * properties for the location code to read, and permissions are granted on the Robolectric
 * application. System properties outlive a test, so every test that sets a position calls
 * noPosition afterwards.
 */
package sjy.com.refuel.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * What the main-screen tests do as the user or the device: the position the device reports (the
 * Baidu and AMap location stand-ins read it from system properties) and granted permissions.
 */
final class Drive {

    private Drive() {
    }

    /** The device is at this position (city may be null). */
    static void position(double latitude, double longitude, String city) {
        System.setProperty("baidu.location.latitude", String.valueOf(latitude));
        System.setProperty("baidu.location.longitude", String.valueOf(longitude));
        if (city != null) {
            System.setProperty("baidu.location.city", city);
        } else {
            // A null city clears the property, so no city from an earlier call remains.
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

    /** The user has allowed these permissions (storage, for the update). */
    static void grant(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants are recorded on the application's shadow, so they apply to every activity the
        // test starts.
        shadowOf(app).grantPermissions(permissions);
    }
}
