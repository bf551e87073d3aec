/*
 * Reads a new phone number and, once it passes validation, opens PhoneVerificationActivity with
 * it. The Next button is the only click target, and it routes through viewOnClick to
 * goToPhoneVerification. The back action simply finishes the screen.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.NavigationBarListener;

public class ChangePhoneActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mPhoneEdt)
    protected EditText mPhoneEdt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_changephone);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    @OnClick({R.id.mNextBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mNextBtn:
                goToPhoneVerification();
                break;
        }
    }

    /**
     * The text is passed on under "passdata" only if it is non-empty and InputValidator accepts it
     * as a phone number. Otherwise nothing happens and no message is shown, so the user stays on
     * this screen.
     */
    private void goToPhoneVerification() {
        String phone = mPhoneEdt.getText().toString();
        if (InputValidator.isNotEmpty(phone) && InputValidator.isPhoneNumber(phone)) {
            Intent intent = new Intent(this, PhoneVerificationActivity.class);
            intent.putExtra("passdata", phone);
            startActivity(intent);
        }
    }
}
