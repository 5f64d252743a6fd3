/*
 * Checks the create-project screen without a login. It covers a designer passed in by extras or
 * returned by the picker, the price field's handling of a leading point, and the minimum-amount
 * check on publish. open stores basic info with APPProjectRate 5 before each launch, so the screen
 * has basic info to read when it starts.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A new project: the designer given or picked, the price as the user types it, and the publish check that reads it. */
public class CreateProject_ActivityTest extends JobTestBase {

    private CreateProject_Activity open(Intent extras) {
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"bdConfig\":{\"APPProjectRate\":5}}}");
        return launch(CreateProject_Activity.class, extras);
    }

    @Test
    public void aDesignerGivenOrPickedIsShown() {
        CreateProject_Activity page = open(new Intent().putExtra("designID", "8").putExtra("designNickName", "王设计"));
        assertEquals("王设计", text(page, R.id.tv_designerName));
        // A designer given by extras shows its name and makes the designer row visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_addDesigner).getVisibility());

        page.findViewById(R.id.rl_addDesigner).performClick();
        Intent pick = nextStarted(page);
        assertEquals(SelectDesigner_Activity.class.getName(), pick.getComponent().getClassName());
        // The picker's result code 201, with name, id, avatar and isFree extras, replaces the
        // designer shown.
        shadowOf(page).receiveResult(pick, 201, new Intent().putExtra("iv_avatar", "").putExtra("tv_name", "李设计")
                .putExtra("id", "9").putExtra("isFree", "1"));
        idle();
        assertEquals("李设计", text(page, R.id.tv_designerName));
    }

    @Test
    public void aPointTypedFirstIsReadAsZero() {
        CreateProject_Activity page = open(null);
        EditText price = (EditText) page.findViewById(R.id.et_price);
        // Typing only a point is rewritten to 0. with the cursor after it, at index 2.
        price.setText(".");
        assertEquals("0.", price.getText().toString());
        assertEquals(2, price.getSelectionStart());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fee).getVisibility());
        // The fee row appears as soon as the price has text, and a price of zero gives ￥0.0 at any
        // rate.
        assertEquals("￥0.0", text(page, R.id.tv_platformFee));

        ((EditText) page.findViewById(R.id.et_title)).setText("海报");
        ((EditText) page.findViewById(R.id.et_project_desc)).setText("一张海报");
        page.findViewById(R.id.btn_publish).performClick();
        // Title and description are filled so that the publish check reaches the price. The 0. is
        // read as zero and fails the minimum of 10, shown in the custom toast's text view.
        assertEquals("项目金额不能小于10", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
    }
}
