/*
 * Drives a form for composing a job post and sending it through RecruitPresenter. initView builds
 * two option pickers, a date picker and three bottom-list dialogs from locally built data.
 * initListerner then hooks their callbacks, each writing a visible label and a backing field such
 * as minSalary or eduId, so it depends on initView having run. initData fills the form from server
 * details when pid and type extras are given, otherwise from drafts kept through SpUtil.
 * Publishing validates, checks permission and notifications, then calls publishRecruit;
 * onSucceeded clears the drafts and opens the post's page, while onFail saves the whole form as a
 * draft.
 */
package com.fenronia.sjt.module.recruitment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.RecruitDetails_Bean;
import com.fenronia.sjt.bean.Recruit_result_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.BottomItemDialog;
import com.fenronia.sjt.dialog.CityChooseDialog;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.citypicker.CityPickerListener;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.TimeUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PresenterListener so RecruitPresenter reports publish and detail results back here;
 * the single CityPickerListener method is left empty.
 */
public class PublishRecruitmentActivity extends BaseActivity implements CityPickerListener, RecruitPresenter.PresenterListener {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_job_title)
    EditText etJobTitle;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
    @Bind(R.id.ll_work_city)
    LinearLayout llWorkCity;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_work_address)
    EditText etWorkAddress;
    @Bind(R.id.tv_monthly_range)
    TextView tvMonthlyRange;
    @Bind(R.id.ll_monthly_range)
    LinearLayout llMonthlyRange;
    @Bind(R.id.tv_post_validity)
    TextView tvPostValidity;
    @Bind(R.id.ll_post_validity)
    LinearLayout llPostValidity;
    @Bind(R.id.tv_object)
    TextView tvObject;
    @Bind(R.id.et_reporter)
    EditText etReporter;
    @Bind(R.id.et_recruit_number)
    EditText etRecruitNumber;
    @Bind(R.id.tv_education_requirement)
    TextView tvEducationRequirement;
    @Bind(R.id.ll_education_requirement)
    LinearLayout llEducationRequirement;
    @Bind(R.id.tv_sex_requirement)
    TextView tvSexRequirement;
    @Bind(R.id.ll_sex_requirement)
    LinearLayout llSexRequirement;
    @Bind(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @Bind(R.id.ll_work_experience)
    LinearLayout llWorkExperience;
    @Bind(R.id.tv_age_requirement)
    TextView tvAgeRequirement;
    @Bind(R.id.ll_age_requirement)
    LinearLayout llAgeRequirement;
    @Bind(R.id.tv_job_details)
    TextView tvJobDetails;
    @Bind(R.id.ll_job_details)
    LinearLayout llJobDetails;
    @Bind(R.id.tv_benefits)
    TextView tvBenefits;
    @Bind(R.id.ll_benefits)
    LinearLayout llBenefits;
    @Bind(R.id.tv_design_type)
    TextView tvDesignType;
    @Bind(R.id.ll_design_type)
    LinearLayout llDesignType;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.activity_publish_recruitment)
    RelativeLayout rePublishRecruitment;

    //最大月薪（千元）
    private static final int MAX_SALARY = 100;
    /**
     * Age rows start one below the real minimum: the row for 17 becomes the open-ended 18-and-over
     * entry, so the numeric rows begin at 18.
     */
    private static final int MIN_AGE = 17;
    /**
     * Upper bound of the age choices; the last numeric row offers 65 as its only maximum.
     */
    private static final int MAX_AGE = 65;
    private String userId;
    /**
     * Salary picker: the left column is the minimum in thousands, and the right column holds the
     * maxima allowed for that minimum.
     */
    private OptionsPickerView<String> numPv;
    private TimePickerView pvTime;
    private OptionsPickerView<String> agePv;
    private BottomItemDialog eduItemDialog;
    private BottomItemDialog sexDialog;
    private BottomItemDialog workExpDialog;
    private int minSalary;//月薪最小
    private int maxSalary;//月薪最大
    private int eduId;//学历id
    private int sexId;//性别id
    private int workExpId;//工作经验id
    private int ageMax;//最大年龄
    private int ageMin;//最小年龄
    private int pid = 0;//招聘职位id
    /**
     * Kept in seconds, not milliseconds: the date picker divides by 1000 and setRecruitData
     * multiplies back before formatting.
     */
    private long validTime = 0;//有效时间 时间戳
    /**
     * checkInput tests this string, not tvWorkCity, to decide whether a city has been chosen.
     */
    private String workCityStr;//工作城市
    private String cityCode;//新城市编码

    /**
     * Option tables for the three bottom dialogs. Ids equal their list positions, and tvShowText
     * maps a stored id back to its text through these lists.
     */
    List<BottomItemBean> eduDataList = new ArrayList<>();
    List<BottomItemBean> sexDataList = new ArrayList<>();
    List<BottomItemBean> workExpDataList = new ArrayList<>();
    /**
     * Rebuilt by jointSignTypeAndShow; for example, ids 3 and 7 give "3,7". It is sent unchanged
     * to publishRecruit and stored as kwidStr in drafts.
     */
    String designTypeIds = ""; //设计类型的ids ，拼接
    /**
     * Sent to DesignTypeActivity as an extra and replaced whenever that activity returns a
     * non-empty list.
     */
    ArrayList<String> designTypeIdList = new ArrayList<>();//接口返回的设计类型

    private RecruitPresenter recruitPresenter;
    /**
     * Filled by initJsonData, then read and released by initCityDatas once provList and cityList
     * are built.
     */
    private JSONObject jsonObject;
    private ArrayList<String> provList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * Picker columns: leftNumber[i] pairs with the list rightNumber[i], and leftAge[i] with
     * rightAge[i]. Both pairs are filled by the init*Num methods before the pickers receive them.
     */
    private ArrayList<String> leftNumber = new ArrayList<>();
    private ArrayList<ArrayList<String>> rightNumber = new ArrayList<>();
    private ArrayList<String> leftAge = new ArrayList<>();
    private ArrayList<ArrayList<String>> rightAge = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_publish_recruitment;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("招聘人才");
        // userId is also the storage key that getJsonFromLocation reads and saveToJsonIfSuccess
        // writes.
        userId = UserInfoManager.getInstance(this).getUserId();
        // The columns must be filled before setPicker hands them to the picker.
        initSalaryNum();
        numPv = new OptionsPickerView<String>(this);
        numPv.setPicker(leftNumber, rightNumber, true);
        numPv.setCyclic(false);
        numPv.setCancelable(true);
        // Starts on row 1: minimum 1 with the second maximum in that row, 3.
        numPv.setSelectOptions(1, 1);
        numPv.setTitle("薪资范围（千元）");
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(null);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        // Each list is filled before its dialog is created from it.
        initEduData();
        eduItemDialog = new BottomItemDialog(this, eduDataList);
        initSexData();
        sexDialog = new BottomItemDialog(this, sexDataList);
        initWorkExpData();
        workExpDialog = new BottomItemDialog(this, workExpDataList);

        initAgeNum();//初始化年龄
        agePv = new OptionsPickerView<String>(this);
        agePv.setPicker(leftAge, rightAge, true);
        agePv.setCyclic(false);
        agePv.setCancelable(true);
        // Starts on row 1, minimum 18, with the second maximum in that row, 20.
        agePv.setSelectOptions(1, 1);
        // The presenter reports back through this activity's PresenterListener methods.
        recruitPresenter = new RecruitPresenter(this);
        recruitPresenter.setPresenterListener(this);

    }

    @Override
    protected void initData() {
        //获取本地保存的数据(之前发布失败保存的)
        //若存在 获取并赋值
        Intent intent = getIntent();
        // When both pid and type extras are present and non-empty, the form is filled from the
        // server's copy of that post; otherwise the local draft is used.
        if (intent != null) {
            // This local pid shadows the int field; the field is set later, from the details in
            // setRecruitData.
            String pid = intent.getStringExtra("pid");
            String type = intent.getStringExtra("type");
            if (pid == null || pid.equals("") || type == null || type.equals("")) {
                getJsonFromLocation();
            } else {
                //再次发布招聘信息
                recruitPresenter.getPositionDetail(pid, type);
            }
        } else {
            getJsonFromLocation();
        }
    }

    private void getJsonFromLocation() {
        // There are two drafts: the full form that onFail saves under a fixed key, and the city
        // and address that onSucceeded saves under the user id.
        String string = SpUtil.getString(this, "RECRUIT_JSON_FAIL");
        String s = SpUtil.getString(this, userId);
        // The failed-publish draft wins. The address-only draft is used only when no full draft
        // exists, and then it fills just the location fields through initRecruitData.
        if (!TextUtils.isEmpty(string)) {
            setRecruitData(new Gson().fromJson(string, RecruitDetails_Bean.RsBean.class));
        } else if (!TextUtils.isEmpty(s)) {
            initRecruitData(new Gson().fromJson(s, RecruitDetails_Bean.RsBean.class));
        }

    }

    /**
     * Builds the salary columns in thousands. Row 0 is the negotiable entry with a single empty
     * maximum, because j starts at 1 and breaks at once. Row i, for i from 1 to 99, has minimum i
     * and maxima i+1 to 100, so row 99 offers only 100 and any chosen maximum is above the
     * minimum.
     */
    private void initSalaryNum() {
        for (int i = 0; i < MAX_SALARY; i++) {
            ArrayList<String> num = new ArrayList<>();
            for (int j = i + 1; j < MAX_SALARY + 1; j++) {
                if (j == 1) {
                    num.add("");
                    break;
                } else {
                    num.add("" + j);
                }
            }
            rightNumber.add(num);
            if (i == 0) {
                // Inserted at index 0 of an empty list, so the label sits at the same index as its
                // single-entry right column.
                leftNumber.add(0, "面议");
            } else {
                leftNumber.add("" + i);
            }
        }
    }

    /**
     * Same scheme for ages. Row 0 (i = 17) is the open-ended label with one empty maximum, because
     * j starts at 18 and breaks at once. The rows for 18 to 64 offer maxima from the next year up
     * to 65.
     */
    private void initAgeNum() {
        for (int i = MIN_AGE; i < MAX_AGE; i++) {
            ArrayList<String> num = new ArrayList<>();
            for (int j = i + 1; j < MAX_AGE + 1; j++) {
                if (j == 18) {
                    num.add("");
                    break;
                } else {
                    num.add("" + j);
                }
            }
            rightAge.add(num);
            if (i == MIN_AGE) {
                leftAge.add(0, "18周岁以上");
            } else {
                leftAge.add("" + i);
            }
        }
    }

    @Override
    protected void initListerner() {
        //判断是否认证
        if (!CommonUtil.isCanPublish(this)) {
            // The dialog does not stop the rest of this method, so every listener below is hooked
            // whether or not publishing is allowed. Cancelling closes the screen.
            BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        }

        //选择器确定
        numPv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                // Row 0 stores 0 for both bounds, the pair setRecruitData turns back into the
                // negotiable label. Otherwise the numbers are parsed from the column strings:
                // option1 5 and option2 2 give minimum 5 and maximum 8 (row 5 lists 6, 7, 8 and
                // onward), shown as 5k -8k.
                if (option1 == 0) {
                    tvMonthlyRange.setText("面议");
                    minSalary = 0;
                    maxSalary = 0;
                } else {
                    minSalary = Integer.parseInt(leftNumber.get(option1));
                    maxSalary = Integer.parseInt(rightNumber.get(option1).get(option2));
                    String tx = minSalary + "k -" + maxSalary + "k";
                    tvMonthlyRange.setText(tx);
                }

            }
        });

        //选择时间
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Both dates go through the same TimeUtil format-and-parse round trip with pattern
                // yyyy-MM-dd before they are compared. A rejected date leaves the label and
                // validTime as they were.
                if (TimeUtil.convert2long(TimeUtil.getTime(date), "yyyy-MM-dd")
                        < TimeUtil.convert2long(TimeUtil.getTime(new Date()), "yyyy-MM-dd")) {
                    ToastUtils.showBottomToast("请选择今天之后");
                } else {
                    tvPostValidity.setText(TimeUtil.getTime(date));
                    // checkInput multiplies this value by 1000 to check it again before
                    // publishing.
                    validTime = date.getTime() / 1000;
                }
            }
        });

        //学历要求
        eduItemDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
            // Each dialog callback stores the chosen item's id for publishing and its text for
            // display.
            @Override
            public void onItemm(int id, String key) {
                tvEducationRequirement.setText(key);
                eduId = id;
            }
        });

        //性别要求
        sexDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
            @Override
            public void onItemm(int id, String key) {
                tvSexRequirement.setText(key);
                sexId = id;
            }
        });

        //工作经验要求
        workExpDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
            @Override
            public void onItemm(int id, String key) {
                tvWorkExperience.setText(key);
                workExpId = id;
            }
        });
        //选择器确定
        agePv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                // Row 0 means 18 and over with no upper limit, stored as minimum 18 and maximum 0;
                // setRecruitData recognises it as minimum 18 with a maximum of at most 18.
                // Otherwise option1 3 (age 20) with option2 0 gives 20 - 21.
                if (option1 == 0) {
                    tvAgeRequirement.setText("18周岁以上");
                    ageMin = 18;
                    ageMax = 0;
                } else {
                    ageMin = Integer.parseInt(leftAge.get(option1));
                    ageMax = Integer.parseInt(rightAge.get(option1).get(option2));
                    tvAgeRequirement.setText(ageMin + " - " + ageMax);
                }

            }
        });
    }

    @OnClick({R.id.tv_right, R.id.ll_work_city, R.id.ll_monthly_range, R.id.ll_post_validity,
            R.id.ll_education_requirement, R.id.ll_sex_requirement, R.id.ll_work_experience,
            R.id.ll_age_requirement, R.id.ll_job_details, R.id.ll_benefits, R.id.ll_design_type, R.id.tv_publish})
    public void onClick(View view) {
        // The chooser branches hide the keyboard through etJobTitle before showing a picker or
        // dialog; the branches that start another activity do not.
        switch (view.getId()) {
            case R.id.tv_right:
                showIsClearDialog();
                break;
            case R.id.ll_work_city:
                //工作城市
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                // A new dialog is built on every click. Its callback stores the region ids in
                // cityCode, which is the value sent to the presenter, while workCityStr is only
                // display text.
                CityChooseDialog cityChooseDialog = new CityChooseDialog(this, true, false);
                cityChooseDialog.show();
                cityChooseDialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    // When the province and city names are equal, the city part is dropped: names
                    // P, P with area A give "P A" instead of "P P A".
                    @Override
                    public void onItemChoose(String mProvinceName, String mCityName, String mAreaName, String mProvinceId, String mCityId, String ids) {
                        //处理直辖市
                        if (TextUtils.equals(mProvinceName, mCityName)) {
                            workCityStr = mProvinceName + " " + mAreaName;
                        } else {
                            workCityStr = mProvinceName + " " + mCityName + " " + mAreaName;
                        }
                        tvWorkCity.setText(workCityStr);
                        cityCode = ids;
                    }
                });
                break;
            case R.id.ll_monthly_range:
                //月薪范围
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                numPv.show();
                break;
            case R.id.ll_post_validity:
                //职位有效期
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                pvTime.show();
                break;
            case R.id.ll_education_requirement:
                //学历要求
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                eduItemDialog.show();
                break;
            case R.id.ll_sex_requirement:
                //性别要求
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                sexDialog.show();
                break;
            case R.id.ll_work_experience:
                //工作经验
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                workExpDialog.show();
                break;
            case R.id.ll_age_requirement:
                //年龄范围
                KeyBoardUtils.closeKeybord(context, etJobTitle);
                agePv.show();
                break;
            case R.id.ll_job_details:
                //职位详情
                Intent intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "职位详情");
                intent.putExtra("remind", "岗位职责与任职资格描述");
                intent.putExtra("textContent", tvJobDetails.getText().toString());
                intent.putExtra("viewId", R.id.tv_job_details);
                // Both free-text rows use request code 200 and send their own view id.
                // onActivityResult writes the returned text into whichever view id comes back, so
                // the child activity must return viewId along with the value.
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_benefits:
                //福利待遇
                Intent intent1 = new Intent(this, MultiEditInfoActivity.class);
                intent1.putExtra("title", "福利待遇");
                intent1.putExtra("remind", "福利待遇");
                intent1.putExtra("textContent", tvBenefits.getText().toString());
                intent1.putExtra("viewId", R.id.tv_benefits);
                startActivityForResult(intent1, 200);
                break;
            case R.id.ll_design_type:
                //设计类型
                Intent intent2 = new Intent(this, DesignTypeActivity.class);
                // The current id list is sent along with the request; the chosen list comes back
                // under request code 201.
                intent2.putExtra("designTypeIdlist", designTypeIdList);
                startActivityForResult(intent2, 201);
                break;
            // Steps run in order: field validation, the publish permission check (its dialog only
            // offers authorisation and then stops), the notification setting, and only then the
            // request. Any failing step returns without calling the presenter.
            case R.id.tv_publish:
                //招聘发布
                if (!checkInput()) return;
                //判断是否认证
                if (!CommonUtil.isCanPublish(this)) {
                    BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }
                //判断消息通知是否开启
                if (!CommonUtil.isNotificationEnabled(this)) {
                    new OpenNotifySetDialog(PublishRecruitmentActivity.this).show();
                    return;
                }
                // checkInput has already made sure this text is not blank.
                int recruitmentNum = Integer.parseInt(etRecruitNumber.getText().toString());
                // pid stays 0 unless server details or a draft set it. The numeric fields come
                // from the picker and dialog callbacks, while validity is sent as the label text,
                // not as validTime.
                recruitPresenter.publishRecruit(pid, etJobTitle.getText().toString(), "",
                        cityCode, etWorkAddress.getText().toString(), minSalary, maxSalary,
                        tvPostValidity.getText().toString(), etReporter.getText().toString(), recruitmentNum,
                        eduId, sexId, workExpId, ageMin, ageMax, tvJobDetails.getText().toString(),
                        tvBenefits.getText().toString(), designTypeIds);
                break;
            default:
                break;
        }
    }

    /**
     * 发布招聘职位成功
     */
    @Override
    public void onSucceeded(Recruit_result_Bean bean) {
        ToastUtils.showBottomToast(bean.getMsg());
        //清空以前缓存
        SpUtil.setString(this, "RECRUIT_JSON_FAIL", "");
        SpUtil.setString(this, userId, "");
        //保存招聘地址相关信息
        saveToJsonIfSuccess(workCityStr, cityCode, etWorkAddress.getText().toString());
        // The result's rs value is taken as the new post's id and passed to the detail page; this
        // screen then closes.
        int pid = bean.getRs();
        Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
        intent.putExtra("pid", pid);
        startNewActicty(intent);
        finish();
    }

    /**
     * 发布招聘职位失败
     */
    @Override
    public void onFail(String msg) {
        ToastUtils.showBottomToast(msg);
        // The form as currently shown is saved next, so reopening without extras restores it
        // through setRecruitData.
        int recruitmentNum = Integer.parseInt(etRecruitNumber.getText().toString());
        //保存数据到sp
        saveToJsonIfFail(pid, etJobTitle.getText().toString(), workCityStr, cityCode, etWorkAddress.getText().toString(),
                minSalary, maxSalary, tvPostValidity.getText().toString(), etReporter.getText().toString(),
                recruitmentNum, eduId, sexId, workExpId, ageMin, ageMax, tvJobDetails.getText().toString(),
                tvBenefits.getText().toString(), designTypeIds);
    }

    /**
     * 获取已发布的职位详情
     */
    @Override
    public void getDetailsSucceeded(RecruitDetails_Bean detailsBean) {
        // Re-publishing path: every field is filled from the server copy, including pid, so
        // publishing then sends that pid.
        setRecruitData(detailsBean.getRs());

    }

    /**
     * Fills only pid and the location fields from the address draft, and saveToJsonIfSuccess
     * always writes pid 0 there.
     */
    private void initRecruitData(RecruitDetails_Bean.RsBean rs) {
        pid = rs.getPid();
        workCityStr = rs.getAreaCode();
        tvWorkCity.setText(rs.getAreaCode());
        cityCode = rs.getAreaCodeNew();
        etWorkAddress.setText(rs.getWorkAddress());
    }

    /**
     * Loads a full record into both the labels and the backing fields, so what is shown and what
     * is sent stay in step.
     */
    private void setRecruitData(RecruitDetails_Bean.RsBean rs) {
        pid = rs.getPid();
        etJobTitle.setText(rs.getPostName());
        workCityStr = rs.getAreaCode();
        tvWorkCity.setText(rs.getAreaCode());
        cityCode = rs.getAreaCodeNew();
        etWorkAddress.setText(rs.getWorkAddress());
        minSalary = rs.getMinSalary();
        maxSalary = rs.getMaxSalary();
        // 0 and 0 is the negotiable encoding produced by the salary picker.
        if (minSalary == 0 && maxSalary == 0) {
            tvMonthlyRange.setText("面议");
        } else {
            tvMonthlyRange.setText(minSalary + "k - " + maxSalary + "k");
        }
        validTime = rs.getValidTime();
        // validTime is in seconds; 0 means no date and leaves the label as it was.
        if (validTime != 0)
            tvPostValidity.setText(DateUtil.getDateTo3String(validTime * 1000));
        etReporter.setText(rs.getSuperior());
        etRecruitNumber.setText(rs.getRecruitmentNum() + "");
        eduId = rs.getEducation();
        tvShowText(eduId, eduDataList, tvEducationRequirement);
        sexId = rs.getSex();
        tvShowText(sexId, sexDataList, tvSexRequirement);
        workExpId = rs.getWorkExperience();
        tvShowText(workExpId, workExpDataList, tvWorkExperience);

        ageMin = rs.getAgeMin();
        ageMax = rs.getAgeMax();
        // Matches the picker's open-ended encoding (18 and 0); any maximum of 18 or less is shown
        // the same way.
        if (ageMin == 18 && ageMax <= 18) {
            tvAgeRequirement.setText("18周岁以上");
        } else {
            tvAgeRequirement.setText(ageMin + " - " + ageMax);
        }
        tvJobDetails.setText(rs.getDescription());
        tvBenefits.setText(rs.getTreatment());
        String kwidStr = rs.getKwidStr();
        // kwidStr is a comma-joined list of design-type ids such as "3,7", and each piece is
        // matched against ids in jointSignTypeAndShow. The contains check only separates out the
        // single-id case, which split would also handle.
        if (kwidStr != null && !kwidStr.equals("")) {
            ArrayList<String> kwidNameList = new ArrayList<>();
            if (!kwidStr.contains(",")) {
                kwidNameList.add(kwidStr);
            } else {
                String[] split = kwidStr.split(",");
                for (String str : split) {
                    kwidNameList.add(str);
                }
            }
            jointSignTypeAndShow(kwidNameList);
        }
    }

    /**
     * Linear scan by id; when no entry matches, the label keeps its previous text.
     */
    private void tvShowText(int id, List<BottomItemBean> dataList, TextView textView) {
        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getId()) {
                textView.setText(dataList.get(i).getKey());
                break;
            }
        }
    }

    /**
     * 接受子页面回传的文字信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled child leaves the form unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 200:
                        String value = data.getStringExtra("value");
                        // The view id sent with the request comes back here. The value -1 means it
                        // was missing, and then the text is ignored.
                        int viewId = data.getIntExtra("viewId", -1);
                        if (viewId != -1) {
                            TextView tvView = (TextView) findViewById(viewId);
                            tvView.setText(value);
                        }
                        break;
                    case 201:
                        //设计类型
                        ArrayList<String> idList = data.getStringArrayListExtra("designTypeIdlist");
                        // A null or empty list keeps the previous design-type selection.
                        if (idList == null || idList.size() == 0)
                            break;
                        jointSignTypeAndShow(idList);
                        break;
                }
                break;
        }
    }

    /**
     * Rebuilds both the id string and the label from one list: ids 3 and 7 give designTypeIds
     * "3,7". Titles come from the cached basic info by comparing each id with the stringified ID,
     * so titles A and B make "A,B," trimmed to "A,B". An id with no match is left out of the label
     * but stays in designTypeIds. The trimming step needs at least one match, because substring is
     * called with length minus one.
     */
    private void jointSignTypeAndShow(ArrayList<String> idList) {
        designTypeIdList = idList;
        designTypeIds = "";
        for (int i = 0; i < designTypeIdList.size(); i++) {
            String ids = designTypeIdList.get(i);
            if (i == designTypeIdList.size() - 1) {
                designTypeIds = designTypeIds + ids;
            } else {
                designTypeIds = designTypeIds + ids + ",";
            }
        }
        String basicInfo = AppUtils.getBasicInfo(this);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(basicInfo, BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.DesignTypeBean> list = basicInfo_bean.getRs().getDesignType();
        String title = "";
        for (String str : designTypeIdList) {
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : list) {
                if (("" + bean.getID()).equals(str)) {
                    title = title + bean.getTitle() + ",";
                    break;
                }
            }
        }
        tvDesignType.setText(title.substring(0, title.length() - 1));
    }

    /**
     * Asks before clearing; the keep button does nothing.
     */
    private void showIsClearDialog() {
        BaseDialog.showDialg(context, "确定清空所有内容吗？", "清空", "保留", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                clearData();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Resets the labels and sets the three dropdown ids to 0, the first entry in each list. The
     * other backing fields, such as workCityStr, cityCode, the salary bounds, the ages, validTime,
     * pid and the design-type ids, keep their values.
     */
    private void clearData() {
        etJobTitle.setText("");
        tvWorkCity.setText("");
        etWorkAddress.setText("");
        tvMonthlyRange.setText("");
        tvPostValidity.setText("");
        etReporter.setText("");
        etRecruitNumber.setText("");
        tvEducationRequirement.setText("不限");
        eduId = 0;
        tvSexRequirement.setText("不限");
        sexId = 0;
        tvWorkExperience.setText("不限");
        workExpId = 0;
        tvAgeRequirement.setText("");
        tvJobDetails.setText("");
        tvBenefits.setText("");
        tvDesignType.setText("");
    }

    /**
     * Returns false at the first failing check, after a toast for it. The city is checked through
     * workCityStr, and salary, age and the other choosers through their label text, so the
     * negotiable and 18-and-over labels count as filled. Education, sex and experience are not
     * checked, since their ids start at 0, the first entry in each list.
     */
    private boolean checkInput() {
        if (etJobTitle.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("职位名称不能为空");
            return false;
        }
        if (workCityStr == null || workCityStr.equals("")) {
            ToastUtils.showBottomToast("工作城市不能为空");
            return false;
        }
        if (etWorkAddress.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("工作地点不能为空");
            return false;
        }
        if (tvMonthlyRange.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("月薪范围不能为空");
            return false;
        }
        // validTime is set by setRecruitData and by the picker, so this catches a loaded validity
        // date that is already past. A date chosen in the picker is checked in onTimeSelect.
        if (validTime != 0) {
            if (TimeUtil.convert2long(TimeUtil.getTime(new Date(validTime * 1000)), "yyyy-MM-dd")
                    < TimeUtil.convert2long(TimeUtil.getTime(new Date()), "yyyy-MM-dd")) {
                ToastUtils.showBottomToast("请重新选择职位有效期");
                return false;
            }
        }

        if (etReporter.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("汇报对象不能为空");
            return false;
        }
        if (etRecruitNumber.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("招聘人数不能为空");
            return false;
        }
        if (tvAgeRequirement.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("年龄要求不能为空");
            return false;
        }
        if (tvJobDetails.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("职位详情不能为空");
            return false;
        }
        if (tvBenefits.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("福利待遇不能为空");
            return false;
        }
        if (tvDesignType.getText().toString().trim().equals("")) {
            ToastUtils.showBottomToast("设计类型不能为空");
            return false;
        }
        return true;
    }

    /**
     * 获取学历列表 静态数据
     */
    private void initEduData() {
        // Ids equal list positions, with 0 as the unrestricted entry; these ids are what gets
        // published and stored.
        BottomItemBean bean1 = new BottomItemBean(0, "不限");
        BottomItemBean bean2 = new BottomItemBean(1, "中专");
        BottomItemBean bean3 = new BottomItemBean(2, "大专");
        BottomItemBean bean4 = new BottomItemBean(3, "本科");
        BottomItemBean bean5 = new BottomItemBean(4, "硕士");
        BottomItemBean bean6 = new BottomItemBean(5, "博士");
        BottomItemBean bean7 = new BottomItemBean(6, "博士后");
        BottomItemBean bean8 = new BottomItemBean(7, "其他");
        eduDataList.add(bean1);
        eduDataList.add(bean2);
        eduDataList.add(bean3);
        eduDataList.add(bean4);
        eduDataList.add(bean5);
        eduDataList.add(bean6);
        eduDataList.add(bean7);
        eduDataList.add(bean8);
    }

    /**
     * 获取性别列表 静态数据
     */
    private void initSexData() {
        BottomItemBean bean1 = new BottomItemBean(0, "不限");
        BottomItemBean bean2 = new BottomItemBean(1, "男");
        BottomItemBean bean3 = new BottomItemBean(2, "女");
        sexDataList.add(bean1);
        sexDataList.add(bean2);
        sexDataList.add(bean3);
    }

    /**
     * 获取工作经验列表 静态数据
     */
    private void initWorkExpData() {
        // Ids run from 0 to 10, where 0 is the unrestricted entry and n means at least n years.
        workExpDataList.add(new BottomItemBean(0, "不限"));
        workExpDataList.add(new BottomItemBean(1, "一年以上"));
        workExpDataList.add(new BottomItemBean(2, "两年以上"));
        workExpDataList.add(new BottomItemBean(3, "三年以上"));
        workExpDataList.add(new BottomItemBean(4, "四年以上"));
        workExpDataList.add(new BottomItemBean(5, "五年以上"));
        workExpDataList.add(new BottomItemBean(6, "六年以上"));
        workExpDataList.add(new BottomItemBean(7, "七年以上"));
        workExpDataList.add(new BottomItemBean(8, "八年以上"));
        workExpDataList.add(new BottomItemBean(9, "九年以上"));
        workExpDataList.add(new BottomItemBean(10, "十年以上"));
    }

    /**
     * Reads city.json from the assets as gb2312 text and parses it into jsonObject. Any failure is
     * printed and leaves jsonObject unchanged.
     */
    private void initJsonData() {

        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            int len = -1;
            // The buffer is sized from available(), and each read appends only as many bytes as
            // that read returned.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the citylist array: each entry's p name goes to provList, and the n names of its c
     * array become one list in cityList. An entry without a c array is skipped after its name has
     * already been added. jsonObject must be set by initJsonData first, and it is released at the
     * end.
     */
    private void initCityDatas() {
        JSONObject city = jsonObject;
        try {
            JSONArray citylist = city.getJSONArray("citylist");
            for (int i = 0; i < citylist.length(); i++) {
                JSONObject p = citylist.getJSONObject(i);
                String name = p.getString("p");
                provList.add(name);
                JSONArray clist = null;

                try {
                    clist = p.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }

                ArrayList<String> mCitiesNames = new ArrayList<String>();

                for (int j = 0; j < clist.length(); j++) {
                    JSONObject c = clist.getJSONObject(j);
                    String cityName = c.getString("n");
                    mCitiesNames.add(cityName);
                }
                cityList.add(mCitiesNames);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject = null;
    }

    /**
     * Left empty; the city choice arrives through the CityChooseDialog callback in onClick
     * instead.
     */
    @Override
    public void getCity(String str) {

    }

    /**
     * Hides the keyboard before the base class handles back.
     */
    @Override
    public boolean onMyBackClick() {
        KeyBoardUtils.closeKeybord(context, etJobTitle);
        return super.onMyBackClick();
    }

    /**
     * 保存数据到sp
     */
    public void saveToJsonIfSuccess(String workCityStr, String cityCode, String workAddress) {
        // Stores only the location, keyed by the user id and with pid 0; getJsonFromLocation reads
        // it when no full draft exists.
        RecruitDetails_Bean.RsBean rsBean = new RecruitDetails_Bean.RsBean();
        rsBean.setPid(0);
        rsBean.setAreaCode(workCityStr);
        rsBean.setAreaCodeNew(cityCode);
        rsBean.setWorkAddress(workAddress);
        String beanJson = new Gson().toJson(rsBean);
        if (!TextUtils.isEmpty(beanJson)) {
            SpUtil.setString(this, userId, beanJson);
        }

    }

    /**
     * 保存数据到sp
     */
    public void saveToJsonIfFail(int pid, String jobTitle, String workCityStr, String cityCode,
                                 String workaddress, int minSalary, int maxSalary, String postValidity, String reporter,
                                 int recruitmentNum, int eduId, int sexId, int workExp, int ageMin, int ageMax,
                                 String jobDetail, String benefits, String designTypeIds) {
        // Serialises the form into the same bean type as server details, so setRecruitData can
        // restore it. pid is set to 0, not to the pid argument.
        RecruitDetails_Bean.RsBean bean = new RecruitDetails_Bean.RsBean();
        bean.setPid(0);
        bean.setPostName(jobTitle);
        bean.setAreaCode(workCityStr);
        bean.setAreaCodeNew(cityCode);
        bean.setWorkAddress(workaddress);
        bean.setMinSalary(minSalary);
        bean.setMaxSalary(maxSalary);
        long dateToMills = 0;
        // The validity text is turned back into a timestamp in seconds to match validTime. Values
        // of 10 or less, such as the 0 left when the text is empty, are kept as they are and read
        // back as no date.
        if (!TextUtils.isEmpty(postValidity)) {
            dateToMills = DateUtil.getStringToDate(postValidity, "yyyy-MM-dd");
            if (0 + dateToMills > 10) {
                dateToMills = dateToMills / 1000;
            }
        }
        bean.setValidTime(dateToMills);
        bean.setSuperior(reporter);
        bean.setRecruitmentNum(recruitmentNum);
        bean.setEducation(eduId);
        bean.setSex(sexId);
        bean.setWorkExperience(workExp);
        bean.setAgeMin(ageMin);
        bean.setAgeMax(ageMax);
        bean.setDescription(jobDetail);
        bean.setTreatment(benefits);
        bean.setKwidStr(designTypeIds);
        String beanJson = new Gson().toJson(bean);
        if (!TextUtils.isEmpty(beanJson)) {
            SpUtil.setString(this, "RECRUIT_JSON_FAIL", beanJson);
        }

    }
}
