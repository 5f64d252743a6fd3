package com.fenronia.sjt.module.caseProduct.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.activity.works.WorksBuyPay_Activity;
import com.fenronia.sjt.adapter.MemberRightsAdapter;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseProductDetBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.copyright.CopyRightActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ImageUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is the View side of CaseProductDetailsContract. mPresenter calls back into
 * getDetSuccess, getDetFail, CareCreationSuccess and AddLikeSuccess.
 */
public class CaseProductDetailsFragment extends BaseFragment implements CaseProductDetailsContract.View {
    @Bind(R.id.layout_guide)
    FrameLayout mlayoutGuide;

    @Bind(R.id.root)
    LinearLayout mRootView;

    @Bind(R.id.tv_title)//标题
    TextView mTitle;
    @Bind(R.id.tv_code)//编号
    TextView mTvCode;
    @Bind(R.id.tv_sample_state)
    TextView tvSampleState;
    @Bind(R.id.xbanner)
    XBanner mBannerView;
    @Bind(R.id.fluid_layout)//标签栏
    FluidLayout mFluidLayout;
    @Bind(R.id.layout_tags)//标签根容器
            LinearLayout mLayoutTags;
    @Bind(R.id.tv_size)
    TextView mTvSize;//图片页码
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.tv_collection)//收藏
    TextView mTvCollection;
    @Bind(R.id.tv_like)
