/*
 * Hosts a web page in an embedded browser and lets the page reach native features in two ways: by
 * navigating to custom-scheme URLs, which the page client intercepts and dispatches on their path,
 * and by calling methods on this activity, which is exposed to scripts as "android". Nothing loads
 * until the presenter reports the host. onHostLoaded stores the domain and builds the browser,
 * whose start URL is chosen from intent extras. Answers go back to the page by calling a named
 * JavaScript function with a JSON-serialized RetResult. The scan and re-login flows return through
 * onActivityResult, so their callback names are kept in fields between calls.
 */
package sjy.com.refuel.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.global.AppGlobal;
import com.common.model.vo.AppInfo;
import com.common.model.vo.HostBean;
import com.common.model.vo.Location;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetLogin;
import com.common.model.vo.RetResult;
import com.common.model.vo.UserVoToH5;
import com.common.syc.sycutil.Constants;
import sjy.com.refuel.util.DeviceUtils;
import com.common.syc.sycutil.JsonUtil;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.common.widget.map.AmapLocator;
import com.common.widget.map.LocationInfo;
import com.common.widget.map.Locator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.IAgentWebSettings;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sjy.com.refuel.R;
import sjy.com.refuel.main.contract.AgentWebContract;
import sjy.com.refuel.main.contract.AgentWebPresenter;

import syc.com.login.LoginActivity;

/**
 * Registered under this route path so other modules can open the screen through the router by path
 * rather than by class.
 */
