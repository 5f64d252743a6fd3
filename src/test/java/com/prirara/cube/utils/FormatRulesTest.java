/*
 * Plain JVM tests, run without Robolectric, that pin the display formats of NumberFormatUtil,
 * TimeUtil and RegexUtil to fixed inputs and expected strings.
 */
package com.prirara.cube.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 页面上显示的格式规则：阶段序号、学习时长、相对时间、天数、手机号
 */
public class FormatRulesTest {

    @Test
    public void stageNumbersInChinese() {
        assertEquals("一", NumberFormatUtil.formatInteger(1));
        // 10 is 十 rather than 一十. For 105, 零 fills the empty tens place, while 110 keeps 一十 after
        // the hundreds.
        assertEquals("十", NumberFormatUtil.formatInteger(10));
        assertEquals("十一", NumberFormatUtil.formatInteger(11));
        assertEquals("二十", NumberFormatUtil.formatInteger(20));
        assertEquals("一百零五", NumberFormatUtil.formatInteger(105));
        assertEquals("一百一十", NumberFormatUtil.formatInteger(110));
    }

    @Test
    public void studyTimeSkipsZeroPartsAndIsEmptyUnderOneSecond() {
        // 3723000 ms is 3723 s, which is 1 h 2 min 3 s; 60000 ms gives only 1分 because the zero
        // parts are dropped.
        assertEquals("1小时2分3秒", TimeUtil.getStringHMs(3723000L));
        assertEquals("1分", TimeUtil.getStringHMs(60000L));
        assertEquals("", TimeUtil.getStringHMs(500L));
    }

    @Test
    public void relativeTime() {
        long now = System.currentTimeMillis();
        String f = "yyyy-MM-dd HH:mm:ss";
        // 10 s ago reads 刚刚, and 5 min 10 s ago still reads 5分钟前.
        assertEquals("刚刚", TimeUtil.getTimeStr(TimeUtil.getStringByFormat(now - 10 * 1000L, f)));
        assertEquals("5分钟前", TimeUtil.getTimeStr(TimeUtil.getStringByFormat(now - 5 * 60 * 1000L - 10 * 1000L, f)));
        assertEquals("2020-01-02", TimeUtil.getTimeStr("2020-01-02 08:00:00"));
    }

    @Test
    public void dayOffsetBetweenDates() {
        long start = TimeUtil.convert2long("2020-02-28", "yyyy-MM-dd");
        long end = TimeUtil.convert2long("2020-03-01", "yyyy-MM-dd");
        // The span from 2020-02-28 to 2020-03-01 covers 29 February of the leap year, which gives
        // 2; the end date is passed first.
        assertEquals(2, TimeUtil.getOffectDay(end, start));
        // Input that does not parse gives 0 rather than an exception.
        assertEquals(0, TimeUtil.convert2long("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void phoneNumber() {
        assertTrue(RegexUtil.isPhoneNumber("13800138000"));
        // A 12 prefix, ten digits and a trailing letter each fail; only the 11-digit number
        // starting 138 passes.
        assertFalse(RegexUtil.isPhoneNumber("12800138000"));
        assertFalse(RegexUtil.isPhoneNumber("1380013800"));
        assertFalse(RegexUtil.isPhoneNumber("1380013800a"));
    }
}
