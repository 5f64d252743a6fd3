/*
 * Shows a company's profile details and decides whether the viewer may see them. initView reads
 * the detail bean, the preview flag and the company id from the arguments. It then fills the rows
 * through setData or shows the empty state. Unless this is a preview or the viewer's own company,
 * it runs judgeIsHasPermission to choose between the details panel and the open-member panel. A
 * login-success event repeats that choice, and the two clickable views lead to the member screen
 * or to the license image; EventBus registration made in initView is undone in onDestroy, which
 * also clears the view fields.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Fields marked with Bind are filled by the matching ViewBinder and reset to null when onDestroy
 * unbinds.
 */
public class CompanyInfoFragment extends BaseFragment {

    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;
    @Bind(R.id.ll_has_permission)
    LinearLayout llHasPermission;
    @Bind(R.id.tv_comp_short_name)
    TextView tvCompShortName;
    @Bind(R.id.tv_look_license)
    TextView tvLookLicense;
    @Bind(R.id.ll_year_value)
    LinearLayout llYearValue;
    @Bind(R.id.tv_year_value)
    TextView tvYearValue;
    @Bind(R.id.ll_factory_size)
    LinearLayout llFactorySize;
    @Bind(R.id.tv_factory_size)
    TextView tvFactorySize;
    @Bind(R.id.ll_staff_num)
    LinearLayout llStaffNum;
    @Bind(R.id.tv_staff_num)
    TextView tvStaffNum;
    @Bind(R.id.ll_company_intro)
    LinearLayout llCompanyIntro;
    @Bind(R.id.tv_company_intro)
    TextView tvCompanyIntro;
    @Bind(R.id.ll_company_website)
    LinearLayout llCompanyWebsite;
    @Bind(R.id.tv_company_website)
    TextView tvCompanyWebsite;
    @Bind(R.id.tv_company_industry)
    TextView tvCompanyIndustry;
    @Bind(R.id.ll_company_industry)
    LinearLayout llCompanyIndustry;
    @Bind(R.id.tv_company_attr)
    TextView tvCompanyAttr;
    @Bind(R.id.ll_company_attr)
    LinearLayout llCompanyAttr;
    @Bind(R.id.tv_main_market)
    TextView tvMainMarket;
    @Bind(R.id.ll_main_market)
    LinearLayout llMainMarket;
    @Bind(R.id.tv_together_customer)
    TextView tvTogetherCustomer;
    @Bind(R.id.ll_together_customer)
    LinearLayout llTogetherCustomer;
    @Bind(R.id.ll_main_product)
    LinearLayout llMainProduct;
    @Bind(R.id.tv_main_product)
    TextView tvMainProduct;
    @Bind(R.id.ll_main_materials)
    LinearLayout llMainMaterials;
    @Bind(R.id.tv_main_materials)
    TextView tvMainMaterials;
    @Bind(R.id.tv_manage_advantage)
    TextView tvManageAdvantage;
    @Bind(R.id.ll_manage_advantage)
    LinearLayout llManageAdvantage;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Detail data from the arguments. It is null when the caller passed none, and then only the
     * empty state is shown.
     */
    private CompanyHomeDetailBean.RsBean rsBean;
    /**
     * Set once initView has run. The login handler checks it before it touches the views.
     */
    private boolean isCreateView = false;
    /**
     * When true, the permission check is skipped and a login event always reveals the details.
     */
    private boolean isPreview = false;
    private String companyId = "";//公司id
    private String licenseUrl = "";//营业执照链接
    private boolean isSign = false;//是否签约，星选是否可见
    /**
     * The host activity, stored when the fragment is attached.
     */
    CompanyHomePageDetailActivity detailActivity = null;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_company_info;
    }

    /**
     * Order matters here: isSign must be copied from the bean before judgeIsHasPermission reads
     * it, or a signed company would be judged as unsigned.
     */
    @Override
    protected void initView() {
        isCreateView = true;
        // Registration is undone in onDestroy. Registering again without that would make EventBus
        // throw.
        EventBus.getDefault().register(this);
        Bundle extras = getArguments();
        if (extras != null) {
            rsBean = extras.getParcelable("detailBean");
            isPreview = extras.getBoolean("isPreview", false);
            // getString returns null when the key is absent. TextUtils.equals gives false for one
            // null and one non-null id, so a missing id counts as someone else's company.
            companyId = extras.getString("companyId");

            if (rsBean != null){
                isSign = rsBean.isSign();
                setData(rsBean,isPreview);
            }else {
                // With no data, the scrolling content is hidden and the empty-state layout is
                // shown. The permission check below still runs.
                nestedScrollView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
        //非预览且不是自己的主页时判断权限
        if (!isPreview && !TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId())) {
            judgeIsHasPermission();
        }
    }

    /**
     * The choice works like this: a non-member sees the open-member panel, and so does a member
     * without enterprise_detail. A member with enterprise_detail sees the details, unless the
     * company is signed and the member lacks xingxuan. Example: a member with enterprise_detail,
     * isSign true and no xingxuan gets the open-member panel.
     */
    private void judgeIsHasPermission() {
        if (!CommonUtil.isVip()){//未开通会员，显示开通会员布局
            llHasPermission.setVisibility(View.GONE);
            llNoPermission.setVisibility(View.VISIBLE);
        }else {
            if (CommonUtil.isHasPermissionLook("enterprise_detail")){
                if (isSign){//签约企业
                    //判断是否有“星选”权限，有，显示；没有，不显示
                    if (CommonUtil.isHasPermissionLook("xingxuan")){
                        llHasPermission.setVisibility(View.VISIBLE);
                        llNoPermission.setVisibility(View.GONE);
                    }else {
                        llHasPermission.setVisibility(View.GONE);
                        llNoPermission.setVisibility(View.VISIBLE);
                    }
                }else {//非签约企业
                    llHasPermission.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);
                }
            }else {//无查看企业详情的权限
                llHasPermission.setVisibility(View.GONE);
                llNoPermission.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only LOGINSUCCESS re-runs the visibility decision, and other codes are ignored.
     * Unlike initView, this path explicitly shows the details for the owner or in preview.
     */
    public void onEventMainThread(EventObject eventObject){
        if (eventObject.what == TagConfig.EventWhat.LOGINSUCCESS){
            // Skips the update until initView has run, because companyId and isPreview are read
            // there.
            if (isCreateView){
                if (isPreview || TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId())){
                    llHasPermission.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);
                }else {
                    judgeIsHasPermission();
                }
            }
        }
    }

    /**
     * Each optional row follows one rule: a non-empty value shows the row and sets its text, while
     * an empty or null value hides the row and leaves the old text in place.
     */
    public void setData(CompanyHomeDetailBean.RsBean rsBean,boolean isPreview){
        tvCompShortName.setText(rsBean.getShortName());

        // licenseUrl only changes when a new URL is present. A later call with an empty URL hides
        // the view but keeps the previous link.
        if (!TextUtils.isEmpty(rsBean.getLicenseUrl())){
            licenseUrl = rsBean.getLicenseUrl();
            tvLookLicense.setVisibility(View.VISIBLE);
        }else {
            tvLookLicense.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rsBean.getLastTurnover())){
            llYearValue.setVisibility(View.VISIBLE);
            tvYearValue.setText(rsBean.getLastTurnover());
        }else {
            llYearValue.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getPlantArea())){
            llFactorySize.setVisibility(View.VISIBLE);
            tvFactorySize.setText(rsBean.getPlantArea());
        }else {
            llFactorySize.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getCompanyScale())){
            llStaffNum.setVisibility(View.VISIBLE);
            tvStaffNum.setText(rsBean.getCompanyScale());
        }else {
            llStaffNum.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getIntro())){
            llCompanyIntro.setVisibility(View.VISIBLE);
            tvCompanyIntro.setText(rsBean.getIntro());
        }else {
            llCompanyIntro.setVisibility(View.GONE);
        }

        // A null list and an empty list both hide the website row.
        if (rsBean.getCompanyUrl() != null && rsBean.getCompanyUrl().size() != 0){
            llCompanyWebsite.setVisibility(View.VISIBLE);
            // Joins the URLs one per line, then drops the final newline. Example: [a.com, b.com]
            // builds "a.com\nb.com\n", 12 characters, which is trimmed to "a.com\nb.com". A list
            // holding only an empty string builds "\n", 1 character, which fails the length check
            // and leaves the text empty.
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : rsBean.getCompanyUrl()) {
                stringBuilder.append(url);
                stringBuilder.append("\n");
            }
            String urlString= "";
            if (stringBuilder.toString().length()>1){
                urlString = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
            }
            tvCompanyWebsite.setText(urlString);
        }else {
            llCompanyWebsite.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getIndustryInvolveds())){
            llCompanyIndustry.setVisibility(View.VISIBLE);
            tvCompanyIndustry.setText(rsBean.getIndustryInvolveds());
        }else {
            llCompanyIndustry.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getPlantPropertys())){
            llCompanyAttr.setVisibility(View.VISIBLE);
            tvCompanyAttr.setText(rsBean.getPlantPropertys());
        }else {
            llCompanyAttr.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getMarkets())){
            llMainMarket.setVisibility(View.VISIBLE);
            tvMainMarket.setText(rsBean.getMarkets());
        }else {
            llMainMarket.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getPartners())){
            llTogetherCustomer.setVisibility(View.VISIBLE);
            tvTogetherCustomer.setText(rsBean.getPartners());
        }else {
            llTogetherCustomer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getPartners())){
            llTogetherCustomer.setVisibility(View.VISIBLE);
            tvTogetherCustomer.setText(rsBean.getPartners());
        }else {
            llTogetherCustomer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getProduct())){
            llMainProduct.setVisibility(View.VISIBLE);
            tvMainProduct.setText(rsBean.getProduct());
        }else {
            llMainProduct.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getMaterials())){
            llMainMaterials.setVisibility(View.VISIBLE);
            tvMainMaterials.setText(rsBean.getMaterials());
        }else {
            llMainMaterials.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rsBean.getAdvantage())){
            llManageAdvantage.setVisibility(View.VISIBLE);
            tvManageAdvantage.setText(rsBean.getAdvantage());
        }else {
            llManageAdvantage.setVisibility(View.GONE);
        }

    }

    /**
     * Empty: all loading happens in initView from the fragment arguments.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity, so
     * only CompanyHomePageDetailActivity can host it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        detailActivity = (CompanyHomePageDetailActivity) activity;
    }

    /**
     * Shared click handler for both bound views; it branches on the id of the clicked view.
     */
    @OnClick({R.id.tv_open_member, R.id.tv_look_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                //开通会员
                if (!UserInfoManager.getInstance(context).isLogin()){
                    CommonUtil.tologin(context);
                    return;
                }
                startNewActicty( new Intent(context, OpenMember_Activity2.class));
                break;
            case R.id.tv_look_license:
                //查看执照
                ArrayList<String> referenceList = new ArrayList<>();
                referenceList.add(licenseUrl);
                startActivity(new Intent(context, PictureReference_Activity.class)
                        .putExtra("position", 0)
                        .putStringArrayListExtra("pictureReference", referenceList));
                break;
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unbinding sets every view field to null, and unregistering stops the login events, so no
     * later event can reach the cleared fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
