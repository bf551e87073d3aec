/*
 * Lets the user choose a new avatar from the album or the camera, previews it and uploads it on
 * save. The album button opens the image picker directly. The camera button first asks for the
 * CAMERA permission through RxPermissions and opens the picker in take-photo mode only if it is
 * granted. onActivityResult passes the picked items to compressImages. That method compresses the
 * first image with Luban off the main thread, then stores it in avatarFile and shows it with Glide
 * on the main thread. The throttled "保存" label uploads avatarFile through the presenter. On
 * success onSimpleResult returns the new head image under "backdata" with code 100 and finishes.
 */
package sjy.com.refuel.own;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import sjy.com.refuel.R;
import sjy.com.refuel.model.NomalBean;
import sjy.com.refuel.own.presenter.HeadImageUploadPresenter;
import sjy.com.refuel.own.presenter.SimpleResultContract;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 设置头像，可从相册选取或拍照，压缩后预览并保存。
 */
public class SetAvatarActivity extends BaseActivity<HeadImageUploadPresenter> implements SimpleResultContract.SimpleResultView, NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mHeadImg)
    protected ImageView mHeadImg;

    /**
     * Created in initData; it must exist before the camera button is clicked, or viewOnClick
     * dereferences null.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    /**
     * Latest compressed image, written by the compression callback and read by the save click;
     * null until a compression succeeds.
     */
    private File avatarFile;

    private int noRequestCode = -1;
    private int cameraRequestCode = 100;
    private int cropRequestCode = 101;
    /**
     * Album and camera codes let onActivityResult tell which picker launch a result belongs to.
     */
    private int albumRequestCode = 102;
    private int permissionRequestCode = 1111;

    /**
     * 以文件上传方式将新修改的头像上传至服务器
     */
    private void uploadAvatar(File avatarFile) {
        // Save before any image has been compressed does nothing, since avatarFile is still null.
        if (avatarFile != null) {
            presenter.uploadHeadImage(avatarFile);
        }
    }

    /**
     * items must be non-null; only the first image is compressed and shown, and an empty list does
     * nothing.
     */
    private void compressImages(ArrayList<ImageItem> items) {
        ArrayList<File> pics = new ArrayList<>();
        for (ImageItem item : items) {
            File file = new File(item.path);
            pics.add(file);
        }
        if (pics.size() > 0) {
            // subscribeOn and the first observeOn put the compression on the io scheduler, because
            // Luban's get() compresses synchronously and would block the UI thread.
            io.reactivex.Flowable.just(pics.get(0))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) throws Exception {

                            File compressFile = top.zibin.luban.Luban.with(SetAvatarActivity.this)
                                    .load(file)
                                    .get();
                            return compressFile;
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            avatarFile = file;
                            showAvatar();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Compression failed; the current avatar stays as it is.
                        }
                    });
        }
    }

    private void showAvatar() {
        Glide.with(this)
                .load(avatarFile)
                .into(mHeadImg);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setavater);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        // Only the label's look is set here; its click is wired in initData with throttling.
        mUINavigationBar.getmRightTxt().setText("保存");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String txt) {
        showToast(txt);
    }

    @Override
    public void onSimpleResult(NomalBean data) {
        Intent intent = new Intent();
        // The server's new head image value is returned to the caller; the caller must check
        // result code 100.
        intent.putExtra("backdata", data.getHeadimg());
        com.common.syc.sycutil.ToastUtils.show(this, "保存成功，替换当前用户头像");
        setResult(100, intent);
        finish();
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click and drops any further clicks in the next 2 seconds,
        // so a double tap starts one upload.
        com.jakewharton.rxbinding.view.RxView.clicks(mUINavigationBar.getmRightTxt()).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadAvatar(avatarFile);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.mFCameraTxt, R.id.mBCameraTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mFCameraTxt:
                Intent intent = new Intent(SetAvatarActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, albumRequestCode);
                break;
            case R.id.mBCameraTxt:
                // requestEach emits one Permission for CAMERA; if it is denied the emission is
                // ignored and nothing opens.
                permissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent intent = new Intent(SetAvatarActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, cameraRequestCode);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1004 is handled; results with any other code are ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == albumRequestCode) {
                // Unchecked cast of the picker's result list; the album and camera branches read
                // it the same way and both feed compressImages.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                compressImages(images);
            } else if (data != null && requestCode == cameraRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                compressImages(images);
            }
        }
    }

}
