/*
 * Walks the design-information subscription set-up across its pages. MySubscribeActivity shows
 * what is saved; MyEditSubscribeActivity picks industry types and tags; the material page adds
 * preset and custom tags and then opens the product page; the brand page closes the chain. Each
 * page saves with an OperateUserSubscribe request whose type differs (3, 2 and 5 here), and the
 * tests read back the tags sent. Each page is launched by the test from the intent the previous
 * page started, so the chain is rebuilt step by step.
 */
package com.fenronia.sjt.module.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;

import java.util.Map;

/** Set up my design-information subscription (keywords → materials → … → brands, custom tags). */
public class MySubscribeActivityTest extends JobTestBase {

    /**
     * The four empty lists shared by both tests' GetUserDesignSubscribeList answers; each answer
     * appends its own brandTagsList.
     */
    private static final String EMPTY_LISTS = "\"subscribeKeywordList\":[],\"marketTagsList\":[],\"productTagsList\":[],"
            + "\"styleTagsList\":[],\"materialTagsList\":[]";

    @Test
    public void keywordsTagsAndACustomMaterialAreSaved() {
        login("5");
        // Basic info holds one level-1 and one level-2 design type; only the level-1 one, ID 3,
        // appears on the keyword page, and it is what gets sent as keyword.
        AppUtils.setBasicInfo(app, "{\"rs\":{\"designType\":[{\"ID\":3,\"lvl\":1,\"title\":\"服装\"},{\"ID\":30,\"lvl\":2,\"title\":\"女装\"}]}}");
        api.answer("/User/GetUserDesignSubscribeList", "{\"flag\":1,\"rs\":{" + EMPTY_LISTS + ",\"brandTagsList\":[]}}");
        MySubscribeActivity mine = launch(MySubscribeActivity.class);
        // With every list empty the page shows its no-subscription view, whose link opens the
        // set-up.
        idleUntil(() -> mine.findViewById(R.id.no_subscribe_ll).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.go_add_subscribe_tv).performClick();

        api.answer("/User/GetUserDesignSubscribe", "{\"flag\":1,\"rs\":{\"subscribeKeyword\":[],\"userSubscribeList\":[],"
                + "\"tagsList\":[{\"tid\":11,\"title\":\"欧美\"}]}}");
        MyEditSubscribeActivity keywords = launch(MyEditSubscribeActivity.class, nextStarted(mine));
        // The single entry in tagsList becomes the one child of fluid_layout, so waiting for it
        // means the reply has been applied.
        idleUntil(() -> ((ViewGroup) keywords.findViewById(R.id.fluid_layout)).getChildCount() == 1);
        assertEquals(1, ((ViewGroup) keywords.findViewById(R.id.fluid_layout2)).getChildCount()); // level-1 types only
        // firstInRow taps the first chip of each row: the industry type first, then tag 11.
        firstInRow(keywords, R.id.fluid_layout2).performClick();
        firstInRow(keywords, R.id.fluid_layout).performClick();
        api.answer("/User/OperateUserSubscribe", "{\"flag\":1}");
        keywords.findViewById(R.id.tv_right).performClick();
        Map<String, String> sent = awaitRequest("/User/OperateUserSubscribe");
        // The keyword page saves with type 3, tags 11 and keyword 3, the design type ID.
        assertEquals("3", sent.get("type"));
        assertEquals("11", sent.get("tags"));
        assertEquals("3", sent.get("keyword"));
        idleUntil(() -> shadowOf(keywords).peekNextStartedActivity() != null);

        api.answer("/User/GetUserSubscribe", "{\"flag\":1,\"totalCount\":1,\"rs\":{\"userSubscribeList\":[],"
                + "\"tagsList\":[{\"tid\":21,\"title\":\"真丝\"}]}}");
        MyEditSubscribeMaterialActivity material = launch(MyEditSubscribeMaterialActivity.class, nextStarted(keywords));
        ViewGroup mineTags = (ViewGroup) material.findViewById(R.id.user_fluid_layout);
        // Before anything is picked, the user row holds only the add-custom chip, hence a count of
        // 1.
        idleUntil(() -> mineTags.getChildCount() == 1); // "+自定义"
        ((ViewGroup) material.findViewById(R.id.other_fluid_layout)).getChildAt(0).performClick();
        // The picked preset tag is placed in front of the custom chip with a trailing ×, which
        // moves the custom chip to index 1 for the next tap.
        assertEquals("真丝 ×", ((TextView) mineTags.getChildAt(0)).getText().toString());
        mineTags.getChildAt(1).performClick();
        Intent toAdd = nextStarted(material);
        AddMyTagActivity add = launch(AddMyTagActivity.class, toAdd);
        ((EditText) add.findViewById(R.id.content_et)).setText(" 羊绒 ");
        // The spaces around the typed tag are trimmed before sending, as the customTag check below
        // shows.
        add.findViewById(R.id.add_tag_tv).performClick();
        // The two activities were launched separately, so AddMyTagActivity's result is delivered
        // to the material page by hand.
        shadowOf(material).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        material.findViewById(R.id.tv_right).performClick();
        // The material save is the second OperateUserSubscribe request, after the keyword page's.
        idleUntil(() -> api.requests("/User/OperateUserSubscribe").size() == 2);
        sent = api.requests("/User/OperateUserSubscribe").get(1);
        assertEquals("2", sent.get("type"));
        assertEquals("21", sent.get("tags"));
        assertEquals("羊绒", sent.get("customTag"));
        idleUntil(() -> shadowOf(material).peekNextStartedActivity() != null);
        // Saving the material step opens the product step next.
        assertEquals(MyEditSubscribeProductActivity.class.getName(), nextStarted(material).getComponent().getClassName());
    }

