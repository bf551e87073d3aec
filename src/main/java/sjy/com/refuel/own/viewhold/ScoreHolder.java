/*
 * Row holder for a RetTrade on R.layout.recyclerview_score_item, with views for oil type, amount
 * and date that bindData leaves untouched. Holders come from HOLDER_CREATOR, whose ViewGroup
 * overload ignores viewType and builds the row through the first constructor.
 */
package sjy.com.refuel.own.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.widget.CommonViewHolder;

public class ScoreHolder extends CommonViewHolder<RetTrade> {

    @BindView(R.id.mOilTypeTxt)
    protected TextView mOilTypeTxt;
    @BindView(R.id.mOilAmountTxt)
    protected TextView mOilAmountTxt;
    @BindView(R.id.mDateTxt)
    protected TextView mDateTxt;

    public ScoreHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_score_item);
        // Only this constructor binds the three fields and applies AutoUtils sizing; holders from
        // the View constructor keep null fields.
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public ScoreHolder(View view, boolean a) {
        super(view, a);
    }

    @Override
    public void bindData(RetTrade data, int position) {
    }

    public static HolderCreator HOLDER_CREATOR = new HolderCreator<ScoreHolder>() {
        @Override
        public ScoreHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new ScoreHolder(parent.getContext(), parent);
        }

        @Override
        public ScoreHolder createByViewGroupAndType(View view, boolean a) {
            return new ScoreHolder(view, a);
        }
    };

}
