/*
 * Robolectric tests of the fleet manager's screens: fleets, their cars and drivers, adding and
 * editing cars and drivers, and allotting quotas. Every test logs in first. It then enters through
 * route, which builds the ARouter postcard a firm's page would send, so each screen receives the
 * company and the mode. The private helpers copy what a user does. rows reads a list's adapter
 * data, rowView scrolls until a row showing a text is bound, and open taps that row and follows
 * the screen it starts. forResult, pick and returnResult replay start-for-result round trips by
 * hand. texts and collect walk the view tree so that screens can be checked by their visible text.
 */
package syc.com.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetCommpany;
import com.common.widget.HolderAdapter;
import com.example.syc.sycutil.group.ContainerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.Start;
import sjy.com.refuel.car.activity.RegisterCarActivity;

/**
 * The fleet manager's jobs, each from the route the firm's CompanyInfoActivity builds (passdata 0 cars / 1
 * drivers, backdata the company), logged in as the seed user, who manages the seeded 示例物流有限公司.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FleetTest {

    /**
     * Logs in before every test, because each screen below needs a session.
     */
    @Before
    public void login() {
        Start.login();
    }

    /** Fleets: a page of ten, the next page, a search, and a fleet's cars; the driver route opens its people. */
    @Test
    public void fleets() {
        // Mode 0 opens the list of fleets that leads on to their cars.
        Activity fleets = route("/fleet/VehicleManagerActivity", 0);
        // The first page holds ten fleets. awaitRows counts the adapter's data, not the bound
        // views.
        awaitRows(fleets, 10);
        ((XRefreshView) fleets.findViewById(R.id.mXrefreshView)).notifyLoadMore();
        // Loading more adds a second page, which brings the total to twelve.
        awaitRows(fleets, 12);
        search(fleets, "城西");
        // The keyword leaves exactly one fleet.
        awaitRows(fleets, 1);
        // Fleet rows show the car count in parentheses. Matching uses contains, so a bare name
        // also finds its row.
        Activity cars = open(fleets, "城西车队(11)");
        assertTrue(cars instanceof VehicleCarActivity);
        assertEquals("城西车队", Start.textOf(cars, R.id.mVehicleNameTxt));

        // Mode 1 is the driver route: the same fleet list, but opening a fleet leads to its
        // people.
        Activity people = open(awaitRows(route("/fleet/VehicleManagerActivity", 1), 10), "城东车队");
        assertTrue(people instanceof FleetManagerActivity);
    }

    /** A fleet's cars: ten and the eleventh on the next page, then a search by principal. */
    @Test
    public void vehicles() {
        Activity cars = open(awaitRows(route("/fleet/VehicleManagerActivity", 0), 10), "城西车队(11)");
        awaitRows(cars, 10);
        ((XRefreshView) cars.findViewById(R.id.mXrefreshView)).notifyLoadMore();
        // The eleventh car arrives only with the second page.
        awaitRows(cars, 11);
        search(cars, "钱二");
        awaitRows(cars, 1);
        // The one row left is the car whose principal was searched for.
        assertTrue(texts(cars).contains("浙B10002"));
    }

    /** A new car: refused without the required fields; plate, principal, type, property and a photo; then edited. */
    @Test
    public void addAndEditCar() throws Exception {
        Activity cars = open(awaitRows(route("/fleet/VehicleManagerActivity", 0), 10), "城东车队");
        // The list is waited for first, so the add button is tapped on a screen that has loaded.
        Start.await(() -> rows(cars).size() > 0);
        cars.findViewById(R.id.mRightTxt).performClick();
        CarEditActivity edit = (CarEditActivity) Start.follow(cars);
        edit.findViewById(R.id.mRightTxt).performClick();
        // The toast is checked without waiting, because the missing-field check answers at once.
        assertEquals("请完善带*的必填项", ShadowToast.getTextOfLatestToast());

        RegisterCarActivity plate = (RegisterCarActivity) forResult(edit, row(edit, "车牌号码"));
        // A plate that varies per run. Math.random() × 10000 cut to an int gives 0 to 9999, and
        // %04d pads it, so 42 becomes 0042 and the plate ends in 50042.
        String number = "浙A5" + String.format("%04d", (int) (Math.random() * 10000));
        ViewGroup content = plate.findViewById(android.R.id.content);
        // Takes the plate keyboard as the last child added to the content frame.
        View keyboard = content.getChildAt(content.getChildCount() - 1);
        // Types the plate one character at a time. key matches each one exactly among visible
        // keys, so hidden keyboard pages are skipped.
        for (int i = 0; i < number.length(); i++) {
            key(keyboard, number.substring(i, i + 1)).performClick();
        }
        plate.findViewById(R.id.mSaveBtn).performClick();
        // Delivers the plate to the car form, which opened the plate screen for a result.
        returnResult(edit, plate);
        ((EditText) row(edit, "负责人").findViewById(R.id.mRow_edt)).setText("赵六");
        pick(edit, row(edit, "车型分类"), "重型货车");
        pick(edit, row(edit, "车辆属性"), "自有车辆");

        // Writes a small PNG into the app's files folder, so the picker has an image to offer.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.findViewById(R.id.mPictureImg).performClick();
        // Chooses the first option of the photo dialog, which leads to the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity picker = started();
        ListView list = Start.find(picker.getWindow().getDecorView(), ListView.class);
        shadowOf(list).performItemClick(0);
        returnResult(edit, picker);
        // The delete icon shows only once the photo is attached to the form.
        Start.await(() -> edit.findViewById(R.id.mDeteleImg).getVisibility() == View.VISIBLE);

        edit.findViewById(R.id.mRightTxt).performClick();
        Start.await(edit::isFinishing);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());

        // The car list is still open under the form, so it can be searched for the new plate
        // directly.
        search(cars, number);
        awaitRows(cars, 1);
        CarEditActivity again = (CarEditActivity) open(cars, number);
        Start.await(() -> texts(again).contains("重型货车"));
        // An existing car opens read-only. The first tap on the right text allows editing, and the
        // second one saves.
        assertEquals("编辑", Start.textOf(again, R.id.mRightTxt));
        again.findViewById(R.id.mRightTxt).performClick();
        EditText principal = row(again, "负责人").findViewById(R.id.mRow_edt);
        assertEquals("赵六", principal.getText().toString());
        principal.setText("钱七");
        again.findViewById(R.id.mRightTxt).performClick();
        Start.await(again::isFinishing);
        assertEquals("编辑车辆成功", ShadowToast.getTextOfLatestToast());
        // The new principal's name now finds the edited car.
        search(cars, "钱七");
        awaitRows(cars, 1);
        assertTrue(texts(cars).contains(number));
    }

    /** A fleet's people: leaders and drivers; a new driver refused for a wrong phone, then added and renamed. */
    @Test
    public void drivers() {
        Activity people = open(awaitRows(route("/fleet/VehicleManagerActivity", 1), 10), "城东车队");
        // Waits for both the leader heading and the rows before counting drivers.
        Start.await(() -> texts(people).contains("车队长（1）") && rows(people).size() > 0);
        // The count before adding; after a refresh there should be exactly one more.
        int drivers = rows(people).size();
        people.findViewById(R.id.mRightTxt).performClick();
        DriverEditActivity edit = (DriverEditActivity) Start.follow(people);
        pick(edit, row(edit, "用户类型"), "车队司机");
        ((EditText) row(edit, "姓名").findViewById(R.id.mRow_edt)).setText("孙八");
        // A random 8-digit tail, padded with zeros: 1234 becomes 13900001234.
        String phone = "139" + String.format("%08d", (int) (Math.random() * 100000000));
        ((EditText) row(edit, "手机号").findViewById(R.id.mRow_edt)).setText("1390000");
        edit.findViewById(R.id.mRightTxt).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) row(edit, "手机号").findViewById(R.id.mRow_edt)).setText(phone);
        edit.findViewById(R.id.mRightTxt).performClick();
        Start.await(edit::isFinishing);
        assertEquals("添加司机成功", ShadowToast.getTextOfLatestToast());

        ((XRefreshView) people.findViewById(R.id.mXrefreshView)).startRefresh();
        // The refresh reloads the list, which now includes the new driver.
        awaitRows(people, drivers + 1);
        DriverEditActivity again = (DriverEditActivity) open(people, phone);
        Start.await(() -> texts(again).contains("孙八"));
        again.findViewById(R.id.mRightTxt).performClick();
        ((EditText) row(again, "姓名").findViewById(R.id.mRow_edt)).setText("孙九");
        again.findViewById(R.id.mRightTxt).performClick();
        Start.await(again::isFinishing);
        assertEquals("编辑司机成功", ShadowToast.getTextOfLatestToast());
    }

    /** Allotting: a frozen car is refused; money to a car and to a driver reaches them on the server. */
    @Test
    public void allot() {
        // A mode below 0 sends no passdata at all.
        Activity allotOil = route("/fleet/AllotOilActivity", -1);
        // The car page is the pager fragment of that class.
        View carPage = page(allotOil, syc.com.fleet.fragment.VehicleCarFragment.class);
        Start.await(() -> rows(carPage).size() == 10);
        Activity cars = open(carPage, "城东车队");
        assertTrue(cars instanceof AllotCarActivity);
        Start.await(() -> rows(cars).size() > 0);
        // Tapping a frozen car only shows a toast; no allot screen opens.
        click(rowView(cars, "浙A77777"));
        assertEquals("车辆被冻结，无法分配", ShadowToast.getTextOfLatestToast());

        // The quota is read before allotting, so the server's total can be checked afterwards.
        double before = quota(cars, "浙A66666");
        Activity allot = open(cars, "浙A66666");
        assertEquals("金额分配(元)", Start.textOf(allot, R.id.mAllotAmountTitle));
        ((EditText) allot.findViewById(R.id.mAmountET)).setText("50");
        allot.findViewById(R.id.mSureTxt).performClick();
        Start.await(allot::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        ((XRefreshView) cars.findViewById(R.id.mXrefreshView)).startRefresh();
        // Only a refreshed list shows the new quota, which must equal the old one plus 50.
        Start.await(() -> quota(cars, "浙A66666") == before + 50);

        ((ViewGroup) allotOil.findViewById(R.id.mLiveLinerLayout)).getChildAt(1).performClick();
        // Lets the pager switch to the drivers' page before its fragment is looked up.
        Start.settle();
        View driverPage = page(allotOil, syc.com.fleet.fragment.VehicleDriverFragment.class);
        Start.await(() -> rows(driverPage).size() == 10);
        Activity people = open(driverPage, "城东车队");
        Start.await(() -> texts(people).contains("周八"));
        // The driver's quota before the transfer, used as the baseline for the + 20.5 check.
        double left = quota(people, "周八");
        Activity toDriver = open(people, "周八");
        assertEquals("金额分配(元)", Start.textOf(toDriver, R.id.mAllotAmountTitle));
        ((EditText) toDriver.findViewById(R.id.mAmountET)).setText("20.5");
        toDriver.findViewById(R.id.mSureTxt).performClick();
        Start.await(toDriver::isFinishing);
        ((XRefreshView) people.findViewById(R.id.mXrefreshView)).startRefresh();
        // The value is compared as a parsed double: 100.0 before must read 120.5 after.
        Start.await(() -> quota(people, "周八") == left + 20.5);
    }

    /** A quota keeps its unit: litres for a car that holds money are refused, and the form stays open. */
    @Test
    public void allotInOtherUnitRefused() {
        View carPage = page(route("/fleet/AllotOilActivity", -1), syc.com.fleet.fragment.VehicleCarFragment.class);
        Start.await(() -> rows(carPage).size() == 10);
        Activity cars = open(carPage, "城东车队");
        Start.await(() -> rows(cars).size() > 0);
        Activity allot = open(cars, "浙A66666");
        // Changes the kind to volume, which relabels the amount field in litres.
        pick(allot, allot.findViewById(R.id.mCategoryItem), "油量");
        assertEquals("油量分配(L)", Start.textOf(allot, R.id.mAllotAmountTitle));
        ((EditText) allot.findViewById(R.id.mAmountET)).setText("10");
        allot.findViewById(R.id.mSureTxt).performClick();
        // The server refuses the different unit, and the answer arrives asynchronously.
        Start.await(() -> "与现有额度类型不同".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(allot.isFinishing());
    }

    // ---- the firm's way in, and what a user does on the screens ----

    /** The view of the pager's page of that type. */
    private static View page(Activity host, Class<?> type) {
        // Searches the support fragment manager's fragments and returns the view of the first one
        // of that class.
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test when the pager holds no fragment of that class.
        throw new AssertionError("no page " + type);
    }

    /**
     * A stand-alone company with only an id and a name, matching the seeded firm. It is enough for
     * the screens' "backdata" extra.
     */
    private static RetCommpany company() {
        RetCommpany company = new RetCommpany();
        company.setId(1);
        company.setName("示例物流有限公司");
        return company;
    }

    /** As CompanyInfoActivity navigates (mode < 0: no passdata). */
    private static Activity route(String path, int mode) {
        // The company always goes with the route as a serializable extra.
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path).withSerializable("backdata", company());
        // passdata is added only for mode 0 or above, so a negative mode leaves the extra absent.
        if (mode >= 0) {
            postcard.withInt("passdata", mode);
        }
        postcard.navigation();
        // Picks up the screen the navigation just started.
        return Start.follow(null);
    }

    private static List<?> rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** The rows of the screen's main list. */
    private static List<?> rows(View root) {
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        // Reads the adapter's data list, so rows that are off screen or not yet bound still count.
        return ((HolderAdapter<?>) list.getAdapter()).getData();
    }

    private static Activity awaitRows(Activity activity, int n) {
        Start.await(() -> rows(activity).size() == n);
        return activity;
    }

    private static void search(Activity activity, String keyword) {
        EditText box = activity.findViewById(R.id.mSearchEdt);
        box.setText(keyword);
        // A single key-down of Enter is sent, with no key-up after it, as the key event that
        // submits the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static Activity open(Activity activity, String text) {
        return open(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row showing the text and returns the screen it starts. */
    private static Activity open(View root, String text) {
        click(rowView(root, text));
        return Start.follow(null);
    }

    private static View rowView(Activity activity, String text) {
        return rowView(activity.getWindow().getDecorView(), text);
    }

    /** The list row showing the text, scrolling the list down to it as the user would. */
    private static View rowView(View root, String text) {
        // Settles first, so the list has laid out and bound its visible rows.
        Start.settle();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        View row = find(list, text);
        // Scrolls one position at a time, settling after each, until the row is bound or every
        // position has been tried.
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Start.settle();
            row = find(list, text);
        }
        // The text is part of the failure message, so a missing row is named.
        assertNotNull("no row " + text, row);
        return row;
    }

    /** The child of a list whose texts include the text (searching nested lists too). */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // findViewById also returns the child itself when the child carries that id. The check
            // inner != child therefore leaves such a list as an ordinary row, while a row holding
            // a nested list is searched inside.
            RecyclerView inner = child.findViewById(R.id.mRecyclerView);
            if (inner instanceof RecyclerView && inner != child) {
                View found = find(inner, text);
                if (found != null) {
                    return found;
                }
            } else {
                for (String t : texts(child)) {
                    // Uses contains, so a short text matches a row whose label has more, like a
                    // count in parentheses.
                    if (t.contains(text)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        // Settles after the click, so what the click started is queued before the caller looks.
        Start.settle();
    }

    /** The quota shown in the row ("50.0L" or "50.0元"). */
    private static double quota(Activity activity, String text) {
        for (String t : texts(rowView(activity, text))) {
            if (t.endsWith("L") || t.endsWith("元")) {
                // Drops only the final unit character and parses the rest, so "50.0L" gives 50.0.
                // The first text in the row that ends in L or 元 is the one used.
                return Double.parseDouble(t.substring(0, t.length() - 1));
            }
        }
        throw new AssertionError("no quota in row " + text);
    }

    /** The form row titled so. */
    private static View row(Activity activity, String title) {
        // Looks in the form's container and returns the first row view among all its descendants
        // that has a visible text equal to the title.
        ContainerView form = activity.findViewById(R.id.mPersonalDataContainView);
        List<View> all = new ArrayList<>();
        collect(form, all);
        for (View v : all) {
            if (v instanceof com.example.syc.sycutil.group.BaseRowView && texts(v).contains(title)) {
                return v;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps a row that opens the property list, picks the item, and hands the result back. */
    private static void pick(Activity form, View row, String item) {
        Activity list = forResult(form, row);
        // Waits until the option list has loaded before tapping the item.
        Start.await(() -> rows(list).size() > 0);
        click(rowView(list, item));
        returnResult(form, list);
    }

    /** Taps a view that starts a screen for a result, and shows that screen. */
    private static Activity forResult(Activity parent, View view) {
        view.performClick();
        return started();
    }

    /** Shows the screen the app has just started. */
    private static Activity started() {
        // Launches the intent the app queued last.
        return Start.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The finished screen's result reaches the screen that started it, as Android hands it back. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must already be finishing, as it would be once it has set its result.
        assertTrue(child.isFinishing());
        Start.returnResult(parent, child);
    }

    /** The key of the plate keyboard that shows the text. */
    private static View key(View keyboard, String text) {
        List<View> all = new ArrayList<>();
        collect(keyboard, all);
        for (View v : all) {
            // Needs an exact text on a visible view, so keys on hidden keyboard pages never match.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no key " + text);
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<View> all = new ArrayList<>();
        collect(view, all);
        List<String> texts = new ArrayList<>();
        for (View v : all) {
            // Only visible TextViews count. EditText is a TextView, so what was typed into fields
            // is included.
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<View> all) {
        // A depth-first, pre-order walk that puts the root first.
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
