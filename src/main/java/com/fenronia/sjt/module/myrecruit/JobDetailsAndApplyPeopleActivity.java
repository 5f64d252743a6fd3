/*
 * Shows one job posting in a ViewPager kept in step with a tab strip, and for postings whose state
 * is "2" or "3" also shows its applicants. initView reads the posting id, state, name and message
 * flag from the launching intent and builds one or two fragment pages. initData loads the site
 * base URL from cached basic info. initListerner links the pager and tabs, and listens to the
 * details fragment for share visibility and close requests. The share link joins that URL, the
 * posting id and the user id, and every exit path shown posts REFRESH_RECRUIT_LIST on the
 * EventBus.
 */
package com.fenronia.sjt.module.myrecruit;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.myrecruit.apply.ApplyPeopleFragment;
import com.fenronia.sjt.module.myrecruit.details.JobDetailsFragment;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位信息详情及应聘人员
 */

public class JobDetailsAndApplyPeopleActivity extends BaseActivity {

    /**
     * Posting id from the "pid" extra, 0 when absent; it is passed to both fragments and put into
     * the share link.
     */
    private int pid;//招聘id

    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;

    @Bind(R.id.iv_msgPoint)
    ImageView ivMsgPoint;//获得新应聘人员

    @Bind(R.id.rl_share)
    RelativeLayout rlShare;

    @Bind(R.id.vp)
    ViewPager vp;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Kept as a field so initListerner can attach the check-status callback to the same instance
     * that sits on page 0.
     */
    private Fragment jobDetailsFragment;//用于设置审核状态监听
    /**
     * postName and workCity feed the share title; setJobName and setWorkCity can replace them
     * after initView has run.
     */
    private String stateStr, h5SiteUrl, postName = "", workCity = "";

    /**
     * isVisible is written only by the details fragment's isShowIcon callback and is read whenever
     * page 0 is selected again.
     */
    private boolean isVisible = false, isShowMsg = false;//isVisible-是否可见分享按钮，isShowMsg-是否显示消息红点

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            pid = intent.getIntExtra("pid", 0);
            stateStr = intent.getStringExtra("curstate");
            postName = intent.getStringExtra("postName");
            isShowMsg = intent.getBooleanExtra("isShow", false);
        }
        List<Fragment> fragments = new ArrayList<>();
        // Only the exact strings "2" and "3" get the two-page layout; null, an absent extra or any
        // other value falls to the single-page branch, which shows a plain title instead of tabs.
        if (stateStr != null && ("2".equals(stateStr) || "3".equals(stateStr))) {//审核通过，可显示应聘人员
            tvJobTitle.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            if (isShowMsg)//是否显示消息红点
                ivMsgPoint.setVisibility(View.VISIBLE);

            String[] mTitles = {"职位详情", "应聘人员"};
            // Page 0 is the details fragment in both branches, so position 0 means details in
            // every listener below.
            jobDetailsFragment = JobDetailsFragment.newInstance(pid);
            fragments.add(jobDetailsFragment);
            fragments.add(ApplyPeopleFragment.newInstance(pid, postName));

            //adapter，绑定viewpager
            CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
            vp.setAdapter(adapter);

            for (int i = 0; i < mTitles.length; i++)
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            mTabLayout.setTabData(mTabEntities);

            // Arriving with the message flag opens the applicants page at once and hides the red
            // dot, since the new applicants are now on screen; the tab strip is moved as well so
            // it matches the pager.
            if (isShowMsg) {
                vp.setCurrentItem(1);
                mTabLayout.setCurrentTab(1);
                ivMsgPoint.setVisibility(View.GONE);
            } else {
                vp.setCurrentItem(0);
            }
        } else {
            // No tab data is set in this branch, so the hidden tab strip stays empty and the pager
            // holds a single page.
            tvJobTitle.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            ivMsgPoint.setVisibility(View.GONE);

            String[] mTitles = {"职位详情"};
            jobDetailsFragment = JobDetailsFragment.newInstance(pid);
            fragments.add(jobDetailsFragment);

            //adapter，绑定viewpager
            CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
            vp.setAdapter(adapter);

            vp.setCurrentItem(0);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_job_details_and_apply_people;
    }

    @Override
    protected void initData() {
        // h5SiteUrl stays null when any level of the cached info is missing. share() then
        // reports a failed share instead of building a link.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getBdConfig() != null)
                h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    public void setJobName(String postName) {
        this.postName = postName;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    @Override
    protected void initListerner() {
        //ViewPager改变监听(同时改变tablayout位置)
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);

                // On page 0 the share button follows the last isShowIcon value. On page 1 the
                // share button is always hidden and the new-applicant dot is cleared, because the
                // applicants list is now visible.
                if (position == 0) {
                    if (isVisible)
                        rlShare.setVisibility(View.VISIBLE);
                    else
                        rlShare.setVisibility(View.GONE);
                }
                if (position == 1) {
                    rlShare.setVisibility(View.GONE);

                    if (ivMsgPoint.getVisibility() == View.VISIBLE)
                        ivMsgPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //tablayout点击监听(同时改变viewpager的位置)
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only moves the pager; the page listener above then updates the
                // tab, the share button and the dot.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The callback is attached only when initView created the details fragment; the instanceof
        // test also rejects null.
        if (jobDetailsFragment != null && jobDetailsFragment instanceof JobDetailsFragment) {
            ((JobDetailsFragment) jobDetailsFragment).setCheckStatusListener(new JobDetailsFragment.CheckStatusListener() {
                @Override
                public void isShowIcon(boolean show) {
                    isVisible = show;

                    // A show request takes effect at once only on page 0. A hide request is only
                    // stored in isVisible and applies the next time page 0 is selected.
                    if (show && vp.getCurrentItem() == 0)
                        rlShare.setVisibility(View.VISIBLE);
                }

                @Override
                public void isClosePage(boolean isClose) {
                    // Posts the same REFRESH_RECRUIT_LIST as both back paths before finishing.
                    if (isClose) {
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));
                        finish();
                    }
                }
            });
        }
    }

    @OnClick(R.id.rl_share)//分享
    public void onClicked() {
        share(null);
    }

    private void share(String imagePath) {
        // Without a base URL no link can be built, so the user sees the failure toast and no share
        // starts.
        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String result) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // The user's header image becomes the share icon; a null or empty value falls back to a
        // fixed image URL.
        String iconStr = UserInfoManager.getInstance(context).getHeaderImg();
        if (TextUtils.isEmpty(iconStr))
            iconStr = "http://img.example/static/images/icon_share.jpg";
        // The link is built by plain concatenation with no separator added. For example, pid 12
        // and user id "34" end the link with RecruitDemandInfo/?pid=12&share_puid=34 after
        // h5SiteUrl.
        shareManager.showShare(context, imagePath, false,
                h5SiteUrl + "Demand/RecruitDemandInfo/?pid=" + pid + "&share_puid=" + UserInfoManager.getInstance(context).getUserId(),
                "高薪诚招-《" + postName + "》-" + workCity + ",你值得更好的待遇！",
                iconStr,
                "大数据匹配最适合的设计人才，招聘不止于于简历，更有作品、历史交易大数据等");
    }

    @Override
    public boolean onKeyBackClick() {
        // REFRESH_RECRUIT_LIST is posted on both back paths so the exit is announced however the
        // user leaves.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));

        return super.onKeyBackClick();
    }

    @Override
    public boolean onMyBackClick() {
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));

        return super.onMyBackClick();
    }
}
