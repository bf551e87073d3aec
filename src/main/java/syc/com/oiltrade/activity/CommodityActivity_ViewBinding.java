/*
 * Fills CommodityActivity's list, refresh container, multiple layout and tab row from source.
 * Back-image clicks are forwarded to viewOnClick through a debouncing listener. The back image is
 * held only here so unbind can remove its listener. unbind then nulls the four fields and may run
 * only once.
 */
package syc.com.oiltrade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;

import syc.com.oiltrade.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  private View backImgView;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    // The multiple layout is looked up under R.id.multiple_layout, not under an id matching its
    // field name.
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'mMultipleLayout'", MultipleLayout.class);
    target.mSelectLinerLayout = Utils.findRequiredViewAsType(source, R.id.mSelectLinerLayout, "field 'mSelectLinerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'viewOnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View is passed through so viewOnClick can compare its id with mBackImg.
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mMultipleLayout = null;
    target.mSelectLinerLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
