/*
 * Shows a form for an interview invitation and submits it through FeedbackPresenter. newInstance
 * passes upid, job name and person name as extras; initView reads them, builds a date picker and
 * an hour/minute picker, and prefills area and address from JSON saved under the current user id.
 * Taps on the bound views open the pickers or the city dialog, set the chosen salutation, or
 * submit. Submission validates every field, rejects a time already past, then sends the
 * invitation; success posts a resume-status refresh on EventBus and closes the screen.
 */
package com.fenronia.sjt.module.resume.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView2;
import com.bigkoo.pickerview.TimePickerView2;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.RecruitDetails_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.CityChooseDialog;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;

/**
 * 邀约面试
 */

public class OrderInterviewActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.card_view)
    CardView mCardView;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_contract)
    EditText etContract;
    @Bind(R.id.tv_man)
    TextView tvMan;
    @Bind(R.id.tv_woman)
    TextView tvWoman;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    private FeedbackPresenter mPresenter;
    private String upid;
    private String jobName;
    private String designerName;
    private String userId;
    private TimePickerView2 pvDate;
    private OptionsPickerView2 timePv;

    //-------------时间------------
    private ArrayList<String> leftHour = new ArrayList<>();//小时
    /**
     * Kept in step with leftHour: rightMinute.get(i) holds the minute choices for leftHour.get(i),
     * and every hour gets 00, 15, 30 and 45.
     */
    private ArrayList<ArrayList<String>> rightMinute = new ArrayList<>();//分钟
    /**
     * Hour range for initTimeNumber with an exclusive upper bound: 1 to 25 yields hours 1 through
     * 24.
     */
    private int minHour = 1;//最小数字
    private int maxHour = 25;//最大数字
    /**
     * Salutation code sent as the call parameter: 1 after tapping tvMan, 0 after tvWoman, and 2
     * means nothing chosen yet, which checkInput rejects.
     */
    private int sexId = 2;//性别
    /**
     * Set from saved recruit data or from the code returned by the city dialog.
     */
    private String cityCode;
    private String workCityStr;

    /**
     * These extra keys must match the getStringExtra keys read in initView.
     */
    public static void newInstance(Context context, String upid, String jobName, String designerName) {
        Intent starter = new Intent(context, OrderInterviewActivity.class);
        starter.putExtra("upid", upid);
        starter.putExtra("jobName", jobName);
        starter.putExtra("designerName", designerName);
        context.startActivity(starter);
    }

    @Override
    protected int getView() {
        return R.layout.activity_order_interview;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("邀约面试");
        upid = getIntent().getStringExtra("upid");
        jobName = getIntent().getStringExtra("jobName");
        designerName = getIntent().getStringExtra("designerName");
        tvJobName.setText(jobName);
        tvPeople.setText(designerName);
        userId = UserInfoManager.getInstance(this).getUserId();
        mPresenter = new FeedbackPresenter(this);
        pvDate = new TimePickerView2(this, TimePickerView2.Type.YEAR_MONTH_DAY);
        pvDate.setTime(null);
        pvDate.setCyclic(false);
        pvDate.setCancelable(true);
        pvDate.setBtnCancelIsVisible(true);
        // Must fill leftHour and rightMinute before setPicker below reads them.
        initTimeNumber();
        timePv = new OptionsPickerView2(this);
        timePv.setPicker(leftHour, rightMinute, false);
        timePv.setCyclic(false);
        timePv.setCancelable(true);
        timePv.setLabels(":");
        // Preselects index 8 of leftHour, which is the hour 9 because the list starts at 1.
        timePv.setSelectOptions(8);
        timePv.setBtnCancelIsVisible(true);
        // Saved recruit details are stored as JSON under the user id; when present they prefill
        // the area, its code and the address.
        String workdata = SpUtil.getString(this, userId);
        if (!TextUtils.isEmpty(workdata)) {
            RecruitDetails_Bean.RsBean rsBean = new Gson().fromJson(workdata, RecruitDetails_Bean.RsBean.class);
            initRecruitData(rsBean);
        }
    }

    /**
     * 初始化本地数据
     */
    private void initRecruitData(RecruitDetails_Bean.RsBean rsBean) {
        // The area text shown comes from getAreaCode, while cityCode takes getAreaCodeNew.
        cityCode = rsBean.getAreaCodeNew();
        tvArea.setText(rsBean.getAreaCode());
        etAddress.setText(rsBean.getWorkAddress());
    }


    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    /**
     * Uses pvDate, timePv and mPresenter created in initView, so it must run after initView.
     */
    @Override
    protected void initListerner() {
        //日期选择
        pvDate.setOnTimeSelectListener(new TimePickerView2.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Both the picked date and today are reduced to yyyy-MM-dd values, so today itself
                // passes and only earlier days are refused here; the exact hour and minute are
                // checked on submit by isOutOfTime.
                long time = TimeUtil.convert2long(TimeUtil.getTime(date), "yyyy-MM-dd");
                long nowtime = TimeUtil.convert2long(TimeUtil.getTime(new Date()), "yyyy-MM-dd");
                if (time < nowtime) {
                    ToastUtils.showBottomToast("请选择今天之后");
                    return;
                }
                tvDate.setText(TimeUtil.getTime(date));
            }
        });
        //时间选择
        timePv.setOnoptionsSelectListener(new OptionsPickerView2.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // options1 picks the hour and options2 the minute within that hour's list; for
                // example (8, 2) gives "9" and "30", shown as 9:30.
                String hour = leftHour.get(options1);//小时
                ArrayList<String> rights = rightMinute.get(options1);
                String minute = rights.get(options2);
                tvTime.setText(hour + ":" + minute);
            }
        });
        mPresenter.setFeedbackListener(new FeedbackPresenter.FeedbackListener() {
            @Override
            public void onFeedbackSuccess(String data) {
                ToastUtils.showBottomToast(data);
                // Only a successful invitation posts the refresh and closes; on failure the form
                // stays open with its input intact for another try.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_STATUS, null));//刷新提交面试成功
                finish();
            }

            @Override
            public void onFeedbackFail(String data) {
                ToastUtils.showBottomToast(data);
            }
        });
    }

    @OnClick({R.id.tv_date, R.id.tv_time, R.id.tv_man, R.id.tv_woman, R.id.tv_area, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                KeyBoardUtils.closeKeybord(this, etMobile);
                pvDate.show();
                break;
            case R.id.tv_time:
                KeyBoardUtils.closeKeybord(this, etMobile);
                timePv.show();
                break;
            case R.id.tv_man:
                // Highlights the tapped tab green and resets the other to gray, so exactly one
                // looks selected after the first tap.
                sexId = 1;
                tvMan.setTextColor(Color.parseColor("#00b162"));
                tvMan.setBackgroundResource(R.drawable.shape_corners_green1);
                tvWoman.setTextColor(Color.parseColor("#999999"));
                tvWoman.setBackgroundResource(R.drawable.shape_corners_gray0);
                break;
            case R.id.tv_woman:
                sexId = 0;
                tvWoman.setTextColor(Color.parseColor("#00b162"));
                tvWoman.setBackgroundResource(R.drawable.shape_corners_green1);
                tvMan.setTextColor(Color.parseColor("#999999"));
                tvMan.setBackgroundResource(R.drawable.shape_corners_gray0);
                break;
            case R.id.tv_area:
                //地区选择
                KeyBoardUtils.closeKeybord(this, etMobile);
                CityChooseDialog cityChooseDialog = new CityChooseDialog(this, true, false);
                cityChooseDialog.show();
                cityChooseDialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String area, String provinceCode, String cityCode, String code) {
                        String provinces = province;
                        String citys = city;
                        // When province and city are the same text the city is left out: province
                        // A, city A, area B gives "A B", while a city C gives "A C B".
                        if (TextUtils.equals(provinces, citys)) {//去除相同的
                            workCityStr = province + " " + area;
                        } else {
                            workCityStr = province + " " + city + " " + area;
                        }
                        tvArea.setText(workCityStr);
                        // Qualified with the activity because the callback parameter cityCode
                        // shadows the field; the field receives the last code argument.
                        OrderInterviewActivity.this.cityCode = code;
                    }
                });
                break;
            case R.id.tv_invite:
                //提交 upid, userId, interviewTime, contact, call, contactMobile,site, interviewAddress
                String interviewTime = tvDate.getText() + " " + tvTime.getText();
                // interviewTime is built first, but checkInput runs before isOutOfTime, so the
                // time is parsed only once the date and time texts are non-empty and every other
                // field is filled.
                if (!checkInput()) return;
                if (isOutOfTime(interviewTime)) return;
                // site is the area text with all spaces removed, so "A C B" is sent as "ACB";
                // interviewAddress is the free text from etAddress.
                mPresenter.inviteInterview(upid, userId, interviewTime, etContract.getText().toString(), sexId,
                        etMobile.getText().toString(), tvArea.getText().toString().replaceAll(" ", ""), etAddress.getText().toString());
                break;
        }
    }

    /**
     * 检测输入框
     */
    private boolean checkInput() {
        // Checks run in form order and stop at the first problem, showing one toast for it; for
        // example, a missing time is reported even when the contact is also empty.
        if (TextUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.showBottomToast("请选择日期");
            return false;
        } else if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.showBottomToast("请选择时间");
            return false;
        } else if (TextUtils.isEmpty(etContract.getText().toString())) {
            ToastUtils.showBottomToast("请填写联系人");
            return false;
        } else if (sexId == 2) {
            ToastUtils.showBottomToast("请选择称呼");
            return false;
        } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
            ToastUtils.showBottomToast("请填写联系电话");
            return false;
        } else if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtils.showBottomToast("请选择面试地区");
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showBottomToast("请填写面试地点");
            return false;
        }
        return true;
    }

    /**
     * 时间过期检测
     */
    private boolean isOutOfTime(String interviewTime) {
        // Parses the joined text as yyyy-MM-dd HH:mm and compares it with the current clock to the
        // millisecond, so a time earlier today that passed the date picker's day check is refused
        // here.
        long time = TimeUtil.convert2long(interviewTime, "yyyy-MM-dd HH:mm");
        if (time<System.currentTimeMillis()){
            ToastUtils.showBottomToast("面试时间已过期，请重新选择");
            return true;
        }
        return false;
    }

    /**
     * 对数组赋值
     */
    private void initTimeNumber() {
        // Runs once per hour from minHour to maxHour - 1, adding the hour text to leftHour and a
        // fresh minute list to rightMinute, which gives 24 hours with 4 minute choices each.
        for (int i = minHour; i < maxHour; i++) {
            ArrayList<String> ars = new ArrayList<>();
            ars.add("00");
            ars.add("15");
            ars.add("30");
            ars.add("45");
            rightMinute.add(ars);
            leftHour.add(i + "");
        }


    }

    @Override
    public boolean onMyBackClick() {
        // Hides the soft keyboard of etMobile before the base back handling runs, and returns the
        // base class's result.
        KeyBoardUtils.closeKeybord(this, etMobile);
        return super.onMyBackClick();
    }
}
