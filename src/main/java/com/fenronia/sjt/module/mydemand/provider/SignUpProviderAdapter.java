/*
 * Binds each signed-up supplier record to one list row: membership label and colour, certification
 * icon, ID, contact name, sign-up message, an unread dot and an optional image grid. Tapping the
 * call icon opens a call dialog with the supplier's phone. Tapping a grid image opens
 * PictureReference_Activity at that position with the item's image list. Listeners are set again
 * on every bind, so a recycled row always acts on the item it currently shows.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter2;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ApplySuppliersListBean;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名供应商RCV
 */
public class SignUpProviderAdapter extends BaseQuickAdapter<ApplySuppliersListBean.RsBean, CustomerViewHold> {

    /**
     * The given list becomes the row data, and every row inflates item_sign_up_provider.
     */
    public SignUpProviderAdapter(List<ApplySuppliersListBean.RsBean> data) {
        super(R.layout.item_sign_up_provider, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, final ApplySuppliersListBean.RsBean item) {
        //判断会员
        TextView tvVip = holder.getView(R.id.tv_company_is_vip);
        // Member codes 0 and 1 both count as non-member and show in grey; any other value,
        // including unexpected ones, gets the member label in blue.
        if (item.getMember() == 0 || item.getMember() == 1) {
            tvVip.setText("非会员");
            tvVip.setTextColor(Color.parseColor("#545454"));
        } else {
            tvVip.setText("开发通会员");
            tvVip.setTextColor(Color.parseColor("#249fff"));
        }
        //判断认证情况
        ImageView imvIsVerified = holder.getView(R.id.imv_is_verified);
        if (item.isCertify()) {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_has_license);
        } else {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_no_license);
        }

        //商户ID
        holder.setText(R.id.tv_company_id, "ID：" + item.getsUserId());
        //商户联系人姓名
        holder.setText(R.id.tv_buyer_name, "联系人：" + item.getSupplierName());
        //报名留言
        holder.setText(R.id.tv_sign_up_msg, item.getDescription());

        //是否已查看
        if (item.isRead()) {
            //已查看
            holder.setVisiable(R.id.imv_new_sign_up_point, false);

        } else {
            //未查看
            holder.setVisiable(R.id.imv_new_sign_up_point, true);
        }

//        报名图片
        NoScrollGridView gvSignUp = holder.getView(R.id.gv_sign_up);
        // Each entry is a string array. The thumbnail uses index 1 when the array has at least two
        // elements and index 0 otherwise, so a one-element array still shows an image.
        final List<String[]> signUpImgs = item.getApplyImgs();
        if (signUpImgs != null && signUpImgs.size() > 0) {
//            配图
            List<String> tuJiImgsSmall = new ArrayList<>();
            for (String[] key : signUpImgs) {
                if (key.length > 1) {
                    tuJiImgsSmall.add(key[1]);
                } else {
                    tuJiImgsSmall.add(key[0]);
                }
            }
            //设置Grid
            int imgCount = signUpImgs.size();
//            按图片数修改列数
            if(imgCount==1){
                // Columns follow the image count: 1 image gets one column, 2 or 4 get two columns,
                // and any other count gets three. For example, 5 images make a 3-column grid of
                // two rows (3 + 2).
                gvSignUp.setNumColumns(1);

            }else if(imgCount==2||imgCount==4){
                gvSignUp.setNumColumns(2);
            }else{

                gvSignUp.setNumColumns(3);
            }
            // Visibility is restored here because a recycled row may have been hidden by the GONE
            // branch while showing an item without images.
            gvSignUp.setVisibility(View.VISIBLE);
            gvSignUp.setAdapter(new DemandDetail_gv_Adapter2(mContext, tuJiImgsSmall));

        } else {

            gvSignUp.setVisibility(View.GONE);
        }

        //拨打电话
        holder.getView(R.id.imv_call_buyer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallDialog.showDialg(mContext, "", item.getSupplierPhone());

            }
        });

        //查看大图
        gvSignUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click reads the item's images again and passes index 0 of every array, while
                // the thumbnails above prefer index 1. The position lines up because both lists
                // keep the same order.
                List<String[]> keys = item.getApplyImgs();

                if (keys != null && keys.size() > 0) {

                    ArrayList<String> list = new ArrayList<>();
                    for (String[] key :
                            keys) {
                        list.add(key[0]);
                    }

                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", list));

                }

            }
        });

    }
}
