/*
 * Shows a company's profile page: the user id comes from the launching intent or falls back to the
 * signed-in user, one request fills the header fields, evaluation tags and the first comments, and
 * further comment pages load as the scroll view reaches its bottom. Touches on the scroll view
 * stretch the header image while the view is scrolled to the top and spring it back on release.
 * The friend button either opens a chat with a cached friend or sends a friend invite. initView
 * sets userId, the adapter and the comments list that the listeners and initData rely on, so it
 * has to run first.
 */
package com.fenronia.sjt.activity.me;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MainPageList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CompanyMainPage_Bean;
import com.fenronia.sjt.bean.ContactList_Bean;
import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CustomLableUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ErShuRatingBar;
import com.fenronia.sjt.widget.FlowLayout;
import com.fenronia.sjt.widget.MyScrollView;
import com.example.loadmorelistview.EListView;
import com.example.loadmorelistview.NoScrollEListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业主页
 */
public class CompanyMainPage extends BaseActivity implements View.OnTouchListener {
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.fl)
    FlowLayout fl;
    @Bind(R.id.lv)
    NoScrollEListView lv;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.rl_titlebar)
    RelativeLayout titleBar;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.tv_companyNumber)
    TextView tvCompanyNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_senP)
    TextView tvSenP;
    @Bind(R.id.tv_senM)
    TextView tvSenM;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_projectCount)
    TextView tvProjectCount;
    @Bind(R.id.tv_commentCount)
    TextView tvCommentCount;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;

    MainPageList_Adapter mainPageList_adapter;
    /**
     * Page of comments last requested; the first page comes with the page request, so load-more
     * starts at 2.
     */
    int pageIndex = 1;
    /**
     * Guard that lets one load-more request run at a time; false while a request is in flight.
     */
    boolean isMore = true;
    /**
     * The list the adapter displays; the first page reply replaces it, and later pages are
     * appended to it.
     */
    List<CompanyMainPage_Bean.RsBean.CommentsBean> comments = null;
    CompanyMainPage_Bean.RsBean companyMainPage_beanRs;
    String userId;
    String userType;

    @Override
    protected int getView() {
        return R.layout.activity_company_main_page;
    }

    @Override
    protected void initView() {

        // A missing or empty userId extra means the signed-in user's own page: the private-message
        // button shows and the friend button is hidden.
        if (getIntent().getStringExtra("userId") == null || getIntent().getStringExtra("userId").equals("")) {
            userId = UserInfoManager.getInstance(context).getUserId();
            tvSenP.setVisibility(View.VISIBLE);
            tvSenM.setVisibility(View.GONE);
        } else {
            userId = getIntent().getStringExtra("userId");
            userType = getIntent().getStringExtra("userType");
            if (userType.equals("1")) {
                tvSenP.setVisibility(View.GONE);
                tvSenM.setVisibility(View.VISIBLE);
                // The friend button's text is chosen by whether the id is in the cached friend
                // list, and onClick later reads the same two strings to decide between chatting
                // and inviting.
                if (isFriends(userId)) {
                    tvSenM.setText("发消息");
                } else {
                    tvSenM.setText("加好友");

                }

            } else {
                tvSenP.setVisibility(View.GONE);
                tvSenM.setVisibility(View.VISIBLE);
                if (isFriends(userId)) {
                    tvSenM.setText("发消息");
                } else {
                    tvSenM.setText("加好友");

                }
            }


        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("更多");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        ratingBar.setFocusable(false);
        ratingBar.setRetingBarSize(17, 8, 8);
        // Puts a bundled drawable in the avatar with rounded corners; a successful page request
        // replaces it with the user's image.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942",
                ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        // The image has no width until layout has run, so it is read in a posted runnable; until
        // then imageWidth stays 0, and that value is the base width both for stretching and for
        // the spring-back.
        img.post(new Runnable() {

            @Override
            public void run() {
                imageWidth = img.getWidth();
                scrollView.setImageWidth(imageWidth);
            }
        });
        scrollView.setTitleBarView(titleBar);
        // Every touch on the scroll view goes through onTouch, which decides whether to stretch
        // the header or let the scroll view scroll.
        scrollView.setOnTouchListener(this);
        comments = new ArrayList<>();
        mainPageList_adapter = new MainPageList_Adapter(context, comments);
        lv.setAdapter(mainPageList_adapter);


    }


    @Override
    protected void initListerner() {
        // 上拉加载监听返回事件
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page number is advanced before the request and is rolled back if the
                // request fails.
                pageIndex = pageIndex + 1;
                // Comments are requested for the page's user, not the signed-in one.
                getMoreComment(userId, "5", pageIndex + "");
            }
        });
        // scrollView 上拉加载监听事件
        scrollView.setOnScrollToBottomLintener(new MyScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // isMore lets only one load be triggered at a time. getMoreComment sets it
                // back to true when the request completes.
                if (isBottom && isMore == true) {
                    isMore = false;
                    lv.more();
                }
            }

        });
    }

    @Override
    protected void initData() {
        // The signed-in user's id is sent as the session user, and userId picks which company page
        // to load.
        getCompanyMainPage(UserInfoManager.getInstance(context).getUserId(), userId);

    }

    /**
     * mFirstPosition is the touch Y where the current stretch began; mScaling stays true from that
     * point until the finger is released or the gesture is cancelled.
     */
    private float mFirstPosition = 0;
    private Boolean mScaling = false;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once a stretch has begun, its start point stays fixed. Otherwise a new start
                // point is recorded only while the view is scrolled to the top, and any move made
                // while it is scrolled down is left to the scroll view.
                if (mScaling == false) {
                    if (scrollView.getScrollY() == 0) {
                        mFirstPosition = event.getY();// 滚动到顶部时记录位置，否则正常返回
                    } else {
                        break;
                    }
                }
                // Worked example: a drag 100 px below the start gives 100 × 0.6 = 60, so the image
                // becomes imageWidth + 60 wide and the default height + 60 tall; the first move at
                // the top gives 0, which already sets mScaling.
                int distance = (int) ((event.getY() - mFirstPosition) * 0.6);// 滚动距离乘以一个系数
                if (distance >= 0) {
                    // 拉伸后的布局
                    mScaling = true;
                    layoutParams.width = imageWidth + distance;
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.size_default_height) + distance;
                    img.setLayoutParams(layoutParams);
                    // Returning true consumes the move, so the scroll view does not scroll while
                    // the header is stretched; an upward drag past the start gives a negative
                    // distance and falls through to normal scrolling.
                    return true;
                }
                break;
            // Releasing or a cancelled gesture ends stretching and always runs the spring-back,
            // even when nothing was stretched.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScaling = false;
                replyImage();
                break;
            default:
                break;
        }
        // False leaves the event to the scroll view's own handling.
        return false;
    }

    private int imageWidth = 0;

    // 回弹动画
    public void replyImage() {
        // The start size is captured once, so each frame interpolates from it rather than from the
        // previous frame's size. Worked example: a width of 460 with a base of 400 at cVal 0.5
        // gives 460 − 60 × 0.5 = 430, and it reaches exactly 400 at 1.0 after 200 ms.
        final ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        final float originWidth = img.getLayoutParams().width;
        final float originHeight = img.getLayoutParams().height;

        final float bounceWidth = imageWidth;
        final float bounceHeight = getResources().getDimensionPixelSize(R.dimen.size_default_height);
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();
                layoutParams.width = (int) (originWidth - (originWidth - bounceWidth) * cVal);
                layoutParams.height = (int) (originHeight - (originHeight - bounceHeight) * cVal);
                img.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({
            R.id.tv_senM,
            R.id.tv_senP,
            R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // 私信
            case R.id.tv_senP:
                break;
            // 发消息
            case R.id.tv_senM: {
                // The button text set in initView selects the action: "发消息" opens a chat, anything
                // else goes on to the invite path.
                if (tvSenM.getText().toString().equals("发消息")) {
                    ContactList_Bean.RsBean contact = null;
                    String friendList = UserInfoManager.getInstance(context).getFriendList();
                    // The cached friend list is parsed again on each tap, and the entry is matched
                    // by the string form of its userId.
                    ContactList_Bean contactList_bean = (new Gson()).fromJson(friendList, ContactList_Bean.class);
                    if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
                        for (ContactList_Bean.RsBean fri : contactList_bean.getRs()) {
                            if (("" + fri.getUserId()).equals(userId)) {
                                contact = fri;
                                break;
                            }
                        }
                    }
                    // With no cached entry for this id, the tap does nothing, because the chat
                    // screen needs that entry's nickname and head image.
                    if (contact == null)
                        return;
                    startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userId)
                            .putExtra("nickName", contact.getNickName()).putExtra("headimg", contact.getHeaderImg()));
                    break;
                }
                // An invite is refused for the user's own id, and also when the IM contact list
                // already holds the id; that list is a different source from the cached friend
                // list used above.
                if (UserInfoManager.getInstance(context).getUserId().equals(userId)) {
                    ToastUtils.showBottomToast("不能添加自己为好友");
                    return;
                }

                if (DemoHelper.getInstance().getContactList().containsKey(userId)) {
                    ToastUtils.showBottomToast("已经是好友啦！");

                    return;
                }

                inviteContact("", userId);
            }
            break;

            case R.id.tv_right:
                break;
        }
    }

    /**
     * Sends the invite to the server first; on success it shows a toast and, unless the id is "0",
     * also sends an IM contact request, and a reply delivered through dataSucceedFlag0 sends the
     * IM request with no toast. Both IM listeners are empty, so the IM outcome is not reported to
     * the user.
     */
    public void inviteContact(String reason, final String inviteUserId) {
        UserRequest.inviteContact(context, reason, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ToastUtils.showBottomToast("发送成功");

                if (!inviteUserId.equals("0"))
                    ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        });
    }


    public void getCompanyMainPage(String sessionUserId, String userId) {
        UserRequest.getCompanyMainPage(context, sessionUserId, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // A loading view, if one was made, is dismissed and released only on this success
                // path.
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                    mLoadHelpView = null;
                }
                // A reply without rs leaves every field as it was, with no error shown.
                CompanyMainPage_Bean companyMainPage_bean = new Gson().fromJson(json, CompanyMainPage_Bean.class);
                if (companyMainPage_bean.getRs() != null) {
                    companyMainPage_beanRs = companyMainPage_bean.getRs();
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(companyMainPage_beanRs.getUserImg(),
                            ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
                    companyName.setText(companyMainPage_beanRs.getCompanyName());
                    tvCompanyNumber.setText("企业编号：" + companyMainPage_beanRs.getUserId());
                    // A null or empty area shows "未知".
                    if (companyMainPage_beanRs.getArea() == null || companyMainPage_beanRs.getArea().equals("")) {
                        tvAddress.setText("未知");
                    } else {
                        tvAddress.setText(companyMainPage_beanRs.getArea());
                    }
                    tvProjectCount.setText("TA的项目(" + companyMainPage_beanRs.getProjectCount() + ")");
                    tvCommentCount.setText("评价（" + companyMainPage_beanRs.getCommentCount() + ")");
                    ratingBar.setRating(companyMainPage_beanRs.getStarNum());
                    List<CompanyMainPage_Bean.RsBean.EvaluateTagsBean> evaluateTags
                            = companyMainPage_beanRs.getEvaluateTags();
                    // Each tag becomes a label in the flow layout in the form title(total); for
                    // example a title "A" with total 3 gives "A(3)".
                    if (evaluateTags != null && evaluateTags.size() != 0) {
                        for (CompanyMainPage_Bean.RsBean.EvaluateTagsBean evaluateTagsBean : evaluateTags) {
                            CustomLableUtils.addLable(context, fl, evaluateTagsBean.getTitle() + "(" + evaluateTagsBean.getTotal() + ")", false, "false");
                        }

                    }
                    List<CompanyMainPage_Bean.RsBean.CommentsBean> comments1 = companyMainPage_beanRs.getComments();
                    // An empty first page keeps the existing empty list. Otherwise the field is
                    // pointed at the reply's list, which is also handed to the adapter, so later
                    // pages append to the same list the adapter shows.
                    if (comments1 != null && comments1.size() != 0) {
                        comments = comments1;
                        mainPageList_adapter.setData(comments);
                        mainPageList_adapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void dataError(String id) {
                // A failed request and a flag-0 reply show the same toast, and neither dismisses
                // the loading view.
                ToastUtils.showBottomToast("加载失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("加载失败");
            }
        });


    }

    public void getMoreComment(String userId, String type, String pageIndex) {
        // The callbacks end the load-more indicator and re-enable isMore; a success appends the
        // page's comments, and a failure or flag-0 reply rolls back the page number.
        UserRequest.getMoreComment(context, userId, type, pageIndex, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                lv.stopLoadMore();
                isMore = true;
                CompanyMainPage_Bean companyMainPage_bean = new Gson().fromJson(json, CompanyMainPage_Bean.class);
                if (companyMainPage_bean.getRs() != null && companyMainPage_bean.getRs().getComments() != null) {
                    // Appending to comments updates the adapter's list in place, so
                    // notifyDataSetChanged is enough to show the new rows.
                    comments.addAll(companyMainPage_bean.getRs().getComments());
                    mainPageList_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dataError(String id) {
                lv.stopLoadMore();
                // The outer field is named explicitly because the pageIndex parameter shadows it
                // here.
                CompanyMainPage.this.pageIndex = CompanyMainPage.this.pageIndex - 1;
                isMore = true;
            }

            @Override
            public void dataSucceedFlag0(String json) {
                lv.stopLoadMore();
                CompanyMainPage.this.pageIndex = CompanyMainPage.this.pageIndex - 1;
                isMore = true;
            }
        });


    }

    /**
     * Parses the cached friend list JSON each time; an empty or missing list means not a friend.
     * Each entry's id goes through "" + so it can be compared with the string id; for example an
     * id of 42 becomes "42".
     */
    private boolean isFriends(String userId) {
        String friendList = UserInfoManager.getInstance(context).getFriendList();
        ContactList_Bean contactList_bean = (new Gson()).fromJson(friendList, ContactList_Bean.class);
        if (contactList_bean == null || contactList_bean.getRs() == null || contactList_bean.getRs().size() == 0) {
            return false;
        } else {
            for (ContactList_Bean.RsBean fri : contactList_bean.getRs()) {
                if (("" + fri.getUserId()).equals(userId)) {
                    return true;
                }
            }
            return false;
        }
    }
}
