/*
 * Lists payment methods in a choice popup, showing each method's display name, its icon and a
 * check mark on the row at index select. The constructor's type picks the list once: 0 takes
 * PayWay.getAllPayMode, any other value PayWay.getPayMode. The caller changes the selection with
 * setSelect and then refreshes the list.
 */
package sjy.com.refuel.balance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.model.PayWay;

public class PayWayAdapter extends BaseAdapter {
	Context context ;
	LayoutInflater inflater;
	List<PayWay> payWays;
	/**
	 * Defaults to 0, so the first method shows checked until the caller sets another index.
	 */
	private int select ;

	public int getSelect() {
		return select;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public PayWayAdapter(Context context ,int type){
		this.context = context ;
		inflater = LayoutInflater.from(context);
		if(type == 0){
			payWays = PayWay.getAllPayMode();
		}else {
			payWays = PayWay.getPayMode();
		}

	}

	@Override
	public int getCount() {
		return payWays.size();
	}

	@Override
	public Object getItem(int position) {
		return payWays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PayWayViewHolder holder = new PayWayViewHolder();
		if (convertView == null) {
			// Reuses the popup_item row layout; only the name, icon and check views are looked up
			// here.
			convertView = inflater.inflate(R.layout.popup_item, null);
			holder.nameTxt = (TextView)convertView.findViewById(R.id.mCheckTxt);
			holder.icon = (ImageView)convertView.findViewById(R.id.mImageView);
			holder.checkImage = (ImageView)convertView.findViewById(R.id.mCheckImage);
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		} else {
			holder = (PayWayViewHolder)convertView.getTag();
		}
		holder.nameTxt.setText(payWays.get(position).getDisplayName());
		// The PayWay id is used directly as the drawable resource id of the icon.
		holder.icon.setImageDrawable(context.getResources().getDrawable(payWays.get(position).getId()));

		if(position == select){
			holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_3selected));
		}else{
			holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_2normat));
		}
		return convertView;
	}

	class PayWayViewHolder{
		TextView nameTxt ;
		ImageView icon ;
		ImageView checkImage ;
	}
}
