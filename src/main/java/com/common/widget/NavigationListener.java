/*
 * A chain of default methods: a call to onBack runs down the chain until it reaches the name a
 * page overrides. Example: a page overriding goBack runs onBack, onBackClick, onNavigationBack,
 * onBackClicked, onNavigateBack, onFinished, then its own goBack.
 */
package com.common.widget;

/**
 * 标题栏返回键回调。UINavigationBar 调用 onBack()；各页面用不同的名字实现返回，
 * 所以每个默认方法把调用交给下一个名字，直到页面实现的那个为止。
 */
public interface NavigationListener {

    default void onBack() {
        onBackClick();
    }

    default void onBackClick() {
        onNavigationBack();
    }

    default void onNavigationBack() {
        onBackClicked();
    }

    default void onBackClicked() {
        onNavigateBack();
    }

    default void onNavigateBack() {
        onFinished();
    }

    default void onFinished() {
        goBack();
    }

    default void goBack() {
        closePage();
    }

    default void closePage() {
        finishPage();
    }

    default void finishPage() {
        exitPage();
    }

    /**
     * The chain ends here, so a page that overrides none of these methods gets no action on back.
     */
    default void exitPage() {
    }
}
