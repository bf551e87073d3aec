/*
 * Binds the four @BindView fields of CityNewActivity to views looked up by id in the given root
 * view, and clears them again on unbind.
 */
package sjy.com.refuel.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class CityNewActivity_ViewBinding<T extends CityNewActivity> implements Unbinder {
    protected T target;

    public CityNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if an id is missing or its
        // view has a different type, so the layout and the field types must agree.
        target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
        target.mCityXrefreshView = Utils.findRequiredViewAsType(source, R.id.mCityXrefreshView, "field 'mCityXrefreshView'", XRefreshView.class);
        target.mCityTxt = Utils.findRequiredViewAsType(source, R.id.mCityTxt, "field 'mCityTxt'", TextView.class);
        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCityRecyclerView = null;
        target.mCityXrefreshView = null;
        target.mCityTxt = null;
        target.mUINavigationBar = null;

        this.target = null;
    }
}
