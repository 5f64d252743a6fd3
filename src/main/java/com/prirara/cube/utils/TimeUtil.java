/*
 * Parses, formats and compares times with SimpleDateFormat in the Chinese locale, creating a new
 * formatter on each call. Time spans are computed from the millisecond constants, and getTimeStr
 * turns a timestamp string into a relative label by parsing it through convert2long.
 */
package com.prirara.cube.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与换算
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 按格式解析成毫秒，解析失败为 0
     */
    public static long convert2long(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 当前时间按格式输出
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 上个月第一天，按格式截取后的时间（如 "yyyy" 得到该年 1 月 1 日）
     */
    public static Date getFirstDayOfFrontMonthDate(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            // Formatting and then parsing back drops every field the pattern lacks: with
            // "yyyy-MM", a call in January yields December 1 of the previous year at 00:00. A
            // pattern without a year, such as "MM-dd", parses into 1970. If parsing fails, the
            // time is returned unrounded, with the current time of day.
            return sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            return calendar.getTime();
        }
    }

    /**
     * 两个时间（毫秒）相差的整天数 (time1 - time2)
     */
    public static int getOffectDay(long time1, long time2) {
        // Integer division truncates toward zero: 36 hours gives 1 and -36 hours gives -1.
        return (int) ((time1 - time2) / DAY);
    }

    /**
     * 毫秒按格式输出
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 时长（毫秒）转 "1小时2分3秒"，为 0 的部分不显示，不足 1 秒为 ""
     */
    public static String getStringHMs(long milliseconds) {
        // 3723000 ms is 3723 s, which gives h=1, m=2, s=3 and "1小时2分3秒". Hours are not split into
        // days, and negative input yields "".
        long seconds = milliseconds / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (m > 0) {
            sb.append(m).append("分");
        }
        if (s > 0) {
            sb.append(s).append("秒");
        }
        return sb.toString();
    }

    /**
     * 日期输出为 yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return getTime(date, "yyyy-MM-dd");
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转相对时间：刚刚、x分钟前、x小时前、x天前（30 天内），更早显示日期 yyyy-MM-dd
     */
    public static String getTimeStr(String time) {
        long then = convert2long(time, "yyyy-MM-dd HH:mm:ss");
        // A future time gives a negative diff and so returns "刚刚". An unparseable string makes
        // then 0 and falls through to the epoch's date. For example, 90 minutes ago is 5400000 ms,
        // which is under a day, and 5400000/3600000 gives "1小时前".
        long diff = System.currentTimeMillis() - then;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getStringByFormat(then, "yyyy-MM-dd");
    }
}
