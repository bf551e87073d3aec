/*
 * Walks a delivery order from the hub. It lists stations near the device and then near a saved
 * address. On the refuel input it sets grade, litres and total, picks an address and a time, and
 * commits. Two commits are refused and a third opens the confirmation screen. Each child screen is
 * reached with Start.follow and answered with Start.returnResult. The chosen time is checked again
 * on the confirmation screen.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import jw.com.firm.activity.AddressManagerActivity;
import jw.com.firm.activity.DeliveryActivity;
import jw.com.firm.activity.FirmActivity;
import jw.com.firm.activity.FirmSureActivity;
import jw.com.firm.activity.InputRefuelActivity;
import jw.com.firm.activity.SelectAddressActivity;
import sjy.com.refuel.Start;

/**
 * From the hub's delivery entry, the stations that deliver near the device (and near a chosen address),
 * then an order: oil, litres, address, delivery time; the screen's own check (no address and time) and the
 * server's (below the minimum order), then the order goes to payment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryOrderTest {

    @Test
    public void orderForDelivery() throws Exception {
        Firm.login();
        Start.grantLocation();
        Firm.position(30.2741, 120.1551, "杭州市", "杭州市上城区城东路1号附近");
        Activity hub = Firm.route("/firm/CompanyInfoActivity");
        RecyclerView menu = hub.findViewById(R.id.mRecyclerView);
        Firm.tapRow(menu, 0);
        Activity firm = Start.follow(hub);
        assertTrue(firm instanceof FirmActivity);
        RecyclerView stations = firm.findViewById(R.id.mFirmRecyclerView);
        // Two stations are expected both for the device position and later for the chosen address.
        Start.await(() -> stations.getAdapter().getItemCount() == 2);
        assertEquals("杭州市上城区城东路1号附近", ((TextView) firm.findViewById(R.id.mAddressTxt)).getText().toString());
        assertEquals("示例石油城东加油站", ((TextView) Firm.row(stations, 0).findViewById(R.id.mStationNameTxt)).getText().toString());

        // stations near a saved address
        firm.findViewById(R.id.mAddressTxt).performClick();
        Activity select = Start.follow(firm);
        assertTrue(select instanceof SelectAddressActivity);
        Firm.tapRow((RecyclerView) select.findViewById(R.id.mAddressRecyclerView), 0);
        Start.returnResult(firm, select);
        // The address row tapped in the picker replaces the located address in the header.
        assertEquals("杭州市上城区望江东路100号", ((TextView) firm.findViewById(R.id.mAddressTxt)).getText().toString());
        Start.await(() -> stations.getAdapter().getItemCount() == 2);

        Firm.tapRow(stations, 0);
        Activity input = Start.follow(firm);
        assertTrue(input instanceof InputRefuelActivity);
        GridView oils = input.findViewById(R.id.mOilGridView);
        // Three oil grades are expected. Tapping mAmountTxt of child 0 picks the first grade.
        Start.await(() -> oils.getChildCount() == 3);
        EditText litres = input.findViewById(R.id.mInputOilEdt);
        litres.setText("150");              // the amount first, then the grade
        oils.getChildAt(0).findViewById(R.id.mAmountTxt).performClick();
        assertEquals("6.8元/升", ((TextView) input.findViewById(R.id.mOilPriceTxt)).getText().toString());
        // The total of 1095.00 is 75 more than 150 × 6.8 = 1020. The confirmation screen later
        // shows 75 in mResidueTxt.
        assertEquals("￥1095.00", ((TextView) input.findViewById(R.id.mTotalTxt)).getText().toString());

        // the screen's check: no address and time yet
        input.findViewById(R.id.mCommitTxt).performClick();
        assertEquals("请选择收货地址和时间", ShadowToast.getTextOfLatestToast());

        input.findViewById(R.id.mDeliverAddressLinearLayout).performClick();
        Activity addresses = Start.follow(input);
        assertTrue(addresses instanceof AddressManagerActivity);
        Firm.tapRow((RecyclerView) addresses.findViewById(R.id.mAddressRecyclerView), 0);
        Start.returnResult(input, addresses);
        // The picked address text is the address joined with its details, e.g. 望江东路100号 followed
        // by 3号仓库.
        assertEquals("杭州市上城区望江东路100号3号仓库", ((TextView) input.findViewById(R.id.mAddressNameTxt)).getText().toString());

        input.findViewById(R.id.mDeliverTimeLinearLayout).performClick();
        Activity delivery = Start.follow(input);
        assertTrue(delivery instanceof DeliveryActivity);
        TextView first = delivery.findViewById(R.id.mFirstTxt);
        // The first slot's tag is awaited as the sign that the time slots are ready.
        Start.await(() -> first.getTag() != null);
        // Slots can be hidden, so the first visible one is clicked and the loop stops there.
        for (int id : new int[]{R.id.mFirstTxt, R.id.mSecordTxt, R.id.mThirdTxt, R.id.mFourTxt}) {
            View slot = delivery.findViewById(id);
            if (slot.getVisibility() == View.VISIBLE) {
                slot.performClick();
                break;
            }
        }
        delivery.findViewById(R.id.mSaveBtn).performClick();
        Start.returnResult(input, delivery);
        String time = ((TextView) input.findViewById(R.id.mExpriceTimeTxt)).getText().toString();
        // The time reads as yyyy-MM-dd HH:mm-HH:mm, a date then a start-end range. The text is
        // kept to compare on the confirmation screen.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}-\\d{2}:\\d{2}"));

        // the server's check: below the station's minimum order (100 L or 700 yuan)
        litres.setText("50");
        Thread.sleep(2100);         // the commit button takes one tap per 2 s
        input.findViewById(R.id.mCommitTxt).performClick();
        Start.await(() -> "未达到起送量：100升油或700元".equals(ShadowToast.getTextOfLatestToast()));

        litres.setText("150");
        Thread.sleep(2100);
        input.findViewById(R.id.mCommitTxt).performClick();
        // On success the input screen finishes and starts the confirmation screen, which the test
        // follows from the input screen.
        Start.await(input::isFinishing);
        Activity sure = Start.follow(input);
        assertTrue(sure instanceof FirmSureActivity);
        TextView total = sure.findViewById(R.id.mTotalTxt);
        Start.await(() -> total.getText().length() > 0);
        // The confirmation shows money with one decimal, ￥1095.0, unlike the input screen's
        // ￥1095.00.
        assertEquals("￥1095.0", total.getText().toString());
        assertEquals("￥75.0", ((TextView) sure.findViewById(R.id.mResidueTxt)).getText().toString());
        assertEquals(time, ((TextView) sure.findViewById(R.id.mExpriceTimeTxt)).getText().toString());
    }
}
