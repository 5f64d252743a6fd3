/*
 * Drives SmsLoginActivity through requesting a code and signing in, under Robolectric. A canned
 * reply is registered on api for each endpoint, and the parameters the app sent are read back from
 * api.requests. Within a test, getCode has to run before signIn: signIn relies on the key that
 * getCode's reply supplies, and pressing the sign-in button with no code requested sends nothing.
 * Each test checks the request parameters and then either the activity started next or the message
 * of the dialog shown for a refused sign-in.
 */
package com.fenronia.sjt.module.sms_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** Sign in or register with an SMS or voice code, then complete the profile. */
public class SmsLoginActivityTest extends JobTestBase {

    /**
     * A new number (code 2 in the sign-in reply) is registered but stays logged out until the
     * profile page saves.
     */
    @Test
    public void newNumberRegistersAndCompletesTheProfile() {
        final SmsLoginActivity sms = launch(SmsLoginActivity.class);
        Map<String, String> code = getCode(sms);
        // The phone number is sent encrypted, so it is decrypted before comparing; smsType and
        // codeWay are compared as the raw strings sent.
        assertEquals("13800000000", ApiStandIn.decrypt(code.get("phone")));
        assertEquals("4", code.get("smsType"));
        assertEquals("0", code.get("codeWay"));

        // The validate code typed by signIn and the key k1 from getCode's reply both travel in the
        // LoginByPhone request.
        Map<String, String> sent = signIn(sms, "{\"flag\":1,\"code\":2,\"rs\":{\"userId\":\"88\",\"hxId\":\"hx88\",\"accessToken\":\"tk\"}}");
        assertEquals("1234", sent.get("validateCode"));
        assertEquals("k1", sent.get("key"));
        // The next activity starts after the reply is handled, not during the click, so the test
        // idles until one is queued.
        idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent perfect = nextStarted(sms);
        assertEquals(PerfectInformationActivity.class.getName(), perfect.getComponent().getClassName());
        // Registration alone does not log the user in; the user id is only saved once the profile
        // is finished.
        assertFalse(UserInfoManager.getInstance(app).isLogin());

        // Registered before launch so the profile page's request finds an answer.
        api.answer("/User/FinishInfo", "{\"flag\":1}");
        final PerfectInformationActivity info = launch(PerfectInformationActivity.class, perfect);
        ((EditText) info.findViewById(R.id.et_userName)).setText("星河设计");
        info.findViewById(R.id.btn_t).performClick();
        Map<String, String> finish = awaitRequest("/User/FinishInfo");
        assertEquals("星河设计", finish.get("userName"));
        assertEquals("88", ApiStandIn.decrypt(finish.get("userId")));
        // Finishing the profile also finishes the login activity, which is what this waits for;
        // only after that are the saved user id and the main-activity intent checked.
        idleUntil(finishing(sms));
        assertTrue(info.isFinishing());
        assertEquals("88", UserInfoManager.getInstance(app).getUserId());
        Intent main = nextStarted(sms);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(11, main.getIntExtra("logined", 0));
    }

