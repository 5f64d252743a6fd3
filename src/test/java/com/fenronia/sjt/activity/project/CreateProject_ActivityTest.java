package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The project price field as the user types it, and the publish check that reads it. */
public class CreateProject_ActivityTest extends JobTestBase {

    @Test
    public void aPointTypedFirstIsReadAsZero() {
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"bdConfig\":{\"APPProjectRate\":5}}}");
        CreateProject_Activity page = launch(CreateProject_Activity.class);
        EditText price = (EditText) page.findViewById(R.id.et_price);
        price.setText(".");
        assertEquals("0.", price.getText().toString());
        assertEquals(2, price.getSelectionStart());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fee).getVisibility());
        assertEquals("￥0.0", text(page, R.id.tv_platformFee));

        ((EditText) page.findViewById(R.id.et_title)).setText("海报");
        ((EditText) page.findViewById(R.id.et_project_desc)).setText("一张海报");
        page.findViewById(R.id.btn_publish).performClick();
        assertEquals("项目金额不能小于10", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
    }
}
