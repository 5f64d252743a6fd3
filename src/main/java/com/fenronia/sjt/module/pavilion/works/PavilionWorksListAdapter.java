/*
 * Binds each works list entry to one item row. Cover and avatar images go through the
 * application's shared image loader, and the row also shows the title, user name, view count, a
 * price or a grey fallback label, and two views whose visibility follows the entry's permission
 * flag and prize flag. The apply-visit view gets a click listener that runs a chain of gates:
 * login, child account, VIP, the "siguan" look permission, then business licence verification.
 * Only when every gate passes does it open ApplyPavilionActivity for the entry's shop. Each
 * failing gate ends the chain with its own redirect, toast or dialog.
 */
package com.fenronia.sjt.module.pavilion.works;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class PavilionWorksListAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {
    /**
     * Context from the constructor, used for every dialog and activity launch in the click chain;
     * the login check and the member redirect use the clicked view's context instead.
     */
    private Context mContext;

    public PavilionWorksListAdapter(Context context,List<WorksList_Bean.RsBean> list) {
        super(R.layout.item_pavilion_works_list, list);
        mContext=context;
    }

    /**
     * Runs for each bound row. Rows are recycled, so every visibility and price branch sets both
     * of its states, which keeps a reused row from showing the previous entry's state.
     */
    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), (ImageView) helper.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
        // RoundedBitmapDisplayer(90) draws the avatar with a corner radius of 90 pixels, so small
        // avatars come out round.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_item_avatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_user_name, item.getUserName());
        // The apply-visit entry point is shown only for works the user cannot yet see.
        if (item.isHasPermission()) {
            helper.getView(R.id.tv_apply_visit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_apply_visit).setVisibility(View.VISIBLE);
        }
        if (item.getPrizeFlag() == 1) {
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
        // Appending "" turns the numeric count into a string, so it is set as text rather than
        // passed as a number.
        helper.setText(R.id.tv_browserCount, item.getViewTimes() + "");

        TextView tv_price = helper.getView(R.id.tv_price);
        // Any price above zero shows in red through its string form, e.g. 128 gives "¥ 128". Zero
        // or negative prices get the fixed grey label instead.
        if (item.getBuyPrice() > 0) {
            tv_price.setTextColor(Color.parseColor("#df3130"));
            tv_price.setText(String.format("¥ %s", item.getBuyPrice()));
        } else {
            tv_price.setText("已生产");
            tv_price.setTextColor(Color.parseColor("#999999"));
        }
        // A new listener is set on each bind, replacing the one a recycled view carried, so the
        // click always uses this row's item.
        helper.getView(R.id.tv_apply_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to SMS login and the chain stops there.
                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }
                // Child accounts only get a toast and never reach the later checks.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂不支持申请访问私馆");
                } else {
                    // A non-VIP user is sent to the membership page.
                    if (!CommonUtil.isVip()) {
                        CommonUtil.openMember(v.getContext());
                        return;
                    } else {
                        // A VIP without the "siguan" permission gets a dialog. Confirming it opens
                        // a call dialog for the service number, and cancelling does nothing.
                        if (!CommonUtil.isHasPermissionLook("siguan")) {
                            BaseDialog.showDialg(mContext, "您当前没有查看私馆作品的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CallDialog.showDialg(mContext, "", "400-000-0000");
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            // Only a verified licence reaches the apply screen, with the numeric
                            // shop id passed as a string.
                            if (CommonUtil.isVerifySucess(mContext)) {
                                ApplyPavilionActivity.newInstance(mContext,item.getShopId()+"");
                            } else {
                                BaseDialog.showDialg(mContext, "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        // A verification state of "2" routes to AuthActivity, and
                                        // any other state routes to DiscernLicenseActivity.
                                        if (CommonUtil.verifyState(mContext).equals("2")) {
                                            mContext.startActivity(new Intent(mContext, AuthActivity.class));
                                        } else {
                                            mContext.startActivity(new Intent(mContext, DiscernLicenseActivity.class));
                                        }

                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        }
                    }
                }

            }

        });
    }



}
