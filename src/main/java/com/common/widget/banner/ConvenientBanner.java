/*
 * Shows an image carousel. setPages installs a fresh pager adapter, jumps to the first real page
 * and rebuilds the indicator dots. An inner page-change listener converts every pager index to a
 * data index before updating the dots and notifying the caller. The adapter builds a new holder
 * and view for each page it instantiates and binds that page's click to its data index. canLoop,
 * data and the pager's current index are shared state linked by pagerPosition and realPosition, so
 * setCanLoop changes them together.
 */
package com.common.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.widget.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.widget.banner.OnBannerClickListener;

/**
 * 轮播图：内部一个 ViewPager，底部一排页码指示点，控件在代码里创建。
 * 可循环时页数放大为 data.size() * LOOP_ROUNDS 并从中间开始，左右都能一直翻；
 * 对外（页面监听、点击）都只给真实页码。
 */
public class ConvenientBanner extends RelativeLayout {

    /**
     * With 3 items, looping gives 900 pager pages and starts at 3 * 150 = 450, leaving about 450
     * swipes each way before the pager's edge.
     */
    private static final int LOOP_ROUNDS = 300;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private BannerPagerAdapter adapter;
    private ViewHolderCreator holderCreator;
    /**
     * Starts empty so getCount, realPosition and buildIndicators work before setPages runs;
     * setPages stores the caller's list without copying it.
     */
    private List<?> data = new ArrayList<>();
    private boolean canLoop = true;
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnBannerClickListener clickListener;

    public ConvenientBanner(Context context) {
        super(context);
        initView(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(indicatorLayout, params);
        // Every callback converts the index with realPosition first, so the external listener
        // never sees the inflated looping index; the dots update even when no listener is set.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                selectIndicator(real);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * 设置每页的 holder 创建器和数据，回到第一页
     */
    public void setPages(ViewHolderCreator holderCreator, List<?> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        // A new adapter is installed on every call, then the item is set without animation, so the
        // pager lands on the first data page: index 450 for 3 looping items, or 0 when not
        // looping.
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pagerPosition(0), false);
        buildIndicators();
    }

    /**
     * 指示点图片：[0] 未选中，[1] 选中
     */
    public void setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        // Both this and setPages rebuild the dots from the current data and selection, so the two
        // can be called in either order.
        buildIndicators();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 改为（不）循环，停在当前页
     */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        // The data index is read first and the adapter is notified before the pager moves, so
        // getCount already matches the new mode. For example, 3 items on data page 2 move from
        // pager index 452 to 2 when looping is turned off. Without an adapter only the flag
        // changes, and the next setPages uses it.
        int real = realPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(pagerPosition(real), false);
        }
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    private int realPosition(int position) {
        // Empty data maps every index to 0 instead of dividing by zero; otherwise it takes a
        // modulo, e.g. pager index 451 with 3 items gives data page 1.
        return data.isEmpty() ? 0 : position % data.size();
    }

    private int pagerPosition(int real) {
        // When looping, the data index is centred in the inflated range; otherwise pager and data
        // indexes are the same.
        return canLoop ? data.size() * (LOOP_ROUNDS / 2) + real : real;
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        // Adds one dot per data item, but only once indicatorIds is set; the array needs at least
        // two entries because selectIndicator reads index 1.
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicatorLayout.addView(dot);
        }
        selectIndicator(getCurrentItem());
    }

    private void selectIndicator(int real) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    /**
     * Truncates toward zero: at density 1.5, dp(4) is 6 pixels and dp(10) is 15.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            // createHolder must return a BannerViewHolder or this cast throws; a new holder and
            // view are built each time a page is instantiated, with no reuse.
            BannerViewHolder holder = (BannerViewHolder) holderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.updateUI(getContext(), real, data.get(real));
            // The listener captures the data index, so a click on any looping copy of a page
            // reports the same data position.
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(real);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 循环开关改变后页码全变，重建全部页
            return POSITION_NONE;
        }
    }
}
