package com.talnora.jiangbei.utils;

import java.math.BigDecimal;

/**
 * String checks and conversions for values that may be missing.
 */
public class StringUtils {

    /** True for null, "" or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The whole number in s (a decimal is cut to its whole part), or 0 when s is empty or not a
     * number. For example "120" gives 120, "" or null gives 0.
     */
    public static int isEmptyZero(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(s.trim()).intValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * True when s is empty or a number equal to zero ("0", "0.00"), i.e. there is no amount.
     */
    public static boolean isEmptyOrZero(String s) {
        if (isEmpty(s)) {
            return true;
        }
        try {
            return new BigDecimal(s.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
