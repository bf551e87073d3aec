/*
 * Renders one editable form row from an EditRowModel, using a title TextView and an EditText
 * inflated from widget_row_edt2. Callers first pass the model and listener to bindData, then call
 * updateView. updateView copies the title, the value or hint, editability and input type into the
 * widgets. It also wires a watcher that writes every edit back into the model. The model is
 * therefore the shared state: updateView reads it, and the watcher keeps it current as the user
 * types.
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

public class EditText2RowView extends BaseRowView {
    private TextView titleTxt;
    private EditText editText;
    private Context context;
    private EditRowModel rowModel;

    public EditText2RowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public EditText2RowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public EditText2RowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_row_edt2, this);
        titleTxt = (TextView) findViewById(R.id.mRow_txt);
        editText = (EditText) findViewById(R.id.mRow_edt);
        // Makes the EditText save its current text in the saved instance state, so typed input
        // survives recreation of the view hierarchy.
        editText.setFreezesText(true);
    }

    @Override
    public void bindData(RowModel rowModel, RowListener listener) {
        // The cast requires an EditRowModel. The same object is also stored in the base field
        // model, which the arrow switch below reads.
        this.rowModel = (EditRowModel) rowModel;
        this.model = rowModel;
        this.listener = listener;
    }

    @Override
    public boolean updateView() {
        // An unbound row hides itself and returns false, so the caller knows nothing was drawn.
        if (rowModel == null) {
            this.setVisibility(GONE);
            return false;
        }
        editText.setEnabled(rowModel.isEditable());
        // An empty title leaves whatever text the layout already shows.
        if (InputValidator.isNotEmpty(rowModel.getTitle())) {
            titleTxt.setText(rowModel.getTitle());
        }
        // With no value the hint is shown instead. For example, a model value of "" leaves the
        // field blank with its hint visible.
        if (InputValidator.isNotEmpty(rowModel.getValue())) {
            editText.setText(rowModel.getValue());
        } else {
            editText.setHint(rowModel.getHint());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Clearing the field stores an empty string, so the model always holds the field's
                // current text after an edit.
                if (text != null && !text.equals("")) {
                    rowModel.setValue(text);

                } else {
                    rowModel.setValue("");
                }
            }
        });
        // Maps the model's input type to Android's keyboard class. Any other constant leaves the
        // layout's input type unchanged.
        switch (rowModel.getInputType()) {
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TELEPHONE:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default:
                break;
        }
        // RIGHT and UP make the whole row clickable, with the row itself as the listener. NONE and
        // other values register nothing.
        switch (model.getArrowType()) {
            case NONE:
                break;
            case RIGHT:
                this.setOnClickListener(this);
                break;
            case UP:
                this.setOnClickListener(this);
                break;
            default:
                break;

        }
        return true;
    }
}
