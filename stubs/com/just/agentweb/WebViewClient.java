/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.WebViewClient), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

/** The page client given to AgentWeb (an android.webkit.WebViewClient). */
public class WebViewClient extends android.webkit.WebViewClient {
}
