/*
 * Binds a QCodeActivity's QR image and navigation bar and sends clicks on the hand-order text to
 * buttonClick; unbind nulls the fields and detaches that listener.
 */
package sjy.com.refuel.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class QCodeActivity_ViewBinding<T extends QCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, which holds the activity as its target.
   */
  private View handOrderView;

  public QCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mQcodeImg = Utils.findRequiredViewAsType(source, R.id.mQcodeImg, "field 'mQcodeImg'", ImageView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    handOrderView = Utils.findRequiredView(source, R.id.mHandOrderTxt, "method 'buttonClick'");
    // The debouncing listener drops clicks that come right after one already being handled, so a
    // double tap does not run buttonClick twice.
    handOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQcodeImg = null;
    target.mUINavigationBar = null;

    handOrderView.setOnClickListener(null);
    handOrderView = null;

    this.target = null;
  }
}
