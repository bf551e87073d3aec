/*
 * Stacks one GroupView per RowSection inside a vertical inner layout. Callers hand in the sections
 * and a click listener with setSections, setGroups or setData, may set margins, and then call bind
 * or refresh. Nothing is built until bind runs, and each bind rebuilds every group from the
 * current list. The first group gets a larger top margin than the rest, and the left and right
 * margins are passed on to the dividers inside each group.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.syc.sycutil.InputValidator;

import java.util.ArrayList;

public class ContainerView extends LinearLayout {

    private Context context;
    private int leftMargin, rightMargin;
    private ArrayList<RowSection> sections;
    private OnRowClickListener listener;
    private LayoutParams rowParams;
    private LayoutParams firstRowParams;
    private LinearLayout root;

    public ContainerView(Context context) {
        super(context);
        initView(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root);
        this.context = context;
        // One LayoutParams instance is shared by every group after the first, and firstRowParams
        // by the first group.
        rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // AutoUtils scales these margins to the screen height: 10 units between groups and 30
        // above the first.
        rowParams.topMargin = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10);
        firstRowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstRowParams.topMargin = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30);
    }

    public void setMargins(int leftMargin, int rightMargin){
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    /**
     * Only stores the values; call bind or refresh to rebuild the views.
     */
    public void setSections(ArrayList<RowSection> sections, OnRowClickListener rowListener){
        this.sections = sections;
        this.listener = rowListener;

    }

    /**
     * RowGroup is a RowSection, so the groups are bound like sections.
     */
    @SuppressWarnings("unchecked")
    public void setGroups(ArrayList<RowGroup> groups, RowListener rowListener){
        setSections((ArrayList) groups, rowListener);
    }

    public void setData(ArrayList<RowGroup> groups, RowListener rowListener){
        setGroups(groups, rowListener);
    }

    public boolean refresh(){
        return bind();
    }

    public void setPadding(int leftMargin, int rightMargin){
        setMargins(leftMargin, rightMargin);
    }

    public void setItemPadding(int leftMargin, int rightMargin){
        setMargins(leftMargin, rightMargin);
    }

    public boolean bind(){
        boolean result = true;
        // When the validator reports the list empty, the container is hidden and bind returns
        // false; groups built by an earlier bind stay in root.
        if(!InputValidator.isNotEmpty(sections)) {
            result = false;
            this.setVisibility(GONE);
        }else{
            this.setVisibility(VISIBLE);
            // Clearing first keeps repeated bind or refresh calls from appending duplicate groups.
            root.removeAllViews();
            for(int i = 0; i < sections.size(); i++){
                RowSection r = sections.get(i);

                GroupView groupView = new GroupView(context);
                groupView.setRows(r.getRows(), listener);
                // setMargins must follow setRows, because setRows creates the divider params that
                // setMargins writes into.
                groupView.setMargins(leftMargin,rightMargin);
                groupView.render();
                // Index 0 gets firstRowParams, so three sections have top margins of 30, 10 and 10
                // scaled units.
                if(i == 0)
                    root.addView(groupView, firstRowParams);
                else
                    root.addView(groupView,rowParams);

            }

        }
        return result;
    }

    /**
     * 获取根布局
     */
    public LinearLayout getRoot(){
        return root;
    }

    /**
     * Sets the first group's top margin in raw pixels; call it before bind so the value is in
     * place when the group is added.
     */
    public void setMargin(int bottom){
        firstRowParams.topMargin = bottom;
    }

    /**
     * The new layout is not added to this view here; later binds fill whatever layout is passed
     * in.
     */
    public void setRoot(LinearLayout root) {
        this.root = root;
    }
}
