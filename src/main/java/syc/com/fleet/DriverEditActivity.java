/*
 * Screen for creating a new fleet driver, or for viewing and then editing an existing one, with
 * the presenter doing the loading, adding, editing and uploading. initData picks the mode from the
 * intent: with a "passdata" driver it asks the presenter to load that driver and labels the right
 * navigation button "编辑", otherwise "保存"; loadData then draws an empty form, and onDriverLoaded
 * redraws it read-only. The right button either turns a read-only form editable or validates the
 * row values and sends the shared AddDriver to editDriver or addDriver. Each ID card image goes
 * through pick or capture, compression on an IO thread and upload, and the returned path is stored
 * on the side recorded in currentImageIndex.
 */
package syc.com.fleet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.Glide;
import com.common.model.vo.AddDriver;
import com.common.model.vo.DriverBean;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.common.model.vo.RetPropety;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.PasswordValidator;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ColorType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.InpuType;
import com.example.syc.sycutil.group.EditRowModel;
import com.example.syc.sycutil.group.BottomEditRowModel;
import com.example.syc.sycutil.group.RowListener;
import com.example.syc.sycutil.group.RowModel;
import com.example.syc.sycutil.group.TextRowModel;
import com.example.syc.sycutil.group.PlainTextRowModel;
import com.example.syc.sycutil.group.RowGroup;
import com.example.syc.sycutil.group.RowGroupUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import syc.com.fleet.mvp.DriverEditContract;
import syc.com.fleet.mvp.DriverEditPresenter;

