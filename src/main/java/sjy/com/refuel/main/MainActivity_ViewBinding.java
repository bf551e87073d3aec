/*
 * Connects MainActivity's two @BindView fields to views in a layout and clears them again. The
 * constructor looks up each id as a required view of the declared type, and unbind nulls both
 * fields and the target.
 */
package sjy.com.refuel.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.syc.sycutil.widget.CustomViewPage;

import sjy.com.refuel.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLinearLayout = Utils.findRequiredViewAsType(source, R.id.mTabLinearLayout, "field 'mTabLinearLayout'", LinearLayout.class);
    target.mCustomViewPage = Utils.findRequiredViewAsType(source, R.id.mCustomViewPage, "field 'mCustomViewPage'", CustomViewPage.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLinearLayout = null;
    target.mCustomViewPage = null;

    this.target = null;
  }
}
