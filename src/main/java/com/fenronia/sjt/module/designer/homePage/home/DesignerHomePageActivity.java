/*
 * Shows one designer's profile: the activity reads the designer id from its Intent, asks the
 * presenter for details, fills the collapsing header from the result and builds a label strip plus
 * ViewPager from the designer's label list. Follow, message and invite clicks are gated by login,
 * membership state and a coupon query through UseCouponPresenter. contactOrVisit records whether
 * message (0) or invite (1) started that query, so the asynchronous answer knows where to
 * continue. designerInfoBean, set by getDetSuccess, is shared by those flows and is null until the
 * first load succeeds.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.adapter.DesignerPageLableAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonCodeBean;
import com.fenronia.sjt.bean.DesignerInfoBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.dialog.NonVipInviteDesignerDesignDialog;
import com.fenronia.sjt.dialog.StarSignExplainDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.casePage.DesignerCaseFragment;
import com.fenronia.sjt.module.designer.homePage.gankPage.DesignerGankFragment;
import com.fenronia.sjt.module.designer.homePage.instPage.DesignerInstFragment;
import com.fenronia.sjt.module.designer.homePage.planCasePage.DesignerPlanCaseFragment;
import com.fenronia.sjt.module.designer.homePage.privateHanllPage.DesignerPrivateHallFragment;
import com.fenronia.sjt.module.designer.homePage.producePage.DesignerProductFragment;
import com.fenronia.sjt.module.designer.homePage.servicePage.OfferServiceFragment;
import com.fenronia.sjt.module.designer.homePage.taskPage.DesignerTaskFragment;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view. The presenter answers each getDet call through getDetSuccess,
 * getDetFail or getEmptyData, and each follow request through careDesignerOrNoSuccess or
 * careDesignerOrNoFail.
 */
public class DesignerHomePageActivity extends BaseActivity implements DesignerHomePageContract.View {

