package com.fenronia.sjt.activity.messge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.ProjectDetail_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.StopProjectDetail_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

//项目变更处理详情
public class StopProjectHandle_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_changePrice)
    TextView tvChangePrice;
    @Bind(R.id.tv_resuse)
    TextView tvResuse;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.ll_btns)
    LinearLayout llBtns;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    String title;
    int dataId;
    StopProjectDetail_Bean.RsBean stopProjectDetail_beanRs;

    @Override
    protected int getView() {
        // Layout whose ids are bound by StopProjectHandle_Activity$$ViewBinder; every bound id
        // must exist in it.
        return R.layout.activity_stop_project_handle_;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(llParent);

        // Title of the change request, such as 终止项目 or 暂停项目. It is also used below to decide
        // whether the price rows are shown.
        title = getIntent().getStringExtra("title");
        tvTiitleText.setText(title);

        // Id of the change request. It defaults to 0 when the extra is absent, and is sent to the
        // server as a string.
        dataId = getIntent().getIntExtra("dataId", 0);

        rlRight.setVisibility(View.GONE);

        // Taken together, this condition holds only when the title is 暂停项目. A pause carries no
        // price, so both the price row and the change-price button are hidden.
        if (!title.equals("终止项目") && title.equals("暂停项目")) {
            rlPrice.setVisibility(View.GONE);
            tvChangePrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Loads the detail for the current user. The server reply decides which action buttons or
        // status text appear.
        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), dataId + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written by onSaveInstanceState, so a recreated activity keeps the
        // same request.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            dataId = savedInstanceState.getInt("dataId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("title", title);
        outState.putInt("dataId", dataId);
    }

    @OnClick({R.id.tv_agree, R.id.tv_changePrice, R.id.tv_resuse, R.id.rl_title})
    public void onClick(View view) {
        switch (view.getId()) {
            //同意申请
            case R.id.tv_agree:
                // Agreeing only happens after the user confirms in the dialog. Cancelling does
                // nothing.
                BaseDialog.showDialg(context, "确定同意申请？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Flag "1" means agree and flag "2" means refuse. The third argument is
                        // sent empty in both cases.
                        getProjectApplyHandle(UserInfoManager.getInstance(context).getUserId(), dataId + "", "", "1");
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            //更改报价
            case R.id.tv_changePrice:
                // Opens the price editor with request code 200. onActivityResult reloads when that
                // screen returns result code 201.
                startActivityForResult(new Intent(context, ChangePrice_Activity.class).putExtra("dataId", dataId + ""), 200);
                break;
            //拒绝申请
            case R.id.tv_resuse:
                BaseDialog.showDialg(context, "确定拒绝申请？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        getProjectApplyHandle(UserInfoManager.getInstance(context).getUserId(), dataId + "", "", "2");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_title:
                // Needs stopProjectDetail_beanRs, which is set only after getProjectApplyDetail
                // succeeds with a non-null rs.
                startNewActicty(
                        new Intent(context, ProjectDetail_Activity.class)
                                .putExtra("pid", stopProjectDetail_beanRs.getProjectId())
                );
                break;
        }
    }

    /**
     * Fetches the request detail and fills the screen. A null rs or a flag-0 reply shows the empty
     * view, and a failure shows the error view. Each retry reads the current user id again.
     */
    public void getProjectApplyDetail(String userId, String applyID) {

        mLoadHelpView.showLoading("");

        UserRequest.getProjectApplyDetail(context, userId, applyID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Log.i("detail", "result_0:" + result);
                // The reply is parsed as a whole. Only getRs() decides whether the screen is
                // filled or shown as empty.
                StopProjectDetail_Bean stopProjectDetail_bean = new Gson().fromJson(result, StopProjectDetail_Bean.class);
                if (stopProjectDetail_bean.getRs() != null) {

                    stopProjectDetail_beanRs = stopProjectDetail_bean.getRs();

                    // publishTime is in seconds and is scaled to milliseconds before formatting.
                    // For example, 1500000000 becomes 1500000000000.
                    String time = TimeUtil.getStringByFormat(Long.valueOf(stopProjectDetail_beanRs.getPublishTime()) * 1000, "yyyy-MM-dd HH:mm:ss");
                    tvTime.setText(TimeUtil.getTimeStr(time));

                    tvTitle.setText(stopProjectDetail_beanRs.getProjectTitle());

                    tvCompanyName.setText(stopProjectDetail_beanRs.getPublishName());

                    tvDesc.setText(stopProjectDetail_beanRs.getReason());

                    // The amount is shown as returned, prefixed with the yuan sign.
                    tvPrice.setText("￥" + stopProjectDetail_beanRs.getAmount());

                    // The publisher of the project may not change the price, so the button is
                    // hidden when the current user is the publisher.
                    if (userId.equals(stopProjectDetail_beanRs.getPublishID() + "")) {
                        tvChangePrice.setVisibility(View.GONE);
                    }

                    //0未处理1待对方处理2通过3不通过
                    switch (stopProjectDetail_beanRs.getState()) {
                        case 0:
                            llBtns.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            break;
                        case 1:
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("待对方处理");
                            break;
                        case 2:
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("通过");
                            break;
                        case 3:
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("拒绝");
                            break;
                    }
                    // The loading view is dismissed only after every field has been filled.
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                    }
                });
            }

            @Override
            public void dataError(String result) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                    }
                });
            }
        });
    }

    public void getProjectApplyHandle(String userId, String applyId, String un, String flag) {

        // Sends the agree or refuse decision. On success the screen closes. Both failure paths
        // only show a toast and keep the screen open.
        UserRequest.getProjectApplyHandle(context, userId, applyId, un, flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已提交");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("请求失败");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("请求失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked here, not the request code.
        if (resultCode == 201) {
            getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), dataId + "");
        }
    }
}
