/*
 * Displays one AMap point of interest as a list row showing its title and snippet. The adapter
 * creates it through HOLDER_CREATOR. The ViewGroup path inflates recyclerview_nearby, scales it
 * and binds the two text views, and bindData then copies the two strings each time the holder is
 * reused.
 */
package jw.com.firm.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.common.widget.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import jw.com.firm.R;

public class NearByHolder extends BaseViewHolder<PoiItem> {
    /**
     * The View variant wraps an existing view through the constructor that performs no binding of
     * its own.
     */
    public static HolderCreator HOLDER_CREATOR=new HolderCreator<NearByHolder>() {
        @Override
        public NearByHolder createByViewGroupAndType(View itemView,boolean isItem) {
            return new NearByHolder(itemView,isItem);
        }

        @Override
        public NearByHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new NearByHolder(parent.getContext(), parent);
        }
    };
    @BindView(R.mipmap.icon_search_black)
    TextView mNearByNameTxt;
    @BindView(R.mipmap.icon_search)
    TextView mNearByNameDetailTxt;
    public NearByHolder(View itemView,boolean isItem) {
        super(itemView,isItem);
    }

    public NearByHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyclerview_nearby);
        AutoUtils.auto(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindData(PoiItem poiItem, int position) {
        // Both texts are overwritten on every bind, so a reused row shows nothing from the
        // previous item.
        mNearByNameTxt.setText(poiItem.getTitle());
        mNearByNameDetailTxt.setText(poiItem.getSnippet());
    }
}
