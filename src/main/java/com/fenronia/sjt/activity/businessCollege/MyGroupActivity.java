/*
 * Shows the user's team of student accounts with a count of how many more can be added, or a
 * membership panel when the user lacks the "childaccount" permission. initView sets up the list
 * and registers two broadcast receivers. One reloads the team through GetMyTeam. The other reloads
 * the user's membership through getUserInfo, which re-runs the permission check and may then load
 * the team. The shared mLoadHelpView is rebuilt over whichever panel is being filled before each
 * request, and onDestroy unregisters both receivers.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.adapter.MyGroupAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.MyGrounpBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView mTvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mLayoutRight;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.layout_group)
    LinearLayout mLayoutGroup;
    @Bind(R.id.layout_un_college)
    LinearLayout mlayoutCollege;
    @Bind(R.id.tv_sy_nums)
    TextView mTvShengYuNums;
    @Bind(R.id.tv_total_nums)
    TextView mTvToalNums;

    MyGroupAdapter myGroupAdapter;
    /**
     * Backing rows for the list. Item clicks read from it by position, so GetMyTeam refills it in
     * place rather than replacing it.
     */
    List<MyGrounpBean.RsBean.MemberListBean> mData = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void initView() {
        mTvTiitleText.setText("我的团队");
        mTvRight.setText("添加");

        // 注册广播
        IntentFilter intentFilter = new IntentFilter("RefreshMyGroupReceiver");
        refreshMyGroupReceiver = new RefreshMyGroupReceiver();
        registerReceiver(refreshMyGroupReceiver, intentFilter);


        // Broadcasts with this action refresh the stored membership through getUserInfo, which
        // then decides again which panel to show.
        IntentFilter openMemberfilter = new IntentFilter("OPENMEMBER_PAYSUCCESS");
        openMemberPayReceiver = new OpenMemberPayReceiver();
        registerReceiver(openMemberPayReceiver, openMemberfilter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(mLayoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(
                MyGroupActivity.this, LinearLayoutManager.HORIZONTAL));

        myGroupAdapter = new MyGroupAdapter(mData);
        mRv.setAdapter(myGroupAdapter);

        myGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked member's user id and course id, both as strings, to open that
                // member's course study list.
                CourseStudyListActivity.newInstance(MyGroupActivity.this, mData.get(position).getUserId() + "", mData.get(position).getCourseId()+"");

            }
        });


        // Users with the "childaccount" permission see the team panel and the add button, and the
        // team is loaded; others see only the membership panel. The LoadHelpView must be created
        // on mLayoutGroup before GetMyTeam runs, because its callbacks dismiss or update it.
        if (CommonUtil.isHasPermissionLook("childaccount")) {
            // 有权限
            mLayoutRight.setVisibility(View.VISIBLE);
            mLayoutGroup.setVisibility(View.VISIBLE);
            mlayoutCollege.setVisibility(View.GONE);
            mLoadHelpView = new LoadHelpView(mLayoutGroup);
            mLoadHelpView.showLoading("");
            GetMyTeam();
        } else {
            mLayoutRight.setVisibility(View.GONE);
            mLayoutGroup.setVisibility(View.GONE);
            mlayoutCollege.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.rl_right, R.id.tv_more})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                GroupStudentsAddActivity.newInstance(this, "0", false);
                break;
            case R.id.tv_more:
                // This label is the string getServiceTime checks before opening the membership
                // screen, so the two must stay identical.
                getServiceTime("开通会员");
                break;
        }
    }

    /**
     * Fetches the team for the logged-in user id. Success fills the counters and the list, while
     * empty and error results show a view whose tap calls this method again.
     */
    public void GetMyTeam() {
        UserRequest.GetMyTeam(this, UserInfoManager.getInstance(this).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();

                MyGrounpBean bean = new Gson().fromJson(result, MyGrounpBean.class);
                // A null body or a missing rs leaves the counters and list as they were, with the
                // loading view already dismissed.
                if (null == bean || null == bean.getRs()) {
                    return;
                }

                mTvToalNums.setText("可添加" + bean.getRs().getToalMember() + "名学员, 还剩余");
                // Remaining slots are total minus created, floored at zero. Total 10 and created 3
                // shows 7, while total 5 and created 7 gives -2 and shows 0.
                int shengyu = bean.getRs().getToalMember() - bean.getRs().getCreatMember();
                if (shengyu < 0) {
                    shengyu = 0;
                }
                mTvShengYuNums.setText("" + shengyu);

                // Hides the add button once no slots remain; for example, total 5 with created 5
                // or more hides it.
                if (bean.getRs().getToalMember() <= bean.getRs().getCreatMember()) {
                    mLayoutRight.setVisibility(View.GONE);
                } else {
                    mLayoutRight.setVisibility(View.VISIBLE);
                }

                // A missing member list keeps the previous rows; otherwise the list is cleared and
                // refilled before the adapter is told to redraw.
                if (null != bean.getRs().getMemberList()) {
                    mData.clear();
                    mData.addAll(bean.getRs().getMemberList());
                    myGroupAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetMyTeam();
                    }
                });
            }

            @Override
            public void dataError(String error) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetMyTeam();
                    }
                });
            }
        });
    }


    /**
     * 广播接收器（刷新我的团队）
     */
    RefreshMyGroupReceiver refreshMyGroupReceiver;

    /**
     * Reloads the team when its action arrives; the action check repeats the filter used at
     * registration.
     */
    class RefreshMyGroupReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RefreshMyGroupReceiver")) {
                GetMyTeam();
            }
        }
    }

    OpenMemberPayReceiver openMemberPayReceiver;
    class OpenMemberPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("OPENMEMBER_PAYSUCCESS")) {
                getUserInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers are only assigned in initView, hence the null checks before unregistering.
        if (refreshMyGroupReceiver != null) {
            unregisterReceiver(refreshMyGroupReceiver);
        }

        if (openMemberPayReceiver != null) {
            unregisterReceiver(openMemberPayReceiver);
        }

    }

    /**
     * Requests the server's time and, when s is "开通会员", opens the membership screen with that time
     * as the "serviceTimeStamp" extra and request code 200. Empty and error results do nothing.
     */
    private void getServiceTime(String s) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                String unixServiceTimeStamp = new Gson().fromJson(result, GetServiceTime_Bean.class)
                        .getRs().getUnixServiceTimeStamp();
                if (s.equals("开通会员")) {
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class)
                            .putExtra("serviceTimeStamp",unixServiceTimeStamp), 200);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }


    /**
     * 获取用户相关信息
     */
    public void getUserInfo() {
        // Rebuilds the loading view on the membership panel, which is the panel visible while the
        // user lacks the permission.
        mLoadHelpView = new LoadHelpView(mlayoutCollege);
        mLoadHelpView.showLoading("");
        UserRequest.getUserInfoFalse(context, UserInfoManager.getInstance(this).getUserId(), new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    //保存用户信息
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setMemberType(rsBean.getMemberType() + "");
                    userInfoManager.setMember(rsBean.getMember() + "");
                    userInfoManager.setAuthCode(rsBean.getAuthCode());

                    if (CommonUtil.isHasPermissionLook("childaccount")) {
                        // 有权限
                        mLayoutRight.setVisibility(View.VISIBLE);
                        mLayoutGroup.setVisibility(View.VISIBLE);
                        mlayoutCollege.setVisibility(View.GONE);
                        mLoadHelpView = new LoadHelpView(mLayoutGroup);
                        mLoadHelpView.showLoading("");
                        GetMyTeam();
                    } else {
                        mLayoutRight.setVisibility(View.GONE);
                        mLayoutGroup.setVisibility(View.GONE);
                        mlayoutCollege.setVisibility(View.VISIBLE);
                    }

                }

            }

            // Failure results only dismiss the loading view, leaving the panels as they were.
            @Override
            public void dataError(String error) {
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.dismiss();
            }
        });
    }

}
