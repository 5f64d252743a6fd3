/*
 * Opens ThemeElementDetailActivity for theme 12 and checks its parts: the intro with subscribing
 * and unsubscribing, the full contributor list, the members-only application link, and the
 * reference and works tabs. open() answers GetDetail with the title plus whatever fields a test
 * passes, and waits for the title so the detail reply has been applied. RecyclerView rows are read
 * through row(), which forces a fixed layout so that view holders exist; other tests in this
 * package reuse it. Membership and auth code are set on UserInfoManager, and the application test
 * shows that the page reads them when tapped.
 */
package com.fenronia.sjt.module.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.dialog.JoinVIPDialog;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import platform.api.ApiStandIn;

/** Study a theme element (intro, reference images, works, all contributors) and subscribe to it. */
public class ThemeElementDetailActivityTest extends JobTestBase {

    /**
     * rs is a fragment of JSON fields spliced in after the title, so callers pass them without
     * braces.
     */
    private ThemeElementDetailActivity open(String rs) {
        api.answer("/AT/GetDetail", "{\"flag\":1,\"rs\":{\"title\":\"竹编\"," + rs + "}}");
        final ThemeElementDetailActivity activity = launch(ThemeElementDetailActivity.class,
                new Intent().putExtra(ThemeElementDetailActivity.THEME_ID, 12));
        assertEquals("12", awaitRequest("/AT/GetDetail").get("id"));
        idleUntil(() -> "竹编".equals(text(activity, R.id.tv_theme_title)));
        return activity;
    }

