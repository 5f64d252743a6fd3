/*
 * Shows one recruitment position's details and offers close, refresh, edit and resume actions that
 * depend on the position's state. initView reads the pid argument and the user id, shows a loading
 * view and asks JobDetailsPresenter for the position. initListerne attaches the callbacks that
 * either fill the fields through setJobData or show an empty view whose click retries. Button
 * clicks go through onClicked either to the presenter or to PublishRecruitmentActivity, and
 * signals that should restyle or close the hosting screen go out through CheckStatusListener.
 */
package com.fenronia.sjt.module.myrecruit.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.JobDetails_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.module.recruitment.PublishRecruitmentActivity;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class JobDetailsFragment extends BaseFragment {
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.ll_recruit_status)
    LinearLayout llRecruitStatus;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
    @Bind(R.id.tv_work_exp)
    TextView tvWorkExp;
    @Bind(R.id.tv_work_edu)
    TextView tvWorkEdu;
    @Bind(R.id.tv_work_address)
    TextView tvWorkAddress;
    @Bind(R.id.tv_job_description)
    TextView tvJobDescription;
    @Bind(R.id.tv_superior)
    TextView tvSuperior;
    @Bind(R.id.tv_recruit_num)
    TextView tvRecruitNum;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_treatment)
    TextView tvTreatment;
    @Bind(R.id.flow)
    FluidLayout flow;
    @Bind(R.id.tv_end_recruit)
    TextView tvEndRecruit;
    @Bind(R.id.tv_refresh_recruit)
    TextView tvRefreshRecruit;
    @Bind(R.id.tv_edit_recruit)
    TextView tvEditRecruit;
    @Bind(R.id.tv_again_recruit)
    TextView tvAgainRecruit;

    /**
     * Read from the arguments in initView, and 0 when the key is absent. It is converted with "" +
     * pid for every presenter call and for the edit screen's extra.
     */
    private int pid;//当前页面详细信息的pid
    /**
     * Replaced from UserInfoManager in initView before the first request, and then sent with every
     * request from this page.
     */
    private String userId = "0";
    /**
     * Set in onAttach, and setJobData skips the host's header update while it is null.
     */
    JobDetailsAndApplyPeopleActivity mActivity;
    private JobDetailsPresenter jobDetailsPresenter;
    /**
     * Set from outside through setCheckStatusListener. Every use checks it for null, so without a
     * listener the icon and close-page signals are dropped.
     */
    private CheckStatusListener checkStatusListener;

    /**
     * Puts pid into the arguments bundle, which Android keeps when it re-creates the fragment, so
     * initView can read it back under the same "pid" key.
     */
    public static Fragment newInstance(int pid) {
        JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pid", pid);
        jobDetailsFragment.setArguments(bundle);
        return jobDetailsFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_job_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        pid = getArguments().getInt("pid", 0);
        userId = UserInfoManager.getInstance(context).getUserId();
        //传入LoadHelp视图
        mLoadHelpView = new LoadHelpView(llParent);
        // The loading state covers llParent until onSucceeded dismisses it or onFail replaces it
        // with the empty view.
        mLoadHelpView.showLoading("");
        jobDetailsPresenter = new JobDetailsPresenter(JobDetailsFragment.this);
        // The request starts here, before initListerne attaches the presenter listener. The
        // presenter discards any reply that arrives while its listener is still null.
        jobDetailsPresenter.getPositionInfo("" + pid, userId);
    }

    @Override
    protected void initListerne() {
        // All four outcomes come through this one listener, so a failed status update also lands
        // in onFail and shows the empty view with its reload handler.
        jobDetailsPresenter.setPresenterListener(new JobDetailsPresenter.PresenterListener() {
            @Override
            public void onSucceeded(JobDetails_Bean jobDetailsBean) {
                //获取职位成功
                setJobData(jobDetailsBean.getRs());
                mLoadHelpView.dismiss();
            }

            @Override
            public void onFail(String msg) {
                //获取职位失败
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the same load with the stored pid and userId, and the result
                        // comes back through these same callbacks.
                        jobDetailsPresenter.getPositionInfo("" + pid, userId);
                    }
                });
            }

            @Override
            public void updPosSucceed(CommonBean commonBean) {
                //修改职位状态成功
                ToastUtils.showBottomToast(commonBean.getMsg());
                // Any successful status change, whether closing with "3" or resuming with "2",
                // asks the host to close the page instead of redrawing it.
                if (checkStatusListener != null) {
                    checkStatusListener.isClosePage(true);
                }

            }

            @Override
            public void onRefreshSuccess(CommonBean commonBean) {
                //刷新职位成功后再次请求数据
                if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
                // Reloading makes the refresh button redraw from the server's isRefresh flag.
                // REFRESH_RECRUIT_LIST is then posted over EventBus for any other subscriber.
                jobDetailsPresenter.getPositionInfo("" + pid, userId);
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));
            }

        });

    }


    //设置基本信息，所有信息的来源都是职位信息接口
    private void setJobData(JobDetails_Bean.RsBean jobBean) {


        //设置activity显示的标题和岗位
        if (mActivity != null) {
            // Hands the position name and area to the host activity so it can show them outside
            // this fragment.
            mActivity.setJobName(jobBean.getPostName());
            mActivity.setWorkCity(jobBean.getArea());
        }
        //设置职位基本信息
        //状态：招聘中
        tvStatus.setText(jobBean.getCurstateName());
        //职位名称：资深会计
        tvJobName.setText(jobBean.getPostName());
        //月薪：4000~6000
        tvSalary.setText(jobBean.getSalary());
        //工作区域：[杭州] 滨江区
        tvWorkCity.setText(jobBean.getArea());
        tvWorkCity.setText(jobBean.getArea());
        //经验：1~3年
        tvWorkExp.setText(jobBean.getWorkExp());
        //学历：大专
        tvWorkEdu.setText(jobBean.getEducation());
        //工作地址：滨江区的滨江具体精确位置
        tvWorkAddress.setText(jobBean.getAddress());
        //职位描述：11111111111
        tvJobDescription.setText(jobBean.getDescription());
        //上级领导：对接工程师
        tvSuperior.setText(jobBean.getSuperior());
        //招聘人数：1人
        tvRecruitNum.setText(jobBean.getRecruitmentNum());

        //性别：男女不限
        tvSex.setText(jobBean.getSex());
        //年龄：20-28岁
        tvAge.setText(jobBean.getAge());
        //员工福利：包周末，岗位有奖金
        tvTreatment.setText(jobBean.getTreatment());

        // The keyword tags are rebuilt from this list on every successful load.
        ArrayList<String> tagList = jobBean.getKeyWords();
        //动态显示标签
        showKeyWords(flow, tagList);
        //根据招聘状态插入数据
        showBtnInfo(jobBean);
    }


    //根据招聘状态插入数据
    private void showBtnInfo(JobDetails_Bean.RsBean jobBean) {
        String curStateRemark = jobBean.getCurStateRemark();
        int curstate = jobBean.getCurstate();
        // Picks the buttons from curstate. State 1 shows edit and close. State 2 shows close,
        // refresh and a remark line. States 3 and -1 share the resume button. State 4 shows edit,
        // close and the remark. This method only makes views visible and never hides them, and any
        // other value leaves the layout as it was. Of all the branches, only state 2 tells the
        // listener to show its icon.
        switch (curstate) {
            case 1:
                llRecruitStatus.setVisibility(View.VISIBLE);
                //编辑招聘按钮
                tvEditRecruit.setVisibility(View.VISIBLE);
                tvEditRecruit.setText("修改招聘");
                //关闭按钮
                tvEndRecruit.setVisibility(View.VISIBLE);
                tvEndRecruit.setText("关闭");

                if (checkStatusListener != null) {
                    checkStatusListener.isShowIcon(false);
                }
                break;

            case 2:
                llRecruitStatus.setVisibility(View.VISIBLE);
                //关闭按钮
                tvEndRecruit.setVisibility(View.VISIBLE);
                tvEndRecruit.setText("关闭");

                //刷新招聘按钮
                tvRefreshRecruit.setVisibility(View.VISIBLE);
                //判断可刷新的状态
                if (jobBean.isRefresh()) {//已刷
                    tvRefreshRecruit.setText("今日已刷");
                    tvRefreshRecruit.setTextColor(Color.parseColor("#666666"));
                    tvRefreshRecruit.setBackgroundResource(R.drawable.shape_gray_with_radius);
                    tvRefreshRecruit.setEnabled(false);

                } else {//未刷
                    tvRefreshRecruit.setText("刷新招聘");
                    tvRefreshRecruit.setTextColor(Color.parseColor("#00b062"));
                    tvRefreshRecruit.setBackgroundResource(R.drawable.shape_green_bg_circle);
                    tvRefreshRecruit.setEnabled(true);
                }
                tvMsg.setVisibility(View.VISIBLE);
                // A null or empty remark is replaced by the fixed message.
                if (curStateRemark != null && !curStateRemark.equals("")) {
                    tvMsg.setText(curStateRemark);
                } else {
                    tvMsg.setText("暂时没有设计师应聘");
                }
                if (checkStatusListener != null) {
                    checkStatusListener.isShowIcon(true);
                }

                break;
            case 3:
            case -1:
                llRecruitStatus.setVisibility(View.VISIBLE);
                //继续招聘按钮
                tvAgainRecruit.setVisibility(View.VISIBLE);
                tvAgainRecruit.setText("继续招聘");
                if (checkStatusListener != null) {
                    checkStatusListener.isShowIcon(false);
                }
                break;
            case 4:
                llRecruitStatus.setVisibility(View.VISIBLE);
                //编辑招聘按钮
                tvEditRecruit.setVisibility(View.VISIBLE);
                tvEditRecruit.setText("修改招聘");
                //关闭按钮
                tvEndRecruit.setVisibility(View.VISIBLE);
                tvEndRecruit.setText("关闭");

                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(curStateRemark);
                if (checkStatusListener != null) {
                    checkStatusListener.isShowIcon(false);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to JobDetailsAndApplyPeopleActivity, and attaching it to any
        // other activity throws ClassCastException.
        mActivity = (JobDetailsAndApplyPeopleActivity) activity;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every bound view field once the view hierarchy is
        // destroyed.
        ButterKnife.unbind(this);
    }

    private void showKeyWords(FluidLayout flow, ArrayList<String> stringList) {
        // Clearing first keeps a reload, such as the one after a refresh, from appending a second
        // set of tags.
        flow.removeAllViews();
        for (int i = 0; i < stringList.size(); i++) {
            TextView textView = new TextView(context);
            // A null or empty entry still adds a chip, only without text.
            if (stringList.get(i) != null && !stringList.get(i).equals("")) {
                textView.setText(stringList.get(i));
            }

            // setTextSize uses sp, while the margins set below are plain pixels.
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_corners_gray_line);
            textView.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 3, 5, 3);
            flow.addView(textView, layoutParams);
        }

    }

    @OnClick({R.id.tv_end_recruit, R.id.tv_refresh_recruit, R.id.tv_edit_recruit, R.id.tv_again_recruit})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_recruit:
                // Closing only happens after the dialog's confirm button. Status "3" is sent, and
                // on success updPosSucceed asks the host to close the page.
                BaseDialog.showDialg(context, "确定停止招聘吗？", "结束招聘", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void click() {
                        //停止招聘
                        jobDetailsPresenter.updPositionStatus(userId, "" + pid, "3");
                    }
                });
                break;
            case R.id.tv_refresh_recruit:
                //刷新职位
                jobDetailsPresenter.refreshPosition(userId, "" + pid);
                break;
            case R.id.tv_edit_recruit:
                //编辑招聘
                editOrAgainRecruit("" + pid, "edit");
                break;
            case R.id.tv_again_recruit:
                //提示继续招聘
                BaseDialog.showDialg(context, "该职位确定需要继续招聘设计师吗？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        //继续招聘：将状态改为2
                        jobDetailsPresenter.updPositionStatus(userId, "" + pid, "2");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    /**
     * Called only with "edit" from onClicked. It passes pid and type as extras to
     * PublishRecruitmentActivity, then asks the host to close this page right after starting it,
     * without waiting for a result.
     */
    private void editOrAgainRecruit(String pid, String type) {
        Intent intent = new Intent(context, PublishRecruitmentActivity.class);
        //修改/继续招聘的职位
        intent.putExtra("pid", pid);
        //打开方式，如重新编辑(edit)
        intent.putExtra("type", type);
        startNewActicty(intent);
        if (checkStatusListener != null) {
            checkStatusListener.isClosePage(true);
        }
    }

    public void setCheckStatusListener(CheckStatusListener checkStatusListener) {
        this.checkStatusListener = checkStatusListener;
    }

    /**
     * Signals to the host: isShowIcon is true only in the curstate 2 layout, and isClosePage is
     * always sent with true.
     */
    public interface CheckStatusListener {
        void isShowIcon(boolean isVisible);

        void isClosePage(boolean isClose);
    }
}
