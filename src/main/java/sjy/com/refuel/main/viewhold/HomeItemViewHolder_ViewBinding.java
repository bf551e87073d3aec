/*
 * Connects HomeItemViewHolder's annotated view fields to views in a row layout and later releases
 * them. ButterKnife.bind in the holder's constructor creates this object, matched by class name.
 * The constructor looks up each id under the source view and casts it to the field's type. unbind
 * nulls the same seven fields and drops the target, so calling unbind a second time fails.
 */
package sjy.com.refuel.main.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import sjy.com.refuel.R;

public class HomeItemViewHolder_ViewBinding<T extends HomeItemViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing or the view
     * has another type, so the layout must contain all seven ids.
     */
    public HomeItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mBindImg = Utils.findRequiredViewAsType(source, R.id.mBindImg, "field 'mBindImg'", ImageView.class);
        target.mStationNameTxt = Utils.findRequiredViewAsType(source, R.id.mStationNameTxt, "field 'mStationNameTxt'", TextView.class);
        target.mSalesTxt = Utils.findRequiredViewAsType(source, R.id.mSalesTxt, "field 'mSalesTxt'", TextView.class);
        target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
        target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.mDistanceTxt, "field 'mDistanceTxt'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBindImg = null;
        target.mStationNameTxt = null;
        target.mSalesTxt = null;
        target.mAddressTxt = null;
        target.mDistanceTxt = null;
        target.mRatingBar = null;
        target.mFlowLayout = null;

        this.target = null;
    }
}
