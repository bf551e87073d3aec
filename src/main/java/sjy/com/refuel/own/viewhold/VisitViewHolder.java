/*
 * Row holder for a RetTrade on R.layout.recyclerview_visit, with five TextViews and one ImageView,
 * none of which bindData fills. HOLDER_CREATOR maps its two factory overloads onto the two
 * constructors, passing the parent's Context on the layout path and ignoring viewType.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.widget.CommonViewHolder;

public class VisitViewHolder extends CommonViewHolder<RetTrade> {

    @BindView(R.id.mCouponPriceTxt)
    protected TextView mCouponPriceTxt;
    @BindView(R.id.mCouponNameTxt)
    protected TextView mCouponNameTxt;
    @BindView(R.id.mCouponDateTxt)
    protected TextView mCouponDateTxt;
    @BindView(R.id.mCouponConditionTxt)
    protected TextView mCouponConditionTxt;
    @BindView(R.id.mUseTxt)
    protected TextView mUseTxt;
    @BindView(R.id.mUseImg)
    protected ImageView mUseImg;

    public VisitViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_visit);
        // Binding happens only here, through VisitViewHolder_ViewBinding, followed by AutoUtils
        // sizing of the whole row; the (View, boolean) constructor leaves all six fields null.
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public VisitViewHolder(View view, boolean a) {
        super(view, a);
    }

    @Override
    public void bindData(RetTrade data, int position) {
    }

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<VisitViewHolder>() {
        @Override
        public VisitViewHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new VisitViewHolder(parent.getContext(), parent);
        }

        @Override
        public VisitViewHolder createByViewGroupAndType(View view, boolean a) {
            return new VisitViewHolder(view, a);
        }
    };

}
