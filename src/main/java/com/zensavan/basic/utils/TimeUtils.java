/*
 * Time helpers: parsing a fixed date-time pattern into epoch milliseconds, formatting the current
 * time, and spelling out a second count as hours, minutes and seconds.
 */
package com.zensavan.basic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳，解析失败为 0
     */
    public static long dateToStamp(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // A new SimpleDateFormat is created per call because instances are not thread-safe.
            // The text is read in the default time zone, and parse(String) ignores text after a
            // complete match.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 当前时间按格式输出
     */
    public static String getCurrentDateStr(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 秒数转“x时x分x秒”，省去为 0 的时、分，如 89 为“1分29秒”
     */
    public static String calWithoutZero(int seconds) {
        // Minutes are printed whenever hours are, so 3605 gives "1时0分5秒" and 0 gives "0秒".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour).append("时");
        }
        if (hour > 0 || minute > 0) {
            builder.append(minute).append("分");
        }
        builder.append(second).append("秒");
        return builder.toString();
    }
}
