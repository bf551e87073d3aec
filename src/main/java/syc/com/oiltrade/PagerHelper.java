/*
 * Binds a row of tab views to a ViewPager with one fragment per tab. The constructor builds the
 * pages in tab order and wires each tab's click to its page. It then installs the adapter and
 * registers itself for page changes. onPageSelected sets the tab highlight and centring, whether
 * the pager or a caller invokes it. Subclasses change the pages only by overriding createPage.
 */
package syc.com.oiltrade;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.syc.sycutil.baseui.TabFragmentPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import syc.com.oiltrade.fragment.CommodityFragment;

/**
 * 标签页：tabs 的第 i 个子 View 是第 i 页的标签。点标签翻到那一页；翻页（或调用 onPageSelected）时
 * 只选中那一页的标签，并把它滚到 scrollView 的中间。每页的参数 "passdata" 是构造时给的 pass。
 * 这里每个标签一页商品列表；别的页面组合由子类的 createPages 给出（如 syc.com.fleet.OilTabController）。
 * limit 是两边预加载的页数；indicator 是标签下的指示图，这里的调用方都不用（null）。
 */
public class PagerHelper<T extends Serializable> implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private LinearLayout tabs;
    private HorizontalScrollView scrollView;

    public PagerHelper(ViewPager viewPager, LinearLayout tabs, Context context, int limit, FragmentManager manager,
                       HorizontalScrollView scrollView, ImageView indicator, T pass) {
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.scrollView = scrollView;
        ArrayList<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Bundle args = new Bundle();
            args.putSerializable("passdata", pass);
            Fragment page = createPage(i, args);
            // A null page ends the loop, and later tabs get no page and no click listener. For
            // example, five tabs with a null page at index 3 leave a three-page pager.
            if (page == null) {
                break;
            }
            pages.add(page);
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerHelper.this.viewPager.setCurrentItem(index);
                }
            });
        }
        viewPager.setOffscreenPageLimit(limit);
        viewPager.setAdapter(new TabFragmentPagerAdapter(manager, pages));
        // The listener is added after the adapter, and the constructor selects no tab. The first
        // highlight therefore needs a page change or an explicit onPageSelected call.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 第 index 个标签的页面，null 表示没有更多页
     */
    protected Fragment createPage(int index, Bundle args) {
        return CommodityFragment.newInstance(args);
    }

    @Override
    public void onPageSelected(int index) {
        // The guard lets a direct call move the pager. The setCurrentItem call then reaches this
        // method again with the same index, and that second call skips this step.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        View tab = tabs.getChildAt(index);
        if (tab != null && scrollView != null) {
            // This scroll position puts the tab's centre at the viewport's centre. For example, a
            // tab with left 400 and width 100 in a 300-wide view gives 400 - (300 - 100) / 2 =
            // 300.
            scrollView.smoothScrollTo(tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
