/*
 * Fills the RecyclerView and navigation bar fields of a ScoreDetailActivity from a source view,
 * and nulls them on unbind. Unbinding twice throws IllegalStateException.
 */
package sjy.com.refuel.own;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class ScoreDetailActivity_ViewBinding<T extends ScoreDetailActivity> implements Unbinder {
  protected T target;

  public ScoreDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if mScoreRecyclerView is missing or is not a RecyclerView; note that the field name
    // and the view id differ.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScoreRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mUINavigationBar = null;
  }
}