@Route(path = "/main/AgentWebViewActivity")
public class AgentWebViewActivity extends BaseActivity<AgentWebPresenter> implements NavigationListener, AgentWebContract.AgentWebView {
    /**
     * Only assigned in initView; the page itself is loaded by agentWeb, which is built later in
     * setupAgentWeb.
     */
    protected WebView webView;
    private String pageUrl;
    /**
     * Read from the intent in resolveUrl, with -1 when absent, and echoed back unchanged when an
     * oil card is selected.
     */
    private int position;
    private AgentWeb agentWeb;
    private View rootView;
    private UINavigationBar navBar;
    /**
     * Set by the /user/login route and read again in onActivityResult, so the answer still reaches
     * the page after the login screen returns.
     */
    private String callbackName;
    /**
     * Replaced by a new locator each time location permission is granted in requestLocation.
     */
    private Locator locationHelper;
    /**
     * Created in setupAgentWeb and again for each /user/location request; requestLocation does
     * nothing while this is null.
     */
    private RxPermissions rxPermissions;
    /**
     * Leaves confirm dialogs to the library's default handling.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    };
    private WebViewClient pageClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        // Only the WebResourceRequest overload is overridden, which the platform calls from API
        // 21. Returning true stops the WebView from loading the URL, and that happens for every
        // custom-scheme command and for any URL on a foreign host.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri mUrl = request.getUrl();
            // URLs in this scheme are commands, not pages; the authority must also match or
            // nothing runs, but the URL is still consumed.
            if (mUrl.getScheme().equals("utd")) {
                if (mUrl.getAuthority().equals("app.example")) {
                    // Every navigation-bar parameter is optional. Colors arrive as hex without the
                    // '#', so navbarBg=ffffff becomes "#ffffff" before Color.parseColor, which
                    // throws IllegalArgumentException on text it cannot parse.
                    if ("/navgationbar/init".equals(mUrl.getEncodedPath())) {
                        // Only the exact value "true" hides the bar; INVISIBLE keeps the bar's
                        // space in the layout.
                        if (mUrl.getQueryParameter("navbarHiden") != null && !"".equals(mUrl.getQueryParameter("navbarHiden")) && "true".equals(mUrl.getQueryParameter("navbarHiden"))) {
                            navBar.setVisibility(View.INVISIBLE);
                        }
                        if (mUrl.getQueryParameter("navbarBg") != null && !"".equals(mUrl.getQueryParameter("navbarBg"))) {
                            navBar.setBackgroundColor(Color.parseColor("#"+mUrl.getQueryParameter("navbarBg")));
                        }
                        if (mUrl.getQueryParameter("textColor") != null && !"".equals(mUrl.getQueryParameter("textColor"))) {
                            navBar.getmTitleView().setTextColor(Color.parseColor("#"+mUrl.getQueryParameter("textColor")));
                        }

                        if (mUrl.getQueryParameter("title") != null && !"".equals(mUrl.getQueryParameter("title"))) {
                            navBar.getmTitleView().setText(mUrl.getQueryParameter("title"));
                        }
                        // menuItems is a JSON array of {title, action} objects, and the literal
                        // text "null" counts as absent. Each pass overwrites the text and click
                        // listener of the single right-hand text view, so only the last item
                        // survives. For example,
                        // [{"title":"A","action":"f"},{"title":"B","action":"g"}] leaves "B",
                        // which calls the script function g when tapped.
                        if (mUrl.getQueryParameter("menuItems") != null && !"".equals(mUrl.getQueryParameter("menuItems")) && !"null".equals(mUrl.getQueryParameter("menuItems"))) {
                            String menuItems = mUrl.getQueryParameter("menuItems");
                            navBar.getmRightTxt().setVisibility(View.VISIBLE);
                            navBar.getmRightTxt().setTextColor(Color.parseColor("#1c1c1f"));
                            try {
                                JSONArray array = new JSONArray(menuItems);
                                for (int x=0;x<array.length();x++){
                                    JSONObject obj = (JSONObject) array.get(x);
                                    final String title = obj.optString("title");
                                    final String action = obj.optString("action");
                                    navBar.getmRightTxt().setText(title);
                                    navBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            callJsCallback(action);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            // With no menu items, the right-hand text is hidden and the command
                            // ends here.
                            navBar.getmRightTxt().setVisibility(View.GONE);
                            return true;
                        }
                    }else if ("/page/close".equals(mUrl.getEncodedPath())) {
                        // Closes the screen at the page's request.
                        finish();
                    }else if("/user/login".equals(mUrl.getEncodedPath())){
                        RetResult ret = new RetResult();
                        // The callback name is kept in a field rather than a local because the
                        // isExpired branch answers it later, from onActivityResult.
                        callbackName = mUrl.getQueryParameter("callback");
                        String timestamp = mUrl.getQueryParameter("timestamp");
                        long time = 0;
                        long sub = 0;
                        // The timestamp is in epoch milliseconds, and requests more than 60000 ms
                        // old are answered with code 0. A timestamp 1000 ms old gives sub = 1000
                        // and passes. Long.parseLong throws NumberFormatException on non-numeric
                        // text.
                        if (timestamp != null && !"".equals(timestamp)){
                            time =  Long.parseLong(timestamp);
                            sub = System.currentTimeMillis()- time;
                            if (sub>60000){
                                ret.setMsg("请求超时！");
                                ret.setCode(0);
                                sendResult(ret,callbackName);
                                return true;
                            }
                        }

                        String is = mUrl.getQueryParameter("isExpired");
                        if (is!=null&&!"".equals(is)){
                            boolean isExpired = Boolean.parseBoolean(is);
                            // Opens the login screen with loginType 10 under request code 10. The
                            // user payload is sent once it returns with result code 3 or 4.
                            if (isExpired){
                                startActivityForResult(new Intent(AgentWebViewActivity.this, LoginActivity.class).putExtra("loginType", 10), 10);
                                return true;
                            }
                        }

                        RetLogin retLogin = AppGlobal.getLoginInfo();
                        if (retLogin == null) {
                            ret.setCode(0);
                            ret.setMsg("未登录");
                            sendResult(ret, callbackName);
                            return true;
                        }
                        // Builds the payload the page receives: name, phone, access key and token,
                        // OS and app version, and the app's label read from its resource id.
                        UserVoToH5 data = new UserVoToH5();
                        data.setName(retLogin.getData().getNickName());
                        data.setPhone(retLogin.getData().getMobile());
                        data.setAccessKey(retLogin.getData().getAccessKey());
                        data.setAccessToken(retLogin.getData().getAccessToken());
                        data.setOsVersion(DeviceUtils.getOsVersion());
                        PackageManager pm = getPackageManager();
                        try {
                            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                            data.setVersion(packageInfo.versionName);
                            int labelRes = packageInfo.applicationInfo.labelRes;
                            data.setServicename(getResources().getString(labelRes));

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        data.setRequestType("ANDROID");
                        if (retLogin!=null){
                            ret.setResult(data);
                            ret.setCode(1);
                        }else {
                            retLogin.setCode(0);
                            retLogin.setMsg("未登录");
                        }
                        sendResult(ret,callbackName);

                    }else if ("/app/info".equals(mUrl.getEncodedPath())){
                        // Answers with brand, model, OS type, the package name as appName, and
                        // versionName. If the package lookup fails, the last two stay empty
                        // strings.
                        String call = mUrl.getQueryParameter("callback");
                        RetResult ret = new RetResult();
                        AppInfo app = new AppInfo();
                        app.brand = DeviceUtils.getBrand();
                        app.osType = "android";
                        app.appVersion = "";
                        app.model = DeviceUtils.getModel();

                        PackageManager pm = getPackageManager();
                        String ver = "";
                        String appname = "";
                        try {
                            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                            ver = packageInfo.versionName;
                            appname = packageInfo.packageName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        app.appName = appname;
                        app.appVersion = ver;
                        ret.setResult(app);
                        sendResult(ret, call);
                    }else if ("/user/location".equals(mUrl.getEncodedPath())){
                        String call = mUrl.getQueryParameter("callback");
                        // Applies the same one-minute freshness check as the login route before
                        // asking for location.
                        String ts = mUrl.getQueryParameter("timestamp");
                        long time = 0;
                        long sub = 0;
                        if (ts!=null&&!"".equals(ts)){
                            time = Long.parseLong(ts);
                            sub = System.currentTimeMillis()-time;
                            if (sub>60000){
                                RetResult ret = new RetResult();
                                ret.setCode(0);
                                ret.setMsg("已超时");
                                sendResult(ret,call);
                                return true;
                            }
                        }
                        Log.e("location","000000000");
                        try {
                            // The permission helper is rebuilt here because requestLocation gives
                            // no answer at all while it is null.
                            rxPermissions = new RxPermissions(AgentWebViewActivity.this);
                        } catch (Exception e) {
                            Log.i("Agentwebviewactivity", "get rxpermission fail");
                        }
                        requestLocation(call);
                    }else if ("/qrcode/scan".equals(mUrl.getEncodedPath())){
                        String call = mUrl.getQueryParameter("callback");
                        // Stores the callback for onActivityResult, where result code 3 from the
                        // scanner delivers the scanned text.
                        scanCallback = call;
                        startActivityForResult(new Intent(AgentWebViewActivity.this, CourierScanActivity.class), 10);
                    }else if(mUrl.getAuthority().equals("app.example")&&"/oilcard/selected".equals(mUrl.getEncodedPath())){
                        String num = mUrl.getQueryParameter("id");
                        String card = mUrl.getQueryParameter("cardNo");
                        setResult(3,new Intent().putExtra("id",num).putExtra("oildCard",card).putExtra("position",position));
                        finish();
                    }
                }
            }else if (TextUtils.equals(mUrl.getHost(), Uri.parse(pageUrl).getHost())) {
                // The page can ask this screen for the user's login, so only the opened page's
                // site loads here
                return super.shouldOverrideUrlLoading(view, request);
            }
            // Handled commands and foreign-host URLs both end here, so neither one loads in the
            // WebView.
            return true;
        }


    };




    /**
     * Serializes the result and calls the named script function with the JSON as its one argument.
     * The work runs on a new thread, and agentWeb is checked at run time; when it is null, nothing
     * is sent.
     */
    private void sendResult(final RetResult ret,final String callbackName) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                if (agentWeb != null) {
                    String json = JsonUtil.toJson(ret);
                    agentWeb.getJsAccessEntrace().quickCallJs(callbackName, json);
                }
            }
        }.start();

    }

    /**
     * Calls a script function by name with no arguments, such as a menu action from the navigation
     * bar.
     */
    private void callJsCallback(final String function){
        new Thread(){
            @Override
            public void run() {
                super.run();
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(function);
                }
            }
        }.start();

    }


    /**
     * Requests the permissions in Constants.LOCATION. If they are granted, it starts a fresh
     * locator and answers the page on each onLocationFetched; if not, it shows a toast and a
     * dialog that offers the app settings screen. No result code is set on the location answer.
     */
    private void requestLocation(final String callbackName) {
        final Location myLocation = new Location();
        if (rxPermissions!=null) {
            rxPermissions.request(Constants.LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // 已经申请到了定位权限
                                locationHelper = new AmapLocator(AgentWebViewActivity.this, 1);
                                locationHelper.setLocationListener(new Locator.LocationListener() {
                                    @Override
                                    public void onLocationChanged(LocationInfo info) {
                                        // Location changes only show a toast with the latitude;
                                        // they are not sent to the page.
                                        ToastUtils.show("a:" + info.getLatitude());
                                    }

                                    @Override
                                    public void onLocationFetched(LocationInfo info) {
                                        double latitude = info.getLatitude();
                                        double longitude = info.getLongitude();
                                        // Coordinates are sent as strings, so a latitude of
                                        // 31.2304 arrives as "31.2304".
                                        final Location location = new Location();
                                        location.latitude = String.valueOf(latitude);
                                        location.longitude = String.valueOf(longitude);
                                        RetResult ret = new RetResult();
                                        ret.setResult(location);
                                        if (agentWeb != null) {
                                            String json = JsonUtil.toJson(ret);
                                            Log.e("json", json);
                                            agentWeb.getJsAccessEntrace().quickCallJs(callbackName, json);
                                        }
                                    }
                                });
                                locationHelper.start();
                            } else {
                                ToastUtils.show(AgentWebViewActivity.this, "亲，请先开启定位权限");
                                AlertDialog dialog = new AlertDialog.Builder(AgentWebViewActivity.this).setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A "package:" URI with this package name opens this app's
                                        // details page in system settings, where the permission
                                        // can be turned on.
                                        Uri localUri = Uri.parse("package:" + getPackageName());
                                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, localUri);
                                        startActivity(localIntent);
                                    }
                                }).setTitle("未开启定位").setMessage("进入设置界面开启定位").show();

                            }
                        }
                    });
        }
    }

    /**
     * Set only in onHostLoaded, immediately before resolveUrl reads it.
     */
    private String domainName;

    /**
     * web_type values 1, 2 and 3 pick hash routes under the host's domain. Any other value,
     * including a missing extra (0), uses the ApiClient server plus "app_h5/driver.html". For
     * example, web_type 3 with orderId 42 gives domainName + "/app/h5/#/selectOilCard?orderId=42".
     */
    private void resolveUrl() {
        String pdata = getIntent().getStringExtra("passdata");
        int web_type = getIntent().getIntExtra("web_type",0);
        position = getIntent().getIntExtra("position",-1);
        switch (web_type) {
            case 1:
                pageUrl = domainName+"/app/h5/#/oilCardList";
                break;
            case 2:
                pageUrl = domainName+"/app/h5/#/sendOilCardList";
                break;
            case 3:
                String orderId = getIntent().getStringExtra("orderId");
                pageUrl = domainName+"/app/h5/#/selectOilCard?orderId="+orderId;
                break;
            default:
                pageUrl = sjy.com.refuel.network.ApiClient.server("https://h5.example/") + "app_h5/driver.html";
                break;
        }
    }

    /**
     * Names the script function that receives the scanned text; both the scan URL route and scan()
     * set it.
     */
    private String scanCallback = null;

    /**
     * Must run after domainName is set. It builds the browser inside rootView, which is cast to
     * LinearLayout, so the layout's root has to be one. The browser uses the default progress
     * indicator and these clients, then loads pageUrl.
     */
    private void setupAgentWeb() {
        resolveUrl();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) rootView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(pageClient)
                .setWebChromeClient(chromeClient)
                .setAgentWebWebSettings(new com.just.agentweb.AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings webViewClient = super.toSetting(webView);
                        //配置缓存
                        webViewClient.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return webViewClient;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(pageUrl);
        // Exposes this activity to scripts as "android"; scripts can reach only the public methods
        // marked @JavascriptInterface.
        agentWeb.getJsInterfaceHolder().addJavaObject("android",this);
        try {
            rxPermissions = new RxPermissions(this);
        } catch (Exception e) {
            Log.i("homeFragemt", "get rxpermission fail");
        }


    }

    /**
     * The navigation bar's back control first steps back through the web history, and leaves the
     * screen only when there is no page to return to.
     */
    @Override
    public void goBack() {
        if (agentWeb != null && agentWeb.back()) {
            return;
        }
        onBackPressed();
    }

    /**
     * Presenter callback that starts everything web-related, so the page stays blank until the
     * host arrives.
     */
    @Override
    public void onHostLoaded(RespBody<HostBean> body) {
        Log.e("hostbean",body.toString());
        domainName = body.getData().getDomainName();
        setupAgentWeb();
        Log.e("hostbean",body.toString());
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void setupLayout() {
        // Attaching the presenter here starts the host request that ends in onHostLoaded.
        presenter.attach();
        // rootView is inflated once, here, and used by initView and setupAgentWeb.
        rootView = View.inflate(this, R.layout.activity_web, null);
        setContentView(rootView);
    }

    @Override
    protected void initView() {
        // Sets a dark status-bar font; the 0.2f argument applies when the device cannot render
        // dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        webView = rootView.findViewById(R.id.webview);
        navBar = rootView.findViewById(R.id.mUINavigationBar);
        navBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @JavascriptInterface
    public void close() {
        finish();
    }

    /**
     * Script-callable twin of the /app/info route, returning the same payload.
     */
    @JavascriptInterface
    public void info(String callbackName) {
        RetResult ret = new RetResult();
        AppInfo app = new AppInfo();
        app.brand = DeviceUtils.getBrand();
        app.osType = "android";
        app.appVersion = "";
        app.model = DeviceUtils.getModel();

        PackageManager pm = getPackageManager();
        String ver = "";
        String appname = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            ver = packageInfo.versionName;
            appname = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app.appName = appname;
        app.appVersion = ver;
        ret.setResult(app);
        sendResult(ret, callbackName);
    }

    @JavascriptInterface
    public void init(boolean hidden, String bg, String color, final String title) {
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    navBar.getmTitleView().setText(title);
                }
            });
        }
    }

    @JavascriptInterface
    public void location(long timestamp, String callbackName) {
        Log.e("location","000000000");
        requestLocation(callbackName);
    }


    @JavascriptInterface
    public void login(long timestamp, boolean isExpired, String callbackName) {
        RetResult ret = new RetResult();
        RetLogin retLogin = AppGlobal.getLoginInfo();
        if (retLogin!=null){
            ret.setResult(retLogin.getData());
            ret.setCode(1);
        }else {
            ret.setCode(0);
            ret.setMsg("未登录");
        }
        sendResult(ret,callbackName);
    }

    @JavascriptInterface
    public void scan(int flags, String callbackName) {
        scanCallback = callbackName;
        startActivityForResult(new Intent(this, CourierScanActivity.class), 10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==10&&resultCode==3){
            String result = data.getStringExtra("result");
            agentWeb.getJsAccessEntrace().quickCallJs(scanCallback,result);
        }
        if (requestCode == 10&&resultCode==4) {
            RetResult ret = new RetResult();
            RetLogin retLogin = AppGlobal.getLoginInfo();
            Log.e("ret",retLogin.getData().toString());
            UserVoToH5 data1 = new UserVoToH5();
            data1.setName(retLogin.getData().getNickName());
            data1.setPhone(retLogin.getData().getMobile());
            data1.setAccessKey(retLogin.getData().getAccessKey());
            data1.setAccessToken(retLogin.getData().getAccessToken());
            data1.setOsVersion(DeviceUtils.getOsVersion());
            PackageManager pm = getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                data1.setVersion(packageInfo.versionName);
                int labelRes = packageInfo.applicationInfo.labelRes;
                data1.setServicename(getResources().getString(labelRes));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            data1.setRequestType("ANDROID");
            if (retLogin!=null){
                ret.setResult(data1);
                ret.setCode(1);
            }else {
                retLogin.setCode(0);
                retLogin.setMsg("未登录");
            }
            sendResult(ret,callbackName);
        }
    }


    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("keycode", keyCode + "");
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }

        super.onResume();
    }
}
