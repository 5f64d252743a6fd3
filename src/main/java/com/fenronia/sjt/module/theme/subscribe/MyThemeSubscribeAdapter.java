/*
 * Fills each subscribed-theme row with a Glide-loaded cover, the title, an update-time line and a
 * "new" marker. The marker's visibility is driven by the bean's isHasNew flag.
 */
package com.fenronia.sjt.module.theme.subscribe;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ThemeSubscribeListBean;

import java.util.List;

public class MyThemeSubscribeAdapter extends BaseQuickAdapter<ThemeSubscribeListBean.RsBean, CustomerViewHold> {

    private Context mContext;

    public MyThemeSubscribeAdapter(Context context, List<ThemeSubscribeListBean.RsBean> data) {
        super(R.layout.item_my_theme_subscribe, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold holder, ThemeSubscribeListBean.RsBean bean) {
        ImageView imagerView_meet = holder.getView(R.id.image);
        String coverImg = bean.getCoverImg();
        Glide.with(mContext)
                .load(coverImg)
                .dontAnimate()
                .into(imagerView_meet);
        holder.setText(R.id.tv_theme_name, bean.getTitle());
        // The label text is prepended to whatever getNewTime returns, with no formatting of its
        // own.
        holder.setText(R.id.tv_update_date, "更新时间：" + bean.getNewTime());

        // Both branches set visibility because rows are reused, so a row that showed the marker
        // before must have it hidden again.
        if (bean.isHasNew()) {
            holder.setVisiable(R.id.imv_new, true);
        } else {
            holder.setVisiable(R.id.imv_new, false);
        }

    }


}
