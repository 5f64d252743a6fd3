/*
 * Binds each followed-designer record to one row: the avatar, name, area, badge visibility and
 * three counters. It then hands the row's cancel-follow, chat and invite taps to a single listener
 * that is set from outside.
 */
package com.fenronia.sjt.module.mycare;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CareDesignerListBean;
import com.fenronia.sjt.utils.ImageUtil;

import java.util.List;

public class MyCareDesignerAdapter extends BaseQuickAdapter<CareDesignerListBean.RsBean, CustomerViewHold> {

    private Context mContext;
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after the rows are
     * drawn still receives taps; while it is null, taps do nothing.
     */
    private OnCareDesignerListener onCareDesignerListener;

    public MyCareDesignerAdapter(Context mContext, List<CareDesignerListBean.RsBean> data) {
        super(R.layout.item_my_care_designer, data);
        this.mContext = mContext;
    }

    /**
     * Runs for every row shown, including recycled rows, so each view's state is set here on every
     * call; setOnClickListener replaces the row's earlier handler instead of adding another.
     */
    @Override
    protected void convert(CustomerViewHold customerViewHold, final CareDesignerListBean.RsBean item) {
        final ImageView ivAvatar = customerViewHold.getView(R.id.iv_avatar);
        // Only a non-empty image URL is loaded. Otherwise the default avatar is shown.
        if (!TextUtils.isEmpty(item.getUserImg())) {
            ImageUtil.loadGlideCircleImage(ivAvatar, item.getUserImg());
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
        }
        customerViewHold.setText(R.id.tv_designer_name, item.getUserNm());
        customerViewHold.setText(R.id.tv_area, item.getArea());
        customerViewHold.setVisiable(R.id.imv_is_sign, item.isSign());
        customerViewHold.setVisiable(R.id.tv_ensure, item.isEnsure());
        // The master and foreign badges show only when the flag equals exactly 1; 0, 2 or any
        // other value hides them.
        customerViewHold.setVisiable(R.id.tv_master, item.getIsMaster() == 1 ? true : false);
        customerViewHold.setVisiable(R.id.tv_foreign, item.getIsForeign() == 1 ? true : false);
        customerViewHold.setText(R.id.tv_case_num, String.valueOf(item.getCases()));
        customerViewHold.setText(R.id.tv_creation_num, String.valueOf(item.getCreation()));
        customerViewHold.setText(R.id.tv_sale_num, String.valueOf(item.getStrength()));//强度
        // The chat button label is fixed and does not depend on the item.
        customerViewHold.setText(R.id.tv_add_friends, "聊一聊");


        // Because item is final, each handler keeps the record of its own row, so a tap on row 3
        // passes row 3's record even after other rows are rebound.
        customerViewHold.getView(R.id.tv_cancel_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCareDesignerListener != null) {
                    onCareDesignerListener.cancelCare(item);
                }
            }
        });

        customerViewHold.getView(R.id.tv_add_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCareDesignerListener != null) {
                    onCareDesignerListener.addFriendsOrChat(item);
                }
            }
        });

        customerViewHold.getView(R.id.tv_invite_design).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCareDesignerListener != null) {
                    onCareDesignerListener.inviteDesign(item);
                }
            }
        });
    }

    public void setOnCareDesignerListener(OnCareDesignerListener onCareDesignerListener) {
        this.onCareDesignerListener = onCareDesignerListener;
    }

    /**
     * Each callback receives the tapped row's record, and none fires unless a listener has been
     * set.
     */
    public interface OnCareDesignerListener {
        void cancelCare(CareDesignerListBean.RsBean bean);

        void addFriendsOrChat(CareDesignerListBean.RsBean bean);

        void inviteDesign(CareDesignerListBean.RsBean bean);
    }
}
