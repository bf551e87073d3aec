/*
 * ButterKnife binder for CompanyMenuHolder. It finds the ImageView mMenuIcon and the TextView
 * mTitleTxt by R.id in the row view and fails if either is missing or of another type. unbind
 * clears the target first, so a repeated call throws, and then nulls both fields.
 */
package jw.com.firm.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jw.com.firm.R;

public class CompanyMenuHolder_ViewBinding implements Unbinder {
  private CompanyMenuHolder target;

  @UiThread
  public CompanyMenuHolder_ViewBinding(CompanyMenuHolder target, View source) {
    this.target = target;

    target.mMenuIcon = Utils.findRequiredViewAsType(source, R.id.mMenuIcon, "field 'mMenuIcon'", ImageView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuIcon = null;
    target.mTitleTxt = null;
  }
}
