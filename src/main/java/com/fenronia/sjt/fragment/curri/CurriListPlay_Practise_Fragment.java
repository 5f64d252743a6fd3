/*
 * Shows a lesson's practice video list and a bottom bar with the user's last practice scores and a
 * button that leads to the practice web page. The hosting CurriPlay_Activity pushes the lesson
 * JSON in through setData and the playing section through setSectionPlay. A tap on another row
 * requests a play auth and, on success, tells the activity to stop and replay that video. The
 * score request runs at startup when logged in and again on each RefreshCourseResult broadcast; it
 * stores mScoreBean, which the button handler later reads to choose the answer or review page.
 */
package com.fenronia.sjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.adapter.CurriListPlayPractiseAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.sjt.bean.GetPracticeScoreBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetVideoAuthBean;
import com.fenronia.sjt.dialog.CourserWarnVipDialog;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CurriListPlay_Practise_Fragment extends BaseFragment {


    /**
     * These five fields are filled by the ViewBinder's bind and set to null by its unbind, so they
     * hold views only between those two calls.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_result)
    TextView mTvResult;
    @Bind(R.id.tv_isSub)
    TextView mTvSub;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    CurriListPlayPractiseAdapter curriListPlayPractiseAdapter;
    /**
     * Backing list for the adapter; setData clears and refills this same instance, so the adapter
     * built in initView keeps seeing the current rows.
     */
    List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mData = new ArrayList<>();

    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * CurriPlay_Activity; any other host throws ClassCastException.
     */
    CurriPlay_Activity activity;

    /**
     * Stores the lesson id in the arguments bundle, where initView reads it back under the key
     * lessonId.
     */
    public static Fragment newInstance(String id) {
        CurriListPlay_Practise_Fragment fragment = new CurriListPlay_Practise_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (CurriPlay_Activity) context;

    }


    /**
     * Holds this default until initView overwrites it from the arguments; it is sent with the auth
     * and score requests and built into the practice URL.
     */
    private String lessonId = "0";

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initView() {
        // Requires the fragment to have been created through newInstance; without arguments
        // getArguments returns null and this line throws.
        lessonId = getArguments().getString("lessonId");


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(
                activity, 0, DimenUtil.dip2px(1)));

        curriListPlayPractiseAdapter = new CurriListPlayPractiseAdapter(mData);
        mRv.setAdapter(curriListPlayPractiseAdapter);

        curriListPlayPractiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the section already playing does nothing; lvid moves only after a
                // successful auth or through setSectionPlay.
                if (lvid == mData.get(position).getLvid()) {
                    return;
                }
                // The host activity decides whether playback is allowed right now; if not, the tap
                // is dropped without any request.
                if (!activity.isCanPlayVideo()) {
                    return;
                }
                // Passes the tapped position, video id and lvid so the success callback can
                // highlight and replay that row.
                GetVideoAuth(activity, position, UserInfoManager.getInstance(activity).getUserId(), lessonId,
                        mData.get(position).getVid(), mData.get(position).getLvid(), true);
            }
        });


        //监听刷新回答结果
        IntentFilter intentFilter = new IntentFilter("RefreshCourseResult");
        // Registered here and removed in onDestroy; it re-fetches the scores whenever a
        // RefreshCourseResult broadcast arrives.
        refreshCourserResult = new RefreshCourserResult();
        context.registerReceiver(refreshCourserResult, intentFilter);


        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests only get the login dialog.
                if (UserInfoManager.getInstance(activity).isLogin()) {


                    // Users lacking the course permission see the membership dialog, unless the
                    // account is a child account, which goes on.
                    if (!CommonUtil.isHasPermissionLook("course") && !CommonUtil.isChildAccount()) {
                        showBuyCurriDiolog();
                        return;
                    }
                    //跳转答题H5
                    if (mScoreBean != null) {
                        // Nothing happens before scores have loaded or while study is unfinished;
                        // the second argument becomes isAnswered in the practice URL, 1 to review
                        // answers and 0 for a fresh attempt.
                        if (mScoreBean.getIsFinishedStudy() == 1) {//已学完
                            if (mScoreBean.getIsFinishedTest() == 1) {//若已答题，进入到答题情况
                                getServiceTime("查看练习题", "1");
                            } else {//未答题，进入到答题界面
                                getServiceTime("练习题", "0");

                            }
                        }
                    }
                } else {
                    //                验证登录后才可进行如下操作！
                    new LoginDialog(activity).show();
                }
            }
        });

    }


    @Override
    protected void initData() {
        // For guests the score bar is hidden and no request is made; for logged-in users the
        // request fills it asynchronously.
        if (UserInfoManager.getInstance(activity).isLogin()) {
            mLayoutBottom.setVisibility(View.VISIBLE);
            GetPracticeScore(activity, UserInfoManager.getInstance(activity).getUserId(), lessonId, false);
        } else {
            mLayoutBottom.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_currlist_play_practise;
    }


    CurriPlayDeatil_Bean.RsBean mBean;

    /**
     * Parses the lesson detail JSON; mBean is updated even when the video list is missing, and a
     * null rs leaves it null, which later stops GetVideoAuth from driving the activity.
     */
    public void setData(String data) {
        CurriPlayDeatil_Bean bean = new Gson().fromJson(data, CurriPlayDeatil_Bean.class);
        mBean = bean != null ? bean.getRs() : null;
        if (bean == null || bean.getRs() == null || bean.getRs().getVideoList() == null) {
            return;
        }
        mData.clear();
        mData.addAll(bean.getRs().getVideoList());
        // Highlights the row whose lvid matches the lesson's current lvid, e.g. rs lvid 12 with
        // list lvids 10, 12, 15 selects position 1; with no match the adapter keeps its old
        // position. Needs initView to have run, since the adapter is created there.
        for (int i = 0; i < mData.size(); i++) {
            if (bean.getRs().getLvid() == bean.getRs().getVideoList().get(i).getLvid()) {
                curriListPlayPractiseAdapter.setCurrentPosition(i);
                break;
            }
        }
        curriListPlayPractiseAdapter.notifyDataSetChanged();
    }


    /**
     * lvid of the section now playing, 0 until set; tapped rows are compared against it to skip
     * re-authorizing the current one.
     */
    int lvid = 0;

    /**
     * Requests a play auth for one section; only a response with a non-null rs changes any state.
     */
    public void GetVideoAuth(final Context context, final int position, String userId, String lessonId, final String vid,
                             final int lvId, boolean showLoading) {
        UserRequest.GetVideoAuth(context, userId, lessonId, vid, lvId, showLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetVideoAuthBean bean = new Gson().fromJson(json, GetVideoAuthBean.class);

                if (bean == null || bean.getRs() == null) {
                    return;
                }

                // The local lvid and highlighted row move only on success, so a failed request
                // leaves the old section marked.
                lvid = lvId;
                curriListPlayPractiseAdapter.setCurrentPosition(position);

                // The activity is told to stop, select the section and replay with the returned
                // play auth only once lesson data has been set through setData.
                if (activity != null && mBean != null) {
                    activity.setStop();
                    activity.setPlaySecontion(position, lvId, true);
                    activity.setRePlayVideo(vid, bean.getRs().getPlayAuth(),
                            bean.getRs().getLvid());
                }

            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Called when playback moves to another section, keeping the highlight and the repeat-tap
     * check in step; before initView only lvid is stored, because the adapter does not exist yet.
     */
    public void setSectionPlay(int postion, int lvId) {
        this.lvid = lvId;
        if (curriListPlayPractiseAdapter != null) {
            curriListPlayPractiseAdapter.setCurrentPosition(postion);
        }
    }


    /**
     * Latest score response, null until the first successful GetPracticeScore; the next-button
     * handler reads it.
     */
    GetPracticeScoreBean.RsBean mScoreBean;

    public void GetPracticeScore(final Context context, String userId, String lessonId, boolean showLoading) {
        UserRequest.GetPracticeScore(context, userId, lessonId, showLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetPracticeScoreBean bean = new Gson().fromJson(json, GetPracticeScoreBean.class);

                if (bean == null || bean.getRs() == null) {
                    return;
                }
                mScoreBean = bean.getRs();
                // An empty score leaves the previous text in place rather than clearing it.
                if (!TextUtils.isEmpty(bean.getRs().getLastScore())) {
                    mTvResult.setText(bean.getRs().getLastScore());
                }
                if (!TextUtils.isEmpty(bean.getRs().getLastSubmitScore())) {
                    mTvSub.setText(bean.getRs().getLastSubmitScore());
                }

                // Example: isFinishedStudy 1 with isFinishedTest 0 gives an enabled themed button
                // with the answer label; isFinishedStudy 0 gives a disabled grey button with that
                // same label whatever the test flag.
                if (bean.getRs().getIsFinishedStudy() == 1) {//已学完
                    mTvNext.setEnabled(true);
                    if (bean.getRs().getIsFinishedTest() == 1) {//已答题，提交
                        mTvNext.setText("查看学习");
                    } else {
                        mTvNext.setText("立即答题");
                    }
                    mTvNext.setTextColor(getResources().getColor(R.color.white));
                    mTvNext.setBackgroundResource(R.drawable.shape_theme_btn);


                } else {//未学完
                    mTvNext.setEnabled(false);
                    mTvNext.setText("立即答题");
                    mTvNext.setTextColor(Color.parseColor("#666666"));
                    mTvNext.setBackgroundResource(R.drawable.shape_dark_btn_normal);
                }

            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }


    RefreshCourserResult refreshCourserResult;

    // 要继承BroadcastReceiver广播接收器
    class RefreshCourserResult extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only for logged-in users, using the lesson id read in initView.
            if (intent.getAction().equals("RefreshCourseResult")) {
                if (UserInfoManager.getInstance(activity).isLogin()) {
                    GetPracticeScore(activity, UserInfoManager.getInstance(activity).getUserId(), lessonId, false);
                }
            }

        }
    }


    /**
     * Membership prompt; its join callback fetches the server time before opening the membership
     * page.
     */
    private void showBuyCurriDiolog() {
        CourserWarnVipDialog dialog = new CourserWarnVipDialog(activity);
        dialog.show();
        dialog.setmCallBack(new CourserWarnVipDialog.OnItemJoinClickCallBack() {
            @Override
            public void onJoin() {
                getVipServiceTime("开通会员");

            }
        });
    }

    /**
     * Fetches the server time, then opens the practice page in BaseWebActivity, with json used as
     * the page title and isAnswer as the isAnswered value.
     */
    private void getServiceTime(final String json, final String isAnswer) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json1) {

                // The server timestamp is passed along to the web page.
                String serviceTimeStamp = new Gson().fromJson(json1, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

                String baseUrl = "";
                // The H5 site address comes from the cached basic info; when any level of it is
                // missing, a fixed fallback address is used instead.
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    baseUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    baseUrl = "http://m.site.example/";
                }
                // The practice address is the login page's returnUrl and is also passed as suffix;
                // its inner ampersands are written as %26 so they stay inside returnUrl. For
                // lessonId 7 and isAnswer 0 the suffix ends in
                // Course/practice?lessonId=7%26isAnswered=0%26sign=2.
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", json)
                        .putExtra("url", baseUrl + "/Account/LoadInfoToLogin?returnUrl="
                                + baseUrl + "Course/practice?lessonId=" + lessonId + "%26isAnswered=" + isAnswer + "%26sign=2")
                        .putExtra("suffix",
                                baseUrl + "Course/practice?lessonId=" + lessonId + "%26isAnswered=" + isAnswer + "%26sign=2")
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                        .putExtra("unoverload", true));
            }

            @Override
            public void dataError(String json1) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Same server-time lookup as getServiceTime, but only the membership label opens
     * OpenMember_Activity2, started for a result with request code 200.
     */
    private void getVipServiceTime(final String json) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json1) {

                String serviceTimeStamp = new Gson().fromJson(json1, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();

                if (json.equals("开通会员")) {
                    //开通会员
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class).
                            putExtra("serviceTimeStamp", serviceTimeStamp), 200);
                }
            }

            @Override
            public void dataError(String json1) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView so it stops getting broadcasts once the
        // fragment is destroyed.
        context.unregisterReceiver(refreshCourserResult);
    }
}
