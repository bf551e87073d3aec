/*
 * Stand-in for Sophix (com.taobao.sophix.SophixManager), Alibaba's hot-fix SDK, which no registry serves.
 * Written from this project's caller (com.common.global.SophixStubApplication); not the SDK's source.
 * There is no patch server and no patch here: initialize() checks its settings and loads nothing, so the
 * listener is never told of a loaded patch.
 */
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    private static final String TAG = "Sophix";
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener patchLoadStatusListener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * The three values are only stored and nothing here reads them, whereas Sophix uses them to
     * identify the app to its patch service.
     */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    /** Must follow setContext and setAppVersion. Loads no patch (there is none to load). */
    public void initialize() {
        if (context == null) {
            throw new IllegalStateException("SophixManager: setContext must be called before initialize");
        }
        if (appVersion == null) {
            throw new IllegalStateException("SophixManager: setAppVersion must be called before initialize");
        }
        if (initialized) {
            return;
        }
        initialized = true;
        if (enableDebug || enableFullLog) {
            Log.i(TAG, "initialize: app version " + appVersion + ", no patch available");
        }
    }
}