    /** Any other code with flag 1 is a finished sign-in; the refusals show their dialogs. */
    @Test
    public void signInAnswersByCode() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class);
        sms.findViewById(R.id.btn_t).performClick();
        idle();
        // With no code requested, tapping sign-in sends no LoginByPhone request at all.
        assertTrue(api.requests("/User/LoginByPhone").isEmpty()); // 请先获取验证码

        getCode(sms);
        // One getCode serves every attempt below, because signIn reuses the activity and returns
        // only the request made after the previous total.
        signIn(sms, "{\"flag\":0,\"code\":3,\"rs\":{}}");
        // Code 3 shows a fixed message, while code 4 shows the msg taken from the reply.
        assertEquals("您的账号被冻结，如需提前解冻，请联系客服", dialogMessage());
        signIn(sms, "{\"flag\":0,\"code\":4,\"msg\":\"资料不全\",\"rs\":{}}");
        assertEquals("资料不全", dialogMessage());
        signIn(sms, "{\"flag\":0,\"code\":1,\"rs\":{}}");
        assertTrue(dialogMessage().startsWith("该账号为设计师角色"));
        // None of the three refused codes logs the user in.
        assertFalse(UserInfoManager.getInstance(app).isLogin());

        signIn(sms, "{\"flag\":1,\"code\":0,\"rs\":{\"userId\":\"5\",\"hxId\":\"hx5\",\"accessToken\":\"tk\"}}");
        idleUntil(finishing(sms));
        assertEquals("5", UserInfoManager.getInstance(app).getUserId());
        // A successful sign-in also stores the phone number under the currentUser preference.
        assertEquals("13800000000", com.prirara.cube.utils.SpUtil.getString(app, "currentUser"));
        assertEquals(MainActivity.class.getName(), nextStarted(sms).getComponent().getClassName());
    }

    /** The voice code is offered 5 s into the countdown; asking for it hides the offer. */
    @Test
    public void voiceCodeIsOfferedAfterFiveSeconds() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class);
        getCode(sms);
        View offer = sms.findViewById(R.id.layout_getYy);
        assertEquals(View.GONE, offer.getVisibility());
        // Advancing the main looper seven simulated seconds passes the five-second point at which
        // the offer appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, offer.getVisibility());

        sms.findViewById(R.id.tv_yuyin).performClick();
        // The voice request is the second GetSmsCode call, sent with codeWay 1 where the first
        // call sent 0.
        idleUntil(() -> api.requests("/User/GetSmsCode").size() == 2);
        assertEquals("1", api.requests("/User/GetSmsCode").get(1).get("codeWay"));
        idleUntil(() -> offer.getVisibility() == View.GONE);
    }

    /** The service agreement link opens the agreement page under the H5 site. */
    @Test
    public void agreementLinkOpensTheAgreementPage() {
        // Tapping the agreement link first asks for the server time, so that endpoint is answered
        // before launch.
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        SmsLoginActivity sms = launch(SmsLoginActivity.class);
        TextView warn = (TextView) sms.findViewById(R.id.tv_warn);
        // The agreement is taken to be the first clickable span in the warning text; calling
        // onClick directly needs no layout to hit-test the link.
        ClickableSpan[] links = ((Spanned) warn.getText()).getSpans(0, warn.length(), ClickableSpan.class);
        links[0].onClick(warn);
        awaitRequest("/Support/GetServiceTime");
        idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent web = nextStarted(sms);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("注册协议", web.getStringExtra("title"));
        // Only the path suffix is checked, so the H5 site prefix may vary.
        assertTrue(web.getStringExtra("url").endsWith("/Account/Agreement?type=app"));
    }

    /**
     * Answers GetSmsCode with key k1, enters the fixed number and taps get-code; the countdown
     * turning visible marks the reply as handled. It returns the request at index 0, so it assumes
     * no earlier GetSmsCode call in the same test.
     */
    private Map<String, String> getCode(SmsLoginActivity sms) {
        api.answer("/User/GetSmsCode", "{\"flag\":1,\"rs\":{\"key\":\"k1\"}}");
        ((EditText) sms.findViewById(R.id.et_phoneNumber)).setText("13800000000");
        sms.findViewById(R.id.tv_getcode).performClick();
        final View countdown = sms.findViewById(R.id.countdownView);
        idleUntil(() -> countdown.getVisibility() == View.VISIBLE);
        return api.requests("/User/GetSmsCode").get(0);
    }

    /**
     * Counts LoginByPhone requests before the tap so the returned map is the one this call caused,
     * even when a test signs in several times. ShadowDialog.reset drops dialogs from earlier
     * attempts so dialogMessage cannot read a stale one, and the idle after typing runs any work
     * posted by the text change before the tap.
     */
    private Map<String, String> signIn(SmsLoginActivity sms, String answer) {
        final int before = api.requests("/User/LoginByPhone").size();
        api.answer("/User/LoginByPhone", answer);
        ShadowDialog.reset();
        ((EditText) sms.findViewById(R.id.et_code)).setText("1234");
        idle();
        sms.findViewById(R.id.btn_t).performClick();
        idleUntil(() -> api.requests("/User/LoginByPhone").size() > before);
        return api.requests("/User/LoginByPhone").get(before);
    }

    /**
     * Waits until the latest dialog exists and holds the custom message view, then returns that
     * view's text.
     */
    private static String dialogMessage() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_custom_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_custom_message)).getText().toString();
    }

    /**
     * Wraps isFinishing as a Callable so it can be handed to idleUntil.
     */
    private static Callable<Boolean> finishing(final SmsLoginActivity sms) {
        return () -> sms.isFinishing();
    }
}
