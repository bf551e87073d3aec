/*
 * Lets the user supply a front and a back photo, each picked from the album or taken with the
 * camera through ImageGridActivity, then shrinks the picked image with Luban and shows it in the
 * matching slot. Before opening the source dialog, the click handler sets photoSide, and
 * updatePhotoViews reads it when the compressed file arrives to decide which slot to fill. The
 * calls run in order: showImageSourceDialog, then onActivityResult, then compressSelectedImages,
 * then refreshPhotos, then updatePhotoViews. frontImagePath and backImagePath are shared between
 * the result path, the delete buttons and the commit button, which returns both paths only when
 * neither is empty.
 */
package sjy.com.refuel.own;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;
import top.zibin.luban.Luban;

public class AuthenticationActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mFrontImg)
    protected ImageView mFrontImg;
    @BindView(R.id.mVersoImg)
    protected ImageView mVersoImg;
    @BindView(R.id.mPhotoDelete1Img)
    protected ImageView mPhotoDelete1Img;
    @BindView(R.id.mPhotoDeleteImg)
    protected ImageView mPhotoDeleteImg;
    @BindView(R.id.mPhotoEnlarge1Img)
    protected ImageView mPhotoEnlarge1Img;
    @BindView(R.id.mFCameraLayout)
    protected LinearLayout mFCameraLayout;
    @BindView(R.id.mBCameraLayout)
    protected LinearLayout mBCameraLayout;
    @BindView(R.id.mPhotoEnlargeImg)
    protected ImageView mPhotoEnlargeImg;
    @BindView(R.id.mWateMarkImg)
    protected ImageView mWateMarkImg;
    @BindView(R.id.mWateMark1Img)
    protected ImageView mWateMark1Img;
    /**
     * Latest compressed file; the main-thread consumer assigns it before calling refreshPhotos,
     * since updatePhotoViews loads it and takes its absolute path.
     */
    private File compressedImage;
    //当前取图的一面：0 正面，1 反面
    private int photoSide;
    private int noSelection = -1;
    /**
     * Request codes for startActivityForResult; onActivityResult matches results against
     * albumRequestCode and cameraRequestCode.
     */
    private int cameraRequestCode = 100;
    private int cropRequestCode = 101;
    private int albumRequestCode = 102;
    private int scanRequestCode = 1111;
    /**
     * Null until a front image is set, and reset to "" by the delete button; commit treats both
     * null and "" as missing via InputValidator.isNotEmpty.
     */
    private String frontImagePath;
    private String backImagePath;
    /**
     * Created in initData; the camera option of the source dialog uses it to ask for CAMERA
     * permission at click time.
     */
    private RxPermissions permissionRequester;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_authentication);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding must follow setContentView so the bound ids exist in the inflated layout;
        // mUINavigationBar is null until this runs, so setListener comes after it.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        permissionRequester = new RxPermissions(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    //压缩图片
    private void compressSelectedImages(ArrayList<ImageItem> items) {
        // Turns every picked ImageItem into a File but compresses only the first one, so with
        // three picks only the first becomes a photo and an empty list does nothing. Luban runs on
        // an IO thread, and the result is switched to the main thread because Glide and the
        // visibility changes touch views. On an error the user only sees a toast, and the slot
        // keeps whatever it showed before.
        List<File> filesToCompress = new ArrayList<>();
        for (ImageItem imageItem : items) {
            File sourceFile = new File(imageItem.path);
            filesToCompress.add(sourceFile);
        }
        if (filesToCompress.size() > 0) {
            Flowable.just(filesToCompress.get(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) throws Exception {
                            return Luban.with(AuthenticationActivity.this).load(file).get();
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            compressedImage = file;
                            refreshPhotos();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.show(AuthenticationActivity.this, "图片处理失败");
                        }
                    });
        }
    }

    /**
     * Acts only when resultCode is 1004 and data is present. The album and camera requests are
     * handled the same way, because both read the picked items from the "extra_result_items"
     * extra. Any other request code or result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == albumRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                compressSelectedImages(images);
            } else if (data != null && requestCode == cameraRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                compressSelectedImages(images);
            }
        }
    }

    private void refreshPhotos() {
        updatePhotoViews();
    }

    private void updatePhotoViews() {
        // photoSide 0 fills the front slot and any other value fills the back slot. Each branch
        // shows the image with its watermark, delete and enlarge overlays, hides the camera
        // placeholder, and records the file path that commit will return.
        if (photoSide == 0) {//正面
            Glide.with(this).load(compressedImage).into(mFrontImg);
            mWateMarkImg.setVisibility(View.VISIBLE);
            mPhotoDeleteImg.setVisibility(View.VISIBLE);
            mPhotoEnlargeImg.setVisibility(View.VISIBLE);
            mFCameraLayout.setVisibility(View.GONE);
            frontImagePath = compressedImage.getAbsolutePath();
        } else {//反面
            Glide.with(this).load(compressedImage).into(mVersoImg);
            mPhotoDelete1Img.setVisibility(View.VISIBLE);
            mWateMark1Img.setVisibility(View.VISIBLE);
            mPhotoEnlarge1Img.setVisibility(View.VISIBLE);
            mBCameraLayout.setVisibility(View.GONE);
            backImagePath = compressedImage.getAbsolutePath();
        }

    }

    private void showImageSourceDialog() {
        // Item 0 opens the album picker directly. Item 1 first requests CAMERA permission and
        // opens the picker with "TAKE" set to true only if it is granted, so a denial does
        // nothing. The dialog is dismissed right away, before the asynchronous permission answer
        // arrives.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setItems(R.array.array_image, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent1 = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, albumRequestCode);
                }
                if (which == 1) {
                    permissionRequester.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, cameraRequestCode);
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The camera placeholder and the enlarge icon of a side both set photoSide and reopen the
     * source dialog, so tapping enlarge picks a replacement photo. Delete restores the
     * bg_photo_face placeholder and empties that side's path.
     */
    @OnClick({R.id.mFCameraImg, R.id.mPhotoDeleteImg, R.id.mBCameraImg, R.id.mPhotoEnlargeImg, R.id.mCommitBtn, R.id.mPhotoEnlarge1Img, R.id.mPhotoDelete1Img})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mFCameraImg:
                //正面取图
                photoSide = 0;
                showImageSourceDialog();
                break;
            case R.id.mPhotoDeleteImg:
                mWateMarkImg.setVisibility(View.GONE);
                mPhotoDeleteImg.setVisibility(View.GONE);
                mPhotoEnlargeImg.setVisibility(View.GONE);
                mFCameraLayout.setVisibility(View.VISIBLE);
                mFrontImg.setImageResource(R.mipmap.bg_photo_face);
                frontImagePath = "";
                break;
            case R.id.mPhotoEnlargeImg:
                //正面取图
                photoSide = 0;
                showImageSourceDialog();
                break;
            case R.id.mBCameraImg:
                //反面取图
                photoSide = 1;
                showImageSourceDialog();
                break;
            case R.id.mPhotoDelete1Img:
                mPhotoDelete1Img.setVisibility(View.GONE);
                mWateMark1Img.setVisibility(View.GONE);
                mPhotoEnlarge1Img.setVisibility(View.GONE);
                mBCameraLayout.setVisibility(View.VISIBLE);
                mVersoImg.setImageResource(R.mipmap.bg_photo_face);
                backImagePath = "";
                break;
            case R.id.mPhotoEnlarge1Img:
                //反面取图
                photoSide = 1;
                showImageSourceDialog();
                break;
            // With both paths set, the result carries them joined by a comma under "backdata", for
            // example "front.jpg,back.jpg", with result code 100; otherwise a toast asks for the
            // images and the screen stays open.
            case R.id.mCommitBtn:
                //提交
                if (InputValidator.isNotEmpty(frontImagePath) && InputValidator.isNotEmpty(backImagePath)) {
                    Intent intent = new Intent();
                    intent.putExtra("backdata", frontImagePath + "," + backImagePath);
                    setResult(100, intent);
                    finish();
                } else {
                    ToastUtils.show(this, "请设置图片后在提交");
                }
                break;
        }
    }
}
