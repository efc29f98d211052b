/*
 * Current-time helpers: the year and the month as strings, the current Date, and the millisecond
 * difference between two dates.
 */
package com.my.meiyouapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    //当前年份，如 "2024"
    public static String getYear() {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is ever shared.
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    //当前月份，两位，如 "03"，与日期选择器一致
    public static String getMonth() {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date());
    }

    public static Date getDate() {
        return new Date();
    }

    //两个时间相差的毫秒数
    public static long getDiffTime(Date start, Date end) {
        // Negative when end is before start.
        return end.getTime() - start.getTime();
    }
}
