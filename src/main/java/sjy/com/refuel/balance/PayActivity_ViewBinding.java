/*
 * Binds PayActivity's two lists and two text views by id into its fields and routes close-image
 * clicks to viewOnClick through a debouncing listener; unbind clears both. The confirm text gets
 * no listener here, because PayActivity sets one in initData. A missing or mistyped view makes the
 * constructor fail.
 */
package sjy.com.refuel.balance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close listener.
   */
  private View closeView;

  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPayListView = Utils.findRequiredViewAsType(source, R.id.mPayListView, "field 'mPayListView'", ListView.class);
    target.mBankListView = Utils.findRequiredViewAsType(source, R.id.mBankListView, "field 'mBankListView'", ListView.class);
    target.mPayContentTxt = Utils.findRequiredViewAsType(source, R.id.mPayContentTxt, "field 'mPayContentTxt'", TextView.class);
    target.mSurePayTxt = Utils.findRequiredViewAsType(source, R.id.mSurePayTxt, "field 'mSurePayTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCloseImg, "method 'viewOnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayListView = null;
    target.mBankListView = null;
    target.mPayContentTxt = null;
    target.mSurePayTxt = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
