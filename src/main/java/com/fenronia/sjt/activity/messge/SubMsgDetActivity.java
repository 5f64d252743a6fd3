package com.fenronia.sjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.SubMsgDetAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.SubMsgDetBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅消息详情
 */
public class SubMsgDetActivity extends BaseActivity {

    /**
     * Intent extra key under which newInstance passes the message id.
     */
    public static String MSG_ID = "msg_id";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private List<SubMsgDetBean.RsBean> mData = new ArrayList<>();
    SubMsgDetAdapter subMsgDetAdapter;

    /**
     * The default "0" is replaced in initView by the intent extra.
     */
    private String msgId = "0";

    /**
     * Starts this screen for one subscription message. The id is sent as a string.
     */
    public static void newInstance(Context context, String msgId) {
        Intent intent = new Intent(context, SubMsgDetActivity.class);
        intent.putExtra(MSG_ID, msgId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sub_msg_det;
    }

    @Override
    protected void initView() {

        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        tvTiitleText.setText("订阅消息");

        msgId = getIntent().getStringExtra(MSG_ID);

        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(llManager);

        subMsgDetAdapter = new SubMsgDetAdapter(mData);
        mRv.setAdapter(subMsgDetAdapter);

        // The first load shows the full-screen loading view. Pull-to-refresh loads pass false so
        // that only the header spinner shows.
        getDet(UserInfoManager.getInstance(this).getUserId(), msgId + "", true);

        // Marks the message as read on the server. Every outcome of this request is ignored.
        setMsgRead(msgId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pull-to-refresh is off while the list is empty. The empty and error views offer
                // their own retry instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRv);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getDet(UserInfoManager.getInstance(SubMsgDetActivity.this).getUserId(), msgId + "", false);
            }
        });
    }

    private void setMsgRead(String msgId) {
        UserRequest.MessageRead(this, UserInfoManager.getInstance(this).getUserId(), msgId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    public void getDet(String userId, String msgId, boolean showLoading) {

        if (showLoading) {
            mLoadHelpView.showLoading("");
        }

        // Fetches the subscription detail list for this message id. A successful non-null list
        // replaces the current items.
        UserRequest.GetSubscribeList(this, userId, msgId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // ptrLayout becomes null after the views are unbound. A reply that arrives after
                // the screen closes must not touch it.
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }

                SubMsgDetBean subMsgDetBean = new Gson().fromJson(result, SubMsgDetBean.class);

                // A null body or null rs keeps the items already shown. The empty view appears
                // only if the list is still empty.
                if (subMsgDetBean != null && subMsgDetBean.getRs() != null) {
                    mData.clear();
                    mData.addAll(subMsgDetBean.getRs());
                    subMsgDetAdapter.notifyDataSetChanged();
                }

                if (mData.size() == 0) {
                    showEmpty();
                } else {
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }

                showEmpty();
            }

            @Override
            public void dataError(String result) {
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }

                // The retry reads the message id field rather than the argument passed in.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDet(UserInfoManager.getInstance(SubMsgDetActivity.this).getUserId(), SubMsgDetActivity.this.msgId + "", true);
                    }
                });
            }
        });
    }

    /**
     * Shows the empty view with a tap-to-retry action that reloads with the full loading view.
     */
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                getDet(UserInfoManager.getInstance(SubMsgDetActivity.this).getUserId(), msgId + "", true);
            }
        });
    }
}
