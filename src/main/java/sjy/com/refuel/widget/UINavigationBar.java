/*
 * Title bar view that inflates its own layout, binds its child views with ButterKnife and sets the
 * back icon, title text and title colour from XML attributes. A click anywhere in the back icon
 * area calls pop, which forwards to the listener if one is set. The getters and setters give
 * callers direct access to the icon, title and right-side views.
 */
package sjy.com.refuel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sjy.com.refuel.R;

/** 标题栏
 */
public class UINavigationBar extends LinearLayout {

    /** 返回 */
    @BindView(R.id.mBackIcon)
    protected ImageView mBackIcon;

    /** 右边图片 */
    @BindView(R.id.mRightImg)
    protected ImageView mRightImg;

    /** 标题 */
    @BindView(R.id.mTitleTV)
    protected TextView mTitleView;

    /** 返回标题 */
    @BindView(R.id.mBackTitleTV)
    protected TextView mBackTitleTV;

    /** 右边文字 */
    @BindView(R.id.mRightTxt)
    protected TextView mRightTxt;

    /**
     * Optional; while it is null, back clicks do nothing.
     */
    protected NavigationBarListener listener;

    public UINavigationBar(Context context) {
        super(context);

        initViews(context, null);
    }

    public UINavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public UINavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout inside the bar and returns the bar
        // itself, so the bind call below fills this view's fields.
        View contentView = inflater.inflate(R.layout.widget_navigation_bar, this);
        ButterKnife.bind(contentView);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Styleable entries are read by index: 3 is the back icon resource, 1 the title text, 2
        // the title colour and 0 the title text again.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UINavigationBar);

        if(a.hasValue(3)) {
            mBackIcon.setImageResource(a.getResourceId(3, -1));
        }
        if(a.hasValue(1)) {
            mTitleView.setText(a.getText(1));
        }
        if(a.hasValue(2)) {
            mTitleView.setTextColor(a.getColor(2, 0));
        }
        // Applied after index 1, so when both are set, the text from index 0 is what shows.
        if(a.hasValue(0)) {
            mTitleView.setText(a.getText(0));
        }

        a.recycle();
    }

    @OnClick({R.id.mBackIconLayout})
    public void pop() {
        if(listener != null) {
            listener.onBack();
        }
    }

    public void setListener(NavigationBarListener listener) {
        this.listener = listener;
    }

    public NavigationBarListener getListener() {
        return listener;
    }

    public ImageView getmBackIcon() {
        return mBackIcon;
    }

    public ImageView getmRightImg() {
        return mRightImg;
    }

    public TextView getmTitleView() {
        return mTitleView;
    }

    public TextView getmRightTxt() {
        return mRightTxt;
    }

    public TextView getmBackTitleTV() {
        return mBackTitleTV;
    }

    public void setmBackIcon(ImageView mBackIcon) {
        this.mBackIcon = mBackIcon;
    }

    public void setmRightImg(ImageView mRightImg) {
        this.mRightImg = mRightImg;
    }

    public void setmTitleView(TextView mTitleView) {
        this.mTitleView = mTitleView;
    }

    public void setmBackTitleTV(TextView mBackTitleTV) {
        this.mBackTitleTV = mBackTitleTV;
    }

    public void setmRightTxt(TextView mRightTxt) {
        this.mRightTxt = mRightTxt;
    }
}
