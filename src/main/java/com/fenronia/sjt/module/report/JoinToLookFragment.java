/*
 * Shows an activity's HTML details inside a fragment, with an optional status line above them
 * chosen by the apply status. newInstance packs five values into the argument bundle under string
 * keys, and initView reads them back with the same keys, builds the image getter for the details
 * text and puts a loading view over the container. initData then either renders the HTML and
 * status line or hides both views, and dismisses the loading view on either branch. initView must
 * run before initData, because initData uses the image getter and loading view that initView
 * creates.
 */
package com.fenronia.sjt.module.report;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.utils.LinkMovementMethodOverride;
import com.fenronia.sjt.utils.URLTagHandler;
import com.fenronia.sjt.utils.UrlImageGetter;

/**
 * 参与看点
 */

public class JoinToLookFragment extends BaseFragment {
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_end_msg)
    TextView tvEndMsg;
    @Bind(R.id.tv_join_to_look)
    TextView tvJoinToLook;
    private int reportId=0;
    private UrlImageGetter joinImgGetter;
    private boolean isSoonOnline = false;
    private String exhibitionDetails;

    private int applyStatus;
    private int exhibitionStatus;

    /**
     * Keys here must match those read in initView; a mismatched key would quietly yield the
     * default 0, false or null instead.
     */
    public static JoinToLookFragment newInstance(int reportId, boolean isSoonOnline, String exhibitionDetails, int applyStatus, int exhibitionStatus){
        JoinToLookFragment mFragment = new JoinToLookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("reportId",reportId);
        bundle.putBoolean("isSoonOnline",isSoonOnline);
        bundle.putString("exhibition_details",exhibitionDetails);

        bundle.putInt("apply_status",applyStatus);
        bundle.putInt("exhibition_status",exhibitionStatus);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    protected void initView() {
        // Without arguments every field keeps its default, so exhibitionDetails stays null and
        // initData hides both views.
        if(getArguments()!=null){
            //获取传递过来的参数
            reportId = getArguments().getInt("reportId");

            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            exhibitionDetails = getArguments().getString("exhibition_details");

            applyStatus = getArguments().getInt("apply_status");
            exhibitionStatus = getArguments().getInt("exhibition_status");
        }
         joinImgGetter = new UrlImageGetter(context,tvJoinToLook);
        // mLoadHelpView is not declared here; it overlays llPresent with a loading state until
        // initData dismisses it.
        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initData() {
        // Both conditions are needed: for example, non-empty details with exhibitionStatus 0 take
        // the else branch and hide everything.
        if(!TextUtils.isEmpty(exhibitionDetails)&&exhibitionStatus!=0){//详情不为空且活动状态不为0
            tvEndMsg.setVisibility(View.VISIBLE);
            tvJoinToLook.setVisibility(View.VISIBLE);
            tvJoinToLook.setText(Html.fromHtml(exhibitionDetails,joinImgGetter,new URLTagHandler(context,getString(R.string.string_design_report_join_to_look))));
            tvJoinToLook.setOnTouchListener(new LinkMovementMethodOverride());

            // tvEndMsg was just made visible; only applyStatus 1 or 2 keeps it shown, while any
            // other value, such as 0 or 3, falls to default and hides it with empty text.
            switch (applyStatus){
                default:
                    //不显示任何文字
                    tvEndMsg.setVisibility(View.GONE);
                    tvEndMsg.setText("");
                    break;
                case 1:
                    //这里是活动截止报名的
                    tvEndMsg.setVisibility(View.VISIBLE);
                    tvEndMsg.setText("活动已截止报名");
                    tvEndMsg.setTextColor(Color.parseColor("#EF4C42"));
                    tvEndMsg.setCompoundDrawablePadding(7);
                    Drawable mDrawable_off = context.getResources().getDrawable(R.mipmap.ic_warn_red2);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; with no bounds set the icon would have zero size.
                    mDrawable_off.setBounds(0, 0, mDrawable_off.getMinimumWidth(), mDrawable_off.getMinimumHeight());
                    tvEndMsg.setCompoundDrawables(mDrawable_off,null,null,null);
                    break;
                case 2:
                    //这里是圆满结束的活动
                    tvEndMsg.setVisibility(View.VISIBLE);
                    tvEndMsg.setText("活动已圆满结束");
                    tvEndMsg.setTextColor(Color.parseColor("#00B062"));
                    tvEndMsg.setCompoundDrawablePadding(7);

                    Drawable mDrawable = context.getResources().getDrawable(R.mipmap.ic_warn_green2);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                    tvEndMsg.setCompoundDrawables(mDrawable,null,null,null);
                    break;
            }
        }else{
            tvEndMsg.setVisibility(View.GONE);
            tvJoinToLook.setVisibility(View.GONE);
        }

        // Reached on both branches, so the loading overlay does not stay up after initData.
        mLoadHelpView.dismiss();
    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields through the binder's unbind once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_join_to_look;
    }
}
