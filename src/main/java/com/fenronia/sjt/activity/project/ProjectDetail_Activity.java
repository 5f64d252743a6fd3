/*
 * Shows one project, fetched by the id passed in the "pid" extra, and offers actions on it from a
 * menu icon. projectDetail requests the data, parses it with Gson into rsBean, then fills the text
 * views, picks the status label and whether the menu icon shows from the state code, loads the
 * designer avatar, and builds either a list of stage entries or a single-stage summary. The menu
 * opens MoreDialog, whose callbacks either launch other screens with fields from rsBean or call
 * projectConfirm and ApplyRestar. Those two, on success, reload the detail and broadcast
 * "RefresProjectListhReciver". rsBean is the shared state across all of this, and the menu does
 * nothing until the first load succeeds.
 */
package com.fenronia.sjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ProjectDetail_Bean;
import com.fenronia.sjt.dialog.MoreDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.StageView;
import com.google.gson.Gson;
import com.prirara.cube.utils.NumberFormatUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ProjectDetail_Activity extends BaseActivity {
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * Read from the "title" extra and carried across instance-state saves; the header text is
     * fixed instead.
     */
    String title;
    /**
     * Project id from the "pid" extra, 0 when the extra is missing; every detail reload and retry
     * uses this field.
     */
    int pid;
    /**
     * Copied from each response; 1 selects the multi-stage list. Saved and restored with instance
     * state.
     */
    int IsStages;
    /**
     * Container that the LoadHelpView covers with its loading, error and empty views.
     */
    @Bind(R.id.ll_Parent2)
    LinearLayout llParent;


    @Bind(R.id.ll_stage)
    LinearLayout llStage;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;


    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_inspected)
    TextView tvInspected;
    @Bind(R.id.tv_pCode)
    TextView tvPCode;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_stutas)
    TextView tvStutas;

    /**
     * Last parsed project. It is null until the first successful load, and every reload replaces
     * it, so menu actions always act on the newest data.
     */
    ProjectDetail_Bean.RsBean rsBean;


    /**
     * Layout resource handed to BaseActivity for this screen.
     */
    @Override
    protected int getView() {
        return R.layout.activity_project_detail_;
    }

    /**
     * Reads the extras, sets the fixed header text "项目详情", wires the menu icon and creates
     * mLoadHelpView. projectDetail calls mLoadHelpView first thing, so the view must exist before
     * any detail load.
     */
    @Override
    protected void initView() {

        pid = getIntent().getIntExtra("pid", 0);
        title = getIntent().getStringExtra("title");
        tvTiitleText.setText("项目详情");
        ivRight.setImageResource(R.mipmap.ic_point);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore taps until a load has filled rsBean, because every dialog action reads
                // it.
                if (rsBean == null) {
                    return;
                }
                // isSeeResult is true only when hasResult is exactly 1; 0 or any other value such
                // as 2 leaves it false.
                boolean isSeeResult = false;
                if(rsBean.getHasResult() != 0){
                    if(rsBean.getHasResult() == 1){
                        //有成果
                        isSeeResult = true;
                    }
                }
                // The dialog gets the state code, the host flag, a constant false and the result
                // flag. Most callbacks below start a screen or a request, then dismiss the dialog.
                new MoreDialog(context,rsBean.getState(),rsBean.getIsHost(),false,isSeeResult).showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {
                        startNewActicty(new Intent(context, ChangeProject_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void stop(Dialog dialog) {
                        // The project id is sent as a String via "" + getPID(). The same pattern
                        // is used for the stop, terminate and comment screens.
                        startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {
                        startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {
                        startNewActicty(new Intent(context, OpenMember_Activity.class));
                        dialog.dismiss();

                    }

                    @Override
                    public void seeResult(Dialog dialog) {

                        // With no result stages the method returns early, and the dialog is left
                        // open.
                        List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStages = rsBean.getResultStages();
                        if(resultStages == null || resultStages.size() == 0){
                            return;
                        }

                        // Exactly one result stage opens it directly by stage id. Two or more are
                        // serialized to JSON with Gson and opened as a list with tag "1".
                        if (resultStages.size() == 1){
                            startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", "" + resultStages.get(0).getStageID()));
                        }else
                        {
                            //多个成果跳列表
                            String json =  new Gson().toJson(resultStages);
                            startNewActicty(new Intent(context, SeeResultList_Activity.class).putExtra("stageJson",json).putExtra("tag","1"));

                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        // Sends the confirmation for the current user; projectConfirm reloads the
                        // screen once the request succeeds.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(), "" + rsBean.getPID());
                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog) {
                        startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", "" + rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }


                    @Override
                    public void pay(Dialog dialog) {
                        // Every extra is built by string concatenation, so a null field from the
                        // response arrives as the text "null" rather than as a missing extra.
                        startNewActicty(new Intent(context, PayPage_Activity.class)
                                .putExtra("pid", "" + rsBean.getPID())
                                .putExtra("designerAvatar", "" + rsBean.getDesignerImg())
                                .putExtra("designerName", "" + rsBean.getDesignerName())
                                .putExtra("designerId", "" + rsBean.getDesignerID())
                                .putExtra("pTitile", "" + rsBean.getTitle())
                                .putExtra("pDesc", "" + rsBean.getIntro())
                                .putExtra("pTime", "" + rsBean.getCreateTime())
                                .putExtra("companyName", "" + rsBean.getCompanyName())
                                .putExtra("pOrder", "项目编号:" + rsBean.getPCode())
                                .putExtra("payPrice", "" + rsBean.getItemAmount())
                                .putExtra("duration", "" + rsBean.getDuration()));
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {
                        //重启
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(),""+rsBean.getPID(),true);
                        // Dismissed right away; the restart result is reported by a toast from
                        // ApplyRestar.
                        dialog.dismiss();

                    }
                });
            }
        });


        // Wraps llParent so that loading, error and empty states replace the content while a
        // request runs or fails.
        mLoadHelpView = new LoadHelpView(llParent);


    }

    /**
     * Empty; all listeners are set in initView and in the request callbacks.
     */
    @Override
    protected void initListerner() {

    }

    /**
     * Initial load of the project named by pid.
     */
    @Override
    protected void initData() {
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
    }


    /**
     * Reloads on every resume, so changes made on screens opened from the menu show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
    }

    /**
     * Restores title, pid and IsStages from a saved bundle after the base class has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            pid = savedInstanceState.getInt("pid");
            IsStages = savedInstanceState.getInt("IsStages");
        }
    }

    /**
     * Saves the same three fields that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putInt("pid", pid);
        outState.putInt("IsStages", IsStages);
    }


    /**
     * Asks the server to restart the project. dataError and dataSucceedFlag0 are both reported as
     * "重启失败", so a request that returns a non-success flag looks the same to the user as a network
     * error.
     */
    public void ApplyRestar(String userId, String pid,boolean type){
        UserRequest.ApplyRestar(context, userId, pid,type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已重启");
                // Uses the activity's pid field through the outer-class reference, because the
                // String parameter pid shadows it. The broadcast after this lets the project list
                // refresh.
                projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + ProjectDetail_Activity.this.pid);
                ((BaseActivity) context).sendBroadcast(new Intent("RefresProjectListhReciver"));//刷新项目列表
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String t) {
                ToastUtils.showBottomToast("重启失败");
            }
        });

    }

    /**
     * Shows the loading view, then requests the detail. Success parses the body and redraws the
     * whole screen. An error shows the error view, and a non-success flag shows the empty view;
     * both offer a retry that calls this method again with the pid field.
     */
    public void projectDetail(String userId, String Id) {
        mLoadHelpView.showLoading("");
        UserRequest.projectDetail(context, userId, Id, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                // The parsed bean's getRs becomes rsBean; stages are read from it below for both
                // layouts.
                ProjectDetail_Bean projectDetail_Bean = gson.fromJson(result, ProjectDetail_Bean.class);

                rsBean = projectDetail_Bean.getRs();
                List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();
                tvTitle.setText(rsBean.getTitle());
                tvCompanyName.setText(rsBean.getCompanyName());
                // The creation time gets "创建" appended; for example, a time string T is shown as
                // "T创建".
                tvTime.setText(rsBean.getCreateTime() + "创建");
                tvDesc.setText(rsBean.getIntro());
                tvDesignerName.setText(rsBean.getDesignerName());
                // The amount is prefixed with the yuan sign, so 100 is shown as "￥100".
                tvPrice.setText("￥" + rsBean.getItemAmount());
                tvPCode.setText("项目单号:" + rsBean.getPCode());
                tvDesignerName.setText(rsBean.getDesignerName());
                tvStartTime.setText(rsBean.getStartTime());
                tvEndTime.setText(rsBean.getEndTime());
                tvDayNum.setText(rsBean.getDuration() +"天");

                // Sets the status label and whether the menu icon shows. A state not listed here,
                // such as 8 or 11, leaves both as they were after the previous load or in the
                // layout.
                switch (rsBean.getState()) {
                    case 1:
                        tvStutas.setText("双方都未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvStutas.setText("我未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //等待对方确认
                        if(rsBean.getIsHost() == 1){
                            tvStutas.setText("等待对方确认");
                            ivRight.setVisibility(View.VISIBLE);
                        }else
                        {
                            tvStutas.setText("等待对方确认");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        tvStutas.setText("双方已确认");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 5:
                        tvStutas.setText("未支付");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        tvStutas.setText("进行中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tvStutas.setText("暂停中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    // States 9, 10 and 12 all show "待评价". The icon shows when evaluateState is 0
                    // and hides when it is 1; any other value leaves the label and icon unchanged.
                    case 9:
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 10:
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 12:
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;

                }

                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getDesignerImg(), ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });


                // Stored in the field so it survives instance-state saves.
                IsStages = rsBean.getIsStages();

                // A value of 1 shows one clickable entry per stage; any other value shows the
                // first stage's delivery details inline.
                if (IsStages == 1) {
                    Log.i("ProjectDetail", "不分阶段");
                    llNodecompose.setVisibility(View.GONE);
                    llStage.setVisibility(View.VISIBLE);



                    // Clears the previous entries, because projectDetail runs on every resume and
                    // after every action; without this, stage rows would pile up.
                    llStage.removeAllViews();
                    for (int i = 0; i < stages.size(); i++) {
                        // The label is built from the 1-based index, so the first stage uses
                        // formatInteger(1).
                        StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger((i + 1)) + "阶段");
                        // A final copy of the loop index, so each listener keeps its own position.
                        final int finalI = i;
                        stageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the tapped position, the raw response JSON and the
                                // amount, so the decompose screen can parse the stages itself.
                                startNewActicty(new Intent(context, ProjectDecomposeDetail_Activity.class).putExtra("position",finalI).putExtra("json",result).putExtra("price",rsBean.getItemAmount()));
                            }
                        });
                        llStage.addView(stageView);
                    }
                } else {
                    llNodecompose.setVisibility(View.VISIBLE);
                    llStage.setVisibility(View.GONE);
                    // Only the first stage is read here.
                    ProjectDetail_Bean.RsBean.StagesBean stagesBean = stages.get(0);


                    tvContent.setText(stagesBean.getDelivery());
                    // Delivery unit 1 is shown as "张"; every other value is shown as "系列".
                    if (stagesBean.getDeliveryUnit() == 1) {
                        tvUnit.setText("张");
                    } else {
                        tvUnit.setText("系列");
                    }
                    tvCount.setText("" + stagesBean.getDeliveryNum());
                    tvInspected.setText(stagesBean.getAcceptLevel());


                }

            }

            // A failed request shows the error view; its retry reloads with the pid field.
            @Override
            public void dataError(String error) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
                    }
                });

            }

            // A response with a non-success flag shows the empty view, which retries the same way.
            @Override
            public void dataSucceedFlag0(String t) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
                    }
                });


            }
        });
    }


    /**
     * Confirms the project for the user. Success toasts "已确认", reloads using the field pid (the
     * parameter shadows it) and broadcasts the list refresh; both failure paths toast "确认失败".
     */
    public void projectConfirm(String userId, String pid) {
        UserRequest.projectConfirm(context, userId, pid, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已确认");
                projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + ProjectDetail_Activity.this.pid);
                ((BaseActivity) context).sendBroadcast(new Intent("RefresProjectListhReciver"));//刷新项目列表
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String t) {
                ToastUtils.showBottomToast("确认失败");
            }
        });

    }


}
