/*
 * Hosts the app's tabbed home screen and runs the startup work around it. initView sets the layout
 * and status bar, and initData binds the views and builds the TabAdapter over the pager and tab
 * strip. initListener asks VersionPresenter for the latest version, whose reply comes back through
 * showVersion. A newer server version opens a prompt that cannot be dismissed; accepting it
 * requests permissions, downloads the package behind a progress dialog, then checks its package
 * name and signatures before handing it to the system installer. Push payloads on the
 * "puch_action" channel are routed by category, and leaving with Back takes two presses.
 */
package sjy.com.refuel.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.baseui.RxManager;
import com.example.syc.sycutil.widget.CustomViewPage;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import sjy.com.refuel.R;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.login.LoginActivity;
import sjy.com.refuel.main.presenter.VersionContract;
import sjy.com.refuel.main.presenter.VersionPresenter;
import sjy.com.refuel.model.vo.RetAppVersion;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.network.file.download.FileDownloader;
import sjy.com.refuel.order.activity.SureOrderActivity;
import sjy.com.refuel.util.DeviceUtils;
import sjy.com.refuel.util.DownloadFileUtils;
import com.common.syc.sycutil.Constants;
import sjy.com.refuel.widget.CustomDialog;
import sjy.com.refuel.widget.TabAdapter;

