/*
 * Checks the delivery-order pay screen for an order created through a server hook. The screen is
 * opened through ARouter and then built by hand from the queued intent, so the test keeps its
 * ActivityController. payOrder checks the amounts and tries each pay way in list order: the Alipay
 * check, bank card, then company balance. Each way's hand-off is read from the next queued intent,
 * and the run ends with the pay-password screen returning to this screen and on to the order
 * detail. payByWeChat drives WeChat's answer twice, before and after the server's pay notice, with
 * the looper clock moved past the screen's wait in between.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.UserCenterDetail;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jw.com.firm.activity.FirmOrderDeatilActivity;
import jw.com.firm.activity.FirmSureActivity;
import sjy.com.refuel.Start;
import sjy.com.refuel.order.Drive;

/**
 * Paying a delivery order (/firm/FirmSureActivity): the order's amounts, the screen's check (Alipay is
 * not installed), the bank card through the card screen, and the company balance through the pay-password screen,
 * after which the app comes back to this screen and it opens the paid order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmPayTest {

    /**
     * The user's company orders this many yuan of 92# for delivery; its pay screen, opened by its route, is kept as a
     * controller so that the app's return to it after paying reaches it.
     */
    private static ActivityController<FirmSureActivity> payScreen(int yuan) {
        Firm.login();
        String reply = Firm.hook("test/firm_order?telephone=13800000001&gas_id=2&category=1&order_type=0&quantity=" + yuan + "&status=1");
        DriverConfirmPayData data = new DriverConfirmPayData();
        // Only the order number is set in passdata. payOrder waits for the total to appear before
        // reading any amount.
        data.setOrderNo(reply.replaceAll(".*\"order_id\":\"([^\"]+)\".*", "$1"));
        Firm.drop();
        // Under Robolectric, navigation only queues the intent. Building it with
        // Robolectric.buildActivity instead of Start.start keeps the controller, which newIntent
        // needs later.
        ARouter.getInstance().build("/firm/FirmSureActivity").withSerializable("passdata", data).navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FirmSureActivity> screen = Robolectric.buildActivity(FirmSureActivity.class, open).setup();
        // The screen is settled before it is shown, so the printed texts and PNG include what has
        // already arrived.
        Start.settle();
        Start.show(screen.get());
        return screen;
    }

    /**
     * Returns the order number that payScreen put into the screen's own intent.
     */
    private static String orderId(Activity sure) {
        return ((DriverConfirmPayData) sure.getIntent().getSerializableExtra("passdata")).getOrderNo();
    }

    @Test
    public void payOrder() {
        ActivityController<FirmSureActivity> screen = payScreen(2000);
        Activity sure = screen.get();
        String orderId = orderId(sure);
        TextView total = sure.findViewById(R.id.mTotalTxt);
        // The amounts appear after loading, so an empty total means they have not arrived yet.
        Start.await(() -> total.getText().length() > 0);
        // 2000 yuan of 92# at 7.30 is 273.97 L; delivery 0.60 per litre
        assertEquals("￥2000.0", ((TextView) sure.findViewById(R.id.mOilTxt)).getText().toString());
        // Unrounded, 2000 / 7.30 = 273.9726 L, and 273.9726 × 0.60 = 164.3836, which is shown to
        // two places.
        assertEquals("￥164.38", ((TextView) sure.findViewById(R.id.mResidueTxt)).getText().toString());
        assertEquals("￥2164.38", total.getText().toString());

        ListView ways = sure.findViewById(R.id.mPayListView);
        // on the host's screen a pay way and the pay button can be brought into sight, as a user would scroll to them
        for (View seen : new View[]{ways.getChildAt(ways.getCount() - 1), sure.findViewById(R.id.mSaveBtn)}) {
            assertNotNull(seen);
            // With immediate set to true, any scrolling parent scrolls at once; the view must then
            // be wholly visible with a non-zero height.
            seen.requestRectangleOnScreen(new Rect(0, 0, seen.getWidth(), seen.getHeight()), true);
            Rect visible = new Rect();
            assertTrue(seen.getGlobalVisibleRect(visible) && visible.height() == seen.getHeight() && seen.getHeight() > 0);
        }
        // This second show records the screen after the scrolling.
        Start.show(sure);
        // the screen's check: Alipay is not on this device
        ways.performItemClick(null, 1, 1);
        sure.findViewById(R.id.mSaveBtn).performClick();
        // Settling lets the screen's toast land before it is read.
        Start.settle();
        assertEquals("检测到当前设备没有安装支付宝", ShadowToast.getTextOfLatestToast());

        // a bank card: the card screen gets the order
        ways.performItemClick(null, 2, 2);
        sure.findViewById(R.id.mSaveBtn).performClick();
        Start.settle();
        // Each hand-off is only a queued intent that is never started, so the pay screen stays in
        // front for the next way.
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sjy.com.refuel.balance.SelectBankActivity", bank.getComponent().getClassName());
        UserCenterDetail.SendPayModel byCard = (UserCenterDetail.SendPayModel) bank.getSerializableExtra("passdata");
        // The card and balance hand-offs differ in paytype, 4 against 6. The balance one also sets
        // the model's type to 6 and carries the full 2164.38 as the real amount.
        assertEquals(4, byCard.getPayModel().getPaytype());
        assertEquals(orderId, byCard.getPayModel().getConfirmPayData().getOrderNo());

        // the company balance: the pay password screen gets the order
        ways.performItemClick(null, 3, 3);
        sure.findViewById(R.id.mSaveBtn).performClick();
        Start.settle();
        Intent password = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sjy.com.refuel.balance.PassWordActivity", password.getComponent().getClassName());
        UserCenterDetail.SendPayModel byBalance = (UserCenterDetail.SendPayModel) password.getSerializableExtra("passdata");
        assertEquals(6, byBalance.getType());
        assertEquals(6, byBalance.getPayModel().getPaytype());
        assertEquals(2164.38, byBalance.getPayModel().getConfirmPayData().getRealAmount(), 0.001);

        // the pay password; paid, the app returns to this screen, which opens the order's detail
        Activity pay = Start.start(password);
        PassGuardEdit field = pay.findViewById(R.id.mPassguardEdt);
        Start.await(() -> !field.getRSAAESCiphertext().isEmpty());
        field.setText("654321");
        // After six digits the password screen finishes, and its return to the pay screen is left
        // as a queued intent.
        Start.await(pay::isFinishing);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirmSureActivity.class.getName(), back.getComponent().getClassName());
        // The intent is delivered to the existing pay screen through its controller instead of
        // starting a second copy. The detail that screen then opens is taken with follow.
        screen.newIntent(back);
        Activity detail = Start.follow(sure);
        assertTrue(detail instanceof FirmOrderDeatilActivity);
        TextView status = detail.findViewById(R.id.tv_status);
        // A paid delivery order waits for assignment (订单待指派), and its action button offers the
        // cancel.
        Start.await(() -> "订单待指派".contentEquals(status.getText()));
        assertEquals("取消订单", ((TextView) detail.findViewById(R.id.mOrderStateTV)).getText().toString());
    }

    /** WeChat: its answer starts the screen's check of the order, unpaid without WeChat's notice, paid with it. */
    @Test
    public void payByWeChat() {
        Activity sure = payScreen(500).get();
        String orderId = orderId(sure);
        // WeChat is marked installed before position 0 is chosen, so the screen goes on to WeChat
        // instead of stopping at an install check.
        Drive.weChatInstalled();
        ListView ways = sure.findViewById(R.id.mPayListView);
        ways.performItemClick(null, 0, 0);
        sure.findViewById(R.id.mSaveBtn).performClick();
        Start.settle();

        Drive.weChatAnswers(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));     // the screen asks for 30 s
        Start.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Without the server's notice, the order's flag stays false after the failure toast
        // (支付失败).
        assertFalse(Start.http("firm/order_status?order_id=" + orderId).getAsJsonObject("data").get("flag").getAsBoolean());

        // Once the hook has recorded the notice, the same answer of 0 leads the screen to finish
        // and open the order's detail.
        Firm.hook("test/pay_notify?order_id=" + orderId);
        Drive.weChatAnswers(0);
        Start.await(sure::isFinishing);
        assertTrue(Start.follow(sure) instanceof FirmOrderDeatilActivity);
    }
}
