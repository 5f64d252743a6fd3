/*
 * Tests the Me tab of MainActivity. With user info, balance, coupon count and version replies
 * answered, it shows the VIP card, balance, coupon count and new-version dots, and passes
 * isNewVersion on to Setting_Activity. Without a membership it shows the join card, which reloads
 * from UserInfoManager when Me_fragment gets the result codes used after opening a membership. A
 * guest is sent to SMS login or shown LoginDialog. Row taps go through tap, which waits out the
 * rows' repeat-tap guard.
 */
package com.fenronia.sjt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.me.Setting_Activity;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My account overview on the Me tab (VIP card, balance, coupons, new-version dot). */
public class Me_fragmentTest extends JobTestBase {

    @Test
    public void meTabShowsVipBalanceCouponsAndTheNewVersion() {
        login("77");
        // member 1 with memberType 3 gives the VIP card, and endTime comes back with the 到期
        // suffix.
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":{\"userName\":\"星河\",\"member\":1,\"memberType\":3,"
                + "\"memberTypeName\":\"年度会员\",\"endTime\":\"2030-01-01\",\"hasPassword\":true,\"hasSubscribe\":true}}");
        api.answer("/User/GetUserBalance", "{\"flag\":1,\"rs\":{\"userBalacne\":\"12.50\"}}");
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"count\":3}}");
        // A reported version of 9.9 is what makes the new-version text and dots below appear.
        api.answer("/Support/GetVersionInfo", "{\"flag\":1,\"rs\":{\"versionName\":\"9.9\"}}");
        final MainActivity main = launch(MainActivity.class);
        // The tab is opened only after the user-info reply has stored member 1, so the fragment
        // sees the member state when it first shows.
        awaitRequest("/User/GetUserInfo");
        idleUntil(() -> "1".equals(UserInfoManager.getInstance(app).getMember()));
        main.findViewById(R.id.ll_Me).performClick();
        idle();
        // The three texts come from separate replies that may land in any order, so a single wait
        // covers them all.
        idleUntil(() -> "3张可用".equals(text(main, R.id.tv_coupon_count)) && "余额12.50元".equals(text(main, R.id.tv_balance_msg))
                && "有新版本".equals(text(main, R.id.tv_setting_msg)));

        assertEquals("星河", text(main, R.id.tv_nick));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_vip).getVisibility());
        assertEquals("年度会员", text(main, R.id.tv_vip_type));
        assertEquals("2030-01-01到期", text(main, R.id.tv_vip_date));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_version_point).getVisibility());
        // A second dot, imv_me_point, is also shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imv_me_point).getVisibility());

        tap(main, R.id.rl_setting);
        Intent setting = nextStarted(main);
        assertEquals(Setting_Activity.class.getName(), setting.getComponent().getClassName());
        // The new-version state reaches Setting_Activity as the isNewVersion extra.
        assertTrue(setting.getBooleanExtra("isNewVersion", false));
    }

    /** Without a membership the join card shows; a 98-works member sees it greyed with the expiry. */
    @Test
    public void joinCardByMembership() {
        login("77");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        idle();
        // With no membership stored after login, the join card reads 加入优品汇.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_join).getVisibility());
        assertEquals("加入优品汇", text(main, R.id.tv_join_vip_type));

        UserInfoManager user = UserInfoManager.getInstance(app);
        // member 1, memberType 14 and the name 98作品会员 are written straight into UserInfoManager,
        // with no API reply involved.
        user.setMember("1");
        user.setMemberType("14");
        user.setMemberTypeName("98作品会员");
        user.setEndTime("2030-01-01");
        // Finds the fragment among the support fragments and calls it directly with request 200
        // and result 201, the pair the comment ties to returning from the membership page.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Me_fragment) {
                f.onActivityResult(200, 201, null); // 开通会员页返回
            }
        }
        assertEquals("98作品会员", text(main, R.id.tv_join_vip_type));
        assertEquals("2030-01-01到期", text(main, R.id.tv_join_vip_msg1));
        // For this member type the VIP card stays GONE, and the join card shows the type and
        // expiry instead.
        assertEquals(View.GONE, main.findViewById(R.id.layout_vip).getVisibility());
    }

    /** A guest is sent to sign in; settings ask to sign in with a dialog. */
    @Test
    public void guestRowsAskToSignIn() {
        // No login, so this is the guest case.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        idle();
        tap(main, R.id.rl_subscribe);
        assertEquals(SmsLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main, R.id.rl_setting);
        // For a guest, the setting row opens a LoginDialog in place of the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    /** Me rows drop taps less than 0.8 s (wall clock) after the last accepted one. */
    private static void tap(MainActivity main, int id) {
        try {
            // Sleeps 850 ms, just over the 0.8 s guard, so consecutive taps in one test are all
            // accepted; an interruption becomes a test failure.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        main.findViewById(id).performClick();
        idle();
    }
}
