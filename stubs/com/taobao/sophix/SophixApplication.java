/*
 * Stand-in for Sophix (com.taobao.sophix.SophixApplication), Alibaba's hot-fix SDK, which no registry serves.
 * Written from this project's caller (com.common.global.SophixStubApplication, which names the real app with
 * "@SophixEntry(AppGlobal.class) static class RealApplicationStub"); not the SDK's source.
 *
 * The manifest names the stub (a subclass of this class). Once the stub's attachBaseContext has run (where it
 * sets up Sophix), onCreate creates the real Application named by the @SophixEntry on a nested class of the stub,
 * attaches it to the same base context and calls its onCreate; later Application callbacks (configuration
 * change, low memory, trim memory, terminate) are passed on to it. getApplicationContext() keeps answering the
 * stub (same package, resources and files as the real app).
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication = createRealApplication();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    /** The real Application named by @SophixEntry, attached to this app's base context; null if none is named. */
    private Application createRealApplication() {
        Class<?> entry = null;
        // the entry may be named on a nested class of a superclass, when a host subclasses the app
        for (Class<?> owner = getClass(); owner != null && entry == null; owner = owner.getSuperclass()) {
            for (Class<?> nested : owner.getDeclaredClasses()) {
                SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
                if (annotation != null) {
                    entry = annotation.value();
                    break;
                }
            }
        }
        if (entry == null) {
            return null;
        }
        if (!Application.class.isAssignableFrom(entry)) {
            throw new IllegalStateException("@SophixEntry " + entry.getName() + " is not an Application");
        }
        try {
            Application app = (Application) entry.getDeclaredConstructor().newInstance();
            attach(app, getBaseContext());
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create @SophixEntry " + entry.getName(), e);
        }
    }

    /** What the framework does for an Application: Application.attach(Context), else attachBaseContext. */
    private static void attach(Application app, Context base) throws ReflectiveOperationException {
        Method attach;
        try {
            attach = Application.class.getDeclaredMethod("attach", Context.class);
        } catch (NoSuchMethodException e) {
            attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        }
        attach.setAccessible(true);
        attach.invoke(app, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }
}
