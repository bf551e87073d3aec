/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.JsAccessEntrace), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/** Calls JavaScript functions of the page; callable from any thread (the call runs on the main thread). */
public class JsAccessEntrace {

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /** Runs method('param1','param2',...) in the page. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append('\'').append(escape(params[i])).append('\'');
            }
        }
        js.append(')');
        callJs(js.toString());
    }

    private static String escape(String param) {
        if (param == null) {
            return "";
        }
        return param.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void callJs(final String js) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callJs(js);
                }
            });
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js.substring("javascript:".length()), null);
        } else {
            webView.loadUrl(js);
        }
    }
}
