package com.example.syc.sycutil.baseui;

/**
 * 事件总线的另一个名字：RxBus.getInstance() 就是 RxManager.getInstance()，同一个总线。
 */
public class RxBus extends RxManager {
}
