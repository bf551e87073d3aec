/*
 * Renders one bank card row from a RetBank. The icon and background images are loaded from URLs
 * built from the server base plus the card's headimg. The type label reads 信用卡 when bank_category
 * is 3 and 储蓄卡 otherwise, and the card number is cut to its last four characters. HOLDER_CREATOR
 * offers an inflating constructor, which binds and scales the views, and a wrapping one that takes
 * an existing root view.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.widget.CommonViewHolder;

/**
 * 银行卡
 */
public class BankHolder extends CommonViewHolder<RetBank> {
    public static HolderCreator HOLDER_CREATOR = new HolderCreator<BankHolder>() {
        @Override
        public BankHolder createByViewGroupAndType(View itemRootView, boolean isItem) {
            return new BankHolder(itemRootView, isItem);
        }

        @Override
        public BankHolder createByViewGroupAndType(ViewGroup viewGroup, int viewType) {
            return new BankHolder(viewGroup.getContext(), viewGroup);
        }
    };
    @BindView(R.id.mBankTxt)
    protected TextView mBankTxt;
    @BindView(R.id.mBankTypeTxt)
    protected TextView mBankTypeTxt;
    @BindView(R.id.mTailNumberTxt)
    protected TextView mTailNumberTxt;
    @BindView(R.id.mBankImg)
    protected ImageView mBankImg;
    @BindView(R.id.mBackGroundImg)
    protected ImageView mBackGroundImg;

    public BankHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_bank_item);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public BankHolder(View itemRootView, boolean isItem) {
        super(itemRootView, isItem);
    }

    @Override
    public void bindData(RetBank data, int position) {
        // Both URLs are built from the same ApiClient.server value and differ only in folder and
        // prefix. For example, headimg 7 gives "bank/icon/icon_bank_7.png" here and
        // "bank/bg/bg_bank_7.png" on the next line.
        Glide.with(getContext()).load(sjy.com.refuel.network.ApiClient.server("http://assets.example/") + "bank/icon/icon_bank_" + data.getHeadimg() + ".png").into(mBankImg);
        Glide.with(getContext()).load(sjy.com.refuel.network.ApiClient.server("http://assets.example/") + "bank/bg/bg_bank_" + data.getHeadimg() + ".png").into(mBackGroundImg);
        // Any category other than 3, including unexpected values, is shown as 储蓄卡.
        mBankTypeTxt.setText(data.getBank_category() == 3 ? "信用卡" : "储蓄卡");
        mBankTxt.setText(data.getBank_name());
        // Keeps the last four characters: for a 16-character number this is substring(12, 16). A
        // number shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException, and a null number throws NullPointerException.
        mTailNumberTxt.setText(data.getBank_number().substring(data.getBank_number().length() - 4, data.getBank_number().length()));
    }
}
