/*
 * Shows one case as a vertical list of four fixed sections, each tied to one tab, and handles
 * sharing, liking, collecting and the invite button. initView reads the case ID and public flag
 * from the launching intent, registers a login receiver, and fills the list with four empty
 * placeholder beans. initData then loads section 0, whose success handler also loads section 2.
 * The other sections load lazily when their tab is tapped or their slot scrolls into view; each
 * replaces its placeholder at a fixed index and sets a flag that stops further lazy fetches. Tab
 * selection and list position are kept in step in both directions.
 */
package com.fenronia.sjt.activity.cases;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CaseDescItemViewBinder;
import com.fenronia.sjt.adapter.CaseInstItemViewBinder;
import com.fenronia.sjt.adapter.CaseProductItemViewBinder;
import com.fenronia.sjt.adapter.CaseYunYongtemViewBinder;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseDescBean;
import com.fenronia.sjt.bean.CaseInstBean;
import com.fenronia.sjt.bean.CaseProductBean;
import com.fenronia.sjt.bean.CaseYunYongBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CasesDetActivity extends BaseActivity {
    /**
     * Intent extra keys written by newInstance and read back in initView.
     */
    public static String CASEID = "case_id";
    public static String ISPUBLIC = "isPublic";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView mivRight;

    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;
    /**
     * Tab titles in list order: a title's index is also the list index of its section, which both
     * listeners rely on.
     */
    private String[] mTitles = {"简介", "详解", "运用", "作品/推荐"};

    private MultiTypeAdapter adapter;
    private Items items;

    @Bind(R.id.recycler_view)
    RecyclerView mRvView;

    //底部
    @Bind(R.id.tv_zan)
    TextView mTvZan;
    @Bind(R.id.tv_collection)
    TextView mTvCollection;

    @Bind(R.id.layout_content)
    LinearLayout mLayoutContent;

    private String shareTitle = "";
    private String shareText = "";


    /**
     * Built from mTitles in initView and handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Case ID from the intent, sent with every section request, the like and collect calls and the
     * view log, and placed in the share link.
     */
    private String mThemeId = "0";
    /**
     * Mirrors the server's collected state, so the collect success handler knows whether the
     * request just collected or uncollected.
     */
    private boolean isCollection = false;// 是否收藏
    private String designerName = "";
    /**
     * Kept as a string and passed to the designer home page by the invite button; it stays "0"
     * until section 0 has loaded.
     */
    private String designerUserId = "0";

    /**
     * Starts from the intent extra and is replaced by the value in section 0's response. It is
     * copied into the section 1 and 2 beans at the moment their responses arrive.
     */
    private boolean isPublic = false;

    /**
     * Kept so share() can use the first reference image as the share picture.
     */
    CaseInstBean mCaseInstBean;
    /**
     * Each flag is set once its section's response has replaced the placeholder. The tab and
     * scroll listeners fetch sections 1 to 3 only while their flag is unset.
     */
    private boolean initIns = false;
    private boolean initDesc = false;
    private boolean initYunYong = false;
    private boolean initProduct = false;

    /**
     * Starts the screen for one case; initView reads caseId and isPublic back through the CASEID
     * and ISPUBLIC extras.
     */
    public static void newInstance(Context context, String caseId, boolean isPublic) {
        Intent intent = new Intent(context, CasesDetActivity.class);
        intent.putExtra(CASEID, caseId);
        intent.putExtra(ISPUBLIC, isPublic);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_cases_det;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("策划案详情");
        mThemeId = getIntent().getStringExtra(CASEID);
        isPublic = getIntent().getBooleanExtra(ISPUBLIC, false);
        // The load helper covers the content layout and shows the loading, error and empty states
        // of the section 0 request.
        mLoadHelpView = new LoadHelpView(mLayoutContent);

        //登录成功后刷新数据
        IntentFilter filter = new IntentFilter("LoginSuccessReceiver");
        // Registered here and unregistered in onDestroy. A broadcast with this action reloads
        // sections 2 and 3.
        loginSuccessReceiver = new LoginSuccessReceiver();
        registerReceiver(loginSuccessReceiver, filter);

        mivRight.setImageResource(R.mipmap.ic_share2);

        // One tab entry per title, in order, so tab n addresses list item n.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // The four registered classes differ, so the adapter chooses the binder for each item from
        // its runtime class.
        adapter.register(CaseInstBean.RsBean.class, new CaseInstItemViewBinder());
        adapter.register(CaseDescBean.class, new CaseDescItemViewBinder());
        adapter.register(CaseYunYongBean.RsBean.class, new CaseYunYongtemViewBinder());
        adapter.register(CaseProductBean.RsBean.class, new CaseProductItemViewBinder());

        mRvView.setAdapter(adapter);

        // The four placeholders hold every section slot from the start. items.set(index, ...) in
        // the loaders therefore always has a slot to replace, and scrollTo can reach a section
        // before its data arrives.
        items = new Items();
        CaseInstBean.RsBean inst_rsBean = new CaseInstBean.RsBean();
        CaseDescBean descBean = new CaseDescBean();
        CaseYunYongBean.RsBean yyRsBean = new CaseYunYongBean.RsBean();
        CaseProductBean.RsBean proRsBean = new CaseProductBean.RsBean();

        items.add(inst_rsBean);
        items.add(descBean);
        items.add(yyRsBean);
        items.add(proRsBean);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();

    }

    /**
     * Moves section pos to the top only if that index exists. With four items, getItemCount() - 1
     * is 3, so positions 0 to 3 scroll while 4 would be skipped.
     */
    private void scrollTo(int pos) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvView.getLayoutManager();
        if (mLayoutManager.getItemCount() - 1 >= pos) {
            mLayoutManager.scrollToPositionWithOffset(pos, 0);
            mLayoutManager.setStackFromEnd(true);
        }
    }

    @Override
    protected void initData() {
        // Section 0 is fetched first, and its success handler chains the section 2 fetch.
        getInst(mThemeId, true);
        // The ID is parsed to an int for the view log, so only an all-digit ID is logged: "123"
        // logs 123, and "abc" sends nothing.
        if (StringUtils.isNumeric(mThemeId)) {
            //上传浏览日志
            addThemeLog(Integer.parseInt(mThemeId));
        }
    }

    @Override
    protected void initListerner() {
        // Section 0 is loaded by initData, so tab 0 only scrolls. Tabs 1 to 3 fetch their section
        // on first selection and pass their position, so the success handler scrolls once the data
        // is in. Later selections scroll directly.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollTo(position);
                        break;
                    case 1:
                        if (!initDesc) {
                            CaseDesc(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                    case 2:
                        if (!initYunYong) {
                            CaseYunyong(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                    case 3:
                        if (!initProduct) {
                            CaseProduct(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Selects the tab that matches the last visible item. For example, when item 2 is
                // last visible, tab 2 is selected and section 2 is fetched if it has not loaded
                // yet. Position 0 is passed so the success handler does not move the list under
                // the user. Any other index, including -1 for an empty list, matches no case.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                switch (lastItemPosition) {
                    case 0://"简介"
                        mTabLayout.setCurrentTab(0);
                        break;
                    case 1://"详解"
                        if (!initDesc) {
                            CaseDesc(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(1);
                        break;
                    case 2://"运用"
                        if (!initYunYong) {
                            CaseYunyong(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(2);
                        break;
                    case 3://"作品/推荐"
                        if (!initProduct) {
                            CaseProduct(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(3);
                        break;
                }
            }
        });
        // The right title-bar icon opens the share sheet.
        mivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    //bt click
    @OnClick({R.id.tv_collection, R.id.tv_invite, R.id.tv_zan})
    public void onClickView(View view) {
        // Collect and like need a logged-in user; otherwise the login screen opens and no request
        // is sent. Collect sends type 1 and like sends type 2 to ThemeFollows. Invite also turns
        // away child accounts with a toast, then opens the designer's home page using
        // designerUserId from section 0.
        switch (view.getId()) {
            case R.id.tv_collection:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                ThemeFollows(1, mThemeId);
                break;
            case R.id.tv_zan:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                ThemeFollows(2, mThemeId);
                break;
            case R.id.tv_invite:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                if (CommonUtil.isChildAccount()){
                    ToastUtils.showBottomToast("您暂无权限邀Ta设计");
                    return;
                }
                DesignerHomePageActivity.newInstance(context, "" + designerUserId);
                break;
        }

    }

    public void getInst(String themeId, boolean isShowDialog) {
        // Shows the loading overlay, then requests section 0. On success with a non-null rs, it
        // stores the public flag, designer ID and name, and share title and text. It sets the like
        // and collect buttons from isLike and isCollection, where 1 means set, and replaces
        // placeholder 0. Error and empty responses show retry views that call getInst again.
        mLoadHelpView.showLoading("");
        UserRequest.CaseInst(this, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                mLoadHelpView.dismiss();
                CaseInstBean bean = new Gson().fromJson(json, CaseInstBean.class);
                if (bean != null && bean.getRs() != null) {
                    initIns = true;
                    mCaseInstBean = bean;
                    isPublic = mCaseInstBean.getRs().isPublic();
                    designerName = bean.getRs().getDesignName();
                    designerUserId = bean.getRs().getDesignId() + "";
                    shareTitle = bean.getRs().getTitle();
                    shareText = bean.getRs().getThemeOrigin();

                    if (bean.getRs().getIsLike() == 1) {
                        booleanZan(true);
                    } else {
                        booleanZan(false);
                    }

                    if (bean.getRs().getIsCollection() == 1) {
                        isCollection = true;
                        booleanCollection(true);
                    } else {
                        isCollection = false;
                        mTvCollection.setText("收藏");
                        booleanCollection(false);
                    }

                    items.set(0, bean.getRs());
                    adapter.notifyDataSetChanged();
                }
                // Runs after every success response, even one with a null rs. Section 2 therefore
                // loads without waiting for a tab tap or scroll; position 0 means no scroll.
                CaseYunyong(mThemeId, false, 0);
            }

            @Override
            public void dataError(String err) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInst(mThemeId, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String json) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInst(mThemeId, false);
                    }
                });
            }
        });
    }

    public void CaseDesc(String themeId, boolean isShowDialog, final int position) {
        // Fetches section 1. The whole bean becomes item 1, tagged with the current isPublic. It
        // scrolls only when position > 0, which happens only when a tab was tapped. Errors and
        // empty responses leave the placeholder and flag unchanged, so the next tap or scroll
        // tries again.
        UserRequest.CaseDesc(this, themeId, isShowDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CaseDescBean bean = new Gson().fromJson(json, CaseDescBean.class);
                if (bean != null) {
                    initDesc = true;
                    bean.isPublic = isPublic;
                    items.set(1, bean);
                    adapter.notifyDataSetChanged();
                    if (position > 0) {
                        scrollTo(position);
                    }
                }
            }

            @Override
            public void dataError(String err) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    public void CaseYunyong(String themeId, boolean isShowDialog, final int position) {
        // Fetches section 2 and stores its rs at index 2, tagged with the current isPublic. It
        // scrolls only for a tab tap, and a failure leaves the flag unset so the section can be
        // fetched again.
        UserRequest.CaseYunyong(this, themeId, isShowDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CaseYunYongBean bean = new Gson().fromJson(json, CaseYunYongBean.class);
                if (bean != null && bean.getRs() != null) {
                    initYunYong = true;
                    bean.getRs().isPublic = isPublic;
                    items.set(2, bean.getRs());
                    adapter.notifyDataSetChanged();
                    if (position > 0) {
                        scrollTo(position);
                    }
                }
            }

            @Override
            public void dataError(String err) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    public void CaseProduct(String themeId, boolean isShowDialog, final int position) {
        // Fetches section 3 and stores its rs at index 3. Unlike sections 1 and 2, it is not
        // tagged with isPublic. It scrolls only when position > 0.
        UserRequest.CaseProduct(this, themeId, isShowDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CaseProductBean bean = new Gson().fromJson(json, CaseProductBean.class);
                if (bean != null && bean.getRs() != null) {
                    initProduct = true;
                    items.set(3, bean.getRs());
                    adapter.notifyDataSetChanged();
                    if (position > 0) {
                        scrollTo(position);
                    }
                }
            }

            @Override
            public void dataError(String err) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    //收藏 点赞
    public void ThemeFollows(final int type, String themeId) {
        // Sends a collect (type 1) or like (type 2) request and shows any non-empty server message
        // as a toast. For type 1, the button flips according to isCollection: collected becomes
        // uncollected and the reverse. Any other type sets the like button to liked.
        UserRequest.ThemeFollows(this, type, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
                if (type == 1) {//收藏
                    if (isCollection) {//成功取消后更新
                        booleanCollection(false);
                        isCollection = false;
                    } else {//收藏成功后更新
                        isCollection = true;
                        booleanCollection(true);
                    }
                } else {
                    booleanZan(true);
                }
            }

            @Override
            public void dataError(String err) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Sets the like button's top icon and label, using the pressed icon and "liked" label for true
     * and the normal ones for false.
     */
    private void booleanZan(boolean isCollection) {
        if (isCollection) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_p);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("已赞");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("赞");
        }
    }

    /**
     * Same pattern as booleanZan for the collect button, with bounds set for the same reason.
     */
    private void booleanCollection(boolean isCollection) {
        if (isCollection) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("收藏");
        }
    }


    /**
     * Created and registered in initView.
     */
    LoginSuccessReceiver loginSuccessReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(loginSuccessReceiver);
    }

    @Override
    protected void onResume() {
        // Rebinds every section whenever the screen returns to the foreground; the adapter is null
        // only before initView has run.
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login action is handled. After a login it reloads sections 2 and 3 without
            // scrolling, overwriting whatever those slots held.
            if (intent.getAction().equals("LoginSuccessReceiver")) {
                //登录成功后
                CaseYunyong(mThemeId, false, 0);
                CaseProduct(mThemeId, false, 0);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //上传浏览日志
    private void addThemeLog(int themeId) {
        // Logs a view of this case with the current user ID. All callbacks are empty, so the
        // result is not used and failures are not reported.
        UserRequest.AddThemeLog(this, UserInfoManager.getInstance(this).getUserId(), themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {

            }

            @Override
            public void dataError(String err) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }


    private void share() {
        // The link base comes from cached basic info, with a built-in default when it is absent.
        // The theme path and the current user ID are then appended: with base S, ID "42" and user
        // 7, the link is S/Theme/42.html?share_puid=7.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        String siteUrl = "http://m.site.example/";
        if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null) {
            siteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
        }
        String url = siteUrl + "/Theme/" + mThemeId + ".html?share_puid=" + UserInfoManager.getInstance(context).getUserId();

        String shareImgUrl = "";
        // Uses the first reference image from section 0 if there is one, otherwise a default icon.
        // The title and text stay empty strings until section 0 has loaded.
        if (mCaseInstBean != null && mCaseInstBean.getRs() != null && mCaseInstBean.getRs().getReferImgs() != null && mCaseInstBean.getRs().getReferImgs().size() > 0) {
            shareImgUrl = mCaseInstBean.getRs().getReferImgs().get(0).getImgUrl();
        }
        if (TextUtils.isEmpty(shareImgUrl)) {
            shareImgUrl = "http://img.site.example/static/images/icon_share.jpg";
        }
        ShareManager manager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String s) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        manager.showShare(context, null, false, url, shareTitle, shareImgUrl, shareText);
    }


}
