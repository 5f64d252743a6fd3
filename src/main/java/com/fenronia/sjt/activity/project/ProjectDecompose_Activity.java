/*
 * Edits one payment stage of a project being created and, once the stage percentages reach 100,
 * publishes the whole project. The stage index comes from the "position" intent extra, and the
 * stage list, total price and images live in the CreateProjectHelp singleton, which savaPageData
 * writes to before moving forward, saving or publishing. Neighbouring stages are reached by
 * starting a new instance of this screen with the index plus or minus one and finishing this one.
 * The percentages of the other stages are summed in initView, so the proportion watcher can show
 * the remaining share and switch the bottom button between previous-stage and publish at exactly
 * 100. Publishing optionally compresses local images on a worker thread, hands off to the handler
 * on the main thread, uploads them, then posts the stages as JSON.
 */
package com.fenronia.sjt.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.Stage_Bean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CreateProjectHelp;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.NumberFormatUtil;
import com.prirara.cube.utils.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Describe: 创建项目--项目分解
 */

public class ProjectDecompose_Activity extends BaseActivity {
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_inspected)
    EditText etInspected;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    /**
     * Zero-based index of the stage this screen edits, taken from the "position" extra. The title
     * shows it plus one, and saving, neighbour navigation and the percentage totals all key on it.
     */
    int positrion;
    @Bind(R.id.btn_nextstage)
    Button btnNextstage;
    @Bind(R.id.et_ProPortion)
    EditText etProPortion;
    /**
     * Sum of the payment percentages of every saved stage except the one at positrion. Adding the
     * value typed in etProPortion to it gives the project total.
     */
    int totalProrortion = 0;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_remiander)
    TextView tvRemiander;
    /**
     * True only when that project total is exactly 100. It turns btn_publish from a
     * back-to-previous-stage button into the publish button.
     */
    boolean isPublish = false;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_series)
    TextView tvSeries;
    @Bind(R.id.tv_zhang)
    TextView tvZhang;
    LoadingDialog loadingDialog;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.tv_inspected_count)
    TextView tvInspectedCount;

    /**
     * pvTime1 picks the start date and pvTime2 the end date; both report to the listeners set in
     * initListerner.
     */
    TimePickerView pvTime1;
    TimePickerView pvTime2;
    /**
     * Whole project price parsed from CreateProjectHelp.getPrice(). Stage prices are computed from
     * it in the proportion watcher.
     */
    Long totalAmount;
    /**
     * Image entries that already begin with "http". They are collected on the publish worker
     * thread and later read on the main thread by the handler and the upload callback.
     */
    ArrayList<String> demandImagList = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_project_decompose_;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(context);
        // A missing extra means stage index 0, the first stage.
        positrion = this.getIntent().getIntExtra("position", 0);
        ivRight.setVisibility(View.GONE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // The title is "阶段" (stage) followed by positrion + 1 as formatted by NumberFormatUtil.
        tvTiitleText.setText("阶段" + NumberFormatUtil.formatInteger(positrion + 1));
        // Both dates default to today in yyyy-MM-dd, the same pattern every later convert2long
        // call parses. initData overwrites them for a stage saved before.
        tvStartTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        tvEndTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        //时间选择器
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime1.setTime(null);
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        //时间选择器
        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime2.setTime(null);
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        //获取项目总金额
        CreateProjectHelp createProjectHelp =
                CreateProjectHelp.getInstance(context);
        // Precondition: the stored price must be a whole-number string, or parseLong throws and
        // the screen cannot open.
        totalAmount = Long.parseLong(createProjectHelp.getPrice());
        //获取项目阶段信息
        ArrayList<Stage_Bean> stageAll =
                createProjectHelp.getStageAll();
        // Adds up every saved stage's percentage, including this stage if it was saved before.
        // Each getProPortion value must parse as an int.
        for (Stage_Bean stage_bean :
                stageAll) {
            Log.i("huang", "获取上一阶段的阶段比例1：" + stage_bean.getProPortion());
            Log.i("huang", "获取上一阶段的阶段比例2：" + stage_bean.getProPortion());
            totalProrortion = totalProrortion + Integer.parseInt(stage_bean.getProPortion());
        }
        //去掉当前阶段的阶段比例
        if (stageAll.size() > positrion) {
            Stage_Bean stageBean = (stageAll.get(positrion));
            totalProrortion = totalProrortion - Integer.parseInt(stageBean.getProPortion());
        }
        // The tags record which delivery unit is chosen, with series selected at first.
        // savaPageData casts the tvSeries tag to boolean, so these tags must be set before any
        // save.
        tvSeries.setTag(true);
        tvZhang.setTag(false);
    }


    @Override
    protected void initListerner() {
        //开始时间选择
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvStartTime.setText(TimeUtil.getTime(date));
                // When the start is after the end, a toast warns and the method returns, so the
                // chosen date stays displayed but tvDayNum is unchanged. savaPageData repeats this
                // check before storing.
                if (TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd") > TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                    return;
                }
                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                // The day count is the TimeUtil offset plus one, followed by the day unit.
                tvDayNum.setText(TimeUtil.getOffectDay(endTime, startTime) + 1 + "天");
            }
        });
        //结束时间选择
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvEndTime.setText(TimeUtil.getTime(date));
                if (TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd") > TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                    return;
                }
                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                tvDayNum.setText(TimeUtil.getOffectDay(endTime, startTime) + 1 + "天");
            }
        });
        //支付比例
        etProPortion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("huang", "onTextChanged");
                int currentProrortion; //当前输入的支付比例
                // Empty text counts as 0%; any other text must parse as an int.
                if (!etProPortion.getText().toString().equals("")) {
                    currentProrortion = Integer.parseInt(etProPortion.getText().toString());
                } else {
                    currentProrortion = 0;
                }
                // The stage price uses the total less 5 percent, all in Long integer arithmetic.
                // Example: a total of 10000 gives 10000 - 500 = 9500, and 30% gives 9500 * 30 /
                // 100 = 2850.
                Long amount = totalAmount - totalAmount * 5 / 100;
                tvPrice.setText("￥" + amount * currentProrortion / 100); //当前输入的比例的阶段价格
                // The remaining share, for example 100 - (60 + 30) = 10%. It shows a negative
                // value once the total passes 100.
                tvRemiander.setText("(余" + (100 - (totalProrortion + currentProrortion)) + "%)");  //剩余比例
                // Only an exact 100 enables publishing. Any other total, below or above, makes
                // btn_publish step back a stage.
                if (totalProrortion + currentProrortion == 100) { //底部按钮变化
                    isPublish = true;
                    btnPublish.setText("发布项目");
                } else {
                    isPublish = false;
                    btnPublish.setText("上一个阶段");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both content watchers show the current length against 300 in their counters.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentCount.setText(etContent.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInspected.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInspectedCount.setText(etInspected.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData() {
        ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
        // A positrion beyond the saved list means a new stage, and the fields keep their initView
        // defaults.
        if (stageAll.size() > positrion) {
            initPageData(stageAll.get(positrion));
        }
        // This recomputes here because for a stage not saved yet etProPortion is never set, so the
        // proportion watcher never runs.
        int currentProrortion; //当前输入的支付比例
        if (!etProPortion.getText().toString().equals("")) {
            currentProrortion = Integer.parseInt(etProPortion.getText().toString());
        } else {
            currentProrortion = 0;
        }
        // Uses the same remainder and button logic as the watcher. Example: stages saved at 50 and
        // 50 while editing the second give 50 + 50 = 100, so btn_publish starts as publish.
        tvRemiander.setText("(余" + (100 - (totalProrortion + currentProrortion)) + "%)");  //剩余比例
        if (totalProrortion + currentProrortion == 100) { //底部按钮变化
            isPublish = true;
            btnPublish.setText("发布项目");
        } else {
            isPublish = false;
            btnPublish.setText("上一个阶段");
        }
    }

    /**
     * Copies a saved stage into the widgets. etProPortion is set before tvPrice, so the price the
     * watcher recomputes is then replaced by the saved price text.
     */
    private void initPageData(Stage_Bean stageBean) {
        etTitle.setText(stageBean.getTitle());
        tvStartTime.setText(stageBean.getStartTime());
        tvEndTime.setText(stageBean.getEndTime());
        tvDayNum.setText(stageBean.getDayNum());
        etContent.setText(stageBean.getContent());
        etCount.setText(stageBean.getCount());
        etInspected.setText(stageBean.getInspected());
        etProPortion.setText(stageBean.getProPortion());
        tvPrice.setText(stageBean.getPrice());
    }
    /**
     * 保存当前页面信息
     */
    private boolean savaPageData() {
        // Validates the fields in screen order and stops at the first failure with a toast and
        // false. Only when all checks pass does it build a stage and store it.
        String title = etTitle.getText().toString();
        if(title==null || title.equals(""))
        {
            ToastUtils.showBottomToast("阶段名称不能为空");
            return false;
        }
        // Dates are compared as parsed yyyy-MM-dd values, so equal start and end dates pass.
        if (TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd") > TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
            ToastUtils.showBottomToast("开始时间不能大于结束时间");
            return false;
        }
        String content = etContent.getText().toString();
        if(content==null || content.equals(""))
        {
            ToastUtils.showBottomToast("交付内容不能为空");
            return false;
        }
        String count = etCount.getText().toString() ;
        if(count==null || count.equals(""))
        {
            ToastUtils.showBottomToast("数量不能为空");
            return false;
        }
        String inspected = etInspected.getText().toString();
        if(inspected==null || inspected.equals(""))
        {
            ToastUtils.showBottomToast("验收标准不能为空");
            return false;
        }
        String ProPortion = etProPortion.getText().toString();
        // A percentage of exactly "0" is rejected along with empty text.
        if(ProPortion==null || ProPortion.equals("") || ProPortion.equals("0"))
        {
            ToastUtils.showBottomToast("请填写支付比例");
            return false;
        }
        //张套Flag
        String deliveryUnit = (boolean)tvSeries.getTag()?"2":"1";
        CreateProjectHelp createProjectHelp =
                CreateProjectHelp.getInstance(context);
        // The delivery unit is "2" when the series tag is true and "1" otherwise. The stored price
        // is the displayed text of tvPrice, with its currency sign when the watcher set it.
        Stage_Bean stageBean = new Stage_Bean();
        stageBean.setTitle(title);
        stageBean.setStartTime(tvStartTime.getText().toString());
        stageBean.setEndTime(tvEndTime.getText().toString());
        stageBean.setDayNum(tvDayNum.getText().toString());
        stageBean.setContent(content);
        stageBean.setCount(count);
        //交付单位
        stageBean.setDeliveryUnit(deliveryUnit);
        stageBean.setInspected(inspected);
        stageBean.setProPortion(ProPortion);
        stageBean.setPrice(tvPrice.getText().toString());
        Log.i("huang", "保存阶段比例：" + ProPortion);

        // Stored under positrion in the shared helper, which later screens and the publish step
        // read through getStageAll.
        createProjectHelp.addStage(stageBean, positrion);
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate, and a saved state then restores the flags and
        // totals kept across recreation.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            isPublish = savedInstanceState.getBoolean("isPublish");
            positrion = savedInstanceState.getInt("positrion");
            totalProrortion = savedInstanceState.getInt("totalProrortion");
            totalAmount = savedInstanceState.getLong("totalAmount");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps isPublish, positrion, totalProrortion and totalAmount under their field names for
        // onCreate to read back.
        outState.putBoolean("isPublish", isPublish);
        outState.putInt("positrion", positrion);
        outState.putInt("totalProrortion", totalProrortion);
        outState.putLong("totalAmount", totalAmount);
    }

    @OnClick({R.id.rl_startTime, R.id.rl_endTime, R.id.btn_nextstage, R.id.btn_publish, R.id.rl_right, R.id.tv_series, R.id.tv_zhang})
    public void onClick(View view) {
        // A single handler for the seven views wired in the binder, told apart by id.
        switch (view.getId()) {
            case R.id.rl_startTime:
                pvTime1.show();
                break;
            case R.id.rl_endTime:
                pvTime2.show();
                break;
            case R.id.rl_right:
                // The header save action leaves the screen only if validation passed and the stage
                // was stored.
                if (savaPageData())
                    finish();
                break;
            case R.id.btn_nextstage://下一阶段
                int currentProrortion; //当前输入的支付比例
                if (!etProPortion.getText().toString().equals("")) {
                    currentProrortion = Integer.parseInt(etProPortion.getText().toString());
                } else {
                    currentProrortion = 0;
                }
                // Moving to the next stage is allowed only while the total is below 100. At 100
                // the project is fully split and above 100 the split is invalid; for example, 60 +
                // 30 = 90 proceeds to positrion + 1.
                if (totalProrortion + currentProrortion > 100) {
                    ToastUtils.showBottomToast("支付比例错误");
                    return;
                } else if (totalProrortion + currentProrortion == 100) {
                    ToastUtils.showBottomToast("支付比例已100%，无法继续分解");
                    return;
                } else {
                    // The current stage is saved first, then a new instance for positrion + 1 is
                    // started and this one finishes.
                    if (savaPageData()) {
                        Intent intent = new Intent(context, ProjectDecompose_Activity.class);
                        intent.putExtra("position", positrion + 1);
                        startNewActicty(intent);
                        finish();
                    }
                }
                break;
            case R.id.btn_publish://发布项目
                // In publish mode the stage is saved, then every stored stage is checked and
                // serialised. Otherwise the button moves to the previous stage without saving this
                // one.
                if (isPublish) {
                    if (!savaPageData()) {
                        return;
                    }
                    CreateProjectHelp createProjectHelp =
                            CreateProjectHelp.getInstance(context);
                    ArrayList<Stage_Bean> stageAll =
                            createProjectHelp.getStageAll();
                    if (stageAll.size() == 0) {
                        ToastUtils.showBottomToast("请创建一个阶段");
                        return;
                    }
                    // Sums the stored percentages again, so stages edited on other screens are
                    // counted, and builds one JSON object per stage. A JSONException on one object
                    // still leaves that object in the array.
                    int ProPortio = 0;
                    final JSONArray jsonArray = new JSONArray();
                    for (Stage_Bean stageBean : stageAll
                            ) {
                        ProPortio += Integer.parseInt(stageBean.getProPortion());
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("title", stageBean.getTitle()); //阶段名
                            jsonObject.put("startTime", stageBean.getStartTime()); //阶段开始时间
                            jsonObject.put("endTime", stageBean.getEndTime()); //阶段结束时间
                            jsonObject.put("delivery", stageBean.getContent()); //交付内容
                            jsonObject.put("deliveryNum", stageBean.getCount()); //数量
                            jsonObject.put("deliveryUnit", stageBean.getDeliveryUnit()); //交付单位
                            jsonObject.put("acceptLevel", stageBean.getInspected()); //验收标准
                            jsonObject.put("paypercent", Integer.parseInt(stageBean.getProPortion())); //支付比例
                            Log.i("huang", "上传支付比例：" + stageBean.getProPortion());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }
                    // Publishing needs the stored stages to total exactly 100, for example 30 + 40
                    // + 30.
                    if (ProPortio != 100) {
                        ToastUtils.showBottomToast("请调整支付比例");
                        return;
                    }
                    //发布项目
                    final String finalIsHost = createProjectHelp.isHost() ? "1" : "0";
                    // Images are kept in the helper as one comma-separated string; null or empty
                    // means no images.
                    final String[] finalImags;
                    if (createProjectHelp.getImags() == null || createProjectHelp.getImags().equals("")) {
                        finalImags = null;
                    } else {
                        finalImags = createProjectHelp.getImags().split(",");
                    }
                    //上传需求图片
                    if (finalImags != null && finalImags.length > 0) {
                        // With images, the worker thread does the file work off the main thread
                        // and then passes the rest to handler.
                        loadingDialog.showDialog();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // tempImgList gets the paths of compressed copies of local images,
                                // each saved under the current millisecond time. demandImagList is
                                // cleared so entries from an earlier attempt do not repeat.
                                final ArrayList<String> tempImgList = new ArrayList<String>();
                                demandImagList.clear();
                                for (String imgUrl : finalImags) {
                                    // Entries whose first four characters are "http" are treated
                                    // as already uploaded and kept as they are.
                                    if (imgUrl.substring(0, 4).equals("http")) {
                                        demandImagList.add(imgUrl);
                                    } else {
                                        try {
                                            tempImgList.add(MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(imgUrl), System.currentTimeMillis() + ""));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //本地没有图片需要上传
                                if (tempImgList.size() == 0) {
                                    // what 1 means only remote images, so the handler publishes
                                    // right away with them.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", createProjectHelp.getTitle());
                                    bundle.putString("desc", createProjectHelp.getDesc());
                                    bundle.putString("designerId", createProjectHelp.getDesignID());
                                    bundle.putString("isHost", finalIsHost);
                                    bundle.putString("price", createProjectHelp.getPrice());
                                    msg.setData(bundle);
                                    msg.obj = jsonArray;
                                    handler.sendMessage(msg);
                                    return;
                                }
                                //有本地图片需要上传
                                else {
                                    // what 2 means local copies exist, so the handler uploads them
                                    // first. The copy paths travel in the bundle and the stage
                                    // JSON in obj.
                                    Message msg = new Message();
                                    msg.what = 2;
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("tempImgList", tempImgList);
                                    bundle.putString("title", createProjectHelp.getTitle());
                                    bundle.putString("desc", createProjectHelp.getDesc());
                                    bundle.putString("designerId", createProjectHelp.getDesignID());
                                    bundle.putString("isHost", finalIsHost);
                                    bundle.putString("price", createProjectHelp.getPrice());
                                    msg.setData(bundle);
                                    msg.obj = jsonArray;
                                    handler.sendMessage(msg);
                                }
                            }
                        }).start();
                    } else { //没有需求图片直接上传
                        loadingDialog.showDialog();
                        // With no images, the project is published directly with an empty image
                        // array. The user id is passed both as the user and as companyId, and
                        // selectType is "1".
                        projectPublish(UserInfoManager.getInstance(context).getUserId(), createProjectHelp.getTitle(), createProjectHelp.getDesc(), new JSONArray(),
                                createProjectHelp.getDesignID(), finalIsHost, createProjectHelp.getPrice(), "1", UserInfoManager.getInstance(context).getUserId(),
                                jsonArray);
                    }
                    Log.i("huang", "userid：" + UserInfoManager.getInstance(context).getUserId());
                } else {
                    // In previous-stage mode, the first stage has no stage before it to go back
                    // to.
                    if (positrion - 1 < 0) {
                        ToastUtils.showBottomToast("当前为第一个阶段");
                        return;
                    }
                    Intent intent = new Intent(context, ProjectDecompose_Activity.class);
                    intent.putExtra("position", positrion - 1);
                    startNewActicty(intent);
                    finish();
                }
                break;
            // Series and zhang act as one radio choice. The pressed one gets the highlight colour,
            // background and a true tag, and the other is reset.
            case R.id.tv_series: //套
                tvSeries.setTextColor(Color.parseColor("#39AEFE"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item);
                tvSeries.setTag(true);
                tvZhang.setTextColor(Color.parseColor("#949494"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvZhang.setTag(false);
                break;
            case R.id.tv_zhang: //张
                tvZhang.setTextColor(Color.parseColor("#39AEFE"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item);
                tvZhang.setTag(true);
                tvSeries.setTextColor(Color.parseColor("#949494"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvSeries.setTag(false);
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the publish
     * worker are handled there, where UI and network calls start.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

            } else if (msg.what == 1) {
                // Turns every remote image into an ImgUrl object, then publishes with the bundle
                // values and the stage array from obj.
                JSONArray imgJsonArray = new JSONArray();
                for (String imgUrl : demandImagList
                        ) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ImgUrl", imgUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hide();
                    }
                    imgJsonArray.put(jsonObject);
                }
                JSONArray obj = (JSONArray) msg.obj;
                Bundle data = msg.getData();
                //根据传递过来的参数上传数据
                String designerId = data.getString("designerId");
                String title = data.getString("title");
                String desc = data.getString("desc");
                String isHost = data.getString("isHost");
                String price = data.getString("price");
                projectPublish(UserInfoManager.getInstance(context).getUserId(), title, desc, imgJsonArray, designerId,
                        isHost, price, "1", UserInfoManager.getInstance(context).getUserId(),
                        obj);
            } else if (msg.what == 2) {
                JSONArray obj = (JSONArray) msg.obj;
                Bundle data = msg.getData();
                //根据传递过来的参数上传数据
                ArrayList<String> tempImgList = data.getStringArrayList("tempImgList");
                String designerId = data.getString("designerId");
                String title = data.getString("title");
                String desc = data.getString("desc");
                String isHost = data.getString("isHost");
                String price = data.getString("price");
                // Uploads the local copies first; upLoadImag publishes after the server returns
                // their URLs.
                upLoadImag(UserInfoManager.getInstance(context).getUserId(), tempImgList, title, desc, designerId,
                        isHost, price, "1", UserInfoManager.getInstance(context).getUserId(),
                        obj);
            }
        }
    };

    /**
     * Sends the project, with isOnline carrying the isHost "1"/"0" flag. The success and error
     * callbacks hide the loading dialog.
     */
    private void projectPublish(String userID, String title, String desc, JSONArray imgUrl, String desigID, String isOnline, String price, String selectType, String companyId, JSONArray stages) {
        UserRequest.projectPublish(context, userID, title, desc, imgUrl, desigID, isOnline, price, selectType, companyId, stages,
                true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        hide();
                        Gson gson = new Gson();
                        // A null parse result counts as failure. Flag 1 means published, and any
                        // other flag shows the server's message.
                        CommonRsBean commonRsBean = gson.fromJson(result, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("发布失败");
                            return;
                        }
                        if (commonRsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast("发布成功");
                            // Broadcasts the two action strings so listening screens can react,
                            // then finishes.
                            Intent intent = new Intent("RefresProjectListhReciver");
                            sendBroadcast(intent);
                            Intent intent1 = new Intent("FinishCreateProjectPageReceive");
                            sendBroadcast(intent1);
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                });
    }

    /**
     * 上传需求图片后发布项目
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String title, final String description, final String designerID,
                           final String isHost, final String itemAmount, final String IsStages, final String companyID,
                           final JSONArray stages) {
        // Uploads the local copies. On either outcome the copies are deleted before anything else.
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void onLoading(long current, long total, boolean isUploading) {
            }

            @Override
            public void dataSucceed(String result) {
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                // An empty or missing URL list, or a flag other than 1, ends the publish with a
                // toast.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> rs = upLoadImag_bean.getRs();
                    if (rs != null && rs.size() > 0) {
                        // Server URLs come first, followed by the remote entries kept earlier. For
                        // example, two uploads plus one http entry give three ImgUrl objects.
                        if (demandImagList.size() > 0) {
                            rs.addAll(demandImagList);
                        }
                        JSONArray imgJsonArray = new JSONArray();
                        for (String imgUrl : rs
                                ) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("ImgUrl", imgUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hide();
                            }
                            imgJsonArray.put(jsonObject);
                        }
                        projectPublish(userId, title, description, imgJsonArray, designerID,
                                isHost, itemAmount, IsStages, companyID, stages);
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                } else {
                    ToastUtils.showBottomToast("发布失败");
                    hide();
                }

            }

            @Override
            public void dataError(String result) {
                delPathAll(path);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }
        });
    }

    //删除临时图片
    public void delPathAll(ArrayList<String> pathList) {
        // Removes each temporary file made during publish; the caller passes the list built on the
        // worker thread.
        for (String path :
                pathList) {
            MyBitmapUtils.delFile(path);
        }
    }

    private void hide() {
        // The null check lets any callback call this even if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

}
