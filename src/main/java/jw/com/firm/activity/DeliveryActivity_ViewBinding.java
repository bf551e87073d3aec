/*
 * Connects DeliveryActivity to its layout: the constructor looks up each required view by id and
 * stores it in the activity's fields, then routes Save button clicks to viewOnClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the click listener. It may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  /**
   * Kept so unbind can detach the click listener from the Save button.
   */
  private View viewSaveBtn;

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mFirstTxt = Utils.findRequiredViewAsType(source, R.id.mFirstTxt, "field 'mFirstTxt'", TextView.class);
    target.mSecordTxt = Utils.findRequiredViewAsType(source, R.id.mSecordTxt, "field 'mSecordTxt'", TextView.class);
    target.mThirdTxt = Utils.findRequiredViewAsType(source, R.id.mThirdTxt, "field 'mThirdTxt'", TextView.class);
    target.mFourTxt = Utils.findRequiredViewAsType(source, R.id.mFourTxt, "field 'mFourTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'viewOnClick'");
    viewSaveBtn = view;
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
    DeliveryActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail fast instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mFirstTxt = null;
    target.mSecordTxt = null;
    target.mThirdTxt = null;
    target.mFourTxt = null;

    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
