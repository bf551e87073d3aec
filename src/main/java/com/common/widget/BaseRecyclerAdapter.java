/*
 * Adds nothing to HolderAdapter and passes the holder class straight to its constructor.
 */
package com.common.widget;

/**
 * 与 HolderAdapter 相同
 */
public class BaseRecyclerAdapter<T> extends HolderAdapter<T> {

    public BaseRecyclerAdapter(Class<?> holderClass) {
        super(holderClass);
    }
}
