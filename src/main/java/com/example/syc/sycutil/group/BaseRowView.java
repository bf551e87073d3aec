package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Base for one row in a GroupView. Subclasses override the bindItem overload they need and
 * render(), or bindData and updateView() for RowModel rows. The base versions do nothing, and
 * render() reports what updateView() reports (false in the base).
 */
public class BaseRowView extends AutoRelativeLayout implements View.OnClickListener{

    protected RowItem item;
    protected RowModel model;
    protected OnRowClickListener listener;
    public OnCheckedChangeListener checkedListener;

    public BaseRowView(Context context) {
        super(context);
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItem(RowItem item, OnRowClickListener rowListener) {

    }

    public void bindItem(RowItem item, OnRowClickListener rowListener, OnCheckedChangeListener checkedListener) {

    }

    public void bindData(RowModel model, RowListener rowListener) {

    }

    /**
     * Passes a switch change on to the listener given to bindItem. Does nothing when none was
     * given.
     */
    public void notifyChecked(boolean value){
        if(checkedListener != null)
            checkedListener.onCheckedChanged(value);
    }

    public boolean render(){
        return updateView();
    }

    public boolean updateView(){
        return false;
    }

    /**
     * Reports the bound item's row id. Only subclasses register this, and only for clickable
     * types.
     */
    @Override
    public void onClick(View v) {
        listener.onRowClick((model != null ? model : item).getRowId());
    }
}
