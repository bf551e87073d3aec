package jw.com.firm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.common.global.AppGlobal;
import com.common.model.vo.AppInfo;
import com.common.model.vo.Location;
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
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import io.reactivex.functions.Consumer;

import jw.com.firm.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import syc.com.login.LoginActivity;

public class AgentWebActivity extends BaseActivity implements NavigationListener {
    protected WebView webView;
    protected UINavigationBar navigationBar;

    private AgentWeb agentWeb;
    /**
     * Set only by readIntentUrl, which runs before the AgentWeb chain reads it.
     */
    private String url;
    /**
     * Written by the /user/login branch with that request's callback name.
     */
    private String callbackId;
    /**
     * Replaced by a new instance on every /user/location request; locate does nothing while it is
     * null.
     */
    private RxPermissions rxPermissions;
    @Override
    public void onBackClick() {
        // agentWeb.back() returns false when the page has no history left, and only then does the
        // activity's own back handling run.
        if (!agentWeb.back()) {
            onBackPressed();
        }
    }

    @Override
    protected void setupContentView() {
        View view = View.inflate(this, R.layout.activity_agentweb, null);
        setContentView(view);
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // These views come from the inflated root, so they exist before AgentWeb is attached to
        // that same root below.
        webView = (WebView) view.findViewById(R.id.mWebview);
        navigationBar = (UINavigationBar) view.findViewById(R.id.UINavigationBar);
        navigationBar.setListener(this);
        // This must stay before the AgentWeb builder, because go(url) reads the url field that
        // this call sets.
        readIntentUrl();
        // The inflated root is cast to LinearLayout, so activity_agentweb must have a LinearLayout
        // root. webViewClient is a field initialiser, so it already exists when it is handed over
        // here.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);//传入页面url
        // Page scripts can reach this activity as window.android. Only methods marked
        // @JavascriptInterface, here selected, can be called from JavaScript.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("android", this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    private void readIntentUrl()
    {
        getIntent().getStringExtra("passdata");
        // A missing web_type extra gives 0, which falls to the default page.
        int web_type = getIntent().getIntExtra("web_type",0);
        String orderId = getIntent().getStringExtra("orderId");
        // Example: web_type 3 with orderId "A1" builds the selectOilCard page with ?orderId=A1
        // appended. Web_type 4 gives the same page without a query. If the orderId extra is
        // absent, string concatenation appends the text null.
        switch (web_type){
            case 3://采购
                url = sjy.com.refuel.network.ApiClient.server("http://pre.h5host.example/") + "app/h5/#/selectOilCard?orderId="+orderId;
                break;
            case 4:
                url = sjy.com.refuel.network.ApiClient.server("http://pre.h5host.example/") + "app/h5/#/selectOilCard";
                break;
            default:
                url = sjy.com.refuel.network.ApiClient.server("https://site.h5host.example/") + "app_h5/driver.html";
                break;
        }
    }

    /**
     * This is an anonymous subclass of AgentWeb's WebViewClient. It is built during activity
     * construction, so setupContentView can pass it in.
     */
    private  WebViewClient webViewClient= new WebViewClient(){

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @RequiresApi(21) @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            //拦截H5页面通过 utd:// 协议发起的调用
            if (uri.getScheme().equals("utd")){
                // Under this host only /oilcard/selected does anything. It hands the id and cardNo
                // query values back to the caller with result code 3, the same contract as
                // selected(), and then closes the page.
                if (uri.getAuthority().equals("app.bridge.example")){
                    if ("/oilcard/selected".equals(uri.getEncodedPath())){
                        String id = uri.getQueryParameter("id");
                        String oilCard = uri.getQueryParameter("cardNo");
                        setResult(3,new Intent().putExtra("id",id).putExtra("oildCard",oilCard));
                        finish();
                    }
                    return true;
                }else if (uri.getAuthority().equals("app.bridge.example")){
                    //H5页面栏初始化
                    if ("/navgationbar/init".equals(uri.getEncodedPath())){
                        // Each bar option is applied only when its parameter is present and
                        // non-empty. navbarHiden hides the bar only for the exact text true, and
                        // INVISIBLE keeps the space the bar occupies.
                        if (uri.getQueryParameter("navbarHiden")!=null &&!"".equals(uri.getQueryParameter("navbarHiden"))){
                            if ("true".equals(uri.getQueryParameter("navbarHiden"))){
                                navigationBar.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (uri.getQueryParameter("navbarBg")!=null && !"".equals(uri.getQueryParameter("navbarBg"))){
                            // Colours arrive as bare hex digits and get a '#' prefix. For example,
                            // navbarBg=ffffff becomes #ffffff for Color.parseColor.
                            navigationBar.setBackgroundColor(Color.parseColor("#"+uri.getQueryParameter("navbarBg")));
                        }
                        if (uri.getQueryParameter("textColor")!=null && !"".equals(uri.getQueryParameter("textColor"))){
                            navigationBar.getmTitleView().setTextColor(Color.parseColor("#"+uri.getQueryParameter("textColor")));
                        }
                        if (uri.getQueryParameter("title")!=null && !"".equals(uri.getQueryParameter("title"))){

                            navigationBar.getmTitleView().setText(uri.getQueryParameter("title"));
                        }
                        // menuItems is a JSON array of objects with title and action. The literal
                        // text null counts as absent.
                        if (uri.getQueryParameter("menuItems")!=null && !"".equals(uri.getQueryParameter("menuItems")) && !"null".equals(uri.getQueryParameter("menuItems"))){
                            String menu = uri.getQueryParameter("menuItems");
                            navigationBar.getmRightTxt().setVisibility(View.VISIBLE);
                            navigationBar.getmRightTxt().setTextColor(Color.parseColor("#1c1c1f"));
                            try {
                                JSONArray jsonArray = new JSONArray(menu);
                                // There is only one right-hand text view, so each item overwrites
                                // the previous title and click listener. For [{title:A},{title:B}]
                                // only B remains.
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                    final String title = jsonObject.optString("title");
                                    final String action = jsonObject.optString("action");
                                    navigationBar.getmRightTxt().setText(title);
                                    navigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
                                        @Override public void onClick(View v) {
                                            // action is passed as the name of a page JavaScript
                                            // function, called with no arguments.
                                            executeJs(action);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // With malformed JSON the right text stays visible with its
                                // previous text, because the visibility and colour were already
                                // set.
                                e.printStackTrace();
                            }

                        }else {
                            // Without menuItems the right text is removed from the layout.
                            navigationBar.getmRightTxt().setVisibility(View.GONE);
                        }
                    }
                    //页面关闭
                    else if ("/page/close".equals(uri.getEncodedPath())){
                        finish();
                    }
                    //用户登陆状态查询
                    else if ("/user/login".equals(uri.getEncodedPath())){
                        RetResult<UserVoToH5> result = new RetResult<UserVoToH5>();
                       // The reply later in this branch always goes to this callback name;
                       // callbackId keeps a copy.
                       final String callback =  uri.getQueryParameter("callback");
                        callbackId = callback;
                       String timestamp  = uri.getQueryParameter("timestamp");
                       // Requests older than 60 000 ms (1000*60) get code 0. For example, a
                       // timestamp 90 s old gives 90 000 > 60 000. A missing or empty timestamp
                       // skips the check, and a timestamp ahead of the clock gives a negative
                       // difference and passes.
                       if (timestamp!=null &&!"".equals(timestamp)){
                           long timeS = Long.parseLong(timestamp);
                           if (System.currentTimeMillis()-timeS> (1000*60) ){
                               result.setMsg("请求超时！");
                               result.setCode(0);
                               sendResult(result,callback);
                               return true;
                           }
                       }
                       String isExpired = uri.getQueryParameter("isExpired");
                        // isExpired=true opens LoginActivity with loginType 10 under request code
                        // 10. No reply is sent to the page from this branch.
                        if (isExpired!=null && !"".equals(isExpired) ){
                            if (Boolean.parseBoolean(isExpired)){
                                AgentWebActivity.this.startActivityForResult(new Intent(AgentWebActivity.this,LoginActivity.class).putExtra("loginType", 10), 10);
                                return true;
                            }
                        }
                        // getLoginInfo may return null. The user fields are filled only when it is
                        // non-null, while the OS version and request type are set either way.
                        RetLogin retLogin = AppGlobal.getLoginInfo();
                        UserVoToH5 userVoToH5 = new UserVoToH5();
                        if (retLogin!=null){
                            userVoToH5.setName(retLogin.getData().getNickName());
                            userVoToH5.setPhone(retLogin.getData().getMobile());
                            userVoToH5.setAccessKey(retLogin.getData().getAccessKey());
                            userVoToH5.setAccessToken(retLogin.getData().getAccessToken());
                        }
                        userVoToH5.setOsVersion(DeviceUtils.getOsVersion());
                        PackageManager pm = AgentWebActivity.this.getPackageManager();
                        try {
                            // This looks up the app's own package. The version and service name
                            // stay unset if the lookup throws.
                            PackageInfo packageInfo = pm.getPackageInfo(AgentWebActivity.this.getPackageName(),0);
                            userVoToH5.setVersion(packageInfo.versionName);
                            userVoToH5.setServicename(AgentWebActivity.this.getResources().getString(packageInfo.applicationInfo.labelRes));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        userVoToH5.setRequestType("ANDROID");
                        // The login state decides the code: 1 with the user object, or 0 with a
                        // message. In both cases the reply goes to callback.
                        if (retLogin!=null){
                            result.setResult(userVoToH5);
                            result.setCode(1);
                        }else {
                            result.setCode(0);result.setMsg("未登录");
                        }
                        sendResult(result,callback);
                        return true;
                    }
                    //获取APP信息
                    else if ("/app/info".equals(uri.getEncodedPath())){
                        // Unlike the login branch, this branch neither checks a timestamp nor sets
                        // a code on the result.
                        String callback =  uri.getQueryParameter("callback");
                        RetResult<AppInfo> retResult = new RetResult<>();
                        AppInfo info = new AppInfo();
                        info.brand = DeviceUtils.getBrand();
                        info.osType = "android";
                        info.appVersion = "";
                        info.model = DeviceUtils.getModel();
                        String appver = "";
                        String packagename = "";
                        PackageManager pm = AgentWebActivity.this.getPackageManager();
                        try {
                            PackageInfo packageInfo = pm.getPackageInfo(AgentWebActivity.this.getPackageName(),0);
                            appver = packageInfo.versionName;
                            packagename = packageInfo.packageName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // appName receives the package name, not the label. Both appName and
                        // appVersion stay empty strings if the lookup fails.
                        info.appName = packagename;
                        info.appVersion = appver;
                        retResult.setResult(info);
                        sendResult(retResult,callback);
                        return true;
                    }
                    //用户地址定位
                    else if ("/user/location".equals(uri.getEncodedPath())){
                        String callback =  uri.getQueryParameter("callback");
                        String timestamp  = uri.getQueryParameter("timestamp");
                        if (timestamp!=null &&!"".equals(timestamp)){
                            long timeS = Long.parseLong(timestamp);
                            // This is the same 60 000 ms freshness rule as the login branch, again
                            // answered with code 0.
                            if (System.currentTimeMillis()-timeS> (1000*60) ){
                               RetResult retResult = new RetResult();
                                retResult.setCode(0);
                                retResult.setMsg("已超时");
                                sendResult(retResult,callback);
                                return true;
                            }
                        }
                        Log.e("location","000000000");
                        try {
                            // If construction throws, rxPermissions keeps its earlier value. If
                            // that value is still null, locate does nothing and the page gets no
                            // reply.
                            rxPermissions = new RxPermissions(AgentWebActivity.this);
                        }catch (Exception e){
                            Log.i("Agentwebviewactivity","get rxpermission fail");
                        }

                        locate(callback);
                        return true;
                    }
                    //扫描二维码
                    else if ("/qrcode/scan".equals(uri.getEncodedPath()))
                    {
                        String callback = uri.getQueryParameter("callback");
                        // The callback name is kept in qrCallback. This branch sends no reply, and
                        // the started activity uses request code 10.
                        qrCallback = callback;
                        AgentWebActivity.this.startActivityForResult(new Intent(AgentWebActivity.this,AgentWebActivity.class), 10);
                    }
                    return true;

                }
                return true;
            }
            // Only non-utd URLs reach the default handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Serialises the whole RetResult (code, msg and result) with JsonUtil and calls the named page
     * function with the JSON as its single argument. Each call starts a new thread, and nothing is
     * sent when agentWeb is null.
     */
    private void sendResult(final RetResult results, final String jsFunction) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (agentWeb != null) {
                    String result = JsonUtil.toJson(results);
                    agentWeb.getJsAccessEntrace().quickCallJs(jsFunction,result);
                }
            }
        }.start();
    }

    /**
     * Calls a page function with no arguments on a new thread. The menu button is its only caller
     * here.
     */
    private void executeJs(final String jsFunction)
    {
        new Thread(){
            @Override
            public void run() {
                super.run();
                if (agentWeb!=null){
                    agentWeb.getJsAccessEntrace().quickCallJs(jsFunction);
                }
            }
        }.start();
    }

    /**
     * Holds the most recent AmapLocator; each granted location request replaces it.
     */
    private Locator locator;

    /**
     * Asks for Constants.LOCATION through rxPermissions, which emits one Boolean that is true only
     * if everything was granted. On grant it starts a locator that replies on each onLocated call.
     * On denial it shows a toast and a dialog, and sends no reply to the page.
     */
    private void locate(final String callback) {
        final Location location = new Location();

        if (rxPermissions!=null){
            rxPermissions.request(Constants.LOCATION)
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object aBoolean) throws Exception {
                            onPermissionResult((Boolean) aBoolean);
                        }

                        public void onPermissionResult(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // A new locator is created on every grant; a previous one is not
                                // stopped in this code.
                                locator = new AmapLocator(AgentWebActivity.this, 1);
                                locator.setLocationListener(new Locator.LocationListener() {
                                    @Override
                                    public void onFirstLocation(LocationInfo location) {

                                        // This only shows a toast with the latitude; the page
                                        // reply comes from onLocated.
                                        ToastUtils.showText("a:" + location.getLatitude());
                                    }

                                    @Override
                                    public void onLocated(LocationInfo info) {
                                        double lat = info.getLatitude();
                                        double lng = info.getLongitude();
                                        Location location =new Location();
                                        // Coordinates are sent as strings. For example, 31.2
                                        // becomes "31.2".
                                        location.latitude = String.valueOf(lat);
                                        location.longitude = String.valueOf(lng);
                                        RetResult retResult = new RetResult();
                                        retResult.setResult(location);
                                        if (agentWeb!=null){
                                            String result = JsonUtil.toJson(retResult);
                                            Log.e("json",result);
                                            // This calls the page directly rather than through
                                            // sendResult, with no code set on retResult.
                                            agentWeb.getJsAccessEntrace().quickCallJs(callback,result);

                                        }

                                    }
                                });
                                locator.startLocation();
                            } else {
                                ToastUtils.show(AgentWebActivity.this, "亲，请先开启定位权限");
                                new AlertDialog.Builder(AgentWebActivity.this)
                                        .setCancelable(true)
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Builds a package: URI for this app, so the
                                                // settings screen opens this app's detail page where
                                                // location can be allowed.
                                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                startActivity(intent);
                                            }
                                        })
                                        .setTitle("未开启定位")
                                        .setMessage("进入设置界面开启定位")
                                        .show();
                            }

                        }
                    });
        }

    }

    /**
     * Set by the /qrcode/scan branch.
     */
    private String qrCallback = null;
    /**
     * Page scripts call this as android.selected(id, card). It sets result code 3 with id and
     * oildCard extras, the same as the utd /oilcard/selected URL, and then closes.
     */
    @JavascriptInterface
    public void selected(String id,String oildCard)
    {
        setResult(3,new Intent().putExtra("id",id).putExtra("oildCard",oildCard));
        finish();
    }
}
