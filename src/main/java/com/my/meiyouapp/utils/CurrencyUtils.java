/*
 * BigDecimal money arithmetic in which every result is rounded half-up to two decimals.
 */
package com.my.meiyouapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

//金额计算，结果保留两位小数
public class CurrencyUtils {

    public static BigDecimal format2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        // Throws ArithmeticException when b is zero; 10 divided by 3 gives 3.33.
        return a.divide(b, 2, RoundingMode.HALF_UP);
    }

    public static BigDecimal minus(BigDecimal a, BigDecimal b) {
        return a.subtract(b).setScale(2, RoundingMode.HALF_UP);
    }
}
