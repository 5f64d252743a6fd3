/*
 * Runs the screen where a user enters a project and publishes it as one delivery stage or as
 * several stages edited in ProjectDecompose_Activity. The project has a title, description,
 * reference images, designer, price and hosting flag. Form state lives in the bound views and a
 * few fields, and stage data is shared with other screens through the CreateProjectHelp singleton,
 * which initView clears and onResume reads back. Publishing runs through publishCheck, a worker
 * thread that compresses local images, handler on the main thread, upLoadImag when files need
 * uploading, and projectPublish last. A broadcast or a 202 result from a child screen closes the
 * page.
 */
package com.fenronia.sjt.activity.project;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.AddPhotos_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.DemandDetail_Bean;
import com.fenronia.sjt.bean.Stage_Bean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.UrlConfig;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CreateProjectHelp;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.fenronia.sjt.widget.StageView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.NumberFormatUtil;
import com.prirara.cube.utils.SizeUtil;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.TimeUtil;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;
import com.prirara.cube.widget.SwitchButton;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建项目
 */
public class CreateProject_Activity extends BaseActivity
{
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.gv_add)
    NoScrollGridView gvAdd;
    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_inspected_count)
    TextView tvInspectedCount;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_platformFee)
    TextView tvPlatformFee;
    @Bind(R.id.tv_designFee)
    TextView tvDesignFee;
    @Bind(R.id.ll_fee)
    LinearLayout llFee;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.sw_decompose)
    SwitchButton swDecompose;
    @Bind(R.id.ll_decompose)
    LinearLayout llDecompose;
    @Bind(R.id.tv_create_decompose)
    TextView tvCreateDecompose;
    @Bind(R.id.ll_stage)
    LinearLayout llStage;
    @Bind(R.id.sw_ishost)
    SwitchButton swIshost;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_project_desc)
    EditText etProjectDesc;
    @Bind(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.et_inspected)
    EditText etInspected;
    @Bind(R.id.activity_create_project_)
    RelativeLayout activityCreateProject;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_series)
    TextView tvSeries;
    @Bind(R.id.tv_zhang)
    TextView tvZhang;
    @Bind(R.id.rl_addDesigner)
    RelativeLayout rlAddDesigner;
    @Bind(R.id.tv_addDesigner)
    TextView tvAddDesigner;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.ll_addDesigner)
    LinearLayout llAddDesigner;

    /**
     * pvTime1 picks the start date and pvTime2 the end date. Both are day-precision pickers, and
     * their selection listeners are set in initListerner.
     */
    TimePickerView pvTime1;
    TimePickerView pvTime2;

    /**
     * Request code used to open the multi-image selector; onActivityResult matches on it before
     * taking the selected paths.
     */
    private static final int IMAGE = 1;
    /**
     * Divisor read from the server's basic info in initView. The price watcher divides the entered
     * price by it to preview the platform fee, and skips the division while it is zero or below.
     */
    float APPProjectRate = 0;
    AddPhotos_Adapter addPhotos_adapter;
    LoadingDialog loadingDialog;
    /**
     * Stays empty until a designer arrives through the intent extras or a 201 result. isEnterStage
     * and publishCheck both refuse to continue while it is empty.
     */
    String designerId = "";
    /**
     * Holds "0" or "1" as delivered with the chosen designer. With "1" the fee preview shows a
     * zero platform fee and the whole price as design fee; any other value leaves the preview
     * unchanged.
     */
    String isFree = "0";
    /**
     * imagList holds every image shown in the grid, local file paths and remote URLs alike, in
     * grid order. demandImagList holds only the reference URLs taken from a demand; when
     * publishing, these are sent as they are, without uploading.
     */
    ArrayList<String> imagList = new ArrayList<>();
    ArrayList<String> demandImagList = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy; another screen can close this page
     * through it.
     */
    FinishCreateProjectPageReceive finishCreateProjectPageReceive;
    @Override
    protected int getView() {
        return R.layout.activity_create_project_;
    }

    @Override
    protected void initView()
    {
        loadingDialog = new LoadingDialog(context);
        // When the caller passes a designer id, the designer card is filled from the nickname and
        // avatar extras and the add prompt is hidden. The user can then publish without picking a
        // designer.
        String id =  getIntent().getStringExtra("designID");
        if(id!=null&&!id.equals(""))
        {
            designerId = id;
            tvDesignerName.setText(getIntent().getStringExtra("designNickName"));
            //获取头像原图片
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(getIntent().getStringExtra("designHeanImg"), ivDesignerAvatar,SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(50)));
            tvAddDesigner.setVisibility(View.GONE);
            llAddDesigner.setVisibility(View.VISIBLE);
        }

        // A non-empty creatType means the project starts from a stored demand. Its JSON is read
        // from SpUtil under "demandJson" and used to prefill the title, the description and the
        // reference images.
        creatType = getIntent().getStringExtra("creatType");
        if(creatType!=null&&!creatType.equals(""))
        {
            jsonResult =  SpUtil.getString(context,"demandJson");
            DemandDetail_Bean demandDetail_bean = new Gson().fromJson(jsonResult, DemandDetail_Bean.class);
            if(demandDetail_bean.getRs()!=null)
            {
                rsBean = demandDetail_bean.getRs();
                etTitle.setText(rsBean.getTitle());
                etProjectDesc.setText(rsBean.getDescript());
                //是否有参考图片
                List<DemandDetail_Bean.RsBean.ReferImgBean> referImg = rsBean.getReferImg();
                // Each reference URL goes into both lists, so it appears in the grid and is also
                // remembered as a remote image that needs no upload.
                if(referImg!=null&&referImg.size()!=0)
                {
                    for(DemandDetail_Bean.RsBean.ReferImgBean bean : referImg){
                        demandImagList.add(bean.getImgUrl());
                        imagList.add(bean.getImgUrl());
                    }
                }
            }
        }

        //创建阶段清除缓存数据
        CreateProjectHelp.getInstance(context).clear();
        // The right-hand title action is hidden but keeps its space, because INVISIBLE is used
        // rather than GONE.
        rlRight.setVisibility(View.INVISIBLE);
        tvTiitleText.setText("新建项目");
        // The adapter gets the same list object the activity edits. Every later change hands the
        // list back through addImags and calls notifyDataSetChanged to redraw the grid.
        addPhotos_adapter = new AddPhotos_Adapter(context,imagList);
        gvAdd.setAdapter(addPhotos_adapter);
        //设置默认时间
        tvStartTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        // Both dates start as today in yyyy-MM-dd, so an untouched single-stage form passes the
        // start-before-end check with a one-day range.
        tvEndTime.setText(TimeUtil.getCurrentDate("yyyy-MM-dd"));

        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime1.setTime(null);
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);

        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime2.setTime(null);
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        //设置默认选中
        tvSeries.setTag(true);
        // The two unit options always carry opposite Boolean tags. publishCheck casts tvSeries'
        // tag to boolean to choose deliveryUnit ("2" when true, "1" when false), so both tags must
        // be set here before any publish.
        tvZhang.setTag(false);

        //获取系统项目比例
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // The basic info string comes from AppUtils as JSON, and the project rate sits under
        // rs.bdConfig.
        BasicInfo_Bean.RsBean basicInfo_beanRs = basicInfo_bean.getRs();
        APPProjectRate =   basicInfo_beanRs.getBdConfig().getAPPProjectRate();

        // The filter admits only the "FinishCreateProjectPageReceive" action, so a broadcast with
        // that action from anywhere in the app closes this page.
        finishCreateProjectPageReceive = new FinishCreateProjectPageReceive();
        IntentFilter  intentFilter = new IntentFilter("FinishCreateProjectPageReceive");
        registerReceiver(finishCreateProjectPageReceive,intentFilter);
    }
    /**
     * creatType, jsonResult and rsBean keep the demand source loaded in initView; no other method
     * reads them.
     */
    String creatType;
    String jsonResult;
    DemandDetail_Bean.RsBean rsBean;
    @Override
    protected void initListerner() {
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                // The cell just past the last image is treated as the add cell. With 3 images,
                // position 3 opens the picker allowing 9 - 3 = 6 more, which keeps the total at
                // nine through the picker's limit. Any other position opens
                // PictureReference_Activity at that image with the full list.
                if(position==imagList.size())
                {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    intent.putExtra("show_camera", true);
                    intent.putExtra("max_select_count", 9 - imagList.size());
                    intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                    startActivityForResult(intent, IMAGE);
                }
                else
                    startNewActicty(new Intent(context,PictureReference_Activity.class).putExtra("position",position).putStringArrayListExtra("pictureReference", imagList));
            }
        });
        etProjectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, for example "42/300" for 42 characters;
                // the watchers for etContent and etInspected below do the same for their own
                // counters.
                tvDescCount.setText(etProjectDesc.getText().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentCount.setText(etContent.getText().length()+"/300");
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
                tvInspectedCount.setText(etInspected.getText().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is rewritten to "0." and the cursor is placed after it so the text
                // can be parsed as a number. The setText call fires this watcher again, and that
                // second pass sees "0.".
                if(etPrice.getText().toString().trim().equals("."))
                {
                    etPrice.setText("0.");
                    etPrice.setSelection(2);
                }
                // Non-empty text shows the fee row. For example, a price of 200 with
                // APPProjectRate 10 shows a platform fee of ￥20.0 and a design fee of ￥180.0. With
                // isFree "1" it shows ￥0 and ￥200.0. Empty text hides the fee row.
                if(etPrice.getText().length()>0)
                {
                    llFee.setVisibility(View.VISIBLE);
                    float f = Float.valueOf(etPrice.getText().toString().trim());
                    float platformFee = 0 ;
                    if(APPProjectRate>0)
                         platformFee = f /APPProjectRate;
                    if(isFree.equals("0")){
                        tvPlatformFee.setText("￥"+platformFee);
                        tvDesignFee.setText("￥"+(f-platformFee));
                    }else if(isFree.equals("1")){
                        tvPlatformFee.setText("￥"+0);
                        tvDesignFee.setText("￥"+f);
                    }
                }else
                    llFee.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checked means multi-stage: the single-stage fields are hidden and the stage list is
        // shown, and unchecked reverses this. publishCheck branches on the same switch, so what is
        // visible matches what will be sent.
        swDecompose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    llNodecompose.setVisibility(View.GONE);
                    llDecompose.setVisibility(View.VISIBLE);
                }else
                {
                    llNodecompose.setVisibility(View.VISIBLE);
                    llDecompose.setVisibility(View.GONE);
                }
            }
        });

        // Only logs the change. The host flag itself is read from swIshost.isChecked() when stages
        // are entered or the project is published.
        swIshost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("huang","isChecked："+isChecked);
            }
        });

        // The start label is updated first, then both labels are parsed back as yyyy-MM-dd and
        // compared. An inverted range only shows a toast saying the start cannot be later than the
        // end; the label keeps the new date and tvDayNum keeps its old count.
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvStartTime.setText(TimeUtil.getTime(date));
                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(),"yyyy-MM-dd");
                long endTime= TimeUtil.convert2long(tvEndTime.getText().toString(),"yyyy-MM-dd");
                if(startTime>endTime)
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                else
                {
                    long s = TimeUtil.convert2long(tvStartTime.getText().toString(),"yyyy-MM-dd");
                    long e = TimeUtil.convert2long(tvEndTime.getText().toString(),"yyyy-MM-dd");
                    // The day count shown is TimeUtil.getOffectDay(end, start) plus one, followed
                    // by 天.
                    tvDayNum.setText((TimeUtil.getOffectDay(e,s)+1)+"天");
                }
            }
        });

        // Handles the end date the same way as the start picker, with the same range check and day
        // count.
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvEndTime.setText(TimeUtil.getTime(date));
                long startTime= TimeUtil.convert2long(tvStartTime.getText().toString(),"yyyy-MM-dd");
                long endTime= TimeUtil.convert2long(tvEndTime.getText().toString(),"yyyy-MM-dd");
                if(startTime>endTime)
                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                else
                {
                    long s = TimeUtil.convert2long(tvStartTime.getText().toString(),"yyyy-MM-dd");
                    long e = TimeUtil.convert2long(tvEndTime.getText().toString(),"yyyy-MM-dd");
                    tvDayNum.setText((TimeUtil.getOffectDay(e,s)+1)+"天");
                }
            }
        });

        gvAdd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Long-pressing an image asks whether to delete it, while a long press on the add
                // cell does nothing. Returning true consumes the gesture in both cases, so the
                // item click does not also fire.
                if(position!=imagList.size())
                    delPhotoDialog(context, position, handler);
                return true;
            }
        });
    }

    @Override
    protected void initData()
    {

    }

    /**
     * This handler is built with the activity and so runs on the main thread. It receives the
     * delete request from delPhotoDialog and the publish steps posted by the worker threads in
     * publishCheck. msg.what selects the step: 0 deletes a photo, 1 and 3 publish directly, 2 and
     * 4 upload first.
     */
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(msg.what==0)
            {
                // arg1 is the grid position confirmed in the delete dialog; it indexes imagList,
                // which matches the grid order.
                int position = msg.arg1;
                String delUrl = imagList.get(position);
                imagList.remove(position);
                int index = -1;
                for(int i = 0; i< demandImagList.size();i++)
                {
                    String s = demandImagList.get(i);
                    if(s.equals(delUrl)){
                        index = position;
                        break;
                    }
                }
                if(index!=-1)
                    demandImagList.remove(index);
                // The adapter is handed the shortened list and redrawn, so the add cell moves back
                // one position.
                addPhotos_adapter.addImags(imagList);
                addPhotos_adapter.notifyDataSetChanged();
            }else if(msg.what==1)
            {
                // Step 1 is a staged project whose images are all remote already. The demand URLs
                // become the referImgs array of {"ImgUrl": url} objects, and the project is
                // published with IsStages "1".
                JSONArray imagsJsonArray = new JSONArray();
                for(String img : demandImagList)
                {
                    JSONObject imagsJsonObject = new JSONObject();
                    try {
                        imagsJsonObject.put("ImgUrl",img);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hide();
                    }
                    imagsJsonArray.put(imagsJsonObject);
                }
                // msg.obj carries the stages array built in publishCheck. The form values travel
                // in the Bundle because the worker thread copied them there before posting.
                JSONArray stages= (JSONArray)msg.obj;
                Bundle data = msg.getData();
                String finalIsHost= data.getString("isHost");
                String title= data.getString("title");
                String desc= data.getString("desc");
                String designerId= data.getString("designerId");
                String price= data.getString("price");

                // The current user id is passed as both createUserID and companyID.
                CreateProject_Activity.this.projectPublish(UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), title, desc, imagsJsonArray, designerId,finalIsHost , price, "1", UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), stages);
            }else if(msg.what==2) {
                JSONArray stages = (JSONArray) msg.obj;
                Bundle data = msg.getData();
                ArrayList<String> tempImgList = data.getStringArrayList("tempImgList");
                String designerId = data.getString("designerId");
                String title= data.getString("title");
                String desc= data.getString("desc");
                String finalIsHost= data.getString("isHost");
                String price= data.getString("price");
                upLoadImag(UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), tempImgList, title, desc, designerId, finalIsHost, price, "1", UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), stages);
            }else if(msg.what==3)
            {
                // Step 3 is the same as step 1 but for the single-stage form, so IsStages is "0".
                JSONArray imagsJsonArray = new JSONArray();
                for(String img : demandImagList)
                {
                    JSONObject imagsJsonObject = new JSONObject();
                    try {
                        imagsJsonObject.put("ImgUrl",img);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hide();
                    }
                    imagsJsonArray.put(imagsJsonObject);
                }
                JSONArray stages= (JSONArray)msg.obj;
                Bundle data = msg.getData();
                String finalIsHost= data.getString("isHost");
                String title= data.getString("title");
                String desc= data.getString("desc");
                String designerId= data.getString("designerId");
                String price= data.getString("price");
                CreateProject_Activity.this.projectPublish(UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), title, desc, imagsJsonArray, designerId,finalIsHost , price, "0", UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), stages);
            }else if(msg.what==4) {
                JSONArray stages = (JSONArray) msg.obj;
                Bundle data = msg.getData();
                ArrayList<String> tempImgList = data.getStringArrayList("tempImgList");
                String designerId = data.getString("designerId");
                String title= data.getString("title");
                String desc= data.getString("desc");
                String finalIsHost= data.getString("isHost");
                String price= data.getString("price");
                upLoadImag(UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), tempImgList, title, desc, designerId, finalIsHost, price, "0", UserInfoManager.getInstance(CreateProject_Activity.this.context).getUserId(), stages);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onClick after the base class's onCreate has returned.
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The stage rows are rebuilt each time the page becomes visible, because stages may have
        // been added or edited in ProjectDecompose_Activity meanwhile. Clearing first keeps rows
        // from stacking up.
        llStage.removeAllViews();
        final ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
        // With no stages yet, a single placeholder row labelled as the first stage opens the
        // editor at position 0 with request code 200.
        if(stageAll.size()==0)
        {
            StageView stageView = new StageView(context,"第一阶段");
            stageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isEnterStage())
                        startActivityForResult(new Intent(context,ProjectDecompose_Activity.class).putExtra("position",0),200);
                }
            });
            llStage.addView(stageView);
        }else
        {
            for(int i = 0 ; i < stageAll.size(); i++)
            {
                final int finalI = i;
                // Each stored stage gets a row labelled with its 1-based number formatted by
                // NumberFormatUtil.formatInteger, and the row opens the editor at its own index.
                StageView stageView = new StageView(context,"第"+NumberFormatUtil.formatInteger((i+1))+"阶段");
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isEnterStage())
                            startNewActicty(new Intent(context,ProjectDecompose_Activity.class).putExtra("position", finalI));
                    }
                });
                llStage.addView(stageView);
            }
        }
    }
    /**
     * Guards entry into the stage editor. It checks title, description, designer and then price,
     * in that order, and toasts the first problem. On success it copies the first-step data into
     * CreateProjectHelp so the editor can read it, and only then returns true.
     */
    private boolean isEnterStage()
    {
        //先判断 第一步信息是否填写
        boolean isEnter = false;
        String title = etTitle.getText().toString();
        String desc = etProjectDesc.getText().toString();
        String price = etPrice.getText().toString();
        if(title==null||title.equals(""))
            ToastUtils.showBottomToast("项目名称不能我为空");
        else if(desc==null||desc.equals(""))
            ToastUtils.showBottomToast("项目描述不能我为空");
        else if(designerId==null||designerId.equals(""))
            ToastUtils.showBottomToast("请选择设计师");
        else if(price==null||price.equals(""))
            ToastUtils.showBottomToast("项目金额不能我为空");
        else
        {
            // The price must parse as a number of at least 10, so 9.99 is refused and 10 is
            // accepted.
            if(Double.parseDouble(price)<10){
                ToastUtils.showBottomToast("项目金额不能小于10");
            }else
            {
                CreateProjectHelp createProjectHelp = CreateProjectHelp.getInstance(context);
                createProjectHelp.setTitle(title);
                createProjectHelp.setDesc(desc);
                // Images are joined with commas and no trailing comma: [a, b, c] gives "a,b,c",
                // and an empty list gives "".
                String imags = "";
                for(int i = 0; i<imagList.size(); i++)
                {
                    if(i==imagList.size()-1)
                        imags+=imagList.get(i);
                    else
                        imags+=imagList.get(i)+",";
                }
                createProjectHelp.setImags(imags);
                createProjectHelp.setDesignID(designerId);
                // The host switch is stored as a boolean here, while publishCheck sends it as "1"
                // or "0".
                createProjectHelp.setHost(swIshost.isChecked());
                createProjectHelp.setPrice(price);
                isEnter = true;
            }
        }
        return isEnter;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty selection is ignored. New paths are appended, so
        // existing grid positions do not change.
        if(requestCode == IMAGE && resultCode ==RESULT_OK){
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if(path==null||path.size()<1)
                return;
            imagList.addAll(path);
            addPhotos_adapter.addImags(imagList);
            addPhotos_adapter.notifyDataSetChanged();
        }
        // Result code 201 brings back the picked designer's avatar, name, id and isFree, and the
        // designer card replaces the add prompt. It is matched on the result code alone, whatever
        // the request code was. A new isFree value only shows in the fee preview the next time the
        // price text changes.
        if(resultCode==201)
        {
            String iv_avatar = data.getStringExtra("iv_avatar");
            String tv_name=  data.getStringExtra("tv_name");
            String id =   data.getStringExtra("id");
            String tempIsFreeree=   data.getStringExtra("isFree");
            tvAddDesigner.setVisibility(View.GONE);
            llAddDesigner.setVisibility(View.VISIBLE);
            tvDesignerName.setText(tv_name);
            designerId = id;
            designerId = id;
            isFree = tempIsFreeree;
            // An empty avatar falls back to a fixed drawable URI, so a previous designer's picture
            // is always replaced.
            if(iv_avatar!=null&&!iv_avatar.equals(""))
                //获取头像原图片
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(iv_avatar, ivDesignerAvatar,SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(50)));
            else
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903046", ivDesignerAvatar,SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(50)));
        }

        // Result code 202 from a child screen closes this page as well.
        if(resultCode==202){
            finish();
        }

    }
    @OnClick({R.id.rl_addDesigner,R.id.rl_startTime, R.id.rl_endTime, R.id.tv_series, R.id.tv_zhang, R.id.btn_publish})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.rl_startTime:
                pvTime1.show();
                break;
            case R.id.rl_endTime:
                pvTime2.show();
                break;
            // Series and zhang act as a two-way toggle. The tapped one turns blue with the
            // selected background and a true tag, and the other turns grey with the normal
            // background and a false tag.
            case R.id.tv_series:
                tvSeries.setTextColor(Color.parseColor("#39AEFE"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item);
                tvSeries.setTag(true);
                tvZhang.setTextColor(Color.parseColor("#949494"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvZhang.setTag(false);
                break;
            case R.id.tv_zhang:
                tvZhang.setTextColor(Color.parseColor("#39AEFE"));
                tvZhang.setBackgroundResource(R.drawable.btn_project_item);
                tvZhang.setTag(true);
                tvSeries.setTextColor(Color.parseColor("#949494"));
                tvSeries.setBackgroundResource(R.drawable.btn_project_item_normal);
                tvSeries.setTag(false);
                break;
            case R.id.btn_publish:
                publishCheck();
                break;
            case R.id.rl_addDesigner:
                // Uses request code 200; the chosen designer comes back through result code 201 in
                // onActivityResult.
                startActivityForResult(new Intent(context,SelectDesigner_Activity.class),200);
                break;
        }
    }

    /**
     * Validates title, description, price, a minimum price of 10 and the designer, in that order;
     * each failure shows one toast and stops. It then branches on swDecompose: the multi-stage
     * path uses stages stored in CreateProjectHelp, and the single-stage path builds one stage
     * from the on-screen fields. Both paths end in the same image handling and publish call.
     */
    public void publishCheck()
    {
        String title = etTitle.getText().toString();
        if(title==null||title.equals(""))
            ToastUtils.showBottomToast("项目名称不能为空");
        else
        {
            String desc = etProjectDesc.getText().toString();
            if(desc==null||desc.equals(""))
                ToastUtils.showBottomToast("项目描述不能为空");
            else
            {
                String price = etPrice.getText().toString();
                if(price==null||price.equals(""))
                    ToastUtils.showBottomToast("项目金额不能为空");
                else
                {
                    double v = Double.parseDouble(price);
                    Log.i("huang","do:"+v);
                    if(v<10)
                        ToastUtils.showBottomToast("项目金额不能小于10");
                    else
                    {
                        if(designerId==null||designerId.equals(""))
                            ToastUtils.showBottomToast("请选择设计师");
                        else
                        {
                            String isHost ;
                            // isHost is sent to the server as the string "1" or "0".
                            if(swIshost.isChecked())
                                isHost = "1";
                            else
                                isHost = "0";
                            if(swDecompose.isChecked())
                            {
                                final ArrayList<Stage_Bean> stageAll = CreateProjectHelp.getInstance(context).getStageAll();
                                // The multi-stage path needs at least one stored stage.
                                if(stageAll.size()==0)
                                    ToastUtils.showBottomToast("请创建一个阶段");
                                else
                                {
                                    // Each stage's proPortion is parsed as an integer and added to
                                    // the total. The total must be exactly 100: 30+30+40 passes,
                                    // while 30+30 shows the toast asking to adjust the payment
                                    // ratios.
                                    int tempTotalProrortion = 0 ;
                                    final JSONArray jsonArray = new JSONArray();
                                    for(Stage_Bean stageBean : stageAll)
                                    {
                                        tempTotalProrortion = tempTotalProrortion+Integer.parseInt(stageBean.getProPortion());
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("title",stageBean.getTitle());
                                            jsonObject.put("startTime",stageBean.getStartTime());
                                            jsonObject.put("endTime",stageBean.getEndTime());
                                            jsonObject.put("delivery",stageBean.getContent());
                                            jsonObject.put("deliveryNum",stageBean.getCount());
                                            String deliveryUnit;
                                            // The unit chosen on the main form applies to every
                                            // stage.
                                            if((boolean)tvSeries.getTag())
                                                deliveryUnit = "2";
                                            else
                                                deliveryUnit = "1";
                                            jsonObject.put("deliveryUnit",deliveryUnit);
                                            jsonObject.put("acceptLevel",stageBean.getInspected());
                                            jsonObject.put("paypercent",stageBean.getProPortion());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        jsonArray.put(jsonObject);
                                    }

                                    if(tempTotalProrortion!=100)
                                        ToastUtils.showBottomToast("请调整支付比例");
                                    else
                                    {
                                        // With no images the project is published straight away
                                        // with an empty referImgs array, and no worker thread is
                                        // started.
                                        if(imagList.size()==0)
                                        {
                                            loadingDialog.showDialog();
                                            projectPublish(UserInfoManager.getInstance(context).getUserId(),title,desc, new JSONArray(),designerId,isHost,price,"1",UserInfoManager.getInstance(context).getUserId(),jsonArray);
                                        }
                                        else
                                        {
                                            loadingDialog.showDialog();
                                            final String finalIsHost = isHost;
                                            // Image preparation runs off the main thread. Every
                                            // entry not starting with "http" is treated as a local
                                            // file, downscaled by MyBitmapUtils.getSmallBitmap and
                                            // saved under a timestamp name, and the saved paths
                                            // are collected. Remote URLs are skipped here because
                                            // they are sent as they are.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    ArrayList<String> tempImgList = new ArrayList<String>();
                                                    for(String img : imagList)
                                                    {
                                                        if(!img.substring(0,4).equals("http"))
                                                        {
                                                            String image = null;
                                                            try {
                                                                image = MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(img), "" + System.currentTimeMillis());
                                                                tempImgList.add(image);
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                                hide();
                                                            }
                                                        }
                                                    }

                                                    // If there are no local copies, only remote images
                                                    // remain and step 1 publishes directly; otherwise
                                                    // step 2 uploads first. Either way the result goes
                                                    // through handler, so publishing continues on the
                                                    // main thread.
                                                    if(tempImgList.size()==0)
                                                    {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("title",title);
                                                        bundle.putString("desc",desc);
                                                        bundle.putString("designerId",designerId);
                                                        bundle.putString("isHost", finalIsHost);
                                                        bundle.putString("price",price);
                                                        message.setData(bundle);
                                                        message.obj = jsonArray;
                                                        handler.sendMessage(message);
                                                    }else
                                                    {
                                                        Message message = new Message();
                                                        message.what = 2;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putStringArrayList("tempImgList", tempImgList);
                                                        bundle.putString("title",title);
                                                        bundle.putString("desc",desc);
                                                        bundle.putString("designerId",designerId);
                                                        bundle.putString("isHost", finalIsHost);
                                                        bundle.putString("price",price);
                                                        message.setData(bundle);
                                                        message.obj = jsonArray;
                                                        handler.sendMessage(message);
                                                    }
                                                }
                                            }).start();
                                        }
                                    }
                                }

                            }else
                            {
                                // On the single-stage path, the start must not be after the end,
                                // and count, delivery content and acceptance text must all be
                                // non-empty.
                                long startTime = TimeUtil.convert2long(tvStartTime.getText().toString(),"yyyy-MM-dd");
                                long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                                if (startTime > endTime)
                                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                else
                                {
                                    String count = etCount.getText().toString();
                                    if (count == null || count.equals(""))
                                        ToastUtils.showBottomToast("请设置数量单位");
                                    else
                                    {
                                        String content = etContent.getText().toString();
                                        if (content == null || content.equals(""))
                                            ToastUtils.showBottomToast("交付内容不能为空");
                                        else
                                        {
                                            String inspected = etInspected.getText().toString();
                                            if (inspected == null || inspected.equals(""))
                                                ToastUtils.showBottomToast("交付内容不能为空");
                                            else
                                            {
                                                // The single stage reuses the project title, takes
                                                // both dates from the labels and carries the whole
                                                // payment as paypercent "100".
                                                JSONObject jsonObject = new JSONObject();
                                                try {
                                                    jsonObject.put("title", title);
                                                    jsonObject.put("startTime", tvStartTime.getText().toString());
                                                    jsonObject.put("endTime", tvEndTime.getText().toString());
                                                    jsonObject.put("delivery", content);
                                                    jsonObject.put("deliveryNum", count);
                                                    String deliveryUnit;
                                                    if ((boolean) tvSeries.getTag())
                                                        deliveryUnit = "2";
                                                    else
                                                        deliveryUnit = "1";
                                                    jsonObject.put("deliveryUnit", deliveryUnit);
                                                    jsonObject.put("acceptLevel", inspected);
                                                    jsonObject.put("paypercent", "100");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                final JSONArray jsonArray = new JSONArray();
                                                jsonArray.put(jsonObject);

                                                // Uses the same image handling as the multi-stage
                                                // path, but posts steps 3 and 4, so IsStages becomes
                                                // "0".
                                                if(imagList.size()==0)
                                                {
                                                    loadingDialog.showDialog();
                                                    projectPublish(UserInfoManager.getInstance(context).getUserId(),title,desc, new JSONArray(),designerId,isHost,price,"0",UserInfoManager.getInstance(context).getUserId(),jsonArray);
                                                }else
                                                {
                                                    loadingDialog.showDialog();
                                                    final String finalIsHost1 = isHost;
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run()
                                                        {
                                                            ArrayList<String> tempImgList = new ArrayList<String>();
                                                            for(String img : imagList)
                                                            {
                                                                if(!img.substring(0,4).equals("http"))
                                                                {
                                                                    String image = null;
                                                                    try {
                                                                        image = MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(img), ""+System.currentTimeMillis());
                                                                        tempImgList.add(image);
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                        hide();
                                                                    }
                                                                }
                                                            }

                                                            if(tempImgList.size()==0)
                                                            {
                                                                //直接发布
                                                                Message message = new Message();
                                                                message.what = 3;
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("title",title);
                                                                bundle.putString("desc",desc);
                                                                bundle.putString("designerId",designerId);
                                                                bundle.putString("isHost", finalIsHost1);
                                                                bundle.putString("price",price);
                                                                message.setData(bundle);
                                                                message.obj = jsonArray;
                                                                handler.sendMessage(message);

                                                            }else
                                                            {
                                                                Message message = new Message();
                                                                message.what = 4;
                                                                Bundle bundle = new Bundle();
                                                                bundle.putStringArrayList("tempImgList", tempImgList);
                                                                bundle.putString("title",title);
                                                                bundle.putString("desc",desc);
                                                                bundle.putString("designerId",designerId);
                                                                bundle.putString("isHost", finalIsHost1);
                                                                bundle.putString("price",price);
                                                                message.setData(bundle);
                                                                message.obj = jsonArray;
                                                                handler.sendMessage(message);
                                                            }
                                                        }
                                                    }).start();
                                                }

                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Posts the project as a JSON body to UrlConfig.ServerIP + "/Project/publish" with
     * AsyncHttpClient. Only createUserID is passed through MyRsaUtils.encryptByPublic; the other
     * values go as given, with referImgs and stages nested as JSON arrays. Callers show the
     * loading dialog first, and both response callbacks hide it.
     */
    private void projectPublish(String createUserID, String title, String description, JSONArray referImgs, String designerID, String isHost, String itemAmount, String IsStages, String companyID, JSONArray stages)
    {
        String url = UrlConfig.ServerIP+ "/Project/publish";
        StringEntity stringEntity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createUserID", MyRsaUtils.encryptByPublic(createUserID));
            jsonObject.put("title",title);
            jsonObject.put("description",description);
            jsonObject.put("referImgs",referImgs);
            jsonObject.put("designerID",designerID);
            jsonObject.put("isHost",isHost);
            jsonObject.put("itemAmount",itemAmount);
            jsonObject.put("IsStages",IsStages);
            jsonObject.put("companyID",companyID);
            jsonObject.put("stages",stages);
            Log.i("huang","jsonObject.toString()2:"+jsonObject.toString());
            stringEntity = new StringEntity(jsonObject.toString(),"utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The body is sent with content type application/json and UTF-8 text.
        client.post(context, url, stringEntity, "application/json",
                new JsonHttpResponseHandler()  {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        Log.i("huang","response:"+response.toString());
                        try {
                            hide();
                            // Server flag "1" means the project was published: a toast is shown, a
                            // "RefresProjectListhReciver" broadcast goes out for listeners that
                            // refresh the project list, and the page closes. Any other flag shows
                            // the server's msg text instead.
                            if(response.getString("flag").equals("1"))
                            {
                                ToastUtils.showBottomToast("发布成功");
                                sendBroadcast(new Intent("RefresProjectListhReciver"));
                                finish();
                            }
                            else
                                ToastUtils.showBottomToast(response.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hide();
                        }
                    }

                    // A network or server failure shows a generic failure toast.
                    @Override
                    public void onFailure(Throwable e, JSONObject errorResponse) {
                        super.onFailure(e, errorResponse);
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                });
    }


    /**
     * Uploads the compressed local copies through UserRequest.upLoadImag and, on success,
     * publishes with the returned URLs. The temporary files are deleted as soon as the upload
     * answers, on success and on error alike.
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String title, final String description, final String designerID, final String isHost, final String itemAmount, final String IsStages, final String companyID, final JSONArray stages)
    {
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                // Success needs flag 1 and a non-empty rs list. The demand URLs are appended after
                // the uploaded ones, so two uploads plus one demand image give three ImgUrl
                // entries.
                if(upLoadImag_bean!=null&&upLoadImag_bean.getFlag()==1)
                {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if(stringList!=null&&stringList.size()>0)
                    {
                       //将 需求列表图片和 上传图片合并
                        if(demandImagList.size()>0)
                            stringList.addAll(demandImagList);
                        JSONArray imagsJsonArray = new JSONArray();
                        for(String img : stringList)
                        {
                            JSONObject imagsJsonObject = new JSONObject();
                            try {
                                imagsJsonObject.put("ImgUrl",img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hide();
                            }
                            imagsJsonArray.put(imagsJsonObject);
                        }
                        projectPublish(userId,title,description,imagsJsonArray,designerID,isHost,itemAmount,IsStages,companyID,stages);
                    }else
                    {
                        // An answer with flag 1 but no URLs counts as failure, just like a wrong
                        // flag.
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                }
                else
                {
                    hide();
                    ToastUtils.showBottomToast("发布失败");
                }
            }
            @Override
            public void dataError(String result) {
                delPathAll(path);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * Deletes each path through MyBitmapUtils.delFile. In this class it is only called with the
     * compressed temporary copies, not with the user's picked images.
     */
    public void delPathAll(ArrayList<String> path)
    {
        for(String img : path)
        {
            MyBitmapUtils.delFile(img);
        }
    }

    /**
     * Guarded by a null check on loadingDialog; it is called from every completion and failure
     * path of publishing.
     */
    private void hide()
    {
        if(loadingDialog!=null)
            loadingDialog.hideDialog();
    }

    /**
     * Shows a dialog whose whole content is one centred "删除" (delete) label, 300 by 40 dp. Tapping
     * the label posts step 0 with the position in arg1 to the given handler and closes the dialog;
     * closing it any other way deletes nothing.
     */
    public static void delPhotoDialog(Context context, final int position, final Handler handle)
    {
        final Dialog dialog = new Dialog(context,R.style.MyDialog);
        TextView tv = new TextView(context);
        tv.setText("删除");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        int width = SizeUtil.dip2px(context,300);
        int height = SizeUtil.dip2px(context,40);
        tv.setWidth(width);
        tv.setHeight(height);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Message messge  =new Message();
                messge.what = 0;
                messge.arg1 = position;
                handle.sendMessage(messge);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        dialog.setContentView(tv);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver set up in initView; the null check covers a page destroyed
        // before initView registered it.
        super.onDestroy();
        if(finishCreateProjectPageReceive!=null)
            unregisterReceiver(finishCreateProjectPageReceive);
    }

    /**
     * Declared as an inner class so that finish() acts on the enclosing activity. It checks the
     * action again before finishing.
     */
    class FinishCreateProjectPageReceive extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("FinishCreateProjectPageReceive"))
            {
                finish();
            }
        }
    }
}
