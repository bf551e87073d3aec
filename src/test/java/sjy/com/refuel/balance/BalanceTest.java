/*
 * Robolectric tests drive the balance, bill, bank-card and pay-password screens from end to end:
 * each test taps views, picks up the activity that was started with Start.follow, and checks both
 * the screen and the server's own answer through Start.http. setUp calls Drive.atStation before
 * every test. Drive then supplies the server-side values the assertions compare against, such as
 * the balance in cents, the last toast, typed passwords and random keys. The tests share one
 * server account, so they read the balance first and assert only changes relative to it. Private
 * helpers create server state directly over HTTP, such as earlier recharges, company orders and
 * pay-password probes, so the screens have something to show.
 */
package sjy.com.refuel.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.UserCenterDetail;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import jw.com.firm.activity.FirmSureActivity;
import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.order.Drive;
import sjy.com.refuel.own.AddBankActivity;
import sjy.com.refuel.own.BankManagerActivity;
import sjy.com.refuel.own.SelectDateActivity;
import sjy.com.refuel.own.VerificationActivity;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.WheelPicker;

/** The balance, recharging and withdrawing it, and the bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceTest {

    @Before
    public void setUp() {
        Drive.atStation();
    }

    /**
     * Formats with Locale.ROOT so the separator is always a dot whatever the default locale, e.g.
     * 20050 cents becomes "200.50", the form the balance TextView is compared in.
     */
    private static String yuan(int cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** Profile → "充值": the balance screen with the server's balance. */
    private static Activity balanceScreen() {
        Activity main = Start.profileTab();
        // ownTab is needed because findViewById on the activity itself could return another tab's
        // view with the same id.
        ownTab(main).findViewById(R.id.mChargeTxt).performClick();
        Activity balance = Start.follow(main);
        assertTrue(balance instanceof BalanceActivity);
        // The expected text comes from the server's balance at this moment, and the loop waits
        // because the screen loads it asynchronously.
        int cents = Drive.balance();
        Start.await(() -> yuan(cents).equals(Start.textOf(balance, R.id.mBalanceTxt)));
        return balance;
    }

    /** Recharge 200 yuan by card: pay password, then the SMS code (a wrong one first). */
    @Test
    public void recharge() {
        Activity balance = balanceScreen();
        int before = Drive.balance();
        // With no amount chosen, the tap only raises a toast and starts nothing, which is checked
        // before any choice is made.
        balance.findViewById(R.id.mChargeBtn).performClick();
        assertEquals("请选择或输入充值金额", Drive.toast());

        // The amount options are filled in asynchronously, so the test waits until a "¥200" view
        // exists before tapping it.
        Start.await(() -> Start.text(balance, "¥200") != null);
        Start.tap(balance, "¥200");
        balance.findViewById(R.id.mChargeBtn).performClick();
        Activity banks = Start.follow(balance);
        assertTrue(banks instanceof SelectBankActivity);
        ListView cards = banks.findViewById(R.id.mPayListView);
        Start.await(() -> Start.text(cards, "1234") != null);
        // Picks the first card row, which the wait above has guaranteed is present and shows the
        // card ending in 1234.
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        Activity password = Start.follow(banks);
        assertTrue(password instanceof PassWordActivity);
        // The password screen repeats the chosen amount with two decimals.
        assertNotNull(Start.text(password, "支付金额:¥200.00"));
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");
        Activity verification = Start.follow(password);
        assertTrue(verification instanceof VerificationActivity);

        // The real code is fetched first so the wrong one is sure to differ: if the real code
        // happens to be "000000", "111111" is typed instead.
        String code = Start.sms("13800000001");
        EditText field = verification.findViewById(R.id.mVerificationEdt);
        field.setText(code.equals("000000") ? "111111" : "000000");
        verification.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> "短信验证码错误，请重新输入".equals(Drive.toast()));
        // The rejected code must leave the balance untouched.
        assertEquals(before, Drive.balance());
        field.setText(code);
        verification.findViewById(R.id.mSaveBtn).performClick();
        Start.await(verification::isFinishing);
        Activity after = Start.follow(verification);
        assertTrue(after instanceof BalanceActivity);
        // 200 yuan is 20000 cents, the unit Drive.balance reports in.
        assertEquals(before + 20000, Drive.balance());
        Start.await(() -> yuan(before + 20000).equals(Start.textOf(after, R.id.mBalanceTxt)));
        Start.await(() -> "充值成功".equals(Drive.toast()));
    }

    /** Withdraw to the card; an amount above the balance is refused on the screen. */
    @Test
    public void withdraw() {
        Activity balance = balanceScreen();
        int before = Drive.balance();
        balance.findViewById(R.id.mWithdrawalBtn).performClick();
        Activity withdrawal = Start.follow(balance);
        assertTrue(withdrawal instanceof WithDrawalActivity);
        Start.await(() -> "中国工商银行(1234)".equals(Start.textOf(withdrawal, R.id.mCheckTxt)));
        // This uses Java's double-to-string and not yuan(), so 12345 cents gives "123.45" but
        // 10000 gives "100.0"; the screen must show the same form.
        Start.await(() -> ("可提现金额￥" + before / 100.0).equals(Start.textOf(withdrawal, R.id.mTvAvailable)));

        EditText amount = withdrawal.findViewById(R.id.et_withdrawal_amount);
        // Integer division takes the whole yuan of the balance, and adding one always exceeds it,
        // e.g. 12345 cents gives "124".
        amount.setText(String.valueOf(before / 100 + 1));
        assertEquals("可提现金额已超过可提现金额", Start.textOf(withdrawal, R.id.mTvAvailable));
        assertFalse(withdrawal.findViewById(R.id.mChargeBtn).isEnabled());

        amount.setText(".");                // a lone decimal point is no amount yet
        withdrawal.findViewById(R.id.mChargeBtn).performClick();
        assertEquals("亲，提现金额不得少于1元", Drive.toast());
        Start.settle();                     // the button takes the next tap once the looper has run

        // 100 yuan, which later shows up as 10000 cents off the balance.
        amount.setText("100");
        assertTrue(withdrawal.findViewById(R.id.mChargeBtn).isEnabled());
        withdrawal.findViewById(R.id.mChargeBtn).performClick();
        Activity password = Start.follow(withdrawal);
        assertTrue(password instanceof PassWordActivity);
        Drive.typePassword(password, R.id.mPassguardEdt, "6543210");      // a seventh digit sends nothing
        // The rejected seven-digit entry must not have withdrawn anything.
        assertEquals(before, Drive.balance());
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");
        Activity result = Start.follow(password);
        assertTrue(result instanceof WithdrawalResultActivity);
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_withdrawal_success).getVisibility());
        assertEquals(before - 10000, Drive.balance());

        // Back on the result screen returns to the balance screen, which must show the reduced
        // amount.
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Start.settle();
        Activity back = Start.follow(result);
        assertTrue(back instanceof BalanceActivity);
        Start.await(() -> yuan(before - 10000).equals(Start.textOf(back, R.id.mBalanceTxt)));
    }

    /** Recharges the user made earlier (by card, confirmed by SMS), each 10 yuan. */
    private static void earlierRecharges(int count) {
        // Each pass is one complete card recharge, made without the UI so that the bill lists have
        // rows.
        for (int i = 0; i < count; i++) {
            // key[0] goes to the server as random_key, and key[1] is the value the pay password is
            // ciphered with.
            String[] key = Drive.randomKey();
            // amount=1000 is in cents, i.e. the 10 yuan of the Javadoc, and pay_type=4 is the card
            // pay way also used in firmPay.
            String txn = Start.http("pay/recharge?amount=1000&pay_type=4&bank_id=" + cardId() + "&random_key=" + key[0]
                    + "&password=" + Start.encode(Drive.cipher(key[1], "654321"))).get("txn_seqno").getAsString();
            // The SMS code, matched to the recharge by its txn_seqno, completes the recharge.
            Start.http("pay/vali_recharge?txn_seqno=" + txn + "&code=" + Start.sms("13800000001"));
        }
    }

    private static int cardId() {
        // Always takes the first card in the server's list, so it assumes the account has at least
        // one card.
        return Start.http("pay/list_bank").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The year's bills page by page; the month's bills for a chosen month (one without bills first). */
    @Test
    public void bills() {
        Start.profileTab();
        // Eleven recharges guarantee more than one page of ten this year, so the scroll below has
        // a second page to load.
        earlierRecharges(11);
        Calendar now = Calendar.getInstance();
        // The year's total count, taken with month=0, caps the list size expected after paging.
        int total = Start.http("pay/list_recharge?year=" + now.get(Calendar.YEAR) + "&month=0&page=1").get("total_count").getAsInt();
        Activity main = Start.profileTab();
        Start.tap(main, "我的账单");
        Activity bills = Start.follow(main);
        assertTrue(bills instanceof BillActivity);
        RecyclerView list = bills.findViewById(R.id.mBillRecyclerView);
        // The first page holds ten rows.
        Start.await(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end makes the list load the next page, after which it holds
        // min(20, total) rows.
        list.scrollBy(0, 100000);
        Start.await(() -> list.getAdapter().getItemCount() == Math.min(20, total));

        Start.tap(bills, "按月查看账单明细");
        Activity detail = Start.follow(bills);
        assertTrue(detail instanceof BillDetailActivity);
        // Calendar.MONTH is zero-based, hence the +1, e.g. index 2 gives "-03" after the
        // four-digit year.
        String thisMonth = String.format(Locale.ROOT, "%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(thisMonth, Start.textOf(detail, R.id.mDateTxt));

        // another month of this year: the one before, or in January the one after
        int other = now.get(Calendar.MONTH) == 0 ? 1 : now.get(Calendar.MONTH) - 1;
        detail.findViewById(R.id.mSelectImg).performClick();
        Activity date = Start.follow(detail);
        assertTrue(date instanceof SelectDateActivity);
        WheelPicker months = date.findViewById(R.id.mWheelpickerMonth);
        // The drag is the month difference times 40 dp turned into pixels, e.g. one month back at
        // density 2 drags 80 px; the assertion below confirms where the wheel stops.
        Drive.drag(months, (now.get(Calendar.MONTH) - other) * 40 * date.getResources().getDisplayMetrics().density);
        assertEquals(other, months.getCurrentItemPosition());
        String otherMonth = String.format(Locale.ROOT, "%04d-%02d", now.get(Calendar.YEAR), other + 1);
        assertEquals(otherMonth, Start.textOf(date, R.id.mSelectDateTxt));
        Start.tap(date, "完成");
        // Hands the picker's result back to the detail screen, which then shows and loads the
        // chosen month.
        Start.returnResult(detail, date);
        assertEquals(otherMonth, Start.textOf(detail, R.id.mDateTxt));
        // The chosen month has no bills, so the empty-list view appears.
        Start.await(() -> detail.findViewById(R.id.mNOlistLin).getVisibility() == View.VISIBLE);

        // Reopening the picker and confirming without moving it returns the current month, as the
        // next assertion shows.
        detail.findViewById(R.id.mSelectImg).performClick();
        Activity again = Start.follow(detail);
        Start.tap(again, "完成");
        Start.returnResult(detail, again);
        assertEquals(thisMonth, Start.textOf(detail, R.id.mDateTxt));
        RecyclerView monthList = detail.findViewById(R.id.mBillDetailRecyclerView);
        Start.await(() -> monthList.getAdapter().getItemCount() == 10);
        // The empty view is hidden with INVISIBLE, not GONE, once rows exist.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.mNOlistLin).getVisibility());
        assertNotNull(Start.text(monthList, "银行卡充值"));
        int inMonth = Start.http("pay/list_recharge?year=" + now.get(Calendar.YEAR) + "&month=" + (now.get(Calendar.MONTH) + 1) + "&page=1")
                .get("total_count").getAsInt();
        // Same paging as the year list, capped by this month's server count.
        monthList.scrollBy(0, 100000);
        Start.await(() -> monthList.getAdapter().getItemCount() == Math.min(20, inMonth));
    }

    /** Real-name verification with a debit card (a credit card is refused), then the pay password. */
    @Test
    public void realName() {
        // A newly registered user, so the verification flow has not been done yet.
        String phone = Start.registeredUser("");
        Activity main = Start.profileTab(phone);
        ownTab(main).findViewById(R.id.mVerifiedTxt).performClick();
        // Tapping the verify entry opens a dialog, and its button is what starts the
        // authentication screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.mVerifiedBtn).performClick();
        Activity auth = Start.follow(main);
        assertTrue(auth instanceof RealAuthentActivity);

        EditText card = auth.findViewById(R.id.mCardNumeberEdt);
        card.setText("6225880000001111");
        // Calling the focus listener directly stands in for leaving the field, which triggers the
        // card lookup.
        card.getOnFocusChangeListener().onFocusChange(card, false);
        Start.await(() -> "信用卡不能进行实名认证，请换卡".equals(Drive.toast()));
        // A refused card number is cleared from the field.
        assertEquals("", card.getText().toString());

        card.setText("6217000000005678");
        card.getOnFocusChangeListener().onFocusChange(card, false);
        Start.await(() -> "储蓄卡".equals(Start.textOf(auth, R.id.mCardTypeTxt)));
        assertEquals("中国建设银行", Start.textOf(auth, R.id.mBankTypeTxt));
        String cardPhone = Start.newPhone();
        ((EditText) auth.findViewById(R.id.mCardNameEdt)).setText("李四");
        ((EditText) auth.findViewById(R.id.mIdentityEdt)).setText("110105194912310021");       // a wrong check digit
        ((EditText) auth.findViewById(R.id.mIdInDateEdt)).setText("长期");
        ((EditText) auth.findViewById(R.id.mRegisteredPhoneEdt)).setText(cardPhone);
        auth.findViewById(R.id.mRegisteredGetValidationTxt).performClick();
        // The get-code button turns disabled once the code request has gone out, so the SMS can be
        // read after that.
        Start.await(() -> !auth.findViewById(R.id.mRegisteredGetValidationTxt).isEnabled());
        ((EditText) auth.findViewById(R.id.mVerificationEdt)).setText(Start.sms(cardPhone));
        auth.findViewById(R.id.mNextBtn).performClick();
        Start.await(() -> "身份证号码填写有误".equals(Drive.toast()));
        // corrected, the form goes on with the same code
        ((EditText) auth.findViewById(R.id.mIdentityEdt)).setText("11010519491231002X");
        auth.findViewById(R.id.mNextBtn).performClick();
        // Waits for the screen to start the next activity, which happens only after the server
        // accepts the form.
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity setPassword = Start.follow(auth);
        assertTrue(setPassword instanceof SetPayPasswordActivity);

        ((EditText) setPassword.findViewById(R.id.mVerificationEdt)).setText(Start.sms(cardPhone));
        // Only the first password field is typed through Drive, and the confirmation is set as
        // plain text.
        Drive.typePassword(setPassword, R.id.mPassguard1Edt, "135790");
        ((EditText) setPassword.findViewById(R.id.mPassguard2Edt)).setText("135790");
        setPassword.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> "实名认证成功".equals(Drive.toast()));
        // After success the app starts the main screen.
        assertEquals(sjy.com.refuel.main.MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The user's status becomes 2 and the real name is stored on the server.
        assertEquals(2, Start.http("user/info").getAsJsonObject("data").get("status").getAsInt());
        assertEquals("李四", Start.http("user/info").getAsJsonObject("data").get("realname").getAsString());
        assertEquals("5678", lastDigits(Start.http("pay/list_bank").getAsJsonArray("items").get(0).getAsJsonObject().get("bank_number").getAsString()));
        // 404 means the server accepted the new pay password.
        assertEquals(404, payPasswordCheck("135790"));
    }

    private static String lastDigits(String number) {
        // Expects at least four characters and returns the last four.
        return number.substring(number.length() - 4);
    }

    /** 404 when the server accepts the pay password (and finds no card 0 to delete), 2002 when it is wrong. */
    private static int payPasswordCheck(String password) {
        String[] key = Drive.randomKey();
        // bank_id=0 makes the call a password probe that deletes nothing; the password is ciphered
        // the same way as in earlierRecharges.
        return Start.http("pay/delete_bank?bank_id=0&random_key=" + key[0] + "&password=" + Start.encode(Drive.cipher(key[1], password)))
                .get("ret").getAsInt();
    }

    /** Add a card (its type read from the number, pay password, SMS), delete it; the last card stays. */
    @Test
    public void bankCards() {
        Activity main = Start.profileTab();
        Start.tap(main, "我的银行卡");
        Activity manager = Start.follow(main);
        assertTrue(manager instanceof BankManagerActivity);
        RecyclerView list = manager.findViewById(R.id.mBankRecyclerView);
        // The shared account starts with exactly one card.
        Start.await(() -> list.getAdapter().getItemCount() == 1);
        // A long press opens a list dialog whose first item is delete, and deleting the only card
        // is refused with a toast.
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        clickItem(0);
        assertEquals("至少保留一张银行卡信息", Drive.toast());

        // The title bar's right text opens the add-card form.
        manager.findViewById(R.id.mRightTxt).performClick();
        Activity add = Start.follow(manager);
        assertTrue(add instanceof AddBankActivity);
        EditText number = add.findViewById(R.id.mCardNumeberEdt);
        number.setText("6228480000009876");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        Start.await(() -> "储蓄卡".equals(Start.textOf(add, R.id.mCardTypeTxt)));
        assertEquals("中国农业银行", Start.textOf(add, R.id.mBankTypeTxt));
        ((EditText) add.findViewById(R.id.mRegisteredPhoneEdt)).setText("13800000001");
        add.findViewById(R.id.mNextBtn).performClick();
        Activity password = Start.follow(add);
        assertTrue(password instanceof PassWordActivity);
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");
        Activity verification = Start.follow(password);
        assertTrue(verification instanceof VerificationActivity);
        ((EditText) verification.findViewById(R.id.mVerificationEdt)).setText(Start.sms("13800000001"));
        verification.findViewById(R.id.mSaveBtn).performClick();
        // Waits until the verification screen has moved on, which happens only after the server
        // has added the card.
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity cards = Start.follow(verification);
        assertTrue(cards instanceof BankManagerActivity);
        RecyclerView two = cards.findViewById(R.id.mBankRecyclerView);
        Start.await(() -> two.getAdapter().getItemCount() == 2);
        assertNotNull(Start.text(two, "9876"));

        // The new card's position is looked up by its full number, since the list order is not
        // fixed.
        int added = position(two, "6228480000009876");
        two.getLayoutManager().findViewByPosition(added).performLongClick();
        clickItem(0);
        // Deleting asks for the pay password first.
        Activity delete = Start.follow(cards);
        assertTrue(delete instanceof PassWordActivity);
        Drive.typePassword(delete, R.id.mPassguardEdt, "654321");
        Start.await(delete::isFinishing);
        // Resuming the manager reloads the list, which is how the deletion becomes visible.
        Drive.resume(cards);
        Start.await(() -> two.getAdapter().getItemCount() == 1);
        // -1 from position means the card is gone.
        assertEquals(-1, position(two, "6228480000009876"));
    }

    private static int position(RecyclerView list, String number) {
        // Assumes the adapter is a CommonListAdapter of RetBank, and returns the first index whose
        // bank number matches or -1.
        CommonListAdapter<?> adapter = (CommonListAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (number.equals(((sjy.com.refuel.model.vo.RetBank) adapter.getItems().get(i)).getBank_number())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps an item of the list dialog on screen. */
    private static void clickItem(int which) {
        // Targets the most recent alert dialog, so it must be called right after the long press
        // that opens it.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(which);
        // Runs the main looper so the item's effects, such as a toast or a started activity, are
        // in place before assertions.
        Start.settle();
    }

    /** The profile tab's own views (other tabs have a title bar with the same ids). */
    private static View ownTab(Activity main) {
        // Returns the view of the first OwnFragment found and fails the test if none is attached.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof sjy.com.refuel.main.fragment.OwnFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Change the pay password (confirmation mismatch first), then find it again by SMS. */
    @Test
    public void changeAndFindPayPassword() {
        Activity main = Start.profileTab();
        // The profile tab's right icon opens settings, which stays underneath for the second part
        // of the test.
        ownTab(main).findViewById(R.id.mRightImg).performClick();
        Activity settings = Start.follow(main);
        Start.tap(settings, "修改支付密码");
        Activity change = Start.follow(settings);
        assertTrue(change instanceof ChangePayActivity);
        Drive.typePassword(change, R.id.mPayOldPwdEdt, "654321");
        ((EditText) change.findViewById(R.id.mPayNewPwdEdt)).setText("112233");
        ((EditText) change.findViewById(R.id.mPayNewRPwdEdt)).setText("112234");
        change.findViewById(R.id.mSaveBtn).performClick();
        // The mismatch is caught on the screen at once, with no server call.
        assertEquals("设置两次的密码不一致", Drive.toast());
        ((EditText) change.findViewById(R.id.mPayNewRPwdEdt)).setText("112233");
        // Lets the looper run so the save button takes the next tap.
        Start.settle();
        change.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> "修改成功".equals(Drive.toast()));
        assertTrue(change.isFinishing());
        // The server now accepts the new password.
        assertEquals(404, payPasswordCheck("112233"));

        Start.tap(settings, "找回支付密码");
        Activity find = Start.follow(settings);
        assertTrue(find instanceof FindPayPasswordActivity);
        // The phone number may show in its own view or inside the rich text, so either is
        // accepted.
        Start.await(() -> Start.text(find, "13800000001") != null || Start.textOf(find, R.id.mPhoneRichTxt).contains("13800000001"));
        ((EditText) find.findViewById(R.id.mVerificationEdt)).setText(Start.sms("13800000001"));
        Drive.typePassword(find, R.id.mPassguard1Edt, "654321");
        ((EditText) find.findViewById(R.id.mPassguard2Edt)).setText("654321");
        find.findViewById(R.id.mSaveBtn).performClick();
        Start.await(() -> "设置支付密码成功".equals(Drive.toast()));
        // The recovered password works again and the changed one is refused with 2002.
        assertEquals(404, payPasswordCheck("654321"));
        assertEquals(2002, payPasswordCheck("112233"));
    }

    /** The company order's pay screen reaches the card choice and the pay password by ARouter, with its own model. */
    @Test
    public void firmPayByRoute() {
        Start.profileTab();
        String byBalance = firmOrder();
        // Routes by path with the model under "passdata", the same extra FirmSureActivity hands
        // on; type 6 pays from the company balance.
        ARouter.getInstance().build("/main/PassWordActivity").withSerializable("passdata", firmPay(byBalance, 6)).navigation();
        // follow(null) because the router starts the screen without an activity from this test.
        Activity password = Start.follow(null);
        assertTrue(password instanceof PassWordActivity);
        Drive.typePassword(password, R.id.mPassguardEdt, "654321");
        Start.await(password::isFinishing);
        // After payment the app returns to FirmSureActivity.
        assertEquals(FirmSureActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A true flag means the server marks the order paid.
        assertTrue(Start.http("firm/order_status?order_id=" + byBalance).getAsJsonObject("data").get("flag").getAsBoolean());

        String byCard = firmOrder();
        // Pay way 4 goes through card choice before the password.
        ARouter.getInstance().build("/main/SelectBankActivity").withSerializable("passdata", firmPay(byCard, 4)).navigation();
        Activity banks = Start.follow(null);
        assertTrue(banks instanceof SelectBankActivity);
        ListView cards = banks.findViewById(R.id.mPayListView);
        Start.await(() -> Start.text(cards, "1234") != null);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        Activity cardPassword = Start.follow(banks);
        assertTrue(cardPassword instanceof PassWordActivity);
        Drive.typePassword(cardPassword, R.id.mPassguardEdt, "654321");
        Start.await(cardPassword::isFinishing);
        assertTrue(Start.http("firm/order_status?order_id=" + byCard).getAsJsonObject("data").get("flag").getAsBoolean());
    }

    /** An unpaid delivery order of the user's company: 100 litres of 92# from the first station. */
    private static String firmOrder() {
        // Made by a test endpoint on the server, so no UI is needed to create the order.
        return Start.http("test/firm_order?telephone=13800000001&gas_id=1&category=1&order_type=1&quantity=100&status=1")
                .get("order_id").getAsString();
    }

    /** What FirmSureActivity hands on for this pay way (6 company balance, 4 bank card). */
    private static UserCenterDetail.SendPayModel firmPay(String orderId, int payType) {
        // Only the order number is set on the pay data; the outer model's type is always 6, while
        // payType carries the pay way.
        DriverConfirmPayData data = new DriverConfirmPayData();
        data.setOrderNo(orderId);
        UserCenterDetail.PayModel payModel = new UserCenterDetail.PayModel();
        payModel.setConfirmPayData(data);
        payModel.setPaytype(payType);
        UserCenterDetail.SendPayModel model = new UserCenterDetail.SendPayModel();
        model.setType(6);
        model.setPayModel(payModel);
        return model;
    }
}
