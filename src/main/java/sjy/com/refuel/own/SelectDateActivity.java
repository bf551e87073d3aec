/*
 * Lets the user pick a year and month on two wheels and returns the choice as text. initData fills
 * the year wheel with the current year and the ten before it, and the month wheel with 01 to 12,
 * each with a unit suffix. It preselects the current year and month and attaches listeners so
 * every selection rebuilds mSelectDateTxt as "year-month" without suffixes. Complete hands that
 * text back under "backdata" with result code 100. Cancel just finishes. The years and months
 * lists are shared by initData and updateSelectedDate and must be filled before the first update.
 */
package sjy.com.refuel.own;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.DateUtil;
import sjy.com.refuel.widget.WheelPicker;

/**
 * 选择年月
 */
public class SelectDateActivity extends BaseActivity {
    @BindView(R.id.mWheelpickerYear)
    protected WheelPicker mWheelpickerYear;
    @BindView(R.id.mWheelpickerMonth)
    protected WheelPicker mWheelpickerMonth;
    @BindView(R.id.mSelectDateTxt)
    protected TextView mSelectDateTxt;

    /**
     * Labels shown on the year wheel, oldest first; index i matches wheel position i.
     */
    List<String> years;
    /**
     * Labels "01月" to "12月"; index k holds month k+1.
     */
    List<String> months;

    /**
     * Drops the last character, the unit suffix: "07月" becomes "07". An empty string would make
     * substring throw, but every label built in initData has a suffix.
     */
    private String trimUnit(String year) {
        String tmp = year.substring(0, year.length() - 1);
        return tmp;
    }

    /**
     * 更新选中的年月
     */
    private void updateSelectedDate() {
        // Reads both wheels' current positions, so either wheel changing gives the full pair; with
        // month position 6 the month part is "07".
        mSelectDateTxt.setText(trimUnit(years.get(mWheelpickerYear.getCurrentItemPosition())) + "-" + trimUnit(months.get(mWheelpickerMonth.getCurrentItemPosition())));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_selectdate);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //年份数据
        years = new ArrayList<>();
        int now = DateUtil.getNowYear();
        // For current year N this adds N-10 through N, eleven entries, so the current year is at
        // the last index.
        for (int i = now - 10; i <= now; i++) {
            // %04d zero-pads to four digits so every year label has the same width.
            years.add(String.format("%04d", i) + "年");
        }
        mWheelpickerYear.setData(years);
        // Last index equals the current year because the loop ends at now.
        mWheelpickerYear.setSelectedItemPosition(years.size() - 1);

        //月份数据
        months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            months.add(String.format("%02d", i) + "月");
        }
        int currentM = DateUtil.getMonth(new Date());
        mWheelpickerMonth.setData(months);
        // The value from DateUtil.getMonth is used directly as a list index, so it selects the
        // label at months.get(currentM).
        mWheelpickerMonth.setSelectedItemPosition(currentM);
        mWheelpickerMonth.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int pos) {

            }

            @Override
            public void onWheelSelected(int pos) {
                updateSelectedDate();
            }

            @Override
            public void onWheelScrollStateChanged(int pos) {

            }
        });

        mWheelpickerYear.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int pos) {

            }

            @Override
            public void onWheelSelected(int pos) {
                updateSelectedDate();
            }

            @Override
            public void onWheelScrollStateChanged(int pos) {

            }
        });
        // Initial fill of the text; the listeners only fire on later wheel selections.
        updateSelectedDate();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mCancelTxt, R.id.mCompleteTxt})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.mCancelTxt:
                finish();
                break;
            case R.id.mCompleteTxt:
                Intent intent = new Intent();
                intent.putExtra("backdata", mSelectDateTxt.getText().toString());
                // Result code 100 with "backdata" holding the trimmed "year-month" text; the
                // caller must check for 100. Cancel sets no result explicitly.
                setResult(100, intent);
                finish();
                break;

        }
    }

}
