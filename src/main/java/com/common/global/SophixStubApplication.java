/*
 * Starts the app through a Sophix stub application: attachBaseContext installs multidex, then
 * configures and initializes the Sophix patch manager with the app's version name. The SophixEntry
 * annotation names AppGlobal as the application the stub stands for. A patch-load listener only
 * writes log lines.
 */
package com.common.global;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String logTag = "SophixStubApplication";

    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @SophixEntry(AppGlobal.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because multidex needs the base context, and before
        // initSophix so that classes in secondary dex files can load during patch setup.
        MultiDex.install(this);
        initSophix();
    }

    // 初始化Sophix热修复
    private void initSophix() {
        // Stays "0.0.0" if the package lookup below throws, because any exception from it is
        // caught and ignored.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // Each setter is chained on the singleton, and initialize() comes last, after the version,
        // metadata, logging flags and listener are in place.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET",
                        "YOUR_RSA_SECRET")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Codes other than 1 and 12 match neither branch and are not logged.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 1: 补丁加载成功；12: 补丁预加载成功，需重启生效
                        if (code == 1) {
                            Log.i(logTag, "sophix load patch success!");
                        } else if (code == 12) {
                            Log.i(logTag, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }
}
