/*
 * Ties a presenter to a screen: create instantiates it by reflection and injects the view, onStart
 * runs once the screen is set up, and destroy clears rxManager. Work started through subscribeData
 * returns a Disposable that the subclass must add to rxManager for destroy to cancel it.
 */
package com.example.syc.sycutil.baseui;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类。BaseActivity/BaseFragment 按自己的类型参数创建它、设置 view，
 * 界面就绪后调用 onStart()，界面销毁时取消全部订阅。
 */
public abstract class BasePresenter<V> {

    protected V view;

    /**
     * 订阅容器；compositeDisposable 是同一个对象的另一个名字
     */
    protected RxManager rxManager = new RxManager();
    protected RxManager compositeDisposable = rxManager;

    /**
     * 界面就绪后调用；默认转给 start()，子类覆盖两个名字中的任意一个
     */
    public void onStart() {
        start();
    }

    public void start() {
    }

    /**
     * 在 io 线程请求，在主线程回调
     */
    protected <T> Disposable subscribeData(Flowable<T> source, Consumer<T> onNext, ErrorConsumer onError) {
        // Subscription runs on the io scheduler and results are observed on the Android main
        // thread, so both onNext and onError may touch views.
        return source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    void destroy() {
        // clear, unlike dispose, leaves the container usable for new subscriptions.
        rxManager.clear();
    }

    /**
     * 找到 owner 的类继承链上第一个是 BasePresenter 的类型参数，创建它并把 view 交给它；
     * 没有这样的参数（原始类型、Object）时返回 null。
     */
    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> owner, Object view) {
        // Walks from the concrete class up to Object and inspects each generic superclass; for a
        // screen declared with a concrete presenter class as BaseActivity's argument, that class
        // is created. Type variables are not Class objects, so BaseActivity's own P never matches.
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Needs a no-argument constructor of any visibility; a missing constructor
                        // or an abstract class becomes a RuntimeException that fails the screen's
                        // onCreate.
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                        constructor.setAccessible(true);
                        BasePresenter presenter = (BasePresenter) constructor.newInstance();
                        presenter.view = view;
                        return (P) presenter;
                    } catch (Exception e) {
                        throw new RuntimeException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}
