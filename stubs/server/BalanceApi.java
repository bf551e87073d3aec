// Stand-in for the app's server (not available here): the balance module's new-generation endpoints
// (withdrawal, changing the pay password from ChangePayActivity).
package server;

import static server.RefuelServer.body;
import static server.RefuelServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import server.Store.Bank;
import server.Store.User;

/**
 * New-generation replies RespBody {"code":200,"msg":"success","data":...} (camelCase models of
 * com.common.model.vo); a refused request has another code (the old API's error numbers: 2002 wrong
 * pay password, 2003 none set, 3011 balance too low, 101013 unknown random_key, 403 bad amount, 404 no
 * such card) and the reason in msg. Money is in yuan here; the balance itself is the user's (cents),
 * the same one user/info and pay/recharge use. All need the session token:
 * <ul>
 * <li>{@code pay/available_balance}: RetAvailableBalance {balacne (yuan, a number), frost, amt_*}.</li>
 * <li>{@code pay/withdraw_banks}: RetListBank {flag = the user has a debit card, item: [RetBank {id,
 *     bankName, bankNum, bankType, code, imgType}]}, the user's debit cards (credit cards take no
 *     withdrawals).</li>
 * <li>{@code pay/withdraw?amount=&bank_number=&password=&random_key=}: withdraws amount (yuan, at most
 *     two decimals) to the user's debit card bank_number, checked with the pay password (PassGuard
 *     ciphertext with a random_key, as pay/get_random issues); refused above the balance.
 *     Replies RetWithdrawalModel {amount (cents), balance (yuan left), cardnumber, payload, txn_seqno}.</li>
 * <li>{@code pay/random?flag_chnl=&pkg_name=&app_name=}: a key for the pay-password fields,
 *     RetRandom {randomKey, randomValue, rasPublic, license, map_arr}.</li>
 * <li>{@code pay/update_pay_password?random_key=&password=&password_new=}: both passwords encrypted with
 *     the key's randomValue; replies the user (UserVo).</li>
 * </ul>
 * No test hooks.
 */
final class BalanceApi {

    private final Store store;
    private final RefuelServer server;

    private BalanceApi(RefuelServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(RefuelServer s) {
        BalanceApi a = new BalanceApi(s);
        s.route("pay/available_balance", true, a::availableBalance);
        s.route("pay/withdraw_banks", true, a::withdrawBanks);
        s.route("pay/withdraw", true, a::withdraw);
        s.route("pay/random", true, a::random);
        s.route("pay/update_pay_password", true, a::updatePayPassword);
    }

    private Object availableBalance(Req r) {
        User u = r.user;
        JsonObject b = new JsonObject();
        b.addProperty("balacne", u.balance / 100.0);
        b.addProperty("frost", "0.00");
        b.addProperty("acct_state", "0");
        b.addProperty("acct_type", "0");
        b.addProperty("amt_balcur", Store.yuan(u.balance));
        b.addProperty("amt_lastaval", Store.yuan(u.balance));
        b.addProperty("amt_lastbal", Store.yuan(u.balance));
        b.addProperty("amt_lastfrz", "0.00");
        b.addProperty("oid_acctno", String.valueOf(u.uid));
        return body(b);
    }

    private Object withdrawBanks(Req r) {
        JsonArray items = new JsonArray();
        for (Bank b : r.user.banks) {
            if (b.bank_category == 3) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", b.id);
            c.addProperty("bankName", b.bank_name);
            c.addProperty("bankNum", b.bank_number);
            c.addProperty("bankType", b.bank_category);
            c.addProperty("code", b.headimg);
            c.addProperty("imgType", b.headimg);
            items.add(c);
        }
        JsonObject list = new JsonObject();
        list.addProperty("flag", items.size() > 0);
        list.add("item", items);
        return body(list);
    }

    /** null if the request's random_key + password ciphertext decrypt to the user's pay password, else the refusal. */
    private JsonObject payPasswordRefusal(User u, String randomKey, String cipherText) {
        if (u.pay_password == null) return refused(2003, "没有设置支付密码");
        String value = store.randomValue(randomKey);
        if (value == null) return refused(101013, "支付密码随机因子失效或错误");
        return u.pay_password.equals(Store.decrypt(value, cipherText)) ? null : refused(2002, "支付密码错误");
    }

    private Object withdraw(Req r) {
        User u = r.user;
        int cents;
        try {
            BigDecimal yuan = new BigDecimal(r.s("amount").trim());
            if (yuan.signum() <= 0 || yuan.scale() > 2) return refused(403, "提现金额有误");
            cents = yuan.movePointRight(2).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return refused(403, "提现金额有误");
        }
        Bank card = null;
        for (Bank b : u.banks) if (b.bank_number.equals(r.s("bank_number")) && b.bank_category != 3) card = b;
        if (card == null) return refused(404, "银行卡不存在");
        JsonObject refusal = payPasswordRefusal(u, r.s("random_key"), r.s("password"));
        if (refusal != null) return refusal;
        if (cents > u.balance) return refused(3011, "用户余额不足");
        u.balance -= cents;
        JsonObject m = new JsonObject();
        m.addProperty("amount", cents);
        m.addProperty("balance", Store.yuan(u.balance));
        m.addProperty("cardnumber", card.bank_number);
        m.addProperty("payload", "");
        m.addProperty("txn_seqno", "W" + store.nextOrderId());
        return body(m);
    }

    private Object random(Req r) {
        String[] kv = store.newRandom();
        JsonObject m = new JsonObject();
        m.addProperty("randomKey", kv[0]);
        m.addProperty("randomValue", kv[1]);
        m.addProperty("rasPublic", store.rsaPublic);
        m.addProperty("license", "refuel-local-" + r.s("pkg_name"));
        m.addProperty("map_arr", "");
        return body(m);
    }

    private Object updatePayPassword(Req r) {
        User u = r.user;
        String value = store.randoms.get(r.s("random_key"));
        JsonObject refusal = payPasswordRefusal(u, r.s("random_key"), r.s("password"));
        if (refusal != null) return refusal;
        String next = Store.decrypt(value, r.s("password_new"));
        if (next == null || next.isEmpty()) return refused(101016, "支付密码设置、重置或找回失败");
        u.pay_password = next;
        return body(new OldApi(server).userVo(u));
    }
}
