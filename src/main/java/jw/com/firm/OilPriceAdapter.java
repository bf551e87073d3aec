package jw.com.firm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.model.vo.Rows;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jw.com.firm.mvp.OilPriceContract;

/**
 * 油站的油品格子（与 sjy 的 OilAmountAdapter 同样的格子），点一格即选中它并告诉监听者
 */
public class OilPriceAdapter extends BaseAdapter {

    private Context context;
    private List<Rows.Prices> prices;
    private OilPriceContract.OilPriceListener listener;
    /**
     * -1 表示还没有选
     */
    private int select = -1;

    public OilPriceAdapter(Context context, List<Rows.Prices> prices, OilPriceContract.OilPriceListener listener) {
        this.context = context;
        this.prices = prices;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * classify 0 到 3 为柴油、92#、95#、98#
     */
    private static String nameOf(Rows.Prices price) {
        switch (price.getClassify()) {
            case 0:
                return "柴油";
            case 1:
                return "92#";
            case 2:
                return "95#";
            case 3:
                return "98#";
            default:
                return "";
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView amountTxt;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_amount, parent, false);
            amountTxt = (TextView) convertView.findViewById(R.id.mAmountTxt);
            convertView.setTag(amountTxt);
            AutoUtils.auto(convertView);
        } else {
            amountTxt = (TextView) convertView.getTag();
        }
        final String name = nameOf(prices.get(position));
        amountTxt.setText(name);
        if (select == position) {
            amountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_select));
            amountTxt.setTextColor(Color.WHITE);
        } else {
            amountTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_unselect_bg));
            amountTxt.setTextColor(context.getResources().getColor(R.color.common_color));
        }
        amountTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                notifyDataSetChanged();
                listener.onItemSelected(0, name, position);
            }
        });
        return convertView;
    }
}
