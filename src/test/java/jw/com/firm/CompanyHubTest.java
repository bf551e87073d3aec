/*
 * After login, opens the company hub by route and checks the company, the user and the eight-entry
 * menu. It then switches company through the title's popup. Finally it taps menu rows 0 to 4 and
 * reads each started intent without following it. next() takes intents in order, so each tap's
 * intent must be consumed before the next tap.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.model.vo.RetCommpany;
import com.common.widget.UINavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import jw.com.firm.activity.FirmActivity;
import sjy.com.refuel.Start;

/**
 * The company hub (/firm/CompanyInfoActivity): the company and user, the menu, switching company, and
 * each menu entry opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyHubTest {

    @Test
    public void hub() {
        Firm.login();
        Activity hub = Firm.route("/firm/CompanyInfoActivity");
        TextView company = hub.findViewById(R.id.mPositionTxt);
        RecyclerView menu = hub.findViewById(R.id.mRecyclerView);
        UINavigationBar bar = hub.findViewById(R.id.mUINavigationBar);
        // The menu and the title fill in asynchronously, so the test waits for eight rows and a
        // non-empty title together.
        Start.await(() -> menu.getAdapter().getItemCount() == 8 && bar.getmTitleView().getText().length() > 0);
        assertEquals("示例物流有限公司", company.getText().toString());
        assertEquals("张三", ((TextView) hub.findViewById(R.id.mUserNameTxt)).getText().toString());
        assertEquals("送油上门", ((TextView) Firm.row(menu, 0).findViewById(R.id.mTitleTxt)).getText().toString());

        // switching company: the title opens the picker, a row chooses
        bar.getmTitleView().performClick();
        // The picker is the latest PopupWindow Robolectric recorded. Its content view is the
        // RecyclerView of companies.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(picker);
        Firm.tapRow((RecyclerView) picker.getContentView(), 0);
        // Choosing row 0 leaves the same company name in the title.
        assertEquals("示例物流有限公司", bar.getmTitleView().getText().toString());

        // delivery
        Firm.tapRow(menu, 0);
        assertEquals(FirmActivity.class.getName(), next().getComponent().getClassName());
        // oil purchase page
        Firm.tapRow(menu, 1);
        Intent web = next();
        assertEquals("sjy.com.refuel.main.WebViewActivity", web.getComponent().getClassName());
        // The web screen gets web_type 3. The 0 default would show if the extra were missing.
        assertEquals(3, web.getIntExtra("web_type", 0));
        // the fleet module's screens get the chosen company
        Firm.tapRow(menu, 2);
        Intent cars = next();
        assertEquals("syc.com.fleet.VehicleManagerActivity", cars.getComponent().getClassName());
        // Row 2 sends 0 in passdata and row 3 sends 1. The chosen company, here id 1, travels in
        // backdata.
        assertEquals(0, cars.getIntExtra("passdata", -1));
        assertEquals(1, ((RetCommpany) cars.getSerializableExtra("backdata")).getId());
        Firm.tapRow(menu, 3);
        assertEquals(1, next().getIntExtra("passdata", -1));
        Firm.tapRow(menu, 4);
        assertEquals("syc.com.fleet.AllotOilActivity", next().getComponent().getClassName());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
