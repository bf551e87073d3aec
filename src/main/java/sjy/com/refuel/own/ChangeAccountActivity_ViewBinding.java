/*
 * Assigns ChangeAccountActivity's list and navigation bar from a source view, and throws if either
 * id is missing or has the wrong type. unbind nulls both fields and target. A second unbind throws
 * IllegalStateException.
 */
package sjy.com.refuel.own;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class ChangeAccountActivity_ViewBinding<T extends ChangeAccountActivity> implements Unbinder {
  protected T target;

  public ChangeAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAccountRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mUINavigationBar = null;

    this.target = null;
  }
}
