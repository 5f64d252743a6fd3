/*
 * Shows a discovery screen. A banner pager is filled from a paged banner request, two theme cards
 * are filled from a themes request, and a set of tiles each open a web page, another activity or a
 * scan popup. Web tile addresses are built from `h5SiteUrl`, which is read from the cached
 * basic-info JSON in `initView`, saved and restored with instance state, and re-read lazily in
 * `onClick` if still empty. `initData` shows the host's loading indicator, and only the themes
 * callbacks hide it. A scan started from the popup returns through `onActivityResult`, which
 * routes the decoded text to a profile page or a raw result page.
 */
package com.fenronia.sjt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.contact.ScannerResult_Activity;
import com.fenronia.sjt.activity.find.BuyWorks_Activity;
import com.fenronia.sjt.activity.me.CompanyMainPage;
import com.fenronia.sjt.adapter.FindBanner_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.FindBanner_Bean;
import com.fenronia.sjt.bean.FindPlans_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.AddContactPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class Find_fragment extends BaseFragment {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.iv_plan1)
    ImageView ivPlan1;
    @Bind(R.id.tv_devNum1)
    TextView tvDevNum1;
    @Bind(R.id.tv_plan1)
    TextView tvPlan1;
    @Bind(R.id.tv_devNum2)
    TextView tvDevNum2;
    @Bind(R.id.tv_plan2)
    TextView tvPlan2;
    @Bind(R.id.iv_plan2)
    ImageView ivPlan2;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_plan)
    LinearLayout llPlan;
    @Bind(R.id.rl_searchDesiner)
    RelativeLayout rlSearchDesiner;
    /**
     * The same list object is handed to the adapter. Banner responses append to it and then
     * refresh the adapter, so the pager sees the accumulated items.
     */
    List<FindBanner_Bean.RsBean> bannerList = new ArrayList<>();

    FindBanner_Adapter findBanner_adapter;
    /**
     * The latest themes response. The two plan image clicks read entries 0 and 1 from it, and stay
     * inactive until it arrives.
     */
    List<FindPlans_Bean.RsBean> rs;
    /**
     * Base address for the web tiles. It is null until the cached basic info supplies one.
     */
    String h5SiteUrl;

    @Override
    protected int getLayoudID() {

        return R.layout.fragment_find;
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("发现");
        findBanner_adapter = new FindBanner_Adapter(context, bannerList);
        vpBanner.setAdapter(findBanner_adapter);
        // Gson returns null for null or empty input. Any missing level, whether the bean, `rs` or
        // `bdConfig`, leaves `h5SiteUrl` unchanged.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null) {
            if (basicInfo_bean.getRs() != null) {
                if (basicInfo_bean.getRs().getBdConfig() !=null){
                    h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }
            }
        }
    }

    @Override
    protected void initData() {
        ((BaseActivity) context).showLoading();
        // All three requests are asynchronous. Their callbacks may arrive in any order, after this
        // method returns.
        getBannerList("1");
        getThemes();
        // Only refreshes the cached basic info. It does not set `h5SiteUrl`, which `onClick`
        // re-reads from the cache while it is still empty.
        getBasicInfo(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the parent creates the view. Any code that touches the
        // annotated fields must run after this call.
        ButterKnife.bind(this, v);
        if (savedInstanceState != null) {
            // Restores the address written in `onSaveInstanceState`, so tiles work after
            // recreation without re-reading the cache.
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save whatever you need to persist
        outState.putString("h5SiteUrl", h5SiteUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Network callbacks that arrive later see null views,
        // which `getThemes` detects by checking `tvPlan1`.
        ButterKnife.unbind(this);
    }

    public void getBasicInfo(String userId) {
        UserRequest.getBasicInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(json, BasicInfo_Bean.class);
                // The JSON is cached only when `rs` is present, so a response without it keeps the
                // previously stored info.
                if (basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, json);
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String message) {

            }
        });
    }

    private void getBannerList(String pageNo) {

        UserRequest.bannerList(context, pageNo, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                FindBanner_Bean findBanner_bean = new Gson().fromJson(json, FindBanner_Bean.class);
                List<FindBanner_Bean.RsBean> list = findBanner_bean.getRs();
                // Appends rather than replaces, so loading another page adds to the banners
                // already shown.
                bannerList.addAll(list);
                findBanner_adapter.setBannerList(bannerList);
                findBanner_adapter.notifyDataSetChanged();
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String message) {

            }
        });
    }

    private void getThemes() {
        UserRequest.getThemes(context, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ((BaseActivity) context).hideLoading();
                // The indicator is hidden before parsing, so it disappears even when the response
                // holds no themes.
                FindPlans_Bean findPlans_bean = new Gson().fromJson(json, FindPlans_Bean.class);
                rs = findPlans_bean.getRs();
                // An empty list leaves both cards as laid out. A null `tvPlan1` means the view was
                // unbound before the response came back.
                if (rs == null || rs.isEmpty() || tvPlan1 == null) {
                    return;
                }
                FindPlans_Bean.RsBean rsBean1 = rs.get(0);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean1.getThemeImg(), ivPlan1, SampleApplicationLike.getApplicationLike().getOptions());
                tvPlan1.setText(rsBean1.getThemeTitle());
                // Concatenating an empty string turns the count into text for `setText`.
                tvDevNum1.setText(rsBean1.getDevNum() + "");
                // With exactly one theme, only the first card is filled and the second keeps its
                // layout defaults.
                if (rs.size() < 2) {
                    return;
                }
                FindPlans_Bean.RsBean rsBean2 = rs.get(1);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean2.getThemeImg(), ivPlan2, SampleApplicationLike.getApplicationLike().getOptions());
                tvPlan2.setText(rsBean2.getThemeTitle());
                tvDevNum2.setText(rsBean2.getDevNum() + "");

            }

            @Override
            public void dataSucceedFlag0(String json) {
                ((BaseActivity) context).hideLoading();
            }

            @Override
            public void dataError(String message) {
                ((BaseActivity) context).hideLoading();
            }

        });
    }


    @OnClick({R.id.rl_managerCenter, R.id.rl_myFile, R.id.rl_collection, R.id.rl_subscribe, R.id.rl_banlance, R.id.rl_right, R.id.rl_plan, R.id.rl_searchDesiner, R.id.iv_plan1, R.id.iv_plan2})
    public void onClick(View view) {
        // Covers the case where `initView` ran before `getBasicInfo` had cached the data: the
        // first click after caching picks up the address.
        if (h5SiteUrl == null || h5SiteUrl.equals("")) {
            BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
            if (basicInfo_bean != null) {
                if (basicInfo_bean.getRs() != null) {
                    if (basicInfo_bean.getRs().getBdConfig() !=null){
                        h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                    }
                }
            }
        }
        switch (view.getId()) {
            case R.id.rl_managerCenter:
                // With `h5SiteUrl` = "S", the url extra is
                // "S/Account/LoadInfoToLogin?returnUrl=SCase" and the suffix extra is "SCase".
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "案例库").putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Case")
                        .putExtra("suffix", h5SiteUrl + "Case"));
                break;
            case R.id.rl_myFile:
                break;
            case R.id.rl_collection:
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "设计干货").putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Article/n30")
                        .putExtra("suffix", h5SiteUrl + "Article/n30"));
                break;
            case R.id.rl_subscribe:
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "找配件").putExtra("url", "http://www.udpei.com/index.html"));
                break;
            case R.id.rl_banlance:
                startNewActicty(new Intent(context, BuyWorks_Activity.class));
                break;
            case R.id.rl_plan:
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "策划案").putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Theme")
                        .putExtra("suffix", h5SiteUrl + "Theme"));
                break;
            case R.id.iv_plan1:
                Log.i("kun", "h5SiteUrl:" + h5SiteUrl);
                // Ignores taps until the themes response has provided at least one entry.
                if (rs == null || rs.isEmpty()) {
                    break;
                }
                FindPlans_Bean.RsBean rsBean1 = rs.get(0);
                // With theme id 7, the suffix extra becomes "STheme/7.html", and the same page is
                // appended to the login url as its return target.
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", rsBean1.getThemeTitle()).putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Theme/" + rsBean1.getThemeId() + ".html")
                        .putExtra("suffix", h5SiteUrl + "Theme/" + rsBean1.getThemeId() + ".html").putExtra("tag", h5SiteUrl + "Theme/," + rsBean1.getThemeId() + ".html"));
                break;
            case R.id.iv_plan2:
                // Needs a second theme entry. With fewer than two, the tap does nothing.
                if (rs == null || rs.size() < 2) {
                    break;
                }
                FindPlans_Bean.RsBean rsBean2 = rs.get(1);
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", rsBean2.getThemeTitle()).putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Theme/" + rsBean2.getThemeId() + ".html")
                        .putExtra("suffix", h5SiteUrl + "Theme/" + rsBean2.getThemeId() + ".html").putExtra("tag", h5SiteUrl + "Theme/," + rsBean2.getThemeId() + ".html"));
                break;
            case R.id.rl_searchDesiner:
                startNewActicty(new Intent(context, DesignerAndResumeListActivity.class));
                break;
            case R.id.rl_right:
                AddContactPopUp addContactPopUp = AddContactPopUp.getInstance(context);
                // The listener is set on each tap, so the popup's scan action always starts the
                // scanner for this fragment.
                addContactPopUp.setScannerListner(new AddContactPopUp.ScannerListner() {
                    @Override
                    public void scanner() {
                        // `onActivityResult` does not check this request code. Any OK result
                        // returned to this fragment is parsed as a scan.
                        startActivityForResult(new Intent(context, CaptureActivity.class), 200);
                    }
                });
                addContactPopUp.showPopup(rlRight);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            // For example, "123-1" opens the designer home page for user 123, and "123-2" opens
            // the company page. Both "123-3" and "a-b-c", which splits into three parts, fall
            // through to the raw result page.
            String[] strings = result.split("-");
            if (strings.length == 2) {
                // Only type "1" or "2" counts as a profile code. Any other second part is shown as
                // raw text.
                if (strings[1] != null && (strings[1].equals("1") || strings[1].equals("2"))) {
                    String userId = strings[0];
                    String userType = strings[1];
                    if (userType.equals("1")) {
                        DesignerHomePageActivity.newInstance(context, userId + "");
                    } else if (userType.equals("2")) {
                        startNewActicty(new Intent(context, CompanyMainPage.class).putExtra("userId", userId).putExtra("userType", userType));
                    }
                } else {
                    startNewActicty(new Intent(context, ScannerResult_Activity.class).putExtra("result", result));
                }
            } else {
                startNewActicty(new Intent(context, ScannerResult_Activity.class).putExtra("result", result));
            }

        }
    }

}
