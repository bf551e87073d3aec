/*
 * Static helpers that parse strings into booleans and numbers and return a caller-supplied default
 * instead of throwing on bad input. Each parser catches NumberFormatException and the
 * NullPointerException from a null string. Integer, long and short parsing uses decode, which
 * accepts hex and octal forms. Double and float parsing first truncates extra fraction digits.
 */
package sjy.com.refuel.model.vo;

import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * Shared public formatters; "0.00" always prints two fraction digits and "0" prints no
     * fraction.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static DecimalFormat intFormat = new DecimalFormat("0");

    /**
     * Compared ignoring case against the trimmed input once numeric decoding has failed.
     */
    private static String[] FALSE_STRINGS = new String[] {"false", "null",
            "nul", "off", "no", "n"};

    /**
     * Numeric text gives true when non-zero, e.g. "0x10" gives true and "0" gives false.
     * Non-numeric text gives defValue if empty, false if it is in FALSE_STRINGS, and true
     * otherwise, so "yes" and "abc" both give true. A null string gives defValue, which may itself
     * be null.
     */
    public static Boolean asBoolean(String string, Boolean defValue) {
        try {
            string = string.trim();
            // The decoded result is stored in defValue and returned at the end.
            defValue = !(Integer.decode(string).intValue() == 0);
        } catch (NumberFormatException ex) {
            // string has already been trimmed here, because only decode can throw
            // NumberFormatException, so "   " counts as empty.
            if (string.equals("")) {
                return defValue;
            }
            for (int i = 0; i < FALSE_STRINGS.length; i++) {
                if (string.equalsIgnoreCase(FALSE_STRINGS[i])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException npx) {
        }
        return defValue;
    }

    /**
     * Same rules as the Boolean overload, but the result is a primitive boolean and is returned
     * directly.
     */
    public static boolean asBoolean(String string, boolean defValue) {
        try {
            string = string.trim();
            return !(Integer.decode(string).intValue() == 0);
        } catch (NumberFormatException ex) {
            if (string.equals("")) {
                return defValue;
            }
            for (int i = 0; i < FALSE_STRINGS.length; i++) {
                if (string.equalsIgnoreCase(FALSE_STRINGS[i])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException npx) {
            return defValue;
        }
    }

    public static double asDouble(String string) {
        return asDouble(string, (double) 0);
    }

    public static Double asDouble(String string, double defValue) {
        return asDouble(string, defValue, 5);
    }

    /**
     * Cuts the fraction to decimalPlaces digits without rounding, e.g. "3.14159265" with 5 parses
     * "3.14159". A negative decimalPlaces makes substring throw, and that exception is not caught.
     */
    public static Double asDouble(String string, double defValue,
                                  int decimalPlaces) {
        try {
            int pos = string.indexOf(".");
            if (pos > -1) {
                String digits = string.substring(pos + 1);
                // Truncation works on characters, so "1.234567e3" with 5 places becomes "1.23456"
                // and the exponent is lost.
                if (digits.length() > decimalPlaces) {
                    digits = digits.substring(0, decimalPlaces);
                }
                String numStr = string.substring(0, pos) + "." + digits;
                return Double.valueOf(numStr);
            } else {
                return Double.valueOf(string);
            }

        } catch (NumberFormatException ex) {
            return defValue;
        } catch (NullPointerException npx) {
            return defValue;
        }
    }

    public static float asFloat(String string) {
        return asFloat(string, (float) 0);
    }

    public static Float asFloat(String string, float defValue) {
        return asFloat(string, defValue, 5);
    }

    /**
     * Same truncate-then-parse steps as asDouble, using Float.valueOf.
     */
    public static Float asFloat(String string, float defValue, int decimalPlaces) {
        try {
            int pos = string.indexOf(".");
            if (pos > -1) {
                String digits = string.substring(pos + 1);
                if (digits.length() > decimalPlaces) {
                    digits = digits.substring(0, decimalPlaces);
                }
                String numStr = string.substring(0, pos) + "." + digits;
                return Float.valueOf(numStr);
            } else {
                return Float.valueOf(string);
            }
        } catch (NumberFormatException ex) {
            return (defValue);
        } catch (NullPointerException npx) {
            return (defValue);
        }
    }

    /**
     * Unparseable or out-of-range text returns def, e.g. "2147483648" overflows int and gives def.
     */
    public static int asInteger(String string,int def){
        int ret=def;
        try {
            ret = Integer.decode(string.trim());

        } catch (NumberFormatException nfe) {
            ret=def;
        } catch (NullPointerException npx) {
            ret=def;
        }
        return ret;
    }
    public static Integer asInteger(String string) {
        return asInteger(string, 0);
    }

    /**
     * def is boxed and may be null, so the result can be null.
     */
    public static Integer asInteger(String string, Integer def) {
        try {
            return Integer.decode(string.trim());
        } catch (NumberFormatException nfe) {
            return def;
        } catch (NullPointerException npx) {
            return def;
        }
    }

    public static long asLong(String string) {
        return asLong(string, 0L);
    }

    /**
     * Long.decode, with the same hex, octal and sign handling; overflow returns defValue.
     */
    public static long asLong(String string, long defValue) {
        try {
            return Long.decode(string.trim());
        } catch (NumberFormatException nfe) {
            return defValue;
        } catch (NullPointerException npx) {
            return defValue;
        }
    }

    public static Long asLong(String string, Long defValue) {
        try {
            return Long.decode(string.trim());
        } catch (NumberFormatException nfe) {
            return defValue;
        } catch (NullPointerException npx) {
            return defValue;
        }
    }

    /**
     * Returns 0 on any failure, including values outside the short range such as "40000".
     */
    public static short asShort(String string) {
        short num = 0;
        try {
            num = Short.decode(string.trim());
        } catch (NumberFormatException nfe) {
        } catch (NullPointerException npx) {
        }
        return num;
    }
}
