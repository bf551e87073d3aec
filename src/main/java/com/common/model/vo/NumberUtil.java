/*
 * Converts strings to booleans and numbers, returning a default instead of throwing when the input
 * is null or cannot be parsed. The integer parsers trim the input and use decode, so "0x1F", "#1F"
 * and octal forms with a leading zero are accepted. The double and float parsers first cut the
 * fraction to a given number of digits. The shorter overloads pass a 0 default or 5 digits on to
 * the longer ones.
 */
package com.common.model.vo;

import java.text.DecimalFormat;

public class NumberUtil{
	/**
	 * These words mean false, compared ignoring case; any other non-empty, non-numeric text counts
	 * as true, so "yes" and "maybe" both give true.
	 */
	private static String[] FALSE_STRINGS = { "false", "null", "nul", "off", "no", "n" };
	/**
	 * Gives two fixed decimal places, e.g. 3.14159 formats as "3.14"; intFormat shows no fraction
	 * digits.
	 */
	public static DecimalFormat decimalFormat = new DecimalFormat("0.00");
	public static DecimalFormat intFormat = new DecimalFormat("0");

	public NumberUtil()
	{
	}

	/**
	 * Numbers are tried first, so " 0x0 " gives false and "-3" gives true. An empty string fails
	 * decode and then returns the default, which in this boxed overload may be null.
	 */
	public static Boolean asBoolean(String value, Boolean defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		value = value.trim();
		try {
			return (Integer.decode(value).intValue() != 0 ? true : false);
		} catch (NumberFormatException e) {
		}
		if (value.equals("")) {
			return defaultValue;
		}
		for (int i = 0; ; i++) {
			if (i >= FALSE_STRINGS.length) {
				break;
			}
			if (!value.equalsIgnoreCase(FALSE_STRINGS[i])) {
				continue;
			}
			return false;
		}

		return Boolean.valueOf(true);

	}

	/**
	 * Same rules as the boxed overload; a call with a primitive default, such as asBoolean(s,
	 * true), resolves here.
	 */
	public static boolean asBoolean(String value, boolean defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		value = value.trim();
		try {
			if (Integer.decode(value).intValue() != 0) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			// not a number, fall through to the text checks
		}
		if (value.equals("")) {
			return defaultValue;
		}
		for (int j = 0; j < FALSE_STRINGS.length; j++) {
			if (value.equalsIgnoreCase(FALSE_STRINGS[j])) {
				return false;
			}
		}
		return true;
	}

	public static double asDouble(String value) {
		return asDouble(value, 0.0D);
	}

	public static Double asDouble(String value, double defaultValue) {
		return asDouble(value, defaultValue, 5);
	}

	/**
	 * Keeps at most digits characters after the first dot, with no rounding, e.g. "3.1415926" with
	 * 5 parses "3.14159". Null input and text that cannot be parsed both end in defaultValue.
	 */
	public static Double asDouble(String value, double defaultValue,
			int digits) {
		int dotIndex;
		String truncated;
		try {
			dotIndex = value.indexOf(".");
			if (dotIndex <= -1) {
				return Double.valueOf(value);
			}
			String fraction = value.substring(dotIndex + 1);
			if (fraction.length() > digits) {
				truncated = fraction.substring(0, digits);
			} else {
				truncated = fraction;
			}
			value = value.substring(0, dotIndex) + "." + truncated;

			return Double.valueOf(value);
		} catch (NullPointerException e) {
			return Double.valueOf(defaultValue);
		} catch (NumberFormatException e) {
		}

		return Double.valueOf(defaultValue);
	}

	public static float asFloat(String value) {
		return asFloat(value, 0.0F);
	}

	public static Float asFloat(String value, float defaultValue) {
		return asFloat(value, defaultValue, 5);
	}

	/**
	 * Uses the same truncation as asDouble: "2.718281" with 5 digits parses "2.71828".
	 */
	public static Float asFloat(String value, float defaultValue, int digits) {
		int dotIndex;
		String truncated;
		try {
			dotIndex = value.indexOf(".");
			if (dotIndex <= -1) {
				return Float.valueOf(value);
			}
			String fraction = value.substring(dotIndex + 1);
			if (fraction.length() > digits) {
				truncated = fraction.substring(0, digits);
			} else {
				truncated = fraction;
			}

			value = value.substring(0, dotIndex) + "." + truncated;

			return Float.valueOf(value);
		} catch (NullPointerException e) {
			return Float.valueOf(defaultValue);
		} catch (NumberFormatException e) {
		}

		return Float.valueOf(defaultValue);
	}

	/**
	 * Overflow such as "3000000000" makes decode throw NumberFormatException, which gives
	 * defaultValue, as null input does.
	 */
	public static int asInteger(String value, int defaultValue) {
		try {
			return Integer.decode(value.trim()).intValue();
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		return defaultValue;
	}

	/**
	 * The int literal 0 selects the primitive overload, and its result is boxed on return.
	 */
	public static Integer asInteger(String value) {
		return asInteger(value, 0);
	}

	public static Integer asInteger(String value, Integer defaultValue) {
		try {
			return Integer.decode(value.trim());
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		return defaultValue;
	}

	public static long asLong(String value) {
		return asLong(value, 0L);
	}

	public static long asLong(String value, long defaultValue) {
		try {
			return Long.decode(value.trim()).longValue();
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		return defaultValue;
	}

	public static Long asLong(String value, Long defaultValue) {
		try {
			return Long.decode(value.trim());
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		return defaultValue;
	}

	/**
	 * Returns 0 for null, for text, and for values outside the short range such as "40000".
	 */
	public static short asShort(String value) {
		try {
			return Short.decode(value.trim()).shortValue();
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		return (short) 0;
	}
}
