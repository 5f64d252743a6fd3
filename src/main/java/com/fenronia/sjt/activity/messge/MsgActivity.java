/*
 * Shows one category of push messages as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a message is tapped. The category comes from the "msg_type" extra.
 * initView maps it to RequestType and loads page 1; refresh, load-more and the retry views all
 * call getMsgDet with that type. pageIndex is shared: refresh and retry reset it to 1, load-more
 * advances it, and a failed load-more steps it back. A tap marks the item read, then routes by
 * message type and content type.
 */
package com.fenronia.sjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.ContactList_Activity;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.adapter.MsgListAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.MsgListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * The adapter is built on this same list, so results must be added to it and cleared from it
     * in place, followed by a notify call, for the rows to change.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();

    MsgListAdapter msgAdapter;
    /**
     * Set from the intent in initView; it is 0 before that and also when the extra is missing.
     */
    private int mMsgType = 0;
    private int pageIndex = 1;
    /**
     * Starts from mMsgType while that is still 0. initView overwrites it for each handled
     * category, so for an unknown category it stays 0 and no list request is made.
     */
    private int RequestType = mMsgType;

    public static String MSG_TYPE = "msg_type";
    /**
     * Base address for system-message detail pages, set in initData; it is read only when a system
     * message with no link of its own is tapped.
     */
    private String h5SiteUrl;

    /**
     * Callers pass a message category; it is stored under MSG_TYPE and read back in initView.
     */
    public static void newInstance(Context context, int msgType) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra(MSG_TYPE, msgType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sub_msg;
    }

    @Override
    protected void initView() {
        mMsgType = getIntent().getIntExtra(MSG_TYPE, 0);
        // The load helper wraps the refresh frame, so its loading, empty and error states take
        // over the list area.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer starts in the empty state until the first page arrives.
        mRecyclerView.setEmpty();
        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);

        // 传入的分类信息
        if (mMsgType != TagConfig.MESSAGE_TYPE.SYS) {
            // Each handled category sets the title, stores its request type and asks for page 1.
            // The project category requests type 99 instead of its own value, and any other
            // category leaves the screen with no request.
            switch (mMsgType) {
                case TagConfig.MESSAGE_TYPE.TASK:
                    tvTiitleText.setText("项目消息");
                    RequestType = 99;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType,false);
                    break;
                case TagConfig.MESSAGE_TYPE.SUB:
                    tvTiitleText.setText("订阅消息");
                    RequestType = mMsgType;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType,false);
                    break;
                case TagConfig.MESSAGE_TYPE.JOP:
                    tvTiitleText.setText("职位消息");
                    RequestType = mMsgType;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType,false);
                    break;
                default:
                    break;
            }
        } else {
            tvTiitleText.setText("系统消息");
            RequestType = mMsgType;
            getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType,false);
        }
    }

    @Override
    protected void initListerner() {
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The read flag is set locally and the row is redrawn at once. The server report
                // that follows ignores its outcome, so the row shows as read even if that report
                // fails.
                mData.get(position).setState(1);
                msgAdapter.notifyItemChanged(position);
                setMsgRead(mData.get(position).getMsgId()+"");
                /*
                 * 消息类型 (0系统消息 15项目消息 16订阅消息 17职位消息）
                 * */
                switch (mData.get(position).getMessageType()) {
                    // System messages with a link open it through getServiceTime. Otherwise the
                    // content type chooses a course, the coupon list or the contact list, and any
                    // other type opens the H5 detail page.
                    case TagConfig.MESSAGE_TYPE.SYS:

                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.LESSION) {
                            getCourseInfo(UserInfoManager.getInstance(MsgActivity.this).getUserId(), mData.get(position).getDataId()+"",false);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.COUPONS_RETURN || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.COUPONS_TAKE) {
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            context.startActivity(intent);
                        }  else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.ADD_FRIENDS_SUCCESS) {
                            Intent intent = new Intent(context, ContactList_Activity.class);
                            context.startActivity(intent);
                        } else {
                            // With h5SiteUrl ending in "/" and msgId 42, the page address is that
                            // base followed by "Message/Detail?id=42&type=app".
                            String system_url = h5SiteUrl + "Message/Detail?id="
                                    + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext()
                                    ,mData.get(position).getMsgId()+"",system_url);

                        }
                        break;
                    // Project messages: the demand-related content types open the demand detail
                    // with the data id, title and text. The resume and job-review types open the
                    // job detail with curstate "2" and an empty post name. Any other content type
                    // without a link does nothing beyond the read marking.
                    case TagConfig.MESSAGE_TYPE.TASK:
                        if(mData.get(position).getIsUrl()==1){
                           getServiceTime(mData.get(position).getUrl(),"消息");
                        }  else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAND) {
                            Intent intent = new Intent(context, DemandDetail_Activity2.class);
                            intent.putExtra("id", mData.get(position).getDataId() + "");
                            intent.putExtra("title", mData.get(position).getTitle());
                            intent.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intent);

                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMANDEXAM) {
                            Intent intent = new Intent(context, DemandDetail_Activity2.class);
                            intent.putExtra("id", mData.get(position).getDataId() + "");
                            intent.putExtra("title", mData.get(position).getTitle());
                            intent.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intent);

                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAN_INVI_ACCEPT || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAN_INVI_REFUSE) {
                            Intent intent = new Intent(context, DemandDetail_Activity2.class);
                            intent.putExtra("id", mData.get(position).getDataId() + "");
                            intent.putExtra("title", mData.get(position).getTitle());
                            intent.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intent);

                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.NEW_RESUME) {
                            Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            intent.putExtra("pid", mData.get(position).getDataId());
                            intent.putExtra("curstate", "2");
                            intent.putExtra("postName", "");
                            context.startActivity(intent);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.JOPEXAM) {
                            Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            intent.putExtra("pid", mData.get(position).getDataId());
                            intent.putExtra("curstate", "2");
                            intent.putExtra("postName", "");
                            context.startActivity(intent);
                        }
                        break;
                    case TagConfig.MESSAGE_TYPE.SUB:
                        if(mData.get(position).getIsUrl()==1){
                            getServiceTime(mData.get(position).getUrl(),"消息");
                        } else if (mData.get(position).getContentType() == 24) {
                            SubMsgDetActivity.newInstance(view.getContext()
                                    ,mData.get(position).getDataId()+"");
                        }
                        break;
                    // Job messages do not look at the link flag and route only on the two job
                    // content types.
                    case TagConfig.MESSAGE_TYPE.JOP:
                        if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.NEW_RESUME) {
                            Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            intent.putExtra("pid", mData.get(position).getDataId());
                            intent.putExtra("curstate", "2");
                            intent.putExtra("postName", "");
                            context.startActivity(intent);

                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.JOPEXAM) {
                            Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            intent.putExtra("pid", mData.get(position).getDataId());
                            intent.putExtra("curstate", "2");
                            intent.putExtra("postName", "");
                            context.startActivity(intent);
                        }
                        break;

                }
            }
        });


        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused while the list is empty, so an empty list can only be
                // reloaded through the retry action of the empty or error view. Otherwise
                // ViewUtil.booleanRefresh decides for the recycler view.
                return mData.size() <= 0 ? false : ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts from page 1 and replaces the list.
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType,false);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request. dataError undoes the step when a
                // load-more fails, so the next load-more asks for the same page again.
                pageIndex += 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType,true);
            }
        });
    }

    @Override
    protected void initData() {
        // The stored basic-info JSON is parsed each time. If any level is missing (a null parse,
        // no rs or no bdConfig), the fixed address is used instead.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }
    }

    private void getMsgDet(String userId, int msgtype, final boolean isLoadMore) {
        // Pages hold 20 items and use the current pageIndex, so callers must set pageIndex before
        // calling. isLoadMore decides whether the reply is appended or replaces the list.
        UserRequest.GetPushMsg(this, userId, msgtype,pageIndex,20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                stopLoadData();
                MsgListBean msgListBean = new Gson().fromJson(data, MsgListBean.class);
                if(msgListBean.getRs()!=null){
                    // A first-page reply puts the footer back into its loading state and drops the
                    // old items before the new ones are added.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(msgListBean.getRs());
                    msgAdapter.notifyDataSetChanged();
                    // The list can only be empty here after a first-page reply with no items; a
                    // load-more never empties it.
                    if (mData.size()==0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else {
                        // A page shorter than 20 marks the end. For example, 45 messages give
                        // pages of 20, 20 and 5, so the third reply shows the end text. With
                        // exactly 40, a third reply that is an empty non-null page, or a flag-0
                        // reply, also shows the end text.
                        if (msgListBean.getRs().size()<20){
                            mRecyclerView.setEnd("没有更多数据了");
                            mRecyclerView.setEndTextPadding();
                        }
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                stopLoadData();
                // Only a failed load-more steps back the page, and the guard keeps pageIndex at 1
                // or above. For example, a failed request for page 3 leaves pageIndex at 2.
                if (isLoadMore) {
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                    }
                }
                // The error view's retry always reloads from page 1, even when the failure came
                // from a load-more.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageIndex = 1;
                        getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType,false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                stopLoadData();
                // A flag-0 reply to a load-more means there is no further page: the footer shows
                // the end text, the current items stay, and the page counter is not stepped back.
                // For a first-page request the empty view is shown instead.
                if (isLoadMore) {
                    mRecyclerView.setEnd("没有更多数据了");
                    mRecyclerView.setEndTextPadding();
                    return;
                }
                showEmpty();
            }
        });
    }

    public void stopLoadData() {
        // stopLoadData is called from every reply path of getMsgDet, so replies must not assume
        // the frame still exists.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        // A retry from the empty view shows the loader and reloads page 1 with the current request
        // type.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
            }
        });
    }

    /**
     * 获取服务器时间后打开网页
     */
    private void getServiceTime(final String url, final String title) {
        // The web page opens only after the server time arrives. Its timestamp is passed along
        // with the link, which is given as both url and suffix. On an error or a flag-0 reply
        // nothing opens.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                String serviceTimeStamp = new Gson().
                        fromJson(data, GetServiceTime_Bean.class).
                        getRs().
                        getUnixServiceTimeStamp();
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("suffix", url)
                        .putExtra("isFinishJudge", true)
                        .putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }

    /**
     * 获取课程信息
     */
    private void getCourseInfo(final String userId, final String lessonId, boolean isLoadMore) {
        UserRequest.getCourseInfo(this, userId, isLoadMore, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CurriInfo_bean curriInfoBean = new Gson().fromJson(data, CurriInfo_bean.class);
                if (curriInfoBean != null && curriInfoBean.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfoBean.getRs();
                    // The player opens only when the course has at least one entry in its types
                    // list; otherwise the tap has no visible effect.
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", rs.isIsBuy());
                        intent.putExtra("courseFee", rs.getCourseFee());
                        // lessonId is the tapped message's data id and goes to the player
                        // unchanged, while isBuy, courseFee and courseId come from the reply.
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("courseId", rs.getCourseId()+"");
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }

    /**
     * 已查看消息
     */
    private void setMsgRead(final String msgId) {
        // No branch of this listener uses the result, and the row was already marked read locally
        // before this call.
        UserRequest.MessageRead(this, UserInfoManager.getInstance(this).getUserId(), msgId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {

            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }
}
