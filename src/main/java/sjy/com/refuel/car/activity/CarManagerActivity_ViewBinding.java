/*
 * Binds a CarManagerActivity's views to its fields and sends clicks on two views to buttonClick.
 * The constructor looks up each view by id in the inflated source, and Butter Knife's required
 * lookups fail if an id is missing or has the wrong type. The activity's view fields and this
 * binding's own view fields are filled there. unbind clears them and removes both click listeners,
 * and it can run only once.
 */
package sjy.com.refuel.car.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * A null target means unbind has already run. The unbind method checks for this before touching
 * anything.
 */
public class CarManagerActivity_ViewBinding<T extends CarManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take its click listener off again.
   */
  private View viewNoCarLinearLayout;

  private View viewAddCarBtn;

  public CarManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCarRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The no-car layout is both a field and a click source. It is fetched as a plain View, cast
    // for the field, and then used again for the listener.
    view = Utils.findRequiredView(source, R.id.mNoCarLinearLayout, "field 'mNoCarLinearLayout' and method 'buttonClick'");
    target.mNoCarLinearLayout = Utils.castView(view, R.id.mNoCarLinearLayout, "field 'mNoCarLinearLayout'", LinearLayout.class);
    viewNoCarLinearLayout = view;
    // The debouncing listener passes on one click and drops repeats until the main thread next
    // posts. Both views call the same buttonClick, so that method must tell them apart by the View
    // it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mXrefreshView = Utils.findRequiredViewAsType(source, R.id.mCarXrefreshView, "field 'mXrefreshView'", XRefreshView.class);
    // This button gets no field on the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.mAddCarBtn, "method 'buttonClick'");
    viewAddCarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of writing null into fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNoCarLinearLayout = null;
    target.mUINavigationBar = null;
    target.mXrefreshView = null;

    // Taking the listeners off stops the views from holding the anonymous listeners, which hold
    // the target.
    viewNoCarLinearLayout.setOnClickListener(null);
    viewNoCarLinearLayout = null;
    viewAddCarBtn.setOnClickListener(null);
    viewAddCarBtn = null;

    this.target = null;
  }
}
