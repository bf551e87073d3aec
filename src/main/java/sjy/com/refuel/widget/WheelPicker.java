/*
 * Draws a vertical list of strings positioned by a single pixel offset and turns touches into
 * movement of that offset. Dragging changes offset directly; on release a fling or a 250 ms snap
 * runs on an OverScroller, stepped each animation frame by scrollStep. When that ends, settle
 * aligns to the nearest row and only then updates current and reports onWheelSelected. Every
 * offset and state change passes through setOffset and setState, which call the listener only on
 * real changes.
 */
package sjy.com.refuel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直的一列文字，上下拖动或甩动，停下时对正中间的一项就是选中项；点一下上下的某项也会滚到它。
 * 选中项变化时回调 onWheelSelected（setSelectedItemPosition 设的不回调）。
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangeListener {
        /**
         * 滚动中，offset 为滚过的像素（第 0 项对正中时为 0）
         */
        void onWheelScrolled(int offset);

        /**
         * 停下后选中了 position 项
         */
        void onWheelSelected(int position);

        /**
         * SCROLL_STATE_IDLE / DRAGGING / SCROLLING
         */
        void onWheelScrollStateChanged(int state);
    }

    /**
     * Rows the default height holds; it also sets the fade distance used in onDraw.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    /**
     * Row height in pixels, 40dp, e.g. 120 px at density 3; offset is a multiple of it whenever a
     * row is exactly centred.
     */
    private final int itemHeight;
    private VelocityTracker velocityTracker;
    private OnWheelChangeListener listener;

    private int offset;          // 滚过的像素：offset / itemHeight 为正中那一项
    /**
     * Index reported as selected; it changes only in setData, setSelectedItemPosition and settle,
     * never during a drag.
     */
    private int current;
    private int state = SCROLL_STATE_IDLE;
    /**
     * downY is where the touch began, used for the slop test; lastY is the previous event's y,
     * used for per-move deltas.
     */
    private float downY;
    private float lastY;
    /**
     * True once a move passes touchSlop, or from the start when a touch lands on a running scroll.
     */
    private boolean dragging;

    /**
     * Per-frame driver: while the scroller still moves it copies its y into offset and reposts
     * itself; once finished it hands over to settle while the state is still SCROLLING.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setOffset(scroller.getCurrY());
                postOnAnimation(this);
            } else if (state == SCROLL_STATE_SCROLLING) {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        // A drag starts after touchSlop pixels; release speeds at or below minFling snap instead
        // of flinging, and speeds above maxFling are capped.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        setClickable(true);
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Keeps current inside the new list, with 0 for an empty list; offset is then reset so the
        // current row is centred, with no callback.
        if (current >= data.size()) {
            current = Math.max(0, data.size() - 1);
        }
        offset = current * itemHeight;
        // Layout is requested again because the measured width depends on the longest string.
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        // Stops any running fling; a step still queued finds the scroller done, settles on the new
        // row and reports nothing because it already equals current.
        scroller.forceFinished(true);
        // On an empty list min gives -1 and max lifts it to 0.
        current = Math.max(0, Math.min(position, data.size() - 1));
        offset = current * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (String s : data) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(s)));
        }
        // Width is the widest string plus padding plus one row height of spare room; height fits
        // five rows, e.g. 5 × 120 = 600 px plus padding, unless the parent's spec overrides it.
        int width = resolveSize(textWidth + getPaddingLeft() + getPaddingRight() + itemHeight, widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Two divider lines one row height apart frame the centre slot.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so the glyphs are centred on y: ascent -40 and descent 10 give an
        // offset of +15.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Row i sits i rows below the centre, minus offset: with offset 240 and rows of 120,
            // row 2 is centred and row 0 is 240 px above it.
            float y = centerY + i * itemHeight - offset;
            // Rows more than one row height outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.abs(y - centerY);
            // The darker colour applies only while the row is within half a row of the middle, so
            // the highlight switches halfway through a drag.
            boolean selected = distance < itemHeight / 2f;
            textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // setAlpha must come after setColor, which resets alpha. Opacity falls linearly over
            // three row heights (5/2 + 0.5) down to a floor of 0.3: one row away gives 255 × 2/3 =
            // 170, two rows give 85, and farther rows give 76.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f)))));
            canvas.drawText(data.get(i), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel leaves the gesture to other views.
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps parent containers from intercepting the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch halts any fling or snap in progress and drops the queued frame, so
                // offset stays where the finger caught it.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                downY = lastY = event.getY();
                // Catching a moving wheel counts as a drag at once, so lifting without moving
                // snaps to a row instead of being read as a tap.
                dragging = state == SCROLL_STATE_SCROLLING;
                if (dragging) {
                    setState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    // Moving the finger up makes lastY - y positive and raises offset, which
                    // brings later rows to the centre; clamp keeps offset between row 0 and the
                    // last row.
                    setOffset(clamp(offset + (int) (lastY - event.getY())));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is in px per second.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        // Velocity is negated because offset moves opposite to the finger. The
                        // fling is bounded to 0..maxOffset and may stop between rows, which settle
                        // then corrects.
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                        startScrolling();
                    } else {
                        // A slow release snaps to the nearest row: offset 130 with rows of 120
                        // rounds 1.08 to row 1.
                        scrollToItem(Math.round((float) offset / itemHeight));
                    }
                } else {
                    // 点在某一项上：滚到那一项
                    scrollToItem(Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight));
                    // The tap is mapped to a row by its y: with offset 240, height 600 and rows of
                    // 120, a tap at y 180 gives (240 + 180 - 300) / 120 = 1, so row 1 scrolls to
                    // the centre. performClick then runs click listeners.
                    performClick();
                }
                // Releasing also clears dragging for the next gesture.
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps to the nearest row, like a slow release.
                scrollToItem(Math.round((float) offset / itemHeight));
                releaseTracker();
                break;
        }
        // The whole gesture is consumed so that later events keep arriving here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued frame so scrollStep does not keep running after the view leaves the
        // window.
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    private void scrollToItem(int position) {
        // The target is clamped to valid rows. A zero-distance scroll still runs, so settle still
        // commits a row that a drag left exactly centred.
        int target = Math.max(0, Math.min(position, data.size() - 1)) * itemHeight;
        scroller.startScroll(0, offset, 0, target - offset, 250);
        startScrolling();
    }

    private void startScrolling() {
        setState(SCROLL_STATE_SCROLLING);
        // Removing first keeps a single chain of frame callbacks.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /**
     * 甩动停下后对正最近的一项；已对正则选中它
     */
    private void settle() {
        // A fling can end between rows: offset 250 with rows of 120 rounds to row 2 and snaps to
        // 240, and the next settle finds it aligned.
        int position = Math.round((float) offset / itemHeight);
        if (offset != position * itemHeight) {
            scrollToItem(position);
            return;
        }
        setState(SCROLL_STATE_IDLE);
        // Only a real change notifies; landing back on current just returns the state to IDLE.
        if (position != current) {
            current = position;
            if (listener != null) {
                listener.onWheelSelected(position);
            }
        }
    }

    private void setOffset(int value) {
        // Unchanged offsets skip both the listener and the redraw.
        if (value != offset) {
            offset = value;
            if (listener != null) {
                listener.onWheelScrolled(offset);
            }
            invalidate();
        }
    }

    private void setState(int value) {
        if (value != state) {
            state = value;
            if (listener != null) {
                listener.onWheelScrollStateChanged(value);
            }
        }
    }

    private int maxOffset() {
        // The largest offset centres the last row; it is 0 for an empty or one-item list.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    private void releaseTracker() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
