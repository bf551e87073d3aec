/*
 * Builds a full-width dropdown of three text rows inside a PopupWindow and remembers which row was
 * last tapped. The rows are rebuilt from FILTERS both at construction and on every show, so the
 * highlight always matches selectIndex. A tap stores the row index, closes the window, then
 * notifies the listener.
 */
package sjy.com.refuel.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import jw.com.firm.FilterListener;

import sjy.com.refuel.R;

/**
 * 账单筛选弹窗：全部 / 额度分配 / 加油消费。选中一项后收起，
 * 并以 onFilterChanged(0, 该项文字, 该项序号) 告诉监听（序号 0 为全部）。
 */
public class FilterPopup {

    private static final String[] FILTERS = {"全部", "额度分配", "加油消费"};

    private final Activity activity;
    private final FilterListener listener;
    private final PopupWindow popupWindow;
    private final LinearLayout content;
    /**
     * Index into FILTERS of the last tapped row; it starts at 0, so the first label is highlighted
     * until the user picks another.
     */
    private int selectIndex;

    public FilterPopup(Activity activity, FilterListener listener) {
        this.activity = activity;
        this.listener = listener;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(activity.getResources().getColor(R.color.page_bg));
        // Focusable true plus outside-touchable lets a tap outside the window close it; the
        // transparent ColorDrawable gives the window a background without covering the rows.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        showItems();
    }

    /**
     * 在 anchor 下方展开
     */
    public void show(View anchor) {
        // Rebuilt before showing so the highlighted row reflects the most recent tap.
        showItems();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private void showItems() {
        // Clearing first keeps the column at exactly three rows across repeated rebuilds.
        content.removeAllViews();
        for (int i = 0; i < FILTERS.length; i++) {
            // Each row is 44dp tall, e.g. 132 px at density 3.
            content.addView(newItem(i), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        }
    }

    private TextView newItem(final int index) {
        TextView item = new TextView(activity);
        item.setText(FILTERS[index]);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(16), 0, dp(16), 0);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setTextColor(activity.getResources().getColor(index == selectIndex ? R.color.common_color : R.color.text_main));
        item.setBackgroundColor(activity.getResources().getColor(R.color.white));
        item.setSelected(index == selectIndex);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the listener runs, so a callback that reopens the
                // popup already sees the new highlight.
                selectIndex = index;
                popupWindow.dismiss();
                listener.onFilterChanged(0, FILTERS[index], index);
            }
        });
        return item;
    }

    /**
     * Converts dp to pixels with the display density, truncating the result: dp(16) at density 1.5
     * gives 24.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
