package com.fenronia.sjt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilsTest {

    /** The manifest's application has no meta-data: a key reads as absent, 0. */
    @Test
    public void getMetaDataWithoutAnyMetaDataIsZero() {
        assertEquals(0, AppInfoUtils.getMetaData("channel"));
    }
}
