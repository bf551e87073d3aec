/*
 * Stand-in for AndroidAutoLayout 1.4.5 (com.zhy.autolayout.AutoRelativeLayout), a library no registry serves.
 * Written from this project's callers (com.example.syc.sycutil.group.BaseRowView extends it); not the library's
 * source.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * RelativeLayout whose children added from a layout file are scaled from design px to the screen (see
 * AutoUtils) before the first measure.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoUtils.init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // AutoLayout scales children in onMeasure; this stub does it once, in onFinishInflate.
        for (int i = 0; i < getChildCount(); i++) {
            AutoUtils.auto(getChildAt(i));
        }
    }
}
