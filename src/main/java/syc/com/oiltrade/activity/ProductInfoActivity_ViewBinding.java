/*
 * Looks up six required views under source and casts each into the matching ProductInfoActivity
 * field. There are no click listeners, so unbind only nulls those fields. unbind may run once: it
 * clears target first and throws if it is already cleared.
 */
package syc.com.oiltrade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.oiltrade.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // description names the field in the error.
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.mEnterPriceTxt = Utils.findRequiredViewAsType(source, R.id.mEnterPriceTxt, "field 'mEnterPriceTxt'", TextView.class);
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
    target.mEnterPriceImg = Utils.findRequiredViewAsType(source, R.id.mEnterPriceImg, "field 'mEnterPriceImg'", ImageView.class);
    target.mLiveLinerLayout = Utils.findRequiredViewAsType(source, R.id.mLiveLinerLayout, "field 'mLiveLinerLayout'", LinearLayout.class);
    target.mHorizontaScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontaScrollView, "field 'mHorizontaScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once unbound.
    target.mHomeViewPager = null;
    target.mEnterPriceTxt = null;
    target.mAddressTxt = null;
    target.mEnterPriceImg = null;
    target.mLiveLinerLayout = null;
    target.mHorizontaScrollView = null;
  }
}
