/*
 * Renders a read-only row from a TextRowModel: a left title, a right content text and an optional
 * right icon, inflated from widget_row_txt2. bindData stores the model and listener. updateView
 * then pushes the title, content, content colour and arrow style into the views, and hides the row
 * when no model is bound.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

public class TextView2RowView extends BaseRowView {
    private TextView titleTxt;
    private TextView rightTxt;
    private ImageView rightImg;
    private TextRowModel rowModel;

    public TextView2RowView(Context context) {
        super(context);
        initView(context);
    }

    public TextView2RowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextView2RowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_row_txt2, this);
        titleTxt = (TextView) findViewById(R.id.mLeftText);
        rightTxt = (TextView) findViewById(R.id.mRightTxt);
        rightImg = (ImageView) findViewById(R.id.mRightImg);
    }

    @Override
    public void bindData(RowModel rowModel, RowListener listener) {
        // Requires a TextRowModel. The same object is kept as the base model, which the arrow
        // switch reads.
        this.rowModel = (TextRowModel) rowModel;
        this.model = rowModel;
        this.listener = listener;
    }

    @Override
    public boolean updateView() {
        if (rowModel == null) {
            this.setVisibility(GONE);
            return false;
        }
        // An empty title or empty content leaves the view's current text untouched.
        if (InputValidator.isNotEmpty(rowModel.getTitle())) {
            titleTxt.setText(rowModel.getTitle());
        }
        if (InputValidator.isNotEmpty(rowModel.getContent())) {
            rightTxt.setText(rowModel.getContent());
        }
        // Only the right text is coloured. Each colour constant selects a resource colour, and
        // other values keep the layout's colour.
        switch (rowModel.getTextColor()) {
            case BLACK:
                rightTxt.setTextColor(getResources().getColor(R.color.orderplay_item_color));
                break;
            case RED:
                rightTxt.setTextColor(getResources().getColor(R.color.publishorder_color));
                break;
            case GRAY:
                rightTxt.setTextColor(getResources().getColor(R.color.color_6));
                break;
            default:
                break;
        }
        // NONE hides the icon and adds no click listener. RIGHT and UP set the next or expend
        // drawable and make the row clickable. CLICK hides the icon but still makes the row
        // clickable.
        switch (model.getArrowType()) {
            case NONE:
                rightImg.setVisibility(GONE);
                break;
            case RIGHT:
                rightImg.setImageDrawable(getResources().getDrawable(R.drawable.next));
                this.setOnClickListener(this);
                break;
            case UP:
                rightImg.setImageDrawable(getResources().getDrawable(R.drawable.expend));
                this.setOnClickListener(this);
                break;
            case CLICK:
                rightImg.setVisibility(GONE);
                this.setOnClickListener(this);
                break;
            default:
                break;
        }
        return true;
    }
}
