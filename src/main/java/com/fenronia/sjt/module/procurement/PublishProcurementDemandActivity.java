/*
 * Lets a user fill in a procurement or order request, attach gallery images and publish it, or
 * save edits to an existing one. initView restores the form from a passed RsBean or from a JSON
 * draft in SpUtil. onViewClicked routes taps to the date pickers, the category dialog, the detail
 * editor started for result 300, and publishing. Publishing runs checkInput, saves the draft, then
 * goes through dealWithData: local images are compressed in UploadImageTask, sent by upLoadImag,
 * and the returned URLs plus any remote ones go to publishProcure. procurementDetail, extendBean,
 * cityCode, workCityStr, kwId and uploadUrls are the shared state that chain reads, and a
 * successful publish clears the draft and closes the screen.
 */
package com.fenronia.sjt.module.procurement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.ProcureDemandDetailBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.BottomProcureTypeDialog;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.sjt.widget.TimePickerDialog.data.Type;
import com.fenronia.sjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * @Description:发布采购需求/下单 界面
 */
public class PublishProcurementDemandActivity extends BaseActivity {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_design_category)
    TextView tvDesignCategory;
    @Bind(R.id.tv_sign_up_end_date)
    TextView tvSignUpEndDate;
    @Bind(R.id.tv_expect_receive_date)
    TextView tvExpectReceiveDate;
    @Bind(R.id.tv_demand_desc)
    TextView tvDemandDesc;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.et_unit)
    EditText etUnit;
    @Bind(R.id.et_budget_money)
    EditText etBudgetMoney;
    @Bind(R.id.et_buyer_name)
    EditText etBuyerName;
    @Bind(R.id.et_buyer_phone)
    EditText etBuyerPhone;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    private BottomProcureTypeDialog bottomProcureTypeDialog;
    /**
     * Request code for the image picker, matched in onActivityResult; the detail editor uses the
     * literal 300 instead.
     */
    private static final int IMAGE = 1;
    private DragGalleryAdapter mDragAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Category id chosen in the type dialog or restored from a bean, and 0 after clearInputData.
     * tvDesignCategory shows the matching title.
     */
    private int kwId = 0;
    private String workCityStr = "";//工向地区
    private String cityCode = "";//工向地区code

    /**
     * Sent as the record id by publishProcure. It is only kept when the screen is opened with
     * isModify true; otherwise initView resets it to 0.
     */
    private int procureId = 0;//采购id
    private boolean isModify = false;//是否编辑

    //完善信息相关
    private String procurementDetail = "";//采购需求描述
    /**
     * Extra detail fields returned by the detail editor. They are passed back to the editor on the
     * next edit and serialized to JSON for publishing and the draft; the field is null when
     * nothing has been set.
     */
    private ProcureDemandDetailBean.RsBean.ExtendModelBean extendBean;


    /**
     * Image paths for the publish flow. dealWithData points this at the adapter's list,
     * UploadImageTask removes local paths so only http ones remain, and upLoadImag appends the
     * URLs the server returns.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();//所有要上传的照片路径

    @Override
    protected int getView() {
        return R.layout.activity_publish_procurement_demand;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        initRecyclerView();
        //是否显示发布采购需求提示框
        String userId = UserInfoManager.getInstance(PublishProcurementDemandActivity.this).getUserId();
        // The reminder flag is keyed by user id, so each account sees the confirmation once.
        // Confirming keeps the screen open, while cancelling hides the keyboard and closes it.
        boolean hasShowProcureRemand = SpUtil.getBoolean(context, userId + "_has_show_procure_remand", false);
        if (!hasShowProcureRemand) {
            BaseDialog.showDialg(this, "确定发布采购/下单", "采购/下单不是设计需求，请确认", "确定发布", "取消", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                }

                @Override
                public void cancel() {
                    KeyBoardUtils.hideKeyboard(PublishProcurementDemandActivity.this);
                    finish();
                }
            });
        }
        // The flag is written as soon as the dialog is requested, not in its callbacks, so leaving
        // with the dialog still open also counts as having seen it.
        SpUtil.setBoolean(context, userId + "_has_show_procure_remand", true);

        //判断是首次跳转还是从草稿箱跳转
        Intent intent = getIntent();
        // A bean passed through newInstance takes precedence over the saved draft. Its procure id
        // string is parsed with Integer.parseInt, which throws NumberFormatException on a
        // non-numeric id.
        ProcureDemandDetailBean.RsBean rsBean = intent.getParcelableExtra("rsBean");
        if (rsBean != null) {
            String procureId = rsBean.getProcureId();
            this.procureId = Integer.parseInt(procureId);
            setData(rsBean);

        } else {
            // Without a passed bean, the JSON draft written by saveToLocalJson is restored. An
            // empty string means no draft, which is what publishProcure writes after a successful
            // publish.
            String procureDemandJson = SpUtil.getString(this, "procure_demand_json");
            if (!TextUtils.isEmpty(procureDemandJson)) {
                ProcureDemandDetailBean.RsBean saveRsBean = new Gson().fromJson(procureDemandJson, ProcureDemandDetailBean.RsBean.class);
                setData(saveRsBean);
            }

        }

        // This check runs after the data is loaded, so a bean opened without isModify keeps its
        // field values but gets procureId 0 and is published as a new record.
        isModify = intent.getBooleanExtra("isModify", false);
        if (isModify) {
            tvPublish.setText("保存");
        } else {
            this.procureId = 0;
            tvPublish.setText("发布采购/下单");
        }
    }

    /**
     * Shows the drag gallery adapter in a four-column grid. The adapter's items are the selected
     * image paths added in onActivityResult and read back by dealWithData.
     */
    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setNestedScrollingEnabled(false);
        mRvGallery.setAdapter(mDragAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(layoutManager);
        mRvGallery.setLayoutManager(layoutManager);
    }

    /**
     * Fills the form from a bean, then rebuilds the description summary through
     * setDemandInputDetail. That method reads cityCode and workCityStr, so those two are assigned
     * first.
     */
    private void setData(ProcureDemandDetailBean.RsBean rsBean) {
        etTitle.setText(rsBean.getTitle());
        kwId = rsBean.getKwId();
        tvDesignCategory.setText(rsBean.getKwName());
        etCount.setText(rsBean.getCount());
        etUnit.setText(rsBean.getUnitName());
        etBudgetMoney.setText(String.valueOf(rsBean.getBudget()));
        etBuyerName.setText(rsBean.getBuyerName());
        etBuyerPhone.setText(rsBean.getBuyerPhone());
        // cityCode is taken even when it is empty, but the area name is only replaced when a code
        // exists. An empty code therefore leaves any earlier workCityStr in place, and the summary
        // omits the region line because it needs both values.
        cityCode = rsBean.getAreaCode();
        if (!TextUtils.isEmpty(cityCode)) {
            workCityStr = rsBean.getAreaName();
        }


        setDemandInputDetail(rsBean.getDescription(), rsBean.getExtendModel());
    }


    @Override
    protected void initListerner() {
        // Keeps the count input to a decimal with at most two fraction digits and no leading zero.
        // Each setText inside onTextChanged fires this watcher again on the corrected text.
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The number of digits after the dot is the length minus one minus the dot
                    // index. For "3.456" that is 5-1-1=3, so the text is cut at index 1+3 to
                    // "3.45" and the cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etCount.setText(s);
                        etCount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etCount.setText(s);
                    etCount.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is cut back to "0", while
                // "0.5" passes because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etCount.setText(s.subSequence(0, 1));
                        etCount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks for storage permission, then opens the multi-image selector with the camera option and
     * at most num selections. The result returns to onActivityResult under IMAGE; denial and the
     * settings page do nothing here.
     */
    public void choosePictures(int num) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // 最大可选择图片数量
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, num);
                // 选择模式
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                        MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, IMAGE);
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void toSettingPage() {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE:
                    ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // Selected paths are appended to the gallery, so picking several times
                    // accumulates images.
                    if (path != null && path.size() >= 1) {
                        mDragAdapter.addItems(path);
                    }
                    break;
                // The city fields are assigned before setDemandInputDetail because it reads them
                // to decide the region line.
                case 300://完善采购需求信息
                    if (data != null) {
                        ProcureDemandDetailBean.RsBean.ExtendModelBean extendModelBean = data.getParcelableExtra("info_bean");
                        // This local detail text only becomes the field value inside
                        // setDemandInputDetail, and only when it is not blank.
                        String procurementDetail = data.getStringExtra("procurement_detail");
                        cityCode = data.getStringExtra("city_code");
                        workCityStr = data.getStringExtra("city_name");

                        setDemandInputDetail(procurementDetail, extendModelBean);
                    }
                    break;
            }
        }

    }

    /**
     * Rebuilds the summary shown in tvDemandDesc: the free text first, then one labelled line per
     * non-blank extend field in a fixed order (market, purpose, material, region, cost, craft,
     * packing, other), each ending in a newline. Blank text or a null bean leave the earlier
     * procurementDetail and extendBean fields unchanged. With a null bean, only the region line
     * can follow the free text. For example, text plus only a market gives two lines: the text,
     * then the market line.
     */
    private void setDemandInputDetail(String procurementDetail, ProcureDemandDetailBean.RsBean.ExtendModelBean extendModelBean) {
        StringBuilder detailStr = new StringBuilder();

        if (procurementDetail != null && !TextUtils.isEmpty(procurementDetail.trim())) {
            this.procurementDetail = procurementDetail;
            detailStr.append(procurementDetail).append("\n");
        }

        if (extendModelBean != null) {
            this.extendBean = extendModelBean;
            //目标市场
            if (extendModelBean.getMarket() != null && !TextUtils.isEmpty(extendModelBean.getMarket().trim()))
                detailStr.append("目标市场：").append(extendModelBean.getMarket()).append("\n");
            //采购用途
            if (extendModelBean.getPurpose() != null && !TextUtils.isEmpty(extendModelBean.getPurpose().trim()))
                detailStr.append("采购用途：").append(extendModelBean.getPurpose()).append("\n");
            //材质说明
            if (extendModelBean.getMaterial() != null && !TextUtils.isEmpty(extendModelBean.getMaterial().trim()))
                detailStr.append("材质说明：").append(extendModelBean.getMaterial()).append("\n");
            //倾向地区
            if (cityCode != null && !"".equals(cityCode) && workCityStr != null && !"".equals(workCityStr))
                detailStr.append("倾向地区：").append(workCityStr).append("\n");
            //成本/档次
            if (extendModelBean.getCost() != null && !TextUtils.isEmpty(extendModelBean.getCost().trim()))
                detailStr.append("成本/档次：").append(extendModelBean.getCost()).append("\n");
            //工艺说明
            if (extendModelBean.getCraft() != null && !TextUtils.isEmpty(extendModelBean.getCraft().trim()))
                detailStr.append("工艺说明：").append(extendModelBean.getCraft()).append("\n");
            //包装说明
            if (extendModelBean.getPack() != null && !TextUtils.isEmpty(extendModelBean.getPack().trim()))
                detailStr.append("包装说明：").append(extendModelBean.getPack()).append("\n");
            //其他要求
            if (extendModelBean.getOther() != null && !TextUtils.isEmpty(extendModelBean.getOther().trim()))
                detailStr.append("其他要求：").append(extendModelBean.getOther()).append("\n");
        } else {
            //倾向地区
            if (cityCode != null && !"".equals(cityCode) && workCityStr != null && !"".equals(workCityStr))
                detailStr.append("倾向地区：").append(workCityStr).append("\n");
        }

        // The summary is only displayed; publishing and the draft take their values from the
        // procurementDetail and extendBean fields instead.
        tvDemandDesc.setText(detailStr.toString());
    }


    /**
     * Dispatches every bound click by view id; the ids match the seven listeners attached by the
     * view binder.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_clear, R.id.tv_design_category, R.id.tv_sign_up_end_date, R.id.tv_expect_receive_date, R.id.tv_demand_desc, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://返回
                KeyBoardUtils.closeKeybord(this, etTitle);
                finish();
                break;
            case R.id.tv_clear://清空
                // Clearing only happens after confirmation; the keep button leaves all inputs
                // untouched.
                BaseDialog.showDialg(context, "确定清空所有内容吗？", "清空", "保留", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        clearInputData();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;

            case R.id.tv_design_category://所属行业

                KeyBoardUtils.closeKeybord(this, etTitle);
                showTypeDialog(tvDesignCategory.getText().toString());
                break;
            case R.id.tv_sign_up_end_date://报名截止时间
                KeyBoardUtils.closeKeybord(this, etTitle);
                showSignUpEndDay();
                break;
            case R.id.tv_expect_receive_date://预计收货时间
                KeyBoardUtils.closeKeybord(this, etTitle);
                // The receive date cannot be chosen before a sign-up deadline exists, because that
                // deadline becomes the picker's minimum. The deadline is parsed back from the
                // yyyy-MM-dd text the pickers write.
                String signUpTime = tvSignUpEndDate.getText().toString();
                if (TextUtils.isEmpty(signUpTime)) {
                    ToastUtils.showBottomToast("请先选择报名截止时间");
                } else {
                    long signUpMills = TimeUtil.convert2long(tvSignUpEndDate.getText().toString(), "yyyy-MM-dd");
                    showExpectReceiveDay(signUpMills);
                }
                break;
            case R.id.tv_demand_desc://交易需求
                // The current detail text, extend bean and region are handed to the editor so it
                // opens prefilled; its result comes back under request code 300.
                Intent intent = new Intent(PublishProcurementDemandActivity.this, PerfectProcurementInfoActivity.class);
                intent.putExtra("info_bean", extendBean);
                intent.putExtra("procurement_detail", procurementDetail);
                intent.putExtra("city_code", cityCode);
                intent.putExtra("city_name", workCityStr);
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_publish://发布需求
                // Validation stops at the first empty field. The draft is saved only after
                // validation passes and before any network call, so a failed publish leaves the
                // draft for next time.
                if (!checkInput())
                    return;

                saveToLocalJson();
                // Uncertified users are offered certification. Choosing it opens the license
                // screen without publishing, while postponing publishes anyway.
                if (CommonUtil.isCanPublish(this)) {//已认证
                    dealWithData();

                } else {//未认证
                    BaseDialog.showDialg(context, "完成企业认证后，能提高供应商的信任度并且提高报名机率，是否先去认证？", "去认证", "稍后认证", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                        }

                        @Override
                        public void cancel() {
                            dealWithData();
                        }
                    });
                }


                break;

        }
    }

    /**
     * Creates the bottom category dialog once and reuses it. Its listener writes the chosen title
     * and id together, so tvDesignCategory and kwId stay in step. The current category text is
     * passed to showDialog on every open.
     */
    private void showTypeDialog(String textContent) {
        if (bottomProcureTypeDialog == null) {
            bottomProcureTypeDialog = new BottomProcureTypeDialog(this);
            bottomProcureTypeDialog.setOnItemSelectListener(new BottomProcureTypeDialog.onItemSelectListener() {
                @Override
                public void onSelectItem(BasicInfo_Bean.RsBean.ProcureCategoryBean procureCategoryBean) {
                    tvDesignCategory.setText(procureCategoryBean.getTitle());
                    kwId = procureCategoryBean.getId();

                }
            });
        }
        bottomProcureTypeDialog.showDialog(textContent);
    }

    /**
     * 选择报名截止日期
     */
    private void showSignUpEndDay() {
        // The earliest deadline is two days from now. A day is 24*60*60*1000 = 86,400,000 ms, and
        // times 2 that is 172,800,000, which fits in an int before it is added to the long clock
        // value.
        long minDateStep2Mills = System.currentTimeMillis() + (24 * 60 * 60 * 1000) * 2;
        long currentDateStep2Mills = minDateStep2Mills;
        // An existing deadline becomes the picker's starting date; otherwise the picker starts at
        // the minimum.
        if (!TextUtils.isEmpty(tvSignUpEndDate.getText().toString())) {
            currentDateStep2Mills = TimeUtil.convert2long(tvSignUpEndDate.getText().toString(), "yyyy-MM-dd");
        }

        final long currentDateStep2 = currentDateStep2Mills;
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(minDateStep2Mills)
                .setCurrentMillseconds(currentDateStep2)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("可接受的最迟报名时间(至少2天后)")
                .build();
        mDialogYearMonthDay.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvSignUpEndDate.setText(DateUtil.getDateTo3String(millseconds));
                String expectReceiveDateStr = tvExpectReceiveDate.getText().toString();
                if (!TextUtils.isEmpty(expectReceiveDateStr)) {
                    long expectReceiveDate = TimeUtil.convert2long(tvExpectReceiveDate.getText().toString(), "yyyy-MM-dd");
                    // A new deadline later than the chosen receive date clears the receive date,
                    // so the deadline stays no later than delivery; an equal date is kept.
                    if (millseconds > expectReceiveDate) {
                        tvExpectReceiveDate.setText("");
                    }
                }
            }
        });
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month");
    }

    /**
     * 选择预计收货时间
     */
    private void showExpectReceiveDay(long beforeDateMills) {
        // beforeDateMills, the parsed sign-up deadline, is both the minimum and the default start.
        // The receive date can therefore equal the deadline but not come before it. If a receive
        // date already exists, it is used as the start instead.
        long currentDateStep2Mills = beforeDateMills;
        if (!TextUtils.isEmpty(tvExpectReceiveDate.getText().toString())) {
            currentDateStep2Mills = TimeUtil.convert2long(tvExpectReceiveDate.getText().toString(), "yyyy-MM-dd");
        }

        final long currentDateStep2 = currentDateStep2Mills;

        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(beforeDateMills)
                .setCurrentMillseconds(currentDateStep2)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("选择预期收货时间")
                .build();
        mDialogYearMonthDay.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvExpectReceiveDate.setText(DateUtil.getDateTo3String(millseconds));
            }
        });
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month");
    }

    /**
     * 校验输入
     */
    private boolean checkInput() {
        // Fields are checked in screen order and trimmed first, so whitespace-only input counts as
        // empty. The description check uses the summary text that setDemandInputDetail fills.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showBottomToast("需求标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvDesignCategory.getText().toString().trim())) {
            ToastUtils.showBottomToast("所属行业不能为空");
            return false;
        }

        if (TextUtils.isEmpty(tvSignUpEndDate.getText().toString().trim())) {
            ToastUtils.showBottomToast("报名截止时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvExpectReceiveDate.getText().toString().trim())) {
            ToastUtils.showBottomToast("预期收货时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvDemandDesc.getText().toString().trim())) {
            ToastUtils.showBottomToast("采购需求信息不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
            ToastUtils.showBottomToast("采购数量不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
            ToastUtils.showBottomToast("单位不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etBudgetMoney.getText().toString().trim())) {
            ToastUtils.showBottomToast("采购总预算不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etBuyerName.getText().toString().trim())) {
            ToastUtils.showBottomToast("采购联系人不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etBuyerPhone.getText().toString().trim())) {
            ToastUtils.showBottomToast("采购联系电话不能为空");
            return false;
        }


        return true;
    }

    /**
     * 清空输入数据
     */
    private void clearInputData() {
        // Resets every input and the shared state that publishing reads, including extendBean and
        // the gallery images. The saved draft, procureId and isModify keep their values.
        etTitle.setText("");
        kwId = 0;
        tvDesignCategory.setText("");
        tvSignUpEndDate.setText("");
        tvExpectReceiveDate.setText("");
        tvDemandDesc.setText("");
        etCount.setText("");
        etUnit.setText("");
        etBudgetMoney.setText("");
        etBuyerName.setText("");
        etBuyerPhone.setText("");

        workCityStr = "";//工向地区
        cityCode = "";//工向地区code
        procurementDetail = "";//采购详情
        extendBean = null;
        mDragAdapter.deleteItems();


    }

    private void hideDiolog() {
        if (loadingDialog != null) loadingDialog.hideDialog();
    }

    private void dealWithData() {
        // uploadUrls is pointed at the adapter's current paths. With none, publishing goes ahead
        // with an empty list; otherwise UploadImageTask first separates local paths from remote
        // ones.
        uploadUrls.clear();
        uploadUrls = mDragAdapter.getParcelData();
        if (uploadUrls.size() == 0) {//表示没有图片要上传直接上传
            publishProcure(new ArrayList<>());
        } else {//先上传图片
            new UploadImageTask().execute();
        }
    }

    /**
     * 上传图片
     */
    public void upLoadImag(final String userId, final ArrayList<String> paths) {
        // Sends the compressed copies for userId. On every outcome the loading dialog is hidden
        // and the compressed temp files are deleted, while the images originally picked from the
        // gallery stay.
        UserRequest.upLoadImag(context, userId, paths, new UpLoadListener() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataSucceed(String succeed) {
                hideDiolog();
                delPathAll(paths);
                UpLoadImag_Bean upload_bean = new Gson().fromJson(succeed, UpLoadImag_Bean.class);
                // Only flag 1 with a non-empty URL list continues. The returned URLs join the
                // remote ones UploadImageTask left in uploadUrls, and the combined list is
                // published.
                if (upload_bean != null && upload_bean.getFlag() == 1) {
                    List<String> rs = upload_bean.getRs();
                    if (rs != null && rs.size() > 0) {
                        uploadUrls.addAll(rs);
                        publishProcure(uploadUrls);//上传成功后再发布采购
                    } else {
                        ToastUtils.showBottomToast("上传图片失败");
                    }

                } else {
                    ToastUtils.showBottomToast("上传图片失败");
                }
            }

            @Override
            public void dataError(String error) {
                hideDiolog();
                delPathAll(paths);
                ToastUtils.showBottomToast("上传图片失败");
            }
        });
    }

    /**
     * 删除所有要上传的图片
     */
    public void delPathAll(ArrayList<String> paths) {
        // Deletes each listed file through MyBitmapUtils. It is used for temp files after an
        // upload and for partial results when compression fails.
        for (String path : paths) {
            MyBitmapUtils.delFile(path);
        }
    }

    /**
     * Runs compression off the main thread between showing and hiding the loading dialog. Its
     * result is the list of compressed file paths: empty when no local image was compressed, or
     * null when writing a file failed.
     */
    private class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.showDialog();
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {

            ArrayList<String> result = new ArrayList<>();//压缩后图片路径
            ArrayList<String> reverseImagePaths = new ArrayList<>();//需要压缩的图片路径
            // Paths without "http" are treated as local picks and removed from uploadUrls through
            // the iterator, which avoids a ConcurrentModificationException. Remote paths stay in
            // place to be published as they are.
            Iterator<String> iterator = uploadUrls.iterator();
            while (iterator.hasNext()) {
                String imagePath = iterator.next();
                if (!imagePath.contains("http")) {//从本地选择的图片
                    reverseImagePaths.add(imagePath);
                    iterator.remove();
                }
            }
            if (reverseImagePaths.size() > 0) {
                for (String path : reverseImagePaths) {
                    try {
                        Bitmap bitmap = MyBitmapUtils.getSmallBitmap(path);
                        // An image that cannot be decoded is skipped, so it is neither uploaded
                        // nor published.
                        if (bitmap == null) continue;
                        // Each compressed copy is named by the current time in milliseconds, and
                        // the bitmap is recycled after saving to free its memory.
                        result.add(MyBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ""));
                        bitmap.recycle();
                    } catch (IOException e) {
                        // An IOException deletes the copies already written and returns null,
                        // which onPostExecute turns into an error toast with nothing published.
                        e.printStackTrace();
                        delPathAll(result);
                        return null;
                    }
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            loadingDialog.hideDialog();
            if (result == null) {
                ToastUtils.showBottomToast("图片处理失败");
                return;
            }
            // An empty result means no local image was compressed, either because none were picked
            // or none could be decoded, so the remaining remote URLs are published directly.
            if (result.size() == 0) {//不需要上传
                publishProcure(uploadUrls);
            } else {
                String userId = UserInfoManager.getInstance(PublishProcurementDemandActivity.this).getUserId();
                upLoadImag(userId, result);
            }
        }
    }

    /**
     * 发布采购需求
     */
    private void publishProcure(List<String> uploadUrls) {
        // Reads the inputs at send time. extendBean is sent as JSON or as an empty string, and the
        // blank string arguments are fixed empty values.
        loadingDialog.showDialog();
        String title = etTitle.getText().toString();
        String signUpEndDate = tvSignUpEndDate.getText().toString();//报名截止时间
        String expectReceiveDate = tvExpectReceiveDate.getText().toString();//预计收货时间
        String count = etCount.getText().toString();//采购数量
        String unit = etUnit.getText().toString();//单位
        String budget = etBudgetMoney.getText().toString();//预算
        String buyerName = etBuyerName.getText().toString();//采购联系人
        String buyerPhone = etBuyerPhone.getText().toString();//采购联系电话
        String extendModelStr = "";
        if (extendBean != null) {
            extendModelStr = new Gson().toJson(extendBean);
        }


        // procureId is 0 for a new record and the parsed id when editing, as set in initView.
        UserRequest.ProcureDemandAdd(this, this.procureId, title, kwId, signUpEndDate, expectReceiveDate
                , procurementDetail, count, unit, budget, buyerName, buyerPhone, "", "", "", cityCode, "", extendModelStr, uploadUrls, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String succeed) {
                        loadingDialog.hideDialog();
                        CommonRsBean commonRsBean = new Gson().fromJson(succeed, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("发布需求失败");
                        } else if (commonRsBean.getFlag() == 1) {
                            // On flag 1 the draft is overwritten with an empty string, which
                            // initView treats as no draft. The event then goes out, the detail
                            // screen opens when the returned id is non-empty, and this screen
                            // closes.
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                            //清除草稿箱
                            String procureDemandJson = "";
                            SpUtil.setString(PublishProcurementDemandActivity.this, "procure_demand_json", procureDemandJson);
                            // Posts PUBLISH_PROCURE_DEMAND_SUCCESS with no payload to EventBus
                            // subscribers.
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PUBLISH_PROCURE_DEMAND_SUCCESS, null));
                            String dkId = commonRsBean.getRs();
                            if (!TextUtils.isEmpty(dkId)) {
                                DetailAndProviderActivity.newInstance(PublishProcurementDemandActivity.this, dkId, 0, true, false);
                            }
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        loadingDialog.hideDialog();
                        // Error and flag-0 replies are both parsed as CommonRsBean to show the
                        // server message, with a fixed failure toast when parsing yields null.
                        CommonRsBean commonRsBean = new Gson().fromJson(error, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("发布需求失败");
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String succeedFlag0) {
                        loadingDialog.hideDialog();
                        CommonRsBean commonRsBean = new Gson().fromJson(succeedFlag0, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("发布需求失败");
                        } else {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存到本地  json
     */
    private void saveToLocalJson() {
        // Builds an RsBean from the current inputs and shared fields and stores its JSON under
        // procure_demand_json, the key initView reads when no bean is passed.
        String title = etTitle.getText().toString();
        String signUpEndDate = tvSignUpEndDate.getText().toString();//报名截止时间
        String expectReceiveDate = tvExpectReceiveDate.getText().toString();//预计收货时间
        String count = etCount.getText().toString();//采购数量
        String unit = etUnit.getText().toString();//单位
        String budget = etBudgetMoney.getText().toString();//预算
        String buyerName = etBuyerName.getText().toString();//采购联系人
        String buyerPhone = etBuyerPhone.getText().toString();//采购联系电话

        ProcureDemandDetailBean.RsBean localRsBean = new ProcureDemandDetailBean.RsBean();

        localRsBean.setTitle(title);
        localRsBean.setKwId(kwId);
        localRsBean.setKwName(tvDesignCategory.getText().toString());
        localRsBean.setDescription(procurementDetail);
        localRsBean.setCount(count);
        localRsBean.setUnitName(unit);
        try {
            // Budget is parsed as an int. Text such as "12.5" or an over-large number throws
            // NumberFormatException, which is caught; the budget is then left unset in the draft
            // while the rest is still saved.
            localRsBean.setBudget(Integer.parseInt(budget));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        localRsBean.setBuyerName(buyerName);
        localRsBean.setBuyerPhone(buyerPhone);
        localRsBean.setAreaCode(cityCode);
        localRsBean.setAreaName(workCityStr);

        localRsBean.setExtendModel(extendBean);


        String ProcureInfoSaveStr = new Gson().toJson(localRsBean);

        if (!TextUtils.isEmpty(ProcureInfoSaveStr))
            SpUtil.setString(this, "procure_demand_json", ProcureInfoSaveStr);
    }

    /**
     * 跳转到发布需求页面
     */
    public static void newInstance(Context context, ProcureDemandDetailBean.RsBean rsBean, boolean isModify) {
        // The extra names rsBean and isModify are the ones initView reads. A null bean with
        // isModify false opens an empty form, or the draft if one is saved.
        Intent intent = new Intent(context, PublishProcurementDemandActivity.class);
        intent.putExtra("rsBean", rsBean);
        intent.putExtra("isModify", isModify);
        context.startActivity(intent);

    }
}
