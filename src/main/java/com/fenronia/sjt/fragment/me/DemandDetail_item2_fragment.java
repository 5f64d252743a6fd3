/*
 * Shows the designers who signed up for one demand in a pull-to-refresh list, with an invited
 * designer, when the server names one, pinned at the top, and handles each row's call, chat,
 * choose and mark-unsuitable actions. demandUserList fetches the list for the demand id and
 * rebuilds rsBeanList, and the adapter's convert binds each row from that list. Actions by
 * non-members, and some actions by members, first ask UseCouponPresenter whether a coupon is
 * needed. The shared callOrMsg field records which action started that check, so the listener
 * installed by initUseCouponListener can resume it. initView creates mLoadHelpView, the presenter
 * and the adapter that the later requests and callbacks use; its EventBus registration is undone
 * in onDestroyView.
 */
package com.fenronia.sjt.fragment.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CallTel_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.SignUpDesiner_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DemandDetail_item2_fragment extends BaseFragment {


    /**
     * Bundle key under which newInstance stores the demand id and from which initView reads it;
     * saved state uses a separate "id" key.
     */
    private static String ID = "ID";
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * Demand id sent with the list and status requests; it stays "0" until onCreate restores it or
     * initView reads it from the arguments.
     */
    String id = "0";


    /**
     * Current user's id, sent with every coupon check and coupon use; filled in initView.
     */
    private String userId = "0";

    //调用 1打电话  2聊天  3选择设计师
    private int callOrMsg;
    /**
     * Created in initView; initUseCouponListener replaces its listener before each check, so
     * results go to the row whose button was clicked last.
     */
    private UseCouponPresenter useCouponPresenter;


    /**
     * initView reads the id back with getArguments(), so the fragment is expected to be created
     * through this method.
     */
    public static Fragment newInstance(String param1) {
        Fragment fragment = new DemandDetail_item2_fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, param1);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The same list object is handed to the adapter, and convert reads rows from it;
     * demandUserList clears and refills it rather than replacing it.
     */
    List<SignUpDesiner_Bean.RsBean.DesignerListBean> rsBeanList = new ArrayList<>();
    private CommonAdapter<SignUpDesiner_Bean.RsBean.DesignerListBean> recyclerViewAdapter;
    /**
     * Stays null when the stored basic info, its rs or its bdConfig is missing.
     */
    String h5SiteUrl;

    @Override
    protected void initView() {
        // Each level of the parsed basic info is checked before use, so missing or partial stored
        // info leaves h5SiteUrl null instead of throwing.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null)
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        // Needed for onEventMainThread to receive coupon-success events; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        userId = UserInfoManager.getInstance(context).getUserId();
        // Overwrites any id restored in onCreate with the value from the arguments.
        id = getArguments().getString(ID);
        // Wraps the list so loading, empty and error overlays can cover it.
        mLoadHelpView = new LoadHelpView(recycler);
        useCouponPresenter = new UseCouponPresenter(context);
        // Each convert call binds one row and installs fresh click listeners that capture that
        // row's bean, so a reused holder never keeps the previous row's actions.
        recyclerViewAdapter = new CommonAdapter<SignUpDesiner_Bean.RsBean.DesignerListBean>(context, R.layout.item_signup_desiner_list, rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // The row is read from rsBeanList by position, which works because setData is
                // given this same list.
                final SignUpDesiner_Bean.RsBean.DesignerListBean designerListBean = rsBeanList.get(position);
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_avatar);
                // The avatar is drawn with a rounded-corner displayer of radius 120.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(designerListBean.getDuserHeadImg(), iv_head, SampleApplicationLike.getApplicationLike().
                        getOptions(new RoundedBitmapDisplayer(120)));
                // The signed badge and its circle background are shown or hidden together.
                if (designerListBean.isSign()) {
                    holder.getView(R.id.imv_is_sign).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_circle_bg).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.imv_is_sign).setVisibility(View.GONE);
                    holder.getView(R.id.iv_circle_bg).setVisibility(View.GONE);

                }
                NoScrollGridView gv_picture = (NoScrollGridView) holder.getView(R.id.gv);
                holder.setText(R.id.tv_name, designerListBean.getDuserName());
                holder.setText(R.id.tv_address, designerListBean.getDuserAddress());
                TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
                LinearLayout layout_pic = (LinearLayout) holder.getView(R.id.layout_pic);
                ImageView imv_new_sign_up_point = (ImageView) holder.getView(R.id.imv_new_sign_up_point);


                // TextUtils.isEmpty treats null as empty, so a missing description hides the view.
                if (TextUtils.isEmpty(designerListBean.getTaskDescribe()))
                    tv_desc.setVisibility(View.GONE);
                else {
                    tv_desc.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_desc, designerListBean.getTaskDescribe());
                }

                if (designerListBean.isEnsure())
                    holder.getView(R.id.tv_ensure).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.tv_ensure).setVisibility(View.GONE);

                if (designerListBean.isIsMaster())
                    holder.getView(R.id.tv_jop).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.tv_jop).setVisibility(View.GONE);

                if (designerListBean.isForeign())
                    holder.getView(R.id.tv_foreign).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.tv_foreign).setVisibility(View.GONE);


                LinearLayout ll_design_price = (LinearLayout) holder.getView(R.id.ll_design_price);
                TextView tv_design_price = (TextView) holder.getView(R.id.tv_design_price);
                TextView tv_price_unit = (TextView) holder.getView(R.id.tv_price_unit);


                // The price block shows only for a non-empty quote; for a quote of "500" and a
                // manner of "m²" the unit line reads "元/m²".
                if (TextUtils.isEmpty(designerListBean.getDesignQuote())) {
                    ll_design_price.setVisibility(View.GONE);
                } else {
                    ll_design_price.setVisibility(View.VISIBLE);
                    tv_design_price.setText(designerListBean.getDesignQuote());
                    tv_price_unit.setText(String.format("元/%s", designerListBean.getQuoteManner()));
                }

                TextView tv_invite_designer = (TextView) holder.getView(R.id.tv_invite_designer);
                TextView tv_sign_designer = (TextView) holder.getView(R.id.tv_sign_designer);
                TextView tv_invite_desc = (TextView) holder.getView(R.id.tv_invite_desc);
                View fillView = holder.getView(R.id.fillView);
                TextView tv_designer = (TextView) holder.getView(R.id.tv_designer);
                TextView tv_refuse = (TextView) holder.getView(R.id.tv_refuse);
                // Choose-designer button: a non-member goes through a coupon check with callOrMsg
                // 3. For a member, isCanAddDesigner returns 1 for a coupon check, 2 to open the
                // confirm dialog with flag 6 and coupon 0, or 0 to show a message.
                tv_designer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1.是否VIP
                        if (!CommonUtil.isVip()) {
                            callOrMsg = 3;
                            // The designer id is turned into a string by appending "", and each
                            // coupon check in this adapter passes the same trailing 3.
                            useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                            // The listener captures this row's bean, so the check's result acts on
                            // the designer that was clicked.
                            initUseCouponListener(designerListBean);

                        } else {
                            //2.是否满足次数
                            int isCanAddDesigner = CommonUtil.isCanAddDesigner(designerListBean.isForeign());
                            // Any return value other than 0, 1 or 2 leaves the click without
                            // effect.
                            switch (isCanAddDesigner) {
                                case 1:
                                    callOrMsg = 3;
                                    useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                    initUseCouponListener(designerListBean);
                                    break;
                                case 2:
                                    confirmDesign(designerListBean.getDuserId() + "", 6, 0);
                                    break;
                                case 0:
                                    ShowMsgDialog.showDialg(context, "请先与设计师沟通后再操作", "知道了");
                                    break;
                            }
                        }


                    }
                });

                // Mark-unsuitable button: after confirmation it sends flag 7 with no coupon;
                // cancel does nothing.
                tv_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseDialog.showDialg(v.getContext(), "是否确认标记不合适？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                markSignStatus(designerListBean.getDuserId() + "", 7, 0);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                });


                ImageView iv_chat = (ImageView) holder.getView(R.id.iv_chat);
                ImageView iv_call = (ImageView) holder.getView(R.id.iv_call);


                // Invited row: the invite label is always shown, and the sign label only when at
                // least one signed-up designer is also listed. For example, with the invitee alone
                // the size is 1, so fillView takes its place; the mark buttons are hidden for the
                // invitee.
                if (designerListBean.invite) {
                    tv_invite_designer.setVisibility(View.VISIBLE);
                    if (rsBeanList.size() > 1) {
                        tv_sign_designer.setVisibility(View.VISIBLE);
                        fillView.setVisibility(View.GONE);
                    } else {
                        tv_sign_designer.setVisibility(View.GONE);
                        fillView.setVisibility(View.VISIBLE);
                    }

                    holder.getView(R.id.layout_mark).setVisibility(View.GONE);
                } else {
                    fillView.setVisibility(View.VISIBLE);
                    tv_invite_designer.setVisibility(View.GONE);
                    tv_sign_designer.setVisibility(View.GONE);
                    // For signed-up designers, the mark buttons hide once the status is 6 or 7,
                    // the same values the choose and mark actions send as flags.
                    if (designerListBean.getStatus() == 6 || designerListBean.getStatus() == 7)
                        holder.getView(R.id.layout_mark).setVisibility(View.GONE);
                    else
                        holder.getView(R.id.layout_mark).setVisibility(View.VISIBLE);
                }


                // The new sign-up dot appears only on a non-invite row whose status is 2.
                if (designerListBean.invite || designerListBean.getStatus() != 2)
                    imv_new_sign_up_point.setVisibility(View.GONE);
                else imv_new_sign_up_point.setVisibility(View.VISIBLE);


                // The invited row always gets the same colour as the default case; statuses 6 and
                // 7 each get their own.
                if (designerListBean.invite)
                    tv_invite_desc.setTextColor(Color.parseColor("#ff0000"));
                else
                    switch (designerListBean.getStatus()) {
                        case 6:
                            tv_invite_desc.setTextColor(Color.parseColor("#00B062"));
                            break;
                        case 7:
                            tv_invite_desc.setTextColor(Color.parseColor("#999999"));
                            break;
                        default:
                            tv_invite_desc.setTextColor(Color.parseColor("#ff0000"));

                            break;
                    }
                // An empty status description clears the text.
                if (!TextUtils.isEmpty(designerListBean.getStatusDes()))
                    tv_invite_desc.setText(designerListBean.getStatusDes());
                else
                    tv_invite_desc.setText("");

                final View view_line1 = holder.getView(R.id.view_line1);
                final View view_line2 = holder.getView(R.id.view_line2);
                // An invited designer with status 3 or 5 loses the call button and the divider
                // beside it; every other row shows both buttons and both dividers.
                if (designerListBean.invite && (designerListBean.getStatus() == 3 || designerListBean.getStatus() == 5)) {
                    iv_call.setVisibility(View.GONE);
                    iv_chat.setVisibility(View.VISIBLE);
                    view_line1.setVisibility(View.GONE);
                    view_line2.setVisibility(View.VISIBLE);

                } else {
                    iv_call.setVisibility(View.VISIBLE);
                    iv_chat.setVisibility(View.VISIBLE);
                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.VISIBLE);
                }
                // Call button: a non-member is stopped by a dialog for foreign or signed
                // designers; otherwise a coupon check starts with callOrMsg 1. For a member, the
                // quota result is 1 for signed check then coupon check, 2 for querying call
                // permission directly, or 0 for no action.
                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isVip()) {//非会员
                            if (designerListBean.isForeign()) {//海外设计师
                                CommonUtil.showDialogIsForeignNoVip(context);
                            } else if (designerListBean.isSign()) {
                                CommonUtil.showDialogIsStarSignNoVip(context);//签约设计师
                            } else {
                                callOrMsg = 1;
                                useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                initUseCouponListener(designerListBean);

                            }
                        } else {//是会员
                            // Unlike the choose button, this calls the overload that also takes a
                            // Context.
                            int isCanAddDesigner = CommonUtil.isCanAddDesigner((v.getContext()), designerListBean.isForeign());//是否满足次数
                            switch (isCanAddDesigner) {
                                case 1:
                                    // Even a member with quota result 1 cannot call a signed
                                    // designer; the dialog is shown and the click ends.
                                    if (designerListBean.isSign()) {//签约设计师
                                        CommonUtil.showDialogIsStarSignNoVip(context);
                                        return;
                                    }
                                    callOrMsg = 1;
                                    useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                    initUseCouponListener(designerListBean);
                                    break;
                                case 2:
                                    getIsCallTel(designerListBean);
                                    break;
                                case 0:
                                    break;
                            }

                        }
                    }
                });

                // Chat button: it follows the call button's rules with callOrMsg 2, and quota
                // result 2 opens the chat page directly.
                iv_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invited and signed-up branches below apply the same member, foreign,
                        // signed and quota checks.
                        if (designerListBean.invite) {
                            //1.是否VIP
                            if (!CommonUtil.isVip()) {
                                if (designerListBean.isForeign()) {//海外设计师
                                    CommonUtil.showDialogIsForeignNoVip(context);
                                } else if (designerListBean.isSign()) {
                                    CommonUtil.showDialogIsStarSignNoVip(context);//签约设计师
                                } else {
                                    callOrMsg = 2;
                                    useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                    initUseCouponListener(designerListBean);

                                }
                            } else {
                                //2.是否满足次数
                                int isCanAddDesigner = CommonUtil.isCanAddDesigner(v.getContext(), designerListBean.isForeign());
                                switch (isCanAddDesigner) {
                                    case 1:
                                        if (designerListBean.isSign()) {//签约设计师
                                            CommonUtil.showDialogIsStarSignNoVip(context);
                                            return;
                                        }
                                        callOrMsg = 2;
                                        useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                        initUseCouponListener(designerListBean);
                                        break;
                                    case 2:
                                        openChatPage(designerListBean);
                                        break;
                                    case 0:
                                        break;
                                }


                            }
                        } else {
                            //1.是否VIP
                            if (!CommonUtil.isVip()) {
                                if (designerListBean.isForeign()) {//海外设计师
                                    CommonUtil.showDialogIsForeignNoVip(context);
                                } else if (designerListBean.isSign()) {
                                    CommonUtil.showDialogIsStarSignNoVip(context);//签约设计师
                                } else {
                                    callOrMsg = 2;
                                    useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                    initUseCouponListener(designerListBean);

                                }
                            } else {
                                //2.是否满足次数
                                int isCanAddDesigner = CommonUtil.isCanAddDesigner(v.getContext(), designerListBean.isForeign());
                                switch (isCanAddDesigner) {
                                    case 1:
                                        if (designerListBean.isSign()) {//签约设计师
                                            CommonUtil.showDialogIsStarSignNoVip(context);
                                            return;
                                        }
                                        callOrMsg = 2;
                                        useCouponPresenter.isUseCouponse(userId, "", designerListBean.getDuserId() + "", 3);
                                        initUseCouponListener(designerListBean);
                                        break;
                                    case 2:
                                        openChatPage(designerListBean);
                                        break;
                                    case 0:
                                        break;
                                }

                            }
                        }


                    }
                });


                // The home icon opens the designer's home page for this row's duserId.
                holder.getView(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DesignerHomePageActivity.newInstance(v.getContext(), designerListBean.getDuserId() + "");

                    }
                });


                // Full-size and thumbnail URLs are filled in step, so a grid position indexes the
                // same image in picUrls.
                final ArrayList<String> picUrls, smallPicUrls;
                // The picture grid shows only when referImg is non-null and has at least one
                // entry.
                if (designerListBean.getReferImg() != null && designerListBean.getReferImg().size() > 0) {

                    picUrls = new ArrayList<>();
                    smallPicUrls = new ArrayList<>();

                    gv_picture.setVisibility(View.VISIBLE);
                    layout_pic.setVisibility(View.VISIBLE);
                    // Full-size and thumbnail URLs are appended in the same loop, so both lists
                    // have one entry per reference image in the same order.
                    for (int i = 0; i < designerListBean.getReferImg().size(); i++) {
                        picUrls.add(designerListBean.getReferImg().get(i).getImgUrl());
                        smallPicUrls.add(designerListBean.getReferImg().get(i).getThumbnailImgUrl());
                    }
                    // The grid shows thumbnails, while a tap opens the full-size list.
                    gv_picture.setAdapter(new DemandDetail_gv_Adapter(context, smallPicUrls));
                    gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // For example, tapping the third thumbnail passes position 2, which
                            // points at the third full-size URL in picUrls.
                            context.startActivity(new Intent(context, PictureReference_Activity.class).
                                    putExtra("position", position).putStringArrayListExtra("pictureReference", picUrls));
                        }
                    });
                } else {
                    // Hiding both views here matters because holders are reused; otherwise a
                    // recycled row could keep showing the previous row's pictures.
                    gv_picture.setVisibility(View.GONE);
                    layout_pic.setVisibility(View.GONE);
                }


            }
        };
        // demandUserList loads the whole list in one request, so only pull-to-refresh is enabled.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);


    }

    @Override
    protected void initListerne() {
        // A pull reloads without the loading overlay; each result callback calls stop() to end the
        // spinner.
        recycler.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                demandUserList(id, false);
            }
        });

    }

    /**
     * Asks for confirmation and, on confirm, passes the same designer id, flag and coupon id to
     * markSignStatus; cancel does nothing.
     */
    private void confirmDesign(final String userId, final int flag, final int userCouponId) {
        BaseDialog.showDialg(context, "确认选择该设计师为您设计吗？", "确认后请您及时与设计师沟通项目事项，设计师也可主动与您联系", "为我设计", "再想想", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                markSignStatus(userId, flag, userCouponId);

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initUseCouponListener(final SignUpDesiner_Bean.RsBean.DesignerListBean designerListBean) {
        // Callbacks act on the bean captured here and on callOrMsg as it is when the result
        // arrives.
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    // isUse 0 means no coupon step is needed, so the recorded action runs at once:
                    // call permission, chat, or the confirm dialog.
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {

                        if (callOrMsg == 1)
                            getIsCallTel(designerListBean);
                        else if (callOrMsg == 2)
                            openChatPage(designerListBean);
                        else if (callOrMsg == 3)
                            confirmDesign(designerListBean.getDuserId() + "", 6, 0);

                    } else {//判断海外设计师、可用优惠券
                        // When a coupon would be needed, the choose action stops here with the
                        // communicate-first message.
                        if (callOrMsg == 3) {
                            ShowMsgDialog.showDialg(context, "请先与设计师沟通后再操作", "知道了");
                            return;
                        }
                        // For a foreign designer the only offer is membership; no coupon dialog is
                        // shown.
                        if (designerListBean.isForeign()) {
                            BaseDialog.showDialg(context, "该设计师为海外设计师", "联系海外设计师为【全球开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.openMember(context);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            // True when the check returned no user coupon id (0); the dialog
                            // receives the negation, that is, whether the user holds a coupon.
                            boolean isUserCouponUse = isUseCouponsBean.getRs().getUserCouponId() == 0;
                            // Only call and chat go on to the coupon dialog.
                            if (callOrMsg == 1 || callOrMsg == 2) {
                                final NonVipContactDesignerDialog dialog = new NonVipContactDesignerDialog(context, !isUserCouponUse, isUseCouponsBean.getRs().getCouponType(), 2);
                                dialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
                                    @Override
                                    public void onContactListener(int position, int couponId) {
                                        if (position == 0) {//确定

                                            // A couponId of 0 from the dialog falls back to the id
                                            // from the check. For example, if the dialog returns 0
                                            // and the check returned 15, coupon 15 is used.
                                            if (couponId == 0)
                                                couponId = isUseCouponsBean.getRs().getUserCouponId();

                                            if (callOrMsg == 3)
                                                confirmDesign(designerListBean.getDuserId() + "", 6, couponId);
                                            else
                                                useCouponPresenter.UseCouponse(userId, designerListBean.getDuserId() + "", 3, couponId, "");

                                        } else if (position == 1) {//加入会员
                                            CommonUtil.openMember(context);
                                        }

                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {

                // Resumes the recorded action once the coupon is spent.
                if (callOrMsg == 1)
                    getIsCallTel(designerListBean);
                else if (callOrMsg == 2)
                    openChatPage(designerListBean);
                else if (callOrMsg == 3) {

                }
                // 4 matches none of the action codes, so later success callbacks do nothing until
                // a new click sets callOrMsg again.
                callOrMsg = 4;
            }

            @Override
            public void useCouponsFail(String msg) {
                // Shows the presenter's failure message as a toast.
                ToastUtils.showBottomToast(msg);
            }
        });

    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_demand_detail_item2;
    }


    @Override
    protected void initData() {
        // The first load shows the full loading overlay.
        demandUserList(id, true);
    }


    /**
     * EventBus calls this on the main thread. USE_COUPONS_SUCCESS reloads the list with the
     * overlay.
     */
    public void onEventMainThread(EventObject eventObject) {
        // Only USE_COUPONS_SUCCESS is handled; other event types are ignored.
        switch (eventObject.what) {
            case TagConfig.EventWhat.USE_COUPONS_SUCCESS:
                demandUserList(id, true);
                break;

        }
    }

    private void openChatPage(SignUpDesiner_Bean.RsBean.DesignerListBean rsBean) {
        // The chat screen receives the designer's id, name and avatar as extras.
        startActivity(new Intent(context, ChatActivity.class).putExtra("userId", rsBean.getDuserId() + "").putExtra("nickName", rsBean.getDuserName()).putExtra("headimg", rsBean.getDuserHeadImg()));

    }


    /**
     * Asks the server whether this designer may be called now. If so, it opens the dial dialog
     * with designTel; otherwise it shows the do-not-disturb times.
     */
    private void getIsCallTel(final SignUpDesiner_Bean.RsBean.DesignerListBean reBean) {
        // This local id is the designer's id and shadows the demand id field inside this method.
        String id = reBean.getDuserId() + "";
        UserRequest.getCallTel(context, id, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CallTel_Bean bean = new Gson().fromJson(json, CallTel_Bean.class);
                if (bean.getRs().isCallResult()) {
                    String number = reBean.getDesignTel();
                    // An empty or null phone number gives a toast instead of the dial dialog.
                    if (!TextUtils.isEmpty(number)) {
                        CallDialog.showDialg(context, "", number);
                    } else ToastUtils.showBottomToast("该设计师未留电话号码");
                } else {
                    ShowMsgDialog.showDialg(context, "设计师已设置免打扰时间", "周一至周五 9:00至18:00\n" + "夜间 22:00至次日8:00", "关闭");
                }
            }

            @Override
            public void dataError(String json) {
                // The error body is parsed as the same bean type only to show its message.
                CallTel_Bean bean = new Gson().fromJson(json, CallTel_Bean.class);
                ToastUtils.showBottomToast(bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /*
      设计需求点  设计列表
     */
    public void demandUserList(final String id, final boolean isShowLoading) {
        // With isShowLoading true, the overlay covers the list while loading; pull-to-refresh
        // passes false and relies on the spinner.
        if (isShowLoading) mLoadHelpView.showLoading("");
        UserRequest.NewDemandUserList(context, id, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Both the refresh spinner and the overlay are cleared before the list is rebuilt.
                stop();
                mLoadHelpView.dismiss();
                // The list is cleared first, so a response without designers and without an
                // invitee leaves it empty and leads to the empty view below.
                rsBeanList.clear();
                SignUpDesiner_Bean signUpDesiner_bean = new Gson().fromJson(json, SignUpDesiner_Bean.class);
                if (signUpDesiner_bean != null && signUpDesiner_bean.getRs() != null && signUpDesiner_bean.getRs().getDesignerList() != null && signUpDesiner_bean.getRs().getDesignerList().size() > 0) {
                    List<SignUpDesiner_Bean.RsBean.DesignerListBean> rsBeanLists = signUpDesiner_bean.getRs().getDesignerList();
                    rsBeanList.addAll(rsBeanLists);
                }
                //邀请者
                if (signUpDesiner_bean != null && signUpDesiner_bean.getRs() != null && signUpDesiner_bean.getRs().getInviteUserId() > 0) {
                    SignUpDesiner_Bean.RsBean.DesignerListBean inviteBean = new SignUpDesiner_Bean.RsBean.DesignerListBean();
                    inviteBean.setCanCall(signUpDesiner_bean.getRs().isCanCall());
                    inviteBean.setCanContact(signUpDesiner_bean.getRs().isCanContact());
                    inviteBean.setDesignTel(signUpDesiner_bean.getRs().getMobile());
                    inviteBean.setDuserAddress(signUpDesiner_bean.getRs().getInviteAddress());
                    inviteBean.setDuserHeadImg(signUpDesiner_bean.getRs().getInviteHeadImg());
                    inviteBean.setDuserId(signUpDesiner_bean.getRs().getInviteUserId());
                    inviteBean.setDuserName(signUpDesiner_bean.getRs().getInviteUserName());
                    inviteBean.setIsAppUser(signUpDesiner_bean.getRs().getIsAppUser());
                    inviteBean.setIsMaster(signUpDesiner_bean.getRs().isIsMaster());
                    inviteBean.setStatus(signUpDesiner_bean.getRs().getInviteStatus());
                    inviteBean.setStatusDes(signUpDesiner_bean.getRs().getInviteStatusDes());
                    inviteBean.setIsFriend(signUpDesiner_bean.getRs().isFriend());
                    inviteBean.setIsForeign(signUpDesiner_bean.getRs().isForeign());
                    inviteBean.setEnsure(signUpDesiner_bean.getRs().isEnsure());
                    inviteBean.setSign(signUpDesiner_bean.getRs().isSign());
                    inviteBean.invite = true;
                    // Inserting at index 0 pins the invited designer above all signed-up
                    // designers.
                    rsBeanList.add(0, inviteBean);
                }

                // The adapter gets the same list object before it is notified, keeping its data
                // and rsBeanList in step.
                recyclerViewAdapter.setData(rsBeanList);
                recyclerViewAdapter.notifyDataSetChanged();
                if (rsBeanList == null || rsBeanList.size() == 0) {
                    // The empty view's retry repeats the request with the same id and overlay
                    // setting.
                    mLoadHelpView.showEmpty(R.mipmap.ic_no_sign_up_data, "暂无设计师报名需求", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            demandUserList(id, isShowLoading);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                stop();
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        demandUserList(id, isShowLoading);
                    }
                });
            }

            @Override
            public void dataError(String json) {
                stop();
                // A failed request shows the error overlay; retry repeats the same call.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        demandUserList(id, isShowLoading);
                    }
                });
            }

        });
    }

    /**
     * The null guard covers responses that arrive after the view binder's unbind has set recycler
     * to null.
     */
    private void stop() {
        if (recycler != null)
            recycler.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id saved under "id"; initView later replaces it with the argument value.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current demand id under the "id" key that onCreate reads.
        outState.putString("id", id);

    }


    /**
     * 邀请者：标记、忽略
     */
    private void markSignStatus(final String duserId, final int flag, final int userCouponId) {
        // Sends the demand id, the designer id and the flag: 6 from the choose path and 7 from
        // mark-unsuitable.
        UserRequest.UpdateInviteStatus(context, "" + id, duserId, flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {

                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if (bean == null) return;

                // Flag 1 is success: the toast is shown, a coupon may be spent, and the list
                // reloads with the overlay so the row reflects its new status.
                if (bean.getFlag() == 1) {
                    ToastUtils.showBottomToast("设置成功");
                    // A coupon is spent only after the status update succeeds, and only for the
                    // choose action with a non-zero coupon id.
                    if (callOrMsg == 3 && userCouponId != 0) {
                        useCouponPresenter.UseCouponse(userId, duserId, 3, userCouponId, "");
                    }
                    demandUserList(id, true);
                } else {
                    // Any other flag shows the server's message, if there is one.
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        ToastUtils.showBottomToast(bean.getMsg());
                }


            }

            @Override
            public void dataError(String json) {
                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                // Error and flag-0 bodies are parsed only for their message, which is shown when
                // present.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showBottomToast(bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String json) {

                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showBottomToast(bean.getMsg());
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, so events no longer reach this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
