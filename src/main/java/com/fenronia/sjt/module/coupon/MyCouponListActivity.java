/*
 * Shows the coupon wallet: three fragment pages kept in step with a tab bar, two entry rows and a
 * red dot. During setup it registers on EventBus, posts LOOK_COUPON, builds the pages and tabs
 * from one title array, and asks the server whether a share reward is waiting, which decides the
 * red dot. A COUPONS_PAY_SUCCESS event repeats that check. The invite row first fetches the server
 * time, then opens a web page built from stored basic info. The newbie row opens
 * NewbieTaskActivity.
 */
package com.fenronia.sjt.module.coupon;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseWebActivity2;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetCouponRecordBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.coupon.newbie.NewbieTaskActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_invite_friends)
    RelativeLayout rlInviteFriends;
    @Bind(R.id.rl_newbie_task)
    RelativeLayout rlNewbieTask;
    @Bind(R.id.imv_point)
    ImageView imvPoint;

    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    /**
     * Holds "0" until initView reads the stored user id. couponIsToReceived sends this field, so
     * it must be set before the first request.
     */
    private String userId = "0";
    /**
     * Filled in initView with one entry per title. Running initView again would append duplicate
     * tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView() {
        tvTiitleText.setText("卡劵包");
        // Registration is paired with the unregister in onDestroy. This screen handles only
        // COUPONS_PAY_SUCCESS, so the LOOK_COUPON posted next reaches other subscribers only.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOOK_COUPON, null));
        String[] titles = {"未使用", "已使用", "已过期"}; //要显示的标题
        List<Fragment> fragments = new ArrayList<>(); //要添加的碎片
        // The index passed to newInstance matches the title position, so page i is listed under
        // titles[i] for i from 0 to 2.
        fragments.add(MyCouponListFragment.newInstance(0));
        fragments.add(MyCouponListFragment.newInstance(1));
        fragments.add(MyCouponListFragment.newInstance(2));
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);   //显示第几个页面

        // Tabs are built from the same titles array as the pager, so both have three entries and a
        // tab index always names a valid page. The two zeros are the icon arguments of TabEntity.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);

        // The id is read here, just before the first couponIsToReceived call, so the request
        // carries the real id rather than the default "0".
        userId = UserInfoManager.getInstance(this).getUserId();
        couponIsToReceived();
    }

    @Override
    protected void initData() {
        // The right-hand title-bar area is not used on this screen.
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        // The pager and tab listeners mirror each other. For example, tapping tab 2 calls
        // setCurrentItem(2), which fires onPageSelected(2), which calls setCurrentTab(2) on a tab
        // that is already current.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p1, float p2, int p3) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int p1) {
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int p1) {
            }
        });
    }


    /**
     * Called by EventBus on the main thread. Only COUPONS_PAY_SUCCESS triggers a refresh of the red
     * dot; other codes are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case TagConfig.EventWhat.COUPONS_PAY_SUCCESS:    //刷新数据
                couponIsToReceived();
                break;
        }
    }

    @OnClick({R.id.rl_invite_friends, R.id.rl_newbie_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invite_friends:
                getServiceTime();
                break;
            case R.id.rl_newbie_task:
                // The newbie row opens NewbieTaskActivity directly, with no request first.
                Intent intent = new Intent(context, NewbieTaskActivity.class);
                startNewActicty(intent);
                break;
        }
    }

    /**
     * The web page opens only after the server time arrives. On error or a flag-0 reply nothing
     * happens, so the tap gives no visible result.
     */
    private void getServiceTime() {
        UserRequest.getServiceTime(this, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(MyCouponListActivity.this), BasicInfo_Bean.class);
                String h5SiteUrl = "http://m.site.example/";
                // Each level of the stored basic-info JSON is null-checked. If any level is
                // missing, the built-in base address is kept.
                if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null
                        && bean.getRs().getBdConfig().getH5SiteUrl() != null) {
                    h5SiteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
                }
                GetServiceTime_Bean serviceTime = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String unixServiceTimeStamp = serviceTime.getRs().getUnixServiceTimeStamp();
                // url and suffix get the same value, base + "/pulseRecommend/" + userId +
                // ".html?type=2". For example, user id 42 gives base +
                // "/pulseRecommend/42.html?type=2". The server timestamp string and isInvite true
                // travel alongside it.
                startActivity(new Intent(MyCouponListActivity.this, BaseWebActivity2.class)
                        .putExtra("title", "邀请好友")
                        .putExtra("url", h5SiteUrl + "/pulseRecommend/" + UserInfoManager.getInstance(MyCouponListActivity.this).getUserId() + ".html?type=2")
                        .putExtra("suffix", h5SiteUrl + "/pulseRecommend/" + UserInfoManager.getInstance(MyCouponListActivity.this).getUserId() + ".html?type=2")
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp)
                        .putExtra("isInvite", true));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    /**
     * Decides the red dot from the coupon receive log for userId. A failed or flag-0 request hides
     * the dot. A reply that parses without rs leaves the dot as it was.
     */
    private void couponIsToReceived() {
        UserRequest.GetCouponReceiveLog(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetCouponRecordBean bean = new Gson().fromJson(result, GetCouponRecordBean.class);
                if (bean != null && bean.getRs() != null) {
                    int isShare = bean.getRs().getIsShare();
                    int isReceiveShare = bean.getRs().getIsReceiveShare();
                    // The dot shows only when isShare is 1 and isReceiveShare is 0. For example,
                    // isShare 1 with isReceiveShare 1 hides it, and isShare 0 hides it whatever
                    // the other value is.
                    if (isShare == 1 && isReceiveShare == 0) {
                        imvPoint.setVisibility(View.VISIBLE);
                    } else {
                        imvPoint.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void dataError(String result) {
                imvPoint.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                imvPoint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getView() {
        // This is the layout id the activity supplies through getView.
        return R.layout.activity_my_coupon_list;
    }
}
