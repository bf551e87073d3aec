/*
 * Draws a text view as a two-state switch. A rounded outline covers the whole view, and a filled
 * rounded block covers all but 40 pixels on one side, with the label shifted onto the block. The
 * open flag chooses both the side and the label.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ToggleView extends AppCompatTextView {
    private boolean open = true;
    private Paint strokePaint,fillPaint;
    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    private void initPaints(){
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.parseColor("#FF9900"));
        strokePaint.setAntiAlias(true);//是否抗锯齿
        strokePaint.setDither(true);//是否防抖动

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FF9900"));
        fillPaint.setAntiAlias(true);//是否抗锯齿
        fillPaint.setDither(true);//是否防抖动
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(open){
            setText("按金额");
            // When open, the fill spans 0 to width-40 and translate(10, 10) places the text inside
            // it. For example, text measuring 100x40 gives a 150x60 view, a fill from 0 to 110,
            // and text starting at x 10.
            canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), 10, 10, strokePaint);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth()-40, getMeasuredHeight()), 10, 10, fillPaint);
            canvas.save();
            canvas.translate(10, 10);
        }else {
            setText("按油量");
            canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), 10, 10, strokePaint);
            fillPaint.setStyle(Paint.Style.FILL);
            // When closed, the fill starts at x 40 and the text is shifted right by 50 so it sits
            // on the fill.
            canvas.drawRoundRect(new RectF(40, 0, getMeasuredWidth(), getMeasuredHeight()), 10, 10, fillPaint);
            canvas.save();
            canvas.translate(50, 10);
        }
        super.onDraw(canvas);

        // Matches the save made in whichever branch ran, undoing the text offset.
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds 50 pixels of width and 20 of height to the text's own size, leaving room for the
        // offsets used in onDraw.
        setMeasuredDimension( getMeasuredWidth()+50,  getMeasuredHeight()+20);
    }


    public void setOpen(boolean open) {
        // Only stores the flag; the label and fill change on the next draw.
        this.open = open;
    }
}
