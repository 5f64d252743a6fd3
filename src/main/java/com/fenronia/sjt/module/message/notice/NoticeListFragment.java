/*
 * Shows a paged list of push messages for the current user and turns a tap on an item into the
 * screen its type points to. initView reads the tab type from the arguments, sets up the loading
 * view, the pull header and the adapter, then calls setUpdateData. setUpdateData highlights a tab,
 * sets RequestType and resets pageIndex to 1, then calls getMsgDet through updateData. getMsgDet's
 * reply either replaces mData (first page) or appends to it (load more), so pageIndex, RequestType
 * and mData are state shared by every refresh path: tab click, pull, empty or error retry, and
 * login events. A tap marks the message read, then branches on messageType and contentType; some
 * branches first ask the server for the time or course data and open a screen from the reply.
 */
package com.fenronia.sjt.module.message.notice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.ContactList_Activity;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.activity.messge.SubMsgDetActivity;
import com.fenronia.sjt.activity.messge.SysMsgDetActivity;
import com.fenronia.sjt.adapter.MsgListAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.MsgListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of push messages, filtered by the type tabs in llNoticeType. The server is asked for
 * 20 items per page, and the list also reloads on EventBus events LOGINSUCCESS and LOGINOUT.
 */
public class NoticeListFragment extends BaseFragment {


    /**
     * Holds every page loaded so far for the current RequestType and is handed to MsgListAdapter
     * in initView; each change to it is followed by a notify call. A first-page reply clears it, a
     * load-more reply appends to it, and item clicks index into it by adapter position.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();

    private MsgListAdapter msgAdapter;
    /**
     * Set from the fragment arguments in initView and not changed afterwards.
     */
    private int mMsgType = TagConfig.MESSAGE_TYPE.ALL;
    /**
     * One-based page number of the current request. Every full reload resets it to 1, and it is
     * raised by one before each load-more request and lowered again if that request fails. After a
     * failed load of page 3 it is back at 2, so the next scroll asks for page 3 again.
     */
    private int pageIndex = 1;

