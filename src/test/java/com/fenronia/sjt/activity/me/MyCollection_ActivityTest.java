/*
 * Checks the collections screen. At launch one MyCollection request goes out per tab type, "1" and
 * "2", and both tabs receive the same two-item answer. A normal collected case opens the detail
 * pager with both ids. A bought-out work instead shows a confirm dialog. Confirming sends
 * CareCreation for that work, reloads the works tab, and starts nothing.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

/** Review my collections (cases, works, plans, articles). */
public class MyCollection_ActivityTest extends JobTestBase {

    /**
     * Both tabs get this answer. The second item is marked isBuyout and has no buyPrice.
     */
    private static final String TWO = "{\"flag\":1,\"rs\":[{\"artId\":5,\"title\":\"青花瓷\",\"buyPrice\":300,\"userName\":\"李四\"},"
            + "{\"artId\":6,\"title\":\"旧作\",\"isBuyout\":1}]}";

    /** Tab index 0 = cases, 1 = works; row 0 of the list is the refresh header. */
    private View row(MyCollection_Activity a, int tab, int item) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        // the loading view stands in the list's place until the answer comes
        idleUntil(() -> ((RecyclerView) f.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.recycler);
        // A tall 4000-pixel layout ensures that all four items get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // item + 1 skips the header at adapter position 0.
        return rv.findViewHolderForAdapterPosition(item + 1).itemView;
    }

    @Test
    public void collectedCaseOpensTheDetailPager() {
        login("1");
        api.answer("/user/MyCollection", TWO);
        MyCollection_Activity a = launch(MyCollection_Activity.class);
        // Both tabs load at startup, in no fixed order, so the types are compared as a set.
        idleUntil(() -> api.requests("/user/MyCollection").size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), api.requests("/user/MyCollection").stream().map(r -> r.get("type")).collect(Collectors.toSet()));
        View second = row(a, 0, 1);
        assertEquals("旧作", text(second, R.id.tv_title));
        second.performClick();
        Intent detail = nextStarted(a);
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList(5, 6), detail.getIntegerArrayListExtra("ids"));
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    /** A bought-out work can't be opened: the user is offered to drop it, and the list reloads. */
    @Test
    public void boughtOutWorkIsOfferedForRemoval() {
        login("1");
        api.answer("/user/MyCollection", TWO);
        MyCollection_Activity a = launch(MyCollection_Activity.class);
        // The works tab shows buyPrice 300 as "¥ 300".
        assertEquals("¥ 300", text(row(a, 1, 0), R.id.tv_price));
        api.answer("/Creation/CareCreation", "{\"flag\":1,\"msg\":\"已取消收藏\"}");
        // The count before the click marks where the reload request will sit in the list of
        // recorded requests.
        int loads = api.requests("/user/MyCollection").size();
        row(a, 1, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("6", awaitRequest("/Creation/CareCreation").get("artId"));
        idleUntil(() -> api.requests("/user/MyCollection").size() > loads);
        // The reload is for type "2", the works tab the removal came from.
        assertEquals("2", api.requests("/user/MyCollection").get(loads).get("type"));
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
    }
}
