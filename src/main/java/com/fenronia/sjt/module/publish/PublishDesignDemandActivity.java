package com.fenronia.sjt.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.DemandDetail_Bean2;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.BottomDesignTypeDialog;
import com.fenronia.sjt.dialog.BottomDesignUnitDialog2;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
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
import com.fenronia.sjt.utils.StringUtils;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for publishing a new design demand or editing an existing one. While isSaveToLocal is
 * true the form is kept as a draft under the SharedPreferences key "DEMAND_JSON", and the next new
 * demand restores it.
 */
public class PublishDesignDemandActivity extends BaseActivity {
    private static final int IMAGE = 1;
    @Bind(R.id.imv_get_money_explain)
    ImageView imvGetMoneyExplain;
    @Bind(R.id.imv_show_name_explain)
    ImageView imvShowNameExplain;
    @Bind(R.id.ll_designer_name)
    LinearLayout llDesignerName;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_works_count)
    EditText etWorksCount;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_all_look)
    TextView tvAllLook;
    @Bind(R.id.tv_budget_money)
    TextView tvBudgetMoney;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.tv_demand_category)
    TextView tvDemandCategory;
    @Bind(R.id.tv_demand_desc)
    TextView tvDemandDesc;
    @Bind(R.id.tv_designer_name)
    TextView tvDesignerName;
    @Bind(R.id.tv_get_money)
    TextView tvGetMoney;
    @Bind(R.id.tv_items_end_date)
    TextView tvItemsEndDate;
    @Bind(R.id.tv_no_get_money)
    TextView tvNoGetMoney;
    @Bind(R.id.tv_no_show_name)
    TextView tvNoShowName;
    @Bind(R.id.tv_no_try_draw)
    TextView tvNoTryDraw;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_once_budget)
    TextView tvOnceBudget;
    @Bind(R.id.tv_only_designer_look)
    TextView tvOnlyDesignerLook;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.tv_show_name)
    TextView tvShowName;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_sign_up_end_date)
    TextView tvSignUpEndDate;
    @Bind(R.id.tv_try_draw)
    TextView tvTryDraw;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    private BottomDesignTypeDialog bottomDesignTypeDialog;
    private BottomDesignUnitDialog2 unitDialog;

    private ArrayList<String> uploadUrls = new ArrayList<>();
    private DragGalleryAdapter mDragAdapter;
    private LoadingDialog loadingDialog;
    private int demandId = 0;
    private boolean isUpdate = false;
    private String desinerName = "";
    /**
     * "0" means no invited designer.
     */
    private String duserId = "0";
    private String duserHeadImg = "";
    private UploadImageTask uploadImageTask;
    private DemandDetail_Bean2 mDemandBean;
    private DemandDetail_Bean2.RsBean.ExtendModelBean extendBean;
    private String taskDetail = "";
    private int cateId = 0;
    private String unitName = "";
    private int unitId = 0;
    private int worksCount = 0;
    private int lowestPrice = 0;
    /**
     * 0 means only a single price was given.
     */
    private int highestPrice = 0;
    private boolean needTryDraw = false;
    private boolean canShowName = false;
    private boolean canGetMoney = false;
    /**
     * true means confidential, sent as isPrivacy.
     */
    private boolean isPublicOrNo = false;
    private boolean isAllowApply = true;
    private boolean isUserCoupon = false;
    private int userCouponId;
    private UseCouponPresenter useCouponPresenter;
    private boolean isSaveToLocal = true;//被动关闭是否需要保存
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_publish_design_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(context);
        initRecyclerView();
        // Absent string extras come back as null and replace the defaults above. The null checks
        // in this method and in publishDemand cover that.
        if (getIntent() != null) {
            desinerName = getIntent().getStringExtra("desinerName");
            duserId = getIntent().getStringExtra("duserId");
            duserHeadImg = getIntent().getStringExtra("duserHeadImg");
            demandId = getIntent().getIntExtra("demandId", 0);
            isUpdate = getIntent().getBooleanExtra("isUpdate", false);
            mDemandBean = getIntent().getParcelableExtra("BEAN");
            isUserCoupon = getIntent().getBooleanExtra("isUserCoupon",false);
            userCouponId = getIntent().getIntExtra("userCouponId",0);
        }
        /*
        * 邀请 设计
        * */
        if (desinerName != null && !"".equals(desinerName)) {
            llDesignerName.setVisibility(View.VISIBLE);
            tvDesignerName.setText(desinerName);
            if (!TextUtils.isEmpty(duserHeadImg)) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(duserHeadImg, mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        } else {
            llDesignerName.setVisibility(View.GONE);
        }
        /*
         * 更新需求
         * */
        if (isUpdate) {
            tvPublish.setText("修改设计需求");
            if (mDemandBean != null && mDemandBean.getRs() != null)
                setData(mDemandBean.getRs());
        } else {
            tvPublish.setText("发布设计需求");
            if (mDemandBean != null && mDemandBean.getRs() != null) {
                setData(mDemandBean.getRs());
            }else {//取本地json
                String json = SpUtil.getString(context, "DEMAND_JSON");//保存的数据
                if (!TextUtils.isEmpty(json)){
                    // The draft has the same RsBean shape that saveToLocalJson writes.
                    DemandDetail_Bean2.RsBean rsBean = new Gson().fromJson(json, DemandDetail_Bean2.RsBean.class);
                    if (rsBean!=null){
                        setData(rsBean);
                    }
                }
            }
        }
        // initListerner registers a listener on this presenter, so it must exist before that runs.
        useCouponPresenter = new UseCouponPresenter(this);
    }

    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(context);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setNestedScrollingEnabled(false);
        mRvGallery.setAdapter(mDragAdapter);
        // Four images per row.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        mRvGallery.setLayoutManager(manager);
        mRvGallery.setLayoutManager(manager);
    }

    /**
     * Fills the form from a passed demand or a restored draft. An empty title or type leaves the
     * current value. The price strings must be empty or decimal integers, since they go through
     * Integer.parseInt.
     */
    private void setData(DemandDetail_Bean2.RsBean data) {
        /*
        * 需求标题
        * */
        if (!TextUtils.isEmpty(data.getTaskTitle())) {
            etTitle.setText(data.getTaskTitle());
        }
        /*
        * 设计类型
        * */
        if (!TextUtils.isEmpty(data.getTaskDesignType())) {
            tvDemandCategory.setText(data.getTaskDesignType());
            cateId = data.getTaskDesignTypeId();
        }
        /*
        * 需求详细信息
        * */
        setDemandInputDetail(data.getTaskDetail(), data.getExtendModel());
        /*
        * 作品数量
        * */
        worksCount = data.getTaskCountNum();
        if (worksCount > 0) {
            etWorksCount.setText(String.valueOf(worksCount));
        } else {
            etWorksCount.setText("");
        }
        /*
        *  单位
        * */
        unitId = data.getTaskCountType();
        if (!TextUtils.isEmpty(data.getTaskCountTypeName())) {
            unitName = data.getTaskCountTypeName();
            tvUnit.setText(data.getTaskCountTypeName());
        }
        /*
        * 金额
        * */
        String taskSiglePrice = data.getTaskSiglePrice();
        String taskSinglePriceMax = data.getTaskSinglePriceMax();
        if (taskSiglePrice != null && !"".equals(taskSiglePrice)) {
            lowestPrice = Integer.parseInt(taskSiglePrice);
        }
        if (taskSinglePriceMax != null && !"".equals(taskSinglePriceMax)) {
            highestPrice = Integer.parseInt(taskSinglePriceMax);
        }
        // Count, prices and unit must all be set before this call, because the budget labels are
        // derived from them.
        showAllBudgetMoney(worksCount, lowestPrice, highestPrice, unitName);
        /*
        * 图片
        * */
        if (data.getReferImg() != null && data.getReferImg().size() > 0) {
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < data.getReferImg().size(); i++) {
                imgUrls.add(data.getReferImg().get(i).getImgUrl());
            }
            if (mDragAdapter != null)
                mDragAdapter.addItems(imgUrls);
        }
        /*
        * 是否设计师试稿
        * */
        needTryDraw = data.isNeedDraw();
        if (needTryDraw) {
            setDrawableLeft(tvTryDraw, R.mipmap.icon_checked_green);
            setDrawableLeft(tvNoTryDraw, R.mipmap.icon_checked_normal);
        } else {
            setDrawableLeft(tvTryDraw, R.mipmap.icon_checked_normal);
            setDrawableLeft(tvNoTryDraw, R.mipmap.icon_checked_green);
        }
        /*
        * 二次销售（联名）
        * */
        canShowName = data.isJointlySigned();
        if (canShowName) {
            setDrawableLeft(tvShowName, R.mipmap.icon_checked_green);
            setDrawableLeft(tvNoShowName, R.mipmap.icon_checked_normal);
        } else {
            setDrawableLeft(tvShowName, R.mipmap.icon_checked_normal);
            setDrawableLeft(tvNoShowName, R.mipmap.icon_checked_green);
        }
        /*
        * 设计师拔佣
        * */
        canGetMoney = data.isCommission();
        if (canGetMoney) {
            setDrawableLeft(tvGetMoney, R.mipmap.icon_checked_green);
            setDrawableLeft(tvNoGetMoney, R.mipmap.icon_checked_normal);
        } else {
            setDrawableLeft(tvGetMoney, R.mipmap.icon_checked_normal);
            setDrawableLeft(tvNoGetMoney, R.mipmap.icon_checked_green);
        }
        /*
        * 甲方公开或保密
        * */
        isPublicOrNo = data.isPrivacy();
        // isPublicOrNo true means the confidential option, and it is sent as isPrivacy.
        if (isPublicOrNo) {
            setDrawableLeft(tvAllLook, R.mipmap.icon_checked_normal);
            setDrawableLeft(tvOnlyDesignerLook, R.mipmap.icon_checked_green);
        } else {
            setDrawableLeft(tvAllLook, R.mipmap.icon_checked_green);
            setDrawableLeft(tvOnlyDesignerLook, R.mipmap.icon_checked_normal);
        }
    }

    /**
     * count is the most images the picker may return, and the result comes back under IMAGE. A
     * denied permission does nothing.
     */
    public void choosePictures(final int count) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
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
    protected void initListerner() {
        // This warning is shown on entry only. The form stays usable, and publishing checks again.
        if (!CommonUtil.isCanPublish(context)) {
            BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证?", "去认证", "稍后认证", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }

                @Override
                public void cancel() {

                }
            });
        }
        etWorksCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text means 0 items. Text that fails the numeric check keeps the previous
            // count, and the budget is recomputed either way.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 0) {
                    worksCount = 0;
                } else {
                    if (StringUtils.isNumeric(s.toString())) {
                        worksCount = Integer.parseInt(s.toString());
                    }
                }
                showAllBudgetMoney(worksCount, lowestPrice, highestPrice, unitName);
            }
        });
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor leaves all form state unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case IMAGE:
                ArrayList<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (mSelectPath != null && mSelectPath.size() >= 1)
                    mDragAdapter.addItems(mSelectPath);
                break;
            // Result from ItemsBudgetActivity. Any extra it left out falls back to 0, and a
            // missing unit_name to null.
            case 200:
                if (data != null) {
                    worksCount = data.getIntExtra("works_count", 0);
                    unitName = data.getStringExtra("unit_name");
                    unitId = data.getIntExtra("unit_id", 0);
                    lowestPrice = data.getIntExtra("low_price", 0);
                    highestPrice = data.getIntExtra("high_price", 0);
                }
                // Setting the text fires the TextWatcher, which parses the count again and
                // recomputes the budget too.
                etWorksCount.setText(String.valueOf(worksCount));
                tvUnit.setText(unitName);
                showAllBudgetMoney(worksCount, lowestPrice, highestPrice, unitName);
                break;
            case 300: // 其他需求
                // Result from PerfectDemandInfoActivity. The extended fields arrive as a
                // parcelable under "info_bean".
                if (data != null) {
                    DemandDetail_Bean2.RsBean.ExtendModelBean extendBean = data.getParcelableExtra("info_bean");
                    setDemandInputDetail(data.getStringExtra("task_detail"), extendBean);
                }
                break;
        }


    }


    /**
     * Rebuilds the description label from the free text and the extended fields, one line per
     * non-blank field as "label：value". A blank text or a null bean leaves the stored taskDetail
     * or extendBean as it was. Example: text "Logo" and market "EU" give "Logo\n目标市场：EU\n",
     * trailing newline included.
     */
    private void setDemandInputDetail(String taskDetail, DemandDetail_Bean2.RsBean.ExtendModelBean extendBean) {
        StringBuilder sb = new StringBuilder();
        if (taskDetail != null && !TextUtils.isEmpty(taskDetail.trim())) {
            this.taskDetail = taskDetail;
            sb.append(taskDetail).append("\n");
        }
        if (extendBean != null) {
            this.extendBean = extendBean;
            if (extendBean.getMarket() != null && !TextUtils.isEmpty(extendBean.getMarket().trim())) {
                sb.append("目标市场：").append(extendBean.getMarket()).append("\n");
            }
            if (extendBean.getClient() != null && !TextUtils.isEmpty(extendBean.getClient().trim())) {
                sb.append("目标客户：").append(extendBean.getClient()).append("\n");
            }
            if (extendBean.getScene() != null && !TextUtils.isEmpty(extendBean.getScene().trim())) {
                sb.append("使用场景：").append(extendBean.getScene()).append("\n");
            }
            if (extendBean.getSales() != null && !TextUtils.isEmpty(extendBean.getSales().trim())) {
                sb.append("销售渠道：").append(extendBean.getSales()).append("\n");
            }
            if (extendBean.getMaterial() != null && !TextUtils.isEmpty(extendBean.getMaterial().trim())) {
                sb.append("材质说明：").append(extendBean.getMaterial()).append("\n");
            }
            if (extendBean.getFunctional() != null && !TextUtils.isEmpty(extendBean.getFunctional().trim())) {
                sb.append("功能说明：").append(extendBean.getFunctional()).append("\n");
            }
            if (extendBean.getStyle() != null && !TextUtils.isEmpty(extendBean.getStyle().trim())) {
                sb.append("风格说明：").append(extendBean.getStyle()).append("\n");
            }
            if (extendBean.getDesignTheme() != null && !TextUtils.isEmpty(extendBean.getDesignTheme().trim())) {
                sb.append("主题元素：").append(extendBean.getDesignTheme()).append("\n");
            }
            if (extendBean.getCost() != null && !TextUtils.isEmpty(extendBean.getCost().trim())) {
                sb.append("成本/档次：").append(extendBean.getCost()).append("\n");
            }
            if (extendBean.getCraft() != null && !TextUtils.isEmpty(extendBean.getCraft().trim())) {
                sb.append("工艺说明：").append(extendBean.getCraft()).append("\n");
            }
            if (extendBean.getPack() != null && !TextUtils.isEmpty(extendBean.getPack().trim())) {
                sb.append("包装说明：").append(extendBean.getPack()).append("\n");
            }
            if (extendBean.getOther() != null && !TextUtils.isEmpty(extendBean.getOther().trim())) {
                sb.append("其他要求：").append(extendBean.getOther()).append("\n");
            }
        }
        tvDemandDesc.setText(sb.toString());

    }

    /**
     * 计算预算
     *
     * @param items    设计量
     * @param income   低单价
     * @param highcome 高单价
     */
    private void showAllBudgetMoney(int items, int income, int highcome, String unitName) {
        // Fills the unit price label and the total budget. Both are blanked when items or the
        // lower price is 0, and checkInput relies on that empty unit price label to reject a
        // missing price. Example: 3 items at 100 give "100元/件" and "300元"; with an upper price of
        // 150 they give "100-150元/件" and "300-450元".
        if (items == 0 || income == 0) {
            tvOnceBudget.setText("");
            tvBudgetMoney.setText("");
        } else {
            if (highcome == 0) {
                tvOnceBudget.setText(String.format("%s元/%s", income, unitName));
                // Widening to long before multiplying keeps large totals exact. For example,
                // 50,000 items at 50,000 make 2,500,000,000, beyond the int range.
                long res = (long) items * income;
                tvBudgetMoney.setText(String.format("%s元", res));
            } else {
                tvOnceBudget.setText(String.format("%s-%s元/%s", income, highcome, unitName));
                // The cast on items promotes the whole product to long. Casting after the
                // multiplication would be too late to prevent overflow.
                long rawBudget = income * (long) items;
                long highBudget = highcome * (long) items;
                tvBudgetMoney.setText(String.format("%s-%s元", rawBudget, highBudget));
            }
        }
    }

    /**
     * Returning true consumes the back press, and the dialog then finishes the screen. With
     * nothing worth keeping, the base class handles back.
     */
    @Override
    public boolean onKeyBackClick() {
        if (isNeedSaveToLocal()){
            BaseDialog.showDialg(context, "您的需求信息未发布，是否保存已填写的需求信息？", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    isSaveToLocal = true;
                    KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, PublishDesignDemandActivity.this.etTitle);
                    // finish leads to onStop, which saves or clears the draft according to the
                    // flag set just above.
                    PublishDesignDemandActivity.this.finish();
                }

                @Override
                public void cancel() {
                    isSaveToLocal = false;
                    KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, PublishDesignDemandActivity.this.etTitle);
                    PublishDesignDemandActivity.this.finish();
                }
            });
            return true;
        }else {
            return super.onKeyBackClick();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.imv_show_name_explain, R.id.tv_try_draw, R.id.tv_no_show_name, R.id.tv_no_try_draw, R.id.tv_show_name, R.id.tv_items_end_date, R.id.imv_get_money_explain, R.id.tv_get_money, R.id.tv_once_budget, R.id.tv_only_designer_look, R.id.tv_unit, R.id.tv_all_look, R.id.tv_no_get_money, R.id.tv_demand_category, R.id.tv_sign_up_end_date, R.id.tv_demand_desc, R.id.tv_publish, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_look://公开需求
                isPublicOrNo = false;
                setDrawableLeft(tvAllLook, R.mipmap.icon_checked_green);
                setDrawableLeft(tvOnlyDesignerLook, R.mipmap.icon_checked_normal);
                break;
            case R.id.tv_cancel:
                if (isNeedSaveToLocal()){
                    BaseDialog.showDialg(context, "您的需求信息未发布，是否保存已填写的需求信息？", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            isSaveToLocal = true;
                            KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, PublishDesignDemandActivity.this.etTitle);
                            PublishDesignDemandActivity.this.finish();
                        }

                        @Override
                        public void cancel() {
                            isSaveToLocal = false;
                            KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, PublishDesignDemandActivity.this.etTitle);
                            PublishDesignDemandActivity.this.finish();
                        }
                    });
                }else {
                    KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, PublishDesignDemandActivity.this.etTitle);
                    PublishDesignDemandActivity.this.finish();
                }
                break;
            case R.id.tv_clear:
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
            case R.id.tv_demand_category:
                KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, etTitle);
                showDemandTypeDialog(tvDemandCategory.getText().toString());
                break;
            case R.id.tv_demand_desc:
                // The editor starts from the current detail and fields and answers with request
                // code 300.
                Intent intent = new Intent(this, PerfectDemandInfoActivity.class);
                intent.putExtra("info_bean", extendBean);
                intent.putExtra("task_detail", taskDetail);
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_get_money://提佣
                canGetMoney = true;
                setDrawableLeft(tvGetMoney, R.mipmap.icon_checked_green);
                setDrawableLeft(tvNoGetMoney, R.mipmap.icon_checked_normal);
                break;
            case R.id.tv_items_end_date://项目截止时间
                if (TextUtils.isEmpty(tvSignUpEndDate.getText().toString())) {
                    ToastUtils.showBottomToast("请先选择报名截止时间");
                } else {
                    KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, etTitle);
                    // The project end picker uses the sign-up deadline as its minimum, which is
                    // why the deadline must be chosen first. The label is parsed with yyyy-MM-dd,
                    // so it must hold that format.
                    showItemsEndDay(TimeUtil.convert2long(tvSignUpEndDate.getText().toString(),"yyyy-MM-dd"));
                }
                break;
            case R.id.tv_no_get_money://提佣
                canGetMoney = false;
                setDrawableLeft(tvGetMoney, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvNoGetMoney, R.mipmap.icon_checked_green);
                break;
            case R.id.tv_no_show_name://不联名
                canShowName = false;
                setDrawableLeft(tvShowName, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvNoShowName, R.mipmap.icon_checked_green);
                break;
            case R.id.tv_no_try_draw:
                needTryDraw = false;
                setDrawableLeft(tvTryDraw, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvNoTryDraw, R.mipmap.icon_checked_green);
                break;
            // The budget screen starts from the current values and answers with request code 200.
            case R.id.tv_once_budget:
                Intent data = new Intent(this, ItemsBudgetActivity.class);
                data.putExtra("works_count", worksCount);
                data.putExtra("unit_name", unitName);
                data.putExtra("unit_id", unitId);
                data.putExtra("low_price", lowestPrice);
                data.putExtra("high_price", highestPrice);
                startActivityForResult(data, 200);
                break;
            case R.id.tv_only_designer_look://保密需求
                isPublicOrNo = true;
                setDrawableLeft(tvAllLook, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvOnlyDesignerLook, R.mipmap.icon_checked_green);
                break;
            case R.id.tv_publish:
                // Validation runs first. The draft is then saved before publishing, so a failed
                // request leaves the entered data stored.
                if (!checkInput()) {
                    return;
                }
                saveToLocalJson();
                // Without a license the user can certify first, which does not publish, or
                // postpone, which publishes anyway.
                if (!CommonUtil.isCanPublish(context)) {
                    BaseDialog.showDialg(context, "为了保障需求的真实性,请先企业营业执照认证?", "去认证", "稍后认证", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                        }

                        @Override
                        public void cancel() {
                            judgeIsInviteDesign();
                        }
                    });
                } else {
                    judgeIsInviteDesign();
                }
                break;
            case R.id.tv_show_name:
                canShowName = true;
                setDrawableLeft(tvShowName, R.mipmap.icon_checked_green);
                setDrawableLeft(tvNoShowName, R.mipmap.icon_checked_normal);
                break;
            case R.id.tv_sign_up_end_date://报名截止时间
                KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, etTitle);
                showSignUpEndDay();
                break;
            case R.id.tv_try_draw:
                needTryDraw = true;
                setDrawableLeft(tvTryDraw, R.mipmap.icon_checked_green);
                setDrawableLeft(tvNoTryDraw, R.mipmap.icon_checked_normal);
                break;
            case R.id.tv_unit:
                KeyBoardUtils.closeKeybord(PublishDesignDemandActivity.this.context, etTitle);
                // The unit id, not its name, is passed as the preselection key.
                showUnitDialog("" + unitId);
                break;
            case R.id.imv_get_money_explain:
                ShowMsgDialog.showDialg(context, "设计师抽佣", "允许设计师根据销量享受一定的提成佣金", "知道了");
                break;
            case R.id.imv_show_name_explain:
                ShowMsgDialog.showDialg(this, "设计师联名", "作品上市后，在商品上标明该作品的创作来源于哪位设计师", "知道了");
                break;
        }
    }
    /*
    * 判断是否邀请设计
    * */
    private void judgeIsInviteDesign() {
        /*
        * 为零是没有邀请 否则是邀请的设计
        * */
        if (!TextUtils.isEmpty(duserId) && Integer.parseInt(duserId)>0) {
            BaseDialog.showDialg(context, "设计邀请提示\n该设计需求是否允许其他设计师报名接单?", "允许", "不允许", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    isAllowApply = true;
                    dealWithData();
                }

                @Override
                public void cancel() {
                    isAllowApply = false;
                    dealWithData();
                }
            });
        } else {
            isAllowApply = true;
            dealWithData();
        }
    }
    /*
    * 检验数据 上传图片和需求信息
    * */
    private void dealWithData() {
        uploadUrls.clear();
        uploadUrls = mDragAdapter.getParcelData();
        if (uploadUrls.size() == 0) {
            publishDemand(new JSONArray());
            return;
        }
        uploadImageTask = new UploadImageTask(this);
        uploadImageTask.execute();

    }

    /**
     * Uploads the compressed files, and publishes only when the server answers with flag 1 and a
     * non-empty URL list. Those URLs are appended to uploadUrls, which holds only the remote
     * images kept by UploadImageTask. The whole list is then sent as referImg entries of the form
     * {"ImgUrl": url}.
     */
    public void upLoadImag(String userId, final ArrayList<String> path) {
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String info) {
                hideDialog();
                // The compressed copies are temporary. They are deleted on success and on error
                // alike, before the answer is parsed.
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(info, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> imgs = upLoadImag_bean.getRs();
                    if (imgs != null && imgs.size() > 0) {
                        uploadUrls.addAll(imgs);
                        if (uploadUrls != null && uploadUrls.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (String demiImags : uploadUrls) {
                                JSONObject joImgs = new JSONObject();
                                try {
                                    joImgs.put("ImgUrl", demiImags);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                arr.put(joImgs);
                            }
                            publishDemand(arr);
                        }
                    } else {
                        ToastUtils.showBottomToast("上传图片失败");
                    }
                } else {
                    ToastUtils.showBottomToast("上传图片失败");
                }
            }

            @Override
            public void dataError(String error) {
                hideDialog();
                delPathAll(path);
                ToastUtils.showBottomToast("上传图片失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }


    /*
    * 删除压缩的图片
    * */
    public void delPathAll(ArrayList<String> path) {
        for (String str : path) {
            MyBitmapUtils.delFile(str);
        }
    }


    private void hideDialog() {
        if (loadingDialog != null)
            loadingDialog.hideDialog();
    }

    /**
     * Builds the request body and sends it. For a new demand demandId is forced to 0 even if an id
     * came with the intent; only update mode sends the real id. The user id and the invited
     * designer id are both encrypted with MyRsaUtils.encryptByPublic.
     */
    private void publishDemand(JSONArray arr) {
        loadingDialog.showDialog();
        // A missing or empty designer id is sent as "0", which judgeIsInviteDesign also reads as
        // no invitation.
        if (duserId == null || duserId.equals("")) {
            duserId = "0";
        }
        if (!isUpdate) {
            demandId = 0;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject.put("demandId", demandId);
            jsonObject.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
            jsonObject.put("duserId", MyRsaUtils.encryptByPublic(duserId));
            jsonObject.put("taskTitle", etTitle.getText().toString());
            jsonObject.put("taskDesignType", cateId);
            jsonObject.put("taskStarTime", "");
            jsonObject.put("taskEndTime", tvSignUpEndDate.getText().toString().trim());
            jsonObject.put("taskProjectEndTime", tvItemsEndDate.getText().toString().trim());
            jsonObject.put("taskDetail", taskDetail);
            jsonObject.put("taskCount", etWorksCount.getText().toString());
            jsonObject.put("taskCountType", unitId);
            jsonObject.put("taskBudget", 0);
            jsonObject.put("taskSinglePrice", lowestPrice + "");
            // An upper price of 0 means a single price and is sent as an empty string, not "0".
            // Example: lowestPrice 100 and highestPrice 0 give taskSinglePrice "100" and
            // taskSinglePriceMax "".
            if (highestPrice == 0) {
                jsonObject.put("taskSinglePriceMax", "");
            } else {
                jsonObject.put("taskSinglePriceMax", highestPrice + "");
            }
            jsonObject.put("isNeedDraw", needTryDraw);
            jsonObject.put("isJointlySigned", canShowName);
            jsonObject.put("isCommission", canGetMoney);
            jsonObject.put("isPrivacy", isPublicOrNo);
            jsonObject.put("isAllowApply", isAllowApply);
            jsonObject.put("referImg", arr);
            // The extended fields travel as a JSON string nested inside "description", not as an
            // object. When extendBean is null jsonObject2 stays empty and description is sent as
            // "".
            if (extendBean != null) {
                jsonObject.put("MarketIds", "");
                jsonObject2.put("MarketIds", "");
                jsonObject2.put("Market", extendBean.getMarket());
                jsonObject2.put("Client", extendBean.getClient());
                jsonObject2.put("Scene", extendBean.getScene());
                jsonObject2.put("Sales", extendBean.getSales());
                jsonObject2.put("Material", extendBean.getMaterial());
                jsonObject2.put("Functional", extendBean.getFunctional());
                jsonObject2.put("Style", extendBean.getStyle());
                jsonObject2.put("DesignTheme", extendBean.getDesignTheme());
                jsonObject2.put("Cost", extendBean.getCost());
                jsonObject2.put("Craft", extendBean.getCraft());
                jsonObject2.put("Pack", extendBean.getPack());
                jsonObject2.put("Other", extendBean.getOther());
            }
            if (jsonObject2.length() == 0){
                jsonObject.put("description","");
            }else {
                jsonObject.put("description",jsonObject2.toString());
            }
            Log.i("devuser", "jsonObject.toString()2:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
        * 调发布需求接口
        * */
        UserRequest.DemandAddNew(context, jsonObject, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String info) {
                hideDialog();
                CommonRsBean commonRsBean = new Gson().fromJson(info, CommonRsBean.class);
                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布需求失败");
                    return;
                }
                if (commonRsBean.getFlag() == 1) {
                    String id = commonRsBean.getRs();
                    // Turning the flag off first makes saveToLocalJson store an empty draft. It
                    // also stops the later onStop from writing the published form back.
                    isSaveToLocal = false;
                    saveToLocalJson();//清除数据
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PUBLISH_DEMAND, null));
                    // The coupon is applied only after a successful publish, using the id the
                    // server returned.
                    if (isUserCoupon){
                        useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(),id,4,userCouponId,duserId);
                    }
                    // Without an id the user goes to the demand list; otherwise to the detail page
                    // of the new demand.
                    if (TextUtils.isEmpty(id)) {
                        startNewActicty(new Intent(PublishDesignDemandActivity.this.context, MyDemandActivity.class));
                    } else {
                        Intent intent = new Intent(PublishDesignDemandActivity.this.context, DemandDetail_Activity2.class);
                        intent.putExtra("id", "" + id);
                        intent.putExtra("title", "");
                        intent.putExtra("desc", "");
                        intent.putExtra("isComeFromPublish", true);
                        PublishDesignDemandActivity.this.context.startActivity(intent);
                    }
                    finish();
                } else {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                hideDialog();
                ToastUtils.showBottomToast("发布需求失败");
            }

            // Handled exactly like dataSucceed, including its own flag check. A body whose flag is
            // not 1 only shows the server message.
            @Override
            public void dataSucceedFlag0(String info) {
                hideDialog();
                CommonRsBean commonRsBean = new Gson().fromJson(info, CommonRsBean.class);
                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布需求失败");
                    return;
                }
                if (commonRsBean.getFlag() == 1) {
                    String id = commonRsBean.getRs();
                    isSaveToLocal = false;
                    saveToLocalJson();//清除数据
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PUBLISH_DEMAND, null));
                    if (isUserCoupon){
                        useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(),id,4,userCouponId,duserId);
                    }
                    if (TextUtils.isEmpty(id)) {
                        startNewActicty(new Intent(PublishDesignDemandActivity.this.context, MyDemandActivity.class));
                    } else {
                        Intent intent = new Intent(PublishDesignDemandActivity.this.context, DemandDetail_Activity2.class);
                        intent.putExtra("id", "" + id);
                        intent.putExtra("title", "");
                        intent.putExtra("desc", "");
                        intent.putExtra("isComeFromPublish", true);
                        PublishDesignDemandActivity.this.context.startActivity(intent);
                    }
                    finish();
                } else {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }
        });
    }

    /**
     * The dialog is built once and reused. The current name is passed so it can mark the
     * selection.
     */
    private void showDemandTypeDialog(String cateName) {
        if (bottomDesignTypeDialog == null) {
            bottomDesignTypeDialog = new BottomDesignTypeDialog(context);
            bottomDesignTypeDialog.setOnItemSelectListener(new BottomDesignTypeDialog.onItemSelectListener() {
                @Override
                public void onSelectItem(BasicInfo_Bean.RsBean.DemandUnitsBean data) {
                    tvDemandCategory.setText(data.getTypeName());
                    cateId = data.getTypeID();
                }
            });
        }
        bottomDesignTypeDialog.showDialog(cateName);
    }

    /**
     * 设计单位选择
     * @param unitTypeName 类型名称
     */
    private void showUnitDialog(String unitTypeName){
        // Built once with the unit list and reused. A selection without a key is ignored.
        if (unitDialog == null){
            List<BottomItemBean> arrays = CommonUtil.getDesignUnitType();
            unitDialog = new BottomDesignUnitDialog2(context,arrays);
            unitDialog.setOnItemSelectListener(new BottomDesignUnitDialog2.OnItemSelectListener() {
                @Override
                public void onItemSelect(BottomItemBean data) {
                    if (data != null && !TextUtils.isEmpty(data.getKey())){
                        unitId = data.getId();
                        unitName = data.getKey();
                        tvUnit.setText(data.getKey());
                        showAllBudgetMoney(worksCount, lowestPrice, highestPrice, unitName);
                    }
                }
            });
        }
        unitDialog.show(unitTypeName);
    }

    /*
    * 可接受的最迟报名的时间
    * */
    private void showSignUpEndDay() {
        /*
        * 最小选择时间  2天
        * */
        long minLong = System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000;
        long selectedLong = minLong;
        // Reopening the picker starts at the date already chosen. The label is parsed back with
        // the pattern yyyy-MM-dd.
        if (!TextUtils.isEmpty(tvSignUpEndDate.getText().toString())) {
            selectedLong = TimeUtil.convert2long(tvSignUpEndDate.getText().toString(),"yyyy-MM-dd");
        }
        TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(minLong)
                .setCurrentMillseconds(selectedLong)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("可接受的最迟报名时间(至少2天后)")
                .build();
        mDialogYearMonth.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvSignUpEndDate.setText(DateUtil.getDateTo3String(millseconds));
                // Keeps the project end date from coming before the sign-up deadline. A new
                // deadline later than the current end date clears the end date, which then has to
                // be picked again.
                if (!TextUtils.isEmpty(tvItemsEndDate.getText().toString())) {
                    if (millseconds > TimeUtil.convert2long(tvItemsEndDate.getText().toString(),"yyyy-MM-dd")) {
                        tvItemsEndDate.setText("");
                    }
                }
            }
        });
        mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
    }

    /*
    * 项目最迟结束时间
    * */
    private void showItemsEndDay(long minLong) {
        long selectedLong = minLong;
        if (!TextUtils.isEmpty(tvItemsEndDate.getText().toString())) {
            selectedLong =  TimeUtil.convert2long(tvItemsEndDate.getText().toString(),"yyyy-MM-dd");
        }
        TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(minLong)
                .setCurrentMillseconds(selectedLong)
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setTitleStringId("选择项目截止时间")
                .build();
        mDialogYearMonth.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                tvItemsEndDate.setText(DateUtil.getDateTo3String(millseconds));
            }
        });
        mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
    }

    /**
     * Resets every field to its default and each yes or no row to the side that matches its flag's
     * default. The stored draft is erased and isSaveToLocal is left false. A later onStop
     * therefore clears the draft instead of writing one, unless the back or cancel dialog turns
     * the flag on again.
     */
    private void clearInputData() {
        etTitle.setText("");
        tvDemandCategory.setText("");
        tvSignUpEndDate.setText("");
        tvItemsEndDate.setText("");
        tvDemandDesc.setText("");
        etWorksCount.setText("");
        tvUnit.setText("");
        tvOnceBudget.setText("");
        tvBudgetMoney.setText("");
        taskDetail = "";
        extendBean = null;
        cateId = 0;
        unitName = "";
        unitId = 0;
        worksCount = 0;
        lowestPrice = 0;
        highestPrice = 0;
        needTryDraw = false;
        canShowName = false;
        canGetMoney = false;
        isPublicOrNo = false;
        showAllBudgetMoney(worksCount, lowestPrice, highestPrice, unitName);
        setDrawableLeft(tvTryDraw, R.mipmap.icon_checked_normal);
        setDrawableLeft(tvNoTryDraw, R.mipmap.icon_checked_green);
        setDrawableLeft(tvShowName, R.mipmap.icon_checked_normal);
        setDrawableLeft(tvNoShowName, R.mipmap.icon_checked_green);
        setDrawableLeft(tvGetMoney, R.mipmap.icon_checked_normal);
        setDrawableLeft(tvNoGetMoney, R.mipmap.icon_checked_green);
        setDrawableLeft(tvAllLook, R.mipmap.icon_checked_green);
        setDrawableLeft(tvOnlyDesignerLook, R.mipmap.icon_checked_normal);
        mDragAdapter.deleteItems();
        SpUtil.setString(context, "DEMAND_JSON", "");
        isSaveToLocal = false;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
     * minimum size. Without that the icon would have empty bounds.
     */
    private void setDrawableLeft(TextView tv, int drawableId) {
        Drawable drawableLeft = getResources().getDrawable(drawableId);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv.setCompoundDrawables(drawableLeft, null, null, null);
    }

    /**
     * Checks the required fields in screen order and stops at the first missing one with a toast.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showBottomToast("需求标题不能为空");
            return false;
        }
        if (cateId == 0 || TextUtils.isEmpty(tvDemandCategory.getText().toString().trim())) {
            ToastUtils.showBottomToast("设计类型不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvSignUpEndDate.getText().toString().trim())) {
            ToastUtils.showBottomToast("报名截止时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvItemsEndDate.getText().toString().trim())) {
            ToastUtils.showBottomToast("项目截止时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvDemandDesc.getText().toString().trim())) {
            ToastUtils.showBottomToast("需求详细信息不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etWorksCount.getText().toString().trim())) {
            ToastUtils.showBottomToast("作品数量不能为空");
            return false;
        }
        // Covers text such as "0", which passes the empty check but parses to no items.
        if (worksCount == 0) {
            ToastUtils.showBottomToast("作品数量必须大于0");
            return false;
        }
        if (unitId == 0 || TextUtils.isEmpty(tvUnit.getText().toString().trim())) {
            ToastUtils.showBottomToast("单位不能为空");
            return false;
        }
        // This label is empty whenever the count or the lower price is 0; see showAllBudgetMoney.
        if (TextUtils.isEmpty(tvOnceBudget.getText().toString())) {
            ToastUtils.showBottomToast("单件预算不能为空");
            return false;
        }
        return true;
    }

    /**
     * 可以保存到本地json
     */
    private boolean isNeedSaveToLocal() {
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            return true;
        }
        if (cateId != 0 && !TextUtils.isEmpty(tvDemandCategory.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(tvDemandDesc.getText().toString().trim())) {
            return true;
        }
        if (extendBean != null) {
            return true;
        }
        if (worksCount > 0) {
            return true;
        }
        if (unitId != 0 && !TextUtils.isEmpty(tvUnit.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(tvOnceBudget.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * The platform calls this two-argument overload for activities that persist across reboots. It
     * forces the draft to be written regardless of the flag.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        isSaveToLocal = true;
        saveToLocalJson();
    }

    /**
     * Runs on every stop, including after finish, so the save or clear chosen through
     * isSaveToLocal happens here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveToLocalJson();
    }

    /**
     * 保存到本地json
     */
    private void saveToLocalJson() {
        // An edited existing demand never touches the stored new-demand draft.
        if (isUpdate) {
            return;
        }
        if (isSaveToLocal){
            /*
            * 信息需要保存到本地
            * */
            DemandDetail_Bean2.RsBean rsBean = new DemandDetail_Bean2.RsBean();
            rsBean.setTaskTitle(etTitle.getText().toString());
            rsBean.setTaskDesignType(tvDemandCategory.getText().toString());
            rsBean.setTaskDesignTypeId(cateId);
            rsBean.setTaskDetail(taskDetail);
            rsBean.setTaskCountNum(worksCount);
            rsBean.setTaskCountType(unitId);
            rsBean.setTaskCountTypeName(unitName);
            rsBean.setTaskSiglePrice(lowestPrice + "");
            // An upper price of 0 is stored as "0", which setData parses back to 0, the single
            // price case.
            rsBean.setTaskSinglePriceMax(highestPrice + "");
            rsBean.setNeedDraw(needTryDraw);
            rsBean.setJointlySigned(canShowName);
            rsBean.setCommission(canGetMoney);
            rsBean.setPrivacy(isPublicOrNo);
            rsBean.setExtendModel(extendBean);
            /*
            * 图片地址
            * */
            // The adapter's current list, holding both local paths and remote URLs, is read into
            // a local list so uploadUrls stays untouched. dealWithData takes its own fresh copy
            // before publishing.
            List<String> draftUrls = mDragAdapter.getParcelData();
            if (draftUrls != null && draftUrls.size()>0){
                List<DemandDetail_Bean2.RsBean.ReferImgBean> referImg = new ArrayList<>();
                for (String url: draftUrls) {
                    DemandDetail_Bean2.RsBean.ReferImgBean angBean = new DemandDetail_Bean2.RsBean.ReferImgBean();
                    angBean.setImgUrl(url);
                    referImg.add(angBean);
                }
                rsBean.setReferImg(referImg);
            }
            Gson gson = new Gson();
            String json = gson.toJson(rsBean);
            if (!TextUtils.isEmpty(json)) {
                SpUtil.setString(context, "DEMAND_JSON", json);
            }
        }else {
            /*
            * 设计需求已发布 不需要保存
            * */
            SpUtil.setString(context, "DEMAND_JSON", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // cancel(false) lets a running doInBackground finish. AsyncTask then calls onCancelled
        // instead of onPostExecute, so no upload or publish starts once the screen is gone.
        if (uploadImageTask != null) {
            uploadImageTask.cancel(false);
            uploadImageTask = null;
        }
    }

    /**
     * Compresses the locally picked images off the main thread before upload. It holds the
     * activity only through a WeakReference, so a pending task does not keep a finished screen in
     * memory. doInBackground removes every local path from the activity's uploadUrls and returns
     * the paths of the compressed copies.
     */
    private static class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {

        WeakReference<PublishDesignDemandActivity> reference;

        private UploadImageTask(PublishDesignDemandActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (reference != null)
                reference.get().loadingDialog.showDialog();
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            ArrayList<String> needUpBitmaps = new ArrayList<>();
            ArrayList<String> filters = new ArrayList<>();
            if (reference != null) {
                //过滤网络地址
                Iterator<String> itUrls = reference.get().uploadUrls.iterator();
                String strImag = "";
                while (itUrls.hasNext()) {
                    strImag = itUrls.next();
                    // Any entry containing "http" anywhere, https included, counts as already
                    // uploaded and stays in uploadUrls. Everything else is treated as a local file
                    // path.
                    if (!strImag.contains("http")) {
                        filters.add(strImag);
                        // Removing through the iterator leaves uploadUrls with only remote URLs.
                        // upLoadImag later appends the newly uploaded URLs after them, so the
                        // existing remote images stay ahead of the new ones.
                        itUrls.remove();
                    }
                }
                if (filters.size() > 0) {
                    for (String ing : filters) {
                        try {
                            Bitmap bm = MyBitmapUtils.getSmallBitmap(ing);
                            if (bm != null) {
                                needUpBitmaps.add(MyBitmapUtils.saveBitmap(bm, "" + System.currentTimeMillis()));
                                // Recycling right after the file is written frees the pixel memory
                                // before the next image is decoded.
                                bm.recycle();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            reference.get().delPathAll(needUpBitmaps);
                            return null;
                        }
                    }
                }
            }
            return needUpBitmaps;
        }

        @Override
        protected void onPostExecute(ArrayList<String> needUpBitmaps) {
            super.onPostExecute(needUpBitmaps);
            if (reference != null) {
                reference.get().loadingDialog.hideDialog();
                if (needUpBitmaps == null) {
                    ToastUtils.showBottomToast("上传图片失败");
                    return;
                }
                // An empty result means there was nothing local to send, or no image could be
                // decoded. The demand is then published with the remote URLs alone.
                if (needUpBitmaps.size() != 0) {
                    reference.get().upLoadImag(UserInfoManager.getInstance(reference.get().context).getUserId(), needUpBitmaps);
                } else {
                    //没图片照发
                    JSONArray arr = new JSONArray();
                    for (String demiImags : reference.get().uploadUrls) {
                        JSONObject joImgs = new JSONObject();
                        try {
                            joImgs.put("ImgUrl", demiImags);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        arr.put(joImgs);
                    }
                    reference.get().publishDemand(arr);
                }

            }
        }
    }

}
