/*
 * Receives errors from subscribeData; each level only forwards, so overriding accept itself
 * bypasses both onError and handleError.
 */
package com.example.syc.sycutil.baseui;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * 请求出错时的回调。accept 交给 onError，onError 默认交给 handleError，handleError 默认只记录日志，
 * 所以子类覆盖两个名字中的任意一个都能收到错误。
 */
public class ErrorConsumer implements Consumer<Throwable> {

    private static final String TAG = "ErrorConsumer";

    @Override
    public void accept(Throwable throwable) throws Exception {
        onError(throwable);
    }

    public void onError(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) throws Exception {
        // The default passes the throwable to Log.e, so the stack trace lands in logcat under this
        // tag.
        Log.e(TAG, "request failed", throwable);
    }
}
