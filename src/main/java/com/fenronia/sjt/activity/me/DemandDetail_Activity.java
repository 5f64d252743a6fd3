/*
 * Shows one demand, identified by the "did" intent extra, and lets the user start a project from
 * it. initView must run before initData, because it creates mLoadHelpView and reads did, both of
 * which getDemandDetail uses. getDemandDetail requests the record, then fills the text views,
 * status label, reference-image grid and designer avatars, and keeps both the raw JSON and the
 * parsed record in fields. The submit tap proceeds only once that record is present and hands the
 * JSON on through shared preferences. Load errors and empty results show a retry view that repeats
 * the same request.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.CreateProject_Activity;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.SeeResult_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.DemandDetail_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.widget.DesignerAvatar;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求详情
 */

public class DemandDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_publisher)
    TextView tvPublisher;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_browseCount)
    TextView tvBrowseCount;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_designerCount)
    TextView tvDesignerCount;
    @Bind(R.id.ll_designerAvatar)
    LinearLayout llDesignerAvatar;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.gv_imags)
    NoScrollGridView gvImags;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Demand id taken from the launching intent; it is null if the extra is missing and is passed
     * to the request unchanged.
     */
    String did;
    SeeResult_Adapter seeResult_adapter;
    /**
     * Reference image URLs; the same list instance is shared by the grid adapter and the picture
     * viewer intent.
     */
    ArrayList<String> imags;
    /**
     * Parsed record from the last load that returned an rs; onClick treats null as not loaded.
     */
    DemandDetail_Bean.RsBean rsBean;
    /**
     * Stays null when the stored basic info or its config is missing.
     */
    String h5SiteUrl;
    /**
     * Raw response body kept alongside rsBean and written to shared preferences when the user
     * submits.
     */
    String jsonResult;

    @Override
    protected int getView() {
        return R.layout.activity_demand_detail_;
    }

    @Override
    protected void initView() {
        // The loading helper wraps the scroll view, so the loading, empty and error states cover
        // the content area.
        mLoadHelpView = new LoadHelpView(scrollView);
        rlRight.setVisibility(View.GONE);
        tvTiitleText.setText("需求详情");
        did =
            getIntent().getStringExtra("did");
        imags =
            new ArrayList<>();
        // The adapter is given the same list that getDemandDetail later fills.
        seeResult_adapter =
            new SeeResult_Adapter(context, imags);
        gvImags.setAdapter(seeResult_adapter);
        BasicInfo_Bean basicInfo_bean =
            new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each level is null-checked, so a missing rs or config simply leaves h5SiteUrl unset.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null
            && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl =
                basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        gvImags.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the picture viewer with the full URL list and the tapped index; for
                // example, tapping the third image passes position 2.
                startNewActicty(new Intent(context, PictureReference_Activity.class).putStringArrayListExtra(
                    "pictureReference", imags)
                    .putExtra("position", position));
            }
        });
    }

    @Override
    protected void initData() {
        getDemandDetail(did);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // rsBean is only set after a response that carries an rs, so a tap made before loading or
        // after an empty or error result just shows a toast.
        if (rsBean != null) {
            // The raw JSON travels through shared preferences under "demandJson" rather than as an
            // intent extra, and the project screen is opened with creatType "2".
            SpUtil.setString(context, "demandJson", jsonResult);
            startNewActicty(new
                Intent(context, CreateProject_Activity.class).
                putExtra("creatType", "2"));
        }
        else {
            ToastUtils.showBottomToast("网络请求错误");
        }


    }

    public void getDemandDetail(final String did) {
        // Shows the loading state first; each callback below replaces it with the content, the
        // empty view or the error view.
        mLoadHelpView.showLoading("");
        UserRequest.getDemandDetail(context, did, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DemandDetail_Bean demandDetail_bean =
                    new Gson().fromJson(result, DemandDetail_Bean.class);
                // A response without rs is handled like an empty result, and rsBean and jsonResult
                // keep their previous values.
                if (demandDetail_bean.getRs() != null) {
                    jsonResult =
                        result;
                    DemandDetail_Activity.this.rsBean =
                        demandDetail_bean.getRs();
                    tvTitle.setText(rsBean.getTitle());
                    tvPublisher.setText("发布:" + rsBean.getDuserName());
                    tvTime.setText("发布时间:" + rsBean.getPushTime());
                    tvBrowseCount.setText("浏览:" + rsBean.getViewTime());
                    tvDesc.setText(rsBean.getDescript());
                    // Concatenating with an empty string turns the count into text for setText.
                    tvDesignerCount.setText(rsBean.getNeedNum() + "");
                    String status =
                        "";
                    // Maps the four known codes -2, -1, 0 and 1 to fixed labels; any other code
                    // leaves status empty, which clears the label.
                    switch (rsBean.getDemandStatus()) {
                        case -2:
                            status = "审核失败";
                            break;
                        case -1:
                            status = "删除状态";
                            break;
                        case 0:
                            status = "未审核";
                            break;
                        case 1:
                            status = "已发布";
                            break;
                    }
                    tvStatus.setText(status);
                    List<DemandDetail_Bean.RsBean.ReferImgBean> referImg =
                        rsBean.getReferImg();
                    // URLs are appended in response order, and the adapter is refreshed only when
                    // at least one image came back.
                    if (referImg != null && referImg.size() != 0) {
                        for (DemandDetail_Bean.RsBean.ReferImgBean referImgBean : referImg) {
                            imags.add(referImgBean.getImgUrl());

                        }

                        seeResult_adapter.addImags(imags);
                        seeResult_adapter.notifyDataSetChanged();
                    }
                    List<DemandDetail_Bean.RsBean.NeedUserListBean> needUserList =
                        rsBean.getNeedUserList();
                    if (needUserList != null && needUserList.size() != 0) {
                        // Adds one DesignerAvatar per listed user to the avatar row; its click
                        // opens that user's home page, with the id converted to a string.
                        for (final DemandDetail_Bean.RsBean.NeedUserListBean needUserListBean : needUserList) {
                            DesignerAvatar designerAvatar =
                                new DesignerAvatar(context);
                            designerAvatar.setAvatar(needUserListBean.getNeedUserImgUrl());
                            designerAvatar.setName(needUserListBean.getNeedUserName());
                            designerAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DesignerHomePageActivity.newInstance(context,
                                        "" + needUserListBean.getNeedUserId());
                                }
                            });
                            llDesignerAvatar.addView(designerAvatar);
                        }

                    }
                    // The content is revealed only on this path, after every view has been filled.
                    mLoadHelpView.dismiss();

                }
                else {
                    // Retrying passes the same did back into getDemandDetail.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandDetail(did);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                // Failed requests show the error view, and its retry repeats the same request.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandDetail(did);
                    }
                });

            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandDetail(did);
                    }
                });
            }

        });
    }

}
