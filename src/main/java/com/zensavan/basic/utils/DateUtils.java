/*
 * Static date helpers that parse and format strings with SimpleDateFormat patterns, compare
 * timestamps by local calendar day, and format durations. A parse failure becomes null, 0, false
 * or a fixed error word, depending on the method. The class also keeps a clock anchor in two
 * shared fields: getRealCurrentTime anchors lazily to the device clock, and getNetTime replaces
 * the anchor with a server's Date header, both under the DateUtils class lock.
 */
package com.zensavan.basic.utils;

import android.os.SystemClock;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */

public class DateUtils {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYM = "yyyy-MM";

    public static final long MILLIS_IN_DAY = 86400000;
    public static final long MILLIS_IN_HOUR = 3600000;
    public static final int SECONDS_IN_DAY = 86400;
    public static final int SECONDS_IN_HOUR = 3600;

    /**
     * Parses with the fixed yyyy-MM-dd HH:mm:ss pattern and returns epoch milliseconds as a
     * decimal string, or null if parsing fails.
     */
    public static String getTimeStamp(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String timeStamp = null;
        try {

            Date date = format.parse(dateTime);
            if (date != null) {
                timeStamp = String.valueOf(date.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 通过format获取Date
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static Date getDateByFormat(String date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Date d = null;
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 通过format获取毫秒
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static long getMillsByFormat(String date, String dateFormat) {
        // Returns 0 when the string does not match the pattern, since getDateByFormat returns null
        // in that case.
        Date d = getDateByFormat(date, dateFormat);
        long mills = 0;
        if (d != null) {
            mills = d.getTime();
        }
        return mills;
    }

    /**
     * 通过format获取字符串时间
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static String getStringByFormat(Date date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String dateTime = null;
        try {
            dateTime = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 通过format获取字符串时间
     *
     * @param strDateTime   要转换的字符串日期时间
     * @param originFormat  源格式
     * @param targetformate 转换格式
     * @return
     */
    public static String getStringByFormat(String strDateTime,
                                           String originFormat, String targetformate) {

        String timeString = null;
        try {
            // 设置格式
            SimpleDateFormat fmt = new SimpleDateFormat(originFormat);
            // 获取一个日历并初始化
            Calendar calendar = new GregorianCalendar();
            Date date;
            // Parses with originFormat and formats the same instant with targetformate, so going
            // from dateFormatYMDHMS to dateFormatYMD drops the time part; any failure returns
            // null.
            date = fmt.parse(strDateTime);
            calendar.setTime(date);

            SimpleDateFormat format = new SimpleDateFormat(targetformate);
            timeString = format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * 通过format获取字符串时间
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static String getStringByFormat(long date, String dateFormat) {
        String dateTime = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // DateFormat.format(Object) accepts a Number and treats it as a millisecond timestamp.
            dateTime = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 获取当前日期字符串
     *
     * @param dateFormat
     * @return
     */
    public static String getCurrentDate(String dateFormat) {
        String dateTime = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            dateTime = format.format(new GregorianCalendar().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * 计算两个时间差，返回的是的2016-06-30 和2016-07-01 类似，不是时间前后等比例
     *
     * @return
     */
    public static int getOffectDay(long millsFirst, long millsSecond) {
        //获取第一个时间里的日历
        Calendar calendarFirst = Calendar.getInstance();
        calendarFirst.setTimeInMillis(millsFirst);
        //获取第二个时间里的日历
        Calendar calendarSecond = Calendar.getInstance();
        calendarSecond.setTimeInMillis(millsSecond);
        int yearStart = calendarFirst.get(Calendar.YEAR);
        int yearEnd = calendarSecond.get(Calendar.YEAR);
        int dayofyearStart = calendarFirst.get(Calendar.DAY_OF_YEAR);
        int dayofyearEnd = calendarSecond.get(Calendar.DAY_OF_YEAR);
        // Counts calendar days from the second timestamp to the first in the default time zone,
        // ignoring the time of day. Across a year boundary it adds or subtracts one year's length:
        // first at day 2 of a year and second at day 365 of a 365-day year gives 2 - 365 + 365 =
        // 2.
        int yearDis = yearStart - yearEnd;
        if (yearDis > 0) {
            //修正一年当中，有效日期天数为负数情况
            int yearEndMaxDay = calendarSecond.getActualMaximum(Calendar.DAY_OF_YEAR);
            return dayofyearStart - dayofyearEnd + yearEndMaxDay;
        } else if (yearDis < 0) {
            //修正一年当中，有效日期天数为负数情况
            int yearStartMaxDay = calendarFirst.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Mirrors the case above with the first timestamp's year length, which gives a
            // negative count when the first timestamp is earlier.
            return dayofyearStart - dayofyearEnd - yearStartMaxDay;
        } else {
            return dayofyearStart - dayofyearEnd;
        }

    }

    /**
     * 获取星期几
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static String getWeekNumber(String date, String dateFormat) {
        Calendar calendar = new GregorianCalendar();
        DateFormat format = new SimpleDateFormat(dateFormat);
        try {
            calendar.setTime(format.parse(date));
        } catch (Exception e) {
            // An unparseable string returns the fixed error word instead of a weekday.
            return "错误";
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday to
        // case 0.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String numberString;
        switch (week) {
            case 0:
                numberString = "星期日";
                break;
            case 1:
                numberString = "星期一";
                break;
            case 2:
                numberString = "星期二";
                break;
            case 3:
                numberString = "星期三";
                break;
            case 4:
                numberString = "星期四";
                break;
            case 5:
                numberString = "星期五";
                break;
            case 6:
                numberString = "星期六";
                break;
            default:
                numberString = "星期日";
        }
        return numberString;
    }

    /**
     * 比较两个时间戳所在的时间是否为一天
     *
     * @param t1
     * @param t2
     * @return
     */
    public static boolean isSameDayOfMillis(final long t1, final long t2) {
        // Timestamps a full day or more apart are rejected before the day indexes are compared.
        final long interval = t1 - t2;
        return interval < MILLIS_IN_DAY && interval > -MILLIS_IN_DAY
                && toDay(t1) == toDay(t2);
    }

    /**
     * 时间时区处理
     *
     * @param millis
     * @return
     */
    private static long toDay(long millis) {
        // Shifts UTC millis by the default zone's offset at that instant and divides, which gives
        // a local day index: 0 with an offset of 28,800,000 is (0 + 28,800,000) / 86,400,000 = day
        // 0.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }

    /**
     * 毫秒转小时，分钟，秒
     *
     * @param mss
     * @return
     */
    public static String convertHMS(long mss) {
        long hours = 0;
        long minutes = 0;
        // Integer division truncates each unit: 3,725,000 ms gives 3725 s, 62 min and 1 h,
        // formatted as 1小时2分5秒 with minutes and seconds taken modulo 60.
        long totalseconds = mss / 1000;
        minutes = totalseconds / 60;
        hours = minutes / 60;
        String convertTime;
        if ((hours + "").length() > 2) {
            convertTime = hours + "小时" + minutes % 60 + "分" + totalseconds % 60 + "秒";
        } else {
            convertTime = hours + "小时" + minutes % 60 + "分" + totalseconds % 60 + "秒";
        }
        return convertTime;
    }

    /**
     * Anchor pair: a wall-clock millisecond value and the elapsedRealtime reading taken at the
     * same moment; 0 means no anchor yet.
     */
    public static long ServerTime = 0;
    public static long ServerToElapsedRealTime = 0;

    public static synchronized long getRealCurrentTime() {
        if (ServerTime == 0) {
            ServerTime = System.currentTimeMillis();
            ServerToElapsedRealTime = SystemClock.elapsedRealtime();
        }
        // Adds the monotonic time elapsed since the anchor, so later changes to the device clock
        // don't affect the result: anchor 1,000,000 at elapsed 500, read at elapsed 800, gives
        // 1,000,300.
        return ServerTime + SystemClock.elapsedRealtime() - ServerToElapsedRealTime;
    }

    /**
     * Fetches the server time on a new thread and returns at once, so getRealCurrentTime keeps
     * using the old anchor until the response arrives.
     */
    public static void getNetTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    //取得资源对象
                    URL url = new URL(System.getProperty("net.time.url", "http://www.baidu.com"));
                    //生成连接对象
                    URLConnection uc = NBSInstrumentation.openConnection(url.openConnection());
                    try {
                        //发出连接
                        uc.connect();
                        //取得网站日期时间
                        long date = uc.getDate(); // 并非网络标准时间
                        // Locks DateUtils.class, the same monitor that getRealCurrentTime holds as
                        // a static synchronized method, so both fields change together.
                        synchronized (DateUtils.class) {
                            ServerTime = date;
                            ServerToElapsedRealTime = SystemClock.elapsedRealtime();
                        }
                    } finally {
                        if (uc instanceof HttpURLConnection) {
                            ((HttpURLConnection) uc).disconnect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * start 时间早于 end时间，则返回true
     *
     * @param start 开始时间，String类型
     * @param end   结束时间，String类型
     * @return boolean
     */
    public static boolean isDate2Bigger(String start, String end, String
            dateFormatYMDHMS) {
        // The parameter shadows the constant of the same name; whatever pattern the caller passes
        // is the one used.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMDHMS);
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = format.parse(start);
            endDate = format.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True only when start is strictly earlier; equal times and unparseable strings give
        // false.
        if (beginDate.getTime() < endDate.getTime()) {
            if (beginDate.getTime() < endDate.getTime()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
