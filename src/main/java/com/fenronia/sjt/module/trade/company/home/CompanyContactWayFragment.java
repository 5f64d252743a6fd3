/*
 * Shows a company's contact person, phone and address from a detail bean passed in the fragment
 * arguments. It chooses between that contact block and a "no permission" block. Visibility is
 * decided in initView and again when a LOGINSUCCESS event arrives through EventBus; previews and
 * the logged-in user's own company skip the permission check. The phone number saved by setData
 * feeds the call dialog. The fragment registers with EventBus in initView, and unregisters and
 * unbinds its views in onDestroy.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

public class CompanyContactWayFragment extends BaseFragment {

    @Bind(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;
    @Bind(R.id.ll_has_permission)
    LinearLayout llHasPermission;
    @Bind(R.id.tv_contact_name)
    TextView tvContactName;
    @Bind(R.id.ll_contact_name)
    LinearLayout llContactName;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.ll_contact_phone)
    RelativeLayout llContactPhone;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.ll_company_address)
    LinearLayout llCompanyAddress;

    /**
     * Detail bean read from the "detailBean" argument.
     */
    private CompanyHomeDetailBean.RsBean rsBean;
    private boolean isPreview = false;
    private String companyId = "";
    /**
     * Copied from the bean. A signed company also requires the "xingxuan" permission before
     * contacts are shown.
     */
    private boolean isSign = false;
    private String phoneNum = "";
    /**
     * Set once initView has run, so event handling never touches views before they are bound.
     */
    private boolean isCreateView = false;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_company_contact_way;
    }

    @Override
    protected void initView() {
        isCreateView = true;
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            rsBean = bundle.getParcelable("detailBean");
            isPreview = bundle.getBoolean("isPreview", false);
            companyId = bundle.getString("companyId");

            if (null != rsBean) {
                isSign = rsBean.isSign();
                setData(rsBean, isPreview);
            } else {
                // Without a bean there is nothing to fill in, so the contact block is hidden. The
                // permission check below can still change that.
                llHasPermission.setVisibility(View.GONE);
            }
        }

        // Previews and the user's own company keep the visibility that the layout and setData give
        // them. Everyone else goes through the permission check.
        if (!(isPreview || TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId()))) {
            judgeIsHasPermission();
        }
    }

    /**
     * The contact block is shown only to a VIP with "enterprise_detail" permission, and for a
     * signed company "xingxuan" is needed too. Every other case shows the no-permission block. For
     * example, a VIP with "enterprise_detail" but not "xingxuan" viewing a signed company gets the
     * no-permission block.
     */
    private void judgeIsHasPermission() {
        //判断是否有查看联系方式的权限
        if (!CommonUtil.isVip()) {
            llHasPermission.setVisibility(View.GONE);
            llNoPermission.setVisibility(View.VISIBLE);
        } else {
            if (CommonUtil.isHasPermissionLook("enterprise_detail")) {
                if (isSign) {
                    if (CommonUtil.isHasPermissionLook("xingxuan")) {
                        llHasPermission.setVisibility(View.VISIBLE);
                        llNoPermission.setVisibility(View.GONE);
                    } else {
                        llHasPermission.setVisibility(View.GONE);
                        llNoPermission.setVisibility(View.VISIBLE);
                    }
                } else {
                    llHasPermission.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);
                }
            } else {
                llHasPermission.setVisibility(View.GONE);
                llNoPermission.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }

    public void onEventMainThread(EventObject o) {
        // LOGINSUCCESS re-evaluates visibility. Unlike initView, previews and the user's own
        // company explicitly show the contact block here.
        if (o.what == TagConfig.EventWhat.LOGINSUCCESS && isCreateView) {
            if (!(isPreview || TextUtils.equals(companyId, UserInfoManager.getInstance(context).getUserId()))) {
                judgeIsHasPermission();
            } else {
                llHasPermission.setVisibility(View.VISIBLE);
                llNoPermission.setVisibility(View.GONE);
            }
        }
    }

    public void setData(CompanyHomeDetailBean.RsBean rsBean, boolean isPreview) {
        // A name with a position shows as name（position） using full-width parentheses. With no
        // name the whole row is hidden, even if a position exists.
        if (!TextUtils.isEmpty(rsBean.getContactName())) {
            llContactName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rsBean.getPosition()))
                tvContactName.setText(rsBean.getContactName() + "（" + rsBean.getPosition() + "）");
            else
                tvContactName.setText(rsBean.getContactName());
        } else
            llContactName.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(rsBean.getPhone())) {
            // When the bean has no phone, the row is hidden and phoneNum keeps its previous value,
            // which starts empty.
            phoneNum = rsBean.getPhone();
            llContactPhone.setVisibility(View.VISIBLE);
            tvContactPhone.setText(rsBean.getPhone());
        } else
            llContactPhone.setVisibility(View.GONE);

        // The address row shows city and address on two lines when both exist, whichever one
        // exists otherwise, and is hidden when both are empty.
        if (!TextUtils.isEmpty(rsBean.getCity()) || !TextUtils.isEmpty(rsBean.getAdress())) {
            llCompanyAddress.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(rsBean.getCity()))
                tvCompanyAddress.setText(rsBean.getAdress());
            else {
                if (TextUtils.isEmpty(rsBean.getAdress()))
                    tvCompanyAddress.setText(rsBean.getCity());
                else
                    tvCompanyAddress.setText(rsBean.getCity() + "\n" + rsBean.getAdress());
            }
        } else
            llCompanyAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_open_member, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                // Opening a membership needs a login, so logged-out users are sent to the login
                // flow instead.
                if (!UserInfoManager.getInstance(context).isLogin())
                    CommonUtil.tologin(context);
                else
                    startNewActicty(new Intent(context, OpenMember_Activity2.class));
                break;
            case R.id.tv_call:
                // Opens CallDialog with the number saved by setData.
                CallDialog.showDialg(context, "", phoneNum);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, and unregistering stops LOGINSUCCESS events from
        // reaching a destroyed fragment.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
