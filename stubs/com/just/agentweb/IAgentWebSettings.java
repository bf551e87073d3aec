/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.IAgentWebSettings), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies settings to AgentWeb's WebView. */
public interface IAgentWebSettings<T extends WebSettings> {

    /** Sets up the WebView's settings and returns this. */
    IAgentWebSettings toSetting(WebView webView);

    /** The settings of the WebView last passed to toSetting. */
    T getWebSettings();
}
