/*
 * Links a row of tab views to a ViewPager in both directions: a tab click moves the pager, and a
 * page change selects the matching tab and scrolls it into view. The constructor stores its
 * arguments, binds tab clicks, and then builds the pages and adapter and registers itself as the
 * page listener. Every page receives one shared Bundle that holds the passed string under
 * "backdata".
 */
package sjy.com.refuel.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.common.model.vo.enums.DistributionEnum;
import com.example.syc.sycutil.baseui.TabFragmentPagerAdapter;

import java.util.ArrayList;

import jw.com.firm.fragment.FirmOrderFragment;

import sjy.com.refuel.main.fragment.CheckFragment;
import sjy.com.refuel.main.fragment.FirmFragment;

/**
 * 首页（HomePageFragment）的标签行与 ViewPager：第 i 个标签对应第 i 页。
 * 页面依次为取油码（CheckFragment）、企业提油码（FirmFragment）、企业订单（FirmOrderFragment，全部状态），
 * 取前 pageCount 个。选中的标签滚动到可见处。
 */
public class PagerController implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private LinearLayout tabContainer;
    private Context context;
    /**
     * Upper bound on pages kept. Values above the three built pages add nothing, and 0 leaves the
     * adapter empty.
     */
    private int pageCount;
    private FragmentManager fragmentManager;
    private HorizontalScrollView scrollView;
    private String backData;
    private ArrayList<Fragment> fragments;

    public PagerController(ViewPager viewPager, LinearLayout tabContainer, Context context, int pageCount,
                           FragmentManager fragmentManager, HorizontalScrollView scrollView, String pass) {
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
        this.context = context;
        this.pageCount = pageCount;
        this.fragmentManager = fragmentManager;
        this.scrollView = scrollView;
        this.backData = pass;
        bindTabClicks();
        loadFragments();
    }

    private void bindTabClicks() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // Copied into a final local so that each click listener keeps its own tab index.
            final int index = i;
            tabContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
    }

    private void loadFragments() {
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("backdata", backData);
        ArrayList<Fragment> pages = new ArrayList<>();
        // All three fragments are always created; only the first pageCount go into the adapter.
        // Example: pageCount 2 keeps CheckFragment and FirmFragment.
        pages.add(CheckFragment.newInstance(bundle));
        pages.add(FirmFragment.newInstance(bundle));
        pages.add(FirmOrderFragment.newInstance(bundle, DistributionEnum.ALL.getValue()));
        for (int i = 0; i < pageCount && i < pages.size(); i++) {
            fragments.add(pages.get(i));
        }
        // With the offscreen limit equal to the page count, every page stays loaded once created,
        // so switching tabs does not rebuild any page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabFragmentPagerAdapter(fragmentManager, fragments));
        // The listener is added after setAdapter, and selectTab is only called from
        // onPageSelected, so no tab is marked selected until the first page change.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 选中第 index 页的标签，并把它滚动到可见处
     */
    private void selectTab(int index) {
        // Exactly one tab ends up selected. An index past the last tab clears them all.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == index);
        }
        // Tabs can be fewer than pages, so scrolling is skipped when the index has no tab.
        if (scrollView != null && index < tabContainer.getChildCount()) {
            View tab = tabContainer.getChildAt(index);
            // Centers the tab by scrolling to its left edge minus half the spare width. Example: a
            // tab at left 400 and width 100 in a 300-wide scroll view gives 400 - 100 = 300, which
            // puts the tab at 100..200 in the window.
            scrollView.smoothScrollTo(tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Calls setCurrentItem only when the pager's current item differs from the reported index.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        selectTab(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
