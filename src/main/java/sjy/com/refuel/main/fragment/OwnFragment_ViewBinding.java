/*
 * Connects OwnFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it into the fragment's matching field, and routes clicks on the verify hint, the charge
 * text and the settings image to viewOnClick. The three clickable views are kept here so that
 * unbind can detach their listeners before clearing every field and the target.
 */
package sjy.com.refuel.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.syc.sycutil.group.ContainerView;

import sjy.com.refuel.R;

public class OwnFragment_ViewBinding<T extends OwnFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listeners; the charge and settings views have no matching
   * field in the fragment.
   */
  private View verifiedTxtView;

  private View chargeTxtView;

  private View rightImgView;

  public OwnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error message.
    target.mPersonRealativelayout = Utils.findRequiredViewAsType(source, R.id.mPersonRealativelayout, "field 'mPersonRealativelayout'", RelativeLayout.class);
    target.mPersonalDataContainView = Utils.findRequiredViewAsType(source, R.id.mPersonalDataContainView, "field 'mPersonalDataContainView'", ContainerView.class);
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.mPhoneTxt, "field 'mPhoneTxt'", TextView.class);
    target.mBalanceTxt = Utils.findRequiredViewAsType(source, R.id.mBalanceTxt, "field 'mBalanceTxt'", TextView.class);
    // The verify hint is both a bound field and a click source, so it is found once, then cast and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.mVerifiedTxt, "field 'mVerifiedTxt' and method 'viewOnClick'");
    target.mVerifiedTxt = Utils.castView(view, R.id.mVerifiedTxt, "field 'mVerifiedTxt'", TextView.class);
    verifiedTxtView = view;
    // The debouncing listener drops rapid repeat taps before they reach viewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.mBindBalanceTxt = Utils.findRequiredViewAsType(source, R.id.mBindBalanceTxt, "field 'mBindBalanceTxt'", TextView.class);
    target.mPersonalHeadImg = Utils.findRequiredViewAsType(source, R.id.mPersonalHeadImg, "field 'mPersonalHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mChargeTxt, "method 'viewOnClick'");
    chargeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightImg, "method 'viewOnClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonRealativelayout = null;
    target.mPersonalDataContainView = null;
    target.mPhoneTxt = null;
    target.mBalanceTxt = null;
    target.mVerifiedTxt = null;
    target.mBindBalanceTxt = null;
    target.mPersonalHeadImg = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    verifiedTxtView.setOnClickListener(null);
    verifiedTxtView = null;
    chargeTxtView.setOnClickListener(null);
    chargeTxtView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;

    this.target = null;
  }
}
