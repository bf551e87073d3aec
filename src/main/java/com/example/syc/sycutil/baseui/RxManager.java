/*
 * Each instance owns its own subscription container and its own event subject, so only the
 * getInstance singleton acts as the shared bus; events posted on a presenter's instance reach only
 * that instance's subscribers.
 */
package com.example.syc.sycutil.baseui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 两种用法：
 * 1. 每个 presenter 一个实例，收集订阅，页面销毁时 clear() 全部取消；
 * 2. getInstance() 得到全局事件总线，subscribe(key, consumer) 接收 post(key, data) 发出的事件。
 */
public class RxManager {

    private static volatile RxManager instance;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Serialized so post may be called from several threads at once; a PublishSubject replays
     * nothing, so subscribers see only events posted after they subscribe.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static RxManager getInstance() {
        // Double-checked locking on a volatile field creates exactly one shared instance even when
        // threads race on first use.
        if (instance == null) {
            synchronized (RxManager.class) {
                if (instance == null) {
                    instance = new RxManager();
                }
            }
        }
        return instance;
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 取消已收集的全部订阅
     */
    public void clear() {
        disposables.clear();
    }

    /**
     * 订阅 key 对应的事件，事件在 post 的线程上送达
     */
    public Disposable subscribe(final String key, Consumer<Object> consumer) {
        // The returned Disposable is not tracked here; add it to a presenter's rxManager so that
        // page teardown cancels it.
        return bus.filter(new Predicate<Object[]>() {
            @Override
            public boolean test(Object[] event) throws Exception {
                return key.equals(event[0]);
            }
        }).map(new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] event) throws Exception {
                return event[1];
            }
        }).subscribe(consumer);
    }

    /**
     * 发送事件给 key 的订阅者
     */
    public void post(String key, Object data) {
        bus.onNext(new Object[]{key, data});
    }
}
