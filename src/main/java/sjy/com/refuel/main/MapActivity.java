/*
 * Shows a map screen for one station by hosting SpotOilFragment. initData reads the RetGas sent as
 * the "passdata" extra and passes it on in a fresh Bundle under the same key.
 */
package sjy.com.refuel.main;

import android.os.Bundle;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.main.fragment.SpotOilFragment;
import sjy.com.refuel.model.vo.RetGas;

public class MapActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData() {
        RetGas stationVo = (RetGas) getIntent().getSerializableExtra("passdata");
        Bundle b=new Bundle();
        b.putSerializable("passdata",stationVo);
        SpotOilFragment fragment=SpotOilFragment.newInstance4(b);
        // The fragment goes into mapFrameLayout from the layout set in initView, so initView has
        // to run first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mapFrameLayout,fragment).commit();
    }

    @Override
    protected void initListener() {

    }
}
