/*
 * Shows the user's account page: a header with the masked phone or real name, the avatar and the
 * balance, plus a sectioned menu whose rows open further screens. On each resume, initView
 * rebuilds the menu into itemGroups. If someone is logged in, it also asks the presenter to load
 * the user. The presenter answers through showUser(RetObj), which fills the header and writes
 * counts into menu subtitles by section and row index. Every tap first passes checkLogin, and
 * actions that need real-name status 2 open the verify dialog instead.
 */
package sjy.com.refuel.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.example.syc.sycutil.group.AccountItem;
import com.example.syc.sycutil.group.ClickType;
import com.example.syc.sycutil.group.ContainerView;
import com.example.syc.sycutil.group.OnRowClickListener;
import com.example.syc.sycutil.group.RowItem;
import com.example.syc.sycutil.group.RowSection;
import com.example.syc.sycutil.widget.GlideCircleTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.BalanceActivity;
import sjy.com.refuel.balance.BillActivity;
import sjy.com.refuel.balance.RealAuthentActivity;
import sjy.com.refuel.car.activity.CarManagerActivity;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.login.LoginActivity;
import sjy.com.refuel.main.presenter.UserContract;
import sjy.com.refuel.main.presenter.UserPresenter;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.order.activity.OrderActivity;
import sjy.com.refuel.own.BankManagerActivity;
import sjy.com.refuel.own.PersonalDataActivity;
import sjy.com.refuel.own.ScoreActivity;
import sjy.com.refuel.own.SettingActivity;
import sjy.com.refuel.own.coupon.CouponActivity;
import sjy.com.refuel.widget.CustomDialog;

/**
 * The annotated view fields below are filled when onCreateView binds the inflated layout, so they
 * are null before that point and must not be touched earlier.
 */
public class OwnFragment extends BaseFragment<UserPresenter> implements OnRowClickListener,UserContract.UserView {
    @BindView(R.id.mPersonRealativelayout)
    protected RelativeLayout mPersonRealativelayout;

    @BindView(R.id.mPersonalDataContainView)
    protected ContainerView mPersonalDataContainView;

    @BindView(R.id.mPhoneTxt)
    protected TextView mPhoneTxt;

    @BindView(R.id.mBalanceTxt)
    protected TextView mBalanceTxt;

    @BindView(R.id.mVerifiedTxt)
    protected TextView mVerifiedTxt;

    @BindView(R.id.mBindBalanceTxt)
    protected TextView mBindBalanceTxt;

    @BindView(R.id.mPersonalHeadImg)
    protected ImageView mPersonalHeadImg;

    DecimalFormat moneyFormat = new DecimalFormat("##0.00");
    private UserVo userVo;
    /**
     * Menu model shared by initMenu, which fills it, and showUser, which addresses rows in it by
     * section and row index. It holds three sections of one, three and two rows.
     */
    private ArrayList<RowSection> itemGroups = new ArrayList<>();
    /**
     * Indexed in step with the menus string array: entry i is the icon of the row built from
     * menus[i].
     */
    private int[] menuIcons={
            R.mipmap.icon_mine_integral
            ,R.mipmap.icon_mine_card
            ,R.mipmap.icon_mine_list
            ,R.mipmap.icon_mine_bill
            ,R.mipmap.icon_mine_coupon
            ,R.mipmap.icon_mine_car
            ,R.mipmap.icon_mine_reward
    };
    /**
     * Reassigned on every showVerifyDialog call. The button listeners read this field when
     * clicked, so they always dismiss the most recently created dialog.
     */
    private CustomDialog verifyDialog;

