/*
 * Shows a product's theme list as case rows with a cover image, a title, a "type-area" line and,
 * when a URL is present, a rounded avatar. It reuses the item_case_list layout of the other case
 * adapters, but joins type and area with "-" and no spaces.
 */
package com.fenronia.sjt.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CasesProductListAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.ThemeListBean, CustomerViewHold> {


    public CasesProductListAdapter(List<CaseProductBean.RsBean.ThemeListBean> data) {
        super(R.layout.item_case_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.ThemeListBean item) {
        ImageView imagePic = helper.getView(R.id.iv_pic);
        ImageView imageAvater = helper.getView(R.id.iv_designerAvatar);
        // The cover uses the default display options, while the avatar below uses options built
        // with a RoundedBitmapDisplayer.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgUrl(), imagePic, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type, item.getTypeName() + "-" + item.getDesignArea());
        // The avatar loads only when a URL is present. Otherwise any pending load is cancelled and
        // the view is cleared, so a recycled row does not keep an earlier image.
        if (!TextUtils.isEmpty(item.getUserImg())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(item.getUserImg(), imageAvater, SampleApplicationLike.getApplicationLike()
                            .getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().cancelDisplayTask(imageAvater);
            imageAvater.setImageDrawable(null);
        }
    }
}