public class DriverEditActivity extends BaseActivity<DriverEditPresenter> implements NavigationListener,
        RowListener, DriverEditContract.DriverView {
    private int noneIndex = -1;
    /**
     * Request code for opening the picker in capture mode; onActivityResult handles it the same
     * way as pickImageRequestCode.
     */
    private int takePhotoRequestCode = 100;
    private int cropRequestCode = 101;
    private int pickImageRequestCode = 102;
    private int unusedRequestCode = 1111;

    /**
     * Holds the one row group the form shows; fillForm clears and refills it, and RowGroupUtils
     * reads and writes its rows by group 0 and row ids 3 to 6.
     */
    private ArrayList<RowGroup> itemGroups = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Fleet passed in under "backdata"; its id becomes the driver's company item id, and its names
     * fill rows 1 and 2 of a new form.
     */
    private MotorCadeBean motorCade;
    /**
     * Latest compressed image; it is uploaded, and showSelectedImage displays it once the upload
     * reports back.
     */
    private File imageFile;
    /**
     * Side the user last tapped: 0 for mPictureImg, which stores the front path, and 1 for
     * mPicture1Img, which stores the verso path.
     */
    private int currentImageIndex;
    /**
     * Side copied when compression starts, so tapping the other image during compression cannot
     * redirect the result.
     */
    private int uploadImageIndex;
    /**
     * Record shared by the whole screen: created in initData, replaced by the loaded record in
     * fillForm type 1, filled from the rows in onSaveClick and given image paths in
     * onImageUploaded.
     */
    private AddDriver driver;

    @BindView(R.id.mUINavigationBar) protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mPersonalDataContainView) protected ContainerView mPersonalDataContainView;
    @BindView(R.id.mPictureImg) protected ImageView mPictureImg;
    @BindView(R.id.mPicture1Img) protected ImageView mPicture1Img;
    @BindView(R.id.mDeteleImg) protected ImageView mDeteleImg;
    @BindView(R.id.mDetele1Img) protected ImageView mDetele1Img;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_driveredit);
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        // Binding has to follow setContentView so the annotated views exist, and it has to precede
        // the listener call below, which uses mUINavigationBar.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        // A driver under "passdata" means an existing driver is opened; until the load completes,
        // the new AddDriver carries only its id and the fleet id.
        DriverBean driverBackBean = (DriverBean) getIntent().getSerializableExtra("passdata");
        driver = new AddDriver();
        motorCade = (MotorCadeBean) getIntent().getSerializableExtra("backdata");
        if(motorCade != null){
            driver.setCompanyItemId(motorCade.getId());
        }

        if (driverBackBean != null) {
            mUINavigationBar.getmRightTxt().setText("编辑");
            driver.setUserId(driverBackBean.getId());
            // The result arrives in onDriverLoaded, which redraws the form read-only; until then
            // the empty form drawn by loadData is shown.
            presenter.loadDriver(driverBackBean.getId());
        } else {
            mUINavigationBar.getmRightTxt().setText("保存");
        }

        mUINavigationBar.getmRightTxt().setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        // One button both switches to edit mode and saves; onSaveClick tells the two apart by the
        // button's current text.
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveClick();
            }
        });
        mPersonalDataContainView.setMargin(0);
        mPersonalDataContainView.setItemPadding(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
    }

    @Override
    protected void loadData() {
        // Created here so that it exists before the camera option in showImagePickDialog uses it.
        rxPermissions = new RxPermissions(this);
        // The new-driver form is drawn first even when a load is pending; for a passdata driver it
        // is replaced when onDriverLoaded runs.
        fillForm(null, 0);
    }

    // type: 0 = new driver, 1 = show loaded driver read-only, 2 = edit loaded driver
    private void fillForm(AddDriver driver, int type) {
        // Labels are taken from array_driver by position, so label indexes 0 to 6 line up with the
        // row ids 0 to 6 that onSaveClick reads back.
        String[] contentArray = getResources().getStringArray(R.array.array_driver);
        itemGroups.clear();
        BottomEditRowModel borderTextRowModel;
        ArrayList<RowModel> dataList = new ArrayList<>();

        if (type == 1) {
            // The loaded record takes the user id set in initData before it replaces this.driver,
            // so onSaveClick still finds getUserId() > 0 and calls editDriver.
            driver.setUserId(this.driver.getUserId());
            this.driver = driver;

            mPictureImg.setEnabled(false);
            mPicture1Img.setEnabled(false);

            // Each image URL is the record's host prefix followed by its stored path; if loading
            // fails, the upload icon is shown.
            Glide.with(this).load(this.driver.getLocalhost()+this.driver.getIdCardFront()).error(R.mipmap.icon_upload).into(mPictureImg);
            Glide.with(this).load(this.driver.getLocalhost()+this.driver.getIdCardVerso()).error(R.mipmap.icon_upload).into(mPicture1Img);

            // The balance unit follows the limit type: with limit type 1 a balance of 50 shows as
            // "50L", and with any other type as "50元".
            PlainTextRowModel plainRowModel = new PlainTextRowModel(0, contentArray[0],
                    (this.driver.getLimitType() == 1 ? String.valueOf(this.driver.getBalance()) + "L" : String.valueOf(this.driver.getBalance())+ "元")
                    , ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            plainRowModel = new PlainTextRowModel(1, contentArray[1], this.driver.getTitle(), ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            TextRowModel rowModel = new TextRowModel(2, contentArray[2], this.driver.getFleetTitle(), ClickType.NONE, ColorType.BLACK);
            dataList.add(rowModel);

            // User type 2 shows as "车队司机" and any other value as "车队长"; this row is ClickType.NONE
            // here, while the new and edit forms mark it ClickType.RIGHT.
            rowModel = new TextRowModel(3, contentArray[3], this.driver.getUserType() == 2 ? "车队司机" : "车队长", ClickType.NONE, ColorType.BLACK);
            dataList.add(rowModel);

            // Read-only mode passes a trailing false and edit mode a trailing true; the new form
            // uses the constructor without that argument.
            EditRowModel editRowModel = new EditRowModel(contentArray[4], this.driver.getRealName(), ClickType.NONE, "请输入司机姓名（必填）", InpuType.TEXT, 4, false);
            dataList.add(editRowModel);

            editRowModel = new EditRowModel(contentArray[5], this.driver.getMobile(), ClickType.NONE, "请输入手机号码（必填）", InpuType.TELEPHONE, 5, false);
            dataList.add(editRowModel);

            borderTextRowModel = new BottomEditRowModel(contentArray[6], this.driver.getIdCard(), ClickType.NONE, "请输入证件号码", InpuType.TEXT, 6, false);
            dataList.add(borderTextRowModel);
        } else if (type == 0) {
            Glide.with(this).load(R.mipmap.icon_upload).into(mPicture1Img);
            Glide.with(this).load(R.mipmap.icon_upload).into(mPictureImg);

            // A new driver's balance row always shows "0L", and the company and fleet names come
            // from motorCade.
            PlainTextRowModel plainRowModel = new PlainTextRowModel(0, contentArray[0], "0L", ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            plainRowModel = new PlainTextRowModel(1, contentArray[1], motorCade.getCompanyName(), ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            TextRowModel rowModel = new TextRowModel(2, contentArray[2], motorCade.getName(), ClickType.NONE, ColorType.BLACK);
            dataList.add(rowModel);

            // User type starts empty and is filled through the row click, because onSaveClick
            // rejects an empty row 3.
            rowModel = new TextRowModel(3, contentArray[3], "", ClickType.RIGHT, ColorType.BLACK);
            dataList.add(rowModel);

            EditRowModel editRowModel = new EditRowModel(contentArray[4], "", ClickType.NONE, "请输入司机姓名（必填）", InpuType.TEXT, 4);
            dataList.add(editRowModel);

            editRowModel = new EditRowModel(contentArray[5], "", ClickType.NONE, "请输入手机号码（必填）", InpuType.TELEPHONE, 5);
            dataList.add(editRowModel);

            borderTextRowModel = new BottomEditRowModel(contentArray[6], "", ClickType.NONE, "请输入证件号码", InpuType.TEXT, 6);
            dataList.add(borderTextRowModel);
        } else if (type == 2) {
            // Edit mode works on this.driver as left by the read-only pass, which is why it is
            // called with null; a delete button appears only for a side that already holds a path.
            if(InputValidator.isNotEmpty(this.driver.getIdCardFront())){
                mDeteleImg.setVisibility(View.VISIBLE);
            }
            if(InputValidator.isNotEmpty(this.driver.getIdCardVerso())){
                mDetele1Img.setVisibility(View.VISIBLE);
            }
            mPictureImg.setEnabled(true);
            mPicture1Img.setEnabled(true);

            PlainTextRowModel plainRowModel = new PlainTextRowModel(0, contentArray[0],
                    (this.driver.getLimitType() == 1 ? String.valueOf(this.driver.getBalance()) + "L" : String.valueOf(this.driver.getBalance())+ "元")
                    , ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            plainRowModel = new PlainTextRowModel(1, contentArray[1], this.driver.getTitle(), ClickType.NONE, ColorType.BLACK);
            dataList.add(plainRowModel);

            TextRowModel rowModel = new TextRowModel(2, contentArray[2], this.driver.getFleetTitle(), ClickType.NONE, ColorType.BLACK);
            dataList.add(rowModel);

            rowModel = new TextRowModel(3, contentArray[3], this.driver.getUserType() == 2 ? "车队司机" : "车队长", ClickType.RIGHT, ColorType.BLACK);
            dataList.add(rowModel);

            EditRowModel editRowModel = new EditRowModel(contentArray[4], this.driver.getRealName(), ClickType.NONE, "请输入司机姓名（必填）", InpuType.TEXT, 4,true);
            dataList.add(editRowModel);

            editRowModel = new EditRowModel(contentArray[5], this.driver.getMobile(), ClickType.NONE, "请输入手机号码（必填）", InpuType.TELEPHONE, 5,true);
            dataList.add(editRowModel);

            borderTextRowModel = new BottomEditRowModel(contentArray[6], this.driver.getIdCard(), ClickType.NONE, "请输入证件号码", InpuType.TEXT, 6,true);
            dataList.add(borderTextRowModel);
        }

        // The form is rebuilt on every call, and setData plus refresh redraw it with this activity
        // as the row listener.
        itemGroups.add(new RowGroup(dataList));
        mPersonalDataContainView.setData(itemGroups, this);
        mPersonalDataContainView.refresh();
    }

    /**
     * Only the first picked image is compressed and uploaded; an empty list does nothing.
     */
    private void compressPickedImages(ArrayList<ImageItem> imageItems){
        ArrayList<File> data = new ArrayList<>();
        //需要压缩 imageItems 获取路径
        for (ImageItem item : imageItems) {
            data.add(new File(item.path));
        }
        if (data.size() > 0) {
            // The side is copied before the asynchronous work, so the upload goes to the side that
            // was tapped when picking began.
            final int imageIndex = currentImageIndex;
            // Compression runs on an IO thread, and the result moves to the main thread before
            // fields are set and the presenter is called.
            io.reactivex.Flowable.just(data.get(0)) .subscribeOn(io.reactivex.schedulers.Schedulers.io()) .observeOn(io.reactivex.schedulers.Schedulers.io()) .map(new Function<File, File>() {
                @Override
                public File apply(File file) throws Exception {
                    return top.zibin.luban.Luban.with(DriverEditActivity.this).load(file).get();
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) .subscribe(new Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    imageFile = file;
                    uploadImageIndex = imageIndex;
                    uploadImage();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The picked file could not be compressed, so nothing is uploaded.
                }
            });
        }
    }

    private void onSaveClick() {

        // While the text is "编辑" the read-only form is showing, so this click only redraws it
        // editable and relabels the button; the next click saves.
        if(mUINavigationBar.getmRightTxt().getText().toString().equals("编辑")){
            fillForm(null, 2);
            mUINavigationBar.getmRightTxt().setText("保存");
        }else{
            // Values are read by row id from group 0, matching the ids given in fillForm.
            String userType = RowGroupUtils.getValue(itemGroups, 0, 3);
            String name = RowGroupUtils.getValue(itemGroups, 0, 4);
            String phone = RowGroupUtils.getValue(itemGroups, 0, 5);
            String idCard = RowGroupUtils.getValue(itemGroups, 0, 6);

            // Row values are copied onto driver before validation, so they stay on the record even
            // when a check fails.
            driver.setRealName(name);
            driver.setMobile(phone);
            driver.setIdCard(idCard);

            String msg;
            // Checks run in order and the first failure picks the toast: an empty user type, name
            // or phone, then a bad phone number, then an ID number that is filled in but invalid;
            // an empty ID number passes.
            if (InputValidator.isNotEmpty(userType) && InputValidator.isNotEmpty(name) && InputValidator.isNotEmpty(phone)) {
                if (InputValidator.isPhoneNumber(phone)) {
                    if (!InputValidator.isNotEmpty(idCard) || PasswordValidator.isIdCardValid(idCard)) {
                        // A positive user id, set only for a driver opened from passdata, selects
                        // editing; otherwise a new driver is added.
                        if (driver != null && driver.getUserId() > 0) {
                            presenter.editDriver(driver);
                        }else{
                            presenter.addDriver(driver);
                        }
                        // Returning skips the toast; the presenter reports success through
                        // onAddSuccess or onEditSuccess.
                        return;
                    } else {
                        msg = "身份证号码填写有误";
                    }
                } else {
                    msg = "请输入正确的手机号";
                }
            } else {
                msg = "请完善带*的必填项";
            }

            showToast(msg);
        }
    }

    private void showImagePickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,3);
        builder.setItems(R.array.array_image, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Option 0 opens the image grid for picking from storage; option 1 opens the same
                // grid with "TAKE" set, but only after camera permission is granted.
                if(which == 0){
                    Intent intent = new Intent(DriverEditActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, pickImageRequestCode);
                }

                if(which == 1){
                    // With a denied permission nothing opens and no message is shown.
                    rxPermissions.requestEach("android.permission.CAMERA").subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                        @Override
                        public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                            if (permission.granted) {
                                Intent intent = new Intent(DriverEditActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE",true);
                                startActivityForResult(intent,takePhotoRequestCode);
                            }
                        }
                    });
                }

                // The dialog closes at once, and the permission and picker results arrive later.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void uploadImage(){
        // The presenter uploads imageFile and reports back in onImageUploaded.
        presenter.uploadImage(imageFile);
    }

    private void showSelectedImage(){
        // Shows the compressed file on the side in uploadImageIndex and reveals that side's delete
        // button.
        if(uploadImageIndex == 0){
            Glide.with(this).load(imageFile).into(mPictureImg);
            mDeteleImg.setVisibility(View.VISIBLE);
        }else{
            Glide.with(this).load(imageFile).into(mPicture1Img);
            mDetele1Img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker request codes are handled alike, but only when the result code is 1004 and
        // data is present; the picked items come from the "extra_result_items" extra.
        if (resultCode == 1004 && (data != null && requestCode == pickImageRequestCode || data != null && requestCode == takePhotoRequestCode)) {
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            compressPickedImages(imageItems);
        }

        // A result code of 100 carries the choice made in PropetyActivity: its show value goes
        // into row 3, and its hidden value becomes the driver's user type.
        if(100 == resultCode){
            RetPropety backPropetyBean = (RetPropety) data.getSerializableExtra("backdata");
            String name = backPropetyBean.getShowValue();
            // The row is set and redrawn here because fillForm does not run again.
            RowGroupUtils.setValue(itemGroups, 0, 3,name);
            mPersonalDataContainView.refresh();
            driver.setUserType(backPropetyBean.getHiddenValue());
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    public void onRowClick(int index) {
        // Opens PropetyActivity with the clicked row index under request code 0; the choice comes
        // back through onActivityResult with result code 100.
        Intent intent = new Intent(this, PropetyActivity.class);
        intent.putExtra("passdata", index);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDriverLoaded(RespBody<AddDriver> drivers) {
        // Type 1 draws the loaded record read-only and makes it this.driver.
        fillForm(drivers.getData(),1);
    }

    @Override
    public void onImageUploaded(RespBody<RetImg> resp) {
        // The local file is displayed only once the server has returned a path for it.
        showSelectedImage();
        // uploadImageIndex holds the side chosen when the pick started, so it decides which side
        // gets the returned path.
        if(uploadImageIndex == 0){
            driver.setIdCardFront(resp.getData().getPath());
        }else{
            driver.setIdCardVerso(resp.getData().getPath());
        }
    }

    @Override
    public void onAddSuccess() {
        // Both success callbacks show a toast and then close the screen.
        showToast("添加司机成功");
        finish();
    }

    @Override
    public void onEditSuccess() {
        showToast("编辑司机成功");
        finish();
    }

    @OnClick({R.id.mPictureImg,R.id.mPicture1Img,R.id.mDetele1Img,R.id.mDeteleImg})
    public void viewOnClick(View v){
        // Image taps record the side before opening the dialog, because compressPickedImages reads
        // currentImageIndex later; delete taps restore the upload icon, hide the button and clear
        // the stored path, so the next save carries an empty path.
        int viewId = v.getId();

        if(viewId == R.id.mPictureImg){
            currentImageIndex = 0;
            showImagePickDialog();
        };

        if(viewId == R.id.mPicture1Img){
            currentImageIndex = 1;
            showImagePickDialog();
        };

        if(viewId == R.id.mDetele1Img){
            Glide.with(this).load(R.mipmap.icon_upload).into(mPicture1Img);
            mDetele1Img.setVisibility(View.GONE);
            driver.setIdCardVerso("");
        };

        if(viewId == R.id.mDeteleImg){
            Glide.with(this).load(R.mipmap.icon_upload).into(mPictureImg);
            mDeteleImg.setVisibility(View.GONE);
            driver.setIdCardFront("");
        };
    }
}
