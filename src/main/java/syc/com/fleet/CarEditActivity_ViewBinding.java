/*
 * Connects CarEditActivity's navigation bar, container and four image views, and sends clicks on
 * the two picture images and the two delete images to the activity's viewOnClick. Each clickable
 * view is also kept in a field of its own, so unbind can remove its listener after the activity's
 * fields have been set to null. DebouncingOnClickListener suppresses clicks that arrive in quick
 * succession, so a double tap reaches viewOnClick once.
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

public class CarEditActivity_ViewBinding implements Unbinder {
  private CarEditActivity target;

  /**
   * Holding the views here lets unbind reach them after the activity's references are cleared.
   */
  private View pictureImgView;
  private View picture1ImgView;
  private View deleteImgView;
  private View delete1ImgView;

  @UiThread
  public CarEditActivity_ViewBinding(CarEditActivity target, View source) {
    this.target = target;

    target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
    target.mPersonalDataContainView = Utils.findRequiredViewAsType(source, R.id.mPersonalDataContainView, "field 'mPersonalDataContainView'", ContainerView.class);
    View view;
    // The view is found and cast in two steps because the uncast view is also needed to attach the
    // click listener. The message names both the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.mPictureImg, "field 'mPictureImg' and method 'viewOnClick'");
    target.mPictureImg = Utils.castView(view, R.id.mPictureImg, "field 'mPictureImg'", ImageView.class);
    pictureImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four images share viewOnClick, which must tell them apart by the clicked view.
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPicture1Img, "field 'mPicture1Img' and method 'viewOnClick'");
    target.mPicture1Img = Utils.castView(view, R.id.mPicture1Img, "field 'mPicture1Img'", ImageView.class);
    picture1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDeteleImg, "field 'mDeteleImg' and method 'viewOnClick'");
    target.mDeteleImg = Utils.castView(view, R.id.mDeteleImg, "field 'mDeteleImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetele1Img, "field 'mDetele1Img' and method 'viewOnClick'");
    target.mDetele1Img = Utils.castView(view, R.id.mDetele1Img, "field 'mDetele1Img'", ImageView.class);
    delete1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUINavigationBar = null;
    target.mPersonalDataContainView = null;
    target.mPictureImg = null;
    target.mPicture1Img = null;
    target.mDeteleImg = null;
    target.mDetele1Img = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // alive after unbind.
    pictureImgView.setOnClickListener(null);
    pictureImgView = null;
    picture1ImgView.setOnClickListener(null);
    picture1ImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    delete1ImgView.setOnClickListener(null);
    delete1ImgView = null;
  }
}
