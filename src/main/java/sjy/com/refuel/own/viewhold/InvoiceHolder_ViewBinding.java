/*
 * Connects InvoiceHolder's two TextView fields to the views with matching ids in a row, and clears
 * them again on unbind.
 */
package sjy.com.refuel.own.viewhold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class InvoiceHolder_ViewBinding<T extends InvoiceHolder> implements Unbinder {
  protected T target;

  public InvoiceHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDeafultTxt = Utils.findRequiredViewAsType(source, R.id.mDeafultTxt, "field 'mDeafultTxt'", TextView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.mNameTxt, "field 'mNameTxt'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeafultTxt = null;
    target.mNameTxt = null;

    this.target = null;
  }
}
