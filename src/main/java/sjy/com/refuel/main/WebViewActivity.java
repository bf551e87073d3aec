/*
 * Shows a web page inside a WebView and lets that page call back into the screen through a
 * JavaScript bridge registered under the name "android". initView inflates the layout, binds the
 * views and creates the WeChat API handle. initData then configures the WebView, picks the URL and
 * title from the launching Intent's "web_type" extra and loads the page. For type 1 the navigation
 * bar also becomes a share button. The WebViewClient keeps navigation on the host of weburl, the
 * Back key walks the WebView history before closing, and onDestroy releases the WebView.
 */
package sjy.com.refuel.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.model.vo.DateUtil;
import sjy.com.refuel.util.DeviceUtils;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;

import sjy.com.refuel.R;

/**
 * Registered with ARouter under this path so other screens can open it by route; it reads the
 * "passdata" String and "web_type" int extras in initData.
 */
@Route(path = "/main/WebViewActivity")
public class WebViewActivity extends BaseActivity implements NavigationListener {

    @BindView(R.id.webview)
    protected WebView webView;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    /**
     * Created in initView and used only by shareToWeChat, so sharing depends on initView having
     * run.
     */
    private IWXAPI wxApi;

    /**
     * Set in initData before loadUrl; the WebViewClient compares each navigation's host against
     * it.
     */
    private String weburl;

    /**
     * Used only for web_type 1: it shows the right-hand text and makes a tap anywhere on the bar
     * start the WeChat share.
     */
    private void setupNavigationBar() {
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setText("");
        mUINavigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWeChat();
            }
        });
    }

    private void setupWebView() {
        // JavaScript must be on for the page to reach the bridge methods callPhone, updateTitle
        // and getTime.
        webView.getSettings().setJavaScriptEnabled(true);
        //设置js交互接口 （第一个参数表示交互接口对象，第二个参数表示该对象在js中调用的方法名）
        webView.addJavascriptInterface(this, "android");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // TEXT_AUTOSIZING exists only from API 19, so older devices keep the default layout
        // algorithm.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Returning true stops the WebView from loading the URL, and nothing here opens it
        // elsewhere. A link to another host is dropped, while a link on weburl's host returns
        // false and loads in place.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page can call this screen's methods, so only the opened page's site loads here
                return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(weburl).getHost());
            }
        });
    }

    /**
     * Builds a webpage message that points at the driver page under ApiClient.server's base and
     * sends it to a single chat (WXSceneSession). When DeviceUtils reports that WeChat is not
     * installed, it only shows a toast.
     */
    private void shareToWeChat() {
        if(DeviceUtils.isWechatInstalled(this)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = sjy.com.refuel.network.ApiClient.server("https://site.fuelapp.example/") + "app_h5/driver.html";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "";
            msg.description = "";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "1111";
            req.message = msg;
            req.scene =  SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }else {
            ToastUtils.show(this, "检测到当前设备没有安装微信");
        }
    }

    /**
     * NavigationListener callback for the bar's back button. It closes the screen directly, unlike
     * the hardware Back key, which first walks the web history.
     */
    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind so the bound views exist before
        // setListener is called on the bar.
        setContentView(R.layout.activity_webview);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, "");
    }

    @Override
    protected void initData() {
        // setupWebView runs before loadUrl so the bridge and client are in place for the first
        // page.
        setupWebView();
        weburl = getIntent().getStringExtra("passdata");
        // Types 1 and 2 keep the "passdata" URL. Types 3 to 5 and any other value, including a
        // missing extra read as 0, replace it with a fixed page under ApiClient.server's base.
        switch (getIntent().getIntExtra("web_type",0)){
            case 1:
                mUINavigationBar.getmTitleView().setText("");
                setupNavigationBar();
                break;
            case 2:
                mUINavigationBar.getmTitleView().setText("");
                break;
            case 3:
                mUINavigationBar.getmTitleView().setText("");
                weburl = sjy.com.refuel.network.ApiClient.server("https://site.fuelapp.example/") + "app/oilPrice.html";
                break;
            case 4:
                weburl = sjy.com.refuel.network.ApiClient.server("http://test.fuelapp.example/") + "apph5/#/oilCardList";
                break;
            case 5:
                weburl = sjy.com.refuel.network.ApiClient.server("http://test.fuelapp.example/") + "apph5/#/sendOilCardList";
                break;
            default:
                weburl = sjy.com.refuel.network.ApiClient.server("https://site.fuelapp.example/") + "app_h5/driver.html";
                break;

        }
        webView.loadUrl(weburl);
    }

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    public void callPhone(String phone){
        if(InputValidator.isPhoneNumber(phone)){
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse(""+phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    protected void loadData() {

    }

    @JavascriptInterface
    public void updateTitle(final String title){
        Log.e("", title);
        // Bridge calls arrive on a WebView thread, not the main thread, so the title change is
        // posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUINavigationBar.getmTitleView().setText(title);
            }
        });
    }

    @JavascriptInterface
    public String getTime(){
        Log.e("", DateUtil.DEFAULT_DATE_FORMAT.format(new Date()));
        return DateUtil.DEFAULT_DATE_FORMAT.format(new Date());
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before the views were bound; the WebView is
        // destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }
}
