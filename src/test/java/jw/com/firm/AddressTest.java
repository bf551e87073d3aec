/*
 * Drives the address list end to end with Robolectric. It logs in, fixes the device position and
 * opens the list by route. It then adds one address from the nearby-places list and one from a
 * keyword search, and finally deletes both. Every step waits on visible state with Start.await.
 * Row counts are measured against the count at start, so addresses already present don't matter.
 * The list is held in an ActivityController so it can be paused under the form and resumed after
 * each save.
 */
package jw.com.firm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.model.vo.RetAddress;
import com.common.widget.HolderAdapter;
import com.common.widget.UINavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jw.com.firm.activity.AddPlaceActivity;
import jw.com.firm.activity.AddressManagerActivity;
import jw.com.firm.activity.NearByActivity;
import jw.com.firm.activity.SearchAddressActivity;
import sjy.com.refuel.Start;

/**
 * Delivery addresses (/firm/AddressManagerActivity): the list, adding two (the form's own check; a place picked
 * from the places near the device on the map screen, which AmapLocator locates; a place found by keyword on the search
 * screen, after a keyword with no match), and deleting them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {

    @Test
    public void addAndDelete() {
        Firm.login();
        Start.grantLocation();
        // The position must be set before any screen opens. map() later waits for exactly this
        // city string.
        Firm.position(30.2741, 120.1551, "杭州市", "杭州市上城区城东路1号附近");
        // opened by its route; kept as a controller so that it can be resumed as Android does on return
        Firm.drop();
        ARouter.getInstance().build("/firm/AddressManagerActivity").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the routed intent, so
        // its extras reach it.
        ActivityController<AddressManagerActivity> screen = Robolectric.buildActivity(AddressManagerActivity.class, open).setup();
        Start.settle();
        Activity manager = Start.show(screen.get());
        RecyclerView list = manager.findViewById(R.id.mAddressRecyclerView);
        HolderAdapter<RetAddress> rows = (HolderAdapter<RetAddress>) list.getAdapter();
        Start.await(() -> rows.getItemCount() > 0);
        int before = rows.getItemCount();

        Activity add = newAddress(screen);
        // the form's check: every field is needed
        add.findViewById(R.id.mSaveBtn).performClick();
        assertEquals("完善地址在提交", ShadowToast.getTextOfLatestToast());
        Start.settle();
        // the map screen: located in the city, it lists the places near the device, the nearest first
        Activity map = map(add);
        RecyclerView nearby = map.findViewById(R.id.mNearByRecyclerView);
        Start.await(() -> nearby.getAdapter().getItemCount() > 0);
        Start.show(map);
        assertEquals("城东花园", ((TextView) Firm.row(nearby, 0).findViewById(R.id.mNearByNameTxt)).getText().toString());
        Firm.tapRow(nearby, 0);
        // The picked place goes back from map to the form. save then checks that it shows in
        // mSelectAddressTxt.
        Start.returnResult(add, map);
        save(add, "城东花园");
        // The new address appears only after the list resumes, and the await allows for the reply
        // arriving later.
        screen.resume();
        Start.await(() -> rows.getItemCount() == before + 1);
        // The newest address sits at row 0. Its text is the place plus the detail typed in save,
        // e.g. 城东花园 + 东门收货处.
        assertEquals("城东花园东门收货处", rows.getData().get(0).getAddress() + rows.getData().get(0).getDetails());

        // the keyword search in the city: no match, then a match
        add = newAddress(screen);
        map = map(add);
        // A synthetic ACTION_DOWN at (5, 5), stamped with the current uptime, is what opens the
        // search screen from the map.
        long now = SystemClock.uptimeMillis();
        map.findViewById(R.id.mSearchEdt).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Activity search = Start.follow(map);
        assertTrue(search instanceof SearchAddressActivity);
        // The search screen's fields are found by type, not by id.
        EditText keyword = Start.find(search.getWindow().getDecorView(), EditText.class);
        keyword.setText("火星基地");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Start.await(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        keyword.setText("西湖文化广场");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Start.find(search.getWindow().getDecorView(), RecyclerView.class);
        Start.await(() -> found.getAdapter().getItemCount() > 0);
        Start.show(search);
        Firm.tapRow(found, 0);
        // the map screen hands the place on to the form
        Start.returnResult(map, search);
        Start.returnResult(add, map);
        save(add, "西湖文化广场");
        screen.resume();
        Start.await(() -> rows.getItemCount() == before + 2);
        assertEquals("西湖文化广场东门收货处", rows.getData().get(0).getAddress() + rows.getData().get(0).getDetails());

        // Each delete takes row 0, the newest row. The awaits confirm that the count falls back
        // one step at a time to before.
        Firm.row(list, 0).findViewById(R.id.mAddressDeteleImg).performClick();
        Start.await(() -> rows.getItemCount() == before + 1);
        Firm.row(list, 0).findViewById(R.id.mAddressDeteleImg).performClick();
        Start.await(() -> rows.getItemCount() == before);
    }

    /** The list's "add" opens the form; the list pauses under it. */
    private static Activity newAddress(ActivityController<AddressManagerActivity> screen) {
        ((UINavigationBar) screen.get().findViewById(R.id.mUINavigationBar)).getmRightTxt().performClick();
        // The list is paused only after the form has been picked up, as it would be once covered.
        // The test resumes it after save.
        Activity add = Start.follow(screen.get());
        screen.pause();
        assertTrue(add instanceof AddPlaceActivity);
        return add;
    }

    /** The form's place opens the map screen, which locates the device in its city. */
    private static Activity map(Activity add) {
        add.findViewById(R.id.mSelectMapLinearLayout).performClick();
        Activity map = Start.follow(add);
        assertTrue(map instanceof NearByActivity);
        TextView city = map.findViewById(R.id.mCityTxt);
        // Waiting for the city text means the map screen has finished locating.
        Start.await(() -> "杭州市".contentEquals(city.getText()));
        return map;
    }

    /** The picked place is on the form; the rest is typed and saved. */
    private static void save(Activity add, String place) {
        assertEquals(place, ((TextView) add.findViewById(R.id.mSelectAddressTxt)).getText().toString());
        ((EditText) add.findViewById(R.id.mNameEdt)).setText("王五");
        ((EditText) add.findViewById(R.id.mPhoneEdt)).setText("13800000003");
        ((EditText) add.findViewById(R.id.mDetailEdt)).setText("东门收货处");
        add.findViewById(R.id.mSaveBtn).performClick();
        // The form finishing is taken as a successful save; no toast is checked here.
        Start.await(add::isFinishing);
    }
}
