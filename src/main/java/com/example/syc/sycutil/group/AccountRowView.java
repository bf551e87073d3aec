/*
 * Shows an AccountItem as one row. The widget_row_account layout is inflated into this view on
 * construction, bindItem stores the item and click listener, and render copies the item into the
 * child views and wires up clicks. bindItem must run before render, since render reads only the
 * stored item; GroupView calls them in that order.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

public class AccountRowView extends BaseRowView{
    private TextView titleView;
    private TextView subtitleView;


    private ImageView iconView;
    private ImageView arrowView;

    private AccountItem accountItem;

    public AccountRowView(Context context) {
        super(context);
        initView(context);
    }

    public AccountRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this row, so the findViewById
        // lookups below find them.
        inflater.inflate(R.layout.widget_row_account, this);
        titleView = (TextView)findViewById(R.id.mLeftTxt);
        subtitleView = (TextView)findViewById(R.id.mRightTxt);
        iconView = (ImageView)findViewById(R.id.mLeftImg);
        arrowView = (ImageView)findViewById(R.id.mRightImg);
    }

    @Override
    public void bindItem(RowItem item, OnRowClickListener rowListener) {
        // Any other RowItem subtype fails this cast; the item is also kept in the base field so
        // BaseRowView.onClick can report its row id.
        accountItem = (AccountItem) item;
        this.item = item;
        this.listener = rowListener;
    }

    @Override
    public boolean render() {
        boolean result = true;
        // With nothing bound, the whole row is hidden and render returns false.
        if (accountItem == null) {
            setVisibility(GONE);
            result = false;
        } else {
            // When the validator reports the text empty, the view keeps whatever text the layout
            // gave it.
            if(InputValidator.isNotEmpty(accountItem.getTitle())){
                titleView.setText(accountItem.getTitle());
            }
            if(InputValidator.isNotEmpty(accountItem.getSubtitle())){
                subtitleView.setText(accountItem.getSubtitle());
            }
            // An icon id of 0 or below hides the icon view instead of setting an image.
            if(accountItem.getIconRes() > 0){
                iconView.setImageResource(accountItem.getIconRes());
            }else{
                iconView.setVisibility(GONE);
            }
            // NONE only hides the arrow and leaves the row unclickable; RIGHT, UP and CLICK all
            // make the whole row call onClick, which passes the row id to the listener.
            switch (item.getClickType()) {
                case NONE:
                    arrowView.setVisibility(GONE);
                    break;
                case RIGHT:
                    setOnClickListener(this);
                    break;
                case UP:
                    setOnClickListener(this);
                    break;
                case CLICK:
                    setOnClickListener(this);
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
