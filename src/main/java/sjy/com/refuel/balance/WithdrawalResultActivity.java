/*
 * Shows whether a withdrawal succeeded or failed, based on a string extra, and always leaves for
 * BalanceActivity. initData shows one of two labels, and both the navigation back button and the
 * hardware back key start BalanceActivity and finish this screen.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.UINavigationBar;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;

public class WithdrawalResultActivity extends BaseActivity implements NavigationListener{
    @BindView(R.id.mUINavigationBar)
    UINavigationBar mUINavigationBar;
    @BindView(R.id.tv_withdrawal_success)
    TextView mTvWithdrawalSuccess;
    @BindView(R.id.tv_withdrawal_fail)
    TextView mTvWithdrawalFail;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_withdrawal_result);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Read from the launching intent. A missing extra or any other value matches neither
        // branch, so both labels keep their layout visibility.
        String withdarawlResult = getIntent().getStringExtra("withdrawal_result");
        if ("withdarawal_ok".equals(withdarawlResult)){
            mTvWithdrawalSuccess.setVisibility(View.VISIBLE);
            mTvWithdrawalFail.setVisibility(View.INVISIBLE);
        } else if("withdarawal_fail".equals(withdarawlResult)){
            mTvWithdrawalFail.setVisibility(View.VISIBLE);
            mTvWithdrawalSuccess.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        mUINavigationBar.setListener(this);
    }

    @Override
    public void onBackClick() {
        // Back starts the balance screen instead of returning to whatever screen launched this
        // one.
        startActivity(new Intent(this, BalanceActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled, and returning true consumes it so the
        // default back behaviour does not also run.
        if(event.getAction()==KeyEvent.ACTION_DOWN&&KeyEvent.KEYCODE_BACK==keyCode){
            // 物理返回键按下时回到余额页
            startActivity(new Intent(WithdrawalResultActivity.this, BalanceActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
