/*
 * Binds one case-application item into a row whose content depends on the viewer: a signed-out
 * user sees a login prompt, and a signed-in user sees either the nested list of the item's
 * theme-development entries or a membership panel. The branch is chosen by checking login state
 * through UserInfoManager, then the item's isPublic flag, then CommonUtil's VIP check, then its
 * "theme" permission check, in that order. Every branch sets the visibility of the list and
 * membership areas, and the login area is set before branching, so a recycled holder shows nothing
 * left from an earlier item. The membership button either fetches the server time and then opens
 * the member screen, or opens a call dialog.
 */
package com.fenronia.sjt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.CaseYunYongBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import me.drakeet.multitype.ItemViewBinder;

public class CaseYunYongtemViewBinder extends ItemViewBinder<CaseYunYongBean.RsBean, CaseYunYongtemViewBinder.CaseHolder> {

    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_yunyong, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseYunYongBean.RsBean item) {
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind set.
        if (item == null) return;

        // Login state is read on every bind, so rows follow a login or logout the next time they
        // are rebound.
        if (UserInfoManager.getInstance(holder.mLayoutUnLoginl.getContext()).isLogin()) {
            holder.mLayoutUnLoginl.setVisibility(View.GONE);
            if (item.isPublic) { // 公共资源
                holder.mLayoutMember.setVisibility(View.GONE);
                holder.mRv.setVisibility(View.VISIBLE);
                // When the list is null, the nested RecyclerView is still shown but its adapter is
                // cleared, so an earlier bind's content is not kept.
                if (item.getThemeDevelopmentList() != null) {
                    // A new layout manager and child adapter are created on each bind, so the
                    // nested list always holds this item's theme-development entries and not those
                    // of the row's previous item.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(holder.mRv.getContext());
                    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.mRv.setLayoutManager(mLinearLayoutManager);
                    CaseYunYongChildAdapter mAdapter = new CaseYunYongChildAdapter(item.getThemeDevelopmentList());
                    holder.mRv.setAdapter(mAdapter);
                } else {
                    holder.mRv.setAdapter(null);
                }
            } else {
                // Non-public items need VIP. A non-VIP user gets the upgrade prompt, and the level
                // message is hidden because this branch has no current level to show.
                if (!CommonUtil.isVip()) {
                    holder.mLayoutMember.setVisibility(View.VISIBLE);
                    holder.tvLowVipMsg.setVisibility(View.GONE);
                    holder.mRv.setVisibility(View.GONE);
                    holder.mTvMember.setText("查看金牌开发通会员特权");
                    // The listener is replaced on every bind so a tap acts on the current state.
                    // The view's context is cast to Activity because getServiceTime launches with
                    // startActivityForResult; a context that is not an Activity would throw
                    // ClassCastException here.
                    holder.mTvMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getServiceTime((Activity) v.getContext(), "开通会员");
                        }
                    });
                } else {
                    // A VIP still needs the "theme" viewing permission. With it, the list is shown
                    // just as for public items, including clearing the adapter when the list is
                    // null.
                    if (CommonUtil.isHasPermissionLook("theme")) {
                        holder.mLayoutMember.setVisibility(View.GONE);
                        holder.mRv.setVisibility(View.VISIBLE);
                        if (item.getThemeDevelopmentList() != null) {
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(holder.mRv.getContext());
                            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            holder.mRv.setLayoutManager(mLinearLayoutManager);
                            CaseYunYongChildAdapter mAdapter = new CaseYunYongChildAdapter(item.getThemeDevelopmentList());
                            holder.mRv.setAdapter(mAdapter);
                        } else {
                            holder.mRv.setAdapter(null);
                        }
                    } else {
                        // A VIP without that permission sees their member type name in the level
                        // message, and the button shows the hotline and opens CallDialog with that
                        // number.
                        holder.mLayoutMember.setVisibility(View.VISIBLE);
                        holder.tvLowVipMsg.setVisibility(View.VISIBLE);
                        String memberTypeName = UserInfoManager.getInstance(holder.tvLowVipMsg.getContext()).getMemberTypeName();
                        holder.tvLowVipMsg.setText(String.format("您的会员等级：%s，升级会员请联系客服", memberTypeName));
                        holder.mRv.setVisibility(View.GONE);
                        holder.mTvMember.setText("客服热线：400-000-0000");
                        holder.mTvMember.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallDialog.showDialg(v.getContext(), "", "400-000-0000");
                            }
                        });
                    }
                }
            }
        } else {
            // Signed-out users see only the login prompt, whose button opens SmsLoginActivity
            // through newInstance.
            holder.mLayoutUnLoginl.setVisibility(View.VISIBLE);
            holder.mLayoutMember.setVisibility(View.GONE);
            holder.mRv.setVisibility(View.GONE);
            holder.mTvBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                }
            });
        }
    }


    /**
     * Fetches the server time, parses the response with Gson into GetServiceTime_Bean and reads
     * the Unix timestamp from its rs field. Only the "开通会员" action opens OpenMember_Activity2,
     * passing the timestamp as "serviceTimeStamp" with request code 200, so the result goes to the
     * hosting Activity's onActivityResult. Error and flag-0 callbacks are empty, so a failed
     * request gives the tap no visible effect.
     */
    private void getServiceTime(final Activity context, final String json) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                Gson gson = new Gson();
                String unixServiceTimeStamp = gson.fromJson(s, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                if (json.equals("开通会员")) {
                    context.startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", unixServiceTimeStamp), 200);
                }
            }

            @Override
            public void dataError(String arg) {
            }

            @Override
            public void dataSucceedFlag0(String s) {
            }
        });

    }


    /**
     * Looks up the six row views once in the constructor so binds do not repeat findViewById.
     * mLayoutMember maps to layout_privial and mTvMember to btn_privial.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {

        RecyclerView mRv;
        LinearLayout mLayoutMember;
        TextView tvLowVipMsg;
        TextView mTvMember;
        LinearLayout mLayoutUnLoginl;
        TextView mTvBtnLogin;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
            mLayoutMember = (LinearLayout) itemView.findViewById(R.id.layout_privial);
            tvLowVipMsg = (TextView) itemView.findViewById(R.id.tv_low_vip_msg);
            mTvMember = (TextView) itemView.findViewById(R.id.btn_privial);
            mLayoutUnLoginl = (LinearLayout) itemView.findViewById(R.id.layout_unlogin);
            mTvBtnLogin = (TextView) itemView.findViewById(R.id.btn_login);
        }
    }
}
