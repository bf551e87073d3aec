/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.WebChromeClient), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** The chrome client given to AgentWeb (an android.webkit.WebChromeClient); it drives the progress bar. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** AgentWeb's default progress bar, or null when the page has none. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
