/*
 * Robolectric tests of logging in, registering, resetting and changing a password, logging out and
 * losing the session. Each test starts at a screen and drives it with type and click, which settle
 * the looper after each tap. Outcomes are checked in three places: in toasts, in the login state
 * held by both AppGlobal and RefuelAppication, and on the server. The server is reached with plain
 * HTTP helpers that act as another client: get returns the status, body the text, and ret the
 * "ret" code. Start.server() is called before any screen is opened directly, so the server is
 * running before a screen sends requests.
 */
package syc.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.global.AppGlobal;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import sjy.com.refuel.Start;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.own.SettingActivity;

/**
 * Login and account: each job from the screen the app opens, through its presenter and
 * ApiClient to the replacement server and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The syc login screen checks phone and password, then logs in and opens the main screen. */
    @Test
    public void logIn() {
        // Starts the server and opens the login screen by its route.
        Activity login = openLogin();
        // A 7-digit number is refused on the spot, so the toast is checked without waiting.
        type(login, R.id.mAccountET, "1380000");
        type(login, R.id.mPasswordET, "123456");
        click(login, R.id.mLoginBtn);
        assertEquals("输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mAccountET, "13800000001");
        type(login, R.id.mPasswordET, "123");
        click(login, R.id.mLoginBtn);
        // A 3-character password fails the 6-to-18 length rule.
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mPasswordET, "654321");
        click(login, R.id.mLoginBtn);
        // This one reaches the server, and its refusal comes back asynchronously.
        Start.await(() -> "账号不存在或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The refused login leaves no one logged in.
        assertFalse(AppGlobal.loggedIn);

        type(login, R.id.mPasswordET, "123456");
        click(login, R.id.mLoginBtn);
        Start.await(login::isFinishing);
        assertTrue(Start.follow(login) instanceof MainActivity);
        // A successful login fills both global records with the same user.
        assertTrue(RefuelAppication.loggedIn);
        assertEquals("13800000001", RefuelAppication.currentUser.getData().getTelephone());
        assertEquals("13800000001", AppGlobal.retLogin.getData().getMobile());
        // Status 200 shows the server accepts the app's token.
        assertEquals(200, get("user/info?session_token=" + RefuelAppication.sessionToken()));
    }

    /** A caller asking with loginType 10 gets result 4 back instead of the main screen. */
    @Test
    public void logInForCaller() {
        Start.server();
        // Opens this login screen directly, with a caller's loginType of 10.
        Activity login = Start.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginType", 10));
        logInAs(login, "13800000001", "123456");
        // Result 4 is set, and no main screen is queued.
        assertEquals(4, shadowOf(login).getResultCode());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppGlobal.loggedIn);
    }

    /** Login through the older login screen (opened by the main screen and the profile tab): station users are refused. */
    @Test
    public void oldLoginRefusesRole() {
        Start.server();
        Activity login = Start.start(new Intent(RuntimeEnvironment.getApplication(),
                sjy.com.refuel.login.LoginActivity.class));
        // The seeded station user, refused by the older screen after the server answers.
        type(login, R.id.mAccountET, "13800000050");
        type(login, R.id.mPasswordET, "123456");
        click(login, R.id.mLoginBtn);
        Start.await(() -> "用户类型不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(RefuelAppication.loggedIn);

        // The same screen then accepts a permitted user and moves on to the main screen.
        logInAs(login, "13800000001", "123456");
        assertTrue(Start.follow(login) instanceof MainActivity);
        assertEquals("13800000001", AppGlobal.retLogin.getData().getMobile());
    }

    /** Registering from the start's login screen: an SMS code, the agreement, then logged in as the new user. */
    @Test
    public void register() {
        Activity login = openLogin();
        click(login, R.id.mRegistgerTxt);
        Activity reg = Start.follow(login);
        assertTrue(reg instanceof RegisteredActivity);
        String phone = "13900000007";
        type(reg, R.id.mRegisteredPhoneEdt, phone);
        click(reg, R.id.mRegisteredGetValidationTxt);
        // The code button is disabled once the code has been requested, which the test waits for.
        Start.await(() -> !reg.findViewById(R.id.mRegisteredGetValidationTxt).isEnabled());
        // The code the server last sent to this phone.
        type(reg, R.id.mRegisterValidationEdt, Start.server().lastSms(phone));
        type(reg, R.id.mPasswordET, "abc123");
        click(reg, R.id.mRegisteredBtn);
        // Without the agreement ticked, register is refused at once.
        assertEquals("请同意用户协议再注册", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.mRegisteredGreenChBox)).setChecked(true);
        click(reg, R.id.mRegisteredBtn);
        Start.await(() -> AppGlobal.loggedIn);
        assertEquals(phone, RefuelAppication.currentUser.getData().getTelephone());
        List<String> opened = new ArrayList<>();
        // Drains every queued start; registering opens more than one screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.contains(MainActivity.class.getName()));
        assertTrue(opened.contains("sjy.com.refuel.car.activity.RegisterCarActivity"));
        // ret 0 shows the new password now logs in on the server.
        assertEquals(0, ret("auth/by_password?telephone=" + phone + "&password=abc123"));
    }

    /** Registering on the older register screen, which has an invitation code: the inviter's coupon comes with it. */
    @Test
    public void registerInvited() {
        Start.server();
        Activity reg = Start.start(new Intent(RuntimeEnvironment.getApplication(),
                sjy.com.refuel.login.RegisteredActivity.class));
        String phone = "13900000008";
        type(reg, R.id.mRegisteredPhoneEdt, phone);
        click(reg, R.id.mRegisteredGetValidationTxt);
        Start.await(() -> !reg.findViewById(R.id.mRegisteredGetValidationTxt).isEnabled());
        type(reg, R.id.mRegisterValidationEdt, Start.server().lastSms(phone));
        type(reg, R.id.mPasswordET, "abc123");
        // A confirmation that differs from the password, refused first.
        type(reg, R.id.mRPasswordET, "abc124");
        // The invitation code, which earns the coupon checked at the end.
        type(reg, R.id.mVisitET, "1");
        ((CheckBox) reg.findViewById(R.id.mRegisteredGreenChBox)).setChecked(true);
        click(reg, R.id.mRegisteredBtn);
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.mRPasswordET, "abc123");
        click(reg, R.id.mRegisteredBtn);
        Start.await(() -> AppGlobal.loggedIn);
        assertTrue(Start.follow(reg) instanceof MainActivity);
        assertTrue(body("pay/list_coupon?page=1&status=0&session_token=" + RefuelAppication.sessionToken())
                .contains("邀请注册"));
    }

    /** The forgotten password is reset with an SMS code; the new one logs in. */
    @Test
    public void findPassword() {
        Activity login = openLogin();
        click(login, R.id.mForgetTxt);
        Activity find = Start.follow(login);
        assertTrue(find instanceof FindPasswordActivity);
        String phone = "13800000003";
        type(find, R.id.mRegisteredPhoneEdt, phone);
        click(find, R.id.mRegisteredGetValidationTxt);
        // The test waits until the server has sent the code before reading it.
        Start.await(() -> Start.server().lastSms(phone) != null);
        type(find, R.id.mValidationEdtEdt, Start.server().lastSms(phone));
        type(find, R.id.mNewPwdEdt, "new123");
        type(find, R.id.mRepeatPwdEdt, "new124");
        click(find, R.id.mConfirmBtn);
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        type(find, R.id.mRepeatPwdEdt, "new123");
        click(find, R.id.mConfirmBtn);
        Start.await(find::isFinishing);

        // The login screen is still open under the finished reset screen, so it is reused.
        logInAs(login, phone, "new123");
        assertTrue(Start.follow(login) instanceof MainActivity);
        assertEquals(phone, AppGlobal.retLogin.getData().getMobile());
    }

    /** Logged in, Settings → change the login password; the old one no longer works. */
    @Test
    public void changePassword() {
        Activity login = openLogin();
        logInAs(login, "13800000004", "123456");
        // Follows the main screen the login started, which also clears it from the queue of
        // started screens.
        Start.follow(login);
        Activity setting = Start.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        clickRow(setting, "修改登录密码");
        Activity reset = Start.follow(setting);
        assertTrue(reset instanceof sjy.com.refuel.login.ResetPwdActivity);
        type(reset, R.id.mOldPwdEdt, "123456");
        type(reset, R.id.mNewPwdEdt, "12345");
        type(reset, R.id.mRepeatPwdEdt, "12345");
        click(reset, R.id.mConfirmBtn);
        // A 5-character new password fails the length rule before any request is sent.
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.mNewPwdEdt, "changed1");
        type(reset, R.id.mRepeatPwdEdt, "changed1");
        click(reset, R.id.mConfirmBtn);
        Start.await(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The old password now gets 1003, and the new one gets 0.
        assertEquals(1003, ret("auth/by_password?telephone=13800000004&password=123456"));
        assertEquals(0, ret("auth/by_password?telephone=13800000004&password=changed1"));
    }

    /** Settings → exit ends the server's session and leaves every screen logged out. */
    @Test
    public void logOut() {
        Start.login();
        String token = RefuelAppication.sessionToken();
        Activity setting = Start.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        click(setting, R.id.mExitBtn);
        assertTrue(Start.follow(setting) instanceof MainActivity);
        // The logout request ends asynchronously, so the test waits until the old token gets 417.
        Start.await(() -> get("user/info?session_token=" + token) == 417);
        assertFalse(RefuelAppication.loggedIn);
        assertNull(RefuelAppication.currentUser);
        assertNull(AppGlobal.retLogin);
    }

    /** After a login elsewhere the next request answers 417 and the app goes to login. */
    @Test
    public void loggedInElsewhere() {
        Activity main = Start.login();
        // A second login from outside the app replaces the app's session on the server.
        assertEquals(0, ret("auth/by_password?telephone=13800000001&password=123456"));
        Activity setting = Start.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        clickRow(setting, "修改登录密码");
        Activity reset = Start.follow(setting);
        type(reset, R.id.mOldPwdEdt, "123456");
        type(reset, R.id.mNewPwdEdt, "abcdef");
        type(reset, R.id.mRepeatPwdEdt, "abcdef");
        click(reset, R.id.mConfirmBtn);
        // The app's next request meets the replaced session, and the app logs out and shows this
        // toast.
        Start.await(() -> "异地登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RefuelAppication.loggedIn);
        assertNull(RefuelAppication.currentUser);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings the running main screen back with the intent, as Android does
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, back);
        // The main screen, given the intent, opens the older login screen.
        assertTrue(Start.follow(main) instanceof sjy.com.refuel.login.LoginActivity);
        assertEquals(0, ret("auth/by_password?telephone=13800000001&password=123456"));
    }

    // ---- helpers ----

    /** The login screen as GuideActivity opens it. */
    private static Activity openLogin() {
        Start.server();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        return Start.follow(null);
    }

    /**
     * Fills in and submits, then waits until the screen finishes, which is what a successful login
     * does.
     */
    private static void logInAs(Activity login, String phone, String password) {
        type(login, R.id.mAccountET, phone);
        type(login, R.id.mPasswordET, password);
        click(login, R.id.mLoginBtn);
        Start.await(login::isFinishing);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Start.settle();
    }

    /** Clicks the settings row showing this title. */
    private static void clickRow(Activity activity, String title) {
        View view = findText(activity.getWindow().getDecorView(), title);
        // Climbs from the title text to the nearest clickable ancestor, which is the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Start.settle();
    }

    private static View findText(View view, String text) {
        // Depth-first search for a text view whose whole text equals the title. It returns null if
        // there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** HTTP status of a request to the server, as another client would send it. */
    private static int get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Start.server().getBaseUrl() + path).openConnection();
            // getResponseCode sends the request and returns only the status; the body is not read.
            return c.getResponseCode();
        } catch (Exception e) {
            // Wraps any error as unchecked, so test lambdas can call this.
            throw new IllegalStateException(e);
        }
    }

    private static String body(String path) {
        try (InputStream in = new URL(Start.server().getBaseUrl() + path).openStream()) {
            // The delimiter "\\A" matches only at the start, so next() returns the whole stream as
            // one token. An empty body throws, and that error is wrapped below.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int ret(String path) {
        String body = body(path);
        // Takes the first "ret" number from the JSON text: (?s) lets . span lines, and the lazy
        // .*? stops at the first match. {"ret":1003,"msg":"x"} gives 1003. If there is no "ret",
        // the body is left as it is and parseInt throws.
        return Integer.parseInt(body.replaceAll("(?s).*?\"ret\":(-?\\d+).*", "$1"));
    }
}
