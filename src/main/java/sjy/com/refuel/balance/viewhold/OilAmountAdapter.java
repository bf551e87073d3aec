/*
 * Fills a grid with the names of the given gas price entries and highlights the cell at index
 * select. A tap selects that cell, redraws the grid and calls InputInterface with type 0, an empty
 * value and the index, so the receiver looks up the entry itself, for example through getItem.
 * Unlike AmountAdapter, tapping the selected cell again keeps it selected.
 */
package sjy.com.refuel.balance.viewhold;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetGasPrice;

public class OilAmountAdapter extends BaseAdapter {
	private Context context ;
	private List<RetGasPrice> retGasPrice ;
	private OilViewHolder holder ;
	/**
	 * -1 leaves every cell unhighlighted until the first tap.
	 */
	public int select = -1;
	private InputInterface inputInterface ;

	public OilAmountAdapter(Context context, List<RetGasPrice>  retGasPrice,InputInterface inputInterface){
		this.context = context ;
		this.retGasPrice = retGasPrice ;
		this.inputInterface = inputInterface;
	}

	@Override
	public int getCount() {
		return retGasPrice.size();
	}

	@Override
	public Object getItem(int position) {
		return retGasPrice.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void setValue(final  int position){
			holder.mAmountTxt.setText(retGasPrice.get(position).getName());
		if(select == position){
			holder.mAmountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_select));
			holder.mAmountTxt.setTextColor(Color.WHITE);
		}else{
			holder.mAmountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_unselect_bg));
			holder.mAmountTxt.setTextColor(context.getResources().getColor(R.color.common_color));
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null||convertView.getTag() ==null)
		{
			//较少GridView的findviewid次数，取出代码的相应ViewHolder对象
			holder=new OilViewHolder();
			//将GridView 每一个item 绑定到相应的 layout上面
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_amount, parent, false);
			holder.mAmountTxt=(TextView) convertView.findViewById(R.id.mAmountTxt);
			//设置tag对象方便第二次提取
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		}else{
			holder=(OilViewHolder) convertView.getTag();
		}
		//本部分是核心代码，即设置 标签对应的显示内容
		setValue(position);
		holder.mAmountTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(select != position){
					select = position ;
				}
				notifyDataSetChanged();
				inputInterface.InputData(0,"", position);
			}
		});

		return convertView;
	}
}
