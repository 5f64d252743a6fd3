/*
 * Shows a theme's desk manuscripts as grid cells: each cell loads its image, tells non-members
 * that a membership is needed, and shows either a red sale price with a buy button or a grey
 * not-for-sale label. Both the buy button and the cell run the same checks in a fixed order: child
 * account, login, membership, then the "creation" permission. The first failing check shows a
 * toast, a login screen or a dialog and stops there. Buying opens the payment page for the work,
 * and viewing opens the picture viewer over every image in the adapter.
 */
package com.fenronia.sjt.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.activity.works.WorksBuyPay_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseYunYongBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class CaseShouGaoAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean, CustomerViewHold> {


    public CaseShouGaoAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean> data) {
        super(R.layout.item_case_shougao, data);
    }

    /**
     * Rebuilt from the adapter data on each image tap and handed whole to the picture viewer.
     */
    private ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void convert(CustomerViewHold helper, final CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean item) {
        ImageView imageView = ((ImageView) helper.getView(R.id.image));

        SampleApplicationLike
                .getApplicationLike().getImagerLoader().
                displayImage(item.getCreationImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        // The non-member note is set on each bind from the current membership state, so recycled
        // cells never keep a stale value.
        if (!CommonUtil.isVip()) {
            helper.setVisiable(R.id.tv_no_vip_msg, true);
        } else {
            helper.setVisiable(R.id.tv_no_vip_msg, false);
        }
        helper.setText(R.id.tv_price, "¥ " + item.getSalePrice());
        TextView tv_buy = ((TextView) helper.getView(R.id.tv_buy));
        TextView tv_price = ((TextView) helper.getView(R.id.tv_price));
        // Only a non-empty price that parses to an integer above zero counts as on sale: "50"
        // shows "¥ 50" in red with the buy button, while "0" or "" shows the grey label and hides
        // the button.
        if (!TextUtils.isEmpty(item.getSalePrice()) && Integer.parseInt(item.getSalePrice()) > 0) {
            tv_price.setTextColor(Color.parseColor("#df3130"));
            tv_price.setText(String.format("¥ %s", item.getSalePrice()));
            tv_buy.setVisibility(View.VISIBLE);
        } else {
            tv_price.setText("不可售");
            tv_buy.setVisibility(View.GONE);
            tv_price.setTextColor(Color.parseColor("#999999"));
        }

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run from the broadest restriction to the narrowest, and each returns
                // early, so a child account gets only the toast even when logged out.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限买断案头手稿");
                    return;
                }

                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }

                if (!CommonUtil.isVip()) {
                    BaseDialog.showDialg(v.getContext(), "作品买断为会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openMember(v.getContext());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }

                // Even a member needs the "creation" permission; without it the dialog offers to
                // call customer service instead.
                if (!CommonUtil.isHasPermissionLook("creation")) {
                    BaseDialog.showDialg(v.getContext(), "您当前没有作品买断的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CallDialog.showDialg(v.getContext(), "", "400-000-0000");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }
                // The work id is sent as a string under the "arId" key.
                v.getContext().startActivity(new Intent(v.getContext(), WorksBuyPay_Activity.class).putExtra("arId", "" + item.getArtID()));
            }
        });
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限查看案头手稿");
                    return;
                }

                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }

                if (!CommonUtil.isVip()) {
                    BaseDialog.showDialg(v.getContext(), "加入会员查看案头手稿", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openMember(v.getContext());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }

                if (!CommonUtil.isHasPermissionLook("creation")) {
                    BaseDialog.showDialg(v.getContext(), "您当前没有作品查看的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CallDialog.showDialg(v.getContext(), "", "400-000-0000");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }


                // The layout position counts header rows, so the header count is subtracted to get
                // the index into getData(): with one header, the cell at layout position 3 is data
                // item 2.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                // The shared list is emptied before it is refilled, so images from an earlier tap
                // are not repeated.
                urls.clear();
                for (CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean bean : getData()) {
                    urls.add(bean.getCreationImg());
                }
                mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", urls));
            }
        });

    }
}
