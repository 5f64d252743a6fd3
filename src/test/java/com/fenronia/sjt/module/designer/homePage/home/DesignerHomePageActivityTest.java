/*
 * Tests DesignerHomePageActivity, which loads DesignerIndex for the designer_id extra and builds
 * its ViewPager tabs from designerLabel, a comma-separated list of keys. open fills the DESIGNER
 * template with the given labels and waits until the name shows. Each tab fragment then loads its
 * own data for the same designer. A LOGINSUCCESS event reloads the page and replaces the pager
 * adapter, and the last test checks that the tab pages still show afterwards.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.designer.homePage.servicePage.OfferServiceFragment;
import com.fenronia.sjt.module.designer.homePage.taskPage.DesignerTaskFragment;
import com.fenronia.sjt.utils.EventObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import platform.api.ApiStandIn;

/** A designer's home page, its tabs (服务报价, 任务, …) and following the designer. */
public class DesignerHomePageActivityTest extends JobTestBase {

    /**
     * %s takes the designerLabel list. joinOrderNum 3 is shown on the task tab as 参与任务 3.
     */
    private static final String DESIGNER = "{\"flag\":1,\"rs\":{\"designerId\":31,\"designerUserName\":\"张设计\",\"designerLabel\":\"%s\","
            + "\"joinOrderNum\":3,\"success\":\"2\",\"allSuccess\":\"3\",\"earnOrder\":\"1\"}}";

    private DesignerHomePageActivity open(String labels) {
        api.answer("/Designer/DesignerIndex", String.format(DESIGNER, labels));
        DesignerHomePageActivity page = launch(DesignerHomePageActivity.class, new Intent().putExtra("designer_id", "31"));
        idleUntil(() -> "张设计".equals(text(page, R.id.tv_designer_name)));
        return page;
    }

    @Test
    public void pageShowsTheDesignerItsTabsAndFollows() {
        login("5");
        // price 100 with maxPrice 0 and unit 件 is shown as a starting price, 100元/件  起.
        api.answer("/Designer/DesignerIntro", "{\"flag\":1,\"rs\":{\"serviceOffers\":[{\"kwName\":\"包装设计\",\"price\":100,"
                + "\"maxPrice\":0,\"unit\":\"件\",\"remark\":\"含源文件\"}]}}");
        api.answer("/Designer/DesignerOrder", "{\"flag\":1,\"rs\":[{\"title\":\"礼盒设计\"}]}");
        DesignerHomePageActivity page = open("service,task");
        // The logged-in user 5 is sent encrypted as userId.
        assertEquals("5", ApiStandIn.decrypt(awaitRequest("/Designer/DesignerIndex").get("userId")));

        ViewPager vp = page.findViewById(R.id.vp_index);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        assertEquals("服务报价", pages.getPageTitle(0));
        OfferServiceFragment offers = (OfferServiceFragment) pages.getItem(0);
        idleUntil(() -> ((ViewGroup) offers.getView().findViewById(R.id.ll_list)).getChildCount() == 1);
        assertEquals("100元/件  起", text(offers.getView(), R.id.tv_price));
        DesignerTaskFragment task = (DesignerTaskFragment) pages.getItem(1);
        idleUntil(() -> ((ViewGroup) task.getView().findViewById(R.id.ll_list)).getChildCount() == 1);
        assertEquals("参与任务 3", text(task.getView(), R.id.tv_num));
        // The task tab asks for this designer, 31, as encrypted duserId.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Designer/DesignerOrder").get("duserId")));

        api.answer("/Designer/AddCare", "{\"flag\":1,\"code\":1,\"msg\":\"关注成功\"}");
        // Following sends AddCare for designer 31, and the button then reads 已关注.
        page.findViewById(R.id.tv_is_care).performClick();
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Designer/AddCare").get("duserId")));
        idleUntil(() -> "已关注".equals(((TextView) page.findViewById(R.id.tv_is_care)).getText().toString()));
    }

    /** designerLabel orders the tabs; unknown keys add none; each tab asks for this designer. */
    @Test
    public void labelSetsTheTabsAndEachLoadsThisDesigner() {
        // Of news, bogus, theme, " case" and intro, bogus adds no tab, and " case" with its
        // leading space adds none either. That leaves three tabs: news, theme and intro, with
        // intro shown as 资料 last.
        DesignerHomePageActivity page = open("news,bogus,theme, case,intro");
        ViewPager vp = page.findViewById(R.id.vp_index);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals("资料", vp.getAdapter().getPageTitle(2));
        // Moving to the third tab makes it load. Each of the three tabs asks with 31, encrypted,
        // under its own field name.
        vp.setCurrentItem(2);
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Article/GetArticleList").get("userId")));
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Theme/GetThemeList").get("duserId")));
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Designer/DesignerIntro").get("duserId")));
    }

    /** An education entry without its education field still shows its school and profession. */
    @Test
    public void profileShowsAnEducationWithoutItsDegree() {
        // The entry has no education field, so its degree text is left empty while school and
        // profession still show.
        api.answer("/Designer/DesignerIntro", "{\"flag\":1,\"rs\":{\"educationExp\":[{\"school\":\"美院\",\"profession\":\"视觉传达\"}]}}");
        DesignerHomePageActivity page = open("intro");
        ViewPager vp = page.findViewById(R.id.vp_index);
        Fragment intro = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        RecyclerView edu = filledList(() -> intro.getView().findViewById(R.id.rv_edu), 0);
        assertEquals("视觉传达", text(edu.getChildAt(0), R.id.tv_zy));
        assertEquals("", text(edu.getChildAt(0), R.id.tv_edu));
    }

    /** A log-in reloads the page and sets a new pager adapter: every kept tab page shows again. */
    @Test
    public void reloadAfterLogInShowsTheTabPagesAgain() {
        DesignerHomePageActivity page = open("creation,service,task");
        ViewPager vp = page.findViewById(R.id.vp_index);
        // Going from tab 0 to tab 2 means all three tab fragments exist before the reload.
        vp.setCurrentItem(2);
        idle();
        Object first = vp.getAdapter();
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
        // A new adapter instance shows that the reload has set up the pager again.
        idleUntil(() -> vp.getAdapter() != first);
        idle();
        // the pager shows the pages it made first (FragmentPagerAdapter finds them by tag)
        for (int i = 0; i < 3; i++) {
            // Each tag follows FragmentPagerAdapter's form, android:switcher:<pager
            // id>:<position>, so position i finds the fragment first made for that tab.
            assertEquals(vp, page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_index + ":" + i)
                    .getView().getParent());
        }
    }
}
