package jw.com.firm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.model.vo.UserCenterDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 支付方式列表（UserCenterDetail.PayWay），行与 sjy.com.refuel.balance.adapter.PayWayAdapter 相同（popup_item），
 * 选中的一行打勾。type 0 为全部方式，2 为企业支付方式，其它为个人支付方式。
 */
public class PayWayAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UserCenterDetail.PayWay> payWays;
    /**
     * 默认选中第一种
     */
    private int selectedPosition;

    public PayWayAdapter(Context context, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        switch (type) {
            case 0:
                payWays = UserCenterDetail.PayWay.getAllPayMode();
                break;
            case 2:
                payWays = UserCenterDetail.PayWay.getFirmPayMode();
                break;
            default:
                payWays = UserCenterDetail.PayWay.getPayMode();
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_item, parent, false);
            AutoUtils.auto(convertView);
        }
        TextView nameTxt = (TextView) convertView.findViewById(R.id.mCheckTxt);
        ImageView icon = (ImageView) convertView.findViewById(R.id.mImageView);
        ImageView checkImage = (ImageView) convertView.findViewById(R.id.mCheckImage);
        nameTxt.setText(payWays.get(position).getDisplayName());
        icon.setImageResource(payWays.get(position).getId());
        checkImage.setImageResource(position == selectedPosition ? R.mipmap.icon_3selected : R.mipmap.icon_2normat);
        return convertView;
    }
}
