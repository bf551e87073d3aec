/*
 * Implemented by BaseActivity and BaseFragment, both of which show the message as a short toast.
 */
package com.example.syc.sycutil.baseui;

/**
 * 所有页面View接口的基础：展示一条提示信息
 */
public interface MessageView {

    void showMessage(String message);
}
