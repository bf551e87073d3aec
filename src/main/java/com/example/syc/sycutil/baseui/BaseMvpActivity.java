package com.example.syc.sycutil.baseui;

/**
 * 与 BaseActivity 相同
 */
public class BaseMvpActivity<P> extends BaseActivity<P> {
}
