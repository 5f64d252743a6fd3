/*
 * Shows a theme's introduction page. It loads the theme detail over HTTP using the id from its
 * arguments, fills in the cover, title, date, popularity and intro, and shows or hides each
 * optional section depending on whether its data is empty. initView registers with EventBus, reads
 * the id, sets up the loading helper and the source list, then starts the first load through
 * updateData; a login event or a tap on the empty view repeats that load. Each result is also
 * passed to the hosting ThemeElementDetailActivity. A scroll listener records when the page sits
 * at its bottom, and an upward fling from there asks the activity to switch to page 1.
 */
package com.fenronia.sjt.module.theme.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.ThemeReferSourceAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.ContributeDesignerBean;
import com.fenronia.sjt.bean.ThemeElementIntroBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ObservableScrollView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ThemeElementIntroFragment extends BaseFragment {

    /**
     * Every field annotated with Bind is filled by the generated ViewBinder and set back to null
     * by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.nested_scroll_view)
    ObservableScrollView nestedScrollView;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.imv_logo_bg)
    ImageView imvLogoBg;
    @Bind(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @Bind(R.id.tv_update_date)
    TextView tvUpdateDate;
    @Bind(R.id.tv_popularity)
    TextView tvPopularity;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.ll_suit_business)
    LinearLayout llSuitBusiness;
    @Bind(R.id.tv_suit_business)
    TextView tvSuitBusiness;
    @Bind(R.id.ll_refer_business)
    LinearLayout llReferBusiness;
    @Bind(R.id.tv_refer_business)
    TextView tvReferBusiness;
    @Bind(R.id.ll_trend_type)
    LinearLayout llTrendType;
    @Bind(R.id.tv_trend_type)
    TextView tvTrendType;
    @Bind(R.id.ll_default_market)
    LinearLayout llDefaultMarket;
    @Bind(R.id.tv_default_market)
    TextView tvDefaultMarket;
    @Bind(R.id.ll_refer_source)
    LinearLayout llReferSource;
    @Bind(R.id.rv_refer_source)
    RecyclerView mRvReferSource;
    @Bind(R.id.ll_contribute_designer)
    LinearLayout llContributeDesigner;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.rv_designer)
    RecyclerView mRvDesigner;
    @Bind(R.id.tv_foot_msg)
    TextView tvFootMsg;
    /**
     * This list is shared with sourceAdapter. setIntroData clears and refills this same instance,
     * so the adapter shows the new rows without being recreated.
     */
    private List<String[]> referSourceList = new ArrayList<>();
    private ThemeReferSourceAdapter sourceAdapter;
    /**
     * Set in onAttach. setIntroData and onFling check it for null before calling into the
     * activity.
     */
    private ThemeElementDetailActivity activity;
    /**
     * Stays 0 when the fragment has no arguments; newInstance stores it under the key "themeId".
     */
    private int themeId = 0;

    /**
     * Puts the id into the fragment's arguments Bundle, which initView reads back.
     */
    public static Fragment newInstance(int themeId) {
        ThemeElementIntroFragment fragment = new ThemeElementIntroFragment();
        Bundle args = new Bundle();
        args.putInt("themeId", themeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_theme_element_intro;
    }

    @Override
    protected void initView() {
        // This registration is balanced by the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            themeId = getArguments().getInt("themeId");
        }
        // The helper shows loading and empty states over llPresent; getThemeIntro and setEmpty
        // switch it between those states.
        mLoadHelpView = new LoadHelpView(llPresent);
        // The stored basic-info JSON is parsed here. Each level of the chain below is
        // null-checked, so missing config keeps the default value instead of throwing.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(getContext()), BasicInfo_Bean.class);

        // Fallback base used when any link of the basic-info chain is null; the resulting value is
        // passed to the source adapter.
        String h5Url = "http://m.h5site.example/";//H5站
        if (basicInfo_bean != null) {
            if (basicInfo_bean.getRs() != null) {
                if (basicInfo_bean.getRs().getBdConfig() != null) {
                    h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure with nested scrolling turned off lets the list size itself to all of its
        // rows inside the outer scroll view, so the outer view does all the scrolling.
        layoutManager.setAutoMeasureEnabled(true);
        mRvReferSource.setLayoutManager(layoutManager);
        mRvReferSource.setHasFixedSize(true);
        mRvReferSource.setNestedScrollingEnabled(false);
        sourceAdapter = new ThemeReferSourceAdapter(referSourceList, h5Url);
        mRvReferSource.setAdapter(sourceAdapter);
        // The first load runs only after the adapter is attached, so setIntroData can notify it.
        updateData();
    }

    /**
     * Runs on first load, on LOGINSUCCESS, and on a tap on the empty view.
     */
    private void updateData() {
        mLoadHelpView.showLoading("");
        getThemeIntro(themeId);
    }

    /**
     * EventBus delivers onEventMainThread on the UI thread. Only LOGINSUCCESS reloads; every
     * other code is ignored.
     */
    public void onEventMainThread(EventObject e) {
        switch (e.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                updateData();
                break;
        }
    }

    @Override
    protected void initData() {
        // Every touch on the root view v goes to this detector. Of its callbacks, only onFling
        // acts on a gesture.
        mDetector = new GestureDetector(getActivity(), new MyGestureListener());
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View View, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host type, so this fragment can only be
        // attached to ThemeElementDetailActivity.
        this.activity = (ThemeElementDetailActivity) activity;
    }

    @Override
    protected void initListerne() {
        nestedScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The flag is reset on every scroll, so it is true only while the page sits
                // exactly at its bottom.
                isScrollBottom=false;
                // The bottom is reached when the offset equals the content height minus the
                // viewport height. For example, content of 2000 px in an 800 px viewport gives the
                // bottom at y == 1200.
                if(y==scrollView.getChildAt(0).getMeasuredHeight()-scrollView.getMeasuredHeight()){
                    isScrollBottom = true;
                    // The footer can be null after unbind. Once shown, the footer is never hidden
                    // again by this listener.
                    if(tvFootMsg != null){
                        tvFootMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                MoreContributeDesignerListActivity.newInstance(context, themeId);
                break;
        }
    }

    private void getThemeIntro(int themeId) {
        // The request carries the current user id and the theme id. Exactly one of the three
        // callbacks below dismisses the loader and then either fills the page or shows the empty
        // view.
        UserRequest.GetThemeDetail(getContext(), UserInfoManager.getInstance(getContext()).getUserId(), themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                ThemeElementIntroBean introBean = new Gson().fromJson(result, ThemeElementIntroBean.class);
                // Only flag 1 with a non-null rs fills the page; any other parse result shows the
                // empty view.
                if (introBean != null && introBean.getFlag() == 1 && introBean.getRs() != null) {
                    setIntroData(introBean.getRs());
                } else {
                    setEmpty();
                }
            }

            @Override
            public void dataError(String errorMsg) {
                mLoadHelpView.dismiss();
                // A transport error shows the empty view without any message.
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.dismiss();
                ThemeElementIntroBean introBean = new Gson().fromJson(result, ThemeElementIntroBean.class);
                if (introBean != null && introBean.getFlag() == 1 && introBean.getRs() != null) {
                    setIntroData(introBean.getRs());
                } else {
                    // In this path, a message from the server is shown as a toast before the empty
                    // view; without a message, only the empty view appears.
                    if (introBean != null && !TextUtils.isEmpty(introBean.getMsg())) {
                        ToastUtils.showBottomToast(introBean.getMsg());
                        setEmpty();
                    } else {
                        setEmpty();
                    }
                }
            }
        });
    }

    private void setIntroData(ThemeElementIntroBean.RsBean rsBean) {
        // The activity is updated before the view check, so subscription, share and access state
        // stay in step even after the views are gone.
        if (activity != null) {
            activity.isHasSubscribe(rsBean.isSubscribe());//判断是否订阅
            activity.setShareInfo(rsBean.getCover(), rsBean.getTitle(), rsBean.getIntro());
            Log.d("rrrrr", "setCanView = " + rsBean.isCanView());
            activity.setCanView(rsBean.isCanView());//设置是否可以使用相关功能
        }
        // The view fields are null after unbind, so nothing below runs once the view is gone.
        if (tvThemeTitle == null) {
            return;
        }
        // The cover is loaded only when its URL is non-empty; otherwise the image keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(rsBean.getCover())) {
            Glide.with(this)
                    .load(rsBean.getCover())
                    .dontAnimate()
                    .into(imvLogoBg);
        }
        tvThemeTitle.setText(rsBean.getTitle());
        tvUpdateDate.setText(String.format("更新于：%s", rsBean.getUpdateTime()));
        tvPopularity.setText(String.format("人气：%s", rsBean.getViews()));
        tvIntro.setText(rsBean.getIntro());
        // Each of the four optional rows follows the same rule: null or empty text hides both the
        // container and the value, while non-empty text shows both and sets the value.
        if (TextUtils.isEmpty(rsBean.getIndustry())) {
            llSuitBusiness.setVisibility(View.GONE);
            tvSuitBusiness.setVisibility(View.GONE);
        } else {
            llSuitBusiness.setVisibility(View.VISIBLE);
            tvSuitBusiness.setVisibility(View.VISIBLE);
            tvSuitBusiness.setText(rsBean.getIndustry());
        }
        if (TextUtils.isEmpty(rsBean.getRefIndustry())) {
            llReferBusiness.setVisibility(View.GONE);
            tvReferBusiness.setVisibility(View.GONE);
        } else {
            llReferBusiness.setVisibility(View.VISIBLE);
            tvReferBusiness.setVisibility(View.VISIBLE);
            tvReferBusiness.setText(rsBean.getRefIndustry());
        }
        if (TextUtils.isEmpty(rsBean.getTrend())) {
            llTrendType.setVisibility(View.GONE);
            tvTrendType.setVisibility(View.GONE);
        } else {
            llTrendType.setVisibility(View.VISIBLE);
            tvTrendType.setVisibility(View.VISIBLE);
            tvTrendType.setText(rsBean.getTrend());
        }
        if (TextUtils.isEmpty(rsBean.getMarket())) {
            llDefaultMarket.setVisibility(View.GONE);
            tvDefaultMarket.setVisibility(View.GONE);
        } else {
            llDefaultMarket.setVisibility(View.VISIBLE);
            tvDefaultMarket.setVisibility(View.VISIBLE);
            tvDefaultMarket.setText(rsBean.getMarket());
        }
        List<String[]> referSources = rsBean.getReferSources();
        // A null or empty list hides the section; the old rows stay in referSourceList but are not
        // visible.
        if (referSources != null && referSources.size() != 0) {
            llReferSource.setVisibility(View.VISIBLE);
            mRvReferSource.setVisibility(View.VISIBLE);
            referSourceList.clear();
            referSourceList.addAll(referSources);
            sourceAdapter.notifyDataSetChanged();
            // The list is made unfocusable so that it does not take focus when its rows change
            // inside the outer scroll view.
            mRvReferSource.setFocusableInTouchMode(false);
            mRvReferSource.setFocusable(false);
        } else {
            llReferSource.setVisibility(View.GONE);
            mRvReferSource.setVisibility(View.GONE);
        }
        List<ThemeElementIntroBean.RsBean.DesignerBean> designerList = rsBean.getDesignerList();
        if (designerList != null && designerList.size() != 0) {
            llContributeDesigner.setVisibility(View.VISIBLE);
            mRvDesigner.setVisibility(View.VISIBLE);
            // A new four-column grid and a new adapter are built on every call. Only the head
            // image, user id and name are copied from each entry into the bean type that
            // MoreDesignerAvatarAdapter takes.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            mRvDesigner.setLayoutManager(layoutManager);
            mRvDesigner.setHasFixedSize(true);
            mRvDesigner.setNestedScrollingEnabled(false);
            List<ContributeDesignerBean.RsBean> designerBeanList = new ArrayList<>();
            for (ThemeElementIntroBean.RsBean.DesignerBean designerBean : designerList) {
                ContributeDesignerBean.RsBean designer_bean = new ContributeDesignerBean.RsBean();
                designer_bean.setHeadImg(designerBean.getHeadImg());
                designer_bean.setUserId(designerBean.getUserId());
                designer_bean.setUserName(designerBean.getUserName());
                designerBeanList.add(designer_bean);
            }
            MoreDesignerAvatarAdapter adapter = new MoreDesignerAvatarAdapter(getContext(), designerBeanList);
            mRvDesigner.setAdapter(adapter);
            mRvDesigner.setFocusableInTouchMode(false);
            mRvDesigner.setFocusable(false);
            // The link to the full designer list is shown only when the server's showAll is true.
            if (rsBean.isShowAll()) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        } else {
            llContributeDesigner.setVisibility(View.GONE);
            mRvDesigner.setVisibility(View.GONE);
        }
    }

    private void setEmpty() {
        // A tap on the empty view shows loading and then calls updateData, which shows loading
        // again and repeats the request.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbind has run, every bound field is null, so an HTTP reply that arrives late stops
        // at the tvThemeTitle check in setIntroData.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    GestureDetector mDetector;
    /**
     * Written by the scroll listener and read by onFling.
     */
    boolean isScrollBottom=false;
    /**
     * Minimum travel in pixels along the fling's axis; the same threshold is used for both
     * vertical and horizontal flings.
     */
    private int verticalMinistance = 100;
    /**
     * With 0 as the threshold, any fling with nonzero speed on the checked axis passes.
     */
    private int minVelocity = 0;

    //手势监听器
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false leaves the down event unclaimed by this listener.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Either event may be null; such a fling is ignored.
            if (e1 == null || e2 == null)
                return false;
            //手势向上滑动...
            if (e1.getY() - e2.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                Log.i("MYTAG", "向上滑...");
                if (isScrollBottom && activity != null) {
                    activity.switchCurrentPage(1);
                }
            } else if (e2.getY() - e1.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                //手势向下滑动...
                Log.i("MYTAG", "向下滑...");
            } else if (e1.getX() - e2.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                //手势向左滑动...
                Log.i("MYTAG", "向左滑...");
            } else if (e2.getX() - e1.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                //手势向右滑动...
                Log.i("MYTAG", "向右滑...");
            }
            Log.d("TAG", e2.getX() + " " + e2.getY());
            // False is returned in every case, so the fling is never reported as consumed.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

    }
}
