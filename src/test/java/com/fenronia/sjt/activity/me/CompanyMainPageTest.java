/*
 * Loads a company's home page for userId "7" and userType "2". The first page of comments comes
 * with the index answer. Calling the list's more() then asks for page 2. The two comments returned
 * must be appended to the rows already counted.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.example.loadmorelistview.NoScrollEListView;
import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

/** A company's home page with its comments, a page at a time. */
public class CompanyMainPageTest extends JobTestBase {

    /**
     * One comment object is reused, once in the first page and twice in the second.
     */
    private static final String COMMENT = "{\"commentMsg\":\"准时交付\",\"commentScore\":5,\"commentUserName\":\"李\"}";

    @Test
    public void nextCommentsPageIsAddedBelowTheFirst() {
        login("3");
        api.answer("/User/GetEnterpriseIndex", "{\"flag\":1,\"rs\":{\"companyName\":\"某公司\",\"userId\":7,\"comments\":[" + COMMENT + "]}}");
        api.answer("/User/GetMoreComment", "{\"flag\":1,\"rs\":{\"comments\":[" + COMMENT + "," + COMMENT + "]}}");
        CompanyMainPage page = launch(CompanyMainPage.class, new Intent().putExtra("userId", "7").putExtra("userType", "2"));
        final ListView lv = (ListView) page.findViewById(R.id.lv);
        idleUntil(() -> "某公司".equals(text(page, R.id.companyName)));
        // The count is taken after the first page is shown, so only the rows added later are
        // compared.
        final int firstPage = lv.getAdapter().getCount();

        ((NoScrollEListView) lv).more();
        assertEquals("2", awaitRequest("/User/GetMoreComment").get("pageIndex"));
        // Two comments came back, so the adapter should grow by exactly two.
        idleUntil(() -> lv.getAdapter().getCount() == firstPage + 2);
    }
}