    /** Lays the list out and returns the row at position. */
    public static View row(RecyclerView rv, int position) {
        // Measures and lays out at exactly 480×800; without a layout pass the list binds no view
        // holders, so position must be a row that fits on that screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void introShowsTheThemeSubscribesAndListsAllContributors() {
        login("9");
        api.answer("/AT/SubscribeAT", "{\"flag\":1,\"msg\":\"订阅成功\"}");
        final ThemeElementDetailActivity activity = open("\"updateTime\":\"2024-05-01\",\"trend\":\"高潜趋势\",\"showAll\":true,"
                + "\"designerList\":[{\"userId\":\"41\",\"userName\":\"林木\"}]");
        // The update date gets the 更新于： prefix, and the trend text is shown as sent.
        assertEquals("更新于：2024-05-01", text(activity, R.id.tv_update_date));
        assertEquals("高潜趋势", text(activity, R.id.tv_trend_type));
        // Not yet subscribed, so the first tap subscribes at once without asking.
        assertEquals("+订阅", text(activity, R.id.tv_ding));
        activity.findViewById(R.id.tv_ding).performClick();
        Map<String, String> sent = awaitRequest("/AT/SubscribeAT");
        assertEquals("9", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("12", sent.get("activityId"));
        // The label changes to 已订阅 once the reply arrives.
        idleUntil(() -> "已订阅".equals(text(activity, R.id.tv_ding)));

        activity.findViewById(R.id.tv_more).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MoreContributeDesignerListActivity.class.getName(), next.getComponent().getClassName());
        api.answer("/AT/GetContributeDesignerList", "{\"flag\":1,\"rs\":[{\"userId\":\"41\",\"userName\":\"林木\"},{\"userId\":\"42\",\"userName\":\"周舟\"}]}");
        MoreContributeDesignerListActivity more = launch(MoreContributeDesignerListActivity.class, next);
        assertEquals("12", awaitRequest("/AT/GetContributeDesignerList").get("activityId"));
        // filledList is given the highest position the test reads, 1 here; the adapter holds both
        // designers from the reply, though the detail page listed only one.
        RecyclerView rv = filledList(() -> more.findViewById(R.id.rv_contribute_designer), 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        View cell = row(rv, 1);
        assertEquals("周舟", text(cell, R.id.tv_name));
        cell.performClick();
        // Tapping a row opens the designer page with that designer's userId as designer_id.
        assertEquals("42", nextStarted(more).getStringExtra("designer_id"));
    }

    @Test
    public void unsubscribingAsksFirst() {
        login("9");
        api.answer("/AT/SubscribeAT", "{\"flag\":1,\"msg\":\"已取消\"}");
        final ThemeElementDetailActivity activity = open("\"subscribe\":true");
        assertEquals("已订阅", text(activity, R.id.tv_ding));
        activity.findViewById(R.id.tv_ding).performClick();
        // When already subscribed, the tap only opens a confirm dialog; no request goes out until
        // its sure button is pressed.
        idle();
        assertTrue(api.requests("/AT/SubscribeAT").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        awaitRequest("/AT/SubscribeAT");
        idleUntil(() -> "+订阅".equals(text(activity, R.id.tv_ding)));
    }

    @Test
    public void applyingForCategoriesNeedsAMemberWithTrendRights() {
        login("9");
        ThemeElementDetailActivity activity = open("\"subscribe\":false");
        activity.findViewById(R.id.tv_apply_type).performClick();
        // Without membership the tap shows JoinVIPDialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof JoinVIPDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With member 1 and auth code trend set on the same page, the same tap now opens the
        // application page carrying the theme id.
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("trend");
        idle();
        activity.findViewById(R.id.tv_apply_type).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ApplyReferenceTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra(ThemeElementDetailActivity.THEME_ID, 0));
    }

    @Test
    public void referenceTabListsImagesAndPickingACategoryReloadsIt() {
        login("9");
        api.answer("/AT/GetReferCategory", "{\"flag\":1,\"rs\":[{\"activityID\":12,\"categoryTID\":0,\"title\":\"全部\",\"imgCount\":5},"
                + "{\"activityID\":12,\"categoryTID\":7,\"title\":\"灯具\",\"imgCount\":2}]}");
        // The reference request goes to a versioned path, so it is answered under /2.0.0.
        api.answer("/2.0.0/AT/GetAllReference", "{\"flag\":1,\"rs\":{\"dList\":[{\"duserId\":\"41\",\"duserName\":\"林木\",\"opinion\":\"编织细密\"}]}}");
        ThemeElementDetailActivity activity = open("\"canView\":true");
        activity.findViewById(R.id.tv_title_image).performClick();
        // The first load asks with categoryTID -100, not the 0 of the 全部 entry in the category
        // list.
        assertEquals("-100", awaitRequest("/2.0.0/AT/GetAllReference").get("categoryTID"));
        RecyclerView images = filledList(() -> activity.findViewById(R.id.rv_refer_img), 0);
        assertEquals("编织细密", text(row(images, 0), R.id.tv_refer_opinion));

        RecyclerView types = filledList(() -> activity.findViewById(R.id.fluid_recycler_view), 1);
        assertEquals(2, types.getAdapter().getItemCount());
        View lamps = row(types, 1);
        // Category rows show the title followed by the image count in brackets.
        assertEquals("灯具(2)", text(lamps, R.id.tv_type_name));
        final int before = api.requests("/2.0.0/AT/GetAllReference").size();
        lamps.performClick();
        // The category tap reloads after a posted 100 ms delay, so the looper is advanced that far
        // before waiting for the new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the fragment reloads 100 ms later
        idleUntil(() -> api.requests("/2.0.0/AT/GetAllReference").size() > before);
        // The new request carries the picked category's TID, 7.
        assertEquals("7", api.requests("/2.0.0/AT/GetAllReference").get(before).get("categoryTID"));
    }

    @Test
    public void worksTabListsTheThemesWorksForATrendMember() {
        login("9");
        // Member and trend rights are set before opening, so the works tab loads as soon as it is
        // shown.
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("trend");
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[{\"artId\":301,\"title\":\"竹灯\",\"buyPrice\":128,\"caseType\":\"case\"}]}");
        ThemeElementDetailActivity activity = open("\"canView\":true");
        activity.findViewById(R.id.tv_title_work).performClick();
        assertEquals("12", awaitRequest("/Creation/GetCreationList").get("activityId"));
        View work = row(filledList(() -> activity.findViewById(R.id.recycler_view), 0), 0);
        // The price is shown as ¥, a space, and the buyPrice.
        assertEquals("¥ 128", text(work, R.id.tv_price));
        work.performClick();
        Intent next = nextStarted(activity);
        assertEquals(CaseProductDetActivity.class.getName(), next.getComponent().getClassName());
        // The tapped work's artId is the first entry of the ids list passed to the case detail
        // page.
        assertEquals(301, (int) next.getIntegerArrayListExtra("ids").get(0));
    }

    /** A child account is shown neither the reference images nor the works, even as a trend member. */
    @Test
    public void aChildAccountLoadsNoImagesAndNoWorks() {
        // Saves a user with userType 13 directly instead of calling login().
        UserInfoManager.getInstance(app).savaUserInfo(new Gson().fromJson(
                "{\"flag\":1,\"rs\":{\"userId\":\"9\",\"userType\":\"13\",\"accessToken\":\"t9\"}}", Login_Bean.class));
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("trend");
        ThemeElementDetailActivity activity = open("\"canView\":true");
        activity.findViewById(R.id.tv_title_work).performClick();
        // Waits one real second after switching tabs, then checks that neither the reference
        // images nor the works were requested.
        final long until = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > until);
        assertTrue(api.requests("/2.0.0/AT/GetAllReference").isEmpty());
        assertTrue(api.requests("/Creation/GetCreationList").isEmpty());
    }
}
