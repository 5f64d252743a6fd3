package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fenronia.sjt.utils.FilesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** View pictures full screen and save one. */
public class PictureReference_ActivityTest extends JobTestBase {

    private final String downPath = FilesUtil.downPath;

    @After
    public void restoreDownPath() {
        FilesUtil.downPath = downPath;
    }

    @Test
    public void pagesThroughThePicturesAndSavesTheOneShown() throws Exception {
        // The app saves under a fixed device path; here it goes to the host's external storage.
        FilesUtil.downPath = new File(Environment.getExternalStorageDirectory(), "sjt").getAbsolutePath() + "/";
        api.answer("/img/b.jpg", "picture-b");
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(api.baseUrl() + "/img/a.jpg", api.baseUrl() + "/img/b.jpg"));
        Intent extras = new Intent().putStringArrayListExtra("pictureReference", pictures).putExtra("position", 1)
                .putExtra(PictureReference_Activity.PICTURE_TITLE_NAME, "林木");
        PictureReference_Activity activity = launch(PictureReference_Activity.class, extras);
        assertEquals("林木", text(activity, R.id.tv_title));
        assertEquals("2/2", text(activity, R.id.tv_count));
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp_picture);
        vp.setCurrentItem(0);
        assertEquals("1/2", text(activity, R.id.tv_count));
        vp.setCurrentItem(1);

        // The zoom view keeps its long-click listener itself and fires it only once its tiles are
        // decoded, which this host cannot do: the long press is delivered as the view would.
        View image = vp.getChildAt(0).findViewById(R.id.image_view); // added first: the page opened on, b.jpg
        Field listener = SubsamplingScaleImageView.class.getDeclaredField("onLongClickListener");
        listener.setAccessible(true);
        ((View.OnLongClickListener) listener.get(image)).onLongClick(image);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保存该图片？", text(ask.getWindow().getDecorView(), R.id.tv_dialog_custom_message));
        ask.findViewById(R.id.btn_custom_dialog_sure).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null
                && text(ShadowToast.getLatestToast().getView(), R.id.tv_text).startsWith("图片已保存到："));
        String savedTo = text(ShadowToast.getLatestToast().getView(), R.id.tv_text).substring("图片已保存到：".length());
        assertArrayEquals("picture-b".getBytes("UTF-8"), Files.readAllBytes(new File(savedTo).toPath()));

        image.performClick();
        assertTrue(activity.isFinishing());
    }
}
