/*
 * Binds each group member to an item_my_group row: a round avatar loaded with the application's
 * shared image loader, plus name, department, course name and a lesson progress line. The edit
 * icon opens GroupStudentsAddActivity for that member's user id, passing true.
 */
package com.fenronia.sjt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.businessCollege.GroupStudentsAddActivity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.MyGrounpBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGrounpBean.RsBean.MemberListBean, CustomerViewHold> {

    public MyGroupAdapter(List<MyGrounpBean.RsBean.MemberListBean> data) {
        super(R.layout.item_my_group, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, final MyGrounpBean.RsBean.MemberListBean item) {
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        // A new listener is attached on every bind so it captures the current item, and a recycled
        // row never opens a previous member.
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupStudentsAddActivity.newInstance(mContext, item.getUserId() + "",
                        true);
            }
        });
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getHeadImg(), iv_pic,
                        SampleApplicationLike.getApplicationLike()
                                .getOptions(new RoundedBitmapDisplayer(90)));
        helper.setText(R.id.tv_group_username, item.getUserName());
        helper.setText(R.id.tv_depart, item.getDepartMentName());
        helper.setText(R.id.tv_title, item.getCourseName());
        // Required count comes first, then learned count: required 10 and learned 3 reads
        // "10节/已学完3节".
        helper.setText(R.id.tv_lean, item.getRequiredCount() + "节/已学完" + item.getLearnCount() + "节");
    }
}
