package com.example.syc.sycutil.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页各标签页所在的 ViewPager
 */
public class CustomViewPage extends ViewPager {

    public CustomViewPage(Context context) {
        super(context);
    }

    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
