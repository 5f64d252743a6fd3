/*
 * Converts between epoch milliseconds, epoch seconds, Date objects and formatted strings, and
 * derives calendar facts such as weekday, month boundaries, day and minute differences, ages and
 * relative "time ago" labels. Nearly every method builds its own SimpleDateFormat per call.
 * Several static methods store that formatter in the shared static field format before using it,
 * while others use locals. Most parse failures are caught and printed, after which the method
 * falls back to the current time, zero or an empty string; the methods declaring throws Exception
 * pass parse errors to the caller instead. A lazily created singleton owns one Calendar, fixed
 * when it is constructed, which the no-argument getYear, getMonth, getDay and getWeekDay read.
 */
package com.fenronia.sjt.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期时间工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

	/**
	 * Reassigned by each static method that uses it, always immediately before its own parse or
	 * format call, so no method relies on a pattern left here by an earlier call.
	 */
	private static SimpleDateFormat format;// 日期格式转换类
	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static DateUtil dateUtil;
	
	/**
	 * Captured once in the constructor and never updated in this class, so the no-argument getters
	 * report the date at which the singleton was created, not the date of the later call.
	 */
	private Calendar calendar;
	/**
	 * Indexed 0 for Sunday through 6 for Saturday, so a Calendar.DAY_OF_WEEK value (Sunday = 1)
	 * maps to index DAY_OF_WEEK - 1, and a dayForWeek result can be used as an index directly.
	 */
	String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

	private DateUtil() {
		calendar = GregorianCalendar.getInstance(Locale.CHINA);
	}

	public static DateUtil getInstance() {
		// Every later call returns this same instance, so its calendar keeps the time of this
		// first call.
		if(dateUtil==null){
			dateUtil = new DateUtil();
		}
		return dateUtil;
	}
	/**
	 * 获取当前日期（yyyy-mm-dd）
	 * @return
	 */
	public static String getCurrentDate() {
		Date date = new Date(System.currentTimeMillis());
		// Writes a fresh formatter into the shared static field; the other zero-argument and
		// long-argument formatting methods below do the same with their own patterns.
		format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
    /**
     * 获取当前日期分钟（yyyy-MM-dd HH:mm）
     * @return
     */
    public static String getCurrentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    /**
     * 获取当前日期(HH:mm)
     * @return
     */
	public static String getCurrentTime() {
		Date d = new Date(System.currentTimeMillis());
		format = new SimpleDateFormat("HH:mm");
		return format.format(d);
    }

    /**
     * 获取当前日期和星期
     * @return
     */
    public static String getCurrentTimeWeek(){
        Date d = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
        return format.format(d);
    }
    
    /**
     * 日期转换成（yyyy-MM-dd HH:mm）格式
     * @param longtime
     * @return
     */
    public static String getDateToString(long longtime) {
		Date date = new Date(longtime);
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}
    /**
     * 日期转换成（MM-dd HH:mm）格式
     * @param longtime
     * @return
     */
    public static String getDateTo5String(long longtime) {
    	Date date = new Date(longtime);
    	format = new SimpleDateFormat("MM-dd HH:mm");
    	return format.format(date);
    }
    /**
     * 日期转换成（yyyy-mm-dd）格式
     * @param longtime
     * @return
     */
    public static String getDateTo3String(long longtime) {
		Date date = new Date(longtime);
		format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
    /**
     * 日期转换成（yyyy-mm-dd HH:mm:ss）格式
     * @param longtime
     * @return
     */
    public static String getDateTo2String(long longtime) {
		Date date = new Date(longtime);
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

    /**
     * 转换时间为 指定的时间格式
     *
     * @param longtime
     * @param fomate
     * @return
     */
    public static String getDateToString(long longtime, String fomate) {
        Date date = new Date(longtime);
        // Any SimpleDateFormat pattern is accepted; an illegal pattern makes the constructor throw
        // IllegalArgumentException instead of returning a string.
        format = new SimpleDateFormat(fomate, Locale.CHINA);
        return format.format(date);
    }

    /**
     * 转换换成毫秒
     * @param longtime
     * @return
     */
    public static long getCurrentLong(Long longtime) {
        // Unboxes the Long, so a null argument throws NullPointerException here.
        Date date = new Date(longtime);
        format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(date);
        // Formatting to a date-only string and parsing it back drops the time of day, so the
        // result is the millisecond value of midnight at the start of that day in the default time
        // zone; for example, any instant on one day maps to that day's 00:00:00.000.
        return getStringToDate(dateStr, "yyy-MM-dd");
    }


    /**
     * 转换换成毫秒
     * @param date
     * @return
     */
    public static long getStringToDate(String date, String fomate) {
        long l = 0l;
        format = new SimpleDateFormat(fomate, Locale.CHINA);
        // Preset to the current time, so a string that fails to parse yields the current time in
        // milliseconds rather than an exception or zero.
        Date date2 = new Date();
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        l = date2.getTime();
        return l;
    }

    /**
     * 时间戳（秒）转换成指定时间格式，格式为空时使用 yyyy-MM-dd
     * @param timeStamp
     * @return
     */
    public static String TimeStamp2Date(long timeStamp,String fomate){
        String time;
        // TextUtils.isEmpty is true for both null and "", so either falls back to the date-only
        // pattern.
        if (TextUtils.isEmpty(fomate)){
            fomate = "yyyy-MM-dd";
        }
        // Converts seconds to milliseconds in long arithmetic, for example 1500 seconds becomes
        // 1500000 ms.
        Long timeLong = timeStamp*1000;
        SimpleDateFormat sdf = new SimpleDateFormat(fomate, Locale.CHINA);
        Date d = new Date(timeLong);
        time = sdf.format(d);
        return time;
    }

    /**
     * 时间格式转换成时间戳
     * @param date
     * @param fomate 时间格式
     * @return
     */
    public static long Date2TimeStamp(String date, String fomate){
        long timeStamp = 0l;
        try{
            // Built without a locale, so it parses with the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(fomate);
            // Integer division truncates the milliseconds, so 1999 ms becomes 1 second; any
            // exception, including a null or unparsable string, leaves the result at 0.
            timeStamp = sdf.parse(date).getTime()/1000;
        } catch(Exception e){
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 将字符串 转换成 相应的格式字符串
     * @param date1 输入的字符串
     * @param inFomate 输入的 日期格式
     * @param outFomate 输出的 日期格式
     * @return
     */
    public static String getStringToString(String date1, String inFomate, String outFomate) {
        // Preset to now, so on a ParseException the current time is formatted in outFomate
        // instead.
        Date date = new Date();
        try {
            date = new SimpleDateFormat(inFomate).parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(outFomate).format(date);
    }

    /**
     * 获得现在时间 返回 指定格式的时间
     *
     * @param fomate
     * @return
     */
    public String getNowTime(String fomate) {
        Date date = new Date();
        SimpleDateFormat smdf = new SimpleDateFormat(fomate, Locale.CHINA);
        return smdf.format(date);
    }

    /**
     * 转换long型时间 返回 指定格式的时间
     *
     * @param longtime
     * @param fomate
     * @return
     */
    public String getTimeByLongTime(String fomate, long longtime) {
        Date date = new Date(longtime);
        SimpleDateFormat smdf = new SimpleDateFormat(fomate, Locale.CHINA);
        return smdf.format(date);
    }

    /**
     * 将字符串转换成日期 Date
     *
     * @param date 字符串形式的日期
     * @return 日期Date
     */
    public static Date getStrToDate(String date, String fomate) {
        Date d;
        try {
            SimpleDateFormat smdf = new SimpleDateFormat(fomate, Locale.CHINA);
            d = smdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, including a null string or an illegal pattern, the current time is
            // returned.
            d = new Date();
        }
        return d;
    }

    /**
     * 将date字符串由一个进制格式 转换成另外一个进制格式 返回
     *
     * @param dateStr
     * @param format1
     * @param format2
     * @return
     * @throws Exception
     */
    public String getStrToStr(String dateStr, String format1, String format2)
            throws Exception {
        // 设置日期的初始格式
        SimpleDateFormat s = new SimpleDateFormat(format1, Locale.CHINA);
        // 需要转换成的日期格式
        SimpleDateFormat fdata = new SimpleDateFormat(format2, Locale.CHINA);
        // Unlike the static converters, a parse failure propagates as ParseException to the
        // caller.
        Date date = s.parse(dateStr); // 将字符串以初始格式解析成日期
        dateStr = fdata.format(date);
        return dateStr;
    }

    /**
     * 获得当前calendar的年份,成功返回年份
     *
     * @return
     */
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获得指定Date的年份
     *
     * @param date
     * @return
     */
    public int getYear(Date date) {
        // A local Calendar shadows the field, so the singleton's fixed calendar is left unchanged;
        // the other Date and String overloads below do the same.
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获得当前calendar的月份,月份从0-11
     *
     * @return
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获得指定Date的月份
     *
     * @param date
     * @return
     */
    public int getMonth(Date date) {
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获得当前Calendar的天数
     */
    public int getDay() {
        // Calendar.DATE and DAY_OF_MONTH are the same field, giving 1 to 31.
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获得日期号
     *
     * @param date
     * @return
     */
    public int getDay(Date date) {
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获得日期号
     *
     * @param str  字符日期
     * @param fomate 格式
     * @return
     * @throws Exception
     */
    public int getDay(String str, String fomate) throws Exception {
        SimpleDateFormat sf = new SimpleDateFormat(fomate, Locale.CHINA);
        Date date = sf.parse(str);
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 得到当前日期是星期几，周一为1，周日为7
     */
    public static final int getWeekAndDay() {
        final Calendar calendar = Calendar.getInstance();
        // 这个月的第几周
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        // 今天是周几
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Shifts the Calendar numbering (Sunday = 1 ... Saturday = 7) so that Monday becomes 1 and
        // Sunday becomes 7; for example SATURDAY (7) becomes 6 and SUNDAY (1) becomes 7.
        day = (day == Calendar.SUNDAY) ? 7 : (day - 1);
        return day;
    }

    /**
     * 传入日期，返回当前日期是星期几
     */
    public static int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        // Returns 0 for Sunday and 1 to 6 for Monday to Saturday; an unparsable string throws
        // ParseException.
        return c.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY?0:c.get(Calendar.DAY_OF_WEEK)-1;
    }

    /**
     * 得到当前月中的天数
     */
    public int getDays(int year,int month) {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the computed date inside the target month; with today's day left in place, a
        // 31st combined with February would roll into March and report March's length.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // month is 1-based here and Calendar months are 0-based, so getDays(2024, 2) sets index 1
        // and returns 29.
        c.set(Calendar.MONTH, month-1);

        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获得这一天是星期几
     *
     * @return weekDay
     */
    public int getWeekDay() {
        // Calendar numbering, 1 for Sunday through 7 for Saturday, taken from the singleton's
        // fixed calendar.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 返回今天是星期几
     *
     * @return
     */
    public String getCurrentWeekDayStr() {
        int weekDay = getWeekDay();
        // Maps 1..7 to array index 0..6, for example Monday (2) gives weeks[1].
        return weeks[weekDay - 1];
    }

    /**
     * 传递一个数字参数 返回周几 n=0返回星期日
     *
     * @param n
     * @return
     */
    public String getWeekDayStr(int n) {
        // n must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
        return weeks[n];
    }

    /**
     * 获得这天是星期几
     *
     * @param date
     * @return weekDay
     */
    public int getWeedDay(Date date) {
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获得按指定格式给出的日期是星期几
     *
     * @param str
     * @param fomat
     * @return
     * @throws Exception
     */
    public int getWeedDay(String str, String fomat) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(fomat, Locale.CHINA);
        Date date = sdf.parse(str);
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Date calendar专用,时间加时间加法
     *
     * @param dateStr 时间
     * @param addCode 时分秒代码
     * @param addNum  时分秒
     * @param format  格式
     * @return
     */
    public String dateTimeAddToStr(String dateStr, int addCode, int addNum,
                                   String format) throws Exception {
        // addCode is a Calendar field constant, for example Calendar.HOUR_OF_DAY with addNum 2
        // adds two hours; the result is formatted with the same pattern that parsed the input.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            date = sdf.parse(dateStr);
            calendar.setTime(date);
            calendar.add(addCode, addNum);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }


    /**
     * Shifts a date string the same way as dateTimeAddToStr and returns a two-element array: the
     * formatted result and its day of month as an Integer; for example "2024-01-31" with
     * Calendar.DATE and 1 gives {"2024-02-01", 1}, and a parse failure is rethrown wrapped in
     * Exception.
     */
    public Object[] dateTimeAddToObj(String dateStr, int addCode, int addNum,
                                     String format) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            calendar.setTime(sdf.parse(dateStr));
            calendar.add(addCode, addNum);

            int day = calendar.get(Calendar.DATE);
            Object[] objs = new Object[2];
            objs[0] = sdf.format(calendar.getTime());
            objs[1] = day;
            return objs;
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }

    /**
     * 传入两个日期，返回两个日期相差的天数
     */
    public static long getDaySub(String time1, String time2) {
        long diff = 0l;
        Date d1;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If either string fails to parse, diff stays 0, so 0 means either the same day or bad
            // input.
            d1 = sf.parse(time1);
            Date d2 = sf.parse(time2);
            // 毫秒数
            diff = d2.getTime() - d1.getTime();
            // Positive when time2 is later, for example "2024-01-01" and "2024-01-10" give 9.
            diff = diff / (24 * 60 * 60 * 1000);// 一天毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }

    /**
     * 传入一个日期，返回今天与该日期相差的天数
     */
    public static long getTodaySub(String time) {
        long diff = 0l;
        Date d1;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d1 = sf.parse(time);
            Date d2 = sf.parse(getCurrentDate());
            // 毫秒数
            diff = d2.getTime() - d1.getTime();
            diff = diff / (24 * 60 * 60 * 1000);// 一天毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }

    /**
     * 今天 	> 时:分
     * 昨天    > 昨天 时:分
     * 同月且相隔7天以上  > 距离今天的天数 例如 8天前
     * 其他    > 年-月-日
     */
    public static String getTimeDistanceByHour(long longtime) {
        // 取当前日期
        Calendar c0 = Calendar.getInstance();
        int Y0 = c0.get(Calendar.YEAR);
        int M0 = c0.get(Calendar.MONTH) + 1;// 月份0-11
        int d0 = c0.get(Calendar.DAY_OF_MONTH);
        int H1 = c0.get(Calendar.HOUR_OF_DAY);// 24小时制
        int m0 = c0.get(Calendar.MINUTE);// 分钟
        int s0 = c0.get(Calendar.SECOND);// 秒
        int D0 = c0.get(Calendar.DAY_OF_WEEK);// 周几

        // 后台取得时间
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(longtime);
        int YEAR = c1.get(Calendar.YEAR);
        int MONTH = c1.get(Calendar.MONTH) + 1;// 月份0-11
        int DATE = c1.get(Calendar.DAY_OF_MONTH);
        int HOUR_OF_DAY = c1.get(Calendar.HOUR_OF_DAY);// 24小时制
        int MINUTE = c1.get(Calendar.MINUTE);// 分钟
        int SECOND = c1.get(Calendar.SECOND);// 秒
        int DAY_OF_WEEK = c1.get(Calendar.DAY_OF_WEEK);// 周几

        String str = "";

        if (Y0 == YEAR && M0 == MONTH && d0 == DATE) { // 今天,不分上午或者下午
            // Zero-pads to two digits, so 9:05 becomes "09:05".
            if (HOUR_OF_DAY < 10) {
                str += ("0" + HOUR_OF_DAY + ":");
            } else {
                str += (HOUR_OF_DAY + ":");
            }

            if (MINUTE < 10) {
                str += ("0" + MINUTE);
            } else {
                str += (MINUTE + "");
            }
        } else if (Y0 == YEAR && M0 == MONTH && d0 == DATE + 1) {
            String temp = "";
            if (HOUR_OF_DAY < 10) {
                temp += ("0" + HOUR_OF_DAY + ":");
            } else {
                temp += (HOUR_OF_DAY + ":");
            }

            if (MINUTE < 10) {
                temp += ("0" + MINUTE);
            } else {
                temp += (MINUTE + "");
            }
            str += "昨天 " + temp;
        } else if (Y0 == YEAR && M0 == MONTH && d0 > DATE + 6) {
            str += (d0 - DATE) + "天前";
        } else {
            // Reached for dates 2 to 7 days back in the same month, other months or years, and
            // future days; fields are not zero-padded, for example "2024-3-5".
            str += YEAR + "-" + MONTH + "-" + DATE;
        }
        return str;
    }

    /**
     * 转换成年龄
     */
    public static String getTime2Age(long longtime) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Both sides are reduced to midnight through date-only strings, so the time of day
            // does not affect the day count.
            Date time1 = myFormatter.parse(getDateTo3String(longtime));
            Date time2 = myFormatter.parse(getCurrentDate());

            long l = time2.getTime() - time1.getTime();
            long days = l / (1000 * 60 * 60 * 24);
            // Counts both end days, so a birth 730 days ago gives 731, which divided by 365
            // formats as "2.00" and yields "2".
            days = days + 1;

            String str = new DecimalFormat("#.00").format((float)days/365);
            String [] s = str.split("\\.");
            // For values below 1 the "#.00" pattern produces a string like ".50" with no integer
            // digit, so the piece before the dot is empty and "0" is returned.
            if(s[0].replace("", "").length()<1){
                return  "0";
            }else {
                return  s[0];
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a parse fails.
        return "";
    }

    /**
     * 返回两个String类型的日期相差的分钟数
     *
     * @param time1
     * @param time2
     * @return
     */
    public static String dateTimeAddToStr(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        long diff = 0l;
        try {
            d1 = format.parse(time1);
            Date d2 = format.parse(time2);
            // 毫秒数
            diff = d1.getTime() - d2.getTime();
            // Truncating division gives time1 minus time2 in whole minutes, for example 10:30:00
            // minus 10:00:59 is 29 min 1 s, giving "29"; a parse failure gives "0".
            diff = diff / (60 * 1000);// 一分钟毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(diff);
    }

    /**
     * 获得当月第一天
     *
     * @return
     */
    public static String getMonthOne() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);// 当月的第一天
        return format.format(c.getTime());
    }

    /**
     * Parses time with fomate1 (falling back to now on failure), moves num months, sets day 1 and
     * formats with fomate2, for example "2024-03-15" with num -1 gives "2024-02-01" when fomate2
     * is yyyy-MM-dd.
     */
    public static String getMonthOne(String time, String fomate1, String fomate2, int num) {

        SimpleDateFormat format2 = new SimpleDateFormat(fomate2, Locale.CHINA);
        format = new SimpleDateFormat(fomate1, Locale.CHINA);
        Date date2 = new Date();
        try {
            date2 = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date2);
        c.add(Calendar.MONTH, num);
        c.set(Calendar.DAY_OF_MONTH, 1);// 当月的第一天

        return format2.format(c.getTime());
    }

    public static String getMonthLast(String time, String fomate1, String fomate2, int num) {

        SimpleDateFormat format2 = new SimpleDateFormat(fomate2, Locale.CHINA);
        format = new SimpleDateFormat(fomate1, Locale.CHINA);
        Date date2 = new Date();
        try {
            date2 = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //获取偏移num个月后那个月的最后一天
        Calendar calendar = Calendar.getInstance();
        // Adding months before reading getActualMaximum makes the maximum that of the target
        // month; Calendar.add clamps the day, so "2024-01-31" with num 1 becomes February 29 and
        // then stays there.
        calendar.setTime(date2);
        calendar.add(Calendar.MONTH, num);//偏移num个月
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));//将日期的天数设置为该月最大天数,即为月末
        return format2.format(calendar.getTime());
    }


    /**
     * 获得当月最后一天
     *
     * @return
     */
    public static String getMonthLast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前月最后一天
        Calendar ca = Calendar.getInstance();
        // getActualMaximum reads the current month's length, 28 to 31.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(ca.getTime());
    }

    /**
     * 获得昨天日期
     *
     * @return
     */
    public static String getYesterday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across boundaries, so the first of January gives the last day of
        // the previous December.
        c.add(Calendar.DATE, -1);//昨天的时间
        return format.format(c.getTime());
    }

    /**
     * 获取指定日期的前一天
     *
     * @param time
     * @param fomate1 时间  yyyy-MM-dd
     * @param fomate2 输出 格式类型  yyyy-MM-dd
     * @return
     */
    public static String getPre(String time, String fomate1, String fomate2) {

        SimpleDateFormat sdf  = new SimpleDateFormat(fomate2, Locale.CHINA);
        format = new SimpleDateFormat(fomate1, Locale.CHINA);
        Date theDate = new Date();
        try {
            // A parse failure leaves theDate at the current time, so the day before today is
            // returned.
            theDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        // 指定日期的前一天
        calendar.setTime(theDate);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取指定日期的后一天
     *
     * @param time
     * @param fomate1 传入的时间 形式  yyyy-MM-dd
     * @param fomate2 输出的时间 形式  yyyy-MM-dd
     * @return
     */
    public static String getNext(String time, String fomate1, String fomate2) {
        SimpleDateFormat sdf  = new SimpleDateFormat(fomate2, Locale.CHINA);
        format = new SimpleDateFormat(fomate1, Locale.CHINA);
        Date theDate = new Date();
        try {
            // As in getPre, a parse failure leaves theDate at now, giving tomorrow.
            theDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // 指定日期的后一天
        calendar.setTime(theDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获得本周一的日期
     *
     * @return
     */
    public static String getWeekFirst() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        // Setting DAY_OF_WEEK moves within the week that contains today, with week boundaries
        // taken from the default locale's first day of week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 获取本周一的日期
        return format.format(cal.getTime());
    }

    /**
     * 获得本周日的日期
     *
     * @return
     */
    public static String getWeekLast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.WEEK_OF_MONTH, 1);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // 获取本周日的日期
        return format.format(cal.getTime());
    }

    /**
     * 获得上周一的日期
     *
     * @return
     */
    public static String getPreWeekFirst() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cals = Calendar.getInstance();

        // Steps back one week before selecting Monday within that week.
        cals.add(Calendar.WEEK_OF_MONTH, -1);
        cals.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 获取上周一的日期

        return format.format(cals.getTime());
    }

    /**
     * 获得上周日的日期
     *
     * @return
     */
    public static String getPreWeekLast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cals = Calendar.getInstance();
        cals.add(Calendar.WEEK_OF_MONTH, 0);
        cals.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // 获取上周日的日期
        return format.format(cals.getTime());
    }

    /**
     * 获得上个月第一天
     *
     * @return
     */
    public static String getPreMonthFirst() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cl = Calendar.getInstance();
        // Subtracting first and then setting day 1 always lands on the previous month's first day,
        // across year boundaries too.
        cl.add(Calendar.MONTH, -1);
        cl.set(Calendar.DAY_OF_MONTH, 1);// 当月的第一天
        return format.format(cl.getTime());
    }

    /**
     * 获得上个月最后一天
     *
     * @return
     */
    public static String getPreMonthLast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, -1);
        // The maximum is read after moving back, so it is the previous month's length; on March
        // 31, 2024 the add clamps to February 29 and the result is "2024-02-29".
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(ca.getTime());
    }

    // 根据生日计算星座

    public static String getTime2Tower(long longtime) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = myFormatter.format(longtime);
        String[] sets = date.split("-");
        // Thirteen entries because December dates after the 21st map to index 12, which wraps back
        // to the same sign as index 0.
        String[] sXzArr = {"魔羯座", "水瓶座", "双鱼座", "牡羊座",
                "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座",
                "魔羯座"};
        int month = Integer.valueOf(sets[1]);
        int day = Integer.valueOf(sets[2]);
        // 每个月中仍属于上一个星座的最后一天
        int[] lastDays = {20, 18, 20, 20, 20, 21, 22, 22, 22, 22, 21, 21};
        int index = month - 1;
        // For March 15 the index is 2 and 15 <= 20, so month becomes 2 and sXzArr[2] "双鱼座" is
        // returned; for March 25 month stays 3, giving "牡羊座".
        if (day <= lastDays[index]) {
            month = index;
        }
        if (month >= 0) {
            return sXzArr[month];
        }
        return sXzArr[11];
    }

    /**
     * 传入开始和结束的时间
     * @param startTime
     * @param endTime
     * @return
     */
    public static String dateDiff(String startTime, String endTime) {


        if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
            return "0分钟";
        }

        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;
        // 按照固定格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;

        // If either string fails to parse, all parts stay 0 and the method returns "1分钟".
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();

            day = diff / nd;// 计算差多少天
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            // Java's / and % keep the sign, so an end before the start produces negative parts.
            second = diff % nd % nh % nm / ns;// 计算差多少秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Seconds are dropped; for example a diff of 90061000 ms is 1 day, 1 hour, 1 minute and 1
        // second and gives "1天1小时1分钟", while anything under a minute gives "1分钟".
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟";
        } else if (hour != 0) {
            return hour + "小时" + min + "分钟";
        } else if (min != 0) {
            return min + "分钟";
        } else  {
            return  "1分钟";
        }
    }


    /**
     * 转换时间
     * @param time 转换时间
     * @param pattern 转换格式
     * @return 转换后的date  如果转换失败，返回当前日期
     */
    public static final Date parseDate(String pattern, String time){
        // Note the argument order, pattern first; an empty or null argument, like a parse failure,
        // yields the current time.
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(time))
            return new Date();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 转换格式到天
     * @param time
     * @return
     */
    public static final String parseDateToDays(String time){
        String form = "yyyy-MM-dd";
        // DateFormat.parse(String) stops at the end of the pattern and ignores trailing text, so
        // "2024-03-05 10:20:30" becomes "2024-03-05".
        Date date = parseDate(form, time);

        SimpleDateFormat sdf = new SimpleDateFormat(form);

        return sdf.format(date);
    }

    /**
     * 转换格式到分钟
     * 格式 00-00 00:00
     * @param time
     * @return
     */
    public static final String parseDateToMinsWithoutYear(String time){
        String form = "yyyy-MM-dd HH:mm:ss";
        // The input must include seconds; "2024-03-05 10:20:30" gives "03-05 10:20", while a
        // string without seconds fails to parse and the current time is formatted instead.
        Date date = parseDate(form, time);

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

        return sdf.format(date);
    }

    /**
     * 判断时间是否在时间段内
     * @param nowTime
     * @param timeSection
     * @return
     */
    public static boolean isInTime(String timeSection,String nowTime){
        // Expects a section such as "08:30-17:00" and a time such as "12:00"; anything without the
        // dash or colons returns false.
        if (timeSection==null || !timeSection.contains("-") || !timeSection.contains(":")|| nowTime==null || !nowTime.contains(":")) {
            return false;
        }

        String[] timeArray = timeSection.split("-");
        // Parsing with HH:mm alone puts every value on the same epoch day, so only the time of day
        // is compared.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        long now =0,start =0, end=0;
        try {
            now = df.parse(nowTime).getTime();

            start = df.parse(timeArray[0]).getTime();
            end = df.parse(timeArray[1]).getTime();

             if (timeArray[1].equals("00:00")){
               timeArray[1] ="24:00";
           }

        } catch (ParseException e) {
            e.printStackTrace();
            return  false;
        }

        // 结束时间早于开始时间表示跨越零点
        if(end<start){
            return now<end || now>= start;
        }else {
            return now>=start && now<end;
        }

    }

    /**
     * Age in full years, one less while this year's birthday is still to come. A future birthday,
     * or one less than a year ago, returns 1, so the result is never below 1.
     */
    public static int getAgeByBirthday(Date birthday) {
        Calendar cal = Calendar.getInstance();
        //出生日期晚于当前时间，无法计算
        if (cal.getTime().before(birthday)) {
            return 1;
        }
        //当前年份
        int yearNow = cal.get(Calendar.YEAR);
        //当前月份
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthday);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        // Subtracts one while this year's birthday has not yet arrived, for example on 2024-03-10
        // a birth on 2000-03-11 gives 24 - 1 = 23.
        if (monthNow < monthBirth || (monthNow == monthBirth && dayNow < dayBirth)) {
            age--;
        }

        if (age == 0) {
            return  1;
        }
        return age;
    }

}
