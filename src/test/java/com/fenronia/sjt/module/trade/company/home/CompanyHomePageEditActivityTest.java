/*
 * Drives the company page editor. openPage seeds the login, member flag, cached basic info and a
 * GetEnterpriseInfo answer, then waits until keyword id 12 and market 3 are shown as names. Each
 * field is changed by tapping its row and running the editor the page started. That editor's
 * result is fed back through receiveResult, which editVia and answer wrap. Tests then tap save and
 * read the EditEnterprise form that was sent, including the id lists produced by the pickers. One
 * test checks that a save discards the snapshot used for album reloads. openPage registers a
 * failing EditEnterprise answer (flag 0), so tests that go on to the preview register a flag 1
 * answer after it.
 */
package com.fenronia.sjt.module.trade.company.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.CompanyScale_Activity;
import com.fenronia.sjt.activity.me.EditInfo_Activity;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.recruitment.MultiEditInfoActivity;
import com.fenronia.sjt.module.trade.company.home.related.ChooseBusinessTypeActivity;
import com.fenronia.sjt.module.trade.company.home.related.CompanyAddressEditActivity;
import com.fenronia.sjt.module.trade.company.home.related.CompanyWebsiteEditActivity;
import com.fenronia.sjt.module.trade.company.home.related.MainMarketActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.util.Map;
import java.util.function.Consumer;

import platform.api.ApiStandIn;

/** Edit my company page (size, texts, industry, markets, address) and save it. */
public class CompanyHomePageEditActivityTest extends JobTestBase {

    /**
     * These are the editor's initial values. companyScale 1 shows as 20人以下, keywords "12" resolves
     * through the cached industry list to 家具, and marketList [3] resolves to 华南. Classify 2540 is
     * marked clicked, so it appears in classifyIds on save. albumList is empty, so position 0 of
     * the album list is the add tile.
     */
    private static final String INFO = "{\"flag\":1,\"rs\":{\"shortName\":\"佛山木业\",\"companyScale\":1,\"lastTurnover\":\"500\","
            + "\"keywords\":\"12\",\"marketList\":[3],\"plantCertifyState\":4,\"areaCode\":\"440600\",\"areaName\":\"佛山\","
            + "\"address\":\"1号\",\"contact\":\"李\",\"contactTel\":\"138\",\"intro\":\"做家具\",\"companyUrl\":[],\"albumList\":[],"
            + "\"classifyList\":[{\"KWID\":2531,\"title\":\"企业属性\",\"list\":[{\"KWID\":2540,\"title\":\"工厂\",\"click\":true}]}]}}";

    /** Starts the editor the page opens for the row, lets it return, and hands the result back. */
    private void editVia(Activity page, Class<? extends Activity> editor, int row, Consumer<Activity> user) {
        // The row's click is what starts the editor for a result; answer then picks up that
        // started intent.
        page.findViewById(row).performClick();
        answer(page, editor, user);
    }

