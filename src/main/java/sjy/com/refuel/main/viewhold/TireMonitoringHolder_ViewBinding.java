/*
 * Connects the seventeen annotated view fields of a TireMonitoringHolder to the views of its row
 * and releases them again. There are four views per wheel plus one image. The constructor assigns
 * every field from the given source view. unbind, which can succeed only once, clears the target
 * reference and then sets every field back to null.
 */
package sjy.com.refuel.main.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sjy.com.refuel.R;

public class TireMonitoringHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; a null here marks the binding as already released.
     */
    private TireMonitoringHolder target;

    @UiThread
    public TireMonitoringHolder_ViewBinding(TireMonitoringHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing from the layout or
        // the view has the wrong class. The tire row layout therefore must define all four wheel
        // groups and the image, even if some wheels are never shown.
        target.mTvTireStatic1 = Utils.findRequiredViewAsType(source, R.id.tv_tire_static1, "field 'mTvTireStatic1'", TextView.class);
        target.mTvTireMove1 = Utils.findRequiredViewAsType(source, R.id.tv_tire_move1, "field 'mTvTireMove1'", TextView.class);
        target.mTvTireTemperature1 = Utils.findRequiredViewAsType(source, R.id.tv_tire_temperature1, "field 'mTvTireTemperature1'", TextView.class);
        // Container ids are cast to LinearLayout, so changing a container to another layout type
        // in the XML makes this lookup throw.
        target.mLlTire1 = Utils.findRequiredViewAsType(source, R.id.ll_tire1, "field 'mLlTire1'", LinearLayout.class);
        target.mTvTireStatic2 = Utils.findRequiredViewAsType(source, R.id.tv_tire_static2, "field 'mTvTireStatic2'", TextView.class);
        target.mTvTireMove2 = Utils.findRequiredViewAsType(source, R.id.tv_tire_move2, "field 'mTvTireMove2'", TextView.class);
        target.mTvTireTemperature2 = Utils.findRequiredViewAsType(source, R.id.tv_tire_temperature2, "field 'mTvTireTemperature2'", TextView.class);
        target.mLlTire2 = Utils.findRequiredViewAsType(source, R.id.ll_tire2, "field 'mLlTire2'", LinearLayout.class);
        target.mTvTireStatic3 = Utils.findRequiredViewAsType(source, R.id.tv_tire_static3, "field 'mTvTireStatic3'", TextView.class);
        target.mTvTireMove3 = Utils.findRequiredViewAsType(source, R.id.tv_tire_move3, "field 'mTvTireMove3'", TextView.class);
        target.mTvTireTemperature3 = Utils.findRequiredViewAsType(source, R.id.tv_tire_temperature3, "field 'mTvTireTemperature3'", TextView.class);
        target.mLlTire3 = Utils.findRequiredViewAsType(source, R.id.ll_tire3, "field 'mLlTire3'", LinearLayout.class);
        target.mTvTireStatic4 = Utils.findRequiredViewAsType(source, R.id.tv_tire_static4, "field 'mTvTireStatic4'", TextView.class);
        target.mTvTireMove4 = Utils.findRequiredViewAsType(source, R.id.tv_tire_move4, "field 'mTvTireMove4'", TextView.class);
        target.mTvTireTemperature4 = Utils.findRequiredViewAsType(source, R.id.tv_tire_temperature4, "field 'mTvTireTemperature4'", TextView.class);
        target.mLlTire4 = Utils.findRequiredViewAsType(source, R.id.ll_tire4, "field 'mLlTire4'", LinearLayout.class);
        target.mIvTire = Utils.findRequiredViewAsType(source, R.id.iv_tire, "field 'mIvTire'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TireMonitoringHolder target = this.target;
        // A second call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the holder no longer references its row views once unbound.
        target.mTvTireStatic1 = null;
        target.mTvTireMove1 = null;
        target.mTvTireTemperature1 = null;
        target.mLlTire1 = null;
        target.mTvTireStatic2 = null;
        target.mTvTireMove2 = null;
        target.mTvTireTemperature2 = null;
        target.mLlTire2 = null;
        target.mTvTireStatic3 = null;
        target.mTvTireMove3 = null;
        target.mTvTireTemperature3 = null;
        target.mLlTire3 = null;
        target.mTvTireStatic4 = null;
        target.mTvTireMove4 = null;
        target.mTvTireTemperature4 = null;
        target.mLlTire4 = null;
        target.mIvTire = null;
    }
}
