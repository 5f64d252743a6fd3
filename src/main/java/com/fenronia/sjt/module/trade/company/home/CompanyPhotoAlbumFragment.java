/*
 * Shows a company's photo album as a two-column grid and decides whether the viewer may see it.
 * initView reads the album, preview flag, company id and signing flag from the arguments, fills
 * the grid and sets the empty-state view. It then runs the permission check unless the page is a
 * preview or the viewer's own company. A LOGINSUCCESS event on EventBus re-runs that decision once
 * the view exists, and the open-member button sends logged-out users to login first.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.trade.company.adapter.PhotoAlbumDetailAdapter;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  公司页面--相册
 */
public class CompanyPhotoAlbumFragment extends BaseFragment {
    @Bind(R.id.rv_photo_album)
    RecyclerView mRvPhotoAlbum;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;

    private PhotoAlbumDetailAdapter photoAlbumDetailAdapter;
    private List<CompanyHomeDetailBean.RsBean.PhotoBean> photoList = new ArrayList<>();
    private boolean isPreview = false;//是否预览
    private String companyId = "";//公司ID
    private boolean isSign = false;
    private boolean isCreateView = false;//是否已经create了

    @Override
    protected void initView() {
        // Marked first so that a later LOGINSUCCESS re-runs the visibility logic only once the
        // views exist.
        isCreateView = true;
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelableArrayList returns null when the key is missing, so photoList can become
            // null here even though it started as an empty list; later checks test for null.
            photoList = bundle.getParcelableArrayList("albumList");
            isPreview = bundle.getBoolean("isPreview", false);
            companyId = bundle.getString("companyId");
            isSign = bundle.getBoolean("isSign", false);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mRvPhotoAlbum.setLayoutManager(gridLayoutManager);
        photoAlbumDetailAdapter = new PhotoAlbumDetailAdapter(context, photoList);
        mRvPhotoAlbum.setAdapter(photoAlbumDetailAdapter);

        // Example: three photos show the grid and hide the no-data view, while null or zero photos
        // do the opposite; the permission check below may then override both.
        if (photoList != null && photoList.size() != 0) {
            llNoData.setVisibility(View.GONE);
            mRvPhotoAlbum.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            mRvPhotoAlbum.setVisibility(View.GONE);
        }

        //判断是否是本人 如果是的话直接展示  不判断权限了
        if (isPreview || TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId())) {

        } else {
            //判断权限
            judgeIsHasPermission();
        }

    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_company_photo_album;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

    /**
     * 判断是否有权限查看该分区
     */
    private void judgeIsHasPermission() {
        // Permission gating hides the no-data view first. For a non-owner, an empty album then
        // shows either the no-data view (when permitted) or the no-permission view.
        llNoData.setVisibility(View.GONE);
        // The check walks VIP status, then the enterprise_detail permission, then the xingxuan
        // permission for signed companies only; failing any step that is reached hides the grid
        // and shows the no-permission view. Example: a VIP with enterprise_detail who views a
        // signed company without xingxuan gets the no-permission view.
        if (!CommonUtil.isVip()) {//没开vip
            mRvPhotoAlbum.setVisibility(View.GONE);
            llNoPermission.setVisibility(View.VISIBLE);
        } else {
            //开了vip
            if (CommonUtil.isHasPermissionLook("enterprise_detail")) {//有企业详情权限
                //判断星选权限
                if (isSign) {//签约
                    if (CommonUtil.isHasPermissionLook("xingxuan")) {//有星选权限
                        mRvPhotoAlbum.setVisibility(View.VISIBLE);
                        llNoPermission.setVisibility(View.GONE);
                    } else {
                        mRvPhotoAlbum.setVisibility(View.GONE);
                        llNoPermission.setVisibility(View.VISIBLE);
                    }
                } else {//未签约
                    mRvPhotoAlbum.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);
                }
            } else {
                mRvPhotoAlbum.setVisibility(View.GONE);
                llNoPermission.setVisibility(View.VISIBLE);
            }
        }
        // Example: a VIP with enterprise_detail who views an unsigned company with no photos
        // arrives here with the grid visible, so this swaps the grid for the no-data view.
        if (llNoPermission.getVisibility() != View.VISIBLE && (photoList == null || photoList.isEmpty())) {
            mRvPhotoAlbum.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind clears the bound views through the generated binder, and unregistering pairs with
        // the register call in initView so the bus stops delivering to a destroyed fragment.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread, which is why
     * this handler can touch views directly.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS://如果已经创建过了 就再跑一次流程
                // Skips an event that arrives before initView, when the bound views are not yet
                // set.
                if (isCreateView) {
                    if (isPreview || TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId())) {
                        //如果是预览，则不判断，显示出来
                        mRvPhotoAlbum.setVisibility(View.VISIBLE);
                        llNoPermission.setVisibility(View.GONE);
                    } else {
                        judgeIsHasPermission();
                    }
                }
                break;

        }
    }

    @OnClick(R.id.tv_open_member)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open_member) {
            // A logged-out user is sent to login and the member screen is not opened, so only a
            // logged-in user reaches OpenMember_Activity2.
            if (!UserInfoManager.getInstance(context).isLogin()) {//未登录
                CommonUtil.tologin(context);
                return;
            }
            startNewActicty(new Intent(context, OpenMember_Activity2.class));
        }
    }
}
