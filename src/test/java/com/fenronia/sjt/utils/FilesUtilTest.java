package com.fenronia.sjt.utils;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilesUtilTest {

    private final String downPath = FilesUtil.downPath;

    @Before
    public void useDeviceDownPath() {
        FilesUtil.downPath = new File(Environment.getExternalStorageDirectory(), "sjt/彩虹设计通").getAbsolutePath() + "/";
    }

    @After
    public void restoreDownPath() {
        FilesUtil.downPath = downPath;
    }

    /** On a fresh device neither sjt nor its sub-folder exists yet: both are made for the download. */
    @Test
    public void isExistMakesTheDownloadFolderWithItsParent() {
        assertTrue(new File(FilesUtil.isExist()).isDirectory());
    }

    /** A sub-folder is made inside the download folder, where the returned path points. */
    @Test
    public void isExistWithSubFolderMakesTheReturnedFolder() {
        assertTrue(new File(FilesUtil.isExist("wz")).isDirectory());
    }
}
