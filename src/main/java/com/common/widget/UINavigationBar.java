/*
 * Provides a title bar that inflates its own layout into itself, binds its children with
 * ButterKnife, and applies the back icon, title, title colour and back text from XML attributes.
 * Back clicks reach pop, which passes them to a registered NavigationListener. Getters expose the
 * bound children so callers can change them directly.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jw.com.firm.R;

public class UINavigationBar extends LinearLayout {

    protected NavigationListener listener;

    @BindView(R.id.mBackIcon)
    protected ImageView mBackIcon;

    @BindView(R.id.mTitleTV)
    protected TextView mTitleView;

    @BindView(R.id.mBackTitleTV)
    protected TextView mBackTitleTV;

    @BindView(R.id.mRightTxt)
    protected TextView mRightTxt;


    @BindView(R.id.mRightImg)
    protected ImageView mRightImg;

    public UINavigationBar(Context context) {
        super(context);
        initView(context, null);
    }

    public UINavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UINavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout and returns this view, so binding runs
        // on the bar itself and ButterKnife looks up UINavigationBar_ViewBinding for it. Binding
        // must come before applyAttributes, which writes into the bound fields.
        View rootView = LayoutInflater.from(context).inflate(com.example.syc.sycutil.R.layout.widget_navigation_bar, this);
        ButterKnife.bind(rootView);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.example.syc.sycutil.R.styleable.UINavigationBar);
        // Each attribute is applied only when present, so absent ones keep whatever the inflated
        // layout defines.
        if (typedArray.hasValue(com.example.syc.sycutil.R.styleable.UINavigationBar_backIcon)) {
            int resId = typedArray.getResourceId(com.example.syc.sycutil.R.styleable.UINavigationBar_backIcon, -1);
            mBackIcon.setImageResource(resId);
        }
        if (typedArray.hasValue(com.example.syc.sycutil.R.styleable.UINavigationBar_NavigationBarTitle)) {
            CharSequence text = typedArray.getText(com.example.syc.sycutil.R.styleable.UINavigationBar_NavigationBarTitle);
            mTitleView.setText(text);
        }
        if(typedArray.hasValue(com.example.syc.sycutil.R.styleable.UINavigationBar_NavigationBarTitleColor)){
            // The fallback colour 0x0000 is never returned here, because presence was checked
            // first.
            int color = typedArray.getColor(com.example.syc.sycutil.R.styleable.UINavigationBar_NavigationBarTitleColor, 0x0000);
            mTitleView.setTextColor(color);
        }

        if (typedArray.hasValue(com.example.syc.sycutil.R.styleable.UINavigationBar_BackTitle)) {
            CharSequence text = typedArray.getText(com.example.syc.sycutil.R.styleable.UINavigationBar_BackTitle);
            mBackTitleTV.setText(text);
        }
        typedArray.recycle();
    }

    @OnClick(2131492984)
    public void pop() {
        if (listener != null) {
            listener.onBack();
        }
    }

    /**
     * Returns the listener given to setListener, or null if none was set.
     */
    public NavigationListener getListener() {
        return listener;
    }

    public ImageView getmBackIcon() {
        return mBackIcon;
    }

    public TextView getmBackTitleTV() {
        return mBackTitleTV;
    }

    public ImageView getmRightImg() {
        return mRightImg;
    }

    public TextView getmRightTxt() {
        return mRightTxt;
    }

    public TextView getmTitleView() {
        return mTitleView;
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * These setters only replace the field reference; they do not put a new view into the layout.
     */
    public void setmBackIcon(ImageView mBackIcon) {
        this.mBackIcon = mBackIcon;
    }

    public void setmBackTitleTV(TextView mBackTitleTV) {
        this.mBackTitleTV = mBackTitleTV;
    }

    public void setmRightImg(ImageView mRightImg) {
        this.mRightImg = mRightImg;
    }

    public void setmRightTxt(TextView mRightTxt) {
        this.mRightTxt = mRightTxt;
    }

    public void setmTitleView(TextView mTitleView) {
        this.mTitleView = mTitleView;
    }
}