    /** Saving the last step (brands) closes the set-up pages and my subscription page reloads. */
    @Test
    public void savedBrandsCloseTheSetUpAndReloadMySubscription() {
        login("5");
        api.answer("/User/GetUserDesignSubscribeList", "{\"flag\":1,\"rs\":{" + EMPTY_LISTS
                + ",\"brandTagsList\":[{\"title\":\"A牌\"},{\"title\":\"B牌\"}]}}");
        MySubscribeActivity mine = launch(MySubscribeActivity.class);
        // Brand titles are joined with 、; an empty product list shows 未设置, while the industry text
        // stays empty.
        idleUntil(() -> text(mine, R.id.tv_brand_like).equals("A牌、B牌"));
        assertEquals("未设置", text(mine, R.id.product_tv));
        assertEquals("", text(mine, R.id.industry_tv));

        api.answer("/User/GetUserSubscribe", "{\"flag\":1,\"totalCount\":1,\"rs\":{\"userSubscribeList\":[{\"tid\":7,\"title\":\"C牌\"}],\"tagsList\":[]}}");
        // The material page is launched only so the test can see it finish when the brands are
        // saved.
        MyEditSubscribeMaterialActivity material = launch(MyEditSubscribeMaterialActivity.class);
        MyEditSubscribeBrandActivity brands = launch(MyEditSubscribeBrandActivity.class);
        // Two children: the saved brand C牌 and, as on the material page, the add-custom chip.
        idleUntil(() -> ((ViewGroup) brands.findViewById(R.id.user_fluid_layout)).getChildCount() == 2);
        api.answer("/User/OperateUserSubscribe", "{\"flag\":1}");
        // The reload answer is replaced before saving, so the reload after the save returns only
        // C牌.
        api.answer("/User/GetUserDesignSubscribeList", "{\"flag\":1,\"rs\":{" + EMPTY_LISTS + ",\"brandTagsList\":[{\"title\":\"C牌\"}]}}");
        brands.findViewById(R.id.rl_right).performClick();
        Map<String, String> sent = awaitRequest("/User/OperateUserSubscribe");
        // Brands save with type 5 and tags set to the saved brand's tid, 7.
        assertEquals("5", sent.get("type"));
        assertEquals("7", sent.get("tags"));
        // Both set-up pages finish, and my subscription page, still running, fetches again and
        // shows the new brand.
        idleUntil(brands::isFinishing);
        assertTrue(material.isFinishing());
        idleUntil(() -> text(mine, R.id.tv_brand_like).equals("C牌"));
    }

    /**
     * Returns the first child of the first row inside a fluid layout; it expects a row to exist.
     */
    private static View firstInRow(android.app.Activity a, int fluidId) {
        return ((ViewGroup) ((ViewGroup) a.findViewById(fluidId)).getChildAt(0)).getChildAt(0);
    }
}
