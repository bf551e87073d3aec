/*
 * Drives MainActivity under Robolectric: the tab strip and ViewPager kept in step both ways, the
 * double Back exit, the landing after login and the two branches of onNewIntent. Each test sets
 * its own preconditions, such as the guide_flag preference or the server from Start.server, before
 * it launches anything.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.common.syc.sycutil.SharedPrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.main.fragment.HomeFragment;
import sjy.com.refuel.main.fragment.OwnFragment;

/** The main screen, its tabs, Back twice, onNewIntent and the way in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        // @After runs even when a test fails, so Drive.noPosition is called after every test of
        // the class.
        Drive.noPosition();
    }

    /** From the start (guide done before): tabs switch the pager; one Back warns, a second within 2 s leaves. */
    @Test
    public void tabsAndBackTwice() {
        // Marks the guide as already seen so that Start.launch lands on MainActivity, which the
        // next assertion requires.
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        Activity main = Start.launch();
        assertTrue(main instanceof MainActivity);
        LinearLayout tabs = main.findViewById(R.id.mTabLinearLayout);
        ViewPager pager = main.findViewById(R.id.mCustomViewPage);
        assertEquals(3, pager.getAdapter().getCount());
        // Tab 0 starts selected; the checks below then prove that selection follows both a tab
        // click and a direct pager change.
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        Start.settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        Start.show(main);

        // The page is changed directly, not through a tab, to check that the pager also moves the
        // tab selection, here from 2 to 1.
        pager.setCurrentItem(1);
        Start.settle();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The second Back is sent without advancing the clock, so it falls inside the window and
        // finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The login screen's success builds ARouter's /main/MainActivity; the user is logged in there. */
    @Test
    public void loginScreenReachesMain() {
        Activity next = Start.login();
        assertTrue(next instanceof MainActivity);
        // getIntExtra defaults to 0, so an intent without isLogin fails this check.
        assertEquals(2, next.getIntent().getIntExtra("isLogin", 0));
    }

    /** A new intent with isLogin=true opens the login screen; one without refreshes the tabs. */
    @Test
    public void newIntent() {
        Start.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Start.settle();
        // Forgets the starts made during setup, so the next lookup sees only what the new intent
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        c.newIntent(new Intent().putExtra("isLogin", true));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(sjy.com.refuel.login.LoginActivity.class.getName(), started.getComponent().getClassName());

        OwnFragment own = (OwnFragment) c.get().getSupportFragmentManager().getFragments().get(2);
        // Reset by hand so that true afterwards can only come from the plain new intent reloading
        // the third tab's data.
        own.isDataLoaded = false;
        c.newIntent(new Intent());
        assertTrue(own.isDataLoaded);
        assertTrue(c.get().getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // The plain intent refreshes in place: no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
