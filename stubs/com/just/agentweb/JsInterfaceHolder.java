/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.JsInterfaceHolder), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/** Puts Java objects into the page's JavaScript. */
public class JsInterfaceHolder {

    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    /** The object's @JavascriptInterface methods become window.<name>.<method> in the page. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        // Unlike AgentWeb, this stub never checks the object for @JavascriptInterface methods.
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
