package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.andview.refreshview.XRefreshView;
import com.common.widget.UINavigationBar;

import jw.com.firm.R;

/**
 * Binds the views of NearByActivity (activity_nearby); unbind() reverses it.
 */
public class NearByActivity_ViewBinding implements Unbinder {
    private NearByActivity target;

    @UiThread
    public NearByActivity_ViewBinding(NearByActivity target, View source) {
        this.target = target;

        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mCityTxt = Utils.findRequiredViewAsType(source, R.id.mCityTxt, "field 'mCityTxt'", TextView.class);
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.mNearByRecyclerView = Utils.findRequiredViewAsType(source, R.id.mNearByRecyclerView, "field 'mNearByRecyclerView'", RecyclerView.class);
        target.mNearByXrefreshView = Utils.findRequiredViewAsType(source, R.id.mNearByXrefreshView, "field 'mNearByXrefreshView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUINavigationBar = null;
        target.mCityTxt = null;
        target.mSearchEdt = null;
        target.mMapView = null;
        target.mNearByRecyclerView = null;
        target.mNearByXrefreshView = null;
    }
}
