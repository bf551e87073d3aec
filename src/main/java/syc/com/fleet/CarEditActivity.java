/*
 * Shows a form for adding a car or for viewing and then editing an existing one. The form has two
 * license photo slots and one group of labeled rows. initData reads the car and company from the
 * intent and sets the right navigation text to edit or save. For an existing car it also asks the
 * presenter to load it; onCarLoaded then builds read-only rows, while showNewCarForm builds blank
 * ones. Tapping the right text either unlocks the form or copies row values into carInfo and calls
 * the presenter's add or edit. Photo and row pickers report back through onActivityResult, which
 * is keyed mainly on the result code.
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
import com.common.model.vo.AddCarBean;
import com.common.model.vo.CarBean;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.common.model.vo.RetPropety;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ColorType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.EditRowModel;
import com.example.syc.sycutil.group.InputRowModel;
import com.example.syc.sycutil.group.InpuType;
import com.example.syc.sycutil.group.RowGroup;
import com.example.syc.sycutil.group.RowListener;
import com.example.syc.sycutil.group.RowModel;
import com.example.syc.sycutil.group.RowUtils;
import com.example.syc.sycutil.group.TextRowModel;
import com.example.syc.sycutil.group.ValueRowModel;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import syc.com.fleet.mvp.CarEditContract;
import syc.com.fleet.mvp.CarEditPresenter;

/**
 * The overridden callbacks are where the presenter and the row container hand results back. All of
 * them read or update the shared carInfo and groups fields.
 */
public class CarEditActivity extends BaseActivity<CarEditPresenter> implements NavigationListener, RowListener, CarEditContract.CarEditView {

    /**
     * Front license slot (photo index 0); its uploaded path is stored with setDrivingLicense.
     */
    @BindView(R.id.mPictureImg)
    protected ImageView  mPictureImg;

    /**
     * Back license slot (photo index 1); its uploaded path is stored with setDrivingLicenseBack.
     */
    @BindView(R.id.mPicture1Img)
    protected  ImageView mPicture1Img;

    /**
     * Delete icon for the front slot; it is shown only once that slot holds an image.
     */
    @BindView(R.id.mDeteleImg)
    protected ImageView   mDeteleImg;

