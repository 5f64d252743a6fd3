/*
 * Shows one design demand's details and the owner's actions on it, inside a DemandDetail_Activity2
 * host. The demand id comes from the fragment arguments. initView registers with EventBus and
 * builds the loading helper and the image grid adapter; because getDemandDetail calls
 * mLoadHelpView, initView must run before initData. In getDemandDetail's success path, the JSON is
 * parsed with Gson and stored in mBean and demandDetail_bean2Rs. That path also fills the labels,
 * picks which action buttons show from the task status, and loads arrayList and thumbnailList for
 * the photo grid. onClick then reads mBean: close confirms and calls closedemand, refresh calls
 * onRefreshView, and update and resend both open the publish screen with mBean.
 */
package com.fenronia.sjt.fragment.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.DemandDetail_Bean2;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DemandDetail_item1_fragment extends BaseFragment {
    /**
     * The key that newInstance writes the demand id under and initView reads it back from. It is
     * static but not final.
     */
    private static String ID = "ID";
    /**
     * The annotated fields are package-private so that the generated ViewBinder can assign them.
     * They are valid from binding until onDestroyView unbinds them.
     */
    @Bind(R.id.sv_parent)
    ScrollView svParent;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_status_desc)
    TextView mTvStatusDesc;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_designeCategory)
    TextView tvDesigneCategory;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_project_time)
    TextView mTvProjectTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;
    @Bind(R.id.ll_aim_market)
    LinearLayout llAimMarket;
    @Bind(R.id.tv_aim_client)
    TextView tvAimClient;
    @Bind(R.id.ll_aim_client)
    LinearLayout llAimClient;
    @Bind(R.id.tv_use_scene)
    TextView tvUseScene;
    @Bind(R.id.ll_use_scene)
    LinearLayout llUseScene;
    @Bind(R.id.tv_sales_path)
    TextView tvSalesPath;
    @Bind(R.id.ll_sales_path)
    LinearLayout llSalesPath;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.ll_material)
    LinearLayout llMaterial;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.ll_function)
    LinearLayout llFunction;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.ll_theme)
    LinearLayout llTheme;
    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;
    @Bind(R.id.ll_cost_grade)
    LinearLayout llCostGrade;
    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.ll_craft)
    LinearLayout llCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.ll_pack)
    LinearLayout llPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;
    @Bind(R.id.ll_other_requirement)
    LinearLayout llOtherRequirement;
    @Bind(R.id.ll_photo)
    LinearLayout llPhoto;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.tv_is_try_draw)
    TextView tvIsTryDraw;
    @Bind(R.id.tv_is_show_name)
    TextView tvIsShowName;
    @Bind(R.id.tv_is_get_money)
    TextView tvIsGetMoney;
    @Bind(R.id.tv_demand_num)
    TextView tvDemandNum;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_check_time)
    TextView tvCheckTime;
    @Bind(R.id.ll_check_time)
    LinearLayout llCheckTime;
    @Bind(R.id.tv_update_time)
    TextView tvUpdateTime;
    @Bind(R.id.ll_update_time)
    LinearLayout llUpdateTime;
    /**
     * Holds the action buttons. Status 91 hides the whole container, and every other handled
     * status shows it.
     */
    @Bind(R.id.rl_closeDemand)
    FrameLayout rlCloseDemand;
    @Bind(R.id.tv_closeDemand)
    TextView tvCloseDemand;
    @Bind(R.id.tv_refreshDemand)
    TextView mTvRefreshDemand;
    @Bind(R.id.tv_updateDemand)
    TextView mTvUpdateDemand;
    @Bind(R.id.tv_read_send)
    TextView mTvReadSend;
    /**
     * The "0" default lasts only until initView replaces it with the argument. initView calls
     * getArguments().getString, so the fragment must be created with arguments, as newInstance
     * does.
     */
    String id = "0";
    /**
     * Set in onAttach. getDemandDetail checks it for null before reporting the status to the host.
     */
    DemandDetail_Activity2 activity;
    /**
     * Null until the first successful load. It is overwritten on every load, even when rs is null,
     * which is why onClick checks both mBean and getRs().
     */
    DemandDetail_Bean2 mBean;

    /**
     * Puts the demand id in the arguments bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static Fragment newInstance(String demandId) {
        DemandDetail_item1_fragment fragment = new DemandDetail_item1_fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, demandId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_demand_detail_item1;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView. EventBus rejects a second register of the
        // same subscriber, so each created view needs a matching destroy before the next register.
        EventBus.getDefault().register(this);
        id=getArguments().getString(ID);
        // The helper wraps the scroll view, so the loading, empty and error states cover the whole
        // detail content.
        mLoadHelpView = new LoadHelpView(svParent);
        // The adapter is built over thumbnailList, the same list that getDemandDetail clears and
        // refills.
        demandDetailGvAdapter = new DemandDetail_gv_Adapter(context, thumbnailList);
        gv.setAdapter(demandDetailGvAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity
        // type.
        activity= (DemandDetail_Activity2) context;
    }

    @Override
    protected void initListerne() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position along with the full-size list. The positions line up
                // because both lists are filled in one loop, one entry per image: tapping the
                // third thumbnail opens arrayList index 2.
                context.startActivity(new Intent(context, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", arrayList));
            }
        });
    }

    /**
     * Full-size URLs, parallel to thumbnailList and kept index for index.
     */
    ArrayList<String> arrayList = new ArrayList<>();//查看设计诉求图片的集合
    ArrayList<String> thumbnailList = new ArrayList<>();//设计诉求图片缩略图的集合
    DemandDetail_gv_Adapter demandDetailGvAdapter;
    @Override
    protected void initData() {
        // The first load. Later reloads come from the retry handlers and from the PUBLISH_DEMAND
        // event.
        getDemandDetail(id);
    }


    /**
     * Reloads the whole detail. It runs from initData, from the retry of the empty and error
     * states, and on the EventBus event PUBLISH_DEMAND. Each run overwrites mBean and every
     * field it shows.
     */
    public void getDemandDetail(String id) {
        // Shows the loading state before the request is sent. Each callback below replaces it,
        // either with dismiss or with the empty or error state.
        mLoadHelpView.showLoading("");
        UserRequest.getDemandDetail(context, id, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The parsed bean is dereferenced right away by getRs() with no null check.
                DemandDetail_Bean2 bean = new Gson().fromJson(result, DemandDetail_Bean2.class);
                DemandDetail_Bean2.RsBean rs = bean.getRs();
                // Stored before the rs check, so mBean can be non-null while its rs is null.
                mBean = bean;
                if (rs != null) {
                    demandDetail_bean2Rs = bean.getRs();
                    tvTitle.setText(demandDetail_bean2Rs.getTaskTitle() );
                    tvDesigneCategory.setText( demandDetail_bean2Rs.getTaskDesignType());
                    int status = demandDetail_bean2Rs.getTaskStatus();
                    // Tells the host the status so it can react to it. This is skipped if onAttach
                    // has not set activity.
                    if (activity!=null){
                        activity.setStatus(status);
                    }
                    // The server's refresh flag decides whether the raise-ranking button starts
                    // out enabled or as already used.
                    if (bean.getRs().isRefresh()){
                        setRefresh(true);
                    }else setRefresh(false);

                    // Starts as the closed label. Cases -1 and 5 leave it as it is, every other
                    // listed case replaces it, and default blanks it.
                    String statusStr = "已关闭";
                    // Picks the button set from the task status. 1, 3 and 4 show close, refresh
                    // and the status message. 0 and 2 show close and update, and 2 also shows the
                    // message. -1, 5, 6 and 92 show resend, and 92 also shows the message. 90
                    // shows only close, and 91 hides the container. An unlisted status changes no
                    // visibility, so the buttons keep their earlier state.
                    switch (status) {
                        case -1:
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.GONE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.VISIBLE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            break;
                        case 0:
                            statusStr = "未审核";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.VISIBLE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            break;
                        case 1:
                            statusStr = "报名中";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvRefreshDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.VISIBLE);
                            // An empty status message leaves the text the view already had, which
                            // may come from an earlier load.
                            if (!TextUtils.isEmpty(demandDetail_bean2Rs.getStatusMsg())){
                                mTvStatusDesc.setText(demandDetail_bean2Rs.getStatusMsg());
                            }
                            break;
                        case 2:
                            statusStr = "审核失败";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.VISIBLE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(demandDetail_bean2Rs.getStatusMsg())){
                                mTvStatusDesc.setText(demandDetail_bean2Rs.getStatusMsg());
                            }
                            break;
                        case 3:
                            statusStr = "报名中";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvRefreshDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(demandDetail_bean2Rs.getStatusMsg())){
                                mTvStatusDesc.setText(demandDetail_bean2Rs.getStatusMsg());
                            }
                            break;
                        case 4:
                            statusStr = "报名中";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvRefreshDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(demandDetail_bean2Rs.getStatusMsg())){
                                mTvStatusDesc.setText(demandDetail_bean2Rs.getStatusMsg());
                            }
                            break;
                        case 5:
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.GONE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.VISIBLE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            break;
                        case 6:
                            statusStr = "截止报名";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.GONE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.VISIBLE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            break;
                        case 90://邀请待接受
                            statusStr = "邀请待接受";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.VISIBLE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            break;
                        case 91://邀请被接受
                            statusStr = "邀请被接受";
                            tvCloseDemand.setVisibility(View.GONE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvStatusDesc.setVisibility(View.GONE);
                            rlCloseDemand.setVisibility(View.GONE);
                            break;
                        case 92://邀请被拒绝
                            statusStr = "邀请被拒绝";
                            rlCloseDemand.setVisibility(View.VISIBLE);
                            tvCloseDemand.setVisibility(View.GONE);
                            mTvUpdateDemand.setVisibility(View.GONE);
                            mTvRefreshDemand.setVisibility(View.GONE);
                            mTvReadSend.setVisibility(View.VISIBLE);
                            mTvStatusDesc.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(demandDetail_bean2Rs.getStatusMsg())){
                                mTvStatusDesc.setText(demandDetail_bean2Rs.getStatusMsg());
                            }
                            break;
                        default:
                            statusStr = "";
                            break;
                    }

                    tvStatus.setText(statusStr );
                    tvPrice.setText(demandDetail_bean2Rs.getTaskBudget() );
                    tvCount.setText( demandDetail_bean2Rs.getTaskCount());
                    // The server gives seconds. The L literal makes the product long, so
                    // 1,600,000,000 seconds becomes 1,600,000,000,000 ms instead of wrapping
                    // around in int arithmetic.
                    tvEndTime.setText(DateUtil.getDateTo3String(demandDetail_bean2Rs.getTaskEndTime() * 1000L));
                    mTvProjectTime.setText(DateUtil.getDateTo3String(demandDetail_bean2Rs.getTaskProjectEndTime() * 1000L));
                    tvDesc.setText( demandDetail_bean2Rs.getTaskDetail());
                    // If the extend model is null, none of the optional rows below is touched, and
                    // they keep their earlier visibility.
                    if (demandDetail_bean2Rs.getExtendModel()!=null){
                        // Each optional row follows the same rule: an empty or null value hides
                        // the row, and otherwise the row is shown and its text set.
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getMarket())){
                            llAimMarket.setVisibility(View.GONE);
                        }else{
                            llAimMarket.setVisibility(View.VISIBLE);
                            tvAimMarket.setText(demandDetail_bean2Rs.getExtendModel().getMarket() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getClient())){
                            llAimClient.setVisibility(View.GONE);
                        }else{
                            llAimClient.setVisibility(View.VISIBLE);
                            tvAimClient.setText(demandDetail_bean2Rs.getExtendModel().getClient() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getScene())){
                            llUseScene.setVisibility(View.GONE);
                        }else{
                            llUseScene.setVisibility(View.VISIBLE);
                            tvUseScene.setText( demandDetail_bean2Rs.getExtendModel().getScene());
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getSales())){
                            llSalesPath.setVisibility(View.GONE);
                        }else{
                            llSalesPath.setVisibility(View.VISIBLE);
                            tvSalesPath.setText(demandDetail_bean2Rs.getExtendModel().getSales() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getMaterial())){
                            llMaterial.setVisibility(View.GONE);
                        }else{
                            llMaterial.setVisibility(View.VISIBLE);
                            tvMaterial.setText(demandDetail_bean2Rs.getExtendModel().getMaterial() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getFunctional())){
                            llFunction.setVisibility(View.GONE);
                        }else{
                            llFunction.setVisibility(View.VISIBLE);
                            tvFunction.setText(demandDetail_bean2Rs.getExtendModel().getFunctional() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getStyle())){
                            llStyle.setVisibility(View.GONE);
                        }else{
                            llStyle.setVisibility(View.VISIBLE);
                            tvStyle.setText( demandDetail_bean2Rs.getExtendModel().getStyle());
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getDesignTheme())){
                            llTheme.setVisibility(View.GONE);
                        }else{
                            llTheme.setVisibility(View.VISIBLE);
                            tvTheme.setText( demandDetail_bean2Rs.getExtendModel().getDesignTheme());
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getCost())){
                            llCostGrade.setVisibility(View.GONE);
                        }else{
                            llCostGrade.setVisibility(View.VISIBLE);
                            tvCostGrade.setText( demandDetail_bean2Rs.getExtendModel().getCost());
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getCraft())){
                            llCraft.setVisibility(View.GONE);
                        }else{
                            llCraft.setVisibility(View.VISIBLE);
                            tvCraft.setText( demandDetail_bean2Rs.getExtendModel().getCraft());
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getPack())){
                            llPack.setVisibility(View.GONE);
                        }else{
                            llPack.setVisibility(View.VISIBLE);
                            tvPack.setText(demandDetail_bean2Rs.getExtendModel().getPack() );
                        }
                        if (TextUtils.isEmpty(demandDetail_bean2Rs.getExtendModel().getOther())){
                            llOtherRequirement.setVisibility(View.GONE);
                        }else{
                            llOtherRequirement.setVisibility(View.VISIBLE);
                            tvOtherRequirement.setText(demandDetail_bean2Rs.getExtendModel().getOther() );
                        }
                    }

                    // Turns each boolean flag into a display label: the first pair reads needed or
                    // not needed, the next two allowed or not allowed.
                    String tryDrawStr = demandDetail_bean2Rs.isNeedDraw() ? "需要" : "不需要";
                    tvIsTryDraw.setText(tryDrawStr);
                    String joinlyStr = demandDetail_bean2Rs.isJointlySigned() ? "允许" : "不允许";
                    tvIsShowName.setText(joinlyStr);
                    String isCommission = demandDetail_bean2Rs.isCommission() ? "允许" : "不允许";
                    tvIsGetMoney.setText(isCommission);

                    // String.valueOf is required here because TextView.setText(int) would treat
                    // the number as a resource id and look it up.
                    tvDemandNum.setText(String.valueOf(demandDetail_bean2Rs.getId()));
                    // The publish and refresh times arrive as strings and are shown unchanged. The
                    // audit time is a number of seconds and is formatted.
                    tvPublishTime.setText(demandDetail_bean2Rs.getTaskAddTime());
                    // An audit time of zero or less counts as absent, and its row is hidden.
                    if (demandDetail_bean2Rs.getAuditTime() > 0) {
                        tvCheckTime.setText(DateUtil.getDateTo2String(demandDetail_bean2Rs.getAuditTime() * 1000L));
                        llCheckTime.setVisibility(View.VISIBLE);
                    } else {
                        llCheckTime.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(demandDetail_bean2Rs.getRefreshTime())) {
                        tvUpdateTime.setText(demandDetail_bean2Rs.getRefreshTime());
                        llUpdateTime.setVisibility(View.VISIBLE);
                    } else {
                        llUpdateTime.setVisibility(View.GONE);
                    }
                    // With a null or empty image list, llPhoto keeps its current visibility and
                    // the old lists are not cleared.
                    List<DemandDetail_Bean2.RsBean.ReferImgBean> referImgArray = demandDetail_bean2Rs.getReferImg();
                    if (referImgArray != null && referImgArray.size() > 0) {
                        llPhoto.setVisibility(View.VISIBLE);
                        // Clearing both lists first stops a reload from adding the same images
                        // twice.
                        arrayList.clear();
                        thumbnailList.clear();
                        for (DemandDetail_Bean2.RsBean.ReferImgBean referImgBean : referImgArray) {
                            arrayList.add(referImgBean.getImgUrl());
                            thumbnailList.add(referImgBean.getThumbnailImgUrl());
                        }
                        // Column count from the image count: 1 image gives 1 column; 2 or 4 give 2
                        // columns, so 4 images form a 2×2 grid; 3 or 5 and up give 3 columns.
                        if (thumbnailList.size() == 1) {//最少1张情况
                            gv.setNumColumns(1);
                        } else if (thumbnailList.size() == 2 || thumbnailList.size() == 4) {//2、4张,都是两列
                            gv.setNumColumns(2);
                        } else {
                            gv.setNumColumns(3);
                        }
                        // Gives the refilled list to the adapter and tells it to redraw the grid.
                        demandDetailGvAdapter.addImags(thumbnailList);
                        demandDetailGvAdapter.notifyDataSetChanged();

                        // Gives the host the first full-size image URL. This goes through context,
                        // not through the activity field.
                        if (arrayList.size()>0){
                            ((DemandDetail_Activity2) context).setImgUrl(arrayList.get(0));
                        }
                    }
                    // Only the path where rs is present dismisses the loading state.
                    mLoadHelpView.dismiss();
                } else {
                    // A response without rs shows the empty state. Its retry runs a full reload
                    // with the same id.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDemandDetail(id);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is handled like a missing rs: empty state, with retry.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandDetail(id);
                    }
                });
            }

            @Override
            public void dataError(String result) {
                // A failed request shows the error state. Each retry handler reuses the id
                // parameter captured by this call.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandDetail(id);
                    }
                });
            }
        });
    }


    /**
     * After a successful load this is the same object as mBean.getRs(). It stays null until then.
     */
    DemandDetail_Bean2.RsBean demandDetail_bean2Rs;


    /**
     * Closes the demand on the server. Only a response flag of 1 acts: it posts
     * REFRESH_DEMAND_STATUS, sets result code 201 on the host and finishes it. Any other outcome
     * leaves the screen as it is. The only caller passes true for status.
     */
    private void closedemand(String userId, String taskId, boolean status) {
        UserRequest.demandClose(context, userId, taskId, status, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Any flag other than 1 falls through and does nothing.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean.getFlag() == 1) {
                    // Setting the result before finish lets the caller that started the host see
                    // code 201.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_DEMAND_STATUS, null));
                    ((Activity) context).setResult(201);
                    ((Activity) context).finish();
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_closeDemand, R.id.tv_refreshDemand, R.id.tv_updateDemand, R.id.tv_read_send})
    public void onClick(View view) {
        // Every button bound in the ViewBinder reaches this method. The ids below pick the action.
        switch (view.getId()) {
            case R.id.tv_closeDemand://关闭按钮
                // Before a load has succeeded, a tap on close does nothing.
                if (mBean != null && mBean.getRs() != null) {
                    // The invite status only changes the dialog text. 3, 4 and 5 each add a second
                    // line, while 0 and any other value keep the plain question.
                    int inviteStatus = mBean.getRs().getInviteStatus();
                    String message = "确定关闭需求?";
                    switch (inviteStatus) {
                        case 0:
                            break;
                        case 3: //邀请此时设计师未接受
                            message = "确定关闭需求?\n" + "您的设计邀请设计师还未接受";
                            break;
                        case 4://设计师接受
                            message = "确定关闭需求?\n" + "您的设计邀请设计师已接受";
                            break;
                        case 5://设计师拒绝
                            message = "确定关闭需求?\n" + "您的设计邀请设计师已拒绝";
                            break;
                    }
                    // Confirming calls closedemand with the stored user id and this fragment's
                    // demand id. Cancel does nothing.
                    BaseDialog.showDialg(context, message, "关闭", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            closedemand(UserInfoManager.getInstance(context).getUserId(), id, true);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;

            case R.id.tv_refreshDemand://提升排名
                // Sends the raise-ranking request. A successful reply disables the button through
                // setRefresh.
                onRefreshView();
                break;
            case R.id.tv_updateDemand://需求修改
                if (mBean == null || mBean.getRs() == null) {
                    return;
                }
                Intent intent = new Intent(view.getContext(), PublishDesignDemandActivity.class);
                // Putting the whole bean in the Intent compiles only because DemandDetail_Bean2 is
                // Serializable or Parcelable.
                intent.putExtra("BEAN", mBean);
                intent.putExtra("demandId", mBean.getRs().getId());
                intent.putExtra("isUpdate", true);

                // A positive designer id marks a private order. Only then are the designer extras
                // sent, with the id converted to a String.
                if (mBean.getRs().getDuserId() > 0) {//私有单
                    intent.putExtra("desinerName", mBean.getRs().getDuserName())
                            .putExtra("duserId", mBean.getRs().getDuserId()+"")
                            .putExtra("duserHeadImg", mBean.getRs().getDuserHeadImg());
                }
                startNewActicty(intent);
                break;
            case R.id.tv_read_send://重新发送
                if (mBean == null || mBean.getRs() == null) {
                    return;
                }
                // Carries the same extras as the update branch, except that isUpdate is false.
                Intent intent1 = new Intent(view.getContext(), PublishDesignDemandActivity.class);
                intent1.putExtra("BEAN", mBean);
                intent1.putExtra("demandId", mBean.getRs().getId());
                if (mBean.getRs().getDuserId() > 0) {//私有单
                    intent1.putExtra("desinerName", mBean.getRs().getDuserName())
                            .putExtra("duserId", mBean.getRs().getDuserId()+"")
                            .putExtra("duserHeadImg", mBean.getRs().getDuserHeadImg());
                }
                intent1.putExtra("isUpdate", false);
                startNewActicty(intent1);
                break;

        }
    }

    /**
     * EventBus calls this method on the main thread, as its name requires. Only PUBLISH_DEMAND
     * reloads; the REFRESH_DEMAND_STATUS that this fragment posts itself does not.
     */
    public void onEventMainThread(EventObject event) {
        // Any other event is ignored here.
        if (event.what == TagConfig.EventWhat.PUBLISH_DEMAND) {
            getDemandDetail(id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onRefreshView() {
        UserRequest.RefreshDemand(context, id + "", new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                // On flag 1 the button is disabled right away, without a reload. Any other reply
                // only shows the server's message, and only if that message is non-empty.
                if (bean != null && bean.getFlag() == 1) {
                    setRefresh(true);
                    ToastUtils.showBottomToast(bean.getMsg());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_DEMAND_STATUS, null));
                } else {
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                        ToastUtils.showBottomToast(bean.getMsg());
                }
            }

            @Override
            public void dataError(String result) {
                // The error body is parsed as a CommonBean so the server's message can be shown,
                // if it has one.
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showBottomToast(bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is handled like an error: the server's message is shown if it is
                // non-empty.
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showBottomToast(bean.getMsg());
            }
        });
    }

    /**
     * true shows the gray, disabled "already raised" style, and false shows the green, enabled
     * button. It is set from the server's flag on each load and after a successful refresh, so the
     * button stays disabled until a reload reports it as not refreshed.
     */
    private void setRefresh(boolean isRefresh){
        if (isRefresh){
            mTvRefreshDemand.setText("已提升排名");
            mTvRefreshDemand.setTextColor(Color.parseColor("#666666"));
            mTvRefreshDemand.setBackgroundResource(R.drawable.shape_gray_with_radius);
            mTvRefreshDemand.setEnabled(false);
        }else{
            mTvRefreshDemand.setText("提升排名");
            mTvRefreshDemand.setTextColor(Color.parseColor("#00b062"));
            mTvRefreshDemand.setBackgroundResource(R.drawable.shape_green_bg_circle);
            mTvRefreshDemand.setEnabled(true);
        }
    }
}
