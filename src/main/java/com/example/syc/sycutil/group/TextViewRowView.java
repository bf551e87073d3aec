/*
 * Shows a TextItem as a left label, right text and arrow icon from the widget_row_txt layout.
 * bindItem stores the item and listener, and render must follow it. render copies the texts,
 * colors the right text by the item's ColorType, and uses the click type to pick the arrow image
 * and whether the row responds to taps. On a tap, BaseRowView.onClick passes the row id to the
 * listener.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

public class TextViewRowView extends BaseRowView {
    private TextView leftView;
    private TextView rightView;
    private ImageView arrowView;

    private TextItem textItem;

    public TextViewRowView(Context context) {
        super(context);
        initView(context);
    }

    public TextViewRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextViewRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_row_txt, this);
        leftView = (TextView)findViewById(R.id.mLeftText);
        rightView = (TextView)findViewById(R.id.mRightTxt);
        arrowView = (ImageView)findViewById(R.id.mRightImg);
    }

    @Override
    public void bindItem(RowItem item, OnRowClickListener rowListener) {
        textItem = (TextItem) item;
        this.item = item;
        this.listener = rowListener;
    }

    @Override
    public boolean render() {
        boolean result = true;
        // With nothing bound, the row is hidden and render returns false.
        if(textItem == null){
            setVisibility(GONE);
            result = false;
        }else{
            // When the validator reports a text empty, that view keeps whatever text the layout
            // gave it.
            if(InputValidator.isNotEmpty(textItem.getLeftText())){
                leftView.setText(textItem.getLeftText());
            }
            if(InputValidator.isNotEmpty(textItem.getRightText())){
                rightView.setText(textItem.getRightText());
            }
            // Each color value maps to one color resource, applied to the right text only; a null
            // color throws NullPointerException at this switch.
            switch (textItem.getColor()){
                case GRAY:
                    rightView.setTextColor(getResources().getColor(R.color.remark_hintcolor));
                    break;
                case RED:
                    rightView.setTextColor(getResources().getColor(R.color.publishorder_color));
                    break;
                case BLACK:
                    rightView.setTextColor(getResources().getColor(R.color.orderplay_item_color));
                    break;
                default:break;
            }
            switch (item.getClickType()) {
                case NONE:
                    // INVISIBLE hides the arrow but keeps its space in the layout.
                    arrowView.setVisibility(INVISIBLE);
                    break;
                case RIGHT:
                    // RIGHT shows the next drawable and UP the expend drawable; both make the
                    // whole row clickable.
                    arrowView.setImageDrawable(getResources().getDrawable(R.drawable.next));
                    setOnClickListener(this);
                    break;
                case UP:
                    arrowView.setImageDrawable(getResources().getDrawable(R.drawable.expend));
                    setOnClickListener(this);
                    break;
                case CLICK:
                    arrowView.setVisibility(INVISIBLE);
                    // CLICK falls through into default, which only breaks, so the result is the
                    // same as with its own break.
                    setOnClickListener(this);
                default:
                    break;
            }
        }
        return result;
    }
}
