/*
 * Shows a score passed in by the screen that opens it and links to the score detail list. initView
 * sets the layout, darkens the status-bar font, binds the views and turns the navigation bar's
 * right label into a "明细" link that starts ScoreDetailActivity. initData reads the score from the
 * launching intent and writes it into the text view, so it needs the views bound in initView
 * first. The back button just finishes the activity.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * 积分
 */
public class ScoreActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mScoreTxt)
    protected TextView mScoreTxt;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_score);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        // The right label is hidden by default in this screen's use, so text, colour and
        // visibility are all set here before the click listener is attached.
        mUINavigationBar.getmRightTxt().setText("明细");
        mUINavigationBar.getmRightTxt().setTextColor(getResources().getColor(R.color.order_car_textcolor));
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScoreActivity.this, ScoreDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // If the launcher passed no "passdata" int, the default 0 is used and the screen shows
        // "0".
        int score = getIntent().getIntExtra("passdata", 0);
        mScoreTxt.setText(String.valueOf(score));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

}