    /**
     * Root layout that initView wraps in a LoadHelpView, so the loading, empty and retry states
     * cover the whole page.
     */
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.layout_top_info)
    LinearLayout mLayoutTopInfo;
    /**
     * Title bar whose alpha the app bar offset listener moves between 0 (expanded) and 1
     * (collapsed past the threshold).
     */
    @Bind(R.id.ll_title_bar)
    LinearLayout mTitleBar;
    @Bind(R.id.tv_designer_name)
    TextView mTvUserName;
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvarar;
    @Bind(R.id.tv_ensure)
    TextView mTtvEnsure;
    @Bind(R.id.tv_jop)
    TextView mTvJop;
    @Bind(R.id.tv_high_grade)
    TextView tvHighGrade;
    @Bind(R.id.tv_business_state_name)
    TextView tvBusinessStateName;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_work_age)
    TextView tvWorkAge;
    @Bind(R.id.tv_case_num)
    TextView tvCaseNum;
    @Bind(R.id.tv_product_num)
    TextView mTvProductNum;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;
    @Bind(R.id.tv_total_pay)
    TextView mTvTotalPay;
    @Bind(R.id.iv_top_avatar)
    ImageView mIvTopAvatar;
    @Bind(R.id.tv_top_name)
    TextView mTvTopName;
    @Bind(R.id.tv_provide_service)
    TextView tvProvideService;
    @Bind(R.id.ll_industry)
    LinearLayout llIndustry;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.imv_is_assure)
    ImageView imvIsAssure;
    /**
     * Shown for job states 0, 2 and 3 and hidden only for state 1; other states keep whatever
     * visibility it had before.
     */
    @Bind(R.id.layout_qz)
    FrameLayout mLayoutQz;
    /**
     * Its adapter is replaced on every successful load by setPageLabelAndFragments. The page
     * change listener keeps lableRecyclerView's highlight on the same index.
     */
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    @Bind(R.id.lable_recycler_view)
    RecyclerView lableRecyclerView;
    @Bind(R.id.tv_is_care)
    TextView tvIsCare;
    @Bind(R.id.tv_invite)
    TextView mTvInVite;
    /**
     * Bottom action bar, hidden for child accounts and when the viewer is the designer.
     */
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    /**
     * One-time hint, hidden for good once tapped because the tap stores a flag that getDetSuccess
     * reads.
     */
    @Bind(R.id.ll_guide_care_designer)
    LinearLayout llGuideCareDesigner;

    DesignerHomePageContract.Presenter mPresenter;
    private DesignerPageLableAdapter designerPageLableAdapter;
    /**
     * Screen y of the label strip, read once on the first app bar offset callback. It is the
     * distance over which the title bar fades in.
     */
    int mTabPositionY = 0;
    /**
     * Details of the last successful load. The share, message and invite flows read it, and it
     * stays null until getDetSuccess runs.
     */
    DesignerInfoBean.RsBean designerInfoBean;
    /**
     * Intent extra key used by newInstance and read back in initView.
     */
    private static String DESIGNERID = "designer_id";

    /**
     * Makes switchToInst act only on its first call.
     */
    private boolean hasSwitch = false;
    private boolean isMaster = false;
    private UseCouponPresenter useCouponPresenter;
    /**
     * Coupon chosen in a coupon dialog, either the dialog's picked value or the response's default
     * coupon.
     */
    private int userCouponId;
    /**
     * -1 until a coupon query starts, 0 when it was started by messaging and 1 when started by
     * inviting. The coupon callbacks branch on it and do nothing for -1.
     */
    private int contactOrVisit = -1;
    /**
     * Follow state, set from loaded details and from each follow response. It chooses between the
     * unfollow confirmation and a direct follow, and picks the failure toast.
     */
    private boolean isCareDesigner = false;
    /**
     * Label beans for the strip, cleared and refilled on each load. Its size decides which page
     * switchToInst opens.
     */
    private List<TabHomeBtnBean> lableList = new ArrayList<>();

    /**
     * Starts the page for designerId. No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass
     * an Activity context.
     */
    public static void newInstance(Context context, String designerId) {
        Intent intent = new Intent(context, DesignerHomePageActivity.class);
        intent.putExtra(DESIGNERID, designerId);
        context.startActivity(intent);
    }

    /**
     * Replaced in initView by the Intent extra, which becomes null if the launcher did not set it.
     */
    private String mDesignerId = "0";

    /**
     * Runs after the views are bound. The order matters: llParent and lableRecyclerView must
     * already exist, and useCouponPresenter must exist before initListerner registers its
     * listener.
     */
    @Override
    protected void initView() {
        // Unregistered in onDestroy. onEventMainThread reloads the details for openMemberSuccess,
        // LOGINSUCCESS and ADDLINK_SUCCESS.
        EventBus.getDefault().register(this);
        mPresenter = new DesignerHomePagePresenter(this);
        mDesignerId = getIntent().getStringExtra(DESIGNERID);
        mLoadHelpView = new LoadHelpView(llParent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lableRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so horizontal swipes on the strip do not move the
        // coordinated app bar.
        lableRecyclerView.setNestedScrollingEnabled(false);
        lableRecyclerView.setHasFixedSize(true);
        designerPageLableAdapter = new DesignerPageLableAdapter();
        lableRecyclerView.setAdapter(designerPageLableAdapter);
        useCouponPresenter = new UseCouponPresenter(this);
        // Child accounts never get the bottom bar; getDetSuccess repeats this check on every
        // reload.
        if (CommonUtil.isChildAccount()) {
            mLayoutBottom.setVisibility(View.GONE);
        } else {
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading overlay stays until getDetSuccess, getDetFail or getEmptyData dismisses it.
     */
    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getDet(false, mDesignerId);
    }

    /**
     * Keeps three things in step: the pager, the label strip highlight and the title bar fade, and
     * wires the coupon query outcome into chat or invite.
     */
    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // A swipe moves the strip highlight and scrolls the strip so the selected label stays
            // visible.
            @Override
            public void onPageSelected(int position) {
                designerPageLableAdapter.setCurrentPosition(position);
                lableRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A label tap only changes the pager page. The highlight then updates through
        // onPageSelected, so both paths share one update.
        designerPageLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mViewPager.setCurrentItem(position);
            }
        });


        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Alpha is the collapsed distance divided by mTabPositionY. With the strip at y
        // 800, an offset of -200 gives 0.25; -400 reaches 0.5, and from there the bar is fully
        // opaque.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float alpha;

                // If the strip reports y 0 the value stays 0 and is read again next time. In that
                // case the double division gives Infinity, which is at least 0.5, so the bar is
                // opaque.
                if (mTabPositionY == 0) {
                    int[] pos = new int[2];
                    lableRecyclerView.getLocationOnScreen(pos);
                    mTabPositionY = pos[1];
                }
                if (-verticalOffset > 0) {
                    alpha = (float) (Math.abs(verticalOffset) * 1.0 / mTabPositionY);
                    if (alpha >= 0.5) {
                        if (mTitleBar != null) {
                            mTitleBar.setAlpha(1);
                        }
                    } else {
                        if (mTitleBar != null) {
                            mTitleBar.setAlpha(alpha);
                        }
                    }
                } else {
                    if (mTitleBar != null) {
                        mTitleBar.setAlpha(0);
                    }
                }
            }
        });


        //是否成功使用优惠券
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            // Decides what follows the coupon query. isUse 0 continues straight to chat or to the
            // publish screen. Otherwise, a userCouponId of 0 shows a no-coupon dialog that only
            // offers membership or, for invites, a generic demand. A non-zero id shows a coupon
            // dialog built with the response's coupon type.
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                // A missing response body ends the flow silently; the user sees nothing.
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {
                        if (contactOrVisit == 0) {
                            startToChat();
                        }
                        if (contactOrVisit == 1) {
                            // The invite continues with the designer's name, id and head image, so
                            // the publish screen targets this designer.
                            startActivity(new Intent(context, PublishDesignDemandActivity.class)
                                    .putExtra("desinerName", designerInfoBean.getDesignerUserName())
                                    .putExtra("duserId", "" + designerInfoBean.getDesignerId())
                                    .putExtra("duserHeadImg", designerInfoBean.getHeadImg()));
                        }
                    } else {
                        if (isUseCouponsBean.getRs().getUserCouponId() == 0) {
                            if (contactOrVisit == 0) {
                                // The second argument false and the zero coupon type build the
                                // dialog without a coupon. Only choice 1, opening membership, is
                                // handled.
                                NonVipContactDesignerDialog nonVipContactDesignerDialog = new NonVipContactDesignerDialog(DesignerHomePageActivity.this, false, 0, 1);
                                nonVipContactDesignerDialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
                                    @Override
                                    public void onContactListener(int contactFrom, int value) {
                                        if (contactFrom == 1) {
                                            CommonUtil.openMember(context);
                                        }
                                    }
                                });
                                nonVipContactDesignerDialog.show();
                            } else if (contactOrVisit == 1) {
                                NonVipInviteDesignerDesignDialog nonVipInviteDesignerDesignDialog = new NonVipInviteDesignerDesignDialog(DesignerHomePageActivity.this, false, 0);
                                nonVipInviteDesignerDesignDialog.setVisitDesignerListener(new NonVipInviteDesignerDesignDialog.VisitDesignerListener() {
                                    @Override
                                    public void onVisitListener(int visitFrom, int value) {
                                        if (visitFrom == 1) {
                                            CommonUtil.openMember(context);
                                        } else if (visitFrom == 2) {
                                            //发送设计需求
                                            startNewActicty(new Intent(context, PublishDesignDemandActivity.class));
                                        }
                                    }
                                });
                                nonVipInviteDesignerDesignDialog.show();
                            }
                        } else {
                            if (contactOrVisit == 0) {
                                // Coupon dialog for messaging: choice 0 spends a coupon and choice
                                // 1 opens membership.
                                NonVipContactDesignerDialog nonVipContactDesignerDialog = new NonVipContactDesignerDialog(DesignerHomePageActivity.this, true, isUseCouponsBean.getRs().getCouponType(), 1);
                                nonVipContactDesignerDialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
                                    @Override
                                    public void onContactListener(int contactFrom, int value) {
                                        if (contactFrom == 0) {
                                            // A value of 0 from the dialog means no specific pick,
                                            // so the response's default coupon is used.
                                            if (value == 0) {
                                                userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                            } else {
                                                userCouponId = value;
                                            }
                                            //去使用优惠券
                                            useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(),
                                                    mDesignerId, 1, userCouponId, "");
                                        } else if (contactFrom == 1) {
                                            CommonUtil.openMember(context);
                                        }
                                    }
                                });
                                nonVipContactDesignerDialog.show();
                            } else if (contactOrVisit == 1) {
                                NonVipInviteDesignerDesignDialog nonVipInviteDesignerDesignDialog = new NonVipInviteDesignerDesignDialog(DesignerHomePageActivity.this, true, isUseCouponsBean.getRs().getCouponType());
                                nonVipInviteDesignerDesignDialog.setVisitDesignerListener(new NonVipInviteDesignerDesignDialog.VisitDesignerListener() {
                                    @Override
                                    public void onVisitListener(int visitFrom, int value) {
                                        if (visitFrom == 0) {
                                            if (value == 0) {
                                                userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                            } else {
                                                userCouponId = value;
                                            }
                                            //发送设计需求
                                            startActivity(new Intent(context, PublishDesignDemandActivity.class)
                                                    .putExtra("desinerName", designerInfoBean.getDesignerUserName())
                                                    .putExtra("duserId", "" + designerInfoBean.getDesignerId())
                                                    .putExtra("duserHeadImg", designerInfoBean.getHeadImg())
                                                    .putExtra("isUserCoupon", true)
                                                    .putExtra("userCouponId", userCouponId));
                                        } else if (visitFrom == 1) {
                                            CommonUtil.openMember(context);
                                        } else if (visitFrom == 2) {
                                            //发送设计需求
                                            startNewActicty(new Intent(context, PublishDesignDemandActivity.class));
                                        }
                                    }
                                });
                                nonVipInviteDesignerDesignDialog.show();
                            }
                        }
                    }
                }
            }

            // Only the message flow continues after a coupon is spent; in the shown flows an
            // invite never spends a coupon on this page.
            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                if (contactOrVisit == 0) {
                    startToChat();
                }
            }

            // Both failure callbacks are empty, so a failed query or a failed coupon use leaves
            // the page unchanged with no message.
            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsFail(String err_msg) {

            }
        });
    }

    /**
     * Single handler for the seven clickable ids that the binder wires. Each case checks login or
     * loaded details itself where it needs them.
     */
    @OnClick({R.id.ll_back, R.id.iv_share, R.id.imv_is_sign, R.id.tv_msg, R.id.tv_invite, R.id.ll_guide_care_designer,R.id.tv_is_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Following and unfollowing send the same addCareDesigner request. The new state comes
            // from the response code in careDesignerOrNoSuccess. Only unfollowing asks for
            // confirmation first.
            case R.id.tv_is_care:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    CommonUtil.tologin(context);
                    return;
                }
                if (isCareDesigner) {
                    BaseDialog.showDialg(context, "取消关注", "取消关注后，您将不再接收到该设计师的动态提醒", "取消关注", "关闭",
                            new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    mPresenter.addCareDesigner(UserInfoManager.getInstance(context).getUserId(), mDesignerId);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                }else {
                    mPresenter.addCareDesigner(UserInfoManager.getInstance(context).getUserId(), mDesignerId);
                }
                break;
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_msg:
                //跳转聊天界面
                joinOrSendMsg();
                break;
            // Invite gating. A non-member inviting an overseas or star-signed designer gets a
            // membership dialog; any other designer goes to a coupon query with type 4. For
            // members, isCanAddDesigner decides the next step.
            case R.id.tv_invite:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    CommonUtil.tologin(context);
                    return;
                }
                if (designerInfoBean == null) {
                    return;
                }
                if (!CommonUtil.isVip()) {
                    if (designerInfoBean.isForeign()) {
                        BaseDialog.showDialg(context, "该设计师为海外设计师", "邀请海外设计师为【全球开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CommonUtil.openMember(context);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                    } else if (designerInfoBean.isSign()) {
                        BaseDialog.showDialg(context, "该设计师为星选设计师", "邀请星选设计师为【彩虹开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CommonUtil.openMember(context);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        contactOrVisit = 1;
                        useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(),
                                "", mDesignerId, 4);
                    }
                    // Non-members always stop here, so isCanAddDesigner is reached only for
                    // members.
                    return;
                }
                // 0 does nothing, 1 re-checks the star-sign status and then queries coupons, and 2
                // opens the publish screen directly. Any other value falls through and nothing
                // happens.
                int canState = CommonUtil.isCanAddDesigner(context, designerInfoBean.isForeign());
                switch (canState) {
                    case 0:
                        break;
                    case 1:
                        if (designerInfoBean.isSign()) {
                            //是否是星选设计师
                            BaseDialog.showDialg(context, "该设计师为星选设计师", "邀请星选设计师为【彩虹开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.openMember(context);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            return;
                        }
                        contactOrVisit = 1;
                        useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(),
                                "", mDesignerId, 4);

                        break;
                    case 2:
                        startActivity(new Intent(context, PublishDesignDemandActivity.class)
                                .putExtra("desinerName", designerInfoBean.getDesignerUserName())
                                .putExtra("duserId", "" + designerInfoBean.getDesignerId())
                                .putExtra("duserHeadImg", designerInfoBean.getHeadImg()));
                        break;
                }
                break;
            // The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
            case R.id.imv_is_sign:
                //显示星选设计师说明dialog
                starSignDialog = new StarSignExplainDialog(this);
                starSignDialog.showDialog();
                break;
            case R.id.ll_guide_care_designer:
                // Stores true under the flag that getDetSuccess reads, so the hint stays hidden on
                // later loads and later visits.
                SpUtil.setBoolean(context, "is_show_guide_care_designer", true);
                llGuideCareDesigner.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Builds the share link from the H5 site base in cached basic settings, falling back to a
     * fixed host. Path and query are /design/{id}?share_puid={userId}; designer 12 shared by user
     * 34 gives a link ending in /design/12?share_puid=34. Success or failure is reported with a
     * bottom toast.
     */
    private void share() {
        //获取基础设置信息
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        String shareUrlHost = "http://m.showcase-site.example/";
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null
                && basicInfo_bean.getRs().getBdConfig().getH5SiteUrl() != null) {
            shareUrlHost = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
        String url = shareUrlHost + "/design/" + mDesignerId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        String imageUrl = "";
        if (designerInfoBean != null && !TextUtils.isEmpty(designerInfoBean.getHeadImg())) {
            imageUrl = designerInfoBean.getHeadImg();
        }
        // An empty head image, or one whose URL contains "default", is replaced by the fixed share
        // icon.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.contains("default")) {
            imageUrl = "http://img.showcase-site.example/static/images/icon_share.jpg";
        }

        ShareManager manager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // The title stays empty if details have not loaded. Otherwise it is the designer's name,
        // plus the best-field text when that is non-empty.
        String title = "";
        if (designerInfoBean != null) {
            title = designerInfoBean.getDesignerUserName();
            String mostFields = designerInfoBean.getMostFields();
            if (!TextUtils.isEmpty(mostFields)) {
                title += ",最擅长设计：" + mostFields;
            }
        }
        manager.showShare(context, null, false, url,
                "推荐一位优秀的设计师给您，快来看下Ta的案例/作品吧!", imageUrl,
                title);

    }


    /**
     * Refreshes the whole header. This also runs again on reloads from openMemberSuccess,
     * LOGINSUCCESS and ADDLINK_SUCCESS, so the tab fragments and pager adapter are rebuilt each
     * time.
     */
    @Override
    public void getDetSuccess(DesignerInfoBean bean) {
        // The overlay is dismissed before the null check. A response without a body therefore
        // clears the loading state but leaves the page unfilled with no retry.
        mLoadHelpView.dismiss();
        designerInfoBean = bean.getRs();
        if (bean == null || bean.getRs() == null) {
            return;
        }
        if (CommonUtil.isChildAccount()) {
            mLayoutBottom.setVisibility(View.GONE);
        } else {
            // The viewer's id string is compared with the designer id, so designers viewing their
            // own page get no follow, message or invite bar.
            if (UserInfoManager.getInstance(this).getUserId().equals(String.valueOf(bean.getRs().getDesignerId()))) {
                mLayoutBottom.setVisibility(View.GONE);
            } else {
                mLayoutBottom.setVisibility(View.VISIBLE);
                // The hint appears only while the stored flag is still false.
                boolean isShowGuideCareDesigner = SpUtil.getBoolean(context, "is_show_guide_care_designer", false);
                llGuideCareDesigner.setVisibility(isShowGuideCareDesigner ? View.GONE : View.VISIBLE);
            }
        }
        isCareDesigner = bean.getRs().isCare();
        designerIsCare(isCareDesigner);
        switch (bean.getRs().getJobState()) {
            case 0:
                mLayoutQz.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutQz.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutQz.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayoutQz.setVisibility(View.VISIBLE);
                break;
        }
        // The name fills both the header and the collapsed title bar; an empty name leaves both
        // texts unchanged.
        if (!TextUtils.isEmpty(bean.getRs().getDesignerUserName())) {
            mTvUserName.setText(bean.getRs().getDesignerUserName());
            mTvTopName.setText(bean.getRs().getDesignerUserName());
        }
        if (!TextUtils.isEmpty(bean.getRs().getHeadImg())) {
            String imgUrl = bean.getRs().getHeadImg();
            // The larger header avatar uses corner radius 120 and the title bar avatar 90. Both
            // load the same URL.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgUrl, mIvAvarar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgUrl, mIvTopAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
        if (bean.getRs().isSign()) {
            imvIsSign.setVisibility(View.VISIBLE);
            ivCircleBg.setVisibility(View.VISIBLE);
        } else {
            imvIsSign.setVisibility(View.GONE);
            ivCircleBg.setVisibility(View.GONE);
        }
        // isMaster mirrors this flag together with the visibility of mTvJop.
        if (bean.getRs().isIsMaster()) {
            isMaster = true;
            mTvJop.setVisibility(View.VISIBLE);
        } else {
            mTvJop.setVisibility(View.GONE);
            isMaster = false;
        }
        if (bean.getRs().isEnsure()) {
            imvIsAssure.setVisibility(View.VISIBLE);
            mTtvEnsure.setVisibility(View.VISIBLE);
        } else {
            imvIsAssure.setVisibility(View.GONE);
            mTtvEnsure.setVisibility(View.GONE);
        }
        if (bean.getRs().isForeign()) {
            tvHighGrade.setVisibility(View.VISIBLE);
        } else {
            tvHighGrade.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getBusinessStateName())) {
            tvBusinessStateName.setText(bean.getRs().getBusinessStateName());
            tvBusinessStateName.setVisibility(View.VISIBLE);
        } else {
            tvBusinessStateName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getRs().getArea())) {
            // Long areas are cut to 15 characters and followed by "...": a 20-character area shows
            // its first 15 characters then the dots.
            if (bean.getRs().getArea().length() > 15) {
                mTvAddress.setText(bean.getRs().getArea().substring(0, 15) + "...");
            } else {
                mTvAddress.setText(bean.getRs().getArea());
            }
        }
        if (!TextUtils.isEmpty(bean.getRs().getWorkAge())) {
            tvWorkAge.setText(bean.getRs().getWorkAge());
            tvWorkAge.setVisibility(View.VISIBLE);
        } else {
            tvWorkAge.setVisibility(View.GONE);
        }
        // These counts are always written, even when zero, unlike the optional text fields that
        // are skipped when empty.
        tvCaseNum.setText(String.valueOf(bean.getRs().getCaseNum()));
        mTvProductNum.setText(String.valueOf(bean.getRs().getTotalCount()));
        tvSaleNum.setText(String.valueOf(bean.getRs().getSaleEndNum()));
        if (!TextUtils.isEmpty(bean.getRs().getIncome())) {
            // The income string is shown with a yen sign in front: "3200" becomes "¥3200".
            mTvTotalPay.setText(String.format("¥%s", bean.getRs().getIncome()));
        }
        if (!TextUtils.isEmpty(bean.getRs().getProvideService())) {
            tvProvideService.setText(bean.getRs().getProvideService());
        }
        if (!TextUtils.isEmpty(bean.getRs().getIndustry())) {
            tvIndustry.setText(bean.getRs().getIndustry());
            llIndustry.setVisibility(View.VISIBLE);
        } else {
            llIndustry.setVisibility(View.GONE);
        }
        // These three fragments are built before the labels are read, because
        // setPageLabelAndFragments adds these exact instances for the creation, task and private
        // labels. The other tabs create their fragments inside the loop.
        productFragment = (DesignerProductFragment) DesignerProductFragment.newInstance(mDesignerId,
                "" + bean.getRs().getInSaleNum(), "" + bean.getRs().getSaleEndNum(), bean.getRs().getAdoptionRate());
        taskFragment = DesignerTaskFragment.newInstance(mDesignerId, "" + bean.getRs().getJoinOrderNum(),
                bean.getRs().getSuccess(), bean.getRs().getAllSuccess(), bean.getRs().getEarnOrder());
        designerPrivateHallFragment = (DesignerPrivateHallFragment) DesignerPrivateHallFragment.newInstance(mDesignerId, bean.getRs().isHasPermission(), bean.getRs().getShopId());

        final String designerLabel = bean.getRs().getDesignerLabel();
        // Labels arrive as a comma-separated list: "case,creation" gives two tabs in that order. A
        // null or blank list leaves the pager and strip as they were.
        if (designerLabel != null && !"".equals(designerLabel.trim())) {
            if (!designerLabel.contains(",")) {
                setPageLabelAndFragments(new String[]{designerLabel});
            } else {
                setPageLabelAndFragments(designerLabel.split(","));
            }
        }
        // Assumes the app bar sits directly in a CoordinatorLayout. Dragging the header is allowed
        // only when the designer has at least one label, so a page with no tabs cannot be dragged.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (null != behavior) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return (designerLabel != null && !"".equals(designerLabel.trim()));
                }
            });
        }

    }

    /**
     * Fills three lists with matching indices: strip beans, page names and fragments. Unknown
     * labels are skipped in all three, so tab i, name i and page i always match. Tabs follow the
     * order of labels.
     */
    public void setPageLabelAndFragments(String[] labels) {
        // lableList is created at declaration and never reassigned, so the list is always cleared
        // here.
        if (this.lableList != null) {
            this.lableList.clear();
        }
        List<String> nameList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (String label : labels) {
            switch (label) {
                case "news":
                    this.lableList.add(new TabHomeBtnBean(5, 0, "干货"));
                    nameList.add("干货");
                    fragmentList.add(DesignerGankFragment.newInstance(mDesignerId));
                    break;
                case "case":
                    this.lableList.add(new TabHomeBtnBean(1, 0, "案例"));
                    nameList.add("案例");
                    fragmentList.add(DesignerCaseFragment.newInstance(mDesignerId));
                    break;
                case "private":
                    this.lableList.add(new TabHomeBtnBean(3, 0, "私馆"));
                    nameList.add("私馆");
                    fragmentList.add(designerPrivateHallFragment);
                    break;
                case "creation":
                    this.lableList.add(new TabHomeBtnBean(2, 0, "作品"));
                    nameList.add("作品");
                    fragmentList.add(productFragment);
                    break;
                case "theme":
                    this.lableList.add(new TabHomeBtnBean(4, 0, "策划案"));
                    nameList.add("策划案");
                    fragmentList.add(DesignerPlanCaseFragment.newInstance(mDesignerId));
                    break;
                case "task":
                    this.lableList.add(new TabHomeBtnBean(6, 0, "任务"));
                    nameList.add("任务");
                    fragmentList.add(taskFragment);
                    break;
                case "service":
                    this.lableList.add(new TabHomeBtnBean(0, 0, "服务报价"));
                    nameList.add("服务报价");
                    fragmentList.add(OfferServiceFragment.newInstance(mDesignerId));
                    break;
                case "intro":
                    this.lableList.add(new TabHomeBtnBean(7, 0, "资料"));
                    nameList.add("资料");
                    fragmentList.add(DesignerInstFragment.newInstance(mDesignerId));
                    break;
            }


        }

        // The adapter gets the same list object this activity keeps, so later clears also empty
        // the adapter's data.
        designerPageLableAdapter.setNewData(this.lableList);
        designerPageLableAdapter.setCurrentPosition(0);
        lableRecyclerView.scrollToPosition(0);
        String[] pageNames = nameList.toArray(new String[nameList.size()]);
        // A new pager adapter is created each time, so a reload replaces every page.
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), pageNames, fragmentList);

        //设置适配器
        mViewPager.setAdapter(pagerAdapter);
        // Each rebuild goes back to the first tab, and the strip highlight is reset to index 0 to
        // match.
        mViewPager.setCurrentItem(0);


    }

    /**
     * Set in getDetSuccess before the labels are read; null until the first successful load.
     */
    DesignerProductFragment productFragment;
    DesignerTaskFragment taskFragment;
    DesignerPrivateHallFragment designerPrivateHallFragment;

    /**
     * The retry button shows loading again and repeats the request with the flag false, as
     * initData does.
     */
    @Override
    public void getDetFail() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(false, mDesignerId);
            }
        });
    }

    /**
     * An empty response is handled exactly like a failure, with the same message and retry.
     */
    @Override
    public void getEmptyData() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(false, mDesignerId);
            }
        });
    }

    @Override
    public void careDesignerOrNoSuccess(CommonCodeBean bean) {
        // A code of 1 means the user now follows the designer; any other code means not following.
        // EventObject CARE_DESIGNER_SUCCESS_OR_CANCEL is posted after every change.
        isCareDesigner = bean.getCode() == 1 ? true : false;
        designerIsCare(isCareDesigner);
        ToastUtils.showBottomToast(bean.getMsg());
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.CARE_DESIGNER_SUCCESS_OR_CANCEL, null));
    }

    /**
     * isCareDesigner still holds the state from before the request, so it tells which action
     * failed and which toast to show.
     */
    @Override
    public void careDesignerOrNoFail() {
        if (isCareDesigner) {
            ToastUtils.showBottomToast("取消关注失败，请重试");
        } else {
            ToastUtils.showBottomToast("关注失败，请重试");
        }
    }

    /**
     * Returns false until details have loaded.
     */
    public boolean isHasPermission() {
        if (designerInfoBean != null) {
            return designerInfoBean.isHasPermission();
        }
        return false;
    }

    /**
     * Returns -1 until details have loaded.
     */
    public int getShopId() {
        if (designerInfoBean != null) {
            return designerInfoBean.getShopId();
        }
        return -1;
    }

    /**
     * Renders the follow button as followed (gray) or not followed (green).
     */
    private void designerIsCare(boolean isCare) {
        if (isCare) {
            tvIsCare.setText("已关注");
            tvIsCare.setTextColor(context.getResources().getColor(R.color.mainTextColor_666666));
            tvIsCare.setBackgroundResource(R.drawable.shape_corners_gray0);
        } else {
            tvIsCare.setText("关注");
            tvIsCare.setTextColor(context.getResources().getColor(R.color.green_text));
            tvIsCare.setBackgroundResource(R.drawable.shape_corners_green1);
        }
    }

    /**
     * Message gating, parallel to invite. It requires login, loaded details and a designer other
     * than the viewer. A non-member is stopped by overseas or star-sign dialogs, or else sent to a
     * coupon query with type 1. For members, isCanAddDesigner decides the next step.
     */
    public void joinOrSendMsg() {
        if (!UserInfoManager.getInstance(context).isLogin()) {
            CommonUtil.tologin(context);
            return;
        }
        if (designerInfoBean == null) {
            return;
        }
        // The viewer's id string is compared with the designer id so users cannot chat with
        // themselves.
        if (UserInfoManager.getInstance(context).getUserId().equals("" + designerInfoBean.getDesignerId())) {
            ToastUtils.showBottomToast("不能与自己聊天");
            return;
        }
        if (!CommonUtil.isVip()) {
            if (designerInfoBean.isForeign()) {
                CommonUtil.showDialogIsForeignNoVip(context);
            } else if (designerInfoBean.isSign()) {
                CommonUtil.showDialogIsStarSignNoVip(context);
            } else {
                contactOrVisit = 0;
                useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(),
                        "", mDesignerId, 1);
            }
            return;
        }

        // 0 does nothing, 1 re-checks the star-sign status and then queries coupons, and 2 opens
        // chat at once. Other values do nothing.
        int canState = CommonUtil.isCanAddDesigner(context, designerInfoBean.isForeign());
        switch (canState) {
            case 0:
                break;
            case 1:
                if (designerInfoBean.isSign()) {
                    //是否是星选设计师
                    CommonUtil.showDialogIsStarSignNoVip(context);
                    return;
                }
                contactOrVisit = 0;
                useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(),
                        "", mDesignerId, 1);

                break;
            case 2:
                startToChat();
                break;
        }

    }

    /**
     * Reads designerInfoBean without a null check. It is reached only from joinOrSendMsg after
     * that method's null check, or from coupon callbacks that only that method starts with
     * contactOrVisit 0.
     */
    private void startToChat() {
        startActivity(new Intent(context, ChatActivity.class)
                .putExtra("userId", "" + designerInfoBean.getDesignerId())
                .putExtra("nickName", designerInfoBean.getDesignerUserName())
                .putExtra("headimg", designerInfoBean.getHeadImg()));
    }

    private StarSignExplainDialog starSignDialog;

    @Override
    protected int getView() {
        // Layout whose ids the binder looks up; each bound id must exist in it.
        return R.layout.activity_designer_home_page;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed page.
        EventBus.getDefault().unregister(this);
        // Dismisses the star-sign dialog so it does not outlive its window.
        if (starSignDialog != null && starSignDialog.isShowing()) {
            starSignDialog.dismiss();
        }

    }

    /**
     * The greenrobot EventBus delivers this on the main thread. openMemberSuccess and
     * LOGINSUCCESS reload with true and ADDLINK_SUCCESS with false; other events are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.openMemberSuccess:
            case TagConfig.EventWhat.LOGINSUCCESS:
                mPresenter.getDet(true, mDesignerId);
                break;
            case TagConfig.EventWhat.ADDLINK_SUCCESS:
                mPresenter.getDet(false, mDesignerId);
                break;

        }
    }

    /**
     * Opens the last tab the first time it is called, and only the first time. With tabs [case,
     * creation, intro] it selects index 2; with one tab or none it selects page 0.
     */
    public void switchToInst() {
        // Returns without marking the switch as done when the views are not bound, so a later call
        // can still switch.
        if (mViewPager == null) return;
        if (!hasSwitch) {
            hasSwitch = true;
            if (lableList != null && lableList.size() > 1) {
                mViewPager.setCurrentItem(lableList.size() - 1);
            } else {
                mViewPager.setCurrentItem(0);
            }
        }
    }

}
