package com.fenronia.sjt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** With no task listed (a push reaches the receiver while the app has none) the app counts as not started. */
    @Test
    public void getAppSatusWithNoTaskIsNotStarted() {
        assertEquals(3, AppUtils.getAppSatus(RuntimeEnvironment.getApplication(), "com.fenronia.sjt"));
    }
}
