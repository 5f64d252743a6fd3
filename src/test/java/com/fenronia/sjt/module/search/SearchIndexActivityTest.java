/*
 * Tests the search entry screen and the works results it opens. The first test switches the
 * category from 案例 to 作品, searches a padded keyword, and checks the saved history. It then
 * launches the results from the started intent and checks the request and the first bound row. The
 * second seeds a full history of 20 keywords and shows what blank, repeated and new keywords do to
 * it.
 */
package com.fenronia.sjt.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.search.caseProduct.SearchCaseProductActivity;
import com.fenronia.sjt.utils.CommonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Search by keyword across categories; here the works category. */
public class SearchIndexActivityTest extends JobTestBase {

    @Test
    public void keywordSearchShowsTheWorksFound() {
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"totalCount\":23,\"rs\":[{\"artId\":5,\"title\":\"花卉印花\","
                + "\"userName\":\"李设计\",\"buyPrice\":80}]}");
        SearchIndexActivity index = launch(SearchIndexActivity.class); // as the home search bar opens it
        // The default category before any choice is 案例.
        assertEquals("案例", text(index, R.id.tv_select));
        index.findViewById(R.id.ll_spinner).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_works).performClick();
        assertEquals("作品", text(index, R.id.tv_select));
        // The surrounding spaces are dropped: history and the results request both see "花卉".
        search(index, " 花卉 ");
        Intent next = nextStarted(index);
        assertEquals(Arrays.asList("花卉"), CommonUtil.getSearchKey(app));

        SearchCaseProductActivity result = launch(SearchCaseProductActivity.class, next);
        Map<String, String> sent = awaitRequest("/Creation/GetCreationList");
        // The works category sends type creation, the trimmed keyword and page 1.
        assertEquals("creation", sent.get("type"));
        assertEquals("花卉", sent.get("keyword"));
        assertEquals("1", sent.get("pageIndex"));
        // tv_nums shows the reply's totalCount of 23, not the single row returned.
        idleUntil(() -> "23".equals(text(result, R.id.tv_nums)));
        View row = firstRow((RecyclerView) result.findViewById(R.id.recycler_view));
        assertEquals("花卉印花", text(row, R.id.tv_title));
        // The price 80 is shown with a "¥ " prefix.
        assertEquals("¥ 80", text(row, R.id.tv_price));
    }

    /** History keeps 20 keywords, newest first, without repeats; a blank entry searches nothing. */
    @Test
    public void historyKeepsTwentyNewestWithoutRepeats() {
        List<String> saved = new ArrayList<>();
        // The list builds k20 down to k1, so k20 is the newest and k1 the oldest of 20.
        for (int i = 20; i >= 1; i--) {
            saved.add("k" + i);
        }
        CommonUtil.saveKeyWords(app, saved);
        SearchIndexActivity index = launch(SearchIndexActivity.class);
        search(index, "   ");
        assertNull(shadowOf(index).getNextStartedActivity());

        // k5 is already in the history, and the saved list stays exactly as seeded, with k5 not
        // moved.
        search(index, "k5");
        nextStarted(index);
        assertEquals(saved, CommonUtil.getSearchKey(app));

        // A new keyword goes first and the oldest, k1, is dropped, so the list stays at 20 and
        // ends with k2.
        search(index, "新词");
        assertEquals(SearchCaseProductActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        List<String> now = CommonUtil.getSearchKey(app);
        assertEquals(20, now.size());
        assertEquals("新词", now.get(0));
        assertEquals("k2", now.get(19));
    }

    private static void search(SearchIndexActivity index, String key) {
        EditText et = index.findViewById(R.id.et_search);
        et.setText(key);
        // An editor action on the field is what triggers the search, as a keyboard search key
        // would.
        et.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    /** Lays the list out and returns its first row. */
    private static View firstRow(RecyclerView rv) {
        // Exact 480 by 800 specs followed by a layout bind the visible rows, so position 0 has a
        // view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
