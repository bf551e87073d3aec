/*
 * Builds the rows of one group as a vertical list. setRows stores the items, the listener and
 * fresh layout params; setMargins then insets the dividers. render creates one row view per item,
 * picked by the item's runtime type, binds and renders it, and adds it with a one-pixel divider
 * between neighbours. Each render clears and rebuilds all children.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

import java.util.ArrayList;

public class GroupView extends LinearLayout {

    //上下文，方便在render时new东西
    private Context context;
    private ArrayList<RowItem> rows;
    private OnRowClickListener listener;
    private LayoutParams rowParams;
    private LayoutParams dividerParams;
    private OnCheckedChangeListener checkedListener;

    public GroupView(Context context) {
        super(context);
        initView(context);
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }

    private void addDivider(LayoutParams params) {
        View divider = new View(context);
        // Each divider is a plain View filled with the liner_gray color resource.
        divider.setBackgroundColor(getResources().getColor(R.color.liner_gray));
        addView(divider, params);
    }

    /**
     * dividerParams is created in setRows, so calling this first throws NullPointerException.
     */
    public void setMargins(int left, int right) {
        dividerParams.leftMargin = left;
        dividerParams.rightMargin = right;
    }

    public void setRows(ArrayList<RowItem> rows, OnRowClickListener rowListener) {
        this.rows = rows;
        this.listener = rowListener;
        // A height of 1 makes each divider one pixel tall; all dividers share this object, so the
        // margins from setMargins apply to every one of them.
        dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean render() {
        boolean result = true;
        // When the validator reports no rows, the group is hidden and render returns false.
        if (!InputValidator.isNotEmpty(rows)) {
            result = false;
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            removeAllViews();
            BaseRowView row = null;
            for (int i = 0; i < rows.size(); i++) {

                RowItem item = rows.get(i);

                // Switch rows use the three-argument bindItem so toggles can also reach
                // checkedListener.
                if(item instanceof SwitchItem){
                    row = new SlipButtonRowView(context);
                    row.bindItem(item, listener, checkedListener);
                }else if(item instanceof RowModel){
                    // RowModel rows (ContainerView.setGroups) come with a RowListener.
                    row = item instanceof EditRowModel ? new EditText2RowView(context) : new TextView2RowView(context);
                    row.bindData((RowModel) item, (RowListener) listener);
                }else {


                    if (item instanceof TextItem){
                        row = new TextViewRowView(context);
                    }
                    if (item instanceof AccountItem)
                        row = new AccountRowView(context);
                    if (item instanceof EditItem)
                        row = new EditTextRowView(context);
                    row.bindItem(item, listener); //绑定数据
                }
                row.render();
                addView(row, rowParams); //添加到该GroupView
                // Dividers go only between rows: three rows give row, divider, row, divider, row.
                if (i != rows.size() - 1)
                    addDivider(dividerParams);

            }

        }
        return result;
    }
}
