/*
 * Wires a SetAvatarActivity to its views. It fills the navigation bar and head image fields and
 * sends clicks on the album and camera labels to viewOnClick through debouncing listeners, which
 * collapse rapid repeated taps. The two label views are kept so unbind can detach their listeners.
 * unbind nulls the fields and views and throws if it is called a second time.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class SetAvatarActivity_ViewBinding<T extends SetAvatarActivity> implements Unbinder {
  protected T target;

  private View fCameraView;

  private View bCameraView;

  /**
   * target is final so the anonymous listeners can call its viewOnClick.
   */
  public SetAvatarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", ImageView.class);
    // Both labels share viewOnClick, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.mFCameraTxt, "method 'viewOnClick'");
    fCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBCameraTxt, "method 'viewOnClick'");
    bCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mUINavigationBar = null;
    target.mHeadImg = null;

    // Detaching listeners lets the activity be collected even if the views outlive it.
    fCameraView.setOnClickListener(null);
    fCameraView = null;
    bCameraView.setOnClickListener(null);
    bCameraView = null;
  }
}
