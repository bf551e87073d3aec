/*
 * Assigns CarViewHolder's six view fields from an item view by id and clears them on unbind. Each
 * lookup is required, so a missing id or a wrong view type fails during construction, before the
 * holder is used. After unbind the target is dropped, and a second call throws.
 */
package sjy.com.refuel.car.viewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class CarViewHolder_ViewBinding<T extends CarViewHolder> implements Unbinder {
  protected T target;

  /**
   * Finds every view inside the given source, normally the holder's item view.
   */
  public CarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCarName = Utils.findRequiredViewAsType(source, R.id.mCarName, "field 'mCarName'", TextView.class);
    target.mDefaultTxt = Utils.findRequiredViewAsType(source, R.id.mDefaultTxt, "field 'mDefaultTxt'", TextView.class);
    target.mCheckImage = Utils.findRequiredViewAsType(source, R.id.mCheckImage, "field 'mCheckImage'", ImageView.class);
    target.mInnerMarkerImg = Utils.findRequiredViewAsType(source, R.id.mInnerMarkerImg, "field 'mInnerMarkerImg'", ImageView.class);
    target.mDeleteCarTxt = Utils.findRequiredViewAsType(source, R.id.mDeleteCarTxt, "field 'mDeleteCarTxt'", TextView.class);
    target.mBalanceTxt = Utils.findRequiredViewAsType(source, R.id.mBalanceTxt, "field 'mBalanceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarName = null;
    target.mDefaultTxt = null;
    target.mCheckImage = null;
    target.mInnerMarkerImg = null;
    target.mDeleteCarTxt = null;
    target.mBalanceTxt = null;

    // Dropping the target also lets the unbind guard catch a repeated call.
    this.target = null;
  }
}
