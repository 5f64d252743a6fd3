/*
 * Shows the comment thread for one lesson in a list with pull-to-refresh and load-more, and lets
 * the user post, reply to and like comments. getCommentList fetches one page for the current tab
 * (type "0" for all comments, "1" for teacher comments) and either replaces the list and adapter
 * or appends to them. Refresh, the tab labels, the broadcast receiver and a successful post all
 * set page back to 1 before calling it. Posting, replying and liking first require a login, and
 * then either a stored purchase flag or isFee; without one of these, a purchase dialog opens. The
 * reply target is kept in commentId, level and commmentName: a row tap fills them, and a closed
 * keyboard or a successful post clears them.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.BuyCurriPay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CommentList_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SoftKeyboardStateHelper;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item3_Fragment extends BaseFragment {


    @Bind(R.id.recycler)
    HRecyclerView recycler;

    @Bind(R.id.et_sendCommment)
    EditText etSendCommment;
    @Bind(R.id.tv_allComment)
    TextView tvAllComment;
    @Bind(R.id.tv_techerComment)
    TextView tvTecherComment;

    String lessonId;
    /**
     * An empty commentId means the next send is a top-level comment. A non-empty value is the
     * comment being replied to, set by a row tap together with level and commmentName.
     */
    String commentId = "";
    String level = "";
    String commmentName = "";
    /**
     * Page number sent to the server, starting at 1. Load-more increments it, so after two
     * load-more calls it is 3. Every reload that replaces the list sets it back to 1.
     */
    int page = 1;
    String courseId;
    String uid;
    /**
     * Filter for the current tab, sent as the list type. onClick sets it to "0" for all comments
     * or "1" for teacher comments, and refresh and the receiver reuse it.
     */
    String type = "0";
    boolean isFee;
    private LoadMoreFooterView loadMoreFooterView;
    private CommonAdapter recyclerViewAdapter;
    /**
     * Backing list for the adapter. A replacing load points this field at the server's list, while
     * load-more appends to it.
     */
    List<CommentList_Bean.RsBean> rsBeanList = new ArrayList<>();
    boolean isMenber = false;      //判断当前用户是否是 用户组；
    CustomBaseDialog dialog;
    RefreshCurriDataReceiver refreshCurriDataReceiver;
    @Bind(R.id.ll_sendComment)
    LinearLayout llSendComment;
    private boolean isShare = false;           // 判断当 课程开启 分享 没 兑换的 课程 是否 在 好友 那里 分享了
    private int EnterpariseShared = 0;   //该套课程是否开启分享


    /**
     * Stores the five values in arguments under the same keys that initView reads back, so a
     * fragment recreated by the system gets them again.
     */
    public static Fragment newInstance(String lessonId, String courseId, boolean isFee, boolean isShare,int EnterpariseShared) {
        CurriPlay_item3_Fragment fragment = new CurriPlay_item3_Fragment();
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        args.putString("courseId", courseId);
        args.putBoolean("isFee", isFee);
        args.putBoolean("isShare", isShare);
        args.putInt("EnterpariseShared",EnterpariseShared);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Without arguments the fields keep their defaults: null ids, isFee and isShare false,
        // EnterpariseShared 0.
        if (getArguments() != null) {
            lessonId = getArguments().getString("lessonId");
            courseId = getArguments().getString("courseId");
            isFee = getArguments().getBoolean("isFee", false);
            isShare = getArguments().getBoolean("isShare", false);
            EnterpariseShared = getArguments().getInt("EnterpariseShared",0);


        }
        mLoadHelpView = new LoadHelpView(recycler);
        // uid is read once here and used only in the purchase-flag key. Posts, likes and list
        // requests read the user id fresh from UserInfoManager on each call.
        uid = UserInfoManager.getInstance(context).getUserId();
        recycler.setLoadMoreEnabled(true);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts on the empty rsBeanList; the first successful getCommentList replaces
        // it.
        recyclerViewAdapter = getAdapter(rsBeanList);
        recycler.setAdapter(recyclerViewAdapter);

        // Kept in a field so that stopLoad and onLoadMore can set the footer status directly.
        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
        //注册广播接收
        IntentFilter filter = new IntentFilter("RefreshCurriDataReceiver");
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        // Registered on context here and unregistered in onDestroyView. Any broadcast with this
        // action reloads page 1 of the current tab.
        context.registerReceiver(refreshCurriDataReceiver, filter);
    }

    /**
     * convert reads the rsBeanList field when each row is bound, not the list argument, so rows
     * show whatever list the field holds at that moment.
     */
    private CommonAdapter getAdapter(List list) {
        CommonAdapter adapter = new CommonAdapter<CommentList_Bean.RsBean>(context, R.layout.item_curri_commment_list, rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                final CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                // addTime is in seconds, so it is multiplied by 1000 before formatting; for
                // example "1500000000" becomes 1500000000000 ms. A non-numeric addTime makes
                // Long.valueOf throw NumberFormatException.
                String timeByFormat = TimeUtil.getStringByFormat(Long.valueOf(rsBean.getAddTime()) * 1000, "yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.tv_time, TimeUtil.getTimeStr(timeByFormat));
                holder.setText(R.id.tv_likeCount, rsBean.getLikeNum() + "");
                holder.setText(R.id.tv_name, rsBean.getUserName());
                holder.setText(R.id.tv_content, rsBean.getContent());
                final ImageView ivIsLike = (ImageView) holder.getView(R.id.iv_isLike);
                final TextView tv_likeCount = (TextView) holder.getView(R.id.tv_likeCount);
                // isLike 0 means the row is not yet liked, and the icon gets a click listener. Any
                // other value shows the liked icon and removes the listener, so a recycled holder
                // does not keep the listener of an earlier row.
                if (rsBean.getIsLike() == 0) {
                    ivIsLike.setBackgroundResource(R.mipmap.ic_curri3);
                    ivIsLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                new LoginDialog(context).show();
                                return;
                            }
                            // The purchase-flag key is uid + courseId + "isBuy"; for example, uid
                            // "12" and courseId "7" give "127isBuy". A missing key reads as false.
                            boolean isBuy = SpUtil.getBoolean(context, uid + courseId + "isBuy", false);
                            // The purchase dialog opens instead of the like only when both the
                            // purchase flag and isFee are false.
                            if (!isBuy && !isFee) {
                                showBuyCurriDiolog();
                            } else {
                                // The like request is given this row's views and bean, so its
                                // success handler can update the row in place without a reload.
                                likeComment(UserInfoManager.getInstance(context).getUserId(), rsBean.getCommentId() + "", false, ivIsLike, tv_likeCount, rsBean);
                            }
                        }
                    });
                } else {
                    ivIsLike.setBackgroundResource(R.mipmap.ic_curri2);
                    ivIsLike.setOnClickListener(null);
                }
                TextView tvIsTeacher = (TextView) holder.getView(R.id.tv_isTeacher);
                if (rsBean.getIsTeacher() == 1) {
                    tvIsTeacher.setVisibility(View.VISIBLE);
                } else {
                    tvIsTeacher.setVisibility(View.GONE);
                }
                String parentUserName = rsBean.getParentUserName();
                LinearLayout ll_comment_item = (LinearLayout) holder.getView(R.id.ll_comment_item);
                // Cleared on every bind so that a recycled row does not keep the quoted parent
                // comment of another row.
                ll_comment_item.removeAllViews();
                //被回复的评论
                if (parentUserName != null && !parentUserName.equals("")) {
                    // The loop body runs exactly once and adds a single quoted-parent line.
                    for (int j = 0; j < 1; j++) {
                        View itemView = View.inflate(context, R.layout.item_curri_commment_item_list, null);   //评论子View
                        TextView textView = (TextView) itemView.findViewById(R.id.tv);
                        String name = rsBean.getParentUserName();        //评论者名字
                        String content = rsBean.getParentContent();      //评论内容
                        SpannableStringBuilder builder = new SpannableStringBuilder(name + "：" + content);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                        // Only the name gets the color span. For name "Ann" and content "hi", the
                        // text is "Ann：hi" and the span covers indexes 0 to 3, so the full-width
                        // colon and the content keep the default color.
                        builder.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(builder);
                        ll_comment_item.addView(itemView);
                    }
                }
            }
        };
        return adapter;

    }

    @Override
    protected void initListerne() {


        //发送评论
        etSendCommment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_UNSPECIFIED triggers a send; other editor actions do nothing.
                // Every branch returns false, so the editor's default handling of the action still
                // runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        if (!UserInfoManager.getInstance(context).isLogin()) {
                            new LoginDialog(context).show();
                            return false;
                        }
                        boolean isBuy = SpUtil.getBoolean(context, uid + courseId + "isBuy", false);
                        if (!isBuy && !isFee) {
                            showBuyCurriDiolog();
                            return false;
                        }
                        String content = etSendCommment.getText().toString();
                        // Whitespace-only text passes this check and is sent.
                        if (content == null || content.equals("")) {
                            ToastUtils.showBottomToast("请输入评论内容");
                            return false;
                        }
                        // With no reply target, the post goes out as a top-level comment with
                        // parent "0" and level "0". Otherwise the tapped row's commentId and level
                        // are sent.
                        if (commentId.equals("")) {
                            addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, content, "0", "0", "1", true);
                        } else {
                            addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, content, commentId, level, "1", true);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        //监听软件盘  判断输入框是否 隐藏
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(v);
        // Closing the keyboard drops a pending reply by resetting the hint, the text and the three
        // reply fields. This happens only when a reply target was set, so half-typed top-level
        // text is kept.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (!commentId.equals("")) {
                    etSendCommment.setHint("说点什么吧...");
                    etSendCommment.setText("");
                    commentId = "";
                    level = "";
                    commmentName = "";
                }
            }
        });

        //获取评论列表
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1 and replaces the list (isLoad false), without the
                // full-screen loading overlay.
                page = 1;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, false);
            }
        });

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request. isLoad true makes the success handler
                // append the results instead of replacing the list.
                page = page + 1;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, true);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading overlay and replaces the list.
        page = 1;
        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", true, false);
    }

    //获取评论列表
    private void getCommentList(String userId, final String lessonId, final String type, final String page, final boolean isShowLoading, final boolean isLoad) {
        // isShowLoading only controls the overlay. isLoad decides whether the page is appended or
        // replaces the list.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getCommentList(context, userId, lessonId, type, page, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                stopLoad();
                Gson gson = new Gson();
                CommentList_Bean shop_bean = gson.fromJson(response, CommentList_Bean.class);
                List<CommentList_Bean.RsBean> rs = shop_bean.getRs();
                // A non-empty page is appended on load-more and otherwise replaces the list. An
                // empty page clears the list only on a replacing load, so paging past the last
                // page keeps the rows already shown.
                if (rs != null && rs.size() > 0) {
                    if (isLoad) {
                        rsBeanList.addAll(rs);
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // A replacing load builds a new adapter on the server list. The footer
                        // reference is fetched again after setAdapter, and the row click listener
                        // is set on this new adapter; the adapter built in initView never gets
                        // one, so rows respond to taps only after a replacing load.
                        rsBeanList = rs;
                        recyclerViewAdapter = getAdapter(rsBeanList);
                        recycler.setAdapter(recyclerViewAdapter);

                        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
                        //item点击事件
                        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                if (!UserInfoManager.getInstance(context).isLogin()) {
                                    new LoginDialog(context).show();
                                    return;
                                }
                                boolean isBuy = SpUtil.getBoolean(context, uid + courseId + "isBuy", false);
                                if (!isBuy && !isFee) {
                                    showBuyCurriDiolog();
                                    return;
                                }
                                // The tapped row becomes the reply target: the next send passes
                                // its commentId and level, and the hint shows its author's name.
                                CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                                etSendCommment.setText("");
                                commentId = rsBean.getCommentId() + "";
                                level = rsBean.getLevel() + "";
                                commmentName = rsBean.getUserName();
                                etSendCommment.requestFocus();
                                etSendCommment.setFocusable(true);
                                etSendCommment.setFocusableInTouchMode(true);
                                etSendCommment.setHint("回复 " + commmentName + ":");

                                KeyBoardUtils.openKeybord(context, etSendCommment);
                            }
                        });
                    }
                } else {
                    if (!isLoad) {
                        rsBeanList.clear();
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }

                // The overlay depends on the resulting list. An empty list shows the empty view
                // with a retry, and a non-empty list dismisses the overlay.
                if (rsBeanList == null || rsBeanList.size() == 0) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the same request with the captured page string and
                            // flags.
                            getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                        }
                    });
                } else {
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataError(String errorStr) {
                // On failure the refresh and footer indicators are stopped, and the error overlay
                // offers the same retry. The list itself is not changed.
                stopLoad();

                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String response) {
                // This callback always shows the empty overlay. Only when the server message
                // equals "暂无评论！" does it also install an empty list and a new adapter with the
                // reply-on-tap listener.
                stopLoad();
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", isShowLoading, isLoad);
                    }
                });

                Gson gson = new Gson();
                CommentList_Bean shop_bean = gson.fromJson(response, CommentList_Bean.class);
                List<CommentList_Bean.RsBean> rs = shop_bean.getRs();
                String msg = shop_bean.getMsg();
                if (msg.equals("暂无评论！")) {
                    rsBeanList = new ArrayList<>();
                    CommonAdapter adapter = getAdapter(rsBeanList);
                    recyclerViewAdapter = adapter;
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                new LoginDialog(context).show();
                                return;
                            }
                            boolean isBuy = SpUtil.getBoolean(context, uid + courseId + "isBuy", false);
                            if (!isBuy && !isFee) {
                                showBuyCurriDiolog();
                                return;
                            }
                            CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                            commentId = rsBean.getCommentId() + "";
                            level = rsBean.getLevel() + "";
                            commmentName = rsBean.getUserName();
                            etSendCommment.requestFocus();
                            etSendCommment.setFocusable(true);
                            etSendCommment.setFocusableInTouchMode(true);
                            etSendCommment.setHint("回复 " + commmentName + ":");

                            KeyBoardUtils.openKeybord(context, etSendCommment);
                        }
                    });
                }
            }
        });
    }

    //添加评论
    private void addComment(String uid, final String lessonId, String content, final String commentId, String level, String type, boolean isShowLoading) {
        // On success the input and reply target are cleared, and the view switches back to the
        // all-comments tab at page 1, so the new comment shows in a fresh list. The failure
        // callbacks do nothing, so the typed text stays in the input.
        UserRequest.addComment(context, uid, lessonId, content, commentId, level, type, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                etSendCommment.setHint("说点什么吧...");
                etSendCommment.setText("");
                // Qualified with the outer instance because the commentId parameter shadows the
                // field; the unqualified name would refer to the parameter.
                CurriPlay_item3_Fragment.this.commentId = "";
                CurriPlay_item3_Fragment.this.level = "";
                CurriPlay_item3_Fragment.this.commmentName = "";
                CurriPlay_item3_Fragment.this.page = 1;
                CurriPlay_item3_Fragment.this.type = "0";
                tvAllComment.setTextColor(Color.parseColor("#00B062"));
                tvTecherComment.setTextColor(Color.parseColor("#333333"));
                // Uses the lessonId parameter, which the caller passes from the field.
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", page + "", true, false);
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });

    }

    //评论点赞
    private void likeComment(String uid, final String commentId, boolean isLoad, final ImageView ivIsLike, final TextView tvIsLikeCount, final CommentList_Bean.RsBean rsBean) {
        // On success the bean is updated along with the views, so a later rebind of this row shows
        // the liked icon and the new count; for example, likeNum 4 becomes 5. On failure the row
        // stays unchanged and clickable.
        UserRequest.likeComment(context, uid, commentId, isLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                rsBean.setIsLike(1);
                rsBean.setLikeNum(rsBean.getLikeNum() + 1);
                ivIsLike.setBackgroundResource(R.mipmap.ic_curri2);
                ivIsLike.setOnClickListener(null);
                tvIsLikeCount.setText(String.valueOf(rsBean.getLikeNum()));
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here the input bar's visibility depends only on the purchase flag. booleanCanComment
        // applies the fuller rule, which also checks isFee and sharing.
        boolean isBuy = SpUtil.getBoolean(context, UserInfoManager.getInstance(context).getUserId() + courseId + "isBuy", false);
        if (isBuy) {
            llSendComment.setVisibility(View.VISIBLE);
        } else {
            llSendComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshCurriDataReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The empty catch absorbs that and any other exception.
                context.unregisterReceiver(refreshCurriDataReceiver);
            } catch (Exception e) {
            }
        }
    }


    //显示购买课程dialog
    private void showBuyCurriDiolog() {

        // A logged-in member gets dialog type 0; everyone else gets type 1.
        if (CommonUtil.isVip() == true) {     //是用户组
            isMenber = true;
        }else{
            isMenber = false;
        }

        int type = 1;
        if (UserInfoManager.getInstance(context).isLogin() && isMenber == true) {
            type = 0;
        }
        // The type is copied into a final local so the listener can read it. Type 1 leads to the
        // membership flow through getServiceTime, and type 0 opens the course purchase screen with
        // courseId.
        final int finalType = type;
        dialog = new CustomBaseDialog(context, type, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void submit() {
                if (finalType > 0) {
                    getServiceTime("开通会员");
                } else {
                    startNewActicty(new Intent(context, BuyCurriPay_Activity.class).putExtra("courseId", courseId));
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    //切换评论
    @OnClick({R.id.tv_allComment, R.id.tv_techerComment})
    public void onClick(View view) {
        // Each tab sets page to 1, stores its filter in type for later refreshes, swaps the two
        // label colors and reloads with the overlay.
        switch (view.getId()) {
            case R.id.tv_allComment:
                page = 1;
                type = "0";
                tvAllComment.setTextColor(Color.parseColor("#00B062"));
                tvTecherComment.setTextColor(Color.parseColor("#333333"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", page + "", true, false);
                break;
            case R.id.tv_techerComment:
                page = 1;
                type = "1";
                tvAllComment.setTextColor(Color.parseColor("#333333"));
                tvTecherComment.setTextColor(Color.parseColor("#00B062"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "1", page + "", true, false);
                break;
        }
    }

    //广播接收器
    class RefreshCurriDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The context used below is the broadcast's parameter, which shadows the fragment's
            // field.
            if (action.equals("RefreshCurriDataReceiver")) {
                //刷新课程评论
                page = 1;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, page + "", false, false);
            }
        }
    }

    /**
     * Stops both the refresh and the load-more indicators. The null checks let it run even when
     * these fields are not set.
     */
    private void stopLoad() {
        if (null != recycler) {
            recycler.setRefreshing(false);
        }
        if (null != loadMoreFooterView) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only lessonId, page, courseId, isFee and uid are restored here. isShare and
        // EnterpariseShared come back only through arguments, and type falls back to "0".
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getString("lessonId");
            page = savedInstanceState.getInt("page");
            courseId = savedInstanceState.getString("courseId");
            isFee = savedInstanceState.getBoolean("isFee");
            uid = savedInstanceState.getString("uid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonId", lessonId);
        outState.putInt("page", page);
        outState.putString("courseId", courseId);
        outState.putString("uid", uid);
        outState.putBoolean("isFee", isFee);
    }

    private void getServiceTime(final String json) {

        // The server time is fetched first because the membership screen is started with it.
        // Request code 200 identifies that screen's result.
        UserRequest.getServiceTime(this.context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                String unixServiceTimeStamp = new Gson().fromJson(response, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                // Only the "开通会员" request opens the membership screen. It also passes courseId and
                // the current purchase flag.
                if (json.equals("开通会员")) {
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra
                            ("serviceTimeStamp", unixServiceTimeStamp).putExtra("courseId", courseId).putExtra("isBuy", SpUtil.getBoolean(context,
                            UserInfoManager.getInstance(context).getUserId() + courseId + "isBuy", false)), 200);
                }
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    /**
     * Changes only the field; booleanCanComment must be called for the change to affect the input
     * bar.
     */
    public void setIsShare(boolean share) {
        isShare = share;
    }

    /**
     * Checks in order: the bar is hidden when isFee is true, isShare is false, the course is not
     * bought and EnterpariseShared is 1; it is hidden when neither the purchase flag nor isFee is
     * true; otherwise it is shown. For example, isFee true, isShare false, not bought and
     * EnterpariseShared 0 passes both checks and shows the bar. The null checks let this run
     * before the views are bound.
     */
    public void booleanCanComment(Context context) {
        boolean isBuy = SpUtil.getBoolean(context, UserInfoManager.getInstance(context).getUserId() + courseId + "isBuy", false);
        // 免费 且  没往好友那分享  且 没购买
        if (isFee && !isShare && !isBuy && EnterpariseShared == 1) {
            if (llSendComment != null)
            llSendComment.setVisibility(View.GONE);
             return;
        }
        //  普通课程  且 没购买
        if (!isBuy && !isFee) {
            if (llSendComment != null)

            llSendComment.setVisibility(View.GONE);
            return;
        }
        if (llSendComment != null)

        llSendComment.setVisibility(View.VISIBLE);
    }


}
