package com.zennolio.xuewen.util;

import java.math.BigDecimal;

/**
 * Phone-number and number rules of the forms and price labels.
 */
public class NumBerUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A non-negative number such as an amount: digits with at most one decimal point.
     */
    public static boolean isNumer(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    /**
     * The middle four digits of an 11-digit number masked, e.g. "138****5678"; other text as it is.
     */
    public static String changMobieNum(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A price without trailing zeros, e.g. 12.50 gives "12.5" and 8.0 gives "8".
     */
    public static String killling(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static int toInt(String text, int defValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defValue;
        }
    }
}
