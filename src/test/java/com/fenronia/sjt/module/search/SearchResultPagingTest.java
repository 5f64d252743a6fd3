package com.fenronia.sjt.module.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.search.caseProduct.SearchCaseProductActivity;
import com.fenronia.sjt.module.search.searchCompany.SearchCompanyActivity;

import org.junit.Test;

/** The result screens keep their list and keyword when a later request goes wrong. */
public class SearchResultPagingTest extends JobTestBase {

    /** A failed load-more keeps the works found and is asked for again. */
    @Test
    public void failedLoadMoreKeepsTheListAndIsAskedForAgain() {
        api.answer("/Creation/GetCreationList", page("artId", "title", 15));
        Intent extras = new Intent().putExtra("select_type", 2).putExtra("key_word", "花卉");
        SearchCaseProductActivity result = launch(SearchCaseProductActivity.class, extras);
        idleUntil(() -> rows(result) == 16); // 15 works and the loading footer

        api.answer("/Creation/GetCreationList", "{\"flag\":0,\"msg\":\"失败\"}");
        askUntil(result, 2);
        assertEquals("2", pageAsked(1));
        api.answer("/Creation/GetCreationList", "offline"); // not JSON: the request fails
        askUntil(result, 3);
        assertEquals("2", pageAsked(2));

        api.answer("/Creation/GetCreationList", page("artId", "title", 1));
        askUntil(result, 4);
        assertEquals("2", pageAsked(3));
        idleUntil(() -> rows(result) == 17); // 16 works and the end footer
    }

    /** Scrolls the works to their end until the stand-in has seen the given number of requests. */
    private void askUntil(SearchCaseProductActivity result, int requests) {
        idleUntil(() -> {
            if (api.requests("/Creation/GetCreationList").size() < requests) {
                scrollToEnd(list(result));
            }
            return api.requests("/Creation/GetCreationList").size() == requests;
        });
    }

    private String pageAsked(int request) {
        return api.requests("/Creation/GetCreationList").get(request).get("pageIndex");
    }

    /** An empty entry is refused and the next page still searches the last keyword. */
    @Test
    public void emptyEntryKeepsTheKeyword() {
        api.answer("/2.0.0/Enterprise/GetEnterpriseList", page("userId", "areaName", 15));
        SearchCompanyActivity result = launch(SearchCompanyActivity.class, new Intent().putExtra("key", "印花"));
        idleUntil(() -> rows(result) == 16);
        EditText et = result.findViewById(R.id.et_search);
        et.setText("");
        et.onEditorAction(EditorInfo.IME_NULL);

        scrollToEnd(list(result));
        idleUntil(() -> api.requests("/2.0.0/Enterprise/GetEnterpriseList").size() == 2);
        assertEquals("印花", api.requests("/2.0.0/Enterprise/GetEnterpriseList").get(1).get("content"));
    }

    private static String page(String idName, String titleName, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"").append(idName).append("\":\"").append(i)
                    .append("\",\"").append(titleName).append("\":\"行").append(i).append("\"}");
        }
        return "{\"flag\":1,\"totalCount\":40,\"rs\":[" + rows + "]}";
    }

    private static RecyclerView list(android.app.Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    private static int rows(android.app.Activity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    /** Lays the list out and lets a scroll come to rest at its end, where it asks for more. */
    private static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.layout(0, 0, 480, 800);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }
}
