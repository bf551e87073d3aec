/*
 * Backs a card choice list: each row shows the bank name, the card's last four digits, a bank icon
 * loaded with Glide and a check mark when its index equals the selected position. setBanks takes
 * local RetBank rows, while setData copies common-model cards into local rows for display and
 * keeps the originals so getItem hands them back. Both getter and setter pairs share one selection
 * field, which the caller sets before refreshing the list.
 */
package sjy.com.refuel.balance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetBank;

public class BankTypeAdapter extends BaseAdapter {
	Context context ;
	private List<RetBank> banks;
	LayoutInflater inflater;
    /**
     * 100 leaves every row unchecked unless there are more than 100 cards.
     */
    private int selectPosition = 100;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public BankTypeAdapter(Context context){
		this.context = context ;
		inflater = LayoutInflater.from(context);
        if(banks == null){
            banks = new ArrayList<>();
        }
	}

    public void setBanks(List<RetBank> banks) {
        this.banks = banks;
        // Clearing cards makes getItem return the RetBank rows, not cards left over from an
        // earlier setData call.
        this.cards = null;

    }

    /**
     * 提现页（WithDrawalActivity）的卡是 com.common.model.vo.RetBank：照它们的名称、卡号、银行代码显示，
     * getItem 交回原来的卡。
     */
    private List<com.common.model.vo.RetBank> cards;

    public void setData(List<com.common.model.vo.RetBank> cards) {
        // Rows keep the cards' order, so index i in banks and in cards is the same card; getItem
        // depends on that.
        List<RetBank> shown = new ArrayList<>();
        for (com.common.model.vo.RetBank card : cards) {
            RetBank bank = new RetBank();
            bank.setId(card.getId());
            bank.setBank_name(card.getBankName());
            bank.setBank_number(card.getBankNum());
            bank.setHeadimg(card.getImgType());
            shown.add(bank);
        }
        this.banks = shown;
        this.cards = cards;
    }

    public int getSelectIndex() {
        return selectPosition;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectPosition = selectIndex;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        if (cards != null) {
            return cards.get(position);
        }
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // Replaced by the tagged holder when a row is recycled.
        BankViewHolder holder = new BankViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_item, null);
            holder.nameTxt = (TextView)convertView.findViewById(R.id.mCheckTxt);
            holder.bankIcon = (ImageView)convertView.findViewById(R.id.mImageView);
            holder.checkImage = (ImageView)convertView.findViewById(R.id.mCheckImage);
            holder.cardTxt = (TextView)convertView.findViewById(R.id.mCardTxt);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (BankViewHolder)convertView.getTag();
        }
        RetBank retBank = banks.get(position);
        holder.nameTxt.setText(retBank.getBank_name());
        // Keeps the last four characters, e.g. 1234567890123456 gives 3456, so the number needs at
        // least four characters.
        holder.cardTxt.setText(retBank.getBank_number().substring(retBank.getBank_number().length() - 4 , retBank.getBank_number().length()));
        // The icon path is bank/icon/icon_bank_ plus headimg plus .png, appended to the base
        // string that ApiClient.server returns.
        String url = sjy.com.refuel.network.ApiClient.server("http://cdn.example/") + "bank/icon/icon_bank_" +  retBank.getHeadimg() + ".png";
        Glide.with(context).load(url).into(holder.bankIcon);
        // Both branches set the image, so a recycled row drops the check mark of its previous
        // position.
        if(position == selectPosition){
            holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_3selected));
        }else{
            holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_2normat));
        }
        return convertView;
    }

    class BankViewHolder{
        TextView nameTxt ;
        ImageView bankIcon ;
        ImageView checkImage ;
        TextView cardTxt ;
    }
}
