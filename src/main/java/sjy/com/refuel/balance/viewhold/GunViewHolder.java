/*
 * Shows one fuel gun number in a list cell and colours it as selected or not from the item's own
 * isSelect flag, so the selection state lives in the RetGun data rather than in the holder.
 * HOLDER_CREATOR builds a holder either by inflating recyclerview_gun_item under a parent
 * ViewGroup or by wrapping a view that already exists.
 */
package sjy.com.refuel.balance.viewhold;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetGun;
import sjy.com.refuel.widget.CommonViewHolder;

public class GunViewHolder extends CommonViewHolder<RetGun> {

    public static CommonViewHolder.HolderCreator HOLDER_CREATOR = new CommonViewHolder.HolderCreator<GunViewHolder>(){

        @Override
        public GunViewHolder createByViewGroupAndType(View parent, boolean onlyUsePercent) {
            return new GunViewHolder(parent,onlyUsePercent);
        }

        @Override
        public GunViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new GunViewHolder(parent.getContext(),parent);
        }
    };

    @BindView(R.id.mGunNumberTxt)
    TextView mGunNumberTxt;

    /**
     * Set by both constructors. bindData needs it to load resources.
     */
    private Context context ;

    public GunViewHolder(Context context, ViewGroup parent){
        // Only this path applies AutoUtils scaling to the inflated item view.
        super(context,parent, R.layout.recyclerview_gun_item);
        this.context = context ;
        AutoUtils.auto(itemView);
        ButterKnife.bind(this,itemView);

    }

    /**
     * This path takes context and mGunNumberTxt from the given view.
     */
    public GunViewHolder(View parent, boolean onlyUsePercent){
        super(parent,onlyUsePercent);
        this.context = parent.getContext() ;
        ButterKnife.bind(this,parent);
    }

    @Override
    public void bindData(RetGun item, int position) {
        // Converting to a String first makes setText show the number itself, since
        // TextView.setText(int) would look up a string resource instead.
        mGunNumberTxt.setText(String.valueOf(item.getGun_number()));
        if(item.isSelect()){
            mGunNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_select));
            mGunNumberTxt.setTextColor(Color.WHITE);
        }else {
            // Both branches set background and text colour, so a rebound cell does not keep the
            // previous item's look.
            mGunNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.amount_unselect_bg));
            mGunNumberTxt.setTextColor(context.getResources().getColor(R.color.common_color));
        }
    }
}
