/*
 * Assigns EnterPriceHolder's image and four text views from the row view, and nulls them in
 * unbind. Each lookup checks both presence and type, so a missing id, or a view of another class,
 * makes the constructor throw with the field's name. unbind may run only once; the second call
 * throws IllegalStateException.
 */
package syc.com.oiltrade.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syc.com.oiltrade.R;

public class EnterPriceHolder_ViewBinding implements Unbinder {
  private EnterPriceHolder target;

  @UiThread
  public EnterPriceHolder_ViewBinding(EnterPriceHolder target, View source) {
    this.target = target;

    target.mCompanyImg = Utils.findRequiredViewAsType(source, R.id.mCompanyImg, "field 'mCompanyImg'", ImageView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.mNameTxt, "field 'mNameTxt'", TextView.class);
    target.mNumberTxt = Utils.findRequiredViewAsType(source, R.id.mNumberTxt, "field 'mNumberTxt'", TextView.class);
    target.mSalesTxt = Utils.findRequiredViewAsType(source, R.id.mSalesTxt, "field 'mSalesTxt'", TextView.class);
    target.mOilTypeTxt = Utils.findRequiredViewAsType(source, R.id.mOilTypeTxt, "field 'mOilTypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field writes lets the guard above catch a second unbind.
    this.target = null;

    target.mCompanyImg = null;
    target.mNameTxt = null;
    target.mNumberTxt = null;
    target.mSalesTxt = null;
    target.mOilTypeTxt = null;
  }
}
