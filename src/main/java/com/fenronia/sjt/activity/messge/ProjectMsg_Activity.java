/*
 * Shows a paged list of project messages, 15 per page, loaded from the server through UserRequest
 * and shown by ProjectMsgList_Adapter. The first load, onResume, pull-to-refresh and a successful
 * mark-as-read each fetch page 1 and replace the list, while scrolling to the end fetches the next
 * page and appends to it. Tapping a message opens a screen chosen by its type, then marks the
 * message read, which in turn reloads page 1. The pageIndex field and rsBeanList are shared by
 * these paths, and every response first ends any running refresh or load-more animation.
 */
package com.fenronia.sjt.activity.messge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.activity.project.CommentDetail_Activity;
import com.fenronia.sjt.activity.project.Comment_Activity;
import com.fenronia.sjt.activity.project.ProjectDetail_Activity;
import com.fenronia.sjt.activity.project.SeeResult_Activity;
import com.fenronia.sjt.adapter.ProjectMsgList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommentDetail_Bean;
import com.fenronia.sjt.bean.ProjectMsgList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目消息
 */
public class ProjectMsg_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Holds the same list that the click handler indexes by position, so the adapter must always
     * be handed rsBeanList after it changes.
     */
    ProjectMsgList_Adapter projectMsgList_adapter;
    List<ProjectMsgList_Bean.RsBean> rsBeanList;

    /**
     * Next page to request: reset to 1 before every full reload and raised by one before each
     * load-more, e.g. after two load-mores the request asks for page 3.
     */
    int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_project_msg_;
    }

    @Override
    protected void initView() {
        // The load helper wraps the refresh layout so loading, empty and error states can cover
        // the list area.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        rsBeanList = new ArrayList<>();
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("项目消息");

        projectMsgList_adapter = new ProjectMsgList_Adapter(context, rsBeanList);
        lv.setAdapter(projectMsgList_adapter);

        // Clears the chat SDK's unread count for this conversation id on entering the screen.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("23" );
        if (conversation != null) {
            conversation.markAllMessagesAsRead();//进入到项目消息时将项目消息环信未读消息清空
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 here without the loading overlay refreshes the list quietly whenever
        // the user returns, for example after an opened detail screen closes.
        pageIndex = 1;
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, false);
    }

    @Override
    protected void initListerner() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rsBeanList directly, so it relies on the list having no header
                // rows.
                ProjectMsgList_Bean.RsBean bean = rsBeanList.get(position);
                int dataId = bean.getDataId();
                //按消息类型打开对应页面
                switch (bean.getType()) {
                    case 1:
                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", dataId + ""));
                        break;
                    case 3:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "暂停项目").putExtra("dataId", dataId));
                        break;
                    case 4:
                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", dataId + ""));
                        break;
                    case 5:
                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", dataId + ""));
                        break;
                    // Type 9 first asks the server for the evaluation state and chooses the screen
                    // in evaluateDetail.
                    case 9:
                        //查看项目评价
                        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), dataId + "", true);
                        break;
                    case 10:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 11:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 12:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 13:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 14:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 15:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 16:
                        startNewActicty(new Intent(context, DemandDetail_Activity2.class).putExtra("id", dataId + ""));
                        break;
                    case 17:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;
                    case 18:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "暂停项目").putExtra("dataId", dataId));
                        break;
                    case 19:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "暂停项目").putExtra("dataId", dataId));
                        break;
                    case 20:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;
                    case 21:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;
                    case 22:
                        startNewActicty(new Intent(context, StopProjectHandle_Activity.class).putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;
                    case 23:
                        startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", dataId));
                        break;

                }
                //标记已读
                messageRead(UserInfoManager.getInstance(context).getUserId(), bean.getMsgId() + "", false);
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            /**
             * 判断是否能刷新（列表非空且第一个可见item位于顶部才能刷新）
             */
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the list has rows and its first row sits
                // exactly at the top; with an empty list it is disabled, so the empty view's retry
                // click is the way to reload.
                if (rsBeanList.size() > 0) {
                    if (lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page number is raised before the request, so the request asks for the page
                // after the last one loaded.
                pageIndex++;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, true);

            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Only this first load shows the loading overlay; later reloads rely on the pull header or
        // nothing.
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 获取项目消息列表
     */
    public void getProjectMessageList(String userId, String pageIndex, String pageSize, boolean isShowLoading, boolean isLoadmore) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getProjectMessageList(context, userId, pageIndex, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The refresh and load-more animations are ended first in each callback, whatever
                // the outcome.
                stopLoadData();
                mLoadHelpView.dismiss();
                ProjectMsgList_Bean bean = new Gson().fromJson(result, ProjectMsgList_Bean.class);
                if (bean.getRs() == null || bean.getRs().size() == 0) {
                    // An empty page during load-more leaves the current rows on screen instead of
                    // covering them with the empty view.
                    if (!isLoadmore) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", isShowLoading, isLoadmore);
                            }
                        });
                    }
                } else {
                    List<ProjectMsgList_Bean.RsBean> rs = bean.getRs();
                    if (isLoadmore) {
                        rsBeanList.addAll(rs);
                    } else {
                        // A full reload swaps in the server's list; the adapter is then given this
                        // new list so positions in the click handler still match.
                        rsBeanList = rs;
                    }
                    projectMsgList_adapter.setData(rsBeanList);
                    projectMsgList_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dataError(String error) {
                stopLoadData();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", isShowLoading, isLoadmore);
                    }
                });

            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // On a load-more the zero-flag answer is ignored apart from stopping the footer
                // animation.
                if (isLoadmore) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", isShowLoading, isLoadmore);
                    }
                });

            }
        });
    }

    //数据加载完后停掉加载效果
    public void stopLoadData() {
        // The view fields may already be cleared by the view binder's unbind when a response
        // arrives, hence the null checks.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }

    //查看的是项目评价
    private void evaluateDetail(String userId, final String pid, final boolean showLoading) {
        UserRequest.evaluateDetail(context, userId, pid, showLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommentDetail_Bean bean = new Gson().fromJson(result, CommentDetail_Bean.class);
                if (bean.getFlag() != 0 && bean.getRs() != null) {
                    if (bean.getFlag() == 1) {//已经评论
                        startNewActicty(new Intent(context, CommentDetail_Activity.class).putExtra("pid", pid));
                    } else if (bean.getFlag() == 2) {//未评论
                        //去评论
                        try {
                            // projectId is read by re-parsing the raw JSON, separately from the
                            // Gson bean; a missing key ends in the catch with only a stack trace.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject rs = jsonObject.getJSONObject("rs");

                            startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rs.getInt("projectId") + "").putExtra("evaluateId", pid));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    ToastUtils.showBottomToast("获取数据失败");
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("获取数据失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("获取数据失败");
            }
        });
    }

    private void messageRead(String userId, String MsgId, boolean isShowLoading) {
        UserRequest.MessageRead(context, userId, MsgId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A successful mark-as-read reloads page 1 with the loading overlay, so any pages
                // loaded by scrolling are dropped and the list starts over.
                pageIndex = 1;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", true, false);
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

}
