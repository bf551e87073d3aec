/*
 * Loads fragment data lazily: loading waits until the view exists and the page is visible, and
 * whichever happens last calls loadIfVisible. The two loaded flags stop it from running again
 * until the view is destroyed. Presenter creation mirrors BaseActivity, and the presenter's
 * subscriptions are cleared in onDestroy.
 */
package com.example.syc.sycutil.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类。onCreate 按类型参数创建 presenter；视图建好后（onActivityCreated）调用
 * setupViewPager() 和 presenter 的 onStart()；页面第一次对用户可见且视图已建好时调用
 * initView() 和 lazyLoad()，并记下数据已加载。
 */
public class BaseFragment<P> extends Fragment implements MessageView {

    protected P presenter;
    /**
     * 与 presenter 是同一个对象
     */
    protected P mPresenter;

    /**
     * 数据已加载的标记，两个名字写哪个都算：任一为 true 时不再懒加载
     */
    public boolean isDataLoaded;
    public boolean dataLoaded;

    private boolean viewReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BasePresenter.create(getClass(), this);
        mPresenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
        if (presenter != null) {
            ((BasePresenter) presenter).onStart();
        }
        viewReady = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // In a ViewPager the hint may turn true before the view exists, so nothing happens until
        // onActivityCreated sets viewReady; a fragment outside a pager keeps the default visible
        // hint and loads in onActivityCreated.
        if (viewReady && getUserVisibleHint() && !isDataLoaded && !dataLoaded) {
            // Flags are set before the hooks run, so a visibility change during initView or
            // lazyLoad cannot start a second load.
            isDataLoaded = true;
            dataLoaded = true;
            initView();
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // 视图重建后要重新加载
        viewReady = false;
        isDataLoaded = false;
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            ((BasePresenter) presenter).destroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化页面，页面第一次可见时调用
     */
    public void initView() {
    }

    /**
     * 页面第一次可见时的加载，默认与重试相同
     */
    public void lazyLoad() {
        onRetry();
    }

    /**
     * 重新加载
     */
    public void onRetry() {
    }

    /**
     * 视图建好后设置内嵌的 ViewPager
     */
    public void setupViewPager() {
    }

    public void showToast(String message) {
        // Skipped while the fragment is detached, since there is no Activity to show the toast on.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
