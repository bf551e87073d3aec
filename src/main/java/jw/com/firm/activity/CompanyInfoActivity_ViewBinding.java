/*
 * Binds the five CompanyInfoActivity view fields by ID when constructed and nulls them on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, naming the field in its
 * message. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package jw.com.firm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;

import jw.com.firm.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mUserNameTxt = Utils.findRequiredViewAsType(source, R.id.mUserNameTxt, "field 'mUserNameTxt'", TextView.class);
    target.mPositionTxt = Utils.findRequiredViewAsType(source, R.id.mPositionTxt, "field 'mPositionTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCompanyImg = Utils.findRequiredViewAsType(source, R.id.mCompanyImg, "field 'mCompanyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so this binding stops referencing the activity and
    // a repeat call fails at the check above.
    this.target = null;

    target.mUINavigationBar = null;
    target.mUserNameTxt = null;
    target.mPositionTxt = null;
    target.mRecyclerView = null;
    target.mCompanyImg = null;
  }
}
