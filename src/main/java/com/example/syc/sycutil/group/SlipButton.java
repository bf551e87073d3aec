/*
 * Draws an on/off switch from three bitmaps and drives it by touch. initView loads the on, off and
 * thumb images and registers the view as its own touch listener; onMeasure sizes the view to the
 * on bitmap. onTouch follows a drag, flipping checked as the finger crosses the middle of the
 * bitmap and reporting each change to the toggle listener, and on release treats short travel as a
 * tap. onDraw paints the track for the current state and the thumb under the finger or at a
 * border. setCheck sets the state from code without calling the listener.
 */
package com.example.syc.sycutil.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.syc.sycutil.R;

@SuppressLint("ClickableViewAccessibility")
public class SlipButton extends View implements View.OnTouchListener {

    public SlipButton(Context context) {
        super(context);
        initView();
    }

    /**
     * 滑块的位置
     */
    private float currentX;
    /**
     * 按下时的x坐标
     */
    private float downX;

    //移动距离
    private float moveDistance;
    /**
     * 记录按下时按钮是否打开,true为打开,flase为关闭
     */
    private boolean wasChecked;
    // 各种背景图片
    private Bitmap bitmapOn;

    private Bitmap bitmapOff;

    private Bitmap bitmapThumb;
    // 关闭时滑块的x坐标
    private float offBorder = 0;
    // 开启时滑块的x坐标
    private float onBorder = 0;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slipBtnLeft;
        // While dragging, no track bitmap is drawn; the thumb is centred on the finger. With a
        // 100-pixel track and a 40-pixel thumb, a finger at 70 puts the thumb at 50, and a finger
        // at 120 gives 80, which the clamp below lowers to 60.
        if (dragging) {// 拖动
            if (currentX >= bitmapOn.getWidth())// 划出右边界
                slipBtnLeft = bitmapOn.getWidth() - (bitmapThumb.getWidth() / 2);
            else if (currentX < 0)// 划出左边界
                slipBtnLeft = 0;
            else
                slipBtnLeft = currentX - (bitmapThumb.getWidth() / 2);
        } else {
            // At rest, the track bitmap matches checked, and the thumb sits at onBorder or at
            // offBorder, which is 0.
            if (checked) {
                slipBtnLeft = onBorder;// 右移，设置左边界
                canvas.drawBitmap(bitmapOn, matrix, paint);
            } else {
                slipBtnLeft = offBorder;// 左移，设置左边界
                canvas.drawBitmap(bitmapOff, matrix, paint);
            }
        }
        // After setCheck(true), the next draw shows the on track with the thumb at onBorder and
        // then clears the flag, so later draws follow the normal state.
        if (animating) {
            canvas.drawBitmap(bitmapOn, matrix, paint);
            slipBtnLeft = onBorder;
            animating = !animating;
        }

        // 异常控制
        if (slipBtnLeft < 0)
            slipBtnLeft = 0;
        else if (slipBtnLeft > bitmapOn.getWidth() - bitmapThumb.getWidth()) {
            // The clamp keeps the thumb's left edge between 0 and the track width minus the thumb
            // width, for example 0 to 60 for a 100-pixel track and a 40-pixel thumb.
            slipBtnLeft = bitmapOn.getWidth() - bitmapThumb.getWidth();
        }
        // 画出滑块body
        canvas.drawBitmap(bitmapThumb, slipBtnLeft, 1, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view always asks for exactly the size of the on
        // bitmap.
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press right of or below the on bitmap returns false, so this listener does not
                // consume it.
                if (event.getX() > bitmapOn.getWidth() || event.getY() > bitmapOn.getHeight()) {
                    return false;
                } else {
                    dragging = true;
                    downX = event.getX();
                    currentX = downX;
                    // wasChecked records the state at press time; the tap branch of ACTION_UP
                    // inverts it.
                    wasChecked = checked;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                boolean last = checked;
                // Keeps the largest distance from the down point seen so far, not a running sum.
                // Moves at +3, +4 and +5 give 5.
                moveDistance = Math.max(moveDistance, Math.abs(currentX - downX)); //计算得出移动的距离
                // Reaching half the track width flips the state mid-drag: with a 100-pixel track,
                // x of 50 or more is on.
                if (currentX >= (bitmapOn.getWidth() / 2)) {// 判断状态
                    checked = true;
                } else {
                    checked = false;
                }

                // 若状态有变化，触发监听事件
                if (hasListener && last != checked) {
                    listener.onToggle(checked);
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // last is the state left by the final move, so the drag branch below reports only
                // a change caused by the release position itself.
                last = checked;
                currentX = event.getX();
                // Under 10 pixels of travel counts as a tap. A tap inverts the state held at
                // down and always calls the listener.
                if (moveDistance < 10) { //移动距离小于10 为没有移动
                    checked = !wasChecked;
                    wasChecked = checked;
                    if (hasListener)
                        listener.onToggle(checked);
                } else { //移动距离大于10 则表示移动到某个位置再放开
                    // Uses the same half-width rule as ACTION_MOVE to decide the final state.
                    if (currentX >= (bitmapOn.getWidth() / 2)) {// 判断状态
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (hasListener && last != checked) //监听事件改变，触发回调
                        listener.onToggle(checked);
                }
                // Reset so the next gesture measures its travel from zero.
                moveDistance = 0;//每次初始化移动的距离
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without changing checked or calling the listener.
                dragging = false;
                moveDistance = 0;
                break;
            default:
                break;
        }
        // Every event reaching this point triggers a redraw, and returning true consumes it.
        invalidate();
        return true;
    }

    /***************************
     * 自定义控件属性
     **************************/
    /**
     * 是否正在拖动滑块
     */
    private boolean dragging = false;

    /**
     * 记录当前按钮是否打开,true为打开,flase为关闭
     */
    public boolean checked = false;

    /**
     * Set once a listener is registered; every onToggle call is guarded by it.
     */
    private boolean hasListener = false;

    //是否动画
    private boolean animating;

    /**
     * 添加开关状态响应事件监听器
     *
     * @param listener 状态切换的监听器
     */
    public void setOnToggleListener(OnToggleListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.hasListener = true;
        this.listener = listener;
    }

    // 当前状态切换的监听器
    private OnToggleListener listener;

    public interface OnToggleListener {
        void onToggle(boolean on);
    }

    /**
     * A new Matrix is the identity, so the track bitmaps are drawn unscaled at the view's origin.
     */
    Matrix matrix = new Matrix();
    Paint paint = new Paint();

    private void initView() {
        paint.setAntiAlias(true);// 设置抗锯齿
        // 读取图片
        bitmapOn = BitmapFactory.decodeResource(getResources(), R.drawable.btn_1);
        bitmapOff = BitmapFactory.decodeResource(getResources(), R.drawable.btn_2);
        bitmapThumb = BitmapFactory.decodeResource(getResources(), R.drawable.btn_0);
        // onBorder is the thumb's left edge when on: the off track's width minus the thumb's
        // width, for example 100 − 40 = 60.
        onBorder = bitmapOff.getWidth() - bitmapThumb.getWidth();
        setOnTouchListener(this);
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        result = bitmapOn.getHeight();
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        result = bitmapOn.getWidth();
        return result;
    }

    public void setCheck(boolean isCheck) {
        animating = isCheck;
        checked = isCheck;
        invalidate();//刷新界面
    }


}
