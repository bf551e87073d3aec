/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb.AbsAgentWebSettings), a library no registry serves in a support-library build.
 * Written from this project's callers (sjy AgentWebViewActivity, jw AgentWebActivity); not the library's source.
 * A real android.webkit.WebView does the work.
 */
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Base of the settings given to AgentWeb: turns on what web pages of an app need (JavaScript, DOM storage,
 * databases, file access, wide view port, mixed content). Subclasses get the AgentWeb through
 * bindAgentWebSupport once it is built.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void bindAgentWeb(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
