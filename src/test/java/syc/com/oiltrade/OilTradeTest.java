/*
 * Robolectric tests that open the oil trade screens and check where clicks lead and how an
 * enterprise's commodity lists fill. Each test calls Start.server() before any screen opens. The
 * first test opens the sourcing route through ARouter and checks the type of the activity
 * Start.follow returns after each click. The second starts ProductInfoActivity with an enterprise
 * in the "passdata" extra, waits for the first tab's list, asks it for more, then switches tab and
 * waits for the third page's list. The helpers page and rows reach through the pager's fragment
 * into its RecyclerView adapter to read the loaded rows.
 */
package syc.com.oiltrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RetCommpany;
import com.common.widget.HolderAdapter;
import com.example.syc.sycutil.baseui.TabFragmentPagerAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sjy.com.refuel.Start;
import syc.com.oiltrade.activity.CommodityActivity;
import syc.com.oiltrade.activity.EnterPriceActivity;
import syc.com.oiltrade.activity.ProductInfoActivity;

/**
 * Sourcing oil products: the route's screen and its ways on, and an enterprise's commodities by tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OilTradeTest {

    /** The route's screen leads to the enterprises and to today's offers, whose back image leads to the enterprises. */
    @Test
    public void sourcing() {
        Start.server();
        ARouter.getInstance().build("/oiltrade/ProductSourcingActivity").navigation();
        // follow gets null for the screen ARouter opened and, later, the screen that was clicked,
        // so each check looks at what that click opened.
        Activity sourcing = Start.follow(null);
        sourcing.findViewById(R.id.mComPanyRightTxt).performClick();
        assertTrue(Start.follow(sourcing) instanceof EnterPriceActivity);
        sourcing.findViewById(R.id.mPriceAllTxt).performClick();
        // Kept in a variable, unlike the enterprises screen, because its back image is clicked
        // next and follow must be given it.
        Activity offers = Start.follow(sourcing);
        assertTrue(offers instanceof CommodityActivity);
        offers.findViewById(R.id.mBackImg).performClick();
        assertTrue(Start.follow(offers) instanceof EnterPriceActivity);
    }

    /** An enterprise's commodities: ten, then the next page; another tab loads its own page. */
    @Test
    public void commoditiesByTab() {
        Start.server();
        // Only id and name are set; the first row's company name is checked against this same name
        // below.
        RetCommpany enterprise = new RetCommpany();
        enterprise.setId(201);
        enterprise.setName("示例石化销售有限公司");
        Activity info = Start.start(new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class)
                .putExtra("passdata", enterprise));
        View first = page(info, 0);
        // The rows arrive after the page's view exists, so the count is polled through Start.await
        // instead of asserted at once.
        Start.await(() -> rows(first).size() == 10);
        assertEquals("示例石化销售有限公司", ((MotorCadeBean) rows(first).get(0)).getCompanyName());
        ((XRefreshView) first.findViewById(R.id.mXrefreshView)).notifyLoadMore();
        Start.await(() -> rows(first).size() == 12);

        LinearLayout tabs = info.findViewById(R.id.mLiveLinerLayout);
        tabs.getChildAt(2).performClick();
        // Runs between the tab click and the checks on the pager's position and the tabs' selected
        // states.
        Start.settle();
        assertEquals(2, ((ViewPager) info.findViewById(R.id.mHomeViewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        View third = page(info, 2);
        Start.await(() -> rows(third).size() == 10);
        Start.show(info);
    }

    /** The view of the pager's page at that position. */
    private static View page(Activity host, int position) {
        ViewPager pager = host.findViewById(R.id.mHomeViewPager);
        // Fragment.getView() is null until the fragment's view is created, so the page at this
        // position must already exist.
        return ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * The rows the page's RecyclerView adapter holds; the tests count them and cast the first to
     * MotorCadeBean.
     */
    private static List<?> rows(View page) {
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        return ((HolderAdapter<?>) list.getAdapter()).getData();
    }
}