//点赞
            TextView mTvLike;
    @Bind(R.id.layout_buy)
    RelativeLayout mLayoutBuy;
    @Bind(R.id.tv_above_price)
    TextView tvAbovePrice;
    @Bind(R.id.tv_below_price)
    TextView tvBelowPrice;
    @Bind(R.id.tv_buy_msg)
    TextView tvBuyMsg;
    @Bind(R.id.recycler_main)
    RecyclerView rvMain;
    @Bind(R.id.recycler)
    RecyclerView mRv;
    @Bind(R.id.layout_ld)//联点根布局
            LinearLayout mLayoutLd;
    @Bind(R.id.tv_ld)//联点内容
            TextView mTvLiandian;
    @Bind(R.id.layout_theme)
    LinearLayout mLayoutTheme;
    @Bind(R.id.recycler_theme)
    RecyclerView mRvTheme;
    @Bind(R.id.layout_award)
    LinearLayout mLayoutAward;//获奖信息根布局
    @Bind(R.id.iv_avatar)//设计师头像
            ImageView mIvAvatar;
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;
    @Bind(R.id.tv_userName)//设计师昵称
            TextView mTvUserName;
    @Bind(R.id.tv_area)//设计师所在城市
            TextView mTvArea;
    @Bind(R.id.tv_jop)//大师标识
            TextView mTvJop;
    @Bind(R.id.layout_dci_num)
    LinearLayout layout_dci_num;
    @Bind(R.id.tv_dci_num)
    TextView tv_dci_num;
    @Bind(R.id.hot_tv)
    TextView hotTv;//热度
    @Bind(R.id.collect_tv)
    TextView collectTv;//收藏
    @Bind(R.id.hot_collect_ll)
    LinearLayout hotCollectLl;
    @Bind(R.id.case_info_ll)
    LinearLayout caseInfoLl;
    @Bind(R.id.case_sample_sate_tv)
    TextView caseSampleSateTv;
    @Bind(R.id.create_date_tv)
    TextView createDateTv;
    @Bind(R.id.service_type_tv)
    TextView serviceTypeTv;
    @Bind(R.id.service_price_tv)
    TextView servicePriceTv;
    @Bind(R.id.case_desc_tv)
    TextView caseDescTv;
    @Bind(R.id.tv_proise)
    TextView tvProise;

    @Bind(R.id.works_ll)
    LinearLayout worksLl;//作品根布局
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_collection1)
    TextView tvCollection1;
    @Bind(R.id.iv_avatar_bot)
    ImageView ivAvatarBot;
    @Bind(R.id.layout_invite)
    LinearLayout layoutInvite;
    @Bind(R.id.case_ll)
    LinearLayout caseLl;//个案根布局
    //获奖相关
    List<CaseProductDetBean.RsBean.HonorListBean> awardList = new ArrayList<>();
    /**
     * awardAdapter reads awardList in place. getDetSuccess clears and refills that same list and
     * then notifies, so the list instance must never be replaced or the adapter would keep showing
     * the old one.
     */
    CaseProdyctAwardAdapter awardAdapter;
    /**
     * imageUrls is shared the same way with picAdapter and is refilled from the response's image
     * list on each successful load.
     */
    List<String> imageUrls = new ArrayList<>();//作品的图片url
    PicAdapter picAdapter;
    //项目相关
    @Bind(R.id.layout_pro)
    LinearLayout proLl;
    @Bind(R.id.recycler_pro)
    RecyclerView recyclerPro;
    CaseProdyctProAdapter caseProdyctProAdapter;
    /**
     * Project rows live in proListBeanList, which is shared in place with caseProdyctProAdapter
     * just like the award list.
     */
    List<CaseProductDetBean.RsBean.ProListBean> proListBeanList = new ArrayList<>();
    //主题
    CaseProductThemeAdapter caseThemeAdapter;
    /**
     * The theme item click listener also reads proThemeList to look up the clicked act id, so this
     * list must stay identical to what caseThemeAdapter shows.
     */
    List<CaseProductDetBean.RsBean.ThemeListBean> proThemeList = new ArrayList<>();
    Context mContext;
    /**
     * artId stays 0 until initView reads it from the arguments. It is sent to the presenter as a
     * decimal string and compared with event bundles so that events for other items are ignored.
     */
    int artId = 0;
    CaseProductDetailsContract.Presenter mPresenter;
    /**
     * ARG_PARAM is the bundle key written by newInstance and read by initView.
     */
    private static String ARG_PARAM = "params";

    @Bind(R.id.view_bottom_line)
    View viewBottomLine;

    /********
     * 开启新权益相关
     */
    @Bind(R.id.ll_no_vip_check_msg)
    LinearLayout llNoVipCheckMsg;
    @Bind(R.id.tv_warn_msg)
    TextView tvWarnMsg;
    @Bind(R.id.tv_member_msg)
    TextView tvMemberMsg;
    @Bind(R.id.ll_open_98_member)
    LinearLayout llOpen98Member;
    @Bind(R.id.rights_recycler_view)
    RecyclerView mRvRights;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;
    @Bind(R.id.ll_to_auth_license)
    LinearLayout llToAuthLicense;
    @Bind(R.id.tv_to_auth_license)
    TextView tvToAuthLicense;

    @Bind(R.id.ll_apply_visit_private_works)
    LinearLayout llApplyVisitPrivateWorks;
    @Bind(R.id.tv_btn_to_apply_visit)
    TextView tvBtnToApplyVisit;

    @Bind(R.id.ll_open_vip_msg)
    LinearLayout llOpenVipMsg;
    @Bind(R.id.tv_member_ad_msg)
    TextView tvMemberAdMsg;
    @Bind(R.id.tv_to_know_member)
    TextView tvToKnowMember;

    /**
     * Creating the fragment through this method stores the id in the arguments bundle, which
     * survives fragment recreation. A fragment built any other way reads artId 0.
     */
    public static CaseProductDetailsFragment newInstance(int artId) {
        CaseProductDetailsFragment fragment = new CaseProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM, artId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * likeNum holds the like count from the last detail load. AddLikeSuccess displays likeNum + 1
     * without changing this field.
     */
    private int likeNum = 0;
    /**
     * isColection holds the current collect state and is written only by booleanCollection. It is
     * passed to CareCreation together with the id on each collect click.
     */
    private boolean isColection = false;

    /**
     * The order of steps matters here. mContext is set and EventBus registration happens first,
     * LoadHelpView needs the already-bound mRootView, and the presenter must exist before getDet
     * is called. getDetSuccess uses the adapters created below, so the response must not be
     * delivered before this method finishes.
     */
    @Override
    protected void initView() {
        mContext = getActivity();
        // This registration is paired with the unregister call in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(mRootView);
        // If the argument is missing, the id falls back to 0.
        artId = getArguments().getInt(ARG_PARAM, 0);
        mPresenter = new CaseProductDetailsPresenter(this);
        mLoadHelpView.showLoading("");
        mPresenter.getDet("" + artId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRv.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off for each list so it does not scroll on its own and
        // instead moves with its parent.
        mRv.setNestedScrollingEnabled(false);
        mRv.setHasFixedSize(true);
        awardAdapter = new CaseProdyctAwardAdapter(awardList);
        mRv.setAdapter(awardAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(rvMain.getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(linearLayoutManager2);
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setHasFixedSize(true);
        picAdapter = new PicAdapter(imageUrls);
        rvMain.setAdapter(picAdapter);

        //项目
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(recyclerPro.getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPro.setLayoutManager(linearLayoutManager3);
        recyclerPro.setNestedScrollingEnabled(false);
        recyclerPro.setHasFixedSize(true);
        caseProdyctProAdapter = new CaseProdyctProAdapter(proListBeanList);
        recyclerPro.setAdapter(caseProdyctProAdapter);
        //主题
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mRvTheme.getContext(), 2);
        mRvTheme.setLayoutManager(gridLayoutManager);
        mRvTheme.setNestedScrollingEnabled(false);
        mRvTheme.setHasFixedSize(true);
        caseThemeAdapter = new CaseProductThemeAdapter(proThemeList);
        mRvTheme.setAdapter(caseThemeAdapter);

        /***************************************
         权益相关
         ***************************************/
        //权益列表
        GridLayoutManager rightManager = new GridLayoutManager(mRvRights.getContext(), 4);
        mRvRights.setLayoutManager(rightManager);
        mRvRights.setNestedScrollingEnabled(false);
        mRvRights.setHasFixedSize(true);
        List<TabHomeBtnBean> list = CommonUtil.getMemberRightsData();
        MemberRightsAdapter memberRightsAdapter = new MemberRightsAdapter(list);
        mRvRights.setAdapter(memberRightsAdapter);

    }

    /**
     * When the host activity reports works type 0, the image list is shown and the lock panel
     * hidden straight away. mContext must be a CaseProductDetActivity, or this cast throws.
     */
    @Override
    protected void initData() {
        if (((CaseProductDetActivity) mContext).getWorksType() == 0) {
            rvMain.setVisibility(View.VISIBLE);
            llNoVipCheckMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the image list or the lock panel is shown. type is 1 for a work without a
     * shop, 2 for a work with a shop, and anything else for cases. An authValue of 100 shows the
     * images. For type 1, authValue 1 asks for licence verification and any other value asks for
     * membership. For type 2, 3 asks the user to apply for private access, 1 asks for
     * verification, and any other value asks for membership. Example: type 2 with authValue 3
     * hides rvMain and shows only the apply-visit block.
     */
    private void showNoVipLayout(int type, int authValue) {
        if (type == 1) {
            if (authValue == 100) {
                rvMain.setVisibility(View.VISIBLE);
                llNoVipCheckMsg.setVisibility(View.GONE);
            } else {
                rvMain.setVisibility(View.GONE);
                llNoVipCheckMsg.setVisibility(View.VISIBLE);
                llApplyVisitPrivateWorks.setVisibility(View.GONE);
                llOpenVipMsg.setVisibility(View.VISIBLE);
                setSpanString();
                // authValue 1 leads to the licence prompt. Any other value apart from 100 leads to
                // the membership prompt, and toOpenOrAuth(true) then hides the llOpenVipMsg block
                // that was just made visible above.
                if (authValue == 1) {
                    toOpenOrAuth(false);
                } else {
                    toOpenOrAuth(true);
                }
            }
        } else if (type == 2) {
            if (authValue == 100) {
                rvMain.setVisibility(View.VISIBLE);
                llNoVipCheckMsg.setVisibility(View.GONE);
            } else {
                rvMain.setVisibility(View.GONE);
                llNoVipCheckMsg.setVisibility(View.VISIBLE);
                // A value of 3 replaces every other prompt with the private-access request block,
                // so all membership and licence elements are hidden.
                if (authValue == 3) {
                    tvWarnMsg.setText("该作品为设计师私馆作品，请先申请访问");
                    tvMemberMsg.setVisibility(View.GONE);
                    llOpen98Member.setVisibility(View.GONE);
                    llToAuthLicense.setVisibility(View.GONE);

                    llApplyVisitPrivateWorks.setVisibility(View.VISIBLE);
                    llOpenVipMsg.setVisibility(View.GONE);

                } else {
                    llApplyVisitPrivateWorks.setVisibility(View.GONE);
                    llOpenVipMsg.setVisibility(View.VISIBLE);
                    setSpanString();
                    if (authValue == 1) {
                        toOpenOrAuth(false);
                    } else {
                        toOpenOrAuth(true);
                    }
                }
            }
        } else {
            rvMain.setVisibility(View.VISIBLE);
            llNoVipCheckMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the lock panel between the membership offer (isOpen true) and the
     * licence-verification prompt (false). The false branch leaves llOpenVipMsg however the caller
     * set it.
     */
    private void toOpenOrAuth(boolean isOpen) {
        if (isOpen) {
            tvWarnMsg.setText("查看作品为会员特权，请先加入会员");
            tvMemberMsg.setVisibility(View.VISIBLE);
            llOpen98Member.setVisibility(View.VISIBLE);

            llOpenVipMsg.setVisibility(View.GONE);
            llToAuthLicense.setVisibility(View.GONE);
        } else {
            tvWarnMsg.setText("完成营业执照认证后查看");
            tvMemberMsg.setVisibility(View.GONE);
            llOpen98Member.setVisibility(View.GONE);

            llToAuthLicense.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the membership ad text and recolours the characters from index 7 up to, but not
     * including, index 38 with mainTextColor_666666. If the text is shortened, both indices must
     * stay within its length or setSpan throws. The method also underlines tvToKnowMember.
     */
    private void setSpanString() {
        SpannableString spannableString = new SpannableString("彩虹开发通尊享“开发服务商”“开发灵感”“知识产权”“订单服务”“新样中心”五大特权服务");
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainTextColor_666666)), 7, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMemberAdMsg.setText(spannableString);
        //设置下划线
        tvToKnowMember.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tvToKnowMember.getPaint().setAntiAlias(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_case_product_det;
    }

    /**
     * The guide overlay hides on its first touch. Returning false lets the same touch continue to
     * the view's own handling, including the click listener.
     */
    @Override
    protected void initListerne() {
        mlayoutGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mlayoutGuide != null) {
                    mlayoutGuide.setVisibility(View.GONE);
                }
                return false;
            }
        });


        //主题 条目点击
        caseThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes proThemeList directly. This matches the adapter because the
                // adapter was built on this same list.
                int actId = proThemeList.get(position).getActId();
                ThemeElementDetailActivity.newInstance(mContext, actId);
            }
        });
    }

    @OnClick({R.id.layout_designer, R.id.tv_collection, R.id.tv_like, R.id.layout_invite
            , R.id.tv_collection1, R.id.tv_share, R.id.layout_guide, R.id.layout_buy
            , R.id.tv_to_auth_license, R.id.tv_open_member, R.id.tv_btn_to_apply_visit
            , R.id.tv_to_know_member})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_invite:
                //关联的设计师
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限发布需求");
                    return;
                }
                if (mBean == null) {
                    return;
                }
                // An empty user id is replaced with "0" on the bean itself, so the replacement
                // also applies to later clicks.
                if (TextUtils.isEmpty(mBean.getUserId())) {
                    mBean.setUserId("0");
                }
                DesignerHomePageActivity.newInstance(mRv.getContext(), this.mBean.getUserId());
                break;
            case R.id.layout_guide:
                mlayoutGuide.setVisibility(View.GONE);
                break;
            case R.id.layout_designer:
                //关联的设计师信息主页
                if (mBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(mBean.getUserId())) {
                    mBean.setUserId("0");
                }
                DesignerHomePageActivity.newInstance(mRv.getContext(), this.mBean.getUserId());
                break;
            case R.id.tv_collection:
            case R.id.tv_collection1:
                //收藏
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    CommonUtil.tologin(mContext);
                    return;
                }
                // The current state is sent, not the desired one. CareCreationSuccess then applies
                // whatever state the presenter reports back.
                mPresenter.CareCreation(isColection, artId + "");
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_like:
                //点赞
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    CommonUtil.tologin(mContext);
                    return;
                }
                mPresenter.AddLike(artId + "");
                break;
            case R.id.layout_buy:
                //购买作品
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    CommonUtil.tologin(mContext);
                    return;
                }
                // The pay screen receives the id as the string extra "arId". There is no price or
                // permission check here, because getDetSuccess disables layout_buy whenever buying
                // is not offered.
                startActivity(new Intent(context, WorksBuyPay_Activity.class).putExtra("arId", artId + ""));

                break;
            case R.id.tv_to_auth_license:
                //完成营业执照认证
                String oldValue = CommonUtil.verifyState(context);
                if ("1".equals(oldValue) || "2".equals(oldValue)) {
                    startNewActicty(new Intent(context, AuthActivity.class));
                } else {
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }
                break;
            case R.id.tv_open_member://开通会员
                //去登录「开通按钮」
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                } else {
                    CommonUtil.openMember(context);
                }
                break;
            case R.id.tv_btn_to_apply_visit: {
                // Unverified users get a dialog that leads to licence verification. Verified users
                // go to the pavilion application with the loaded bean's shop id as a string.
                if (!CommonUtil.isVerifySucess(context)) {//还未完成认证
                    BaseDialog.showDialg(context, "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {//跳转馆申请页
                    ApplyPavilionActivity.newInstance(context, "" + mBean.getShopId());
                }
                break;
            }
            case R.id.tv_to_know_member: {
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    CommonUtil.tologin(mContext);
                    return;
                }
                CommonUtil.openMember(context);
                break;
            }
        }
    }


    /**
     * Feeds the banner with the image urls. bannerList holds one empty title per image so that
     * both lists have the same length, and urls is an ArrayList copy used for the preview intent.
     * A null list leaves the banner untouched.
     */
    public void setBannerData(final List<String> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        final ArrayList<String> urls = new ArrayList<>();//设计师作品展示
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            bannerList.add("");
            urls.add(imageUrls.get(i));
        }
        // The counter starts at "1/n" for n images. An empty list still shows "1/0".
        mTvSize.setText("1/" + imageUrls.size());
        mBannerView.setData(R.layout.layout_banner_imageview, imageUrls, bannerList);
        mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // The image is loaded from the imageUrls parameter captured by the listener, not
                // from the field of the same name.
                Glide.with(mBannerView.getContext())
                        .load(imageUrls.get(position)).into(imageView);
            }
        });

        mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Tapping a page opens the full-screen preview at that position, with all the
                // urls.
                banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class)
                        .putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", urls));
            }
        });
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is rewritten on every scroll callback from the reported position.
                // With 4 images, reaching the third page shows "3/4".
                mTvSize.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Rebuilds the tag strip from scratch. The old views are removed first so that repeated loads
     * do not duplicate tags. Every string gets a chip with the same style, and an empty string
     * still produces an empty chip.
     */
    private void genTag(FluidLayout fluidLayout, List<String> contentArray) {
        //标签
        fluidLayout.removeAllViews();
        for (int i = 0; i < contentArray.size(); i++) {
            TextView bt = new TextView(mRv.getContext());
            if (!TextUtils.isEmpty(contentArray.get(i)))
                bt.setText(contentArray.get(i));
            bt.setTextSize(13);
            bt.setGravity(Gravity.CENTER);
            bt.setBackgroundResource(R.drawable.shape_gray_full);
            bt.setTextColor(Color.parseColor("#333333"));
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not density-independent units.
            layoutParams.setMargins(5, 6, 5, 6);
            fluidLayout.addView(bt, layoutParams);
        }
    }

    /**
     * mBean holds the inner RsBean of the last successful response and stays null until then.
     * Several click paths return early while it is null.
     */
    private CaseProductDetBean.RsBean mBean;
    /**
     * viewAuth is copied from the response only for works. For cases it keeps its previous value,
     * which is 0 initially.
     */
    private int viewAuth;//查看权限

    /**
     * The parameter shadows the mBean field: inside this method, mBean is the whole response and
     * this.mBean is its rs part. The code number is shown even when the response is empty. type
     * starts at 0 and becomes 1 or 2 only for works, and everything below branches on it, on
     * viewAuth and on the bean's flags.
     */
    @Override
    public void getDetSuccess(final CaseProductDetBean mBean) {
        mLoadHelpView.dismiss();
        mTvCode.setText(String.format("编号：%s", artId));
        if (mBean == null || mBean.getRs() == null) {
            return;
        }
        this.mBean = mBean.getRs();
        int type = 0;
        //开通会员后回到此页且未完成认证时，提示用户认证
        if (getUserVisibleHint()) {
            if (isFrom98Vip && !CommonUtil.isCanPublish(context)) {
                BaseDialog.showDialg(context, "作品浏览及购买开通成功", "为保障设计师作品的原创性，请完成企业营业执照认证", "前往认证", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        }
        if (!TextUtils.isEmpty(mBean.getRs().getTitle())) {
            mTitle.setText(mBean.getRs().getTitle());//标题
        }
        // Example: caseType "creation" with shopId 12 gives type 2, and with shopId 0 gives type
        // 1. Any other caseType leaves type at 0 and shows the case layout.
        if (TextUtils.equals(mBean.getRs().getCaseType(), "creation")) {
            //有店铺的作品为 2，否则为 1
            if (mBean.getRs().getShopId() > 0) {
                type = 2;
            } else {
                type = 1;
            }
            tvSampleState.setText(String.format("作品形态：%s", mBean.getRs().getSampleState()));
            tvSampleState.setVisibility(View.VISIBLE);
            hotCollectLl.setVisibility(View.GONE);
            caseInfoLl.setVisibility(View.GONE);
            viewAuth = mBean.getRs().getViewAuth();
            showNoVipLayout(type, viewAuth);

            // For works the description goes into mLayoutLd, while for cases it goes into
            // caseDescTv.
            if (!TextUtils.isEmpty(mBean.getRs().getDescription())) {
                mLayoutLd.setVisibility(View.VISIBLE);
                mTvLiandian.setText(mBean.getRs().getDescription());
                viewBottomLine.setVisibility(View.VISIBLE);
            } else {
                mLayoutLd.setVisibility(View.GONE);
            }
        } else {
            tvSampleState.setVisibility(View.GONE);
            hotCollectLl.setVisibility(View.VISIBLE);
            hotTv.setText(String.valueOf(mBean.getRs().getHot()));
            collectTv.setText(String.valueOf(mBean.getRs().getCareNum()));

            caseInfoLl.setVisibility(View.VISIBLE);
            caseSampleSateTv.setText(String.format("作品形态：%s", mBean.getRs().getSampleState()));
            if (TextUtils.isEmpty(mBean.getRs().getCreateYear())) {
                createDateTv.setVisibility(View.GONE);
            } else {
                createDateTv.setVisibility(View.VISIBLE);
                createDateTv.setText(String.format("创作时间：%s", mBean.getRs().getCreateYear()));
            }
            if (TextUtils.isEmpty(mBean.getRs().getServiceType())) {
                serviceTypeTv.setVisibility(View.GONE);
            } else {
                serviceTypeTv.setVisibility(View.VISIBLE);
                serviceTypeTv.setText(String.format("服务类型：%s", mBean.getRs().getServiceType()));
            }
            if (TextUtils.isEmpty(mBean.getRs().getServicePrice())) {
                servicePriceTv.setVisibility(View.GONE);
            } else {
                servicePriceTv.setVisibility(View.VISIBLE);
                servicePriceTv.setText(String.format("服务参考价：%s", mBean.getRs().getServicePrice()));
            }
            if (TextUtils.isEmpty(mBean.getRs().getDescription())) {
                caseDescTv.setVisibility(View.GONE);
            } else {
                caseDescTv.setVisibility(View.VISIBLE);
                caseDescTv.setText(mBean.getRs().getDescription());
            }
            mLayoutLd.setVisibility(View.GONE);
        }
        //作品图片
        if (mBean.getRs().getImgs() != null) {
            // setBannerData receives the response's own list, while imageUrls is refilled in place
            // for picAdapter.
            setBannerData(mBean.getRs().getImgs());
            imageUrls.clear();
            imageUrls.addAll(mBean.getRs().getImgs());
            picAdapter.notifyDataSetChanged();
        }
        //标签
        if (mBean.getRs().getTags() != null && mBean.getRs().getTags().size() > 0) {
            mLayoutTags.setVisibility(View.VISIBLE);
            genTag(mFluidLayout, mBean.getRs().getTags());
        } else {
            mLayoutTags.setVisibility(View.GONE);
        }
        //DCI编码
        if (TextUtils.isEmpty(mBean.getRs().getDciNum())) {
            layout_dci_num.setVisibility(View.GONE);
        } else {
            layout_dci_num.setVisibility(View.VISIBLE);
            tv_dci_num.setText(mBean.getRs().getDciNum());
        }

        // A missing city shows a fixed placeholder. A missing name or avatar leaves whatever the
        // view already showed.
        if (!TextUtils.isEmpty(mBean.getRs().getCityName())) {
            mTvArea.setText(mBean.getRs().getCityName());
        } else {
            mTvArea.setText("未知");
        }
        if (!TextUtils.isEmpty(mBean.getRs().getUserName())) {
            mTvUserName.setText(mBean.getRs().getUserName());
        }
        if (!TextUtils.isEmpty(mBean.getRs().getHeadImg()))
            ImageUtil.loadGlideCircleImage(mIvAvatar, mBean.getRs().getHeadImg());
        if (mBean.getRs().isSign()) {
            imvIsSign.setVisibility(View.VISIBLE);
            ivCircleBg.setVisibility(View.VISIBLE);
        } else {
            imvIsSign.setVisibility(View.GONE);
            ivCircleBg.setVisibility(View.GONE);
        }
        if (mBean.getRs().isIsMaster()) {
            mTvJop.setVisibility(View.VISIBLE);
        } else {
            mTvJop.setVisibility(View.GONE);
        }
        //主题
        proThemeList.clear();
        if (mBean.getRs().getElements() != null && mBean.getRs().getElements().size() > 0) {
            mLayoutTheme.setVisibility(View.VISIBLE);
            proThemeList.addAll(mBean.getRs().getElements());
            caseThemeAdapter.notifyDataSetChanged();
            // viewBottomLine is only ever made visible in this method, by the description, theme,
            // award or project sections. Nothing here hides it again.
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            mLayoutTheme.setVisibility(View.GONE);
        }
        //获奖
        awardList.clear();
        if (mBean.getRs().getHonorList() != null && mBean.getRs().getHonorList().size() > 0) {
            awardList.addAll(mBean.getRs().getHonorList());
        }
        if (mBean.getRs().getYearbookList() != null && mBean.getRs().getYearbookList().size() > 0) {
            awardList.addAll(mBean.getRs().getYearbookList());
        }
        if (awardList.size() > 0) {
            mLayoutAward.setVisibility(View.VISIBLE);
            awardAdapter.notifyDataSetChanged();
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            mLayoutAward.setVisibility(View.GONE);
        }
        //项目
        proListBeanList.clear();
        if (mBean.getRs().getProList() != null && mBean.getRs().getProList().size() > 0) {
            proLl.setVisibility(View.VISIBLE);
            proListBeanList.addAll(mBean.getRs().getProList());
            caseProdyctProAdapter.notifyDataSetChanged();
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            proLl.setVisibility(View.GONE);
        }

        //产品信息
        if (!TextUtils.isEmpty(mBean.getRs().getDesignService())) {
            mTvOrder.setText(String.format("服务：%s", mBean.getRs().getDesignService()));
        }
        //是否收藏
        booleanCollection(mBean.getRs().isIsCare());
        booleanZan(mBean.getRs().isIsLike());
        //点赞数量
        likeNum = mBean.getRs().getLikeNum();
        mTvLike.setText(String.valueOf(mBean.getRs().getLikeNum()));

        //非作品类型显示个案布局
        if (type != 1 && type != 2) {
            worksLl.setVisibility(View.GONE);
            caseLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getRs().getHeadImg()))
                ImageUtil.loadGlideCircleImage(ivAvatarBot, mBean.getRs().getHeadImg());
        } else {
            worksLl.setVisibility(View.VISIBLE);
            caseLl.setVisibility(View.GONE);

            // The buy bar has three looks. With getShowType 2, the list price is on top, the
            // developer price below, and the button is red and enabled. With 3 the two prices swap
            // places and the list price is struck through. Any other value greys out and disables
            // the bar while still showing both prices. The strike flag is cleared explicitly in
            // the other branches because the TextView keeps its paint flags across refreshes.
            if (mBean.getRs().isCanBuy()) {
                int showStatus = getShowType(type, viewAuth);
                switch (showStatus) {
                    default:
                        mLayoutBuy.setBackgroundColor(Color.parseColor("#939393"));
                        mLayoutBuy.setEnabled(false);
                        tvAbovePrice.setVisibility(View.VISIBLE);
                        tvBelowPrice.setVisibility(View.VISIBLE);
                        tvAbovePrice.setText(String.format("¥%s", mBean.getRs().getBuyPrice()));
                        tvBelowPrice.setText(String.format("开发通价 ¥%s", mBean.getRs().getBuyerPrice()));
                        tvBelowPrice.setPaintFlags(tvBelowPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        tvBuyMsg.setVisibility(View.GONE);
                        break;
                    case 2:
                        mLayoutBuy.setBackgroundColor(Color.parseColor("#de322f"));
                        mLayoutBuy.setEnabled(true);
                        tvAbovePrice.setVisibility(View.VISIBLE);
                        tvBelowPrice.setVisibility(View.VISIBLE);
                        tvAbovePrice.setText(String.format("¥%s", mBean.getRs().getBuyPrice()));
                        tvBelowPrice.setText(String.format("开发通价 ¥%s", mBean.getRs().getBuyerPrice()));
                        tvBelowPrice.setPaintFlags(tvBelowPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        tvBuyMsg.setVisibility(View.VISIBLE);
                        tvBuyMsg.setText("立即买断");
                        tvBuyMsg.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 3:
                        mLayoutBuy.setBackgroundColor(Color.parseColor("#de322f"));
                        mLayoutBuy.setEnabled(true);
                        tvAbovePrice.setVisibility(View.VISIBLE);
                        tvBelowPrice.setVisibility(View.VISIBLE);
                        tvAbovePrice.setText(String.format("开发通价 ¥%s", mBean.getRs().getBuyerPrice()));
                        tvBelowPrice.setText(String.format("¥%s", mBean.getRs().getBuyPrice()));
                        tvBelowPrice.setPaintFlags(tvBelowPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvBuyMsg.setVisibility(View.VISIBLE);
                        tvBuyMsg.setText("立即买断");
                        tvBuyMsg.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
            } else {
                // For items that cannot be bought, both prices are hidden and the bar is disabled
                // with a sold-out label.
                mLayoutBuy.setBackgroundColor(Color.parseColor("#939393"));
                mLayoutBuy.setEnabled(false);
                tvAbovePrice.setVisibility(View.GONE);
                tvBelowPrice.setVisibility(View.GONE);

                tvBuyMsg.setVisibility(View.VISIBLE);
                tvBuyMsg.setText("已生产,不可售");
                tvBuyMsg.setTextColor(Color.parseColor("#cecece"));
            }
        }

        tvProise.setVisibility(mBean.getRs().isEnsure() ? View.VISIBLE : View.GONE);

    }

    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.openMemberSuccess:
            case TagConfig.EventWhat.LICENSE_VERIFY_SUCCESS:
                //刷新详情
                if (mPresenter != null) {
                    mPresenter.getDet("" + artId);
                }
                break;
            case TagConfig.EventWhat.LOGINSUCCESS:
                mPresenter.getDet("" + artId);
                break;
            case TagConfig.EventWhat.CURRENT_CASE:
                //分享按钮点击
                int artId0 = eventObject.getBundle().getInt("artId", 0);
                if (artId0 > 0 && this.artId == artId0) {
                    mlayoutGuide.setVisibility(View.GONE);
                    share();
                }
                break;
            case TagConfig.EventWhat.COPY_RIGHT:
                //版权存证
                int artId1 = eventObject.getBundle().getInt("artId", 0);
                if (artId1 > 0 && this.artId == artId1) {
                    mlayoutGuide.setVisibility(View.GONE);
                    if (mBean == null) {
                        return;
                    }
                    CopyRightActivity.newInstance(mContext, artId, mBean.getUserName(), mBean.getTitle());

                }
                break;
            case TagConfig.EventWhat.SHOWGUIDE:
                //帮助引导
                int artId2 = eventObject.getBundle().getInt("artId", 0);
                if (artId2 > 0 && this.artId == artId2) {
                    // The SHOWGUIDE preference is stored as true before the overlay is shown.
                    SpUtil.setBoolean(mContext, "SHOWGUIDE", true);
                    mlayoutGuide.setVisibility(View.VISIBLE);
                }
                break;
            case TagConfig.EventWhat.OPEN_WORKS_MEMBER_SUCCESS://开通会员
                // Setting this flag makes the next getDetSuccess offer licence verification once
                // the refreshed details arrive.
                isFrom98Vip = true;
                if (mPresenter != null) {
                    mPresenter.getDet("" + artId);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * noDataMsg holds the last failure message. Once set, it is toasted every time the page
     * becomes visible, and nothing here clears it after a later success.
     */
    String noDataMsg = "";

    /**
     * Both failure callbacks show the empty state with a retry that shows loading and calls getDet
     * again. Only this variant records the message.
     */
    @Override
    public void getDetFail(String msg) {
        noDataMsg = msg;
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(artId + "");
            }
        });
    }

    @Override
    public void getDetFail() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(artId + "");
            }
        });
    }

    private boolean isFrom98Vip = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(noDataMsg)) {
                ToastUtils.showBottomToast(noDataMsg);
            }
        }
    }

    @Override
    public void CareCreationSuccess(boolean isCare) {
        //收藏成功之后回调
        booleanCollection(isCare);
    }

    /**
     * Shows likeNum + 1 based on the count from the last load, so a count of 7 is shown as 8.
     * likeNum itself is not updated, so it keeps the server's count until the next load.
     */
    @Override
    public void AddLikeSuccess() {
        mTvLike.setText(String.valueOf(likeNum + 1));
        booleanZan(true);
    }

    /**
     * setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws the drawable at its own bounds, which are empty by default.
     */
    private void booleanZan(boolean isZan) {
        if (isZan) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvLike.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvLike.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Both collect buttons get the same drawable instance and the same text, so they always agree.
     */
    private void booleanCollection(boolean isCare) {
        isColection = isCare;
        if (isCare) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("已收藏");
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("收藏");
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("收藏");
        }

    }

    /**
     * 分享
     */
    public void share() {
        // Builds the share link from the stored H5 site url, falling back to a built-in url when
        // the stored basic info lacks it, then appends the item id and the current user's id as
        // share_puid. The title, first image and space-joined tags come from mBean when it is
        // loaded. For example, tags [a, b] give the text "a b " with a trailing space.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mRv.getContext()), BasicInfo_Bean.class);
        String h5SiteUrl = "http://m.casesite.example/";
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null
                && basicInfo_bean.getRs().getBdConfig().getH5SiteUrl() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
        String url = h5SiteUrl + "/case/Detail/" + artId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        String title = "";
        String text = "";
        String imageUrl = "";
        // imageUrl is always empty at this point, so the default icon is set first and is replaced
        // only when the bean has at least one image.
        if (TextUtils.isEmpty(imageUrl)) {

            imageUrl = "http://img.casesite.example/static/images/icon_share.jpg";
        }
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getTitle())) {
                title = "推荐设计案例《" + mBean.getTitle() + "》";
            }
            if (mBean.getImgs() != null && mBean.getImgs().size() > 0) {
                imageUrl = mBean.getImgs().get(0);
            }
            if (mBean.getTags() != null && mBean.getTags().size() > 0) {
                for (int i = 0; i < mBean.getTags().size(); i++) {
                    String str = mBean.getTags().get(i) + " ";
                    text += str;
                }
            }
        }
        // ShareManager reports the outcome through a toast, one for success and one for failure.
        ShareManager mShareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform_name) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        mShareManager.showShare(mRv.getContext(), null, false, url, title, imageUrl, text);
    }

    /**********************
     * 购买按钮状态
     * 2， 可购买
     * 3， 可购买，以开发通价为主显示
     * 其他，不可购买
     *******************************/
    private int getShowType(int type, int viewAuth) {
        // Maps work type and viewAuth to a buy state. For type 1, viewAuth -1, 0 or 1 gives 1, and
        // 100 gives 3 unless is98WorkVIP is true, in which case it gives 2. For type 2, -1, 2 or 3
        // gives 1, and 100 gives 2 for 98 work VIPs, 3 for other VIPs and 2 for non-members. Every
        // other input gives 0. Example: type 2, viewAuth 100, isVip true and is98WorkVIP false
        // gives 3. Results 0 and 1 both reach the switch's default branch.
        if (type == 1) {
            if (viewAuth == -1 || viewAuth == 0 || viewAuth == 1) {
                //不可售
                return 1;
            } else if (viewAuth == 100) {
                if (!CommonUtil.is98WorkVIP()) {
                    return 3;
                } else {
                    return 2;
                }
            } else {
                return 0;
            }
        } else if (type == 2) {
            if (viewAuth == -1 || viewAuth == 2 || viewAuth == 3) {
                //不可售
                return 1;
            } else if (viewAuth == 100) {
                if (CommonUtil.is98WorkVIP()) {
                    return 2;
                } else {
                    if (CommonUtil.isVip()) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * PicAdapter backs the full-width image list. Each row downloads its image file through Glide
     * and hands it to a SubsamplingScaleImageView, which can zoom from 1x to 5x.
     */
    public class PicAdapter extends BaseQuickAdapter<String, CustomerViewHold> {
        public PicAdapter(List<String> data) {
            super(R.layout.item_case_creation_detail, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, String item) {
            final SubsamplingScaleImageView mIvPic = helper.getView(R.id.image);
            mIvPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            mIvPic.setMinScale(1);
            mIvPic.setMaxScale(5);

            Glide.with(context).load(item).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // The initial state is scale 1 with the centre at source point (0,0) and
                    // orientation 0.
                    mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1, new PointF(0, 0), 0));
                }
            });
            mIvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //大图预览
                    int positoon = helper.getLayoutPosition() - getHeaderLayoutCount();
                    // Subtracting the header rows turns the row position into an index into
                    // getData(). The preview receives a copy of all the urls.
                    ArrayList<String> urls = new ArrayList<>(getData());//设计师作品展示
                    v.getContext().startActivity(new Intent(v.getContext(), PictureReference_Activity.class).putExtra("position", positoon).putStringArrayListExtra("pictureReference", urls));
                }
            });

        }
    }


}
