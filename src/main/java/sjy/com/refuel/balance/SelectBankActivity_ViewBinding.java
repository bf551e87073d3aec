/*
 * Binds SelectBankActivity's list view and the back image's click to the activity, and undoes both
 * in unbind. The back image has no field on the activity, so backImgView is kept here only so its
 * listener can be removed later.
 */
package sjy.com.refuel.balance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class SelectBankActivity_ViewBinding<T extends SelectBankActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  public SelectBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPayListView = Utils.findRequiredViewAsType(source, R.id.mPayListView, "field 'mPayListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'viewOnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayListView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;

    this.target = null;
  }
}