    @BindView(R.id.mDetele1Img)
    protected ImageView mDetele1Img;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mPersonalDataContainView)
    protected ContainerView mPersonalDataContainView;

    /**
     * Company passed in as the "backdata" extra; the blank form reads its company name and region
     * name from it.
     */
    private MotorCadeBean companyInfo;

    /**
     * The one bean behind the whole form. It is created in initData and replaced by the loaded car
     * in fillItems mode 1. saveCar, onUploadSuccess, onActivityResult and the delete taps all
     * change it, and it is what goes to the presenter on save.
     */
    private AddCarBean   carInfo;

    private RxPermissions permissions;

    private int  selectedPosition=-1;
    /**
     * cameraRequestCode (100) and pickerRequestCode (102) are matched as request codes in
     * onActivityResult. textRequestCode (101) is compared against the result code there instead.
     */
    private int  cameraRequestCode=100;
    private int  textRequestCode=101;
    private int  pickerRequestCode=102;
    private   int  defaultRequestCode=1111;

    private ArrayList<RowGroup> groups = new ArrayList<>();

    /**
     * Compressed image file: set before uploading and shown again by showPhoto after the upload
     * succeeds.
     */
    private File photoFile;

    /**
     * Slot tapped most recently, 0 for front and 1 for back; viewOnClick sets it before opening
     * the picker.
     */
    private   int  photoIndex;
    private   int  uploadPhotoIndex;

    /**
     * Row index last sent to the property picker; onActivityResult uses it to decide which row and
     * which carInfo field get the returned value.
     */
    private  int  propertyItemIndex;

    /**
     * Rebuilds the single row group from scratch; index picks the mode. Mode 1 shows a loaded car
     * read-only, mode 0 is a blank new form built from companyInfo, and mode 2 is the editable
     * form built from the current carInfo, with the car argument ignored. Any other index leaves
     * the group empty. Row ids 0 to 13 follow the string array positions, and saveCar reads values
     * back by those same indices.
     */
    private   void  fillItems(AddCarBean  car,int  index){

        String [] array= getResources().getStringArray(R.array.array_car);
        // Clearing matters because RowUtils reads group 0. Without it, a second call (load, then
        // edit) would append a new group while reads still hit the old one.
        groups.clear();
        ArrayList<RowModel> items1 =new ArrayList<>();
        if(index==1){
            // Only mode 1 adopts a passed bean, so later edits, uploads and the save call work on
            // the loaded data.
            this.carInfo=car;
            // The image URL is the getLocalhost() prefix joined to the stored path; if loading
            // fails, the upload placeholder is shown.
            Glide.with(this).load(carInfo.getLocalhost()+carInfo.getDrivingLicense()).error(R.mipmap.icon_upload).into(mPictureImg);//正面
            Glide.with(this).load(carInfo.getLocalhost()+carInfo.getDrivingLicenseBack()).error(R.mipmap.icon_upload).into(mPicture1Img);
            // Disabled slots don't fire viewOnClick, so no picker opens while the car is only
            // being viewed.
            mPictureImg.setEnabled(false);
            mPicture1Img.setEnabled(false);
            // Limit type 1 shows the balance in litres, any other type in currency; a balance of
            // 50 with type 1 reads "50L".
            items1.add(new ValueRowModel(0,array[0],carInfo.getLimitType()==1?carInfo.getBalance()+"L":carInfo.getBalance()+"元",ClickType.NONE, ColorType.BLACK));//可充值额度
            items1.add(new ValueRowModel(1,array[1],carInfo.getTitle(),ClickType.NONE, ColorType.BLACK));//所属车队
            items1.add(new TextRowModel(2,array[2],carInfo.getFleetTitle(),ClickType.NONE, ColorType.BLACK));//所属大区
            items1.add(new TextRowModel(3,array[3],carInfo.getCarNumber(),ClickType.NONE, ColorType.BLACK));//车牌号
            items1.add(new EditRowModel(array[4],carInfo.getPrincipal(),ClickType.NONE,"请输入负责人（必填）", InpuType.TEXT,4,false));//负责人
            items1.add(new TextRowModel(5,array[5],carInfo.getVehicleTypeName(),ClickType.NONE, ColorType.BLACK));//车型分类
            items1.add(new TextRowModel(6,array[6],carInfo.getPropertyName()    ,ClickType.NONE, ColorType.BLACK));//车辆属性
            // Dimensions are shown as length*width*height, for example "4*2*3", only when height
            // is set. saveCar splits this same text on "*".
            if(carInfo.getHeight()==null){
                items1.add(new InputRowModel(array[7],"",ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,false));//外廓尺寸
            }else{
                items1.add(new InputRowModel(array[7],carInfo.getLength()+"*"+carInfo.getWidth()+"*"+carInfo.getHeight(),ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,false));//外廓尺寸
            }
            items1.add(new InputRowModel(array[8],carInfo.getBrand(),ClickType.NONE,"请输入品牌车型",InpuType.TEXT,8,false));//品牌车型
            items1.add(new InputRowModel(array[9],carInfo.getVin(),ClickType.NONE,"请输入车辆识别号",InpuType.TEXT,9,false));//车辆识别号
            items1.add(new InputRowModel(array[10],carInfo.getVinNo(),ClickType.NONE,"请输入正确的发动机号",InpuType.TEXT,10,false));//发动机号
            items1.add(new InputRowModel(array[11],carInfo.getLoadValue(),ClickType.NONE,"请输入核载",InpuType.TEXT,11,false));//核载
            items1.add(new InputRowModel(array[12],carInfo.getPossessor(),ClickType.NONE,"请输入所有人",InpuType.TEXT,12,false));//所有人
            items1.add(new ValueRowModel(13,array[13],carInfo.getUsePropertyName(),ClickType.NONE, ColorType.BLACK));//使用性质
        }else if(index==0){
            Glide.with(this).load(R.mipmap.icon_upload).into(mPicture1Img);
            Glide.with(this).load(R.mipmap.icon_upload).into(mPictureImg);
            // A new car always starts with a "0L" balance.
            items1.add(new ValueRowModel(0,array[0],"0L",ClickType.NONE, ColorType.BLACK));//可充值额度:
            items1.add(new ValueRowModel(1,array[1],companyInfo.getCompanyName(),ClickType.NONE, ColorType.BLACK));//所属车队:
            items1.add(new TextRowModel(2,array[2],companyInfo.getName(),ClickType.NONE, ColorType.BLACK));//所属大区:
            // Rows 3, 5, 6 and 13 get ClickType.RIGHT in the editable modes. These are the indices
            // that jumpToProperty and onActivityResult route.
            items1.add(new TextRowModel(3,array[3],"",ClickType.RIGHT, ColorType.BLACK));//车牌号码:
            items1.add(new EditRowModel(array[4],"",ClickType.NONE,"请输入负责人（必填）", InpuType.TEXT,4));//负责人:
            items1.add(new TextRowModel(5,array[5],"",ClickType.RIGHT, ColorType.BLACK));//车型分类:
            items1.add(new TextRowModel(6,array[6],"",ClickType.RIGHT, ColorType.BLACK));//车辆属性:
            if(carInfo.getHeight()==null){
                items1.add(new InputRowModel(array[7],"",ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,true));//外廓尺寸:
            }else{
                items1.add(new InputRowModel(array[7],carInfo.getLength()+"*"+carInfo.getWidth()+"*"+carInfo.getHeight(),ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,true));//外廓尺寸:
            }
            items1.add(new InputRowModel(array[8],"",ClickType.NONE,"请输入品牌车型",InpuType.TEXT,8));//品牌车型:
            items1.add(new InputRowModel(array[9],"",ClickType.NONE,"请输入车辆识别号",InpuType.TEXT,9));//车辆识别号:
            items1.add(new InputRowModel(array[10],"",ClickType.NONE,"请输入正确的发动机号",InpuType.TEXT,10));//发动机号:
            items1.add(new InputRowModel(array[11],"",ClickType.NONE,"请输入核载",InpuType.TEXT,11));//核载:
            items1.add(new InputRowModel(array[12],"",ClickType.NONE,"请输入所有人",InpuType.TEXT,12));//所有人:
            items1.add(new ValueRowModel(13,array[13],"",ClickType.RIGHT, ColorType.BLACK));//使用性质:
        }else if(index==2){
            // Delete icons appear only for slots that already have a stored path.
            if(InputValidator.isNotEmpty(carInfo.getDrivingLicense())) mDeteleImg.setVisibility(View.VISIBLE);
            if(InputValidator.isNotEmpty(carInfo.getDrivingLicenseBack())) mDetele1Img.setVisibility(View.VISIBLE);
            // Re-enables the slots that mode 1 disabled, so photos can be replaced.
            mPictureImg.setEnabled(true);
            mPicture1Img.setEnabled(true);
            items1.add(new ValueRowModel(0,array[0],carInfo.getLimitType()==1?carInfo.getBalance()+"L":carInfo.getBalance()+"元",ClickType.NONE, ColorType.BLACK));//可充值额度:
            items1.add(new ValueRowModel(1,array[1],carInfo.getTitle(),ClickType.NONE, ColorType.BLACK));//所属车队:
            items1.add(new TextRowModel(2,array[2],carInfo.getFleetTitle(),ClickType.NONE, ColorType.BLACK));//所属大区:
            items1.add(new TextRowModel(3,array[3],carInfo.getCarNumber(),ClickType.RIGHT, ColorType.BLACK));//车牌号码:
            items1.add(new EditRowModel(array[4],carInfo.getPrincipal(),ClickType.NONE,"请输入负责人（必填）", InpuType.TEXT,4));//负责人:
            items1.add(new TextRowModel(5,array[5],carInfo.getVehicleTypeName(),ClickType.RIGHT, ColorType.BLACK));//车型分类:
            items1.add(new TextRowModel(6,array[6],carInfo.getPropertyName()    ,ClickType.RIGHT, ColorType.BLACK));//车辆属性:
            if(carInfo.getHeight()==null){
                items1.add(new InputRowModel(array[7],"",ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,true));//外廓尺寸:
            }else{
                items1.add(new InputRowModel(array[7],carInfo.getLength()+"*"+carInfo.getWidth()+"*"+carInfo.getHeight(),ClickType.NONE,"请输入外廓尺寸(长*宽*高)",InpuType.TEXT,7,true));//外廓尺寸:
            }
            items1.add(new InputRowModel(array[8],carInfo.getBrand(),ClickType.NONE,"请输入品牌车型",InpuType.TEXT,8));//品牌车型:
            items1.add(new InputRowModel(array[9],carInfo.getVin(),ClickType.NONE,"请输入车辆识别号",InpuType.TEXT,9));//车辆识别号:
            items1.add(new InputRowModel(array[10],carInfo.getVinNo(),ClickType.NONE,"请输入正确的发动机号",InpuType.TEXT,10));//发动机号:
            items1.add(new InputRowModel(array[11],carInfo.getLoadValue(),ClickType.NONE,"请输入核载",InpuType.TEXT,11));//核载:
            items1.add(new InputRowModel(array[12],carInfo.getPossessor(),ClickType.NONE,"请输入所有人",InpuType.TEXT,12));//所有人:
            items1.add(new ValueRowModel(13,array[13],carInfo.getUsePropertyName(),ClickType.RIGHT, ColorType.BLACK));//使用性质:
        }

        // The container gets this activity as its RowListener; refresh redraws it with the new
        // rows.
        groups.add(new RowGroup(items1));
        mPersonalDataContainView.setGroups(groups,this);
        mPersonalDataContainView.refresh();
    }

    /**
     * Only the first picked image is used. Luban compresses it on the IO scheduler, then on the
     * main thread it becomes photoFile and is uploaded. An empty list does nothing.
     */
    private  void  compressPhotos(ArrayList<ImageItem>photos){

        final ArrayList<File> files = new ArrayList<>();
        for (ImageItem imageItem : photos) {
            files.add(new File(imageItem.path));
        }

        if(files.size() >  0){
            // The slot is captured before the async work starts, so tapping the other slot during
            // compression can't redirect the result. uploadPhotoIndex is set only once compression
            // succeeds.
            final int index = photoIndex;
            io.reactivex.Flowable.just(files.get(0))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) throws Exception {
                            // Luban's get() blocks, which is why it runs inside map on the IO
                            // scheduler and not on the main thread.
                            return top.zibin.luban.Luban.with(CarEditActivity.this).load(file).get();
                        }
                    }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(File compressedFile) throws Exception {
                    photoFile=compressedFile;
                    uploadPhotoIndex = index;
                    uploadPhoto();
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure nothing is uploaded and both slots keep their current image.
                    showToast("图片压缩失败");
                }
            });
        }
    }

    /**
     * The right navigation text doubles as a mode switch. When it reads edit, the form moves to
     * mode 2, the text becomes save, and nothing is sent. Otherwise the row values are read by
     * index, checked and written into carInfo.
     */
    private   void  saveCar(){

        String textName=mUINavigationBar.getmRightTxt().getText().toString();
        if(textName.equals("编辑")){
            fillItems(null,2);
            mUINavigationBar.getmRightTxt().setText("保存");
        }else{
            String carnumer=RowUtils.getValue(groups,0,3);//车牌号
            String mPrincipal=RowUtils.getValue(groups,0,4);//负责人
            String oneSize=RowUtils.getValue(groups,0,7);//外廓尺寸
            // The "*" is escaped because split takes a regex. "4.2*2*2.5" gives three parts;
            // "4.2*2" gives two and triggers the format toast.
            String[]  mCutOut=oneSize.split("\\*");
            String mBrandModel=RowUtils.getValue(groups,0,8);//品牌车型
            String mVehicle=RowUtils.getValue(groups,0,9);//车辆识别号
            String mModel=RowUtils.getValue(groups,0,10);//发动机号
            String mCoreLoadInt=RowUtils.getValue(groups,0,11);//核载
            String mOwner=RowUtils.getValue(groups,0,12);//所有人
            String mCategory=RowUtils.getValue(groups,0,5);
            String mProperties=RowUtils.getValue(groups,0,6);

            // An empty dimension text clears all three size fields to "". These size setters run
            // before the required-field check, so carInfo changes even when that check then fails.
            if(InputValidator.isNotEmpty(oneSize)){
                if(mCutOut.length!=3){
                    showToast("尺寸填写格式有误");
                    return;
                }else{
                    carInfo.setLength(mCutOut[0]);
                    carInfo.setWidth(mCutOut[1]);
                    carInfo.setHeight(mCutOut[2]);
                }
            }else{
                carInfo.setLength("");
                carInfo.setWidth("");
                carInfo.setHeight("");
            }
            // Only plate, principal, vehicle type and property are required; brand, VIN, engine
            // number, load and owner may stay empty.
            if(InputValidator.isNotEmpty(carnumer)&&InputValidator.isNotEmpty(mPrincipal)&&InputValidator.isNotEmpty(mCategory)&&InputValidator.isNotEmpty(mProperties)){
                carInfo.setCarNumber(carnumer);
                carInfo.setPrincipal(mPrincipal);
                carInfo.setPossessor(mOwner);
                carInfo.setBrand(mBrandModel);
                carInfo.setVin(mVehicle);
                carInfo.setVinNo(mModel);
                carInfo.setLoadValue(mCoreLoadInt);
            }else{
                showToast("请完善带*的必填项");
                return;
            }

            // A positive car id means an existing car, so it is edited; otherwise it is added.
            if(carInfo!=null&&carInfo.getCarId()>0){
                presenter.editCar(carInfo);
            }else{
                presenter.addCar(carInfo);
            }
        }

    }

    /**
     * Item 0 opens the gallery grid. Item 1 first asks for camera permission and, if granted,
     * opens the grid with the TAKE extra. If permission is denied, nothing happens. The dialog
     * closes at once, before the permission result arrives.
     */
    private   void  showPhotoPicker(){

        AlertDialog.Builder builder=new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builder.setItems(R.array.array_image, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(CarEditActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent,pickerRequestCode);
                }
                if (which == 1) {
                    permissions
                            .requestEach("android.permission.CAMERA")
                            .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                                @Override
                                public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                                    if (permission.granted) {
                                        Intent intent = new Intent(CarEditActivity.this, ImageGridActivity.class);
                                        intent.putExtra("TAKE",true);
                                        startActivityForResult(intent,cameraRequestCode);
                                    }
                                }
                            });

                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private   void  uploadPhoto(){
        // The presenter uploads the compressed file; onUploadSuccess receives the server path.
        presenter.uploadPhoto(photoFile);
    }

    private   void  showPhoto(){

        // uploadPhotoIndex holds the image tapped when the pick started, so the result lands in
        // that slot even if the other image is tapped before the upload finishes.
        if(uploadPhotoIndex==0){
            Glide.with(this).load(photoFile).into(mPictureImg);
            mDeteleImg.setVisibility(View.VISIBLE);
        }else{
            Glide.with(this).load(photoFile).into(mPicture1Img);
            mDetele1Img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void exitPage() {
        finish();
    }

    /**
     * Row 3 (plate) opens RegisterCarActivity through ARouter with request code 1. Any other row
     * opens PropetyActivity with the row index as "passdata" and remembers that index for
     * onActivityResult.
     */
    @Override
    public void jumpToProperty(int index) {
       if(index==3){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/RegisterCarActivity").withBoolean("passdata",true).navigation(this,1);
       }else{
          propertyItemIndex=index;
          Intent intent=new Intent(this,PropetyActivity.class);
          intent.putExtra("passdata",index);
          startActivityForResult(intent,0);
       }
    }

    @Override
    public void onCarLoaded(RespBody<AddCarBean> carInfo) {
        // Shows the loaded car in read-only mode 1, which also makes it the new carInfo.
        fillItems(carInfo.getData(),1);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(R.layout.activity_caredit);
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void onUploadSuccess(RespBody<RetImg> retImgRespBody) {
        // Shows the local compressed file rather than the server copy, then stores the returned
        // path in the field for the slot the upload started from.
        showPhoto();
        if(uploadPhotoIndex==0){
            carInfo.setDrivingLicense(retImgRespBody.getData().getPath());
        }else{
            carInfo.setDrivingLicenseBack(retImgRespBody.getData().getPath());
        }
    }

    @Override
    protected void initData() {
        // A CarBean in "passdata" means an existing car: its id is kept and its details are
        // requested. Without it the form is for a new car.
        CarBean   info = (CarBean) getIntent().getSerializableExtra("passdata");
        companyInfo =  (MotorCadeBean) getIntent().getSerializableExtra("backdata") ;
        this.carInfo=new AddCarBean();
        if(companyInfo!=null){
            carInfo.setCompanyItemId(companyInfo.getId());
        }
        if(info!=null){//说明是编辑
            mUINavigationBar.getmRightTxt().setText("编辑");
            this.carInfo.setCarId(info.getId());
            presenter.loadCar(info.getId());//获取车辆详情
        }else{//说明是新增
            mUINavigationBar.getmRightTxt().setText("保存");
        }
        mUINavigationBar.getmRightTxt().setTextColor(ContextCompat.getColor(this,android.R.color.white));
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCar();
            }
        });
        // Created here so that showPhotoPicker can request the camera permission later.
        this.permissions = new RxPermissions(this);
        mPersonalDataContainView.setMargin(0);
        mPersonalDataContainView.setPadding(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15),com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));
    }

    @Override
    protected void showNewCarForm() {
      // Blank mode 0 form, filled with companyInfo's company and region names.
      fillItems(null,0);
    }

    @Override
    public void onAddSuccess() {
        showToast("添加车辆成功");
        // The page closes right after the toast; the edit path below behaves the same.
        finish();
    }

    @Override
    public void onEditSuccess() {
        showToast("编辑车辆成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are dispatched by result code. 1004 with the picker or camera request code
        // carries the chosen images. 100 carries a property choice, and textRequestCode carries
        // the plate text.
        if(resultCode==1004){
            if((data!=null&&requestCode==pickerRequestCode)||data!=null&&requestCode==cameraRequestCode){
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                compressPhotos(images);
            }
        }

        if(resultCode==100){
            RetPropety  info= (RetPropety) data.getSerializableExtra("backdata");
            // The row shows getShowValue, while carInfo stores getHiddenValue for rows 5, 6 and
            // 13.
            RowUtils.setValue(groups,0,propertyItemIndex, info.getShowValue());
            mPersonalDataContainView.refresh();
            switch (propertyItemIndex){
                case 5:
                    carInfo.setVehicleType(info.getHiddenValue());
                    break;
                case 6:
                    carInfo.setProperty(info.getHiddenValue());
                    break;
                case 13:
                    carInfo.setUseProperty(info.getHiddenValue());
                    break;
                // For any other row only the displayed text changes.
                default:
                    break;
            }
        }

        if(resultCode==textRequestCode){
           String  mrow=  data.getStringExtra("backdata");
           // Only the plate row's text changes here; saveCar copies it into carInfo when saving.
           RowUtils.setValue(groups,0,3, mrow);
           mPersonalDataContainView.refresh();
        }
    }

    /**
     * Image taps record the slot and open the picker. Delete taps restore the placeholder, hide
     * the icon and set the stored path to "".
     */
    @OnClick({R.id.mPictureImg,R.id.mPicture1Img,R.id.mDeteleImg,R.id.mDetele1Img})
    public  void  viewOnClick(View v){
        int id= v.getId();
        if(id==R.id.mPictureImg) {
            photoIndex=0;
            showPhotoPicker();
        }
        if(id==R.id.mPicture1Img) {
            photoIndex=1;
            showPhotoPicker();
        }
        if(id==R.id.mDetele1Img){
            Glide.with(this).load(R.mipmap.icon_upload).into(mPicture1Img);
            mDetele1Img.setVisibility(View.GONE);
            carInfo.setDrivingLicenseBack("");
        }
        if(id==R.id.mDeteleImg){
            Glide.with(this).load(R.mipmap.icon_upload).into(mPictureImg);
            mDeteleImg.setVisibility(View.GONE);
            carInfo.setDrivingLicense("");
        }
    }
}
