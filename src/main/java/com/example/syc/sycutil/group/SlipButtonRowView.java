/*
 * Shows a SwitchItem as a title next to a SlipButton. GroupView binds it through the
 * three-argument bindItem. render pushes the item's title and state into the views and registers a
 * toggle listener that writes each toggle back into the item and forwards it through
 * notifyChecked.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

public class SlipButtonRowView extends BaseRowView {
    private TextView titleView;
    private SlipButton switchButton;
    private SwitchItem switchItem;

    public SlipButtonRowView(Context context) {
        super(context);
        initView(context);
    }

    public SlipButtonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlipButtonRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_row_slipbtn, this);
        titleView = (TextView)findViewById(R.id.mSlipLeftText);
        switchButton = (SlipButton)findViewById(R.id.mSlipButton);
    }
    @Override
    public void bindItem(RowItem item,OnRowClickListener rowListener, OnCheckedChangeListener checkedListener ) {
        // Only this overload is overridden; the two-argument bindItem from BaseRowView leaves
        // switchItem null, so render would then hide the row.
        switchItem = (SwitchItem) item;
        this.item = item;
        this.listener = rowListener;
        this.checkedListener = checkedListener;
    }

    @Override
    public boolean render() {
        boolean result = true;
        if(switchItem == null){
            setVisibility(GONE);
            result = false;
        }else{
            if(InputValidator.isNotEmpty(switchItem.getTitle())){
                titleView.setText(switchItem.getTitle());
            }
            // setCheck does not call the toggle listener, and the listener is registered after it,
            // so showing the saved state reports nothing.
            switchButton.setCheck(switchItem.isChecked());
            switchButton.setOnToggleListener(new SlipButton.OnToggleListener() {
                @Override
                public void onToggle(boolean on) {
                    // The item is updated before notifyChecked runs, so it already holds the new
                    // state when the checked listener is called.
                    switchItem.setChecked(on);
                    notifyChecked(on);
                }
            });
        }
        return result;
    }

}
