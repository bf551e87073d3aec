/*
 * Connects a row of TextView tabs with a ViewPager of fragments chosen by type: type 0 builds the
 * home, spot-oil and own screens, and type 1 builds three coupon pages. Construction binds tab
 * clicks, then loads the fragments and sets the pager adapter. A tab click then moves the pager,
 * and each page change comes back through onPageSelected to mark the matching tab. For type 1,
 * page scrolling also slides an indicator image. The i-th child of tabContainer must match the
 * i-th fragment.
 */
package sjy.com.refuel.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.syc.sycutil.baseui.BaseFragment;
import com.example.syc.sycutil.baseui.TabFragmentPagerAdapter;

import java.util.ArrayList;

import sjy.com.refuel.main.fragment.HomeFragment;
import sjy.com.refuel.main.fragment.OwnFragment;
import sjy.com.refuel.main.fragment.SpotOilFragment;
import sjy.com.refuel.own.coupon.CouponFragment;

public class TabAdapter implements ViewPager.OnPageChangeListener {

    private LinearLayout tabContainer;
    private ViewPager viewPager;
    private Context context;
    private int type;
    private TabFragmentPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Kept in pager order so refresh and onEnterPressed can index it with the pager's current
     * item.
     */
    ArrayList<Fragment> fragments;
    private int selectedIndex = 0;
    private ImageView imageView;
    /**
     * Sent to every coupon page under the key backdata; it stays null unless the constructor with
     * the pass argument is used.
     */
    private String backData;

    public TabAdapter(ViewPager viewPager, LinearLayout tabContainer, Context context, int type, FragmentManager fragmentManager, ImageView imageView, String pass) {
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
        this.context = context;
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.imageView = imageView;
        this.backData = pass;
        setupTabs();
    }

    public TabAdapter(ViewPager viewPager, LinearLayout tabContainer, Context context, int type, FragmentManager fragmentManager, ImageView imageView) {
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
        this.context = context;
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.imageView = imageView;
        setupTabs();
    }

    /**
     * imageView stays null here, so this constructor suits type 0 only, because onPageScrolled
     * moves the image for type 1.
     */
    public TabAdapter(ViewPager viewPager, LinearLayout tabContainer,
                      Context context, int type, FragmentManager fragmentManager) {
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
        this.context = context;
        this.type = type;
        this.fragmentManager = fragmentManager;
        setupTabs();
    }

    private void setupTabs() {
        // Any type other than 0 or 1 binds no clicks, and loadFragments builds no fragments for
        // it, so the pager stays empty.
        switch (type) {
            case 0:
                bindTabClicks();
                break;
            case 1:
                bindTabClicks();
        }
        loadFragments();
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
        selectTab(index);
    }

    /**
     * Every child is cast to TextView; an index outside the child range leaves no tab selected.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView v = (TextView) tabContainer.getChildAt(i);
            v.setSelected(index == i);
        }
    }


    private void bindTabClicks() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final TextView v = (TextView) tabContainer.getChildAt(i);
            // Marks the initial tab, which is index 0 because selectedIndex has not changed yet
            // during construction.
            if (selectedIndex == i) {
                v.setSelected(true);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This loop's i equals the clicked tab's index when tv is v, so the pager
                    // moves to the matching page; onPageSelected then marks the tab again.
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        TextView tv = (TextView) tabContainer.getChildAt(i);
                        if (tv != v) {
                            tv.setSelected(false);
                        } else {
                            tv.setSelected(true);
                            viewPager.setCurrentItem(i);
                        }
                    }
                }
            });
        }
    }

    private void loadFragments() {
        fragments = new ArrayList<>();
        switch (type) {
            case 0:
                HomeFragment fragment1 = HomeFragment.newInstance2(null);
                SpotOilFragment fragment2 = SpotOilFragment.newInstance4(new Bundle());
                OwnFragment fragment3 = OwnFragment.newInstance(null);
                fragments.add(fragment1);
                fragments.add(fragment2);
                fragments.add(fragment3);
                break;
            case 1:
                // Each coupon page gets its own index under passdata: 0, 1 and 2.
                for (int i = 0; i < 3; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("passdata", i);
                    bundle.putString("backdata", backData);
                    CouponFragment fragment4 = CouponFragment.newInstance5(bundle);
                    fragments.add(fragment4);
                }
                break;
        }
        pagerAdapter = new TabFragmentPagerAdapter(fragmentManager, fragments);
        // A limit equal to the page count keeps all pages created on both sides of the visible one
        // while switching.
        viewPager.setOffscreenPageLimit(fragments.size());//此处是设置预加载的，值表示两边的缓存页数
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 刷新Fragment
     */
    public void refresh() {
        // The visible page reruns initView only when it is the HomeFragment; every other page just
        // has isDataLoaded set to true.
        int currentItem = viewPager.getCurrentItem();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = (BaseFragment) fragments.get(i);
            if (i == currentItem) {
                if (fragment instanceof HomeFragment)
                    fragment.initView();
            } else {
                fragment.isDataLoaded = true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (type == 1) {
            // The indicator moves one scaled width of 125 per page. For example, at position 1
            // with offset 0.5 it sits at 1.5 times that width.
            float x = (position + positionOffset) * com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(125);
            Matrix matrix = new Matrix();
            matrix.postTranslate(x, 0);
            imageView.setImageMatrix(matrix);
        }
    }

    public void onEnterPressed() {
        //获取当前选中的index，刷新当前
        int currentItem = viewPager.getCurrentItem();
        // Refreshes the list only when the visible page is the HomeFragment; other pages are left
        // alone.
        BaseFragment fragment = (BaseFragment) fragments.get(currentItem);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).refreshList();
        }
    }

    @Override
    public void onPageScrollStateChanged(int index) {
    }

    @Override
    public void onPageSelected(int index) {
        // index is already the pager's current page here, so the tab selection below is what takes
        // effect.
        viewPager.setCurrentItem(index);
        switch (type) {
            case 0:
                selectTab(index);
                break;
            case 1:
                selectTab(index);
                break;
        }
    }
}