    /** Runs the editor the page started last and hands its result back, as the started-for request expects. */
    private void answer(Activity page, Class<? extends Activity> editor, Consumer<Activity> user) {
        // Takes the most recently started intent, so it must run right after the start and before
        // anything else is started from page.
        Intent to = nextStarted(page);
        assertEquals(editor.getName(), to.getComponent().getClassName());
        Activity e = launch(editor, to);
        user.accept(e);
        // Robolectric does not route an activity's setResult to its caller. The editor's result
        // code and data are therefore delivered to the page by hand, using the original intent to
        // match the request.
        shadowOf(page).receiveResult(to, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        idle();
    }

    @Test
    public void sizeAndNameAreEditedAndSaved() {
        CompanyHomePageEditActivity page = openPage();
        // This answer is registered after openPage's failing one, so this save succeeds and the
        // page goes on to the preview.
        api.answer("/2.0.0/Enterprise/EditEnterprise", "{\"flag\":1,\"msg\":\"保存成功\"}");
        assertEquals("20人以下", text(page, R.id.tv_company_scale));
        // Tile fl3 selects 50-100人, which is sent below as companyScale 3.
        editVia(page, CompanyScale_Activity.class, R.id.tv_company_scale, e -> e.findViewById(R.id.fl3).performClick());
        assertEquals("50-100人", text(page, R.id.tv_company_scale));
        editVia(page, EditInfo_Activity.class, R.id.tv_short_name, e -> {
            ((EditText) e.findViewById(R.id.et_text)).setText(" 佛山家具 ");
            // Back, not a save button, returns the text; the surrounding spaces are trimmed before
            // the page shows it and sends it.
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("佛山家具", text(page, R.id.tv_short_name));

        page.findViewById(R.id.tv_save).performClick();
        Map<String, String> sent = awaitRequest("/2.0.0/Enterprise/EditEnterprise");
        // userId is sent encrypted, and decrypt recovers the logged-in id 5.
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("佛山家具", sent.get("shortName"));
        assertEquals("3", sent.get("companyScale"));
        // The classify id 2540, marked clicked in INFO, is still sent even though this test never
        // touches it.
        assertTrue(sent.get("classifyIds").contains("2540"));
        // The preview only starts after the save answer arrives, so its start is polled for.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent preview = nextStarted(page);
        assertEquals(CompanyHomePageDetailActivity.class.getName(), preview.getComponent().getClassName());
        // The fromSave extra is set to true on the detail page opened after a save.
        assertTrue(preview.getBooleanExtra("fromSave", false));
    }

    private CompanyHomePageEditActivity openPage() {
        login("5");
        UserInfoManager.getInstance(app).setMember("0"); // the user info Main fetches
        // the cached basic info the pickers list
        AppUtils.setBasicInfo(app, "{\"rs\":{\"industryInvolvedAll\":[{\"ID\":1,\"lvl\":0,\"title\":\"家居\"},"
                + "{\"ID\":12,\"lvl\":1,\"parentID\":1,\"title\":\"家具\"},{\"ID\":13,\"lvl\":1,\"parentID\":1,\"title\":\"灯具\"}],"
                + "\"adaptMarket\":[{\"id\":3,\"title\":\"华南\"},{\"id\":4,\"title\":\"欧洲\"}]}}");
        api.answer("/2.0.0/Enterprise/GetEnterpriseInfo", INFO);
        api.answer("/2.0.0/Enterprise/EditEnterprise", "{\"flag\":0,\"msg\":\"x\"}");
        CompanyHomePageEditActivity page = launch(CompanyHomePageEditActivity.class);
        // Waits until the info answer and the cached basic info are combined, which is when
        // keyword 12 is shown as 家具 (parent ID 1).
        idleUntil(() -> text(page, R.id.tv_business_type).equals("家具"));
        assertEquals("华南", text(page, R.id.tv_main_market));
        return page;
    }

    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // Throws if position is outside the holders bound by this layout pass, so callers ask only
        // for visible rows.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Industry and market pickers list the cached basic info and return ids the save sends. */
    @Test
    public void industryAndMarketPickersFeedTheSave() {
        CompanyHomePageEditActivity page = openPage();
        editVia(page, ChooseBusinessTypeActivity.class, R.id.tv_business_type, e -> {
            // Group 0 is parent 家居 (ID 1). Position 1 of its nested list is 灯具 (ID 13), which is
            // added to the already chosen 12.
            View group = row(e.findViewById(R.id.rv_type), 0);
            row(group.findViewById(R.id.category_recycler_view), 1).findViewById(R.id.tv_type_title).performClick();
            e.findViewById(R.id.rl_back).performClick();
        });
        // Names keep id order and are joined by a comma, matching the keywords value "12,13" sent
        // below.
        assertEquals("家具,灯具", text(page, R.id.tv_business_type));
        editVia(page, MainMarketActivity.class, R.id.tv_main_market, e -> {
            // Market position 1 is 欧洲 (id 4), added to 华南 (id 3). Names are joined with 、 while
            // the sent ids are joined with a comma.
            row(e.findViewById(R.id.rv_market), 1).findViewById(R.id.tv_type_title).performClick();
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("华南、欧洲", text(page, R.id.tv_main_market));
        page.findViewById(R.id.tv_save).performClick();
        Map<String, String> sent = awaitRequest("/2.0.0/Enterprise/EditEnterprise");
        assertEquals("12,13", sent.get("keywords"));
        assertEquals("3,4", sent.get("markets"));
        idle();
    }

    /** Address, website and introduction editors return their text on back; empty websites are dropped. */
    @Test
    public void textEditorsFeedTheSave() {
        CompanyHomePageEditActivity page = openPage();
        // The address editor returns only the street part. The page shows it after the area name
        // with a space, and areaCode stays 440600.
        editVia(page, CompanyAddressEditActivity.class, R.id.tv_company_address, e -> {
            ((EditText) e.findViewById(R.id.et_address)).setText("2号");
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("佛山 2号", text(page, R.id.tv_company_address));
        editVia(page, CompanyWebsiteEditActivity.class, R.id.tv_company_website, e -> {
            ((EditText) row(e.findViewById(R.id.rv_website), 0).findViewById(R.id.et_website_content)).setText("www.a.com");
            // This adds a second, empty website row, which is dropped on return, so only the
            // filled entry comes back and is sent as companyUrl.
            e.findViewById(R.id.tv_add_website).performClick();
            idle();
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("www.a.com", text(page, R.id.tv_company_website));
        editVia(page, MultiEditInfoActivity.class, R.id.tv_company_intro, e -> {
            ((EditText) e.findViewById(R.id.et_text_content)).setText("实木家具二十年");
            e.findViewById(R.id.rl_back).performClick();
        });
        page.findViewById(R.id.tv_save).performClick();
        Map<String, String> sent = awaitRequest("/2.0.0/Enterprise/EditEnterprise");
        assertEquals("2号", sent.get("address"));
        assertEquals("440600", sent.get("areaCode"));
        assertEquals("www.a.com", sent.get("companyUrl"));
        assertEquals("实木家具二十年", sent.get("intro"));
        idle();
    }

    /** The address and industry editors' own launchers start them for the page's result too. */
    @Test
    public void launchersReturnTheEditsToThePage() {
        CompanyHomePageEditActivity page = openPage();
        // Started through the editor's own newInstance with request code 301; answer then takes
        // the intent it started from page.
        CompanyAddressEditActivity.newInstance(page, "佛山", "440600", "1号", 301);
        answer(page, CompanyAddressEditActivity.class, e -> {
            ((EditText) e.findViewById(R.id.et_address)).setText("2号");
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("佛山 2号", text(page, R.id.tv_company_address));
        // Called with request code 300, current keywords "12" and a null third argument; the
        // result again shows as 家具,灯具.
        ChooseBusinessTypeActivity.newInstance(page, "12", null, 300);
        answer(page, ChooseBusinessTypeActivity.class, e -> {
            View group = row(e.findViewById(R.id.rv_type), 0);
            row(group.findViewById(R.id.category_recycler_view), 1).findViewById(R.id.tv_type_title).performClick();
            e.findViewById(R.id.rl_back).performClick();
        });
        assertEquals("家具,灯具", text(page, R.id.tv_business_type));
    }

    /**
     * The snapshot taken before album editing is dropped by a save, so a later reload
     * (an album deleted) shows what was saved, not the snapshot.
     */
    @Test
    public void reloadAfterASaveShowsTheSavedValues() {
        CompanyHomePageEditActivity page = openPage();
        String album = "{\"albumId\":\"7\",\"name\":\"车间\",\"count\":2}";
        // The next info answer holds one album and serves the reload that the event below
        // triggers.
        api.answer("/2.0.0/Enterprise/GetEnterpriseInfo", INFO.replace("\"albumList\":[]", "\"albumList\":[" + album + "]"));
        row(page.findViewById(R.id.rv_photo_album), 0).performClick(); // the add tile: snapshot, then the album editor
        // Consumes the album editor's intent so that the nextStarted after the save sees only the
        // preview.
        nextStarted(page);
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS, null)); // the album editor saved
        RecyclerView albums = (RecyclerView) page.findViewById(R.id.rv_photo_album);
        // One album plus the add tile gives 2 items once the reload answer is applied.
        idleUntil(() -> albums.getAdapter().getItemCount() == 2);
        editVia(page, EditInfo_Activity.class, R.id.tv_short_name, e -> {
            ((EditText) e.findViewById(R.id.et_text)).setText("佛山家具");
            e.findViewById(R.id.rl_back).performClick();
        });
        // A successful save answer, followed by a reload answer that carries the saved name and
        // two albums.
        api.answer("/2.0.0/Enterprise/EditEnterprise", "{\"flag\":1,\"msg\":\"保存成功\"}");
        api.answer("/2.0.0/Enterprise/GetEnterpriseInfo", INFO.replace("佛山木业", "佛山家具")
                .replace("\"albumList\":[]", "\"albumList\":[" + album + "," + album.replace("7", "8") + "]"));
        page.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        nextStarted(page);
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS, null)); // an album deleted
        // Two albums plus the add tile gives 3. The name must be the saved one, even though the
        // snapshot was taken before the rename.
        idleUntil(() -> albums.getAdapter().getItemCount() == 3);
        assertEquals("佛山家具", text(page, R.id.tv_short_name));
    }
}
