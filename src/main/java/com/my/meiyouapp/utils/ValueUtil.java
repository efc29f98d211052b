/*
 * Formats an amount as a two-decimal string without exponent notation.
 */
package com.my.meiyouapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValueUtil {

    //金额保留两位小数
    public static String formatMoney(double value) {
        // For example, 2.005 gives 2.01, because valueOf works from the double's shortest decimal
        // text.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
