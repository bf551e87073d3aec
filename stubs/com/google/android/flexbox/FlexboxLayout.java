/*
 * Stand-in for Flexbox (com.google.android.flexbox.FlexboxLayout), a library no registry serves in a
 * support-library build (3.x is AndroidX). Written from this project's callers (jw FirmGasViewHolder,
 * sjy HomeItemViewHolder: a wrapping row of price chips); not the library's source. Lays children out in rows
 * (flexDirection row), wrapping when FlexWrap.WRAP; justifyContent start/end/center along a row, alignItems
 * start/end/center across it. Dividers are drawn only if a divider drawable were set (the callers set none).
 */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    /** Divider between items (needs a divider drawable, which the callers never set). */
    public static final int SHOW_DIVIDER_MIDDLE = 1 << 1;

    private int flexDirection;
    private int flexWrap;
    private int justifyContent;
    private int alignItems;
    private int alignContent;
    private int showDivider;

    /** Rows found by the last measure: their children, width taken and height. */
    private final List<Line> lines = new ArrayList<>();

    private static class Line {
        final List<View> views = new ArrayList<>();
        int mainSize;
        int crossSize;
    }

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs are passed only to ViewGroup, so app:flexWrap, app:justifyContent and the
        // other flexbox XML attributes are ignored. The library reads them from the layout; here
        // they take effect only through the setters.
        super(context, attrs, defStyleAttr);
    }

    /** Only the row direction (0) is laid out. */
    public void setFlexDirection(int flexDirection) {
        if (this.flexDirection != flexDirection) {
            this.flexDirection = flexDirection;
            requestLayout();
        }
    }

    public void setFlexWrap(int flexWrap) {
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setJustifyContent(int justifyContent) {
        if (this.justifyContent != justifyContent) {
            this.justifyContent = justifyContent;
            requestLayout();
        }
    }

    /**
     * The field starts at FLEX_START (0). The library's FlexboxLayout defaults to stretch, which
     * makes each item as tall as its row. This stub never stretches an item, whatever the value.
     */
    public void setAlignItems(int alignItems) {
        if (this.alignItems != alignItems) {
            this.alignItems = alignItems;
            requestLayout();
        }
    }

    /** Rows are always packed at the top (align-content flex-start). */
    public void setAlignContent(int alignContent) {
        this.alignContent = alignContent;
    }

    public void setShowDivider(int showDivider) {
        // The value is stored only: no divider is ever drawn or given space. The library draws one
        // between items once a divider drawable is set.
        this.showDivider = showDivider;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        lines.clear();
        Line line = new Line();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childMain = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childCross = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Without WRAP, every item goes on one row and overflows past the width. In the
            // library, items have a flex shrink of 1 by default, so they shrink to fit.
            if (flexWrap == FlexWrap.WRAP && !line.views.isEmpty() && line.mainSize + childMain > available) {
                lines.add(line);
                line = new Line();
            }
            line.views.add(child);
            line.mainSize += childMain;
            line.crossSize = Math.max(line.crossSize, childCross);
        }
        if (!line.views.isEmpty()) {
            lines.add(line);
        }
        int contentWidth = 0;
        int contentHeight = 0;
        for (Line l : lines) {
            contentWidth = Math.max(contentWidth, l.mainSize);
            contentHeight += l.crossSize;
        }
        int width = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (Line line : lines) {
            int free = Math.max(0, innerWidth - line.mainSize);
            int x = getPaddingLeft();
            // Any other value, such as the library's space-between or space-around, falls back to
            // packing the row at the start.
            if (justifyContent == JustifyContent.FLEX_END) {
                x += free;
            } else if (justifyContent == JustifyContent.CENTER) {
                x += free / 2;
            }
            for (View child : line.views) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                int y = top;
                if (alignItems == AlignItems.FLEX_END) {
                    y += line.crossSize - childHeight;
                } else if (alignItems == AlignItems.CENTER) {
                    y += (line.crossSize - childHeight) / 2;
                }
                int left = x + lp.leftMargin;
                int childTop = y + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += line.crossSize;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** Child layout parameters: size and margins. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
