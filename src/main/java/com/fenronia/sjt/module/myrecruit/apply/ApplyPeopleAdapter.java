/*
 * Shows one row per applicant and decides what each row's call, chat and resume buttons do.
 * convert fills the row and sets its clicks. Rows with permission go straight to getIsCallTel or
 * sendMsg. Other rows ask a fresh UseCouponPresenter whether a coupon is needed, and initListener
 * then either runs the chosen action, shows a membership or coupon dialog, or spends the coupon
 * and runs the action when that succeeds. All dialogs and activity starts use the fragment's
 * context, which is taken once in the constructor.
 */
package com.fenronia.sjt.module.myrecruit.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ApplyPeopleList_Bean;
import com.fenronia.sjt.bean.CallTel_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.NonVipLookResumeDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.resume.ResumePreviewActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

/**
 * Binds one applicant row and gates calling and chatting behind permission or a coupon check. Each
 * coupon query gets its own presenter, and its listener keeps its own copy of the pending action.
 */
public class ApplyPeopleAdapter extends BaseQuickAdapter<ApplyPeopleList_Bean.RsBean, CustomerViewHold> {
    private ApplyPeopleFragment mContractView;
    private Context mContext;
    /**
     * Replaced in the constructor by the logged-in user's id and not read again later. It is sent
     * with every coupon query and coupon use, so a login change after the adapter is built is not
     * seen here.
     */
    private String userId = "0";
    private String postName;
    private UseCouponPresenter useCouponPresenter;
    /**
     * Shared by all rows. It is set before the async coupon query and copied into the listener so
     * it knows which action to resume. The copy is set to 3 after a coupon is used, so a later
     * success callback repeats nothing.
     */
    private int callOrMsg;//1:call  2:msg  3:已完成  用来记录当前操作项

    /**
     * The fragment must already be attached when this runs, because its context is read here and
     * kept for every later dialog and activity start.
     */
    public ApplyPeopleAdapter(List<ApplyPeopleList_Bean.RsBean> lists, ApplyPeopleFragment contractView, String postName) {
        super(R.layout.item_apply_people, lists);
        mContext = contractView.getContext();
        this.mContractView = contractView;
        this.postName = postName;
        userId = UserInfoManager.getInstance(mContext).getUserId();
        // Only the first presenter. Each gated click replaces it with a new one before querying.
        useCouponPresenter = new UseCouponPresenter(mContext);
    }


