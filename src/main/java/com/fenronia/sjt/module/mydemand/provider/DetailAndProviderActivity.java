/*
 * Shows one procurement demand in a two-page pager: the demand's details and the list of suppliers
 * who signed up for it. newInstance packs the demand id, starting page and two flags into the
 * intent, and initView reads them, builds both page fragments, picks the page and decides whether
 * to show the new-provider dot. Tab clicks and page swipes both go through switchCurrentPage,
 * which keeps the tab colours and the pager in step. share builds a link from cached site
 * configuration plus the demand and user ids. The public setShareData and isShowShare set the
 * share title and logo and show or hide the share icon.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购需求详情和供应商列表Activity
 */

public class DetailAndProviderActivity extends BaseActivity {

    public static final String IS_FROM_PUBLISH = "isFromPublish";

    public static final String CURRENT_PAGE = "currentPage";

    public static final String IS_HAS_NEW_PROVIDER = "isHasNewProvider";

    @Bind(R.id.tv_title_info)
    TextView tvTitleInfo;

    @Bind(R.id.tv_title_provider)
    TextView tvTitleProvider;

    @Bind(R.id.imv_provider_point)
    ImageView imvProviderPoint;

    @Bind(R.id.imv_share)
    ImageView imvShare;

    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    private String procureId = "0";

    /**
     * Used only by share. An empty logo is replaced there by a default image, and the title is
     * passed through as it stands.
     */
    String logoStr = "";
    String procureTitle = "";

    /**
     * The id goes under "procureId" and the other values under the public key constants; initView
     * reads them back from the same keys.
     */
    public static void newInstance(Context context, String id, int currentPage, boolean isFromPublish, boolean isHasNewProvider) {
        Intent intent = new Intent(context, DetailAndProviderActivity.class);

        intent.putExtra("procureId", id);
        intent.putExtra(CURRENT_PAGE, currentPage);
        intent.putExtra(IS_FROM_PUBLISH, isFromPublish);
        intent.putExtra(IS_HAS_NEW_PROVIDER, isHasNewProvider);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_detail_and_provider;
    }

    @Override
    protected void initView() {

        procureId = getIntent().getStringExtra("procureId");

        int currentPage = getIntent().getIntExtra(CURRENT_PAGE, 0);

        boolean isFromPublish = getIntent().getBooleanExtra(IS_FROM_PUBLISH, false);
        boolean isHasNewProvider = getIntent().getBooleanExtra(IS_HAS_NEW_PROVIDER, false);
        String[] titles = {"需求详情", "报名供应商"};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProcureDemandDetailFragment.newInstance(procureId));
        fragments.add(SignUpProviderListFragment.newInstance(procureId));

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, fragments);

        mViewPager.setAdapter(adapter);

        // Any page number of 2 or more is treated as the provider page, the last of the two.
        if (currentPage > 1) {
            currentPage = 1;
        }

        // The dot marks unseen providers only when the activity opens on the detail page; opening
        // straight on the provider page counts as having seen them.
        if (currentPage == 0 && isHasNewProvider) {
            imvProviderPoint.setVisibility(View.VISIBLE);
        } else {
            imvProviderPoint.setVisibility(View.GONE);
        }
        mViewPager.setCurrentItem(currentPage);
        // This also sets the tab colours, which setCurrentItem alone does not.
        switchCurrentPage(currentPage);

        // Coming from publishing with app notifications turned off shows a dialog about enabling
        // them.
        if (isFromPublish && !CommonUtil.isNotificationEnabled(this)) {
            new OpenNotifySetDialog(this).show();
        }
    }

    @Override
    protected void initData() {

        // From KitKat on, the status bar is translucent with a tint and light-mode icons; older
        // versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        //魅族状态栏
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            // 设置状态栏文字等为黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swipes update the tab colours through the same path as clicks.
                // switchCurrentPage's own setCurrentItem also fires this callback, so reaching
                // page 1 by any route hides the dot.
                switchCurrentPage(position);
                if (position == 1) {
                    imvProviderPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_title_info, R.id.tv_title_provider, R.id.imv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_info:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_provider:
                switchCurrentPage(1);
                break;
            case R.id.imv_share:
                // A null mode is passed on unchanged to ShareManager.showShare.
                share(null);
                break;
        }
    }

    public void isShowShare(boolean isShow) {
        imvShare.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Dark text marks the selected tab and grey the other; positions other than 0 and 1 change
     * nothing.
     */
    private void switchCurrentPage(int position) {
        if (position == 0) {
            tvTitleInfo.setTextColor(Color.parseColor("#333333"));
            tvTitleProvider.setTextColor(Color.parseColor("#999999"));
            mViewPager.setCurrentItem(0);
        } else if (position == 1) {
            tvTitleInfo.setTextColor(Color.parseColor("#999999"));
            tvTitleProvider.setTextColor(Color.parseColor("#333333"));
            mViewPager.setCurrentItem(1);
        }
    }


    private void share(String mode) {
        // The link base comes from the cached basic-info config when its H5 site address is
        // present, otherwise a fixed default is kept.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        String shareUrl = "http://m.sitehost.example/";
        if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null
                && !TextUtils.isEmpty(bean.getRs().getBdConfig().getH5SiteUrl())) {
            shareUrl = bean.getRs().getBdConfig().getH5SiteUrl();
        }

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // Adds a slash only when the base lacks one. A base ending in "/" gets
        // "ProcureDemand/Detail?id=…" appended; without it, "/ProcureDemand/Detail?id=…" is added,
        // giving a single slash either way. The current user's id is appended as share_puid.
        if (shareUrl.endsWith("/")) {
            shareUrl += "ProcureDemand/Detail?id=" + procureId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        } else {
            shareUrl += "/ProcureDemand/Detail?id=" + procureId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        }

        if (TextUtils.isEmpty(logoStr)) {
            logoStr = "http://img.sitehost.example/static/images/icon_share.jpg";
        }
        shareManager.showShare(context, mode, false, shareUrl, procureTitle, logoStr, "我在示例网发现了一个采购需求，赶快来看看吧。");
    }

    /**
     * Replaces both values used by the next share; an empty logo still falls back to the default
     * image.
     */
    public void setShareData(String logoStr, String procureTitle) {
        this.logoStr = logoStr;
        this.procureTitle = procureTitle;
    }
}
