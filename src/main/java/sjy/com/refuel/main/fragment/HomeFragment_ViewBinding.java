/*
 * Fills HomeFragment's seven view fields from the inflated layout by id and routes taps on the
 * city label to viewOnClick. The constructor must run on a view that holds every one of these ids,
 * and unbind clears it all once.
 */
package sjy.com.refuel.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener even after the fragment's own field is set
     * to null.
     */
    private View viewCityTxt;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups fail if the id is missing or the view has another type, so a layout
        // change shows up at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mCityTxt, "field 'mCityTxt' and method 'viewOnClick'");
        target.mCityTxt = Utils.castView(view, R.id.mCityTxt, "field 'mCityTxt'", TextView.class);
        viewCityTxt = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the city
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnClick(v);
            }
        });
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
        target.mNetErrorRL = Utils.findRequiredViewAsType(source, R.id.mNetErrorRL, "field 'mNetErrorRL'", RelativeLayout.class);
        target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.mSearchImg, "field 'mSearchImg'", ImageView.class);
        target.mNoStationLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoStationLinearLayout, "field 'mNoStationLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mXrefreshView = null;
        target.mCityTxt = null;
        target.mSearchEdt = null;
        target.mNetErrorRL = null;
        target.mSearchImg = null;
        target.mNoStationLinearLayout = null;

        viewCityTxt.setOnClickListener(null);
        viewCityTxt = null;

        this.target = null;
    }
}
