/*
 * Shows the user's profile header, with avatar, real name and badge, from the UserVo passed as
 * "passdata". Row clicks open the invoice title list, the avatar picker or the identity details.
 * When the user's status is not 2, the identity row instead shows a dialog that leads to real-name
 * authentication. The avatar picker's result supplies a file name that replaces the shown head
 * image.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.example.syc.sycutil.widget.GlideCircleTransform;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.RealAuthentActivity;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.widget.CustomDialog;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class PersonalDataActivity extends BaseActivity implements NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mPersonalHeadImg)
    protected ImageView mPersonalHeadImg;

    @BindView(R.id.mRealNameTxt)
    protected TextView mRealNameTxt;

    @BindView(R.id.mRealNameImg)
    protected ImageView mRealNameImg;

    /**
     * Set from the intent in initData, then read by showUserProfile and viewOnClick.
     */
    private UserVo user;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_personaldata);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Uses the views bound in initView, so initView must have run first.
        mUINavigationBar.setListener(this);
        user = (UserVo) getIntent().getSerializableExtra("passdata");
        showUserProfile();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.mBillLayout, R.id.mIdentityLayout, R.id.mHeadRL})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mBillLayout:
                Intent intentV = new Intent(this, InvoiceTitleActivity.class);
                startActivity(intentV);
                break;

            case R.id.mHeadRL:
                Intent intent = new Intent(this, SetAvatarActivity.class);
                // Uses request code 1. onActivityResult does not check it and reacts to resultCode
                // 100 instead.
                startActivityForResult(intent, 1);
                break;

            case R.id.mIdentityLayout:
                // Requires user to be non-null. Status 2 is the only value that opens the identity
                // details; any other value shows the verify dialog.
                if (user.getStatus() == 2) {
                    Intent intentI = new Intent(this, IdentityActivity.class);
                    intentI.putExtra("passdata", user);
                    startActivity(intentI);
                } else {
                    showVerifyDialog();
                }
                break;
        }
    }

    private void showVerifyDialog() {
        // Height and width are given in autolayout percent units, and touching outside the dialog
        // cancels it.
        dialog = new CustomDialog.Builder(this)
                .setThemeResId(R.style.Dialog)
                .setHeight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(136))
                .setWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(270))
                .setLayout(R.layout.dialog_verified)
                .setButtonClickListener(R.id.mCloseImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setButtonClickListener(R.id.mVerifiedBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses the dialog before starting RealAuthentActivity, so it is gone
                        // when the user comes back.
                        dialog.dismiss();
                        //实名认证
                        Intent intent = new Intent(PersonalDataActivity.this, RealAuthentActivity.class);
                        startActivity(intent);
                    }
                })
                .setCanceledOnTouchOutside2(true)
                .create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 with a data Intent is handled. The "backdata" string is appended as
        // the file name after the server base and res/headimg/big/. The image is loaded as a
        // circle, with the default photo on error.
        if (resultCode == 100 && data != null) {
            String headUrl = data.getStringExtra("backdata");
            Glide.with(this).load(sjy.com.refuel.network.ApiClient.server("http://203.0.113.10/") + "res/headimg/big/" + headUrl)
                    .error(R.mipmap.icon_photo)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(mPersonalHeadImg);
        }
    }

    private void showUserProfile() {
        // The name and badge appear only for a non-null user whose status is 2; otherwise the
        // layout's defaults stay.
        if (user != null && user.getStatus() == 2) {
            mRealNameTxt.setText(user.getRealname());
            mRealNameImg.setVisibility(View.VISIBLE);
        }

        // A missing user or head image shows the default photo directly, without the circle
        // transform.
        if (user == null || user.getHeadimg() == null) {
            Glide.with(this).load(R.mipmap.icon_photo).into(mPersonalHeadImg);
        } else {
            Glide.with(this).load(sjy.com.refuel.network.ApiClient.server("http://203.0.113.10/") + "res/headimg/big/" + user.getHeadimg())
                    .error(R.mipmap.icon_photo)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(mPersonalHeadImg);
        }
    }

}
