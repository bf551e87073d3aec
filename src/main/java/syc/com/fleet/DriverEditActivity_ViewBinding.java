/*
 * Connects DriverEditActivity's annotated fields to views found under a root view, and sends taps
 * on the four image views to viewOnClick. The constructor looks up each required view by id and
 * casts it, keeping the clickable ones so unbind can detach their listeners later. unbind clears
 * the activity's fields and works only once.
 */
package syc.com.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.group.ContainerView;

public class DriverEditActivity_ViewBinding implements Unbinder {
  private DriverEditActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View pictureImgView;

  private View picture1ImgView;

  private View deteleImgView;

  private View detele1ImgView;

  @UiThread
  public DriverEditActivity_ViewBinding(final DriverEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or its view has a different type.
    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mPersonalDataContainView = Utils.findRequiredViewAsType(source, R.id.mPersonalDataContainView, "field 'mPersonalDataContainView'", ContainerView.class);
    view = Utils.findRequiredView(source, R.id.mPictureImg, "field 'mPictureImg' and method 'viewOnClick'");
    target.mPictureImg = Utils.castView(view, R.id.mPictureImg, "field 'mPictureImg'", ImageView.class);
    pictureImgView = view;
    // DebouncingOnClickListener ignores a click that follows another before it has been handled,
    // so a quick double tap opens the pick dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPicture1Img, "field 'mPicture1Img' and method 'viewOnClick'");
    target.mPicture1Img = Utils.castView(view, R.id.mPicture1Img, "field 'mPicture1Img'", ImageView.class);
    picture1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDeteleImg, "field 'mDeteleImg' and method 'viewOnClick'");
    target.mDeteleImg = Utils.castView(view, R.id.mDeteleImg, "field 'mDeteleImg'", ImageView.class);
    deteleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetele1Img, "field 'mDetele1Img' and method 'viewOnClick'");
    target.mDetele1Img = Utils.castView(view, R.id.mDetele1Img, "field 'mDetele1Img'", ImageView.class);
    detele1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverEditActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mPersonalDataContainView = null;
    target.mPictureImg = null;
    target.mPicture1Img = null;
    target.mDeteleImg = null;
    target.mDetele1Img = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    pictureImgView.setOnClickListener(null);
    pictureImgView = null;
    picture1ImgView.setOnClickListener(null);
    picture1ImgView = null;
    deteleImgView.setOnClickListener(null);
    deteleImgView = null;
    detele1ImgView.setOnClickListener(null);
    detele1ImgView = null;
  }
}
