/*
 * Follows the invite-friends flow across screens using JobTestBase helpers and canned API replies.
 * The wallet's invite row opens BaseWebActivity2 with an invite URL built from the H5 root and the
 * user id. That screen asks for a short link to the share page, and its share dialog either copies
 * a link or opens PosterShareActivity, which requests the poster with the encrypted user id. The
 * second test checks that the bridge gives login info only while a page under the H5 root is
 * current, and that openDefaultBrowser refuses a file: URL even when an app can view it.
 */
package com.fenronia.sjt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;
import com.fenronia.sjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.api.ApiStandIn;

/** Invite friends (invite page; share as link or poster). */
public class BaseWebActivity2Test extends JobTestBase {

    @Test
    public void inviteLinkIsShortenedAndCopied() {
        login("4");
        AppUtils.setBasicInfo(app, "{\"rs\":{\"bdConfig\":{\"h5SiteUrl\":\"http://h5.test\"}}}");
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        MyCouponListActivity wallet = launch(MyCouponListActivity.class);
        wallet.findViewById(R.id.rl_invite_friends).performClick();
        // The invite screen is started only after an asynchronous step, so the test waits with
        // peek before taking the intent.
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent toInvite = nextStarted(wallet);
        assertEquals("http://h5.test/pulseRecommend/4.html?type=2", toInvite.getStringExtra("url"));
        assertTrue(toInvite.getBooleanExtra("isInvite", false));

        api.answer("/Support/GetShortUrl", "{\"flag\":1,\"rs\":{\"shortUrl\":\"http://s.test/x4\"}}");
        BaseWebActivity2 invite = launch(BaseWebActivity2.class, toInvite);
        assertEquals("邀请好友", text(invite, R.id.tv_tiitle_text));
        assertEquals("http://h5.test/SharePulse/4", awaitRequest("/Support/GetShortUrl").get("longUrl"));
        WebView page = (WebView) invite.findViewById(R.id.wv);
        shadowOf(page).getWebViewClient().onPageStarted(page, toInvite.getStringExtra("url"), null); // as the WebView reports it
        BaseH5callAndroid bridge = (BaseH5callAndroid) shadowOf(page).getJavascriptInterface(BaseH5callAndroid.objects);
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1}"); // the page's own request comes back to it
        bridge.h5Request("{\"callback\":\"onList\",\"method\":\"get\",\"uri\":\"Coupons/GetCouponsList\",\"params\":\"{}\"}");
        // Waits until the page's own request has been answered through the bridge before sharing
        // starts.
        idleUntil(() -> "javascript:onList({\"flag\":1})".equals(shadowOf(page).getLastLoadedUrl()));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        idleUntil(() -> { // the long link is copied until the short one has come
            // Each pass reopens the share dialog, so the copy uses whatever link the screen holds
            // at that moment.
            bridge.ShareCouponsForAndroid();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
            // The link goes into the clip as a URI item, not as text.
            return clipboard.getPrimaryClip().getItemAt(0).getUri().toString().equals("http://s.test/x4");
        });

        // A fresh share dialog; its poster button starts PosterShareActivity.
        bridge.ShareCouponsForAndroid();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster).performClick();
        Intent toPoster = nextStarted(invite);
        assertEquals(PosterShareActivity.class.getName(), toPoster.getComponent().getClassName());
        api.answer("/Coupons/GetCouponPoster", "{\"flag\":1,\"rs\":\"http://img.test/p4.jpg\"}");
        launch(PosterShareActivity.class, toPoster);
        // The poster request sends the user id encrypted; decrypted, it is 4.
        assertEquals("4", ApiStandIn.decrypt(awaitRequest("/Coupons/GetCouponPoster").get("userId")));
    }

    /** The invite page gets the login info; a page of another site it links to gets none. */
    @Test
    public void onlyTheAppsOwnPagesGetTheLoginInfo() {
        login("4");
        AppUtils.setBasicInfo(app, "{\"rs\":{\"bdConfig\":{\"h5SiteUrl\":\"http://h5.test\"}}}");
        api.answer("/Support/GetShortUrl", "{\"flag\":1,\"rs\":{\"shortUrl\":\"http://s.test/x4\"}}");
        // Started directly with the invite URL and a service time, so no wallet step is needed.
        BaseWebActivity2 invite = launch(BaseWebActivity2.class, new Intent()
                .putExtra("url", "http://h5.test/pulseRecommend/4.html?type=2").putExtra("serviceTimeStamp", "1700000000"));
        WebView page = (WebView) invite.findViewById(R.id.wv);
        BaseH5callAndroid bridge = (BaseH5callAndroid) shadowOf(page).getJavascriptInterface(BaseH5callAndroid.objects);
        // The interface is fetched before any page is reported; these onPageStarted calls then
        // switch which page the bridge treats as current.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://h5.test/pulseRecommend/4.html?type=2", null);
        // On the invite page the login info decrypts to userId 4, a plus sign and service time
        // 1700000000.
        assertEquals("4+1700000000", ApiStandIn.decrypt(bridge.checkAppLoginInfo()));
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://other.test/", null);
        assertEquals("", bridge.appLoginInfo());
        assertEquals("", bridge.checkAppLoginInfo());
        // Registers a viewer for ACTION_VIEW file: URIs with the package manager, so the refusal
        // below cannot come from nothing being able to open the file.
        ComponentName viewer = new ComponentName("com.android.documentsui", "com.android.documentsui.ViewActivity");
        IntentFilter files = new IntentFilter(Intent.ACTION_VIEW);
        files.addCategory(Intent.CATEGORY_DEFAULT);
        files.addDataScheme("file");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, files);
        bridge.openDefaultBrowser("file:///sdcard/Download/a.pdf"); // a browser link opens web pages only
        assertNull(shadowOf(invite).getNextStartedActivity());
    }
}
