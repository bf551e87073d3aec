/*
 * Static checks for expiry strings entered by the user. Neither method throws, and null always
 * gives false.
 */
package sjy.com.refuel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 有效期格式校验
 */
public class DateFormatUtil {

    /**
     * 身份证有效期截止日：yyyyMMdd、yyyy-MM-dd 或 yyyy.MM.dd 且为真实日期，或“长期”
     */
    public static boolean isValidIdExpiry(String date) {
        if (date == null) {
            return false;
        }
        if ("长期".equals(date)) {
            return true;
        }
        // The backreference forces both separators to match: 2030-01-31 and 2030.01.31 pass, while
        // 2030-01.31 fails.
        if (!date.matches("^\\d{4}([-.]?)\\d{2}\\1\\d{2}$")) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates that do not exist, such as 20300230, instead of rolling
        // them into March.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(date.replaceAll("[-.]", ""));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 银行卡有效期：MM/YY 或 MMYY，月份 01-12
     */
    public static boolean isValidCardExpiry(String date) {
        // Checks only the format and the month range, not whether the card has expired. Example:
        // 13/25 fails and 1225 passes.
        return date != null && date.matches("^(0[1-9]|1[0-2])/?\\d{2}$");
    }
}
