/*
 * Shows the user's project list with pull-to-refresh, paged load-more, a state filter and per-row
 * action buttons. initView builds the adapter over rsBeanList and registers a receiver.
 * initListerne then wires list, refresh, load-more and button callbacks onto those objects, so it
 * needs initView to have run first. Every list load goes through getProjectList with a page size
 * of 15, using the shared state and currentPage fields, and each response ends in stopLoadData.
 * Successful confirm and restart requests broadcast the refresh action, which the inner receiver
 * answers by reloading page 1; the receiver is unregistered in onDestroyView.
 */
package com.fenronia.sjt.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity;
import com.fenronia.sjt.activity.project.ChangeProject_Activity;
import com.fenronia.sjt.activity.project.Comment_Activity;
import com.fenronia.sjt.activity.project.CreateProject_Activity;
import com.fenronia.sjt.activity.project.PauseApply_Activity;
import com.fenronia.sjt.activity.project.PayPage_Activity;
import com.fenronia.sjt.activity.project.ProjectDetail_Activity;
import com.fenronia.sjt.activity.project.PublishDemand_Activity;
import com.fenronia.sjt.activity.project.SeeResultList_Activity;
import com.fenronia.sjt.activity.project.SeeResult_Activity;
import com.fenronia.sjt.activity.project.StopApply_Activity;
import com.fenronia.sjt.adapter.ProjectList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ProjectList_Bean;
import com.fenronia.sjt.dialog.MoreDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.ProjectFilterPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class Project_fragment extends BaseFragment {

    /**
     * The generated view binder fills these fields, and ButterKnife.unbind in onDestroyView resets
     * them to null, which is why the network callbacks null-check them.
     */
    @Bind(R.id.lv_project)
    EListView lvProject;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    //状态筛选
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    //新建项目
    @Bind(R.id.tv_newBuild)
    TextView tvNewBuild;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_publishDemand)
    LinearLayout llPublishDemand;
    @Bind(R.id.ll_lv)
    LinearLayout llLv;
    @Bind(R.id.ll_noProject)
    LinearLayout llNoProject;


    /**
     * Built over rsBeanList; after a refresh replaces rsBeanList, setData points the adapter at
     * the new list so item clicks and the adapter read the same rows.
     */
    ProjectList_Adapter projectList_adapter;
    //项目列表数据
    List<ProjectList_Bean.RsBean> rsBeanList;
    //筛选项目状态
    String state = "0";
    //当前页
    int currentPage = 1;
    /**
     * Kept so that onDestroyView unregisters the same instance that initView registered.
     */
    RefresProjectListhReciver refresProjectListhReciver;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initView() {
        // The loading helper wraps llLv; initData shows it and stopLoadData dismisses it.
        mLoadHelpView = new LoadHelpView(llLv);
        MaterialHeader materialHeader = new MaterialHeader(context);
        PtrClassicDefaultHeader headerView = new PtrClassicDefaultHeader(context);
        // MaterialHeader serves as both the pull header view and a UI handler, so it receives pull
        // progress and refresh state changes to animate.
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        // The adapter is given this same list instance, so in-place changes such as clear or
        // addAll appear after notifyDataSetChanged.
        rsBeanList = new ArrayList<>();
        projectList_adapter = new ProjectList_Adapter(context, rsBeanList);
        lvProject.setAdapter(projectList_adapter);

        //注册广播
        refresProjectListhReciver = new RefresProjectListhReciver();
        ((BaseActivity) context).registerReceiver(refresProjectListhReciver, new IntentFilter("RefresProjectListhReciver"));

    }

    @Override
    protected void initListerne() {
        // position indexes rsBeanList directly, which stays aligned with the adapter's rows
        // because both hold the same list.
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                // Unlike the other screens opened here, pid and IsStages are put without
                // conversion to strings.
                startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", rsBean.getPID()).
                        putExtra("IsStages", rsBean.getIsStages()).putExtra("title", rsBean.getTitle()));
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list has rows and is scrolled to its very top.
                // The size check runs first, so getChildAt(0) is never read on an empty list. With
                // zero rows pull-to-refresh stays off, and only the filter or the refresh
                // broadcast reloads.
                if (rsBeanList.size() > 0 && lvProject.getFirstVisiblePosition() == 0 && lvProject.getChildAt(0).getTop() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1 and replaces the list, since isLoadMore is
                // false.
                currentPage = 1;
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, "" + currentPage, "15", false);
            }
        });
        lvProject.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page is advanced before the request, and a failed load-more decrements it
                // again. For example, page 2 becomes 3; if that load fails it returns to 2, so the
                // next scroll asks for page 3 again.
                currentPage++;
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, "" + currentPage, "15", true);
            }
        });
        // Row buttons are told apart by their displayed text, so the labels compared below must
        // match what ProjectList_Adapter sets.
        projectList_adapter.setButtonClickListner(new ProjectList_Adapter.ButtonClickLister() {
            @Override
            public void more(TextView tv, final int position) {
                // Only the button labelled "更多" opens MoreDialog, built from the row's state and
                // host flag. Each action below works on the row at position and then dismisses the
                // dialog.
                if (tv.getText().toString().equals("更多")) {
                    final MoreDialog moreDialog = new MoreDialog(context, rsBeanList.get(position).getState(), rsBeanList.get(position).getIsHost(), true);
                    moreDialog.showDialog(new MoreDialog.MoreItemClickListner() {
                        @Override
                        public void pay(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            // Every extra is made a String by concatenation, so a null value
                            // arrives as the text "null". pOrder is the project code prefixed with
                            // a fixed label.
                            startNewActicty(new Intent(context, PayPage_Activity.class).putExtra("pid", rsBean.getPID() + "").
                                    putExtra("designerAvatar", rsBean.getDesignerImg() + "").
                                    putExtra("designerName", rsBean.getDesignerName() + "").
                                    putExtra("designerId", rsBean.getDesignerID() + "").
                                    putExtra("pTitile", rsBean.getTitle() + "").
                                    putExtra("pDesc", rsBean.getIntro() + "").
                                    putExtra("pTime", rsBean.getCreateTime() + "").
                                    putExtra("companyName", rsBean.getCompanyName() + "").
                                    putExtra("pOrder", "项目编号:" + rsBean.getPCode()).
                                    putExtra("payPrice", rsBean.getItemAmount() + "").
                                    putExtra("duration", rsBean.getDuration() + ""));
                            dialog.dismiss();
                        }

                        @Override
                        public void reStart(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            // Requests the restart with its loading indicator on. On success
                            // ApplyRestar broadcasts the refresh action, which reloads the list.
                            ApplyRestar(UserInfoManager.getInstance(context).getUserId(), "" + rsBean.getPID(),true);
                            dialog.dismiss();
                        }

                        @Override
                        public void seeResult(Dialog dialog) {
                            List<ProjectList_Bean.RsBean.ResultStagesBean> resultStages = rsBeanList.get(position).getResultStages();
                            // With no result stages there is nothing to show, and the method
                            // returns here without opening a screen.
                            if (resultStages == null || resultStages.size() == 0) {
                                return;
                            }
                            // One stage opens its result directly by stage ID. Two or more are
                            // serialized by Gson into a JSON array string and handed to the list
                            // screen with tag "1".
                            if (resultStages.size() == 1) {
                                startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", resultStages.get(0).getStageID() + ""));
                            } else {
                                Gson gson = new Gson();
                                String stageJson = gson.toJson(resultStages);
                                startNewActicty(new Intent(context, SeeResultList_Activity.class).
                                        putExtra("stageJson", stageJson).
                                        putExtra("tag", "1"));
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            // On success projectConfirm broadcasts the refresh action, so the list
                            // reloads from page 1 and the row shows its new state.
                            projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void comment(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                            dialog.dismiss();
                        }

                        @Override
                        public void stop(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                            dialog.dismiss();
                        }

                        @Override
                        public void termination(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                            dialog.dismiss();
                        }

                        @Override
                        public void openMember(Dialog dialog) {
                            // This screen and the change screen below are opened without any row
                            // data.
                            startNewActicty(new Intent(context, OpenMember_Activity.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void change(Dialog dialog) {
                            startNewActicty(new Intent(context, ChangeProject_Activity.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                    });
                }
            }

            @Override
            public void seeResult(TextView tv, final int position) {
                // Dispatches on the button label. Result viewing follows the same one-stage versus
                // many-stage rule as the dialog, and the confirm, start, comment and pay labels
                // repeat the matching dialog actions without a dialog. A label matching none of
                // these does nothing.
                if (tv.getText().toString().equals("查看成果")) {
                    List<ProjectList_Bean.RsBean.ResultStagesBean> resultStages = rsBeanList.get(position).getResultStages();
                    if (resultStages == null || resultStages.size() == 0) {
                        return;
                    }
                    if (resultStages.size() == 1) {
                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", resultStages.get(0).getStageID() + ""));
                    } else {
                        Gson gson = new Gson();
                        String stageJson = gson.toJson(resultStages);
                        startNewActicty(new Intent(context, SeeResultList_Activity.class).
                                putExtra("stageJson", stageJson).
                                putExtra("tag", "1"));
                    }
                } else if (tv.getText().toString().equals("确认")){
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID()+"");
                }
                else if (tv.getText().toString().equals("启动")){
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    ApplyRestar(UserInfoManager.getInstance(context).getUserId(), "" + rsBean.getPID(), true);
                }else if (tv.getText().toString().equals("评价")){
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                }else if (tv.getText().toString().equals("支付")){
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    startNewActicty(new Intent(context, PayPage_Activity.class).putExtra("pid", rsBean.getPID() + "").
                            putExtra("designerAvatar", rsBean.getDesignerImg() + "").
                            putExtra("designerName", rsBean.getDesignerName() + "").
                            putExtra("designerId", rsBean.getDesignerID() + "").
                            putExtra("pTitile", rsBean.getTitle() + "").
                            putExtra("pDesc", rsBean.getIntro() + "").
                            putExtra("pTime", rsBean.getCreateTime() + "").
                            putExtra("companyName", rsBean.getCompanyName() + "").
                            putExtra("pOrder", "项目编号:" + rsBean.getPCode()).
                            putExtra("payPrice", rsBean.getItemAmount() + "").
                            putExtra("duration", rsBean.getDuration() + ""));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only this first load shows the loading overlay; stopLoadData dismisses it when the list
        // response arrives.
        mLoadHelpView.showLoading("");
        currentPage = 1;
        getProjectList(UserInfoManager.getInstance(context).getUserId(), state, "" + currentPage, "15", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Restores the filter and page after recreation. initData still requests page 1, so the
        // restored page affects only later load-more.
        if (savedInstanceState != null) {
            state = savedInstanceState.getString("state");
            currentPage = savedInstanceState.getInt("currentPage");
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreateView.
        outState.putString("state", state);
        outState.putInt("currentPage", currentPage);
    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the registration in initView. Unbinding afterwards nulls the
        // bound fields, which pending request callbacks check before touching views.
        super.onDestroyView();
        ((BaseActivity) context).unregisterReceiver(refresProjectListhReciver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_filter, R.id.tv_newBuild, R.id.ll_publishDemand})
    public void onClick(View view) {
        // These three ids are the views whose debounced listeners the binder routes here.
        switch (view.getId()) {
            case R.id.ll_filter:
                // Choosing a state resets to page 1, stores the state as a decimal string for all
                // later loads, shows the chosen text as the title and reloads with isLoadMore
                // false. Until a choice is made, state stays "0".
                ProjectFilterPopUp.getInstance(context).showPopup(llFilter, new ProjectFilterPopUp.StateSelectListner() {
                    @Override
                    public void onStateItemClick(int states, String text) {
                        currentPage = 1;
                        state = "" + states;
                        tvTiitleText.setText(text);
                        getProjectList(UserInfoManager.getInstance(context).getUserId(), state, "" + currentPage, "15", false);
                    }
                });

                break;
            case R.id.tv_newBuild:
                startNewActicty(new Intent(context, CreateProject_Activity.class));
                break;
            case R.id.ll_publishDemand:
                startNewActicty(new Intent(context, PublishDemand_Activity.class));
                break;
        }
    }

    /**
     * pageNo and pageSize are passed as strings; every caller here passes "" + currentPage and
     * "15". isLoadMore decides whether rows replace or extend the list and whether a failure rolls
     * currentPage back.
     */
    public void getProjectList(String userId, String state, final String pageNo, String pageSize, final boolean isLoadMore) {
        UserRequest.getProjectList(context, userId, state, pageNo, pageSize, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Log.i("huang", "dataSucceed");
                // Indicators are stopped before the null check, so they end even when the view is
                // gone. llLv is null once ButterKnife.unbind has run.
                stopLoadData();
                if (llLv == null) {
                    return;
                }
                ProjectList_Bean projectList_bean = new Gson().fromJson(result, ProjectList_Bean.class);
                List<ProjectList_Bean.RsBean> beanList = projectList_bean.getRs();
                // An empty page on load-more changes nothing visible. On a first page or refresh
                // it clears the list and shows the no-project and publish-demand views.
                if (beanList == null || beanList.size() == 0) {
                    if (!isLoadMore) {
                        rsBeanList.clear();
                        projectList_adapter.notifyDataSetChanged();
                        llPublishDemand.setVisibility(View.VISIBLE);
                        llNoProject.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // A first page or refresh replaces the list reference, while load-more appends in
                // place. For example, after pages 1 and 2 of 15 rows each, a 7-row page 3 gives 37
                // rows.
                if (!isLoadMore) {
                    rsBeanList = beanList;
                } else {
                    rsBeanList.addAll(beanList);
                }
                // llLv is shown again here, and the empty views shown earlier are hidden.
                llLv.setVisibility(View.VISIBLE);
                llPublishDemand.setVisibility(View.GONE);
                llNoProject.setVisibility(View.GONE);
                // After a replacement the adapter would still hold the old list, so setData is
                // needed before notifying.
                projectList_adapter.setData(rsBeanList);
                projectList_adapter.notifyDataSetChanged();
            }

            @Override
            public void dataError(String result) {
                Log.i("huang", "dataError");
                // On a failed first load or refresh the empty views are shown, while rows already
                // in the list stay as they were. llNoProject is nulled together with
                // llPublishDemand, so one check covers both.
                if (!isLoadMore && llPublishDemand != null) {
                    llPublishDemand.setVisibility(View.VISIBLE);
                    llNoProject.setVisibility(View.VISIBLE);
                }
                if (isLoadMore) {
                    // Undoes the increment made in more(), so the same page is requested next
                    // time.
                    currentPage--;
                }
                stopLoadData();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Log.i("huang", "dataSucceedFlag0");
                if (!isLoadMore && llPublishDemand != null) {
                    llPublishDemand.setVisibility(View.VISIBLE);
                    llNoProject.setVisibility(View.VISIBLE);
                }
                if (isLoadMore) {
                    currentPage--;
                }
                stopLoadData();
            }
        });
    }

    /**
     * 项目确认
     */
    public void projectConfirm(String userId, String pID){
        // On success a refresh broadcast is sent, and the receiver registered in initView reloads
        // from page 1. Failures only show a toast.
        UserRequest.projectConfirm(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已确认");
                ((BaseActivity)context).sendBroadcast(new Intent("RefresProjectListhReciver"));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }

    /**
     * 申请重启
     */
    public void ApplyRestar(String userId, String pID, boolean isShowLoading){
        // isShowLoading is forwarded to the request; both callers here pass true. Success sends
        // the same refresh broadcast as projectConfirm.
        UserRequest.ApplyRestar(context, userId, pID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已重启");
                ((BaseActivity)context).sendBroadcast(new Intent("RefresProjectListhReciver"));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("重启失败");
            }
        });
    }
    /**
     * Runs after every list response, success or failure, to end the loading overlay, the pull
     * refresh and the load-more footer. The views are null-checked because a response can arrive
     * after onDestroyView.
     */
    public void stopLoadData() {
        if (mLoadHelpView != null) {
            mLoadHelpView.dismiss();
        }
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lvProject != null) {
            lvProject.stopLoadMore();
        }
    }

    /**
     * As a non-static inner class it reads and writes this fragment's state and currentPage.
     */
    public class RefresProjectListhReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action checked here matches the filter registered in initView and the broadcasts
            // sent by projectConfirm and ApplyRestar.
            if (intent.getAction().equals("RefresProjectListhReciver")) {
                // Reloads from page 1 with isLoadMore false, as a refresh does. It then asks
                // conversation screens to refresh avatars.
                currentPage = 1;
                // Here context is onReceive's parameter, which shadows the fragment's field; it is
                // used for the user lookup and for the follow-up broadcast.
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, "" + currentPage, "15", false);
                context.sendBroadcast(new Intent("RefreshConversationAvatar"));
            }
        }
    }
}
