package com.fenronia.sjt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.About_Activity;
import com.fenronia.sjt.activity.me.ChangePassword_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** initView uses a bound view, so the layout must be set and bound before it runs. */
    @Test
    public void boundViewsAreReadyInInitView() {
        ChangePassword_Activity activity = Robolectric.buildActivity(ChangePassword_Activity.class).setup().get();
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.tv_tiitle_text)).getText().toString());
    }

    /** The title bar's back control finishes the screen unless onMyBackClick handles it. */
    @Test
    public void titleBarBackFinishesByDefault() {
        About_Activity activity = Robolectric.buildActivity(About_Activity.class).setup().get();
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
