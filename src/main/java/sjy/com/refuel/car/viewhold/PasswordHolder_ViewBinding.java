/*
 * Fills a PasswordHolder's ImageView from the item view, then clears it on unbind. unbind drops
 * the field and the stored holder, so a second unbind throws IllegalStateException.
 */
package sjy.com.refuel.car.viewhold;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

/**
 * Binds PasswordHolder's mPassWordImg by id, as ButterKnife's generated binding would; ButterKnife.bind finds this
 * class by name.
 */
public class PasswordHolder_ViewBinding<T extends PasswordHolder> implements Unbinder {
  protected T target;

  public PasswordHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the id is missing or the view is not an ImageView.
    target.mPassWordImg = Utils.findRequiredViewAsType(source, R.id.mPassWordImg, "field 'mPassWordImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPassWordImg = null;

    this.target = null;
  }
}
