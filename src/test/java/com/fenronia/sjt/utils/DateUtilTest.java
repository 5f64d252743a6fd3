package com.fenronia.sjt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    /** A birthday 30 years ago counts 30 from that day on, and 29 the day before. */
    @Test
    public void getAgeByBirthdayCountsOnlyPassedBirthdays() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(30, DateUtil.getAgeByBirthday(birthday.getTime()));
        birthday.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(29, DateUtil.getAgeByBirthday(birthday.getTime()));
    }
}
