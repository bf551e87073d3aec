/*
 * Displays tire pressure monitoring for up to four wheels in one list row. bindData takes a list
 * of untyped JSON maps and converts each into a RetTireMoitoting. It then uses the entry's
 * location to pick one of four view groups, each a container holding static, moving and
 * temperature labels. The container's background reflects the tire's status, and the labels show
 * its readings.
 */
package sjy.com.refuel.main.viewhold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetTireMoitoting;
import com.common.syc.sycutil.JsonUtil;
import com.common.widget.BaseViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import sjy.com.refuel.R;

/**
 * 胎压监测
 */

public class TireMonitoringHolder extends BaseViewHolder<List<LinkedTreeMap>> {

    /**
     * Factory used by the adapter. The ViewGroup variant ignores viewType and builds a new row
     * from the parent's context, while the View variant wraps an existing view.
     */
    public static BaseViewHolder.HolderCreator HOLDER_CREATOR = new BaseViewHolder.HolderCreator<TireMonitoringHolder>() {
        @Override
        public TireMonitoringHolder createByViewGroupAndType(View cloneInView, boolean attachToRoot) {
            return new TireMonitoringHolder(cloneInView, attachToRoot);
        }

        @Override
        public TireMonitoringHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new TireMonitoringHolder(parent.getContext(), parent);
        }
    };

    /**
     * Binds every view field and applies AutoLayout scaling to the row.
     */
    public TireMonitoringHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.recyclerview_tire_monitoring);
        ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
    }

    public TireMonitoringHolder(View cloneInView, boolean attachToRoot) {
        super(cloneInView, attachToRoot);
    }

    /**
     * Wheel N has a static label, a moving label, a temperature label and a container ll_tireN,
     * and the binding class fills all of them.
     */
    @BindView(R.id.tv_tire_static1)
    TextView mTvTireStatic1;

    @BindView(R.id.tv_tire_move1)
    TextView mTvTireMove1;

    @BindView(R.id.tv_tire_temperature1)
    TextView mTvTireTemperature1;

    @BindView(R.id.ll_tire1)
    LinearLayout mLlTire1;

    @BindView(R.id.tv_tire_static2)
    TextView mTvTireStatic2;

    @BindView(R.id.tv_tire_move2)
    TextView mTvTireMove2;

    @BindView(R.id.tv_tire_temperature2)
    TextView mTvTireTemperature2;

    @BindView(R.id.ll_tire2)
    LinearLayout mLlTire2;

    @BindView(R.id.tv_tire_static3)
    TextView mTvTireStatic3;

    @BindView(R.id.tv_tire_move3)
    TextView mTvTireMove3;

    @BindView(R.id.tv_tire_temperature3)
    TextView mTvTireTemperature3;

    @BindView(R.id.ll_tire3)
    LinearLayout mLlTire3;

    @BindView(R.id.tv_tire_static4)
    TextView mTvTireStatic4;

    @BindView(R.id.tv_tire_move4)
    TextView mTvTireMove4;

    @BindView(R.id.tv_tire_temperature4)
    TextView mTvTireTemperature4;

    @BindView(R.id.ll_tire4)
    LinearLayout mLlTire4;

    @BindView(R.id.iv_tire)
    ImageView mIvTire;

    @Override
    public void bindData(List<LinkedTreeMap> o, int position) {

        // A null or empty list changes nothing. Wheels absent from the list keep whatever
        // visibility, background and text they already had.
        if (o != null) {
            for (int i = 0; i < o.size(); i++) {

                // Gson represents objects read without a target type as LinkedTreeMap, so each map
                // is written back to JSON and read again as RetTireMoitoting to get typed getters.
                String json = JsonUtil.toJson(o.get(i));
                RetTireMoitoting tire = JsonUtil.fromJson(json, RetTireMoitoting.class);
                // location 1..4 selects the wheel; state 1 means normal
                switch (tire.getLocation()) {

                    // A location outside 1 to 4 matches no case, and that entry is skipped. If two
                    // entries share a location, the later one overwrites the background and any
                    // nonzero readings.
                    case 1:

                        // The container becomes visible for any entry with this location, even one
                        // without a tire number.
                        mLlTire1.setVisibility(View.VISIBLE);
                        // A missing tire number gives bg_tire_none whatever the states. With a
                        // tire number, pressure state 1 together with temperature state 1 gives
                        // bg_tire_normal, and any other pair gives bg_tire_lower; for example,
                        // pressure state 1 with temperature state 2 gives bg_tire_lower.
                        if (tire.getTireNo() != null)
                            if (tire.getPressureState() == 1 && tire.getTemperateState() == 1)
                                mLlTire1.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_normal));
                            else
                                mLlTire1.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_lower));
                        else
                            mLlTire1.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_none));

                        // A pressure of 0 leaves both labels unchanged. Otherwise both labels
                        // receive the same pressure value, each after its own prefix.
                        if (tire.getPressure() != 0) {
                            mTvTireMove1.setText("静胎" + tire.getPressure());
                            mTvTireStatic1.setText("动胎" + tire.getPressure());
                        }

                        // A temperature of 0 likewise leaves the label unchanged; otherwise it
                        // shows the tire temperature prefix followed by the value.
                        if (tire.getTemperate() != 0) {
                            mTvTireTemperature1.setText("胎温" + tire.getTemperate());
                        }
                        break;

                    // Wheel 2 follows the same visibility, background and label rules as wheel 1,
                    // using the second set of views.
                    case 2:

                        mLlTire2.setVisibility(View.VISIBLE);
                        if (tire.getTireNo() != null)
                            if (tire.getPressureState() == 1 && tire.getTemperateState() == 1)
                                mLlTire2.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_normal));
                            else
                                mLlTire2.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_lower));
                        else
                            mLlTire2.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_none));


                        if (tire.getPressure() != 0) {
                            mTvTireMove2.setText("静胎" + tire.getPressure());
                            mTvTireStatic2.setText("动胎" + tire.getPressure());
                        }

                        if (tire.getTemperate() != 0) {

                            mTvTireTemperature2.setText("胎温" + tire.getTemperate());
                        }
                        break;

                    // Wheel 3 applies the same rules to the third set of views.
                    case 3:

                        mLlTire3.setVisibility(View.VISIBLE);

                        if (tire.getTireNo() != null)
                            if (tire.getPressureState() == 1 && tire.getTemperateState() == 1)
                                mLlTire3.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_normal));
                            else
                                mLlTire3.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_lower));
                        else
                            mLlTire3.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_none));


                        if (tire.getPressure() != 0) {
                            mTvTireMove3.setText("静胎" + tire.getPressure());
                            mTvTireStatic3.setText("动胎" + tire.getPressure());
                        }

                        if (tire.getTemperate() != 0) {
                            mTvTireTemperature3.setText("胎温" + tire.getTemperate());
                        }
                        break;

                    // Wheel 4 applies the same rules to the fourth set of views.
                    case 4:

                        mLlTire4.setVisibility(View.VISIBLE);
                        if (tire.getTireNo() != null)
                            if (tire.getPressureState() == 1 && tire.getTemperateState() == 1)
                                mLlTire4.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_normal));
                            else
                                mLlTire4.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_lower));
                        else
                            mLlTire4.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tire_none));


                        if (tire.getPressure() != 0) {
                            mTvTireMove4.setText("静胎" + tire.getPressure());
                            mTvTireStatic4.setText("动胎" + tire.getPressure());
                        }

                        if (tire.getTemperate() != 0) {
                            mTvTireTemperature4.setText("胎温" + tire.getTemperate());
                        }

                        break;
                }
            }
        }
    }
}
