/*
 * Connects WebViewActivity's two view fields to views in the inflated layout and clears them
 * again. The constructor finds each view by id with findRequiredViewAsType, which fails if the
 * view is missing or is of another type. unbind nulls both fields and can succeed only once; a
 * second call throws IllegalStateException.
 */
package sjy.com.refuel.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mUINavigationBar = null;
  }
}
