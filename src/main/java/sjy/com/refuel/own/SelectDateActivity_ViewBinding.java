/*
 * Wires a SelectDateActivity to its views. It fills the two wheel fields and the date text field,
 * and sends clicks on the cancel and complete labels to viewOnClick, which tells them apart by id.
 * Both click listeners are debouncing, so rapid repeated taps collapse into one call. The listener
 * views are kept in fields so unbind can detach them. unbind clears everything once; a second call
 * throws.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.WheelPicker;

public class SelectDateActivity_ViewBinding<T extends SelectDateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the cancel label.
   */
  private View cancelView;

  private View completeView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public SelectDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWheelpickerYear = Utils.findRequiredViewAsType(source, R.id.mWheelpickerYear, "field 'mWheelpickerYear'", WheelPicker.class);
    target.mWheelpickerMonth = Utils.findRequiredViewAsType(source, R.id.mWheelpickerMonth, "field 'mWheelpickerMonth'", WheelPicker.class);
    target.mSelectDateTxt = Utils.findRequiredViewAsType(source, R.id.mSelectDateTxt, "field 'mSelectDateTxt'", TextView.class);
    // The string names the method bound to this view for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.mCancelTxt, "method 'viewOnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCompleteTxt, "method 'viewOnClick'");
    completeView = view;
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
    this.target = null;

    target.mWheelpickerYear = null;
    target.mWheelpickerMonth = null;
    target.mSelectDateTxt = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
