/*
 * A screen where the user enters an SMS code sent to a phone number. The number arrives as the
 * "passdata" extra and is shown inside an HTML sentence rendered by RichText. The save button
 * routes through viewOnClick to submitVerification, which reads the entered code.
 */
package sjy.com.refuel.own;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class PhoneVerificationActivity extends BaseActivity implements NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.mVerificationEdt)
    protected EditText mVerificationEdt;

    @BindView(R.id.mPhoneRichTxt)
    protected TextView mPhoneRichTxt;

    @BindView(R.id.mRegisteredGetValidationTxt)
    protected TextView mRegisteredGetValidationTxt;

    private CountDownTimer timer;
    String phone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_phoneverification);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The extra is read here in initListener. With no extra, the text view keeps the text from
        // its layout.
        phone = getIntent().getStringExtra("passdata");
        if (phone != null) {
            // The number is wrapped in black font tags inside the fixed prompt sentence.
            String text = "本次操作需要短信确认，请输入</font></span><span><font color=\"#000000\">" + phone + "</font></span>收到的短信验证码";
            // Renders the HTML into the text view with clickable spans enabled.
            RichText.fromHtml(text).clickable(true).autoFix(false).into(mPhoneRichTxt);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.mSaveBtn)
    public void viewOnClick(View view) {
        // Only the save button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            //提交
            case R.id.mSaveBtn:
                submitVerification();
                break;
        }
    }

    private void submitVerification() {
        mVerificationEdt.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // The null check allows the activity to be destroyed when no countdown was ever started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
