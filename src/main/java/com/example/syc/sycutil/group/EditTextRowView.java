/*
 * Shows an EditItem as a label beside an edit box and keeps the item's text in step with what the
 * user types. The widget_row_edt layout is inflated in the constructor; bindItem stores the item
 * and listener. render then fills the views, attaches a text watcher that writes each edit back
 * into the item, sets the keyboard type and wires up clicks. Read the item's text after editing to
 * get the user's input.
 */
package com.example.syc.sycutil.group;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.R;

public class EditTextRowView extends BaseRowView{

    private TextView labelView;
    private EditText editText;
    private EditItem editItem;

    private Context context;
    public EditTextRowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public EditTextRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public EditTextRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_row_edt, this);
        labelView = (TextView)findViewById(R.id.mRow_txt);
        editText = (EditText)findViewById(R.id.mRow_edt);
        // setFreezesText makes the EditText keep its text in its saved instance state, so typed
        // text survives the view being recreated.
        editText.setFreezesText(true);
    }

    @Override
    public void bindItem(RowItem item, OnRowClickListener rowListener) {
        // Any other RowItem subtype fails this cast; GroupView passes only EditItem instances to
        // this view.
        editItem = (EditItem) item;
        this.item = item;
        this.listener = rowListener;
    }

    @Override
    public boolean render() {
        boolean result = true;
        // With nothing bound, the row is hidden and render returns false.
        if(editItem == null){
            setVisibility(GONE);
            result = false;
        }else{
            if(InputValidator.isNotEmpty(editItem.getLabel())){
                labelView.setText(editItem.getLabel());
            }
            // The item's text takes priority; the hint is set only when the validator reports the
            // text empty.
            if(InputValidator.isNotEmpty(editItem.getText())){
                editText.setText(editItem.getText());
            }else{
                editText.setHint(editItem.getHint());
            }
            // After every change, the edit box's content is copied into the bound item.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    // Clearing the box stores the empty string in the item rather than null.
                    if(value != null && !value.equals("")){
                        editItem.setText(value);
                    }else{
                        editItem.setText("");
                    }
                }
            });
            // Maps the item's input type to an Android keyboard class; EMAIL combines the text
            // class with the email-address variation. A null input type throws
            // NullPointerException at this switch.
            switch (editItem.getInputType()){
                case TEXT:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case EMAIL:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case NUMBER:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case TELEPHONE:
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;

            }
            // Only RIGHT and UP attach the click listener; NONE and CLICK leave the row without
            // one.
            switch (item.getClickType()) {
                case NONE:
                    break;
                case RIGHT:
                    setOnClickListener(this);
                    break;
                case UP:
                    setOnClickListener(this);
                    break;
                default:
                    break;
            }
        }
        return result;
    }


}
