/*
 * Prepares the test process before the app's own attachBaseContext runs. It finds ARouter's
 * route-table classes and writes their names into ARouter's cache. It resets static state left
 * behind by the previous test's application. It also starts the replacement server, so the
 * server's address is set. All of this happens before super.attachBaseContext, so the app's start
 * sees the results.
 */
package sjy.com.refuel;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.SophixStubApplication;
import com.example.syc.sycutil.baseui.RxManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's part as the host: the app's own SophixStubApplication, with ARouter's route table
 * handed over as Android's build plug-in or dex scan would (under Robolectric the scan finds
 * nothing). The tables come from ARouter's annotation processor; this only names them.
 */
public class HostApplication extends SophixStubApplication {

    /**
     * A table missing from the class path is skipped at start-up, so this list may name more
     * tables than a build has.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};

    @Override
    protected void attachBaseContext(Context base) {
        // Only the table classes that actually load are kept; the HashSet holds each name once.
        Set<String> tables = new HashSet<>();
        for (String table : ROUTE_TABLES) {
            try {
                Class.forName(table);
                tables.add(table);
            } catch (ClassNotFoundException absent) {
                // a module without providers or interceptors has no such table
            }
        }
        try {
            PackageInfo info = base.getPackageManager().getPackageInfo(base.getPackageName(), 0);
            // commit writes synchronously, so the cache is stored before super.attachBaseContext
            // runs. The version name and code stored with it are this package's, read from the
            // package manager.
            base.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            // A missing package info or a failed write stops the start, rather than letting the
            // app go on without routes.
            throw new IllegalStateException(e);
        }
        try {
            // ARouter keeps the first test's application in static fields; each test has its own
            ARouter.getInstance().destroy();
        } catch (RuntimeException first) {
            // not initialised yet
        }
        try {
            // ButterKnife's click debounce is static too: a test that ends right after a bound
            // click would leave every later bound click ignored
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Both fields are static, so null is passed as the instance when they are set.
            enabled.setBoolean(null, true);
            // so is the app's event bus: earlier tests' screens would still hear this test's events
            Field bus = RxManager.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // every test's app talks to the replacement server on this machine, never to the code's own hosts
        Start.server();
        super.attachBaseContext(base);
    }
}
