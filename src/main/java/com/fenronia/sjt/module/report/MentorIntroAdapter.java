/*
 * Binds designer entries from a report's details into rows of the mentor intro layout, with one
 * convert call per row shown. Each row gets avatar, name, area and an optional intro, toggles sign
 * and label views from boolean flags, and opens that designer's home page on tap using the stored
 * context.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DesignReportDetailsBean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.ImageUtil;

import java.util.List;

public class MentorIntroAdapter extends BaseQuickAdapter<DesignReportDetailsBean.RsBean.ReportDesignerBean, CustomerViewHold> {
    private Context mContext;
    /**
     * The context is kept so click handlers can start the designer page.
     */
    public MentorIntroAdapter(Context context, List<DesignReportDetailsBean.RsBean.ReportDesignerBean> data){
        super(R.layout.item_mentor_intro,data);
        mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final DesignReportDetailsBean.RsBean.ReportDesignerBean item) {
        ImageUtil.loadGlideCircleImage((ImageView) helper.getView(R.id.iv_avatar),item.getHeadImg());
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_area,item.getAreaName());

        // A null or empty intro hides the view instead of leaving a blank line.
        if(TextUtils.isEmpty(item.getIntro())){
            helper.setVisiable(R.id.tv_designer_intro,false);
        }else{
            helper.setVisiable(R.id.tv_designer_intro,true);
            helper.setText(R.id.tv_designer_intro,item.getIntro());
        }

        // Each flag sets visibility both ways because rows are reused for other items and would
        // otherwise keep the previous item's state.
        if(item.isSign()){
            helper.setVisiable(R.id.iv_circle_bg,true);
            helper.setVisiable(R.id.imv_is_sign,true);
        }else{
            helper.setVisiable(R.id.iv_circle_bg,false);
            helper.setVisiable(R.id.imv_is_sign,false);
        }

        if(item.isEnsure()){
            helper.setVisiable(R.id.tv_lable1,true);
        }else{
            helper.setVisiable(R.id.tv_lable1,false);
        }

        if(item.isMaster()){
            helper.setVisiable(R.id.tv_lable2,true);
        }else{
            helper.setVisiable(R.id.tv_lable2,false);
        }

        if(item.isForeign()){
            helper.setVisiable(R.id.tv_lable3,true);
        }else{
            helper.setVisiable(R.id.tv_lable3,false);
        }

        // The listener is replaced on every bind, so a tap opens the user of the item bound last
        // to this row; userId becomes a String by concatenation with an empty string.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignerHomePageActivity.newInstance(mContext,""+item.getUserId());
            }
        });
    }
}
