/*
 * Binds CarActivity's RecyclerView and navigation bar fields and routes clicks on mSaveBtn to
 * buttonClick. unbind detaches all of these once.
 */
package sjy.com.refuel.car.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class CarActivity_ViewBinding<T extends CarActivity> implements Unbinder {
  protected T target;

  private View saveButton;

  public CarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The save button is kept in a field so unbind can remove its click listener.
    saveButton = Utils.findRequiredView(source, R.id.mSaveBtn, "method 'buttonClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save does not call buttonClick twice.
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override 
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, since target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mUINavigationBar = null;

    saveButton.setOnClickListener(null);
    saveButton = null;

    this.target = null;
  }
}