    /**
     * Creates the fragment with the given Bundle as its arguments, passing a null Bundle straight
     * through to setArguments.
     */
    public static OwnFragment newInstance(Bundle b){
        OwnFragment fragment=new OwnFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Looks up itemGroups[section].rows[row] and sets its subtitle only when that row is an
     * AccountItem. An index outside what initMenu built throws IndexOutOfBoundsException, so
     * initMenu must run first.
     */
    private void setItemSubtitle(ArrayList<RowSection> itemGroups, int section, int row,
                                 String subtitle) {
        RowItem item = itemGroups.get(section).getRows().get(row);
        if (item instanceof AccountItem) {
            AccountItem accountItem = (AccountItem)item;
            accountItem.setSubtitle(subtitle);
        }
    }

    /**
     * Caches the user for later taps, copies it into the application-wide current user and
     * persists that, then refreshes the header, avatar, menu counts and balance.
     */
    private void showUser(UserVo user){
        userVo=user;
        RefuelAppication.currentUser.setData(userVo);

        RefuelAppication.saveUser(RefuelAppication.currentUser);
        // Status 2 shows the real name and hides the verify hint. Any other status masks the phone
        // and leaves the hint's visibility as it was.
        if (user.getStatus()==2){
            mPhoneTxt.setText(user.getRealname());
            mVerifiedTxt.setVisibility(View.INVISIBLE);
        }
        else {
            // Keeps the first three and the last four characters, so 13812345678 becomes
            // 138****5678. The telephone needs at least four characters for the second substring.
            String phone=user.getTelephone().substring(0,3)+"****"+
                    user.getTelephone().substring(user.getTelephone().length()-4,user.getTelephone().length());
            mPhoneTxt.setText(phone);
        }

        // Without a head image name, the default photo is shown. Otherwise the image is loaded
        // from the server's res/headimg/big/ path and cropped to a circle, with the default photo
        // as the error fallback.
        if (user.getHeadimg()==null) {
            Glide.with(getContext())
                    .load(R.mipmap.icon_photo)
                    .into(mPersonalHeadImg);
        }
        else{
            Glide.with(getContext())
            .load(sjy.com.refuel.network.ApiClient.server("http://203.0.113.10/") + "res/headimg/big/"+user.getHeadimg())
                    .error(R.mipmap.icon_photo)
                    .bitmapTransform(new GlideCircleTransform(getContext()))
                    .into(mPersonalHeadImg);
        }

        // Positions follow initMenu: section 0 row 0 is the points row, section 1 row 0 is the
        // first fuel row, and section 2 rows 0 and 1 are the two service rows. Each count becomes
        // a string by concatenation with an empty string.
        setItemSubtitle(itemGroups, 0, 0,""+user.getPoints());
        setItemSubtitle(itemGroups, 1, 0,""+user.getNum_bank());
        setItemSubtitle(itemGroups, 2, 0,""+user.getNum_coupon());
        setItemSubtitle(itemGroups, 2, 1,""+user.getNum_car());

        // Rebinds the container so the changed subtitles are redrawn.
        mPersonalDataContainView.bind();

        mBalanceTxt.setText(user.getBalance_str());
        // A value of 0 hides the bound-amount line, 1 shows it with a litre unit and 2 shows it
        // with a yuan unit. Any other value leaves the line as it was.
        switch (user.getLimit_status()){
            case 0:
                mBindBalanceTxt.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mBindBalanceTxt.setVisibility(View.VISIBLE);
                mBindBalanceTxt.setText("绑定油量"+user.getInner_balance_str()+"升");
                break;
            case 2:
                mBindBalanceTxt.setVisibility(View.VISIBLE);
                mBindBalanceTxt.setText("绑定余额"+user.getInner_balance_str()+"元");
                break;
        }

    }
    /**
     * Opens the login screen when nobody is logged in and returns the login flag. Callers
     * therefore run their action only for a logged-in user; otherwise the login screen has just
     * been started.
     */
    private boolean checkLogin(){
        if(!RefuelAppication.loggedIn){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return RefuelAppication.loggedIn;
    }

    /**
     * Runs from onResume, so the menu is rebuilt and the user reloaded each time the fragment
     * returns to the foreground.
     */
    @Override
    public void initView() {
        setupViews();
        refreshUser();
    }

    private void setupViews(){
        // Clears the single margin, then sets both margins to 15 units scaled to the screen width
        // by AutoUtils.
        mPersonalDataContainView.setMargin(0 );
        mPersonalDataContainView.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15));

        mPersonRealativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cached user to the personal-data screen. Before the first load
                // completes, that user is null.
                if(checkLogin()){
                    Intent intent=new Intent(getActivity(), PersonalDataActivity.class);
                    intent.putExtra("passdata",userVo);
                    startActivity(intent);
                }
            }
        });
        initMenu();
    }
    /**
     * Clears itemGroups before refilling, so repeated calls from onResume don't append duplicate
     * sections. The fourth AccountItem argument numbers the rows 0 to 5, the same numbers
     * onRowClick switches on.
     */
    private void initMenu(){
        String[] menus = getResources().getStringArray(R.array.array_setting);
        String section_subtitle="";
        itemGroups.clear();

        ArrayList<RowItem> ownrows = new ArrayList<>();
        ArrayList<RowItem> fuelrows = new ArrayList<>();
        ArrayList<RowItem> servicerows = new ArrayList<>();

        ownrows.add(new AccountItem(menus[0],section_subtitle, ClickType.RIGHT,0
                ,menuIcons[0]));

        fuelrows.add(new AccountItem(menus[1],section_subtitle, ClickType.RIGHT,1
                ,menuIcons[1]));
        fuelrows.add(new AccountItem(menus[2],section_subtitle, ClickType.RIGHT,2
                ,menuIcons[2]));
        fuelrows.add(new AccountItem(menus[3],section_subtitle, ClickType.RIGHT,3
                ,menuIcons[3]));

        servicerows.add(new AccountItem(menus[4],section_subtitle, ClickType.RIGHT,4
                ,menuIcons[4]));
        servicerows.add(new AccountItem(menus[5],section_subtitle, ClickType.RIGHT,5
                ,menuIcons[5]));

        itemGroups.add(new RowSection(ownrows));
        itemGroups.add(new RowSection(fuelrows));
        itemGroups.add(new RowSection(servicerows));


        // Hands the sections to the container with this fragment as the row-click listener, then
        // binds so they are drawn.
        mPersonalDataContainView.setSections(itemGroups, this);
        mPersonalDataContainView.bind();
    }
    /**
     * When logged in, the presenter loads the user and the result arrives through showUser. When
     * logged out, the header is reset to an empty phone, a 0.00 balance, a hidden bound amount and
     * the default photo, while userVo keeps any earlier value.
     */
    private void refreshUser(){
        if(RefuelAppication.loggedIn){
            mPresenter.loadUser();
        }
        else{
            mPhoneTxt.setText("");
            mBalanceTxt.setText("0.00");
            mBindBalanceTxt.setVisibility(View.INVISIBLE);
            Glide.with(getContext())
                    .load(R.mipmap.icon_photo)
                    .into(mPersonalHeadImg);
        }
    }

    /**
     * Rows 0 and 1 need the cached user, and row 1 also needs status 2. A missing or unverified
     * user therefore gets the verify dialog instead of the bank screen.
     */
    @Override
    public void onRowClick(int row) {
        if(checkLogin()){
            switch (row){
                case 0:
                    if(userVo!=null){
                        Intent intent=new Intent(getActivity(), ScoreActivity.class);
                        // Only the points value travels to the score screen, not the whole user.
                        intent.putExtra("passdata",userVo.getPoints());
                        startActivity(intent);
                    }
                    break;
                case 1:
                    if(userVo!=null&&userVo.getStatus()==2){
                        Intent intent=new Intent(getActivity(), BankManagerActivity.class);
                        startActivity(intent);
                    }else{
                        showVerifyDialog();
                    }
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), BillActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(),CouponActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(),CarManagerActivity.class));
                    break;
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Presenter callback: a null response or a null payload is ignored, leaving the header as it
     * was.
     */
    @Override
    public void showUser(RetObj<UserVo> userVoRetObj) {
        if(userVoRetObj!=null&&userVoRetObj.getData()!=null){
            showUser(userVoRetObj.getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_own, container, false);
        // Fills the annotated view fields and wires the click handlers declared by @OnClick.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        dataLoaded = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Handles the charge text, the settings image and the verify hint. All three need login, and
     * charging also needs status 2, falling back to the verify dialog.
     */
    @OnClick({ R.id.mChargeTxt,R.id.mRightImg,R.id.mVerifiedTxt})
    public void viewOnClick(View v) {
        if(checkLogin()){
            switch (v.getId()){
                case R.id.mChargeTxt:
                    if(userVo!=null&&userVo.getStatus()==2){
                        startActivity(new Intent(getActivity(),BalanceActivity.class));
                    }
                    else{
                        showVerifyDialog();
                    }
                    break;
                case R.id.mVerifiedTxt:
                    showVerifyDialog();
                    break;
                case R.id.mRightImg:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }
    }
    /**
     * Builds a fresh dialog from the dialog_verified layout, sized as a percentage of the screen.
     * The close image just dismisses it; the verify button dismisses it and opens
     * RealAuthentActivity. A touch outside also cancels it.
     */
    private void showVerifyDialog(){
        verifyDialog = new CustomDialog.Builder(getActivity())
                .setThemeResId(R.style.Dialog)
                .setHeight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(136))
                .setWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(270))
                .setLayout(R.layout.dialog_verified)
                .setButtonClickListener(R.id.mCloseImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyDialog.dismiss();
                    }
                })
                .setButtonClickListener(R.id.mVerifiedBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyDialog.dismiss();
                        startActivity(new Intent(getActivity(),RealAuthentActivity.class));
                    }
                })
                .setCanceledOnTouchOutside2(true)
                .create();
        verifyDialog.show();
    }
}
