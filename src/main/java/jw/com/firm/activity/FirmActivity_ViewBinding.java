/*
 * Wires FirmActivity to its layout: the constructor looks up the list, back icon, address text,
 * refresh view and multiple layout by id and stores them in the activity. It also attaches
 * debouncing click listeners to the back icon, address text and right text, all of which call
 * viewOnClick, where the view id picks the action. unbind clears those fields and listeners; it
 * may run once, and a second call throws IllegalStateException.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import jw.com.firm.R;

public class FirmActivity_ViewBinding implements Unbinder {
  private FirmActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners; the right
   * text is held only here, as the activity has no field for it.
   */
  private View viewBackIcon;

  private View viewAddressTxt;

  private View viewRightTxt;

  @UiThread
  public FirmActivity_ViewBinding(final FirmActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFirmRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon and address text are both stored fields and click targets, so each is fetched
    // once as a View and then cast to its field type.
    view = Utils.findRequiredView(source, R.id.mBackIcon, "field 'mBackIcon' and method 'viewOnClick'");
    target.mBackIcon = Utils.castView(view, R.id.mBackIcon, "field 'mBackIcon'", ImageView.class);
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddressTxt, "field 'mAddressTxt' and method 'viewOnClick'");
    target.mAddressTxt = Utils.castView(view, R.id.mAddressTxt, "field 'mAddressTxt'", TextView.class);
    viewAddressTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    view = Utils.findRequiredView(source, R.id.mRightTxt, "method 'viewOnClick'");
    viewRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmActivity target = this.target;
    // Clearing target first turns a repeated unbind into an exception rather than a second
    // clearing pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBackIcon = null;
    target.mAddressTxt = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewAddressTxt.setOnClickListener(null);
    viewAddressTxt = null;
    viewRightTxt.setOnClickListener(null);
    viewRightTxt = null;
  }
}
