/*
 * Sets up screens for subclasses. onCreate builds the presenter from the subclass's type argument,
 * runs every hook group in a fixed order and only then starts the presenter, so views and
 * listeners exist before it loads anything. onDestroy cancels the presenter's subscriptions. The
 * remaining methods handle toasts, activity launches and a single loading dialog behind the
 * MessageView contract.
 */
package com.example.syc.sycutil.baseui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Activity 基类。
 * onCreate 先按类型参数创建 presenter（参数不是 BasePresenter 时为 null），再按顺序调用钩子：
 * 布局 {initLayout, initContentView, setupLayout, setupContentView, setLayout}
 * → 控件 {initView, initViews, setupViews, initComponents, initWidget, initRecycler, initEvents, initPayList}
 * → 数据 {initData, loadData, getIntentData, showNewCarForm}
 * → 监听 {initListener, initEvent}，
 * 最后调用 presenter 的 onStart()。销毁时取消 presenter 的全部订阅。
 */
public class BaseActivity<P> extends AppCompatActivity implements MessageView {

    protected P presenter;
    /**
     * 与 presenter 是同一个对象
     */
    protected P mPresenter;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the runtime subclass, so a screen declared with a concrete presenter type
        // argument gets that presenter with this Activity as its view; a raw BaseActivity leaves
        // both fields null.
        presenter = BasePresenter.create(getClass(), this);
        mPresenter = presenter;

        // Layout hooks run first so the content view is set before any view hook looks up its
        // widgets; every hook is empty here, so a subclass overrides only the names it uses.
        initLayout();
        initContentView();
        setupLayout();
        setupContentView();
        setLayout();

        initView();
        initViews();
        setupViews();
        initComponents();
        initWidget();
        initRecycler();
        initEvents();
        initPayList();

        initData();
        loadData();
        getIntentData();
        showNewCarForm();

        initListener();
        initEvent();

        // The cast holds because create only ever returns BasePresenter instances, and the
        // presenter starts only after every hook has run.
        if (presenter != null) {
            ((BasePresenter) presenter).onStart();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before super.onDestroy, so no queued result is delivered while
        // the Activity is being torn down.
        if (presenter != null) {
            ((BasePresenter) presenter).destroy();
        }
        super.onDestroy();
    }

    protected void initLayout() {
    }

    protected void initContentView() {
    }

    protected void setupLayout() {
    }

    protected void setupContentView() {
    }

    protected void setLayout() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void initComponents() {
    }

    protected void initWidget() {
    }

    protected void initRecycler() {
    }

    protected void initEvents() {
    }

    protected void initPayList() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void getIntentData() {
    }

    protected void showNewCarForm() {
    }

    protected void initListener() {
    }

    protected void initEvent() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityClearTop(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void showLoading() {
        // One dialog per Activity, created on first use and then reused; it is not cancelable, so
        // the back key does not close it and hideLoading has to.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
