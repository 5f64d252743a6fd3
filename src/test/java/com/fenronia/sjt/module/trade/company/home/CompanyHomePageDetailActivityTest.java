/*
 * Exercises the company detail screen and its three pager tabs: info at 0, album at 1 and contacts
 * at 2. Each tab is read through page(), which takes the fragment's view from the
 * FragmentPagerAdapter. open() logs in, sets the member flag and auth code, registers one
 * enterprise-detail answer and waits until the header shows the id, so each test starts from a
 * loaded page. The tests check the contacts gate for members "2" and "0" and follow an album into
 * the photo grid and big-image viewer. They also check that repeated tab switching and a later
 * LOGINSUCCESS event keep the pages and re-apply the gate.
 */
package com.fenronia.sjt.module.trade.company.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.trade.company.photo.LookBigImageDetailActivity;
import com.fenronia.sjt.module.trade.company.photo.PhotoLookDetailActivity;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

import org.junit.Test;

/** View a company's page: information, album, contacts (membership-gated). */
public class CompanyHomePageDetailActivityTest extends JobTestBase {

    /**
     * The member flag is written before launch because the screen's gate reads it; in these tests
     * "2" shows the contacts and "0" shows the membership offer.
     */
    private CompanyHomePageDetailActivity open(String member) {
        login("5");
        UserInfoManager.getInstance(app).setMember(member);
        UserInfoManager.getInstance(app).setAuthCode("enterprise_detail");
        api.answer("/2.0.0/Enterprise/GetEnterpriseDetail", "{\"flag\":1,\"rs\":{\"userId\":\"61\",\"shortName\":\"佛山木业\","
                + "\"phone\":\"0757-1\",\"contactName\":\"李\",\"albumList\":[{\"albumId\":\"7\",\"name\":\"车间\",\"count\":2}]}}");
        CompanyHomePageDetailActivity a = launch(CompanyHomePageDetailActivity.class,
                new Intent().putExtra(CompanyHomePageDetailActivity.COMPANY_ID, "61"));
        // Waits until the detail answer is applied, which is when id 61 from the intent is shown
        // as 企业ID：61.
        idleUntil(() -> a.findViewById(R.id.tv_company_id) != null && text(a, R.id.tv_company_id).equals("企业ID：61"));
        return a;
    }

    private static View page(CompanyHomePageDetailActivity a, int i) {
        // getItem is used to reach each tab's live view, so the tests depend on it returning the
        // fragment the pager is already showing.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_index)).getAdapter()).getItem(i).getView();
    }

    @Test
    public void memberSeesInfoContactsAndAlbumPhotos() {
        CompanyHomePageDetailActivity a = open("2");
        assertEquals("佛山木业", text(page(a, 0), R.id.tv_comp_short_name));
        a.findViewById(R.id.tv_title_contact_way).performClick();
        // Runs queued main-looper work so the tab switch and the visibility changes are applied
        // before they are checked.
        idle();
        assertEquals(View.VISIBLE, page(a, 2).findViewById(R.id.ll_has_permission).getVisibility());
        assertEquals("0757-1", text(page(a, 2), R.id.tv_contact_phone));

        RecyclerView albums = (RecyclerView) page(a, 1).findViewById(R.id.rv_photo_album);
        // The album list needs an explicit measure and layout before its first holder is bound.
        albums.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 480, 800);
        View album = albums.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车间", text(album, R.id.tv_photo_title));
        // Tapping the cover starts the photo screen, carrying albumId 7 from albumList.
        album.findViewById(R.id.imv_cover).performClick();
        Intent toAlbum = nextStarted(a);
        assertEquals("7", toAlbum.getStringExtra(PhotoLookDetailActivity.PHOTO_ALBUM_ID));

        api.answer("/2.0.0/Enterprise/GetEnterpriseAlbum", "{\"flag\":1,\"rs\":{\"albumTitle\":\"车间\",\"photoList\":["
                + "{\"photoId\":\"1\",\"imgUrl\":\"http://x/1.jpg\",\"remark\":\"喷漆线\"},{\"photoId\":\"2\",\"imgUrl\":\"http://x/2.jpg\"}]}}");
        PhotoLookDetailActivity photos = launch(PhotoLookDetailActivity.class, toAlbum);
        assertEquals("7", awaitRequest("/2.0.0/Enterprise/GetEnterpriseAlbum").get("albumId"));
        // The title joins albumTitle and the photo count, so 车间 with two photos becomes 车间（2张）.
        idleUntil(() -> text(photos, R.id.tv_photo_title).equals("车间（2张）"));
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.rv_photo);
        // Each pass calls notifyDataSetChanged and lays the grid out again. The 1/2 counter
        // checked below means photo one of the album's two photos.
        for (int bind = 0; bind < 2; bind++) { // rows bound again (scrolled back) hand the viewer the album once
            grid.getAdapter().notifyDataSetChanged();
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
        }
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_photo).performClick();
        LookBigImageDetailActivity big = launch(LookBigImageDetailActivity.class, nextStarted(photos));
        assertEquals("1/2", text(big, R.id.tv_tiitle_text));
        assertEquals("喷漆线", text(big, R.id.tv_remark));
        // In a viewer opened from the detail page, the add-description button stays GONE.
        assertEquals(View.GONE, big.findViewById(R.id.imv_add_desc).getVisibility());
    }

    /** The membership gate: a non-member sees the open-membership block instead of the contacts. */
    @Test
    public void nonMemberIsOfferedMembershipInsteadOfContacts() {
        CompanyHomePageDetailActivity a = open("0");
        a.findViewById(R.id.tv_title_contact_way).performClick();
        idle();
        View contact = page(a, 2);
        assertEquals(View.GONE, contact.findViewById(R.id.ll_has_permission).getVisibility());
        // The no-permission block is checked on tab 0 and the open-member link is on tab 2, so
        // both tabs reflect the same gate.
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_no_permission).getVisibility());
        contact.findViewById(R.id.tv_open_member).performClick();
        assertEquals(OpenMember_Activity2.class.getName(), nextStarted(a).getComponent().getClassName());
        // Drains work left over after the start before the test ends.
        idle();
    }

    /**
     * The tabs register with EventBus when their view is made, so walking every tab and back
     * must neither register them twice nor lose the pages; a later log-in still re-checks the gate.
     */
    @Test
    public void walkingTheTabsTwiceKeepsThePagesAndTheirEvents() {
        CompanyHomePageDetailActivity a = open("0");
        // Two rounds through the album, contacts and info tabs; finishing on info is why the pager
        // is expected back at index 0.
        for (int round = 0; round < 2; round++) {
            for (int tab : new int[]{R.id.tv_title_album, R.id.tv_title_contact_way, R.id.tv_title_info}) {
                a.findViewById(tab).performClick();
                idle();
            }
        }
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_index)).getCurrentItem());
        assertEquals("佛山木业", text(page(a, 0), R.id.tv_comp_short_name));
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_no_permission).getVisibility());

        // a log-in stores the user and posts LOGINSUCCESS, as SignIn_Activity does; here the user is now a member
        UserInfoManager.getInstance(app).setMember("2");
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
        idle();
        // After the event, tab 0 switches from the no-permission block to the permission block
        // without a relaunch.
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_has_permission).getVisibility());
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.ll_no_permission).getVisibility());
        RecyclerView albums = filledList(() -> page(a, 1).findViewById(R.id.rv_photo_album), 0);
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals("车间", text(albums.findViewHolderForAdapterPosition(0).itemView, R.id.tv_photo_title));
    }
}
