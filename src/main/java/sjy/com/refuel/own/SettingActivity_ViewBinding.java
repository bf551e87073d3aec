/*
 * Wires a SettingActivity to its views. It fills the container and navigation bar fields and
 * routes clicks on the exit button to buttonClick through a debouncing listener, so a quick double
 * tap logs out once. unbind nulls the fields, detaches the exit listener and throws on a second
 * call.
 */
package sjy.com.refuel.own;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the exit button's listener.
   */
  private View exitView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSettingContainView = Utils.findRequiredViewAsType(source, R.id.mSettingContainView, "field 'mSettingContainView'", ContainerView.class);
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    // The string names buttonClick for the error thrown if mExitBtn is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mExitBtn, "method 'buttonClick'");
    exitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind fails fast.
    this.target = null;

    target.mSettingContainView = null;
    target.mUINavigationBar = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
