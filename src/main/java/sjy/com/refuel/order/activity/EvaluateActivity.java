/*
 * Final screen after an order. It shows the trade volume from the "passdata" extra, hides the
 * navigation back icon and swallows the back key, so the finish text is the only way out. That
 * text reopens MainActivity, clearing the activities above it, and closes this screen.
 */
package sjy.com.refuel.order.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;

import sjy.com.refuel.R;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.widget.UINavigationBar;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.mFinishTxt)
    protected TextView mFinishTxt;
    @BindView(R.id.mOrderPayPriceTV)
    protected TextView mOrderPayPriceTV;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the navigation bar field is null before binding.
        mUINavigationBar.getmBackIcon().setVisibility(View.INVISIBLE);
        mFinishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is opened before this screen finishes, so the user always lands on
                // the main screen.
                openActivityClearTop(MainActivity.class);
                EvaluateActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        RetTrade trade = (RetTrade) getIntent().getSerializableExtra("passdata");
        // The volume is shown as plain text with no unit or formatting.
        mOrderPayPriceTV.setText(String.valueOf(trade.getVolume()));
    }

    @Override
    protected void initListener() {
    }

    /**
     * Returning true consumes KEYCODE_BACK, so the only exit is the finish text. Every other key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return (keyCode == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(keyCode, event);
    }

}
