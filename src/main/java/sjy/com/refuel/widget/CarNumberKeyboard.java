/*
 * Builds a key panel in code. attach adds it once to the bottom of the activity's content frame,
 * where it stays hidden until show is called. Each key press finds the first empty cell in the
 * adapter's CarNumber list and asks the listener to fill it, or on delete to clear the cell before
 * it. The panel then switches between province keys and letter keys depending on whether cell 0 is
 * empty. The keyboard never edits cells itself, so it sees a change only after the listener has
 * written it into the adapter's items.
 */
package sjy.com.refuel.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.model.CarNumber;

/**
 * 车牌键盘：贴在页面底部的按键面板。
 * attach 之后，按键总是作用于车牌格列表（CarNumber）中第一个空格：第 0 格显示省份简称，
 * 其余各格显示数字和字母；删除键清空最后一个已填的格；“完成”收起键盘。
 * 各格的改动通过监听交给页面，由页面改数据并刷新。
 */
public class CarNumberKeyboard {

    /**
     * Rows are ten keys wide; the length of the last row decides how many blank spacers showKeys
     * adds.
     */
    private static final String[][] PROVINCES = {
            {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘"},
            {"皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋"},
            {"蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁"},
            {"琼"}};
    private static final String[][] LETTERS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M"}};
    private static final String DELETE = "删除";
    private static final String DONE = "完成";

    private final Activity activity;
    private final LinearLayout panel;
    private CommonListAdapter adapter;
    private CarNumberInputListener listener;
    /**
     * 当前显示的是否省份键
     */
    private boolean provinceKeys;

    public CarNumberKeyboard(Activity activity) {
        this.activity = activity;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(activity.getResources().getColor(R.color.page_bg));
        panel.setPadding(dp(3), dp(6), dp(3), dp(6));
        // Clickable so that taps on gaps in the panel are taken by it and do not reach the views
        // beneath.
        panel.setClickable(true);
        panel.setVisibility(View.GONE);
    }

    /**
     * 绑定车牌格的列表和输入回调，并把键盘放到页面底部
     */
    public void attach(CommonListAdapter adapter, CarNumberInputListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        // Only the first attach adds the panel; a later attach just swaps the adapter and
        // listener.
        if (panel.getParent() == null) {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            // Overlays the page inside the content frame, aligned to the bottom, at its own
            // wrapped height.
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        showKeys();
    }

    public void show() {
        // Refreshes the keys before showing, since the cells may have changed while the panel was
        // hidden.
        showKeys();
        panel.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panel.setVisibility(View.GONE);
    }

    public void dismiss() {
        hide();
    }

    public boolean isShowing() {
        return panel.getVisibility() == View.VISIBLE;
    }

    /**
     * 第一个空格的序号；全部填满时为格数
     */
    private int currentPosition() {
        // A cell counts as empty when InputValidator.isNotEmpty rejects its content, and the first
        // gap wins even before later filled cells. Example: cells 京, A, empty, B give 2.
        List items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (!InputValidator.isNotEmpty(((CarNumber) items.get(i)).getContent())) {
                return i;
            }
        }
        return items.size();
    }

    private void onKey(String key) {
        // Key presses before attach do nothing.
        if (adapter == null || listener == null) {
            return;
        }
        if (DONE.equals(key)) {
            hide();
            return;
        }
        int position = currentPosition();
        if (DELETE.equals(key)) {
            // Clears the cell before the first empty one. When every cell is full, position equals
            // size and the last cell is cleared; at 0 there is nothing to delete.
            if (position > 0) {
                listener.clearCarNumber(position - 1);
            }
        } else if (position < adapter.getItems().size()) {
            listener.setCarNumber(position, key);
        }
        // Recomputed after the listener call, so the key set reflects the change only if the
        // listener has already updated the adapter's items.
        showKeys();
    }

    /**
     * 按当前格换键：第 0 格为省份，其余为数字字母
     */
    private void showKeys() {
        // Before attach, adapter is null and letter keys are shown.
        boolean province = adapter != null && currentPosition() == 0;
        // Skips rebuilding when keys of the right kind are already in place. The child count check
        // forces the first build, because provinceKeys starts false and would otherwise match a
        // letter layout that was never built.
        if (panel.getChildCount() > 0 && province == provinceKeys) {
            return;
        }
        provinceKeys = province;
        panel.removeAllViews();
        String[][] rows = province ? PROVINCES : LETTERS;
        for (int i = 0; i < rows.length; i++) {
            LinearLayout row = newRow();
            for (String key : rows[i]) {
                row.addView(newKey(key), keyParams(1));
            }
            // 最后一行带删除和完成，各占两格宽
            if (i == rows.length - 1) {
                // Pads the last row with spacers up to six unit widths before the two double-width
                // keys. Example: the province row has 1 key, so 5 spacers give 1 + 5 + 4 = 10. The
                // letter row has 7 keys, so it gets no spacers and totals 11.
                for (int blank = rows[i].length; blank < rows[0].length - 4; blank++) {
                    row.addView(new View(activity), keyParams(1));
                }
                row.addView(newKey(DELETE), keyParams(2));
                row.addView(newKey(DONE), keyParams(2));
            }
            panel.addView(row);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private LinearLayout.LayoutParams keyParams(int weight) {
        // Width 0 with a weight lets LinearLayout share the row width by weight, with the height
        // fixed at 42dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(42), weight);
        params.setMargins(dp(2), dp(3), dp(2), dp(3));
        return params;
    }

    private TextView newKey(final String key) {
        TextView view = new TextView(activity);
        view.setText(key);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(activity.getResources().getColor(R.color.text_main));
        view.setBackgroundColor(activity.getResources().getColor(R.color.white));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates the result to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
