/*
 * Binds a case description block in a multi-type list. If the content is public or the user is
 * logged in, it shows the sections in a vertical list through CaseDescChildAdapter. Otherwise it
 * hides the list and shows a login prompt whose button opens the SMS login screen.
 */
package com.fenronia.sjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.CaseDescBean;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import me.drakeet.multitype.ItemViewBinder;

public class CaseDescItemViewBinder extends ItemViewBinder<CaseDescBean, CaseDescItemViewBinder.CaseHolder> {


    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_desc, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseDescBean item) {

        // Items that are null or have no sections are skipped, so a recycled holder keeps whatever
        // visibility and adapter it already had.
        if (item != null && item.getRs() != null && item.getRs().size() != 0) {


            // Login is checked only for content that is not public; public content is shown to
            // everyone.
            if (!item.isPublic && !UserInfoManager.getInstance(holder.mLayoutUnLoginl.getContext()).isLogin()) {//先判断是否有权限,有权限的直接放行,无权限的进行登录判断

                holder.mLayoutUnLoginl.setVisibility(View.VISIBLE);
                holder.mRv.setVisibility(View.GONE);

                holder.mTvBtnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SmsLoginActivity.newInstance(v.getContext(), false);
                    }
                });

            } else {

                // Both visibilities are set explicitly because the holder may have shown the login
                // prompt for an earlier item.
                holder.mLayoutUnLoginl.setVisibility(View.GONE);
                holder.mRv.setVisibility(View.VISIBLE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.mRv.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.mRv.setLayoutManager(layoutManager);

                // A fresh child adapter is built from the item's section list on every bind.
                CaseDescChildAdapter caseDescChildAdapter = new CaseDescChildAdapter(item.getRs());
                holder.mRv.setAdapter(caseDescChildAdapter);
            }
        }
    }

    /**
     * Holds the nested list, the login prompt container and its button, each looked up once per
     * inflated row.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;
        LinearLayout mLayoutUnLoginl;
        TextView mTvBtnLogin;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
            mLayoutUnLoginl = (LinearLayout) itemView.findViewById(R.id.layout_unlogin);
            mTvBtnLogin = (TextView) itemView.findViewById(R.id.btn_login);
        }
    }
}
