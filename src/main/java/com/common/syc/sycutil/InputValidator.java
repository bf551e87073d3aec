/*
 * Static checks for text input: emptiness, blank text and mainland mobile numbers. None of them
 * trim before checking, except isValid.
 */
package com.common.syc.sycutil;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 输入校验：非空、手机号
 */
public class InputValidator {

    //中国大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isNotEmpty(String s) {
        // A string of spaces counts as non-empty here; use isValid to reject blank text.
        return s != null && s.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isAllNotEmpty(String... values) {
        // An empty argument list passes, since the loop has nothing to reject; a null array fails.
        if (values == null) {
            return false;
        }
        for (String value : values) {
            if (!isNotEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 非空且不全是空白
     */
    public static boolean isValid(String s) {
        // Example: "  " fails here but passes isNotEmpty.
        return s != null && s.trim().length() > 0;
    }

    public static boolean isPhoneNumber(String phone) {
        // matches() needs the whole string to fit, so "13800138000" passes while "+8613800138000"
        // or a value with spaces fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        // Another name for isPhoneNumber with identical results.
        return isPhoneNumber(phone);
    }
}
