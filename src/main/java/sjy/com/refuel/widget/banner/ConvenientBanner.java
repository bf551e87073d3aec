/*
 * Subclass of the shared banner that adds three overloads named a, each forwarding unchanged to an
 * inherited setter. The argument types pick the target: an int array goes to setPageIndicator, a
 * creator with a BannerAction list goes to setPages, and an OnBannerClickListener goes to
 * setOnItemClickListener.
 */
package sjy.com.refuel.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import sjy.com.refuel.model.BannerAction;

/**
 * 与 com.common.widget.banner.ConvenientBanner 相同；a(...) 是首页使用的方法名
 */
public class ConvenientBanner extends com.common.widget.banner.ConvenientBanner {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * = setPageIndicator
     */
    public void a(int[] indicatorIds) {
        setPageIndicator(indicatorIds);
    }

    /**
     * = setPages
     */
    public void a(BannerHolderCreator holderCreator, List<BannerAction> data) {
        setPages(holderCreator, data);
    }

    /**
     * = setOnItemClickListener
     */
    public void a(OnBannerClickListener listener) {
        setOnItemClickListener(listener);
    }
}
