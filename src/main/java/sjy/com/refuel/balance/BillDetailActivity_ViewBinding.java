/*
 * Binds BillDetailActivity's annotated view fields to views found by id in the given root, and
 * wires the select image's click to viewOnClick; unbind reverses all of it. Every lookup is
 * required, so a missing view or a view of the wrong type fails in the constructor instead of
 * leaving a null field.
 */
package sjy.com.refuel.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View selectImgView;

  public BillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBillDetailRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mBillDetailXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.mDateTxt, "field 'mDateTxt'", TextView.class);
    target.mMonthTotalTxt = Utils.findRequiredViewAsType(source, R.id.mMonthTotalTxt, "field 'mMonthTotalTxt'", TextView.class);
    target.mYearTotalTxt = Utils.findRequiredViewAsType(source, R.id.mYearTotalTxt, "field 'mYearTotalTxt'", TextView.class);
    selectImgView = Utils.findRequiredView(source, R.id.mSelectImg, "field 'mSelectImg' and method 'viewOnClick'");
    target.mSelectImg = Utils.castView(selectImgView, R.id.mSelectImg, "field 'mSelectImg'", ImageView.class);
    // Butter Knife's debouncing listener forwards taps to the activity and ignores further clicks
    // until its re-enable step has run on the main thread.
    selectImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.mNOlistLin = Utils.findRequiredViewAsType(source, R.id.mNOlistLin, "field 'mNOlistLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUINavigationBar = null;
    target.mRecyclerView = null;
    target.mXrefreshView = null;
    target.mDateTxt = null;
    target.mMonthTotalTxt = null;
    target.mYearTotalTxt = null;
    target.mSelectImg = null;
    target.mNOlistLin = null;

    // The listener is removed so the view no longer refers back to the activity.
    selectImgView.setOnClickListener(null);
    selectImgView = null;

    this.target = null;
  }
}
