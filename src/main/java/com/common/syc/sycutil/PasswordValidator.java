/*
 * Static checks for password length and for 18-digit resident ID numbers.
 */
package com.common.syc.sycutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 密码长度与身份证号校验
 */
public class PasswordValidator {

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 18;

    //身份证前 17 位的加权因子和校验码（GB 11643）
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 6-18位密码
     */
    public static boolean isValidPassword(String password) {
        // Only the character count matters; example: "abc123" passes, while a 5 or 19 character
        // string fails.
        return password != null && password.length() >= MIN_LENGTH && password.length() <= MAX_LENGTH;
    }

    /**
     * 18 位身份证号：前 17 位数字，出生日期有效，末位校验码正确（X 不分大小写）
     */
    public static boolean isIdCardValid(String idCard) {
        // Only the 18-character form is accepted; null or any other length fails at once.
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        // Any non-digit among the first 17 characters fails, and each digit is multiplied by its
        // weight and added to sum.
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        SimpleDateFormat birthFormat = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects an impossible month or day instead of rolling it over into
        // the next one.
        birthFormat.setLenient(false);
        try {
            // Characters 6 to 13 hold the birth date.
            birthFormat.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        // sum modulo 11 picks the expected character; for example, a sum of 100 gives index 1 and
        // expects '0'. toUpperCase lets a lowercase x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
