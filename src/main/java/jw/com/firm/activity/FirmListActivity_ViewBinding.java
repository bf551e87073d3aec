/*
 * Fills FirmListActivity's navigation bar, pager, tab container and horizontal scroller fields
 * from the layout by id, and registers no click listeners. unbind nulls those four fields and,
 * because it clears target first, throws IllegalStateException if it is called a second time.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class FirmListActivity_ViewBinding implements Unbinder {
  private FirmListActivity target;

  @UiThread
  public FirmListActivity_ViewBinding(FirmListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time rather than
    // leaving a null field behind.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.mLiveLinerLayout = Utils.findRequiredViewAsType(source, R.id.mLiveLinerLayout, "field 'mLiveLinerLayout'", LinearLayout.class);
    target.mHorizontaScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontaScrollView, "field 'mHorizontaScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mHomeViewPager = null;
    target.mLiveLinerLayout = null;
    target.mHorizontaScrollView = null;
  }
}
