/*
 * Lets the user pick a delivery time slot: initData asks the presenter for slots,
 * showDeliveryTimes fills up to four text views, a tap marks one slot and stores its tag, and Save
 * returns that tag to the caller. The four views and the selectedTime string are the state shared
 * between the click handlers and Save. initView must run before showDeliveryTimes, because
 * initView is what fills timeTexts.
 */
package jw.com.firm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmTime;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import jw.com.firm.R;
import jw.com.firm.mvp.DeliveryContract;
import jw.com.firm.mvp.DeliveryPresenter;

/**
 * 说明：配送时间选择
 */
public class DeliveryActivity extends BaseActivity<DeliveryPresenter> implements NavigationListener,DeliveryContract.View {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mFirstTxt)
    protected TextView mFirstTxt;
    @BindView(R.id.mSecordTxt)
    protected TextView mSecordTxt;
    @BindView(R.id.mThirdTxt)
    protected TextView mThirdTxt;
    @BindView(R.id.mFourTxt)
    protected TextView mFourTxt;

    /**
     * Holds the four slot views in screen order; row i of the server response is written to
     * timeTexts[i].
     */
    private TextView[] timeTexts = new TextView[4];
    /**
     * Tag of the last tapped slot, in the form date, space, time frame; it stays unset until a
     * tap, and while unset Save does nothing.
     */
    private String selectedTime;

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void showDeliveryTimes(RespBody<RetRow<RetFirmTime>> reqBody) {
        // Rows are mapped by position straight into timeTexts, so the response is expected to
        // carry at most four rows; views past the row count keep their layout text.
        for (int index = 0;index < reqBody.getData().getRows().size();index++){
            RetFirmTime time = reqBody.getData().getRows().get(index);
            // Expired slots still get text and tag but are made INVISIBLE, which keeps their space
            // in the layout and stops them receiving taps.
            if(time.isExpire()){
                timeTexts[index].setText(time.getTimeFrame());
                // For a row with date D and frame F the tag becomes "D F", which is the string
                // Save later sends back.
                timeTexts[index].setTag(time.getDate()+" "+time.getTimeFrame());
                timeTexts[index].setVisibility(View.INVISIBLE);
            }else {
                timeTexts[index].setText(time.getTimeFrame());
                timeTexts[index].setTag(time.getDate()+" "+time.getTimeFrame());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showTip(message);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_delivery);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initView() {
        timeTexts[0] = mFirstTxt;
        timeTexts[1] = mSecordTxt;
        timeTexts[2] = mThirdTxt;
        timeTexts[3] = mFourTxt;
        for (int index = 0;index < timeTexts.length;index++) {
            // All slots start in the selected state, so before any tap none of them reads as
            // chosen.
            timeTexts[index].setSelected(true);
            timeTexts[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the chosen slot is the one left unselected
                    for (int index = 0;index < timeTexts.length;index++) {
                        if(view == timeTexts[index]){
                            timeTexts[index].setSelected(false);
                            selectedTime = (String) timeTexts[index].getTag();
                        }else {
                            timeTexts[index].setSelected(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        mPresenter.requestDeliveryTimes();
    }
    @OnClick({R.id.mSaveBtn})
    public void viewOnClick(View view){
        int id = view.getId();
        if(id == R.id.mSaveBtn){
            Intent intent = new Intent();
            // When no slot has been tapped this check fails and the screen stays open with no
            // result set.
            if(InputValidator.isNotEmpty(selectedTime)){
                intent.putExtra("backdata",selectedTime);
                // The chosen string travels under the key backdata with result code 2.
                setResult(2,intent);
                finish();
            }
        }
    }
}
