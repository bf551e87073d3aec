/*
 * Lets the user change a payment password through three secure PassGuardEdit fields: old password,
 * new password and its confirmation. initData asks the presenter for a random key, chosen by
 * ApiClient.environment. When the presenter calls back onRandomSuccess, initPassGuard stores the
 * RetRandom and sets up all three fields with its cipher key and public key. A save click runs
 * submitPassword, which needs that stored key and sends the random key with the old and new
 * ciphertexts to the presenter. onChangeSuccess then shows a toast and closes the screen, and a
 * static block loads the native PassGuard library when the class is first loaded.
 */
package sjy.com.refuel.balance;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import sjy.com.refuel.network.ApiClient;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRandom;
import com.common.model.vo.UserVo;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.mvp.ChangePayContract;
import sjy.com.refuel.balance.mvp.ChangePayPresenter;

public class ChangePayActivity extends BaseActivity<ChangePayPresenter> implements NavigationListener, ChangePayContract.ChangePayView {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mPayOldPwdEdt)
    protected PassGuardEdit mPayOldPwdEdt;
    @BindView(R.id.mPayNewPwdEdt)
    protected PassGuardEdit mPayNewPwdEdt;
    @BindView(R.id.mPayNewRPwdEdt)
    protected PassGuardEdit mPayNewRPwdEdt;
    /**
     * Set only by initPassGuard from the random-number response and null until then;
     * submitPassword uses its random key and does nothing while it is null.
     */
    private RetRandom randomInfo;

    @Override
    protected void initLayout() {
        // The layout must be set before ButterKnife.bind, because binding finds the annotated
        // views in the content view.
        setContentView(R.layout.activity_changepay);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Starts the key request; if it never completes, randomInfo stays null and every save
        // click is ignored.
        applyFlavorConfig();
    }

    @Override
    protected void initView() {
        mUINavigationBar.setListener(this);
    }

    @OnClick({R.id.mSaveBtn})
    public void buttonClick(View v){
        switch (v.getId()){
            case R.id.mSaveBtn:
                //提交密码修改
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * The old and new passwords are read as ciphertext for sending, while the new and confirm
     * entries are compared as text. For example, new "123456" with confirm "123465" shows the
     * mismatch toast and sends nothing.
     */
    private void submitPassword() {
        String pwdsrc = mPayOldPwdEdt.getRSAAESCiphertext();//原密码
        String pwsrc1 = mPayNewPwdEdt.getRSAAESCiphertext();//新密码
        String pwd1 = mPayNewPwdEdt.getText().toString();//新密码明文
        String pwd2 = mPayNewRPwdEdt.getText().toString();//确认密码明文
        // Before onRandomSuccess has run the fields have no cipher key, so a save click returns
        // here silently.
        if (randomInfo == null) {
            return;
        }
        // The same mismatch toast is shown when the old-password ciphertext fails InputValidator
        // and when the two new entries differ.
        if (InputValidator.isValid(pwdsrc) && (pwd1.equals(pwd2))) {
            presenter.changePayPassword(randomInfo.getRandomKey(), pwdsrc, pwsrc1);
        } else {
            showToast("设置两次的密码不一致");
        }
    }

    /**
     * 安全控件密钥确定
     *
     * @param randomInfoRespBody
     */
    private void initPassGuard(RespBody<RetRandom> randomInfoRespBody) {
        // The license is set on PassGuardEdit as a whole before any field's keyboard is
        // initialised. Every field gets the same cipher key and public key, so one random key sent
        // with the request covers all three ciphertexts.
        randomInfo = randomInfoRespBody.getData();
        PassGuardEdit.setLicense(randomInfo.getLicense());
        mPayNewPwdEdt.setCipherKey(randomInfo.getRandomValue());
        mPayNewPwdEdt.setPublicKey(randomInfo.getRasPublic());
        // All three fields are set up the same way: at most six characters, clipboard disabled, a
        // number pad, and input limited to the character class in the regex.
        mPayNewPwdEdt.setMaxLength(6);
        mPayNewPwdEdt.setClip(false);
        mPayNewPwdEdt.setWatchOutside(false);
        mPayNewPwdEdt.useNumberPad(true);
        mPayNewPwdEdt.setInputRegex("[a-zA-Z0-9@_\\.]");
        mPayNewPwdEdt.initPassGuardKeyBoard();

        mPayOldPwdEdt.setCipherKey(randomInfo.getRandomValue());
        mPayOldPwdEdt.setPublicKey(randomInfo.getRasPublic());
        mPayOldPwdEdt.setMaxLength(6);
        mPayOldPwdEdt.setClip(false);
        mPayOldPwdEdt.setWatchOutside(false);
        mPayOldPwdEdt.useNumberPad(true);
        mPayOldPwdEdt.setInputRegex("[a-zA-Z0-9@_\\.]");
        mPayOldPwdEdt.initPassGuardKeyBoard();

        mPayNewRPwdEdt.setCipherKey(randomInfo.getRandomValue());
        mPayNewRPwdEdt.setPublicKey(randomInfo.getRasPublic());
        mPayNewRPwdEdt.setMaxLength(6);
        mPayNewRPwdEdt.setClip(false);
        mPayNewRPwdEdt.setWatchOutside(false);
        mPayNewRPwdEdt.useNumberPad(true);
        mPayNewRPwdEdt.setInputRegex("[a-zA-Z0-9@_\\.]");
        mPayNewRPwdEdt.initPassGuardKeyBoard();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRandomSuccess(RespBody<RetRandom> randomInfoRespBody) {
        initPassGuard(randomInfoRespBody);
    }

    @Override
    public void onChangeSuccess(RespBody<UserVo> userVoRespBody) {
        showToast("修改成功");
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 按运行环境请求安全控件所需的随机数
     */
    private void applyFlavorConfig() {

        // Only the "Dev" and "pro" values request a key. Any other environment value leaves
        // randomInfo null, so saving has no effect.
        switch (ApiClient.environment) {
            case "Dev":
                presenter.getRandom("test", "test");
                break;
            case "pro":
                presenter.getRandom("sjy.com.refuel", "油通达");
                break;
            default:
                break;
        }
    }

    static {
        // Runs once when the class is initialised, before any PassGuardEdit in this activity is
        // created or configured.
        System.loadLibrary("PassGuard");
    }

}
