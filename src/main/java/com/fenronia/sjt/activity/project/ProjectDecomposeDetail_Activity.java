/*
 * Shows one stage of a project, taken from a project-detail JSON passed in the intent, and puts a
 * menu of project actions behind the top-right icon. initView parses the "json" extra, picks the
 * stage at the "position" extra and fills the text views. It then sets the icon's visibility from
 * the project state. Menu choices either start another screen with the project id, or send a
 * confirm or restart request that shows a toast with the outcome and broadcasts a refresh on
 * success. position, price and result are saved in onSaveInstanceState and read back in onCreate.
 */
package com.fenronia.sjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.ProjectDetail_Bean;
import com.fenronia.sjt.dialog.MoreDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.NumberFormatUtil;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

public class ProjectDecomposeDetail_Activity extends BaseActivity {


    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.tv_ProPortion)
    TextView tvProPortion;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    /**
     * Index into the project's stage list. It defaults to 0, the first stage, when the extra is
     * absent.
     */
    int position;
    ProjectDetail_Bean.RsBean rsBean;
    /**
     * Read from the "price" extra and carried across recreation with the other two fields.
     */
    int price;
    /**
     * Raw project-detail JSON. rsBean is parsed from it.
     */
    String result;

    /**
     * Preconditions: the "json" extra must parse into a bean with a non-null rs part, and its
     * stage list must hold an element at position. Otherwise the lookups below throw before any
     * view is filled.
     */
    @Override
    protected void initView() {


        position = getIntent().getIntExtra("position", 0);
        price = getIntent().getIntExtra("price", 0);
        result = getIntent().getStringExtra("json");
        rsBean = new Gson().fromJson(result, ProjectDetail_Bean.class).getRs();

        ProjectDetail_Bean.RsBean.StagesBean stagesBean = rsBean.getStages().get(position);

        rlRight.setVisibility(View.VISIBLE);
        // The heading is "阶段" plus the one-based stage number formatted by NumberFormatUtil.
        // Position 0 is formatted as 1.
        tvTiitleText.setText("阶段" + NumberFormatUtil.formatInteger(position + 1));
        tvTitle.setText(stagesBean.getTitle());
        tvStartTime.setText(stagesBean.getStartTime());
        tvEndTime.setText(stagesBean.getEndTime());

        // Both dates are parsed back from the text just shown, using pattern yyyy-MM-dd. currTime
        // holds the stage start and startTime holds the stage end. getOffectDay receives them as
        // (end, start), and its result is shown with the suffix "天".
        long currTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
        long startTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
        tvDayNum.setText(TimeUtil.getOffectDay(startTime, currTime) + "天");


        tvContent.setText(stagesBean.getDelivery());

        // A delivery unit of 1 shows "张"; every other value, 0 included, shows "系列".
        if (stagesBean.getDeliveryUnit() == 1) {
            tvUnit.setText("张");
        } else {
            tvUnit.setText("系列");
        }
        // Appending "" turns the count into text. If the count is an int, passing it bare to
        // setText would be read as a string-resource id.
        tvCount.setText(stagesBean.getDeliveryNum() + "");
        tvInspected.setText(stagesBean.getAcceptLevel());
        // The percentage gets a literal "%", so a payPercent of 30 shows "30%"; the amount gets a
        // "￥" prefix below.
        tvProPortion.setText(stagesBean.getPayPercent() + "%");
        tvPrice.setText("￥" + stagesBean.getAmount());
        ivRight.setImageResource(R.mipmap.ic_point);
        // A new MoreDialog is built on every tap, so it always reflects the current values of
        // rsBean.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only hasResult 1 marks results as ready. Any other value, such as 2, leaves the
                // flag at its initial false.
                boolean isResultReady = false;
                if (rsBean.getHasResult() == 0) {
                    isResultReady = false;
                } else {
                    if (rsBean.getHasResult() == 1) {
                        isResultReady = true;
                    }
                }
                // The dialog receives the project state, the host flag, a constant false and the
                // results flag, and calls back into the listener below. Each handler that acts
                // dismisses the dialog afterwards.
                new MoreDialog(context, rsBean.getState(), rsBean.getIsHost(), false, isResultReady).showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {
                        startNewActicty(new Intent(context, ChangeProject_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void stop(Dialog dialog) {
                        // The project id is passed as a string, through the +"" concatenation,
                        // under the key "pid". The termination and comment handlers pass it the
                        // same way.
                        startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {
                        startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {
                        startNewActicty(new Intent(context, OpenMember_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void seeResult(Dialog dialog) {
                        // With no stages nothing happens and the dialog stays open. Otherwise the
                        // results screen opens for the stage at position.
                        List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();
                        if (stages == null || stages.size() == 0) {

                        } else {
                            startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", stages.get(position).getStageID() + ""));
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        // The request goes out for the logged-in user's id. The dialog closes at
                        // once, without waiting for the response handled in projectConfirm.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog) {
                        startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void pay(Dialog dialog) {
                        // Every value is made a string by concatenation, so a null field arrives
                        // as the text "null". The order number is sent with the prefix "项目编号:".
                        startNewActicty(new Intent(context, PayPage_Activity.class)
                                .putExtra("pid", rsBean.getPID() + "").
                                        putExtra("designerAvatar", rsBean.getDesignerImg() + "")
                                .putExtra("designerName", rsBean.getDesignerName() + "")
                                .putExtra("designerId", rsBean.getDesignerID() + "")
                                .putExtra("pTitile", rsBean.getTitle() + "")
                                .putExtra("pDesc", rsBean.getIntro() + "")
                                .putExtra("pTime", rsBean.getCreateTime() + "")
                                .putExtra("companyName", rsBean.getCompanyName() + "")
                                .putExtra("pOrder", "项目编号:" + rsBean.getPCode())
                                .putExtra("payPrice", rsBean.getItemAmount() + "")
                                .putExtra("duration", rsBean.getDuration() + "")

                        );
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {
                        // The host flag is always passed as true from this menu.
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "", true);
                        dialog.dismiss();
                    }
                });
            }
        });

        // States 1, 2, 5, 6 and 7 show the icon, state 4 hides it, and state 3 shows it only when
        // isHost is 1. States 9, 10 and 12 show it for evaluateState 0 and hide it for 1. Any
        // other state, or any other evaluateState, leaves the icon's visibility as it already is.
        switch (rsBean.getState()) {
            case 1:


                ivRight.setVisibility(View.VISIBLE);
                break;
            case 2:

                ivRight.setVisibility(View.VISIBLE);
                break;
            case 3:

                if (rsBean.getIsHost() == 1) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }

                break;
            case 4:

                ivRight.setVisibility(View.GONE);
                break;
            case 5:


                ivRight.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 7:
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 9:
                if (rsBean.getEvaluateState() == 0) {
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }

                break;
            case 10:

                if (rsBean.getEvaluateState() == 0) {
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }

                break;

            case 12:
                if (rsBean.getEvaluateState() == 0) {
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }

                break;


        }

    }


    @Override
    protected int getView() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_project_decompose_detail_;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            price = savedInstanceState.getInt("price");
            position = savedInstanceState.getInt("position");
            result = savedInstanceState.getString("result");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in onCreate.
        outState.putString("result", result);
        outState.putInt("position", position);
        outState.putInt("price", price);

    }
    /**
     * A successful restart shows "已重启" and broadcasts the action "RefresProjectListhReciver"
     * through context, which must be a BaseActivity for the cast to hold. Both the error path and
     * the flag-0 path show "重启失败".
     */
    public void ApplyRestar(String uid, String pid, boolean isHost) {
        UserRequest.ApplyRestar(context, uid, pid, isHost, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {


                ToastUtils.showBottomToast("已重启");
                ((BaseActivity)                        context).sendBroadcast(new Intent("RefresProjectListhReciver"));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("重启失败");
            }
        });
    }
    /**
     * Same flow as ApplyRestar. Success shows "已确认" and broadcasts the same refresh action; both
     * failure paths show "确认失败".
     */
    public void projectConfirm(String uid, String pid) {
        UserRequest.projectConfirm(context, uid, pid, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已确认");
                ((BaseActivity)                        context).sendBroadcast(new Intent("RefresProjectListhReciver"));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }
}
