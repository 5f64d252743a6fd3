/*
 * Shows a course's lesson list in a pull-to-refresh recycler and opens CurriPlay_Activity for a
 * tapped lesson. The course id, purchase flag and fee go from newInstance into the arguments
 * bundle, then into fields. They are kept across state saves and forwarded in every launch intent.
 * getLessonList fetches lessons for the current user and course. It runs on first data load, on
 * every resume, on pull-to-refresh, on retry taps and whenever a broadcast with action
 * "RefreshCurriDataReceiver" arrives. The adapter and the click handler both read the shared
 * newCurriList_beanRs list by position.
 */
package com.fenronia.sjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.NewCurriList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CurriList_Fragment extends BaseFragment {


    @Bind(R.id.recycler)
    HRecyclerView recycler;

    private CommonAdapter<NewCurriList_Bean.RsBean> recyclerViewAdapter;
    /**
     * Shared backing list: the success callback replaces this reference on a non-empty result, and
     * both convert and the click handler index into it, so it must stay in step with what the
     * adapter was given.
     */
    List<NewCurriList_Bean.RsBean> newCurriList_beanRs = new ArrayList<>();


    String courseId;
    boolean isBuy;
    int courseFee = 0;


    RefreshCurriDataReceiver refreshCurriDataReceiver;


    /**
     * Stores the three values under the keys that initView and onSaveInstanceState also use, so
     * the fragment can be re-created from its arguments alone.
     */
    public static Fragment newInstance(String courseId, boolean isBuy, int courseFee) {

        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putInt("courseFee", courseFee);

        Fragment mFragmnet = new CurriList_Fragment();
        mFragmnet.setArguments(bundle);

        return mFragmnet;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_currilist;
    }

    @Override
    protected void initView() {

        // Keys must match those written in newInstance; a missing key yields null, false or 0.
        courseId = getArguments().getString("courseId");
        isBuy = getArguments().getBoolean("isBuy");
        courseFee = getArguments().getInt("courseFee");

        // getLessonList switches this helper between showLoading, showEmpty, showError and
        // dismiss.
        mLoadHelpView = new LoadHelpView(recycler);

        recyclerViewAdapter = new CommonAdapter<NewCurriList_Bean.RsBean>(context, R.layout.item_newcurri_list, newCurriList_beanRs) {

            @Override
            public void convert(BaseViewHolder holder, int position) {

                // Reads the field list, not an adapter copy, so position must be valid for the
                // current newCurriList_beanRs.
                NewCurriList_Bean.RsBean bean = newCurriList_beanRs.get(position);

                holder.setText(R.id.tv_time, bean.getUpdTime());
                holder.setText(R.id.tv_desc, bean.getLessonTitle());
                // Counts follow fixed labels, e.g. a comment count of 3 shows as "评论 3".
                holder.setText(R.id.tv_comment_num, "评论 " + bean.getCommentNum());
                holder.setText(R.id.tv_zan, "点赞 "+bean.getLikeNum());
                holder.setText(R.id.tv_periods, bean.getPeriods());

                ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getLessonImg(), iv_photo
                        , SampleApplicationLike.getApplicationLike().getOptions()
                );

                TextView tv_stutas = (TextView) holder.getView(R.id.tv_stutas);

                /**
                 * 0未学习
                 * 1学习中
                 * 2已学习
                 */
                if (bean.getStudyStatus() == 0) {
                    holder.setText(R.id.tv_stutas, "未学习");
                    tv_stutas.setTextColor(Color.parseColor("#00b060"));
                } else if (bean.getStudyStatus() == 1) {
                    holder.setText(R.id.tv_stutas, "学习中");
                    tv_stutas.setTextColor(Color.parseColor("#333333"));
                } else if (bean.getStudyStatus() == 2) {
                    holder.setText(R.id.tv_stutas, "已学习");
                    tv_stutas.setTextColor(Color.parseColor("#999999"));
                }

                ImageView iv_curri_mian = (ImageView) holder.getView(R.id.iv_curri_mian);

                /**
                 * 1为免费
                 * 其余为收费
                 */
                if (bean.getIsFree() == 1) {
                    iv_curri_mian.setVisibility(View.VISIBLE);
                } else {
                    iv_curri_mian.setVisibility(View.GONE);
                }
            }
        };

        // getLessonList takes no page argument, so load-more stays off and a refresh reloads the
        // whole list.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(true);

        recycler.setLayoutManager(new LinearLayoutManager(context));

        recycler.setAdapter(recyclerViewAdapter);

        IntentFilter refreshCurri = new IntentFilter("RefreshCurriDataReceiver");

        refreshCurriDataReceiver = new RefreshCurriDataReceiver();

        // Registered on the fragment's context here and unregistered in onDestroy; any broadcast
        // carrying this action reloads the list.
        context.registerReceiver(refreshCurriDataReceiver, refreshCurri);

    }

    @Override
    protected void initListerne() {

        // Needs initView to have built recyclerViewAdapter first, or this call has no adapter to
        // attach to.
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                NewCurriList_Bean.RsBean bean = newCurriList_beanRs.get(position);

                // The lesson id travels as a String, e.g. an id of 42 becomes "42".
                String lessonId = "" + bean.getLessonID();

                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee", courseFee);
                intent.putExtra("lessonId", lessonId);

                intent.putExtra("courseId", courseId);


                /**
                 * 1为免费
                 * 其余为收费
                 */
                if (bean.getIsFree() == 1) {
                    intent.putExtra("isFee", true);
                } else {
                    intent.putExtra("isFee", false);
                }

                startNewActicty(intent);

            }
        });


        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Passes false so no loading state covers the list; the callbacks end the pull
                // spinner through stopRefresh.
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);

            }
        });


    }

    @Override
    protected void initData() {

        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);

    }

    /**
     * Requests the lesson list for userId and courseId; isProgressDialog only decides whether the
     * loading state is shown first. Each of the three callbacks calls stopRefresh before touching
     * the UI, so the pull spinner ends on success, error and the flag-0 outcome alike.
     */
    private void getLessonList(String userId, final String courseId, boolean isProgressDialog) {

        if (isProgressDialog) {
            mLoadHelpView.showLoading("");
        }

        UserRequest.getLessonList(context, userId, courseId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseInfo) {

                stopRefresh();

                NewCurriList_Bean newCurriList_bean = new Gson().fromJson(responseInfo, NewCurriList_Bean.class);

                List<NewCurriList_Bean.RsBean> rs = newCurriList_bean.getRs();

                // A null or empty result keeps the old list: if 5 lessons were shown and a refresh
                // returns none, the field still holds 5, the next check dismisses the helper and
                // the old rows stay.
                if (rs != null && rs.size() > 0) {
                    newCurriList_beanRs = rs;
                    recyclerViewAdapter.setData(newCurriList_beanRs);
                    recyclerViewAdapter.notifyDataSetChanged();
                }

                if (newCurriList_beanRs != null && newCurriList_beanRs.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {

                    // Retrying from the empty state reloads with the loading state shown.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                        }
                    });

                }


            }

            @Override
            public void dataError(String responseInfo) {

                stopRefresh();

                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String responseInfo) {

                stopRefresh();

                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                    }
                });

            }
        });
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // recycler is nulled on unbind, and a response can still arrive after that.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values written in onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initView registered the receiver.
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume without the loading state, so the list picks up changes made
        // while the fragment was not shown.
        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);
    }

    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The receiver's own context parameter shadows the fragment field here, so
            // UserInfoManager is looked up with the broadcast's context.
            if (intent.getAction().equals("RefreshCurriDataReceiver")) {
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);
            }

        }
    }

}
