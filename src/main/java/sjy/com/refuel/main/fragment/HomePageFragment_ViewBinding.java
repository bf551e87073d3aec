/*
 * Connects a HomePageFragment's four annotated view fields to views in its layout and releases
 * them again. The constructor fills the fields. unbind, allowed once, sets them and its own target
 * back to null.
 */
package sjy.com.refuel.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind uses that to detect the repeat and throw.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the layout must
    // define all four views.
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.mLiveLinerLayout = Utils.findRequiredViewAsType(source, R.id.mLiveLinerLayout, "field 'mLiveLinerLayout'", LinearLayout.class);
    target.mHorizontaScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontaScrollView, "field 'mHorizontaScrollView'", HorizontalScrollView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // The repeat-unbind guard: a cleared target means the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeViewPager = null;
    target.mLiveLinerLayout = null;
    target.mHorizontaScrollView = null;
    target.mUINavigationBar = null;
  }
}
