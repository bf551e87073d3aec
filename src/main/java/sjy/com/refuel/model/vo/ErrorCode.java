/*
 * Holds the app's numeric error codes as int constants and turns a code into a Chinese message for
 * display. getErrorMessage is a single switch that covers the app's own codes (403, 404, the 1xxx,
 * 2xxx and 3xxx ranges) and a wider set of six-digit payment-service codes in the 101xxx, 102xxx,
 * 103xxx and 10xxxx ranges. Some cases use the named constants and others repeat the raw numbers,
 * so the constants and the switch have to be kept in step by hand. Any code without a case gets
 * one generic fallback message.
 */
package sjy.com.refuel.model.vo;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /**
     * Shares the value 404 with ERROR_NO_DATA, so getErrorMessage(NO) returns the same message as
     * the ERROR_NO_DATA case.
     */
    public static final int NO = 404;
    public static final int ERROR_TELE_CODE_FAST = 1001;
    public static final int ERROR_TELE_CODE = 1002;
    /**
     * Used for both "account missing" and "wrong password", so the message does not reveal which
     * of the two happened.
     */
    public static final int ERROR_USER = 1003;

    /**
     * The two pay-password codes are declared out of numeric order, but both have cases below
     * (2003 and 2002).
     */
    public static final int ERROR_NO_PAY_PASSWORD = 2003;
    public static final int ERROR_PAY_PASSWORD = 2002;

    public static final int ERROR_403 = 403;

    public static final int ERROR_NO_DATA = 404;

    //没有权限删除绑定的车辆
    public static final int ERROR_AUTH_CAR = 2010;
    /**
     * No case in getErrorMessage matches 2011, so this code falls through to the default message.
     */
    public static final int ERROR_ADD_CAR_NUMBER = 2011;


    /**
     * The 3001 to 3007 trade codes are matched below by their literal numbers, not by these names,
     * so changing a value here does not change which message is returned.
     */
    public static final int ERROR_TRADE_AUTH = 3001;
    public static final int ERROR_TRADE_CAR = 3002;
    public static final int ERROR_TRADE_CAR_AUTH = 3003;
    public static final int ERROR_TRADE_STATUS_PAY = 3004;
    public static final int ERROR_TRADE_STATUS_USER = 3005;
    public static final int ERROR_TRADE_STATUS = 3006;
    public static final int ERROR_TRADE_STATUS_COMPANY = 3007;


    /**
     * Maps a code to its message using one case per known code; e.g. getErrorMessage(2002) returns
     * the pay-password-wrong text. Codes not listed, such as 0 or 2011, reach default. The result
     * is never null.
     */
    public static String getErrorMessage(int code) {
        String error;
        switch (code) {
            // 3011 (insufficient user balance) has no named constant above; callers can only pass
            // it as a literal.
            case 3011:
                error = "用户余额不足";
                break;
            case 3007:
                error = "公司账期已到期或加油数量已满";
                break;
            case 3006:
                error = "当前订单id不存在或者不是待处理状态";
                break;
            case 3005:
                error = "当前订单不属于当前会话用户";
                break;
            case 3004:
                error = "不是待支付状态不能支付";
                break;
            case 3003:
                error = "外部车辆不能在此加油站加油";
                break;
            case 3002:
                error = "车辆不存在或未绑定";
                break;
            case 3001:
                // 3001 returns the same text as 3003.
                error = "外部车辆不能在此加油站加油";
                break;
            case 2010:
                error = "没有权限删除绑定的车辆";
                break;
            case 2003:
                error = "没有设置支付密码";
                break;
            case 2002:
                error = "支付密码错误";
                break;
            // Cases from here mix named constants with literals. Java requires every case label to
            // be distinct, so adding a constant whose value is already listed, such as a second
            // 404 case, would not compile.
            case ERROR_403:
                error = "请求错误";
                break;
            case ERROR_TELE_CODE_FAST:
                error = "验证码发送太频繁了，一分钟后再试";
                break;
            case ERROR_NO_DATA:
                error = "对应数据不存在";
                break;
            case ERROR_USER:
                error = "账号不存在或密码错误";
                break;
            case ERROR_TELE_CODE:
                error = "验证码错误";
                break;
            // 101xxx codes cover token, signature, merchant registration, pay-password
            // random-factor, SMS verification, and bank-card and identity checks.
            case 101000:
                error="token授权令牌失效或错误";
                break;
            case 101001:
                error="商户请求签名未通过，请联系客服处理";
                break;
            case 101002:
                error="商户请求IP未报备，请联系客服处理";
                break;
            case 101003:
                error="商户APP应用标识未报备，请联系客服处理";
                break;
            case 101004:
                error="商户请求来源域名未报备，请联系客服处理";
                break;
            case 101005:
                // The parenthesised parameter-name placeholder is returned as fixed text; no
                // actual parameter name is filled in.
                error="商户请求参数校验错误（具体参数名）";
                break;
            case 101006:
                error="商户状态异常，请联系客服处理";
                break;
            case 101007:
                error="商户支付服务暂停，请联系客服处理";
                break;
            case 101008:
                error="商户出金服务暂停，请联系客服处理";
                break;
            case 101009:
                error="商户未配置该支付产品或支付方式，请联系客服处理";
                break;
            case 101010:
                error="商户流水号重复，请勿重复提交";
                break;
            case 101011:
                error="订单查询无记录";
                break;
            case 101012:
                error="支付密码随机因子获取失败";
                break;
            case 101013:
                error="支付密码随机因子失效或错误";
                break;
            case 101014:
                error="支付密码错误次数超限，请稍后重试";
                break;
            case 101015:
                error="支付密码错误";
                break;
            case 101016:
                error="支付密码设置、重置或找回失败";
                break;
            case 101017:
                error="短信验证码错误，请重新输入";
                break;
            case 101018:
                error="短信验证码已失效，请重新获取";
                break;
            case 101019:
                error="短信验证码错误次数超过最大次数,请重新获取";
                break;
            case 101020:
                error="短信验证码发送异常,请稍后重试";
                break;
            case 101021:
                error="短信发送过于频繁，请稍后再试";
                break;
            case 101022:
                error="风控验证未通过（具体描述）";
                break;
            case 101023:
                error="用户输入的姓名、证件号或手机号有误，请检查信息后重试";
                break;
            case 101024:
                error="银行卡号错误或与证件号不符，请检查信息后重试";
                break;
            case 101025:
                error="银行卡状态异常";
                break;
            case 101026:
                error="用户证件号错误，请检查信息后重试";
                break;
            case 101027:
                error="用户姓名错误，请检查信息后重试";
                break;
            case 101028:
                error="输入的银行预留手机号错误或该银行卡未预留手机号";
                break;
            case 101029:
                error="用户选择的银行暂不支持，请重新选择其他银行进行支付/签约";
                break;
            case 101030:
                error="签约信息不存在";
                break;
            case 101031:
                error="商户信息不存在";
                break;
            // 102xxx codes cover user and account creation, lookup, status, card binding and
            // bound-phone changes.
            case 102000:
                error="交易流水创建失败";

                break;
            case 102001:
                error="用户状态异常";

                break;
            case 102002:
                error="用户账户状态异常";

                break;
            case 102003:
                error="用户查询失败或不存在";

                break;
            case 102004:
                error="用户账户查询失败或不存在";


                break;
            case 102005:
                error="用户创建或激活失败，请检查信息后重试";

                break;
            case 102006:
                error="用户ID已经存在";

                break;
            case 102007:
                error="用户证件号已经超过最大开户数量";

                break;
            case 102008:
                error="该银行卡已签约绑卡成功，请重新选择其他银行卡进行签约绑卡";

                break;
            case 102009:
                error="用户签约解绑操作失败";

                break;
            case 102010:
                error="销户申请失败";

                break;
            case 102011:
                error="用户原绑定手机号错误，请输入正确的原绑定手机号";

                break;
            case 102012:
                error="用户新绑定手机号与原绑定手机号一致，请绑定其他手机号";

                break;
            case 102013:
                error="用户不存在绑卡信息";

                break;
            case 102014:
                error="用户类型错误";

                break;
            case 102015:
                error="大额行号查询失败";

                break;
            case 102016:
                error="上传证件失败或异常";

                break;
            // 103xxx codes cover payment orders, balances, per-transaction, daily and monthly
            // limits for users and merchants, refunds and bank-side errors.
            case 103000:
                error="支付单创建失败";

                break;
            case 103001:
                error="支付单已关闭";

                break;
            case 103002:
                error="支付单已交易成功";

                break;
            case 103003:
                error="交易正在处理中";

                break;
            case 103004:
                error="支付信息与原支付单参数不一致";

                break;
            case 103005:
                error="用户账户余额不足";

                break;
            case 103006:
                error="平台商户账户余额不足";

                break;
            case 103007:
                error="用户银行卡余额不足";

                break;
            case 103008:
                error="该交易不支持信用卡";

                break;
            case 103009:
                // The message text includes a stray closing bracket, and that bracket is returned
                // as part of the string.
                error="平台商户账户不允许进行消费交易]";

                break;
            case 103010:
                error="用户单笔交易限额超限";

                break;
            case 103011:
                error="用户单日交易限额超限";

                break;
            case 103012:
                error="用户单月交易限额超限";

                break;
            case 103013:
                error="商户单笔交易限额超限";

                break;
            case 103014:
                error="商户单日交易限额超限";

                break;
            case 103015:
                error="商户单月交易限额超限";

                break;
            case 103016:
                error="支付宝或微信APPID错误或者不存在";

                break;
            case 103017:
                error="退款原单不存在";

                break;
            case 103018:
                error="退款交易失败";

                break;
            case 103019:
                error="原交易不支持退款";

                break;
            case 103020:
                error="该笔交易暂不支持";

                break;
            case 103021:
                error="权限不足";

                break;
            case 103022:
                error="原交易已在进行处理，请勿重复提交";

                break;
            case 103023:
                error="银行交易出错，请稍后重试";

                break;
            // 108888 reports that the request was accepted but still needs a second SMS code
            // check, so it is not a plain failure even though it comes through this method.
            case 108888:
                error="交易申请成功,需要再次进行短信验证码校验";

                break;
            case 109999:
                error="系统错误，请稍后重试";

                break;
            // Fallback for every unlisted code; it is shorter than the 109999 system-error text.
            default:
                error = "系统错误";
        }
        return error;
    }
}
