/*
 * Connects AllotOilActivity's four annotated fields to the views under the given root by id. Utils
 * checks that each view exists and has the field's type, and reports the quoted field name if not.
 * unbind sets those fields back to null and clears target, so a second call throws
 * IllegalStateException.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

public class AllotOilActivity_ViewBinding implements Unbinder {
  private AllotOilActivity target;

  @UiThread
  public AllotOilActivity_ViewBinding(AllotOilActivity target, View source) {
    this.target = target;

    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.mLiveLinerLayout = Utils.findRequiredViewAsType(source, R.id.mLiveLinerLayout, "field 'mLiveLinerLayout'", LinearLayout.class);
    target.mHorizontaScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontaScrollView, "field 'mHorizontaScrollView'", HorizontalScrollView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotOilActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeViewPager = null;
    target.mLiveLinerLayout = null;
    target.mHorizontaScrollView = null;
    target.mUINavigationBar = null;
  }
}
