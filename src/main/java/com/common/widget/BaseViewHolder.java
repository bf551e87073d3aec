/*
 * An abstract holder base that only passes both constructor forms up to CommonViewHolder
 * unchanged.
 */
package com.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import sjy.com.refuel.widget.CommonViewHolder;

/**
 * HolderAdapter 的 holder 基类，与 sjy.com.refuel.widget.CommonViewHolder 相同
 * （构造、bindData、getContext 与 HolderCreator 都来自它）。
 */
public abstract class BaseViewHolder<T> extends CommonViewHolder<T> {

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public BaseViewHolder(View itemView, boolean b) {
        // b is passed through unchanged; this class does not read it.
        super(itemView, b);
    }
}
