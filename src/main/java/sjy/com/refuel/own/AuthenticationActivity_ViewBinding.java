/*
 * Connects AuthenticationActivity's view fields and click handling to a source view, and undoes it
 * in unbind. Every lookup is required, so a missing id or a view of the wrong type throws, and the
 * quoted description names the field or method in the error. Seven clickable views forward clicks
 * to target.viewOnClick through DebouncingOnClickListener, and this class keeps references to them
 * so unbind can detach the listeners. unbind works once; after that target is null and a second
 * call throws IllegalStateException.
 */
package sjy.com.refuel.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    /**
     * Cleared in unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View photoDelete1View;
    private View photoDeleteView;
    private View photoEnlarge1View;
    private View photoEnlargeView;
    private View frontCameraView;
    private View backCameraView;
    private View commitView;

    public AuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mUINavigationBar = Utils.findRequiredViewAsType(source, R.id.mUINavigationBar, "field 'mUINavigationBar'", UINavigationBar.class);
        target.mFrontImg = Utils.findRequiredViewAsType(source, R.id.mFrontImg, "field 'mFrontImg'", ImageView.class);
        target.mVersoImg = Utils.findRequiredViewAsType(source, R.id.mVersoImg, "field 'mVersoImg'", ImageView.class);
        View view;
        // The view is fetched as a plain View, then cast for the field, because it serves both as
        // an ImageView field and as a click source.
        view = Utils.findRequiredView(source, R.id.mPhotoDelete1Img, "field 'mPhotoDelete1Img' and method 'viewOnClick'");
        target.mPhotoDelete1Img = Utils.castView(view, R.id.mPhotoDelete1Img, "field 'mPhotoDelete1Img'", ImageView.class);
        photoDelete1View = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap does not open the source dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPhotoDeleteImg, "field 'mPhotoDeleteImg' and method 'viewOnClick'");
        target.mPhotoDeleteImg = Utils.castView(view, R.id.mPhotoDeleteImg, "field 'mPhotoDeleteImg'", ImageView.class);
        photoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPhotoEnlarge1Img, "field 'mPhotoEnlarge1Img' and method 'viewOnClick'");
        target.mPhotoEnlarge1Img = Utils.castView(view, R.id.mPhotoEnlarge1Img, "field 'mPhotoEnlarge1Img'", ImageView.class);
        photoEnlarge1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        target.mFCameraLayout = Utils.findRequiredViewAsType(source, R.id.mFCameraLayout, "field 'mFCameraLayout'", LinearLayout.class);
        target.mBCameraLayout = Utils.findRequiredViewAsType(source, R.id.mBCameraLayout, "field 'mBCameraLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mPhotoEnlargeImg, "field 'mPhotoEnlargeImg' and method 'viewOnClick'");
        target.mPhotoEnlargeImg = Utils.castView(view, R.id.mPhotoEnlargeImg, "field 'mPhotoEnlargeImg'", ImageView.class);
        photoEnlargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        target.mWateMarkImg = Utils.findRequiredViewAsType(source, R.id.mWateMarkImg, "field 'mWateMarkImg'", ImageView.class);
        target.mWateMark1Img = Utils.findRequiredViewAsType(source, R.id.mWateMark1Img, "field 'mWateMark1Img'", ImageView.class);
        // The front camera, back camera and commit views have no field in the activity, so they
        // are looked up without a cast and only get a listener.
        view = Utils.findRequiredView(source, R.id.mFCameraImg, "method 'viewOnClick'");
        frontCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBCameraImg, "method 'viewOnClick'");
        backCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCommitBtn, "method 'viewOnClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUINavigationBar = null;
        target.mFrontImg = null;
        target.mVersoImg = null;
        target.mPhotoDelete1Img = null;
        target.mPhotoDeleteImg = null;
        target.mPhotoEnlarge1Img = null;
        target.mFCameraLayout = null;
        target.mBCameraLayout = null;
        target.mPhotoEnlargeImg = null;
        target.mWateMarkImg = null;
        target.mWateMark1Img = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener objects.
        photoDelete1View.setOnClickListener(null);
        photoDelete1View = null;
        photoDeleteView.setOnClickListener(null);
        photoDeleteView = null;
        photoEnlarge1View.setOnClickListener(null);
        photoEnlarge1View = null;
        photoEnlargeView.setOnClickListener(null);
        photoEnlargeView = null;
        frontCameraView.setOnClickListener(null);
        frontCameraView = null;
        backCameraView.setOnClickListener(null);
        backCameraView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
