/*
 * Supplies the two pages for PagerHelper: createPage maps tab index 0 to a VehicleCarFragment and
 * index 1 to a VehicleDriverFragment, handing each the Bundle it receives. All constructor
 * arguments, including the Serializable pass value, go unchanged to PagerHelper.
 */
package syc.com.fleet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.Serializable;

import syc.com.fleet.fragment.VehicleCarFragment;
import syc.com.fleet.fragment.VehicleDriverFragment;
import syc.com.oiltrade.PagerHelper;

/**
 * 油量分配的两页：车辆车队（标签 0）和司机车队（标签 1），"passdata" 是公司
 */
public class OilTabController<T extends Serializable> extends PagerHelper<T> {

    public OilTabController(ViewPager viewPager, LinearLayout tabs, Context context, int limit, FragmentManager manager,
                            HorizontalScrollView scrollView, ImageView indicator, T pass) {
        super(viewPager, tabs, context, limit, manager, scrollView, indicator, pass);
    }

    @Override
    protected Fragment createPage(int index, Bundle args) {
        switch (index) {
            case 0:
                return VehicleCarFragment.newInstance(args);
            case 1:
                return VehicleDriverFragment.newInstance(args);
            // Any index other than 0 or 1 yields no page.
            default:
                return null;
        }
    }
}
