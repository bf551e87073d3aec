/*
 * Backs a popup list of payment methods, drawing each row with its icon, name and a check mark for
 * the selected position, and reporting choices through ItemClick. Ordinary rows are selected
 * directly on click. The oil-card row instead opens AgentWebViewActivity from the hosting
 * PayActivity with request code 10, and the selection and card number only change when the host
 * forwards the result to onActivityResult. selectIndex and isoilcard are shared by getView, the
 * click handler and onActivityResult, and each change ends in notifyDataSetChanged so every row
 * redraws.
 */
package sjy.com.refuel.balance.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.model.vo.UserCenterDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.PayActivity;
import sjy.com.refuel.main.AgentWebViewActivity;

public class PopupAdapter extends BaseAdapter{

    LayoutInflater inflater;
    /**
     * Position of the checked row; it starts at 0, so the first method shows as selected until
     * another is chosen.
     */
    private int selectIndex;
    Context context;
    List<UserCenterDetail.PayWay> payWayEntities;
    /**
     * True while the oil-card row holds the selection with a card number; only then does that row
     * show the check mark and oilCardNum.
     */
    private boolean isoilcard = false;
    private String oilCardNum = "";
    private String orderId;

    private ItemClick itemClick;
    /**
     * status picks the list: 0 gives getAllPayMode, 1 getPayMode, 2 getFirmPayMode. Any other
     * value leaves payWayEntities null, so getCount and getView would throw; callers must pass 0,
     * 1 or 2.
     */
    public PopupAdapter(Context context, int status, String orderId){
        this.context = context;
        this.orderId = orderId;
        inflater = LayoutInflater.from(context);
        switch (status){
            case 0:
                payWayEntities = UserCenterDetail.PayWay.getAllPayMode();
                break;
            case 1:
                payWayEntities = UserCenterDetail.PayWay.getPayMode();
                break;
            case 2:
                payWayEntities = UserCenterDetail.PayWay.getFirmPayMode();
                break;
        }

    }

    @Override
    public int getCount() {
        return payWayEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return payWayEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Rows have no stable ids, so the position itself serves as the id.
        return i;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        if(view == null){
            view = inflater.inflate(R.layout.popup_item,null);
            viewHolder.checkedTextView = view.findViewById(R.id.mCheckTxt);
            viewHolder.payWayImageView = view.findViewById(R.id.mImageView);
            viewHolder.checkedImage = view.findViewById(R.id.mCheckImage);
            viewHolder.mCardTxt = view.findViewById(R.id.mCardTxt);
            viewHolder.mView = view.findViewById(R.id.mView);
            view.setTag(viewHolder);
            AutoUtils.auto(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.checkedTextView.setText(payWayEntities.get(i).getDisplayName());
        // getId() is used as the drawable resource id of the method's icon.
        viewHolder.payWayImageView.setImageDrawable(context.getResources().getDrawable(payWayEntities.get(i).getId()));
        // This default check icon is always replaced by one of the branches below, which decide
        // the final icon.
        viewHolder.checkedImage.setImageDrawable(i == selectIndex ? context.getResources().getDrawable(R.mipmap.icon_3selected) : context.getResources().getDrawable(R.mipmap.icon_2normat));
        if("油卡支付".equals(payWayEntities.get(i).getDisplayName())){
            // The oil-card row counts as checked only when it is selected and a card number has
            // come back; a selected oil-card row with isoilcard false still shows the row icon.
            if(isoilcard && i == selectIndex){
                viewHolder.checkedImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_3selected));
                viewHolder.mCardTxt.setText(oilCardNum);
            } else {
                viewHolder.checkedImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.row));
            }
        } else {
            if(i == selectIndex){
                // Drawing the selected ordinary row clears isoilcard, so once another method is
                // chosen the oil-card row drops its card state.
                isoilcard = false;
                viewHolder.checkedImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_3selected));
            } else {
                viewHolder.checkedImage.setImageDrawable(context.getResources().getDrawable( R.mipmap.icon_2normat));
            }
        }


        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the oil-card row never changes selectIndex here; the web page must
                // report back with result code 3 first. This branch returns before
                // notifyDataSetChanged, while the next one refreshes, though both launch the same
                // intent.
                if(i == selectIndex && "油卡支付".equals(payWayEntities.get(i).getDisplayName())){
                    isoilcard = true;
                    // The cast requires the adapter's Context to be a PayActivity, because the
                    // result comes back through that activity's onActivityResult, which has to
                    // pass it on to this adapter.
                    Intent intent = new Intent(context, AgentWebViewActivity.class)
                            .putExtra("web_type", 3)
                            .putExtra("orderId",orderId)
                            .putExtra("position",i);
                    ((PayActivity)context).startActivityForResult(intent,10);
                    return;
                } else if("油卡支付".equals(payWayEntities.get(i).getDisplayName())){
                    isoilcard = true;
                    Intent intent = new Intent(context, AgentWebViewActivity.class)
                            .putExtra("web_type", 3)
                            .putExtra("orderId", orderId)
                            .putExtra("position",i);
                    ((PayActivity)context).startActivityForResult(intent,10);
                } else {
                    // itemClick must be set with setItemClick before any click, since it is called
                    // without a null check.
                    itemClick.change();
                    isoilcard = false;
                    PopupAdapter.this.setSelectIndex(i);
                }
                PopupAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder{
        TextView checkedTextView;
        ImageView checkedImage;
        ImageView payWayImageView;
        TextView mCardTxt;
        View mView;
    }

    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
    }

    /**
     * Only request 10 with result code 3 is handled, and data must then be non-null. A missing
     * position extra yields -1, which keeps the current selection while the card number is still
     * stored and shown.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == 3) {
            String oilCard = data.getStringExtra("oildCard");
            int position = data.getIntExtra("position",-1);
            if(position != -1){
                PopupAdapter.this.setSelectIndex(position);
            }
            itemClick.change();
            oilCardNum = oilCard;
            isoilcard = true;
            notifyDataSetChanged();
        }
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        void change();
    }
}
