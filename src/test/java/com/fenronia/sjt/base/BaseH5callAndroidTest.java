package com.fenronia.sjt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.works.WorksBuyPay_Activity;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import platform.api.ApiStandIn;

/** The "control" bridge of BaseWebActivity, called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class BaseH5callAndroidTest {

    /**
     * Set by each bridge call; tests read started intents and the WebView from it.
     */
    private BaseWebActivity activity;

    /** The bridge as a page of the app's H5 site calls it. */
    private BaseH5callAndroid bridge(String serviceTimeStamp) {
        // The default page lies under the configured site root, so it counts as the app's own
        // page.
        return bridge(serviceTimeStamp, "http://h5.test/Account/LoadInfoToLogin?returnUrl=http://h5.test/Theme");
    }

    private BaseH5callAndroid bridge(String serviceTimeStamp, String pageUrl) {
        // Sets the site root that the page URL is compared with; it is stored before the activity
        // is built.
        AppUtils.setBasicInfo(RuntimeEnvironment.getApplication(), "{\"rs\":{\"bdConfig\":{\"h5SiteUrl\":\"http://h5.test/\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", pageUrl).putExtra("serviceTimeStamp", serviceTimeStamp);
        activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        WebView wv = (WebView) activity.findViewById(R.id.wv);
        shadowOf(wv).getWebViewClient().onPageStarted(wv, pageUrl, null); // as the WebView reports the page it loads
        // Looked up under the name held in BaseH5callAndroid.objects, which is the global name
        // page script calls it by.
        return (BaseH5callAndroid) shadowOf(wv).getJavascriptInterface(BaseH5callAndroid.objects);
    }

    /**
     * Saves a parsed login reply with the given userId and access token t1 through
     * UserInfoManager, which the bridge and later assertions read back.
     */
    private static void logIn(String userId) {
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).savaUserInfo(new Gson().fromJson(
                "{\"flag\":1,\"rs\":{\"userId\":\"" + userId + "\",\"accessToken\":\"t1\"}}", Login_Bean.class));
    }

    @Test
    public void loggedInLoginInfoIsUserIdPlusServiceTimeInRsa() {
        logIn("1024");
        BaseH5callAndroid control = bridge("1700000000");
        // With userId 1024 and service time 1700000000, both methods return an encryption of
        // 1024+1700000000.
        assertEquals("1024+1700000000", ApiStandIn.decrypt(control.appLoginInfo()));
        assertEquals("1024+1700000000", ApiStandIn.decrypt(control.checkAppLoginInfo()));
    }

    @Test
    public void loginCheckWithoutServiceTimeCarriesTheCurrentTime() {
        logIn("1024");
        // An empty service time stamp: the decrypted value must still be the userId, a plus sign
        // and digits, so the bridge supplies the current time itself.
        BaseH5callAndroid control = bridge("");
        assertTrue(ApiStandIn.decrypt(control.checkAppLoginInfo()).matches("1024\\+\\d+"));
        // The one-argument overload follows the same rule.
        assertTrue(ApiStandIn.decrypt(control.checkAppLoginInfo("1")).matches("1024\\+\\d+"));
    }

    /** A page of another site gets no login info and cannot open a non-web address. */
    @Test
    public void pageOfAnotherSiteGetsNoLoginInfo() {
        logIn("1024");
        BaseH5callAndroid control = bridge("1700000000", "http://other.test/index.html");
        assertEquals("", control.appLoginInfo());
        assertEquals("", control.checkAppLoginInfo("1"));
        // A file: URL passed to openDefaultBrowser from this page starts no activity.
        control.openDefaultBrowser("file:///sdcard/Download/a.pdf");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedOutCheckAppLoginInfoOpensSmsLoginAndReturnsEmpty() {
        // No logIn call, so no user is stored: checkAppLoginInfo returns empty and starts
        // SmsLoginActivity as a side effect.
        BaseH5callAndroid control = bridge("1700000000");
        assertEquals("", control.checkAppLoginInfo());
        assertEquals(SmsLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getValueForKeyReadsWhatSetValueForKeyWrote() {
        BaseH5callAndroid control = bridge("");
        // Round trip through the bridge's own store with an ordinary key.
        control.setValueForKey("isResumeFirst", "2");
        assertEquals("2", control.getValueForKey("isResumeFirst"));
    }

    @Test
    public void valueForKeyLeavesTheAccessTokenAlone() {
        logIn("1024");
        BaseH5callAndroid control = bridge("");
        // access_token is refused both ways: reading returns empty although logIn stored t1, and
        // writing x leaves UserInfoManager's token at t1.
        assertEquals("", control.getValueForKey("access_token"));
        control.setValueForKey("access_token", "x");
        assertEquals("t1", UserInfoManager.getInstance(activity).getAccessToken());
    }

    @Test
    public void openBuyerOpensWorksBuyPayWithArId() {
        // openBuyer passes its argument on as the arId extra of a WorksBuyPay_Activity intent.
        bridge("").openBuyer("77");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorksBuyPay_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("arId"));
    }

    /** h5Request posts the page's params plus access_token and hands the reply to the page's callback. */
    @Test
    public void h5RequestPostsAndCallsBackIntoWebView() throws Exception {
        ApiStandIn api = ApiStandIn.start();
        System.setProperty("api.base", api.baseUrl());
        try {
            BaseH5callAndroid control = bridge("");
            // There is no logIn here, so the posted access_token can only be the tok written to
            // SpUtil.
            SpUtil.setString(activity, "access_token", "tok");
            api.answer("/Demand/GetList", "{\"flag\":1}");
            WebView wv = (WebView) activity.findViewById(R.id.wv);
            // The request JSON names the script callback, the HTTP method and a URI relative to
            // the API base, and carries params as a JSON string nested inside it, hence the double
            // escaping.
            control.h5Request("{\"callback\":\"onList\",\"method\":\"post\","
                    + "\"uri\":\"Demand/GetList\",\"params\":\"{\\\"page\\\":\\\"1\\\"}\"}");
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 s until the WebView's last loaded URL becomes a javascript: call;
            // String.valueOf keeps a still-null URL from throwing.
            while (!String.valueOf(shadowOf(wv).getLastLoadedUrl()).startsWith("javascript:") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The callback is invoked with the raw reply body as its only argument.
            assertEquals("javascript:onList({\"flag\":1})", shadowOf(wv).getLastLoadedUrl());
            Map<String, String> sent = api.requests("/Demand/GetList").get(0);
            assertEquals("1", sent.get("page"));
            assertEquals("tok", sent.get("access_token"));
        } finally {
            System.clearProperty("api.base");
            api.stop();
        }
    }
}
