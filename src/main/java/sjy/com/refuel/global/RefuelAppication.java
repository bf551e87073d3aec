/*
 * Gives older screens static names for the login state kept in AppGlobal. saveUser hands the reply
 * to the inherited keep, and sessionToken reads the token from currentUser through the inherited
 * helper.
 */
package sjy.com.refuel.global;

import com.common.global.AppGlobal;

import sjy.com.refuel.model.vo.RetLogin;

/**
 * 旧一代页面读写登录状态用的名字。状态只有一份，在 AppGlobal：loggedIn 就是 AppGlobal.loggedIn，
 * currentUser 是同一次登录回复的旧一代读法，saveUser 存入后新一代的 AppGlobal.retLogin 随之更新。
 */
public class RefuelAppication extends AppGlobal {

    public static RetLogin currentUser;

    /** 登录/注册成功或资料更新后保存；null 为退出 */
    public static void saveUser(RetLogin user) {
        keep(user);
    }

    /** TokenInterceptor 发出的 session_token */
    public static String sessionToken() {
        return sessionToken(currentUser);
    }
}
