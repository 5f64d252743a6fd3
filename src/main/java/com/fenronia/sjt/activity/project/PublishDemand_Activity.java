/*
 * Screen for composing a design demand and sending it to the server. The form is filled either
 * from a bean passed in the intent or from a JSON draft stored by SpUtil under "DEMAND_JSON".
 * Price and count edits keep a total-price label up to date. Tapping publish runs a chain of
 * checks and dialogs, then release, which either publishes at once or compresses local images on a
 * background thread. The handler then passes the compressed files to upLoadImag, which calls
 * publishDemand. The draft is rewritten before each submit and after a failed request, and cleared
 * on success or when the user clears the form.
 */
package com.fenronia.sjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.DemandDetail_Bean2;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.BottomDesignTypeDialog;
import com.fenronia.sjt.dialog.BottomDesignUnitDialog;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.demand.MyDemandActivity;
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
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布需求
 */

public class PublishDemand_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_demand_desc)
    EditText etDemandDesc;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.ll_startTime)
    LinearLayout llStartTime;
    @Bind(R.id.ll_endTime)
    LinearLayout llEndTime;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_signle_price_unit)
    TextView mTvSinglePriceUnit;
    @Bind(R.id.et_market)
    EditText mEtMarket;
    @Bind(R.id.et_material)
    EditText mEtMaterial;
    @Bind(R.id.et_style)
    EditText mEtStyle;
    @Bind(R.id.et_designTheme)
    EditText mEtDesignerTheme;
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_selectCompany)
    TextView tvSelectCompany;
    @Bind(R.id.tv_designeCategory)
    TextView tvDesigneCategory;
    @Bind(R.id.ll_designeCategory)
    LinearLayout llDesigneCategory;
    @Bind(R.id.tv_desinerName)
    TextView tvDesinerName;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    /**
     * Read from the intent. An empty value hides the designer row in initView.
     */
    String desinerName;
    @Bind(R.id.ll_desinerName)
    LinearLayout llDesinerName;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_workCount)
    EditText etWorkCount;


    /**
     * release replaces this with the gallery adapter's list and strips the local paths out of it.
     * upLoadImag then appends the server URLs, so the list ends up holding every image URL to
     * publish.
     */
    ArrayList<String> uploadUrls = new ArrayList<>();
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int IMAGE = 1;
    LoadingDialog loadingDialog;
    BottomDesignTypeDialog bottomDesignTypeDialog;
    DemandDetail_Bean2 mDemandBean;
    /**
     * ID of an invited designer, kept as a string. A value above 0 makes publish ask whether other
     * designers may apply. It is sent encrypted, and publishDemand turns null or empty into "0".
     */
    String duserId = "0";
    String duserHeadImg = "";
    /**
     * Mirrors the checkbox through its change listener and is sent as isOverFlow.
     */
    boolean isOverFlow = false;
    DragGalleryAdapter mDragAdapter;
    /**
     * "0" means no category is chosen yet. The unit pickers refuse to open until this is non-zero.
     */
    String cateId = "0";
    /**
     * "0" means no unit is chosen. It is reset when a newly chosen category does not list the
     * current unit.
     */
    String unitId = "0";
    private BottomDesignUnitDialog bottomDesignUnitDialog;

    /**
     * Sent as demandId. publishDemand forces it to 0 unless isUpdate is set, so a fresh publish
     * never reuses an intent ID.
     */
    private int demandId = 0;
    private boolean isUpdate = false;
    /**
     * Every path into release sets this first: 1 when other designers may apply, 0 when only the
     * invited designer may.
     */
    private int isAllowApply = 1;//默认允许报名
    /**
     * When true, a successful publish applies coupon userCouponId to the newly created demand.
     */
    private boolean isUserCoupon = false;
    private int userCouponId;
    private UseCouponPresenter useCouponPresenter;

    @Override
    protected int getView() {
        return R.layout.activity_publish_demand_;
    }

    @Override
    protected void initView() {

        // getStringExtra yields null for a missing extra. The check below treats null and ""
        // alike.
        desinerName = getIntent().getStringExtra("desinerName");
        duserId = getIntent().getStringExtra("duserId");
        duserHeadImg = getIntent().getStringExtra("duserHeadImg");
        demandId = getIntent().getIntExtra("demandId", 0);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        mDemandBean = getIntent().getParcelableExtra("BEAN");
        isUserCoupon = getIntent().getBooleanExtra("isUserCoupon", false);
        userCouponId = getIntent().getIntExtra("userCouponId", 0);
        if (desinerName == null || desinerName.equals("")) {
            llDesinerName.setVisibility(View.GONE);
        } else {
            llDesinerName.setVisibility(View.VISIBLE);
            tvDesinerName.setText(desinerName);
            if (!TextUtils.isEmpty(duserHeadImg)) {
                // Loads the avatar with corners rounded at radius 90. The image is skipped when no
                // URL was passed.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(duserHeadImg, mIvAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        }
        tvTiitleText.setText("发布需求");
        loadingDialog = new LoadingDialog(context);
        initRecyclerView();

        // Both modes prefer the intent bean. Only a new publish with no usable bean falls back to
        // the saved draft.
        if (isUpdate) {
            tvPublish.setText("修改设计需求");
            if (mDemandBean != null && mDemandBean.getRs() != null) {
                setData(mDemandBean.getRs());
            }
        } else {
            tvPublish.setText("发布设计需求");
            if (mDemandBean != null && mDemandBean.getRs() != null) {
                setData(mDemandBean.getRs());
            } else {
                // The draft is the JSON written by saveToJson, parsed back into the same RsBean
                // type.
                String demandJson = SpUtil.getString(this, "DEMAND_JSON");
                if (!TextUtils.isEmpty(demandJson)) {
                    DemandDetail_Bean2.RsBean rsBean = new Gson().fromJson(demandJson, DemandDetail_Bean2.RsBean.class);
                    if (rsBean != null) {
                        setData(rsBean);
                    }
                }
            }
        }
        // initListerner registers a listener on this presenter, so the presenter must exist before
        // that method runs.
        useCouponPresenter = new UseCouponPresenter(this);
    }

    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);
        // Shows the picked images four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(manager);
        mRvGallery.setLayoutManager(manager);

    }


    /**
     * Copies a demand into the form. Blank strings leave a view as it is, while the work count,
     * unit ID and overflow flag are always written. The deadline dates are not restored here.
     */
    private void setData(DemandDetail_Bean2.RsBean rsBean) {

        if (!TextUtils.isEmpty(rsBean.getTaskTitle())) {
            etTitle.setText(rsBean.getTaskTitle());
        }
        if (!TextUtils.isEmpty(rsBean.getTaskDesignType())) {
            tvDesigneCategory.setText(rsBean.getTaskDesignType());
            // The category ID is kept as a string, because the submit checks compare and parse it
            // as text.
            cateId = rsBean.getTaskDesignTypeId() + "";
        }
        if (!TextUtils.isEmpty(rsBean.getTaskDetail())) {
            etDemandDesc.setText(rsBean.getTaskDetail());
        }

        String sigle_price = rsBean.getTaskSiglePrice();
        if (!TextUtils.isEmpty(sigle_price)) {
            etPrice.setText(sigle_price);
        }
        etWorkCount.setText(rsBean.getTaskCountNum() + "");

        String total_price;
        String temp_sinle;
        if (TextUtils.isEmpty(sigle_price)) {
            temp_sinle = "0";
        } else {
            temp_sinle = sigle_price;
        }

        // Total equals unit price times work count, with a blank price counted as 0. For example,
        // price "50" and count 3 give "150".
        total_price = Long.parseLong(temp_sinle) * rsBean.getTaskCountNum() + "";
        mTvTotalPrice.setText(total_price);

        // The unit ID is taken even when the unit name is blank, so a saved ID of 0 leaves the
        // unit unselected.
        unitId = rsBean.getTaskCountType() + "";
        if (!TextUtils.isEmpty(rsBean.getTaskCountTypeName())) {
            tvSelectCompany.setText(rsBean.getTaskCountTypeName());
            mTvSinglePriceUnit.setText(rsBean.getTaskCountTypeName());
        }
        if (rsBean.isOverflow()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        if (rsBean.getExtendModel() != null) {
            if (!TextUtils.isEmpty(rsBean.getExtendModel().getMarket())) {
                mEtMarket.setText(rsBean.getExtendModel().getMarket());
            }
            if (!TextUtils.isEmpty(rsBean.getExtendModel().getMaterial())) {
                mEtMaterial.setText(rsBean.getExtendModel().getMaterial());
            }
            if (!TextUtils.isEmpty(rsBean.getExtendModel().getStyle())) {
                mEtStyle.setText(rsBean.getExtendModel().getStyle());
            }
            if (!TextUtils.isEmpty(rsBean.getExtendModel().getDesignTheme())) {
                mEtDesignerTheme.setText(rsBean.getExtendModel().getDesignTheme());
            }
        }

        if (rsBean.getReferImg() != null) {
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < rsBean.getReferImg().size(); i++) {
                temp.add(rsBean.getReferImg().get(i).getImgUrl());
            }
            // These are server URLs. release later keeps any entry containing "http" as already
            // uploaded instead of compressing it again.
            mDragAdapter.addItems(temp);//网络图片数组
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListerner() {
        //验证用户是否认证
        if (!CommonUtil.isCanPublish(this)) {
            BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证?", "去认证", "稍后认证", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    //去认证
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }

                @Override
                public void cancel() {
                }
            });
        }

        etDemandDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a limit of 300, for example "42/300".
                tvDescCount.setText(etDemandDesc.getText().length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //是否允许超出预算
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox is the only place this flag changes outside setData-driven checks
                // and clearData.
                isOverFlow = isChecked;
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ///计算预算总价
                String sigle_price = etWorkCount.getText().toString();
                String total_price = etPrice.getText().toString();
                String temp_sinle;
                String temp_total;
                if (TextUtils.isEmpty(sigle_price)) {
                    temp_sinle = "0";
                } else {
                    temp_sinle = sigle_price;
                }
                if (TextUtils.isEmpty(total_price)) {
                    temp_total = "0";
                } else {
                    temp_total = total_price;
                }
                long totalPrice = Long.parseLong(temp_sinle) * Long.parseLong(temp_total);
                mTvTotalPrice.setText(totalPrice + "");
            }
        });

        // The same calculation hangs off the count field, so editing either field refreshes the
        // total.
        etWorkCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ///计算预算总价
                String sigle_price = etWorkCount.getText().toString();
                String total_price = etPrice.getText().toString();
                String temp_sinle;
                String temp_total;
                if (TextUtils.isEmpty(sigle_price)) {
                    temp_sinle = "0";
                } else {
                    temp_sinle = sigle_price;
                }
                if (TextUtils.isEmpty(total_price)) {
                    temp_total = "0";
                } else {
                    temp_total = total_price;
                }
                long totalPrice = Long.parseLong(temp_sinle) * Long.parseLong(temp_total);
                mTvTotalPrice.setText(totalPrice + "");
            }
        });

        // Every coupon callback is empty, so the result of applying a coupon changes nothing on
        // this screen.
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean bean) {

            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean bean) {

            }

            @Override
            public void useCouponsFail(String msg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick methods on this activity through
        // PublishDemand_Activity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled. A null or empty "select_result" list leaves the
        // gallery unchanged, and new paths are added to the images already shown.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> temp = data.getStringArrayListExtra("select_result");
            if (temp == null || temp.size() < 1) {
                return;
            }
            mDragAdapter.addItems(temp);
        }
    }

    @OnClick({R.id.tv_publish, R.id.ll_startTime, R.id.ll_endTime, R.id.rl_right, R.id.ll_designeCategory, R.id.tv_signle_price_unit, R.id.tv_selectCompany})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_designeCategory:
                // Hides the keyboard from the title field before the bottom dialog opens, so the
                // two do not overlap.
                KeyBoardUtils.closeKeybord(context, etTitle);
                showTypeDialog(tvDesigneCategory.getText().toString());
                break;
            case R.id.ll_startTime:
                KeyBoardUtils.closeKeybord(context, etTitle);
                showStartDay();
                break;
            case R.id.ll_endTime:
                // The project end date uses the registration deadline as its minimum, so that
                // deadline must be picked first.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastUtils.showBottomToast("请先选择报名截止时间");
                    return;
                }
                KeyBoardUtils.closeKeybord(context, etTitle);
                // Passes the deadline in milliseconds. showEndDay uses it as the earliest
                // selectable day.
                showEndDay(TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                break;
            case R.id.rl_right:
                //清除
                clearData();
                break;
            case R.id.tv_signle_price_unit:
            case R.id.tv_selectCompany:
                // Units belong to a category. With no category, or cateId "0", there is no unit
                // list to show.
                if (TextUtils.isEmpty(cateId) || Integer.parseInt(cateId) == 0) {
                    ToastUtils.showBottomToast("请先选择需求类型");
                    return;
                }
                KeyBoardUtils.closeKeybord(context, etTitle);
                showUnitDialog(cateId, unitId);

                break;
            case R.id.tv_publish:
                // Checks run in this order: title, category, deadline, end date, description, work
                // count, unit, price, then notifications. The first failure shows a toast and
                // stops.
                String title = etTitle.getText().toString().trim();
                String designeCategory = tvDesigneCategory.getText().toString().trim();
                String desc = etDemandDesc.getText().toString().trim();

                if (title == null || title.equals("")) {
                    ToastUtils.showBottomToast("需求标题不能为空");
                    return;
                }

                if (cateId == null || cateId.equals("")) {
                    ToastUtils.showBottomToast("请选择设计类别");
                    return;
                }

                String startTime;
                if (tvStartTime.getText().toString() != null && !tvStartTime.getText().toString().trim().equals("")) {
                    startTime = tvStartTime.getText().toString().trim();
                } else {
                    startTime = "";
                }

                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showBottomToast("请选择报名截止时间");
                    return;
                }

                String entTime;
                if (tvEndTime.getText().toString() != null && !tvEndTime.getText().toString().trim().equals("")) {
                    entTime = tvEndTime.getText().toString().trim();
                } else {
                    entTime = "";
                }
                if (TextUtils.isEmpty(entTime)) {
                    ToastUtils.showBottomToast("请选择项目结束时间");
                    return;
                }

                if (desc == null || desc.equals("")) {
                    ToastUtils.showBottomToast("需求描述不能为空");
                    return;
                }

                String worksCount;
                // A blank count becomes "0" and is rejected by the next check, so at least one
                // work is required.
                if (etWorkCount.getText().toString() != null && !etWorkCount.getText().toString().trim().equals("")) {
                    worksCount = etWorkCount.getText().toString();
                } else {
                    worksCount = "0";
                }
                if (Integer.parseInt(worksCount) == 0) {
                    ToastUtils.showBottomToast("作品数必须大于0");
                    return;
                }

                String price = etPrice.getText().toString().trim();
                // A blank price becomes "0", which the check after the unit check rejects. Float
                // parsing there accepts decimals such as "12.5".
                if (TextUtils.isEmpty(price)) price = "0";

                if (TextUtils.isEmpty(unitId) || Integer.parseInt(unitId) == 0) {
                    ToastUtils.showBottomToast("请选择单位");
                    return;
                }

                if (price.equals("") || Float.parseFloat(price) == 0) {
                    ToastUtils.showBottomToast("请输入您的预算金额");
                    return;
                }

                //需要判断消息是否开启
                if (!CommonUtil.isNotificationEnabled(this)) {
                    //提醒设置
                    OpenNotifySetDialog openNotifySetDialog = new OpenNotifySetDialog(this);
                    openNotifySetDialog.show();
                    return;
                }

                String market = mEtMarket.getText().toString().trim();
                String material = mEtMaterial.getText().toString().trim();
                String style = mEtStyle.getText().toString().trim();
                String designTheme = mEtDesignerTheme.getText().toString().trim();
                //保存到本地Json字符串
                saveToJson(title, desc, designeCategory, Integer.parseInt(cateId), startTime, entTime, price, worksCount, unitId,
                        tvSelectCompany.getText().toString().trim(), market, material, style, designTheme, isOverFlow);

                //验证用户是否认证
                if (!CommonUtil.isCanPublish(this)) {
                    // price was reassigned above, so it is not effectively final. These copies are
                    // what the anonymous listeners capture.
                    String finalPrice = price;
                    String finalWorksCount = worksCount;
                    String finalEntTime = entTime;
                    String finalStartTime = startTime;
                    BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证?", "去认证", "稍后认证", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            //去认证
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));

                        }

                        @Override
                        public void cancel() {
                            // A positive duserId means the demand invites one designer. The user
                            // then picks "allow", setting isAllowApply to 1, or "disallow",
                            // setting 0, and either choice publishes.
                            if (!TextUtils.isEmpty(duserId) && Integer.parseInt(duserId) > 0) {
                                BaseDialog.showDialg(PublishDemand_Activity.this, "设计邀请提示\n该设计需求是否允许其他设计师报名接单?", "允许", "不允许", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {//默认存在
                                        isAllowApply = 1;
                                        release(title, desc, finalStartTime, finalEntTime, finalPrice, finalWorksCount, market, material, style, designTheme, designeCategory);
                                    }

                                    @Override
                                    public void cancel() {
                                        isAllowApply = 0;
                                        release(title, desc, finalStartTime, finalEntTime, finalPrice, finalWorksCount, market, material, style, designTheme, designeCategory);
                                    }
                                });

                            } else {
                                isAllowApply = 1;
                                release(title, desc, finalStartTime, finalEntTime, finalPrice, finalWorksCount, market, material, style, designTheme, designeCategory);
                            }
                        }
                    });

                    return;
                }

                // duserId>0 时弹框选择是否允许其他设计师报名，isAllowApply 为 1 或 0
                if (!TextUtils.isEmpty(duserId) && Integer.parseInt(duserId) > 0) {
                    String finalStartTime1 = startTime;
                    String finalEntTime1 = entTime;
                    String finalPrice1 = price;
                    String finalWorksCount1 = worksCount;
                    BaseDialog.showDialg(view.getContext(), "设计邀请提示\n该设计需求是否允许其他设计师报名接单?", "允许", "不允许", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {//默认存在
                            isAllowApply = 1;
                            release(title, desc, finalStartTime1, finalEntTime1, finalPrice1, finalWorksCount1, market, material, style, designTheme, designeCategory);
                        }

                        @Override
                        public void cancel() {
                            isAllowApply = 0;
                            release(title, desc, finalStartTime1, finalEntTime1, finalPrice1, finalWorksCount1, market, material, style, designTheme, designeCategory);
                        }
                    });
                } else {
                    isAllowApply = 1;
                    release(title, desc, startTime, entTime, price, worksCount, market, material, style, designTheme, designeCategory);
                }

                break;

        }
    }


    /**
     * 发布需求
     */
    private void publishDemand(String userId, String title, String desc, String startime, String endtime,
                               String budget, String worksCount, String selectCompany, String markert, String material, String style, String designTheme, JSONArray array) {

        // Shows the loading dialog. Every callback below hides it again.
        loadingDialog.showDialog();
        if (duserId == null || duserId.equals("")) {
            duserId = "0";
        }
        // Without update mode, the demand ID is zeroed so the request creates a new demand instead
        // of editing the one passed in.
        if (!isUpdate) {
            demandId = 0;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            // Both user IDs pass through MyRsaUtils.encryptByPublic. All other fields are sent as
            // plain values.
            jsonObject.put("userId", MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("duserId", MyRsaUtils.encryptByPublic(duserId));

            jsonObject.put("demandId", demandId);
            jsonObject.put("taskTitle", title);      //项目名称
            jsonObject.put("taskDetail", desc);//需求详情
            jsonObject.put("taskDesignType", cateId);            //类别
            jsonObject.put("taskStarTime", "");  //开始时间不用了
            // The screen's "start" field is the registration deadline and goes out as taskEndTime.
            // The "end" field goes out as taskProjectEndTime.
            jsonObject.put("taskEndTime", startime);              //报名截止时间
            jsonObject.put("taskProjectEndTime", endtime);              //项目结束时间
            jsonObject.put("taskBudget", 0);
            jsonObject.put("taskSinglePrice", budget);  //价格
            jsonObject.put("taskCount", worksCount);  //作品数
            // Callers pass unitId here, so taskCountType carries the unit's ID, not its display
            // name.
            jsonObject.put("taskCountType", selectCompany);            //单位
            jsonObject.put("referImg", array);         //图片
            jsonObject.put("isAllowApply", isAllowApply);
            jsonObject.put("market", markert);         //市场
            jsonObject.put("material", material);         //材料
            jsonObject.put("style", style);         //风格
            jsonObject.put("designTheme", designTheme);         //设计主题
            jsonObject.put("isOverFlow", isOverFlow);         //是否允许超出预算

            Log.i("alex", "jsonObject.toString()2:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //单独的话带上用户id,不是的话为0
        UserRequest.publishDemand(context, jsonObject, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                hideDiolog();
                CommonRsBean commonBean = new Gson().fromJson(json, CommonRsBean.class);
                if (commonBean == null) {
                    ToastUtils.showBottomToast("发布需求失败");
                    return;
                }
                // Flag 1 means success: the draft is cleared, listeners refresh, an optional
                // coupon is applied, and the screen moves on and finishes.
                if (commonBean.getFlag() == 1) {
                    // This local shadows the field and holds the new demand ID returned in rs.
                    String demandId = commonBean.getRs();
                    SpUtil.setString(PublishDemand_Activity.this, "DEMAND_JSON", "");
                    ToastUtils.showBottomToast("发布成功");
                    //更新首页设计需求列表
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PUBLISH_DEMAND, null));

                    if (isUserCoupon) {
                        useCouponPresenter.UseCouponse(userId, demandId, 4, userCouponId, duserId);
                    }
                    // With no returned ID, the screen opens the user's demand list instead of the
                    // detail page.
                    if (TextUtils.isEmpty(demandId)) {
                        startNewActicty(new Intent(context, MyDemandActivity.class));
                    } else {
                        Intent intent = new Intent(context, DemandDetail_Activity2.class);
                        intent.putExtra("id", "" + demandId);
                        intent.putExtra("title", "");
                        intent.putExtra("desc", "");
                        context.startActivity(intent);
                    }
                    PublishDemand_Activity.this.finish();
                } else {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                    saveToJson(title, desc, tvDesigneCategory.getText().toString(), Integer.parseInt(cateId), startime, endtime, budget, worksCount, selectCompany,
                            tvSelectCompany.getText().toString(), markert, material, style, designTheme, isOverFlow);
                }
            }

            @Override
            public void dataError(String error) {
                // On a transport error the form is also saved as a draft before the toast.
                saveToJson(title, desc, tvDesigneCategory.getText().toString(), Integer.parseInt(cateId), startime, endtime, budget, worksCount, selectCompany,
                        tvSelectCompany.getText().toString(), markert, material, style, designTheme, isOverFlow);
                ToastUtils.showBottomToast("请求错误");
                hideDiolog();
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }


    /**
     * 上传图片
     */
    public void upLoadImag(final String userId, final ArrayList<String> list, final String title,
                           final String desc, final String designeCategory, final String startime, final String endtime, final String price, final String worksCount) {
        // Uploads the compressed copies. The temporary files are deleted whether the upload
        // succeeds or fails.
        UserRequest.upLoadImag(context, userId, list, new UpLoadListener() {
            @Override
            public void dataSucceed(String json) {
                hideDiolog();
                delPathAll(list);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(json, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> uploadUrls1 = upLoadImag_bean.getRs();
                    if (uploadUrls1 != null && uploadUrls1.size() > 0) {
                        // The returned URLs are added after the remote URLs that release left in
                        // uploadUrls, so the published list holds both kinds.
                        uploadUrls.addAll(uploadUrls1);
                    }
                    //上传图片到服务器成功
                    //封装传的图片
                    if (uploadUrls != null && uploadUrls.size() > 0) {
                        //有图片
                        JSONArray array = new JSONArray();
                        // Each image becomes an object with the key "ImgUrl", the same shape
                        // release builds when no upload is needed.
                        for (String uploadUrl : uploadUrls) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("ImgUrl", uploadUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            array.put(jsonObject);
                        }
                        // The extra fields are read from the views at callback time, so edits made
                        // during the upload are what get sent.
                        String market = mEtMarket.getText().toString().trim();
                        String material = mEtMaterial.getText().toString().trim();
                        String style = mEtStyle.getText().toString().trim();
                        String designTheme = mEtDesignerTheme.getText().toString().trim();

                        //上传
                        publishDemand(userId, title, desc, startime, endtime, price, worksCount, unitId, market, material, style, designTheme, array);
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                } else {
                    ToastUtils.showBottomToast("发布失败");
                }
            }

            @Override
            public void dataError(String error) {
                hideDiolog();
                delPathAll(list);
                ToastUtils.showBottomToast("发布失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }


    /**
     * 删除压缩的图片
     */
    public void delPathAll(ArrayList<String> newlist) {

        // Deletes each path in the list. Callers pass only the compressed temp files, never the
        // user's original images.
        for (String s : newlist) {
            MyBitmapUtils.delFile(s);
        }

    }

    private void hideDiolog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }

    }

    private void clearData() {
        // Asks for confirmation first. "Keep" leaves both the form and the draft untouched.
        BaseDialog.showDialg(context, "确定清空所有内容吗？", "清空", "保留", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                etWorkCount.setText("");
                etDemandDesc.setText("");
                etTitle.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvDesigneCategory.setText("");
                etPrice.setText("");
                isOverFlow = false;
                mCheckBox.setChecked(false);
                mEtDesignerTheme.setText("");
                mEtMarket.setText("");
                mEtStyle.setText("");
                mEtMaterial.setText("");
                mTvSinglePriceUnit.setText("");
                tvSelectCompany.setText("");
                // The unit labels are emptied and get a placeholder hint back, so the row prompts
                // for a choice again.
                tvSelectCompany.setHint("请选择单位");
                mTvSinglePriceUnit.setHint("请选择单位");
                mDragAdapter.addItems(new ArrayList<String>());
                // Clears the draft as well, so reopening the screen does not bring the form back.
                SpUtil.setString(PublishDemand_Activity.this, "DEMAND_JSON", "");
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void saveToJson(String title, String desc, String cateName, int cateId, String startime, String endtime, String price, String count, String unitId,
                            String customUnitName, String market, String material, String style, String designTheme, boolean isOverFlow) {
        // Turns "yyyy-MM-dd" strings into seconds. A value above 10 is treated as milliseconds and
        // divided by 1000, for example 86,400,000 becomes 86,400. Values of 10 or less are stored
        // unchanged.
        long startTime = 0, entTime = 0, cha = 0, res;
        if (!TextUtils.isEmpty(startime)) {
            startTime = DateUtil.getStringToDate(startime, "yyyy-MM-dd");

            cha = cha + startTime;
            if (cha > 10) {
                res = cha / 1000;
            } else {
                res = cha;
            }
            startTime = res;
        }

        if (!TextUtils.isEmpty(endtime)) {
            entTime = DateUtil.getStringToDate(endtime, "yyyy-MM-dd");
            cha = entTime;
            if (cha > 10) {
                res = cha / 1000;
            } else {
                res = cha;
            }
            entTime = res;
        }

        DemandDetail_Bean2.RsBean rsBean = new DemandDetail_Bean2.RsBean();
        rsBean.setTaskTitle(title);
        rsBean.setTaskDetail(desc);
        rsBean.setTaskDesignType(cateName);
        rsBean.setTaskDesignTypeId(cateId);
        // The dates use the same field mapping as the request: the deadline goes in taskEndTime
        // and the project end in taskProjectEndTime.
        rsBean.setTaskEndTime(startTime);
        rsBean.setTaskProjectEndTime(entTime);
        rsBean.setTaskSiglePrice(price);
        // A blank count is stored as 0, so the draft always carries a number.
        if (TextUtils.isEmpty(count)) count = "0";
        rsBean.setTaskCountNum(Integer.parseInt(count));
        // A blank unitId leaves the bean's unit type at its default.
        if (!TextUtils.isEmpty(unitId)) {
            rsBean.setTaskCountType(Integer.parseInt(unitId));
        }
        rsBean.setTaskCountTypeName(customUnitName);
        rsBean.setOverflow(isOverFlow);
        DemandDetail_Bean2.RsBean.ExtendModelBean extendModelBean = new DemandDetail_Bean2.RsBean.ExtendModelBean();
        extendModelBean.setDesignTheme(designTheme);
        extendModelBean.setMarket(market);
        extendModelBean.setMaterial(material);
        extendModelBean.setStyle(style);
        rsBean.setExtendModel(extendModelBean);
        String json = new Gson().toJson(rsBean);
        // The draft is overwritten only when Gson produced text.
        if (!TextUtils.isEmpty(json)) {
            SpUtil.setString(PublishDemand_Activity.this, "DEMAND_JSON", json);
        }
    }

    public void choosePictures(final int count) {


        // Opens the picker only after storage permission is granted. A denial, or a trip to the
        // settings page, does nothing here.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // count caps how many images one pick may return. The result comes back to
                // onActivityResult under IMAGE.
                intent.putExtra("max_select_count", count);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, IMAGE);
            }

            @Override
            public void noPermission() {//不可以
            }

            @Override
            public void toSettingPage() {
            }
        });
    }

    private void showStartDay() {
        // 24 * 60 * 60 * 1000 * 2 = 172,800,000 ms, which is two days and fits in an int. The
        // earliest deadline is therefore two days from now.
        long tomorrowMinTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 2;

        long cuurentTime = tomorrowMinTime;
        // When a deadline is already shown, the picker opens on it instead of the earliest day.
        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
            cuurentTime = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 2)
                .setCurrentMillseconds(cuurentTime)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("可接受的最迟报名时间(至少2天后)")
                .build();

        timePickerDialog.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvStartTime.setText(DateUtil.getDateTo3String(millseconds));

                //报名截止时间晚于项目截止时间时，清掉项目截止时间
                if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    long endTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
                    // A new deadline later than the chosen project end would break their order, so
                    // the end date is cleared and must be picked again.
                    if (millseconds > endTime) {//清除掉
                        tvEndTime.setText("");
                    }
                }


            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "year_month");
    }

    private void showEndDay(long startTime) {


        // The picker opens on the current end date if one exists, otherwise on the deadline, which
        // is also its minimum.
        long cuurentTime = startTime;
        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
            cuurentTime = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(startTime)
                .setCurrentMillseconds(cuurentTime)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("选择项目截止时间")
                .build();

        timePickerDialog.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvEndTime.setText(DateUtil.getDateTo3String(millseconds));
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "year_month");
    }


    private void showTypeDialog(String categoryName) {
        // The dialog and its listener are built once and reused. The listener writes fields, not
        // captured locals, so reuse stays current.
        if (bottomDesignTypeDialog == null) {
            bottomDesignTypeDialog = new BottomDesignTypeDialog(this);

            bottomDesignTypeDialog.setOnItemSelectListener(new BottomDesignTypeDialog.onItemSelectListener() {
                @Override
                public void onSelectItem(BasicInfo_Bean.RsBean.DemandUnitsBean bean) {
                    tvDesigneCategory.setText(bean.getTypeName());
                    cateId = bean.getTypeID() + "";// 更新cateId,
                    //遍历列表和unitId，是否包含，否则清空
                    boolean isContain = false;
                    // The current unit is kept only if the new category lists it. For example,
                    // unitId "5" against a list holding units 2 and 3 is reset to "0", and both
                    // unit labels are blanked.
                    if (!TextUtils.isEmpty(unitId) && bean.getUnitInfoList() != null) {
                        for (int i = 0; i < bean.getUnitInfoList().size(); i++) {
                            if (TextUtils.equals(unitId, "" + bean.getUnitInfoList().get(i).getUnitID())) {
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (!isContain) {
                        unitId = "0";
                        tvSelectCompany.setText("");
                        mTvSinglePriceUnit.setText("");
                    }
                }
            });
        }
        bottomDesignTypeDialog.showDialog(categoryName);
    }

    private void showUnitDialog(String cateId, String unitID) {
        // Built once, like the type dialog. The current category and unit are passed on every
        // show.
        if (bottomDesignUnitDialog == null) {
            bottomDesignUnitDialog = new BottomDesignUnitDialog(this);
            bottomDesignUnitDialog.setOnItemSelectListener(new BottomDesignUnitDialog.OnItemSelectListener() {
                @Override
                public void onItemSelect(BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean bean) {
                    // unitId changes only when the chosen unit has a title. The labels are set
                    // from the bean either way.
                    if (bean != null && !TextUtils.isEmpty(bean.getUnitTitle())) {
                        unitId = bean.getUnitID() + "";
                    }
                    tvSelectCompany.setText(bean.getUnitTitle());
                    mTvSinglePriceUnit.setText(bean.getUnitTitle());
                }
            });
        }
        bottomDesignUnitDialog.show(cateId, unitID);
    }


    public void release(String title, String desc, String startTime, String entTime, String price, String worksCount, String market, String material, String style, String designTheme, String designeCategory) {

        // Empties the previous list, then points the field at the adapter's list. Local paths are
        // then removed from that list, leaving only remote URLs in it.
        uploadUrls.clear();

        uploadUrls = mDragAdapter.getParcelData();

        // With no images at all, the demand is published at once with an empty image array.
        if (uploadUrls.size() == 0) {
            publishDemand(UserInfoManager.getInstance(context).getUserId(), title, desc, startTime, entTime, price, worksCount, unitId, market, material, style, designTheme, new JSONArray());
        } else {
            loadingDialog.showDialog();
            //如果包含http，图片是网络图片,只上传不带有http的图片
            final ArrayList<String> tempImgList = new ArrayList<>();
            final ArrayList<String> bitMapList = new ArrayList<>();
            Iterator<String> it = uploadUrls.iterator();
            while (it.hasNext()) {
                String x = it.next();
                // Entries without "http" are local files that must be compressed and uploaded. The
                // rest are already hosted and are kept as they are.
                if (!x.contains("http")) {
                    bitMapList.add(x);
                    it.remove();
                }
            }
            if (bitMapList.size() > 0) { //需要上传图片

                // Decoding and saving bitmaps runs off the main thread. The results reach the
                // handler, which runs on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        for (String s : bitMapList) {
                            try {
                                // Each image is scaled by getSmallBitmap and saved under a name
                                // taken from the current time in milliseconds.
                                tempImgList.add(MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(s), System.currentTimeMillis() + ""));
                            } catch (IOException e) {
                                e.printStackTrace();
                                loadingDialog.hideDialog();
                            }
                        }

                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("desc", desc);
                        bundle.putString("title", title);
                        bundle.putString("designeCategory", designeCategory);
                        // Dates, price and count are read from the views here, not from release's
                        // arguments. The handler turns empty values into "" or "0".
                        bundle.putString("startTime", tvStartTime.getText().toString());
                        bundle.putString("entTime", tvEndTime.getText().toString());
                        bundle.putString("price", etPrice.getText().toString());
                        bundle.putString("worksCount", etWorkCount.getText().toString());

                        bundle.putStringArrayList("path", tempImgList);
                        message.setData(bundle);
                        // The list also rides in obj, but the handler reads the paths from the
                        // bundle.
                        message.obj = tempImgList;//通过消息附带的obj属性传递数据
                        handler.sendMessage(message);
                    }
                }).start();
            } else {//不需要上传图片
                // Every image is already remote, so the array is built directly and no upload
                // runs.
                JSONArray array = new JSONArray();
                for (String uploadUrl : uploadUrls) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ImgUrl", uploadUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(jsonObject);
                }

                publishDemand(UserInfoManager.getInstance(context).getUserId(), title, desc, startTime, entTime, price, worksCount, unitId, market, material, style, designTheme, array);
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views and start the upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();// 获得消息附带的数据
                    //图片压缩完成，开始上传
                    String desc = data.getString("desc");
                    String title = data.getString("title");

                    String designeCategory = data.getString("designeCategory");
                    // Missing or empty dates become "". A missing price or count becomes "0".
                    String startTime = "", entTime = "", price = "0", worksCount = "0";
                    startTime = (data.getString("startTime") != null && !data.getString("startTime").equals("")) ? data.getString("startTime") : "";
                    entTime = data.getString("entTime") != null && !data.getString("entTime").equals("") ? data.getString("entTime") : "";
                    price = data.getString("price") != null && !data.getString("price").equals("") ? data.getString("price") : "0";
                    worksCount = data.getString("worksCount") != null && !data.getString("worksCount").equals("") ? data.getString("worksCount") : "0";

                    ArrayList<String> path = data.getStringArrayList("path");//压缩后的图片
                    // The compressed file paths go to upLoadImag. After uploading, it calls
                    // publishDemand with the combined URL list.
                    upLoadImag(UserInfoManager.getInstance(context).getUserId(), path, title, desc, designeCategory, startTime, entTime, price, worksCount);
                    break;
            }
        }
    };
}