    /**
     * Runs for every row that is bound, including recycled rows, so each listener is set again and
     * captures this row's item rather than an earlier one.
     */
    @Override
    protected void convert(CustomerViewHold hold, final ApplyPeopleList_Bean.RsBean item) {
        ImageView iv_avatar = (ImageView) hold.getView(R.id.iv_avatar);
        // A null or empty image URL falls back to the bundled default avatar. Anything else is
        // loaded as a circle image.
        if (item.getHeadImg() == null || item.getHeadImg().equals("")) {
            iv_avatar.setImageResource(R.mipmap.ic_default_avatar);
        } else {
            hold.setGlideCircleImage(R.id.iv_avatar, item.getHeadImg());
        }
        hold.setText(R.id.tv_name, item.getUserName());
        hold.setText(R.id.tv_address, item.getArea());
        // The numeric counts are turned into text by appending them to an empty string.
        hold.setText(R.id.tv_cases, item.getCaseCount() + "");
        hold.setText(R.id.tv_works, item.getCreationCount() + "");
        hold.setText(R.id.tv_power, item.getStrengthNum() + "");

        // Visibility is set in both branches so a recycled row never keeps the badge of the item
        // it showed before.
        if (item.isMaster()) {
            hold.setVisiable(R.id.tv_is_master, true);
        } else {
            hold.setVisiable(R.id.tv_is_master, false);
        }
        hold.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断是否有权限，有的话直接拨号，没有的话先查询优惠券使用情况
                if (item.isPermission()) {
                    // With permission, the call skips the coupon check but still asks the server
                    // whether the person may be called now.
                    getIsCallTel(item);
                } else {
                    //判断是否使用了优惠券
                    callOrMsg = 1;
                    // Each click gets its own presenter and listener, so results are applied to
                    // the row that started the query.
                    useCouponPresenter = new UseCouponPresenter(mContext);
                    // The query sends the current user, the row's urid and the row's userId. The
                    // result arrives later through the listener that initListener attaches.
                    useCouponPresenter.isUseCouponse(userId, item.getUrid(), item.getUserId(), 2);
                    // initListener reads the presenter field and callOrMsg as they stand right
                    // now, so it must run before any other click changes them.
                    initListener(item);
                }
            }
        });
        hold.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 有权限或已是好友则直接进聊天页
                if (item.isPermission() || item.isFriend()) {
                    sendMsg(item);
                } else {
                    // Marks the pending action as chat, so a coupon result for this query opens
                    // the chat page instead of dialling.
                    callOrMsg = 2;
                    //判断是否使用了优惠券
                    useCouponPresenter = new UseCouponPresenter(mContext);
                    useCouponPresenter.isUseCouponse(userId, item.getUrid(), item.getUserId(), 2);
                    initListener(item);
                }
            }
        });
        hold.getView(R.id.tv_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewResume(item);
            }
        });
    }

    /**
     * Used both directly and after a coupon check. Logged-out users get the login dialog instead
     * of the chat page.
     */
    public void sendMsg(ApplyPeopleList_Bean.RsBean rsBean) {
        if (UserInfoManager.getInstance(mContext).isLogin()) {
            mContext.startActivity(new Intent(mContext, ChatActivity.class)
                    .putExtra("userId", rsBean.getUserId())
                    .putExtra("nickName", rsBean.getUserName())
                    .putExtra("headimg", rsBean.getHeadImg()));
        } else {
            new LoginDialog(mContext).show();
        }
    }

    /**
     * The row's isFriend value is passed on as the adopt flag of the preview.
     */
    public void previewResume(ApplyPeopleList_Bean.RsBean rsBean) {
        String designId = rsBean.getUrid();
        String upid = rsBean.getUpid();
        boolean adopt = rsBean.isFriend();
        ResumePreviewActivity.newInstance(mContext, designId, upid, postName, adopt);
    }

    /**
     * 拨号
     */
    private void getIsCallTel(final ApplyPeopleList_Bean.RsBean rsBean) {
        // The server is asked about the applicant's userId, even though the variable is named
        // designId.
        String designId = rsBean.getUserId();
        UserRequest.getCallTel(mContext, designId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CallTel_Bean mBean = new Gson().fromJson(json, CallTel_Bean.class);
                // When isCallResult is true, the call dialog opens with the row's mobile number.
                // When it is false, a do-not-disturb message is shown instead.
                if (mBean.getRs().isCallResult()) {
                    String phone = rsBean.getMobile();
                    CallDialog.showDialg(mContext, "", phone);
                } else {
                    ShowMsgDialog.showDialg(mContext, "设计师已设置此时间段免打扰", "关闭");
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {
                // The error body is parsed with the same bean only to read its message for the
                // toast.
                ToastUtils.showBottomToast(new Gson().fromJson(json, CallTel_Bean.class).getMsg());
            }
        });
    }

    /**
     * Pairs this row with the presenter of the click that just ran. Responses go to this listener,
     * so the action and row are not taken from whichever row was clicked last.
     */
    private void initListener(final ApplyPeopleList_Bean.RsBean rsBean) {
        final UseCouponPresenter presenter = useCouponPresenter;
        // A one-element array lets the anonymous listener change the captured action, which a
        // plain final local could not.
        final int[] action = {callOrMsg};
        presenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean bean) {
                //判断是否该简历已经使用过优惠券
                if (bean != null && bean.getRs() != null) {
                    // An isUse of 0 means this resume is already unlocked, so the pending action
                    // runs at once without a dialog.
                    if (bean.getRs().getIsUse() == 0) {
                        //无需使用优惠券，直接执行当前操作
                        if (action[0] == 1) {
                            getIsCallTel(rsBean);
                        } else if (action[0] == 2) {
                            sendMsg(rsBean);
                        }
                    } else {
                        //没有可用优惠券时提示开通会员
                        if (bean.getRs().getUserCouponId() == 0) {
                            NonVipLookResumeDialog nonVipLookResumeDialog = new NonVipLookResumeDialog(mContext, false, 0);
                            nonVipLookResumeDialog.setLookResumeListener(new NonVipLookResumeDialog.LookResumeListener() {
                                @Override
                                public void onLookListener(int type, int couponId) {
                                    if (type == 1) {
                                        CommonUtil.openMember(mContext);
                                    }
                                }
                            });
                            nonVipLookResumeDialog.show();
                        } else {
                            //判断是否是海外人，如果是则 弹出解锁海外人需开通会员的框
                            if (rsBean.isForeign()) {
                                BaseDialog.showDialg(mContext, "该设计师为海外设计师", "联系海外设计师为开发通会员特权功能", "查看开发通会员特权", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        CommonUtil.openMember(mContext);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                //有可用优惠券，弹出使用优惠券的框
                                NonVipLookResumeDialog nonVipLookResumeDialog = new NonVipLookResumeDialog(mContext, true, bean.getRs().getCouponType());
                                nonVipLookResumeDialog.setLookResumeListener(new NonVipLookResumeDialog.LookResumeListener() {
                                    @Override
                                    public void onLookListener(int type, int couponId) {
                                        if (type == 0) {
                                            // 未选择优惠券时使用默认的优惠券
                                            if (couponId == 0) {
                                                // For example, if the user confirms without picking
                                                // and the query returned userCouponId 57, coupon 57
                                                // is used.
                                                couponId = bean.getRs().getUserCouponId();
                                            }
                                            // The coupon is spent on the same presenter this
                                            // listener is attached to, so its result comes back to
                                            // useCouponsSuccess or useCouponsFail below.
                                            presenter.UseCouponse(userId, rsBean.getUrid(), 2, couponId, "");
                                        } else if (type == 1) {
                                            CommonUtil.openMember(mContext);
                                        }
                                    }
                                });
                                nonVipLookResumeDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void useCouponsSuccess(CommonBean bean) {
                //优惠券使用成功后继续当前操作
                if (action[0] == 1) {
                    getIsCallTel(rsBean);
                } else if (action[0] == 2) {
                    sendMsg(rsBean);
                }

                action[0] = 3;
            }

            @Override
            public void useCouponsFail(String msg) {
                // A failed coupon use only shows the server message. The pending action stays set
                // and nothing runs.
                ToastUtils.showBottomToast(msg);
            }
        });
    }
}
