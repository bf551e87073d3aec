/*
 * Robolectric tests that drive the car screens through Start's shared steps and Drive's keyboard
 * and list helpers, then check what the screens show and what the server's user/list_car returns
 * afterwards. Each test reaches its screen from the profile tab or a logged-in main screen and
 * follows each started activity to the next. Start.await waits for the asynchronous answers before
 * the asserts. Cars a test adds are deleted again before it ends, so the other tests' expectations
 * about 浙A12345 and 浙A99999 are not disturbed. The @After flush runs after every test, so each
 * test starts with an emptied main looper.
 */
package sjy.com.refuel.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.car.activity.CarActivity;
import sjy.com.refuel.car.activity.CarManagerActivity;
import sjy.com.refuel.car.activity.RegisterCarActivity;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.order.activity.CheckOrderActivity;
import java.time.Duration;

/** The user's cars (list, default, delete, choose for an order), adding a car, registering a plate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarTest {

    /** Runs what the screens left queued (a toast's hide): left over, it stalls the next test's main-thread answers. */
    @After
    public void flushMainLooper() {
        // Advances the paused main looper by ten seconds of its clock, so messages delayed up to
        // that far ahead run now; anything delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Reads the label of the row showing the plate, after Drive.row scrolls it into view. A
     * missing row makes Drive.row return null and this throw, so callers await the row first.
     */
    private static String defaultText(RecyclerView list, String plate) {
        return ((TextView) Drive.row(list, plate).findViewById(R.id.mDefaultTxt)).getText().toString();
    }

    /**
     * Asks the server, not the screen, so the assert holds even before the list refreshes. It
     * scans user/list_car's items for an exact car_number match and returns false for an empty
     * list.
     */
    private static boolean serverHas(String plate) {
        for (JsonElement car : Start.http("user/list_car").getAsJsonArray("items")) {
            if (car.getAsJsonObject().get("car_number").getAsString().equals(plate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks the positive button of the most recently shown dialog, which after a delete tap is
     * the confirmation. Start.settle then lets the click's work run before the caller awaits its
     * effect.
     */
    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
    }

    /** Profile → my cars: the server's cars; the check image makes one the default; a bound company car cannot be deleted. */
    @Test
    public void listDefaultAndCompanyCarKept() {
        Activity main = Start.profileTab();
        Start.tap(main, "我的车辆");
        Activity cars = Start.follow(main);
        assertTrue(cars instanceof CarManagerActivity);
        RecyclerView list = cars.findViewById(R.id.mCarRecyclerView);
        // Both rows must exist before any label is read: the list fills from the server
        // asynchronously, and defaultText throws on a missing row.
        Start.await(() -> Drive.row(list, "浙A99999") != null && Drive.row(list, "浙A12345") != null);
        assertEquals("默认车辆", defaultText(list, "浙A12345"));
        assertEquals("设为默认", defaultText(list, "浙A99999"));
        // The balance label shows the car's available amount with two decimals; the figure comes
        // from the server's data for 浙A99999.
        assertEquals("可用油量200.00升", ((TextView) Drive.row(list, "浙A99999").findViewById(R.id.mBalanceTxt)).getText().toString());

        // Tapping the check image of the non-default row moves the default there: the await waits
        // for its label to turn to 默认车辆, and the former default must then read 设为默认.
        Drive.row(list, "浙A99999").findViewById(R.id.mCheckImage).performClick();
        Start.await(() -> "默认车辆".equals(defaultText(list, "浙A99999")));
        assertEquals("设为默认", defaultText(list, "浙A12345"));

        // Deleting a bound car goes through the confirmation dialog and is refused with a toast.
        // serverHas shows the refusal left the car on the server, not only on screen.
        Drive.row(list, "浙A99999").findViewById(R.id.mDeleteCarTxt).performClick();
        confirmDialog();
        Start.await(() -> "没有权限删除绑定的车辆".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverHas("浙A99999"));

        // Restores 浙A12345 as the default, because chooseCarForOrder and the home page test expect
        // it as the initial car.
        Drive.row(list, "浙A12345").findViewById(R.id.mCheckImage).performClick();
        Start.await(() -> "默认车辆".equals(defaultText(list, "浙A12345")));
    }

    /** Add a car on the plate keyboard (a short plate and a malformed one are refused), then delete it. */
    @Test
    public void addAndDeleteCar() {
        Activity main = Start.profileTab();
        Start.tap(main, "我的车辆");
        Activity cars = Start.follow(main);
        cars.findViewById(R.id.mAddCarBtn).performClick();
        Activity add = Start.follow(cars);
        assertTrue(add instanceof CarActivity);
        assertNotNull("the plate keyboard opens at once, on the provinces", Start.text(Drive.keyboard(add), "浙"));

        // Types 浙C54 as four presses, deletes the last character, then types 3, so the cells read
        // 浙C53. With four characters the save is refused locally by a toast, and the typed plate
        // is kept.
        Drive.type(add, "浙C54");
        Drive.type(add, "删除");
        Drive.type(add, "3");
        Drive.type(add, "完成");
        add.findViewById(R.id.mSaveBtn).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertEquals("浙C53", plate(add));

        ((RecyclerView) add.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        Drive.type(add, "210");
        assertEquals("浙C53210", plate(add));
        Drive.type(add, "完成");
        add.findViewById(R.id.mSaveBtn).performClick();
        // A valid plate is saved to the server before the add screen finishes, so awaiting
        // isFinishing waits for the round trip.
        Start.await(add::isFinishing);
        assertTrue(serverHas("浙C53210"));

        // The list screen is resumed by hand, as on returning to it, and the new row is then
        // awaited rather than read at once.
        Start.resume(cars);
        RecyclerView list = cars.findViewById(R.id.mCarRecyclerView);
        Start.await(() -> Drive.row(list, "浙C53210") != null);
        // Deletion also needs the dialog. The row's disappearance is awaited and then checked
        // against the server.
        Drive.row(list, "浙C53210").findViewById(R.id.mDeleteCarTxt).performClick();
        confirmDialog();
        Start.await(() -> Drive.row(list, "浙C53210") == null);
        assertFalse(serverHas("浙C53210"));

        // the server refuses a plate whose second character is no letter
        cars.findViewById(R.id.mAddCarBtn).performClick();
        // 浙1234567 passes the local check that refused the four-character 浙C53, so it is sent. The
        // server's refusal shows as the toast 系统错误, and the screen stays open.
        Activity bad = Start.follow(cars);
        Drive.type(bad, "浙1234567");
        Drive.type(bad, "完成");
        bad.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> "系统错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bad.isFinishing());
        assertFalse(serverHas("浙1234567"));
    }

    /**
     * Joins the texts of the cell children of the plate RecyclerView in child order, reading only
     * cells that are laid out; empty cells add empty text, which is why four typed characters read
     * as 浙C53.
     */
    private static String plate(Activity activity) {
        RecyclerView cells = activity.findViewById(R.id.mRecyclerView);
        StringBuilder plate = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            plate.append(((TextView) cells.getChildAt(i).findViewById(R.id.mCarNumberTxt)).getText());
        }
        return plate.toString();
    }

    /** The order screen's car row opens the car list for a result; the car tapped there is the order's car. */
    @Test
    public void chooseCarForOrder() {
        Activity main = Start.login();
        // The order screen gets an empty RetGas as passdata; only its car row is exercised.
        Intent intent = new Intent(main, CheckOrderActivity.class).putExtra("passdata", new RetGas());
        Activity order = Start.start(intent);
        // The car row starts at the default car, 浙A12345, which listDefaultAndCompanyCarKept
        // leaves as the default.
        Start.await(() -> "浙A12345".contentEquals(((TextView) order.findViewById(R.id.mCarNameTxt)).getText()));
        order.findViewById(R.id.mSelectCarRelativeLayout).performClick();
        Activity cars = Start.follow(order);
        RecyclerView list = cars.findViewById(R.id.mCarRecyclerView);
        Start.await(() -> Drive.row(list, "浙A99999") != null);
        // Tapping a row body, not its check image or delete label, on a list opened for a result
        // finishes the list at once, so isFinishing is checked without waiting.
        Drive.row(list, "浙A99999").performClick();
        assertTrue(cars.isFinishing());
        // The list's result is passed back to the order screen, and the car row is read right
        // after with no await.
        Start.returnResult(order, cars);
        assertEquals("浙A99999", ((TextView) order.findViewById(R.id.mCarNameTxt)).getText().toString());
    }

    /** The fleet's car form opens /main/RegisterCarActivity for a result: the typed plate comes back, nothing is registered. */
    @Test
    public void registerPlateForCarForm() {
        Activity main = Start.login();
        // The boolean passdata extra and request code 1 are how the car form opens the screen; the
        // plate is then expected back as a result rather than saved.
        ARouter.getInstance().build("/main/RegisterCarActivity").withBoolean("passdata", true).navigation(main, 1);
        Activity register = Start.follow(main);
        assertTrue(register instanceof RegisterCarActivity);
        // 浙D1234 has six characters and is refused locally, like 浙C53, and the screen stays open.
        Drive.type(register, "浙D1234");
        Drive.type(register, "完成");
        register.findViewById(R.id.mSaveBtn).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        ((RecyclerView) register.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        Drive.type(register, "5");
        Drive.type(register, "完成");
        register.findViewById(R.id.mSaveBtn).performClick();
        assertTrue(register.isFinishing());
        assertEquals(101, shadowOf(register).getResultCode());
        assertEquals("浙D12345", shadowOf(register).getResultIntent().getStringExtra("backdata"));
        assertFalse(serverHas("浙D12345"));
    }

    /** After registration the app opens /main/RegisterCarActivity: the plate becomes the user's car and the main screen follows. */
    @Test
    public void registerPlateAfterRegistration() {
        Activity main = Start.login();
        // Without extras or a request code, the screen saves the plate and then starts
        // MainActivity. That start follows the server reply, hence the await on the application's
        // start queue.
        ARouter.getInstance().build("/main/RegisterCarActivity").navigation();
        Activity register = Start.follow(main);
        Drive.type(register, "浙E67890");
        Drive.type(register, "完成");
        register.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(serverHas("浙E67890"));
        // Deletes every car with this plate by its car_id, so the car list is as before for later
        // tests; if no car matches, nothing is deleted.
        for (JsonElement car : Start.http("user/list_car").getAsJsonArray("items")) {
            JsonObject c = car.getAsJsonObject();
            if (c.get("car_number").getAsString().equals("浙E67890")) {
                Start.http("user/delete_car?car_id=" + c.get("car_id").getAsInt());
            }
        }
    }
}