    /**
     * Type code sent to the server. It usually equals the tab value, but tab TASK sends 99. It is
     * always overwritten by setUpdateData before the first request.
     */
    private int RequestType = mMsgType;
    /**
     * Base address for system-message detail pages. initData fills it from the stored basic info
     * or a fixed fallback, and the default branch of the item click appends a path and the message
     * id.
     */
    private String h5SiteUrl = "";
    /**
     * The bound view fields are filled when the view is bound and set back to null by unbind in
     * onDestroyView. This is why later code checks llNoticeType, ptrLayout and mRecyclerView for
     * null.
     */
    @Bind(R.id.ll_notice_type)
    LinearLayout llNoticeType;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_system)
    TextView tvSystem;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_recruit)
    TextView tvRecruit;
    @Bind(R.id.tv_subscribe)
    TextView tvSubscribe;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;


    /**
     * The type is stored under MessageFragment.MSG_TYPE, and initView reads it back with a default
     * of ALL.
     */
    public static Fragment newInstance(int msgType) {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle b = new Bundle();
        b.putInt(MessageFragment.MSG_TYPE, msgType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initView() {
        // Registers this fragment for onEventMainThread delivery. onDestroyView unregisters it, so
        // the registration follows the view's lifetime.
        EventBus.getDefault().register(this);
        // Must run before setUpdateData below, because mMsgType decides which tab is highlighted
        // and which type is requested.
        mMsgType = getArguments().getInt(MessageFragment.MSG_TYPE, TagConfig.MESSAGE_TYPE.ALL);
        // mLoadHelpView shows loading, empty and error states over ptrLayout; stopLoadData
        // dismisses it when a list request finishes.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        // The header is set as the pull header and also added as a UI handler, so it follows the
        // pull progress.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The footer starts in its empty state. A first-page reply switches it to loading, and a
        // short page switches it to the end text.
        mRecyclerView.setEmpty();
        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);
        // The loading view shows until a getMsgDet callback calls stopLoadData.
        mLoadHelpView.showLoading("");
        // A type other than ALL, SYS, TASK, SUB or JOP matches no case, so no request is sent and
        // the loading view stays.
        setUpdateData(mMsgType);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Tab-switch entry used by initView and onViewClicked. Each known type colors its tab, stores
     * the type to request, resets to page 1 and reloads with isLoadMore false, so the reply
     * replaces the list instead of extending it. The parameter shadows the field mMsgType, and the
     * field is left unchanged.
     */
    public void setUpdateData(int mMsgType) {
        switch (mMsgType) {
            case TagConfig.MESSAGE_TYPE.ALL:
                //全部
                setSelectTextColor(tvAll);
                RequestType = mMsgType;
                pageIndex = 1;
                updateData(false);
                break;
            case TagConfig.MESSAGE_TYPE.SYS:
                //全部系统
                setSelectTextColor(tvSystem);
                RequestType = mMsgType;
                pageIndex = 1;
                updateData(false);
                break;
            case TagConfig.MESSAGE_TYPE.TASK:
                setSelectTextColor(tvProject);
                // The project tab requests type 99, but clicked items are still dispatched by
                // their own messageType TASK.
                RequestType = 99;
                pageIndex = 1;
                updateData(false);
                break;
            case TagConfig.MESSAGE_TYPE.SUB:
                //全部订阅
                setSelectTextColor(tvSubscribe);
                RequestType = mMsgType;
                pageIndex = 1;
                updateData(false);
                break;
            case TagConfig.MESSAGE_TYPE.JOP:
                //全部招聘
                setSelectTextColor(tvRecruit);
                RequestType = mMsgType;
                pageIndex = 1;
                updateData(false);
                break;
        }
    }


    /**
     * Reloads the first page of the current RequestType without changing which tab is highlighted.
     */
    public void setIgnoreAll() {
        pageIndex = 1;
        updateData(false);
    }

    /**
     * The only path to the list request. It reads the user id at call time and passes the shared
     * RequestType; pageIndex is read inside getMsgDet, so callers must set it before calling.
     */
    private void updateData(boolean isLoadMore) {
        getMsgDet(UserInfoManager.getInstance(context).getUserId(), RequestType, isLoadMore);
    }

    @Override
    protected void initData() {
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Every level of the parsed basic info is checked for null, and any null along the chain
        // selects the fixed fallback address instead.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }
    }

    //EventBus监听事件处理
    public void onEventMainThread(EventObject event) {
        // LOGINSUCCESS and LOGINOUT reload the first page, and all other values are ignored.
        // Handlers named onEventMainThread are delivered on the main thread.
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
            case TagConfig.EventWhat.LOGINOUT:
                pageIndex = 1;
                updateData(false);
                break;
        }
    }

    @Override
    protected void initListerne() {
        // checkCanDoRefresh decides whether the pull gesture may start, and onRefreshBegin runs
        // the reload. The header animation ends when stopLoadData calls refreshComplete after the
        // list reply.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // With nothing loaded, the pull is refused, so leaving an empty or error state
                // goes through the retry clicks set in showEmpty and dataError.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                pageIndex = 1;
                updateData(false);
                // Also refreshes the stored verify state and WeChat binding flag. That reply
                // neither touches the list nor stops the header.
                getUserInfo2(UserInfoManager.getInstance(context).getUserId());
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request so getMsgDet asks for the next
                // page; dataError lowers it again if the request fails.
                pageIndex++;
                updateData(true);
            }
        });
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked read and redrawn before the server call, so it shows as read
                // even if setMsgRead fails, because the server's reply is ignored.
                mData.get(position).setState(1);
                msgAdapter.notifyItemChanged(position);
                setMsgRead(mData.get(position).getMsgId() + "");
                // Dispatch is by messageType, then contentType. For types TASK, SUB and SYS,
                // isUrl == 1 takes precedence over contentType. A contentType with no branch only
                // marks the item read.
                switch (mData.get(position).getMessageType()) {//进入判断类型
                    case TagConfig.MESSAGE_TYPE.TASK://项目
                        if (mData.get(position).getIsUrl() == 1) {
                            // Link messages go through getServiceTime, which opens the web page
                            // only once the server time arrives. If that request fails, nothing
                            // opens.
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAND) {
                            // DEMAND, DEMANDEXAM and both invitation replies open the same demand
                            // detail screen, passing the data id as a string plus the title and
                            // message text.
                            Intent intentDemand = new Intent(context, DemandDetail_Activity2.class);
                            intentDemand.putExtra("id", mData.get(position).getDataId() + "");
                            intentDemand.putExtra("title", mData.get(position).getTitle());
                            intentDemand.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intentDemand);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMANDEXAM) {
                            Intent intentDemand = new Intent(context, DemandDetail_Activity2.class);
                            intentDemand.putExtra("id", mData.get(position).getDataId() + "");
                            intentDemand.putExtra("title", mData.get(position).getTitle());
                            intentDemand.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intentDemand);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAN_INVI_ACCEPT||mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.DEMAN_INVI_REFUSE) {
                            Intent intentDemand = new Intent(context, DemandDetail_Activity2.class);
                            intentDemand.putExtra("id", mData.get(position).getDataId() + "");
                            intentDemand.putExtra("title", mData.get(position).getTitle());
                            intentDemand.putExtra("desc", mData.get(position).getMsg());
                            startActivity(intentDemand);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.NEW_RESUME) {
                            // NEW_RESUME and JOPEXAM open the job screen with the numeric data id,
                            // curstate "2" and an empty post name, the same extras as in the JOP
                            // case below.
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
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.SIGN_UP_PROCURE_DEMAND) {
                            Intent intent = new Intent(context, DetailAndProviderActivity.class);
                            // The activity is started through context, so the new-task flag is
                            // set; Android requires this flag when the starting context is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("procureId", mData.get(position).getDataId() + "");
                            intent.putExtra("currentPage", 1);
                            intent.putExtra("isFromPublish", false);
                            context.startActivity(intent);
                        }
                        break;
                    case TagConfig.MESSAGE_TYPE.SUB://订阅科普
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.THEME_WORKS_HAS_UPDATED) {
                            Intent intentMaterials = new Intent(context, ThemeElementDetailActivity.class);
                            intentMaterials.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentMaterials.putExtra("themeId", mData.get(position).getDataId());
                            context.startActivity(intentMaterials);
                        } else if (mData.get(position).getContentType() == 24) {
                            SubMsgDetActivity.newInstance(view.getContext(), mData.get(position).getDataId() + "");
                        }
                        break;
                    case TagConfig.MESSAGE_TYPE.JOP://招聘
                        // Recruit messages have no isUrl branch; only content types NEW_RESUME and
                        // JOPEXAM open anything.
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
                    case TagConfig.MESSAGE_TYPE.SYS: {
                        /*系统消息*/
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.LESSION) {//课单
                            // Course messages fetch course info first. getCourseInfo opens the
                            // player only if the reply lists at least one type, and passes this
                            // data id as lessonId.
                            getCourseInfo(UserInfoManager.getInstance(context).getUserId(),
                                    mData.get(position).getDataId() + "", false);
                        } else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.COUPONS_RETURN
                                || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.COUPONS_TAKE) {//优惠券
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            context.startActivity(intent);
                        }else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.ADD_FRIENDS_SUCCESS){
                            Intent it = new Intent(context, ContactList_Activity.class);
                            context.startActivity(it);
                        }else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.LICENSE_CERTIFY_SUCCESS || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.LICENSE_CERTIFY_FAIL){
                            // The verify state picks the screen: "1" or "2" opens AuthActivity,
                            // and any other value, including null, opens DiscernLicenseActivity.
                            String vState = CommonUtil.verifyState(context);
                            if ("1".equals(vState) || "2".equals(vState)) {
                                startNewActicty(new Intent(context, AuthActivity.class));
                            } else {
                                startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                            }
                        }
                        else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.PASS_APPLY_CHECK_PRIVATE_WORKS
                                || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.REFUSE_APPLY_CHECK_PRIVATE_WORKS
                                || mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.INVITE_CHECK_PRIVATE_WORKS){//展馆
                            Intent intent = new Intent(context, PavilionInfoActivity.class);
                            intent.putExtra("shopId", mData.get(position).getDataId() + "");
                            context.startActivity(intent);
                        }
                        else if (mData.get(position).getContentType() == TagConfig.MESSAGE_TYPE.SEVEN_DATE_EXPERIENCE_MEMBER){
                            // Switches to the works tab only when the context is MainActivity;
                            // from any other host the tap only marks the item read.
                            if (context != null && context instanceof MainActivity){
                                ((MainActivity)context).switchWorksFragment(0);
                            }

                        } else {//默认
                            // Every other system content type opens a detail page built on
                            // h5SiteUrl. For msgId 57, the address after the base is
                            // Message/Detail?id=57&type=app.
                            String url = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", url);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Requests page pageIndex of messageType with a page size of 20. dataSucceed compares the
     * reply's size with the same 20 to detect the last page.
     */
    private void getMsgDet(String userId, int messageType, final boolean isLoadMore) {
        UserRequest.GetPushMsg(context, userId, messageType, pageIndex, 20, false, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {
                // stopLoadData runs first in every callback, so the loading view and the pull
                // header are cleared whatever the outcome.
                stopLoadData();
                // Only a failed load-more rolls the page back, and pageIndex never drops below 1
                // here.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // The error view's retry restarts from page 1 with a full reload and discards any
                // load-more position.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        updateData(false);
                    }
                });
            }

            @Override
            public void dataSucceed(String strResult) {
                stopLoadData();
                // unbind nulls the views in onDestroyView, so a reply that arrives after the view
                // is gone stops here and leaves mData untouched.
                if (mRecyclerView == null) {
                    return;
                }
                MsgListBean bean = new Gson().fromJson(strResult, MsgListBean.class);
                // A reply whose rs is null changes nothing: mData, the footer and the empty view
                // stay as they were.
                if (bean.getRs() != null) {
                    if (!isLoadMore) {
                        // A first-page reply resets the footer to loading and clears the old items
                        // so the new page replaces them.
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(bean.getRs());
                    msgAdapter.notifyDataSetChanged();
                    // The empty check counts the whole list, not this page. A load-more that
                    // returns zero items keeps the list, and since 0 is below 20 it shows the end
                    // text.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else if (bean.getRs().size() < 20) {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String code) {
                // A flag-0 reply shows the empty view for both first-page and load-more requests,
                // and pageIndex is not rolled back.
                stopLoadData();
                showEmpty();
            }
        });
    }

    //暂无
    public void showEmpty() {
        // The empty view's click shows the loading view again before reloading page 1, unlike the
        // error retry in getMsgDet, which reloads without it.
        mLoadHelpView.showEmpty("暂无通知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                updateData(false);
            }
        });
    }

    //停止刷新
    public void stopLoadData() {
        mLoadHelpView.dismiss();
        // ptrLayout is checked for null because a reply may arrive after unbind has cleared it.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * 获取网络请求时间
     */
    private void getServiceTime(final String url, final String title) {
        // Fetches the server time and opens BaseWebActivity with the given url and title, an empty
        // suffix and the reply's timestamp string. Error and flag-0 replies are ignored, so the
        // tap then opens nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {

            }

            @Override
            public void dataSucceed(String strResult) {
                GetServiceTime_Bean bean = new Gson().fromJson(strResult, GetServiceTime_Bean.class);
                String unixServiceTimeStamp = bean.getRs().getUnixServiceTimeStamp();
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url).putExtra("suffix", "")
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp));
            }

            @Override
            public void dataSucceedFlag0(String code) {

            }
        });
    }

    //课单
    private void getCourseInfo(String userId, final String dataId, boolean isShowLoading) {
        // Needs a non-null rs with a non-empty types list; otherwise, or on any failure, nothing
        // opens. isBuy, courseFee and courseId come from the reply, and lessonId comes from the
        // message.
        UserRequest.getCourseInfo(context, userId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {

            }

            @Override
            public void dataSucceed(String strResult) {
                CurriInfo_bean obj = new Gson().fromJson(strResult, CurriInfo_bean.class);
                if (obj != null && obj.getRs() != null) {
                    CurriInfo_bean.RsBean rsBean = obj.getRs();
                    if (rsBean.getTypes() != null && rsBean.getTypes().size() > 0) {
                        Intent mIntent = new Intent(context, CurriPlay_Activity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("isBuy", rsBean.isIsBuy());
                        mIntent.putExtra("courseFee", rsBean.getCourseFee());
                        mIntent.putExtra("lessonId", dataId);
                        mIntent.putExtra("courseId", rsBean.getCourseId() + "");
                        context.startActivity(mIntent);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String code) {

            }
        });
    }

    /*
   消息已读
    */
    private void setMsgRead(String msgId) {
        // Fire-and-forget: all three callbacks are empty, so the read state set in the click
        // handler is never reverted.
        UserRequest.MessageRead(context, UserInfoManager.getInstance(context).getUserId(), msgId, false, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {
            }

            @Override
            public void dataSucceed(String strResult) {
            }

            @Override
            public void dataSucceedFlag0(String code) {
            }
        });
    }

    /**
     * Called from onRefreshBegin with the current user id. On success it copies the verify state,
     * as a string, and the WeChat binding flag into UserInfoManager; a null rs or any failure
     * leaves both unchanged.
     */
    public void getUserInfo2(String typeRefresh) {
        UserRequest.getUserInfoFalse(context, typeRefresh, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {
            }

            @Override
            public void dataSucceed(String strResult) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(strResult, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean info_bean = getUserInfo_bean.getRs();
                    UserInfoManager instance = UserInfoManager.getInstance(context);
                    instance.setVerifyState(info_bean.getVerifyState() + "");
                    instance.setHasWeChatBinding(info_bean.isHasWechatBindding());
                }
            }

            @Override
            public void dataSucceedFlag0(String code) {
            }
        });
    }


    public boolean isVisibility() {
        // Returns true only while the type bar is bound and VISIBLE, and false before bind or
        // after unbind.
        boolean isVisi = false;

        if (llNoticeType != null && llNoticeType.getVisibility() == View.VISIBLE) {
            isVisi = true;
        }
        return isVisi;
    }

    public void setShowChooseType(boolean visi) {
        if (llNoticeType != null) {
            // Hiding uses GONE, so the bar gives up its space; the call does nothing while the
            // view is unbound.
            llNoticeType.setVisibility(visi ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_system, R.id.tv_project, R.id.tv_recruit, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        // Reached through the debounced listeners set in the view binder. Each tab id maps to one
        // type for setUpdateData, and the project tab's type is later requested as 99.
        switch (view.getId()) {
            case R.id.tv_all:
                setUpdateData(TagConfig.MESSAGE_TYPE.ALL);
                break;
            case R.id.tv_system:
                //全部系统
                setUpdateData(TagConfig.MESSAGE_TYPE.SYS);
                break;
            case R.id.tv_project:
                //全部项目
                setUpdateData(TagConfig.MESSAGE_TYPE.TASK);
                break;
            case R.id.tv_recruit:
                //全部招聘
                setUpdateData(TagConfig.MESSAGE_TYPE.JOP);
                break;
            case R.id.tv_subscribe:
                //全部订阅
                setUpdateData(TagConfig.MESSAGE_TYPE.SUB);
                break;
        }
    }

    /**
     * 设置选中文字颜色
     */
    private void setSelectTextColor(TextView tv) {
        // All five tabs get one shared color, then the chosen tab gets a second color, so exactly
        // one tab stands out; tv must be one of the bound tabs.
        tvAll.setTextColor(Color.parseColor("#737373"));
        tvSystem.setTextColor(Color.parseColor("#737373"));
        tvProject.setTextColor(Color.parseColor("#737373"));
        tvRecruit.setTextColor(Color.parseColor("#737373"));
        tvSubscribe.setTextColor(Color.parseColor("#737373"));
        tv.setTextColor(Color.parseColor("#00b062"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, and the null checks in dataSucceed, stopLoadData,
        // isVisibility and setShowChooseType depend on this. Unregistering matches the register
        // call in initView, so events stop reaching a fragment that has no views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
