/*
 * Puts a header view and a content FrameLayout in a LinearLayout and wraps the content in a
 * LoadHelpView. It then cycles through the loading, empty and error states, checking the tip text
 * of the view at index 1 after each one, and finally checks that dismiss restores the original
 * children.
 */
package com.peldedor.loadhelplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Loading, empty and error layouts take the content's place in its parent, and dismiss puts it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadHelpViewTest {

    @Test
    public void switchesBetweenLoadingEmptyAndErrorThenRestoresTheContent() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        View header = new View(RuntimeEnvironment.getApplication());
        View content = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(header);
        parent.addView(content);
        LoadHelpView helpView = new LoadHelpView(content);

        helpView.showLoading(null);
        // The content is detached, not hidden, yet the child count stays 2, so the loading view
        // took its slot.
        assertNull(content.getParent());
        assertEquals(2, parent.getChildCount());
        View loading = parent.getChildAt(1);
        // A null tip gives this default loading text in mTvTip.
        assertEquals("正在为您拼命加载", ((TextView) loading.findViewById(R.id.mTvTip)).getText().toString());

        final int[] clicks = {0};
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        };
        // An empty tip falls back to the default empty text. Each new state view replaces the old
        // one at index 1 rather than stacking on it, so the count stays 2.
        helpView.showEmpty("", retry);
        View empty = parent.getChildAt(1);
        assertEquals(2, parent.getChildCount());
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.mTvTip)).getText().toString());

        helpView.showError("网络异常", "重试", 0, retry);
        View error = parent.getChildAt(1);
        assertEquals("网络异常", ((TextView) error.findViewById(R.id.mTvTip)).getText().toString());
        // The whole error layout is the retry target.
        error.performClick();
        assertEquals(1, clicks[0]);

        helpView.dismiss();
        assertEquals(2, parent.getChildCount());
        // The content is back in its original slot, and the header is untouched at index 0.
        assertSame(content, parent.getChildAt(1));
        assertSame(header, parent.getChildAt(0));
    }
}
