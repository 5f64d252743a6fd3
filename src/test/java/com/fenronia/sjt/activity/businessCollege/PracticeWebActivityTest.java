/*
 * Launches PracticeWebActivity with a lesson id and an answered flag, checks the URL its WebView
 * loads, and checks that back closes the page. The practice URL is nested as the returnUrl of a
 * login page. Its & is written as %26, so isAnswered stays inside returnUrl instead of becoming a
 * parameter of the outer URL.
 */
package com.fenronia.sjt.activity.businessCollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

/** Answer a lesson's practice questions on the practice web page. */
public class PracticeWebActivityTest extends JobTestBase {

    @Test
    public void practicePageKeepsItsAnsweredFlagAndBackClosesIt() {
        login("5");
        Intent extras = new Intent().putExtra(PracticeWebActivity.LESSONID, "41").putExtra(PracticeWebActivity.ISANSWER, "1");
        PracticeWebActivity page = launch(PracticeWebActivity.class, extras);
        // LESSONID 41 and ISANSWER 1 become lessonId=41%26isAnswered=1 at the end of the nested
        // return URL.
        assertEquals("http://m.h5site.example/Account/LoadInfoToLogin?returnUrl=http://m.h5site.example/Course/practice?lessonId=41%26isAnswered=1",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // back with no page history closes only the practice page
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