/**
 * Registered with ARouter under this path, so other modules can open it by the path string.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<VersionPresenter> implements VersionContract.VersionView {

    @BindView(R.id.mTabLinearLayout)
    LinearLayout mTabLinearLayout;

    @BindView(R.id.mCustomViewPage)
    CustomViewPage mCustomViewPage;

    /**
     * Built in initData once the views are bound; refreshTabs checks it for null because a new
     * intent can arrive before that.
     */
    private TabAdapter tabAdapter;

    public static int defaultTab = 2;
    /**
     * Progress dialog for the running download; created in downloadUpdate, and the progress
     * callback finds its bar and label through this field.
     */
    private CustomDialog updateDialog;
    /**
     * Update prompt built in showUpdateTip; its own button listeners dismiss it through this
     * field.
     */
    private CustomDialog tipDialog;

    /**
     * Created in initData and reused for both permission requests, the one before the download and
     * the one before installing.
     */
    private RxPermissions permissions;//动态权限请求

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // RichText needs a cache directory before any rich text is rendered; onDestroy releases it
        // with RichText.recycle.
        RichText.initCacheDir(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showVersion(RetAppVersion version) {
        // The presenter passes on the response's data field, which can be null; in that case
        // nothing is shown.
        if (version != null)
            showUpdateIfNewer(version);
    }

    @Override
    protected void initData() {
        // Created first because both update paths request permissions through it.
        permissions = new RxPermissions(this);
        uploadDeviceToken();

        // Binding must come before the TabAdapter is built, or mCustomViewPage and
        // mTabLinearLayout would still be null when passed in.
        ButterKnife.bind(this);
        tabAdapter = new TabAdapter(mCustomViewPage, mTabLinearLayout, this, 0, getSupportFragmentManager());
        // The screen opens on the first tab, index 0.
        tabAdapter.setCurrentTab(0);
    }


    /**
     * 显示更新提醒
     */
    public void showUpdateTip(final RetAppVersion version) {
        // Sized as a percentage of the screen through AutoUtils. Neither a touch outside
        // (setCanceledOnTouchOutside2(false)) nor the back key (setCancelable(false) below) closes
        // it, so the user has to pick one of the two buttons.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        tipDialog = builder.setThemeResId(R.style.Dialog).setHeight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(320)).setWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(270))
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.dialog_update_tip)
                .setButtonClickListener(R.id.mCancelTxt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Declining ends the whole process, not just this screen, so the app
                        // cannot be used without taking the update.
                        System.exit(0);
                    }
                })
                .setButtonClickListener(R.id.mUpdateTxt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // RxPermissions emits true only when every permission in
                        // REQUIRED_PERMISSIONS is granted; a single denial leaves the prompt
                        // dismissed and nothing downloaded.
                        permissions.request(Constants.REQUIRED_PERMISSIONS)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean)
                                            downloadUpdate(version);
                                    }
                                });
                    }
                })
                .create();

        TextView mTitleTV = (TextView) builder.findContentViewById(R.id.mTitleTV);
        // For example, version_id "1.2.0" gives the title 发现新版本1.2.0.
        mTitleTV.setText("发现新版本" + version.getVersion_id());
        tipDialog.setCancelable(false);
        tipDialog.show();

    }

    @Override
    protected void initListener() {
        // Starts the version check; the answer arrives asynchronously in showVersion.
        presenter.loadVersion(0);

        // Listens on RxManager's "puch_action" channel; payloads that are not a Map are ignored.
        RxManager.getInstance().subscribe("puch_action", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Map) {
                    final Map jsonObject = (Map) o;
                    handlePushMessage(jsonObject);
                }

            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter is forwarded, so each press reaches the tabs once; super
        // still runs so normal key handling continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            tabAdapter.onEnterPressed();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        RichText.recycle();
        super.onDestroy();
    }

    /**
     * Window in milliseconds within which a second Back press exits.
     */
    long exitInterval = 2000;
    /**
     * Starts at 0, so the first press is always far outside the window and only shows the toast.
     */
    long lastExitTime = 0;

    //按两下退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: presses at 10000 and 11500 ms are 1500 apart, which is under 2000, so the
        // activity finishes. A second press at 12500 ms instead, 2500 apart, shows the toast again
        // and restarts the window. Returning true keeps Back from reaching the default handler.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long now = System.currentTimeMillis();
            if (now - lastExitTime < exitInterval)
                finish();
            else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastExitTime = now;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            // An isLogin extra set to true sends the user to LoginActivity; any other new intent
            // just refreshes the tabs. A null intent does neither.
            boolean isLogin = intent.getBooleanExtra("isLogin", false);
            if (isLogin) {
                openActivity(LoginActivity.class);
            } else {
                refreshTabs();
            }
        }
        super.onNewIntent(intent);
    }

    private void refreshTabs() {
        if (tabAdapter != null)
            tabAdapter.refresh();
    }

    @Override
    protected void onPause() {
        // Pause and resume are reported to the analytics agent so that session time is tracked.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    //============================私有=======================================
    private void handlePushMessage(Map jsonObject) {
        // The values are cast to String, so the payload has to carry them as strings.
        String order_id = (String) jsonObject.get("order_id");
        String category = (String) jsonObject.get("category");
        String status = (String) jsonObject.get("status");

        // Category "100" is ignored and category "0" opens SureOrderActivity for the given order;
        // any other category falls through with no action.
        if (category.equals("100")) {

            return;
        } else if (category.equals("0")) {
            // Only the order id is filled in; SureOrderActivity receives the object as the
            // "passdata" extra.
            RetTrade tradeVo = new RetTrade();
            tradeVo.setOrder_id(order_id);

            Intent intent = new Intent(MainActivity.this,SureOrderActivity.class);
            // CLEAR_TOP closes any activities above an existing SureOrderActivity in the task
            // rather than stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("passdata", tradeVo);
            startActivity(intent);

        }
    }

    /**
     * 版本比较
     */
    private void showUpdateIfNewer(RetAppVersion version) {
        String serverVersion = version.getVersion_id();
        // Both version strings go through the same DeviceUtils.parseVersionCode so they compare as
        // integers. Only a strictly greater server value prompts: for example, 21 against a local
        // 20 shows the tip, while 20 against 20 does nothing.
        int versionValue = DeviceUtils.parseVersionCode(serverVersion);

        String localVersion = DeviceUtils.getAppVersionName(this);
        int localVersionValue = DeviceUtils.parseVersionCode(localVersion);
        if (versionValue > localVersionValue)
            showUpdateTip(version);
    }

    private void downloadUpdate(final RetAppVersion version) {
        // The listener is registered only when the URL is non-empty.
        if (InputValidator.isNotEmpty(version.getUrl())) {
            FileDownloader.getInstance().setDownloadListener(new FileDownloader.DownloadListener() {
                @Override
                public void onComplete() {
                    // Permissions are requested again once the download completes, and
                    // installation goes ahead only if all of them are granted.
                    permissions.request(Constants.REQUIRED_PERMISSIONS)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean)
                                        installApk();
                                }
                            });
                }

                @Override
                public void onProgress(long progress, long total, boolean isDone) {
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25, shown as 正在下载25%.
                    int currentProgress = (int) (progress * 100 / total);
                    ProgressBar mProgressBar = (ProgressBar) updateDialog.findViewById(R.id.mProgressBar);
                    mProgressBar.setProgress(currentProgress);
                    TextView mPercentTV = (TextView) updateDialog.findViewById(R.id.mPercentTV);
                    mPercentTV.setText("正在下载" + currentProgress + "%");
                }
            });
        }
        FileDownloader.getInstance().download(version.getUrl());

        // The progress dialog has the same undismissable setup as the tip, and its cancel button
        // also exits the process.
        updateDialog = new CustomDialog.Builder(this).setThemeResId(R.style.Dialog)
                .setHeight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(140))
                .setWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(260))
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.dialog_update_notice)
                .setButtonClickListener(R.id.mCancelBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        System.exit(0);
                    }
                }).create();
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * 上传devicetoken,推送消息
     */
    private void uploadDeviceToken() {
        // The token is sent only for a logged-in user with a stored, non-empty device_token; the
        // presenter ignores the server's reply.
        if(RefuelAppication.loggedIn) {
            String device_token = SharedPrefsHelper.getInstance().getString("device_token", "");
            if (InputValidator.isNotEmpty(device_token))
                presenter.submitDeviceToken(device_token);
        }
    }

    /**
     * 安装
     */
    private void installApk() {
        // Expects the download at DownloadFileUtils.refuelDirPath under the fixed name refuel.apk;
        // nothing happens if the file is absent or fails the signature check.
        File file = new File(DownloadFileUtils.refuelDirPath, "refuel.apk");
        if (file.exists() && matchesAppSignature(file)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(this,
                        "com.refuel.fileprovider",
                        file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // NEW_TASK lets the installer start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    private boolean matchesAppSignature(File apk) {
        try {
            // The archive must parse and carry at least one signature, and its package name must
            // equal this app's. Its signature array must equal the installed one element by
            // element, in the same order. A NameNotFoundException from the installed-package
            // lookup yields false.
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
