package jw.com.firm;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.common.model.vo.enums.DistributionEnum;

import java.io.Serializable;

import jw.com.firm.fragment.FirmOrderFragment;
import syc.com.oiltrade.PagerHelper;

/**
 * 企业订单的两页（syc.com.oiltrade.PagerHelper 的标签页）：标签 0 未完成的订单，标签 1 已完成的订单
 */
public class TabPagerHelper extends PagerHelper<Serializable> {

    public TabPagerHelper(ViewPager viewPager, LinearLayout tabs, Context context, int limit, FragmentManager manager,
                          HorizontalScrollView scrollView, Serializable pass) {
        super(viewPager, tabs, context, limit, manager, scrollView, null, pass);
    }

    @Override
    protected Fragment createPage(int index, Bundle args) {
        switch (index) {
            case 0:
                return FirmOrderFragment.newInstance(args, DistributionEnum.NOCOMPLETE.getValue());
            case 1:
                return FirmOrderFragment.newInstance(args, DistributionEnum.COMPLETE.getValue());
            default:
                return null;
        }
    }
}
