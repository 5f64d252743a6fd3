/*
 * Shows two swipeable pages, the pavilion list and the pavilion works list, under a tab bar, and
 * sends the title bar's right button into the trusteeship flow. initView builds the pager adapter
 * and the tab entries from one title array. initListerner links the pager and the tab bar both
 * ways, so either one can drive the other. RightTitleOnclick runs a chain of account checks and,
 * once they pass, refreshes the verification, subscription and trusteeship state from the server
 * before it picks which screen or dialog to open.
 */
package com.fenronia.sjt.module.pavilion;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.pavilion.original.OriginalPavilionListFragment;
import com.fenronia.sjt.module.pavilion.trusteeship.ApplyTrusteeshipActivity;
import com.fenronia.sjt.module.pavilion.trusteeship.TrusteeshipActivity;
import com.fenronia.sjt.module.pavilion.works.PavilionWorksListFragment;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 私馆
 */
public class OriginalPavilionActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.right_tv)
    TextView rightTv;

    @Override
    protected int getView() {
        return R.layout.activity_original_pavilion;
    }

    @Override
    protected void initData() {

    }

    @Bind(R.id.vp)
    ViewPager vp;

    @Override
    protected void initView() {
        // Titles, fragments and tab entries share one index order: 0 is the pavilion list and 1 is
        // the works list. Adding a page needs an entry in each.
        String[] mTitles = {"原创私馆", "私馆作品"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OriginalPavilionListFragment());
        fragmentList.add(new PavilionWorksListFragment());
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        vp.setAdapter(adapter);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // One tab entity per title, so tab i always matches page i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        // Starts on the pavilion list page.
        vp.setCurrentItem(0);

    }

    @Override
    protected void initListerner() {
        // Only onPageSelected matters here. It moves the tab highlight when the user swipes, so
        // the tab bar never points at a different page than the pager.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The reverse link: tapping a tab turns the pager to the same index. A reselected tab does
        // nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.right_tv})
    public void RightTitleOnclick() {
        // Checks run in order. A user who is not logged in gets the login dialog. A child account
        // gets a toast. A non-VIP is sent to openMember. A VIP without the permission gets a
        // contact-support dialog. Only a user who passes all of these has their info fetched.
        if (UserInfoManager.getInstance(context).isLogin()) {
            if (CommonUtil.isChildAccount()) {
                ToastUtils.showBottomToast("您暂无私馆托管权限");
            } else {
                if (!CommonUtil.isVip()) {
                    CommonUtil.openMember(context);
                } else {
                    if (CommonUtil.isHasPermissionLook("siguan")) {

                        // Fetches fresh user info, so the routing below does not depend on stale
                        // stored flags.
                        UserRequest.getUserInfo(context, UserInfoManager.getInstance(context).getUserId(), new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String result) {
                                GetUserInfo_Bean bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                                GetUserInfo_Bean.RsBean userInfoBean = bean.getRs();
                                // verifyState is stored as a string, so the int is joined with an
                                // empty string. All three values are saved before the checks that
                                // follow read them back through UserInfoManager and CommonUtil.
                                UserInfoManager.getInstance(context).setVerifyState(userInfoBean.getVerifyState() + "");
                                UserInfoManager.getInstance(context).setHasSubscribe(userInfoBean.isHasSubscribe());
                                UserInfoManager.getInstance(context).setHasTrusteeship(userInfoBean.isHasTrusteeship());

                                // An unverified user gets a dialog that explains trusteeship needs
                                // a business license check. Confirming it opens the right
                                // verification screen.
                                if (!CommonUtil.isVerifySucess(context)) {
                                    BaseDialog.showDialg(context, "提示", "开通托管后系统将根据您的需求，实时、精确帮您自动申请最适合您的作品私馆，申请私馆前请先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                        @Override
                                        public void click() {
                                            // When verifyState is "2" the AuthActivity screen
                                            // opens. Any other state opens DiscernLicenseActivity.
                                            if (CommonUtil.verifyState(context).equals("2")) {
                                                startNewActicty(new Intent(context, AuthActivity.class));
                                            } else {
                                                startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                } else {
                                    boolean isHasTrusteeship = UserInfoManager.getInstance(context).isHasTrusteeship();
                                    // If there is no subscription, or trusteeship is already on,
                                    // TrusteeshipActivity opens with that flag. Only a subscribed
                                    // user without trusteeship reaches ApplyTrusteeshipActivity.
                                    // For example, subscribed true and trusteeship false goes to
                                    // the apply screen, while subscribed false and trusteeship
                                    // false opens TrusteeshipActivity with false.
                                    if (!UserInfoManager.getInstance(context).isHasSubscribe() || isHasTrusteeship) {
                                        TrusteeshipActivity.newInstance(context, isHasTrusteeship);
                                    } else {
                                        startNewActicty(new Intent(context, ApplyTrusteeshipActivity.class));
                                    }
                                }
                            }

                            @Override
                            public void dataSucceedFlag0(String result) {
                                ToastUtils.showBottomToast("获取用户信息失败");
                            }

                            @Override
                            public void dataError(String errorMsg) {
                                // errorMsg is parsed as a CommonBean JSON body, and its message is
                                // shown.
                                ToastUtils.showBottomToast(new Gson().fromJson(errorMsg, CommonBean.class).getMsg());
                            }
                        });

                    } else {
                        // A user without the permission can confirm this dialog to reach support
                        // by phone, or cancel to do nothing.
                        BaseDialog.showDialg(context, "您当前没有私馆托管的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CallDialog.showDialg(context, "", "400-000-0000");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }

                }
            }
        } else {
            // A user who is not logged in only sees the login dialog. The click does nothing more
            // until they tap again after logging in.
            new LoginDialog(context).show();
        }

    }
}
