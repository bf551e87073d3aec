/*
 * Binds RegisterCarActivity's recycler view and navigation bar by id and sends clicks on the save
 * button to buttonClick; unbind clears those fields, detaches the save button's listener and
 * releases the target.
 */
package sjy.com.refuel.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import sjy.com.refuel.R;

public class RegisterCarActivity_ViewBinding implements Unbinder {
  private RegisterCarActivity target;

  private View viewSaveBtn;

  @UiThread
  public RegisterCarActivity_ViewBinding(final RegisterCarActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The save button has no field in the activity, so only the view is kept, for removing its
    // listener in unbind; a missing id throws during binding.
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'buttonClick'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCarActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mUINavigationBar = null;

    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
