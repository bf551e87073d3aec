/*
 * Connects a ProductSourcingActivity to its inflated views. The constructor writes the two
 * RecyclerView fields and hooks the three labels to viewOnClick, and unbind reverses all of it.
 * The label views are kept in fields so that unbind can detach their listeners later.
 */
package syc.com.oiltrade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syc.com.oiltrade.R;

public class ProductSourcingActivity_ViewBinding implements Unbinder {
  private ProductSourcingActivity target;

  private View viewComPanyRight;

  private View viewPriceAll;

  private View viewActionRight;

  /**
   * Each lookup throws an exception naming the field or method when its id is missing from source,
   * so the layout must contain all five ids.
   */
  @UiThread
  public ProductSourcingActivity_ViewBinding(final ProductSourcingActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTwoRecyclerView, "field 'mTwoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mComPanyRightTxt, "method 'viewOnClick'");
    viewComPanyRight = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPriceAllTxt, "method 'viewOnClick'");
    viewPriceAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mActionRightTxt, "method 'viewOnClick'");
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSourcingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTwoRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    viewComPanyRight.setOnClickListener(null);
    viewComPanyRight = null;
    viewPriceAll.setOnClickListener(null);
    viewPriceAll = null;
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
  }
}
