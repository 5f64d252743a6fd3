/*
 * Binds each private-pavilion list row: it loads the logo, shows or hides the badge, works count
 * and highlight line, and styles the access label by the item's permission flag. Clicking the
 * label runs a chain of gate checks. The first check that fails opens login, a toast, the
 * membership page or a dialog, and then stops. Only an item that passes every check opens the
 * apply screen for that shop's id.
 */
package com.fenronia.sjt.module.pavilion.original;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.PrivateShopListBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;

import java.util.List;

public class OriginalPavilionListAdapter extends BaseQuickAdapter<PrivateShopListBean.RsBean, CustomerViewHold> {

    /**
     * Kept for the dialog callbacks and the final navigation; the gate checks themselves use the
     * clicked view's context.
     */
    private Context mContext;

    public OriginalPavilionListAdapter(Context context, List<PrivateShopListBean.RsBean> data) {

        // The base adapter inflates this row layout for each holder and calls convert for each
        // bound item.
        super(R.layout.item_original_pavilion_list, data);

        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, PrivateShopListBean.RsBean item) {

        // The image loader and the display options both come from the application-wide instance,
        // so every row shares one cache and one configuration.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), ((ImageView) helper.getView(R.id.iv_photo)), SampleApplicationLike.getApplicationLike().getOptions());
        // Both branches set visibility because rows are recycled; only shopType 3 shows the badge,
        // and 2 or 4 hides it.
        if (item.getShopType() == 3) {
            helper.setVisiable(R.id.imv_real_samples, true);
        } else {
            helper.setVisiable(R.id.imv_real_samples, false);
        }
        // The works count is shown only when the item's flag is true; otherwise the view is
        // removed from layout.
        if (item.isFlag()) {
            helper.getView(R.id.tv_works_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_works_count, "作品数：" + item.getCreationsNum());
        } else {
            helper.getView(R.id.tv_works_count).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_pavilion_title, item.getTitle());
        TextView textView = helper.getView(R.id.tv_designer_light_spot);
        // A null or empty highlight hides the view, but the text is still set, so a recycled row
        // never keeps the old text.
        if (TextUtils.isEmpty(item.getMostFields())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(item.getMostFields());

        TextView canVisit = helper.getView(R.id.tv_is_can_visit);
        // With permission already granted, the label is disabled and grey, so clicks do nothing;
        // otherwise it is enabled and green.
        if (item.isHasPermission()) {
            canVisit.setEnabled(false);
            canVisit.setText("可访问");
            canVisit.setTextColor(Color.parseColor("#999999"));
        } else {
            canVisit.setEnabled(true);
            canVisit.setText("申请访问");
            canVisit.setTextColor(Color.parseColor("#01AF63"));
        }
        // Access request: login, account type, membership, permission and license verification are checked in order
        canVisit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                SmsLoginActivity.newInstance(v.getContext(),false);
                return;
            }
            if (CommonUtil.isChildAccount()) {
                ToastUtils.showBottomToast("您暂不支持申请访问私馆");
                return;
            }

            if (!CommonUtil.isVip()) {
                CommonUtil.openMember(v.getContext());
                return;
            }

            if (!CommonUtil.isHasPermissionLook("siguan")) {

                BaseDialog.showDialg(v.getContext(), "您当前没有申请私馆访问的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Uses the stored adapter context, not the clicked view's.
                        CallDialog.showDialg(mContext,"","400-000-0000");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            }

            if (!CommonUtil.isVerifySucess(v.getContext())) {
                BaseDialog.showDialg(v.getContext(), "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // A verify state of "2" goes to AuthActivity; any other state goes to
                        // license recognition.
                        if (CommonUtil.verifyState(mContext).equals("2")){
                            mContext.startActivity(new Intent(mContext, AuthActivity.class));
                        } else {
                            mContext.startActivity(new Intent(mContext, DiscernLicenseActivity.class));
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            }

            // Concatenating with an empty string turns the numeric shop id into the String the
            // apply screen expects.
            ApplyPavilionActivity.newInstance(mContext, "" + item.getShopId());
        }});
    }
}
