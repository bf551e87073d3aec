/*
 * Fills a grid with preset amounts plus one trailing cell holding a text field for a custom
 * amount, so the grid has one more cell than the array. Tapping a preset toggles it as the
 * selection, redraws the grid and reports getSelectMoney through InputInterface with type 1;
 * typing in the custom field stores the text and reports it the same way. An adapter linked
 * through setAmountAdapter has its selection cleared on each tap here, so a tap in this grid
 * removes any choice in the linked grid.
 */
package sjy.com.refuel.balance.viewhold;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;

public class AmountAdapter extends BaseAdapter {
	private Context context ;
	private AmountAdapter amountAdapter ;
	private String[] amounts ;
	/**
	 * Set by getView just before setValue runs; setValue reads this field, so the two must stay in
	 * that order.
	 */
	private ViewHolder holder ;
	private String othermoney ;
	/**
	 * 100 means no preset is chosen, and getSelectMoney then returns the typed text instead.
	 */
	public int select = 100;
	private int type ;

	public AmountAdapter(Context context, String[] amounts, InputInterface inputInterface, int type){
		this.context = context ;
		this.amounts = amounts ;
		this.inputInterface = inputInterface ;
		this.type = type ;
	}

	private InputInterface inputInterface ;

	@Override
	public int getCount() {
		return amounts.length + 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public String getSelectMoney(){
		if(select != 100){
			return  amounts[select];
		}else{
			// Null until the custom field has been edited.
			return othermoney ;
		}
	}

	private void setValue(final  int position){
		if (position == amounts.length ) { // 显示输入的键盘
			holder.mAmountTxt.setVisibility(View.INVISIBLE);
			holder.mAmountEdt.setVisibility(View.VISIBLE);
		} else { // 显示数字的键盘
			if(type == 0){
				// Type 0 shows yuan before the amount, e.g. "200" becomes "¥200"; other types show
				// litres, "200L".
				holder.mAmountTxt.setText("¥" + amounts[position]);
			}else {
				holder.mAmountTxt.setText(amounts[position] + "L");
			}

			holder.mAmountTxt.setVisibility(View.VISIBLE);
			holder.mAmountEdt.setVisibility(View.INVISIBLE);
		}
		if(select == position){
			holder.mAmountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_select));
			holder.mAmountTxt.setTextColor(Color.WHITE);
		}else{
			holder.mAmountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_unselect_bg));
			holder.mAmountTxt.setTextColor(context.getResources().getColor(R.color.common_color));
		}

		// The current watcher is kept in the field's tag so a recycled cell drops it before adding
		// one for its new position; otherwise one field would report for several positions.
		TextWatcher oldWatcher = (TextWatcher) holder.mAmountEdt.getTag(R.id.mAmountEdt);
		if (oldWatcher != null) {
			holder.mAmountEdt.removeTextChangedListener(oldWatcher);
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				othermoney = s.toString();
				inputInterface.InputData(1,othermoney, position);

			}
		};
		holder.mAmountEdt.addTextChangedListener(watcher);
		holder.mAmountEdt.setTag(R.id.mAmountEdt, watcher);
		holder.mAmountEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null||convertView.getTag() ==null)
		{
			//较少GridView的findviewid次数，取出代码的相应ViewHolder对象
			holder=new ViewHolder();
			//将GridView 每一个item 绑定到相应的 layout上面
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_amount, parent, false);
			holder.mAmountTxt=(TextView) convertView.findViewById(R.id.mAmountTxt);
			holder.mAmountEdt = (EditText)convertView.findViewById(R.id.mAmountEdt);
			//设置tag对象方便第二次提取
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		//本部分是核心代码，即设置 标签对应的显示内容
		setValue(position);
		holder.mAmountTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(select != position){
					select = position ;
				}else{
					// Tapping the selected preset again clears the selection.
					select = 100;
				}
				notifyDataSetChanged();
				if(amountAdapter != null){
					amountAdapter.select = 100 ;
					amountAdapter.notifyDataSetChanged();
				}
				inputInterface.InputData(1,getSelectMoney(), position);
			}
		});
		return convertView;
	}
	public void setAmountAdapter(AmountAdapter amountAdapter){
		this.amountAdapter = amountAdapter ;
	}
}
