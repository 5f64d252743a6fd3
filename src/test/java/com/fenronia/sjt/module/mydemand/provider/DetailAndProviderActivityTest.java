/*
 * Tests the buyer's own procurement-demand screen. open() logs in as user 5, registers replies for
 * the demand info and the applying suppliers, launches with procureId 41 and a start page, then
 * waits for the title to fill. The first test closes the demand: a confirmation dialog comes
 * first, then the close request, then a reload whose reply has status 4. The second opens the
 * publish screen in edit mode and checks that the save carries the demand's id and keyword id. The
 * third checks that sharing shows the built-in link when the config has no H5 site.
 */
package com.fenronia.sjt.module.mydemand.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/** Detail of my procurement demand, its suppliers, close and edit. */
public class DetailAndProviderActivityTest extends JobTestBase {

    /**
     * The only placeholder is the status. In these tests, 1 shows 报名中, 4 shows 已关闭 and the
     * re-publish button, and 0 offers the modify button.
     */
    private static final String DEMAND = "{\"flag\":1,\"rs\":{\"procureId\":\"41\",\"title\":\"采购椅子\",\"status\":%d,"
            + "\"applyCount\":1,\"buyerName\":\"王\",\"buyerPhone\":\"138\",\"kwId\":3,\"kwName\":\"家具\",\"budget\":5000,"
            + "\"description\":\"实木\",\"count\":\"10\",\"unitName\":\"把\"}}";

    /**
     * page goes in as the CURRENT_PAGE extra and picks the first pager tab. Replies are registered
     * before launch so that they are in place for the requests the screen sends while starting.
     * The wait checks for null as well as length, because the title view can exist before the
     * demand data fills it.
     */
    private DetailAndProviderActivity open(int status, int page) {
        login("5");
        api.answer("/ProcureDemand/GetProcureDemandInfo", String.format(DEMAND, status));
        api.answer("/ProcureDemand/GetApplySuppliers", "{\"flag\":1,\"totalCount\":1,\"rs\":[{\"sUserId\":61,"
                + "\"supplierName\":\"李工厂\",\"description\":\"可做\",\"member\":2}]}");
        Intent intent = new Intent().putExtra("procureId", "41").putExtra(DetailAndProviderActivity.CURRENT_PAGE, page);
        DetailAndProviderActivity a = launch(DetailAndProviderActivity.class, intent);
        idleUntil(() -> a.findViewById(R.id.tv_demand_title) != null && text(a, R.id.tv_demand_title).length() > 0);
        return a;
    }

    /** The first data row of the list, once the answer has filled it (the empty-state row has no idInRow). */
    private static View firstRow(final RecyclerView rv, final int idInRow) {
        // The one-slot array lets the polling lambda pass the found row out, since a lambda may
        // only capture effectively final locals.
        final View[] row = new View[1];
        idleUntil(() -> {
            // The list is measured and laid out at a fixed 480x800 on every poll. Without a layout
            // pass no view holder is bound, and findViewHolderForAdapterPosition keeps returning
            // null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
            row[0] = holder == null ? null : holder.itemView;
            // Requiring idInRow in the row skips the empty-state row, which can sit at position 0
            // before the supplier reply is bound.
            return row[0] != null && row[0].findViewById(idInRow) != null;
        });
        return row[0];
    }

    @Test
    public void closingADemandWithSuppliersAsksFirstThenReloads() {
        DetailAndProviderActivity a = open(1, 1);
        assertEquals("报名中", text(a, R.id.tv_status));
        // The supplier request sends the id under the key procureID, while the close request uses
        // procureId. Each assertion checks the key as it is actually sent.
        assertEquals("41", awaitRequest("/ProcureDemand/GetApplySuppliers").get("procureID"));
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_index);
        // Page 1 of the pager holds the supplier list. Its RecyclerView is reached through the
        // fragment's own view.
        RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        View row = firstRow(rv, R.id.tv_buyer_name);
        assertEquals("联系人：李工厂", text(row, R.id.tv_buyer_name));
        // A supplier with member 2 shows the 开发通会员 label.
        assertEquals("开发通会员", text(row, R.id.tv_company_is_vip));

        api.answer("/ProcureDemand/ProcureDemandClose", "{\"flag\":1,\"msg\":\"已关闭\"}");
        a.findViewById(R.id.tv_close_demand).performClick();
        // Nothing is sent on the first click, because the close button only opens the confirmation
        // dialog.
        assertTrue(api.requests("/ProcureDemand/ProcureDemandClose").isEmpty());
        // The info reply is swapped to status 4 before confirming, so the reload that follows the
        // close returns the closed state.
        api.answer("/ProcureDemand/GetProcureDemandInfo", String.format(DEMAND, 4));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("41", awaitRequest("/ProcureDemand/ProcureDemandClose").get("procureId"));
        idleUntil(() -> "已关闭".equals(text(a, R.id.tv_status)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_again_publish).getVisibility());
    }

    /** A demand awaiting review can be modified: the publish screen opens in edit mode and saves under its id. */
    @Test
    public void modifyOpensThePublishScreenInEditMode() {
        // Status 0 is the awaiting-review state in which the modify button is offered.
        DetailAndProviderActivity a = open(0, 0);
        a.findViewById(R.id.tv_modify_demand).performClick();
        Intent edit = nextStarted(a);
        assertEquals(PublishProcurementDemandActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isModify", false));
        // The verify state is set to "1" before the publish screen is launched from the
        // handed-over intent.
        UserInfoManager.getInstance(app).setVerifyState("1");
        PublishProcurementDemandActivity publish = launch(PublishProcurementDemandActivity.class, edit);
        assertEquals("采购椅子", text(publish, R.id.et_title));
        assertEquals("保存", text(publish, R.id.tv_publish));
        ((TextView) publish.findViewById(R.id.tv_sign_up_end_date)).setText("2030-01-01");
        ((TextView) publish.findViewById(R.id.tv_expect_receive_date)).setText("2030-02-01");
        // Both date fields were set to future days directly on the views, so the save click goes
        // ahead without a date picker.
        publish.findViewById(R.id.tv_publish).performClick();
        Map<String, String> sent = awaitRequest("/ProcureDemand/ProcureDemandAdd");
        assertEquals("41", sent.get("procureId"));
        // KWID "3" is the kwId from DEMAND, which shows that the edit screen keeps the demand's
        // keyword.
        assertEquals("3", sent.get("KWID"));
        // Lets pending work after the save run out before the test ends.
        idle();
    }

    /** A stored config without an H5 site shares the demand under the built-in site. */
    @Test
    public void shareWithoutAnH5SiteUsesTheBuiltInSite() {
        // bdConfig carries only membermoney and no H5 site entry, which sends the share down the
        // built-in-site path.
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"bdConfig\":{\"membermoney\":99}}}");
        DetailAndProviderActivity a = open(1, 0);
        a.findViewById(R.id.imv_share).performClick();
        ArrayList<View> link = new ArrayList<>();
        // The link is made from procureId 41 and share_puid 5, the logged-in user. Exactly one
        // view in the share dialog must show it.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(link,
                "http://m.sitehost.example/ProcureDemand/Detail?id=41&share_puid=5", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, link.size());
    }
}
