/*
 * Renders sections, each with a "title(count)" header and a nested grid of creations, and opens
 * the detail screen when a creation is tapped. convert builds a grid adapter for each section, and
 * that adapter's click callback passes the tapped artID to toDetail. toDetail flattens the artIDs
 * of all sections so the detail screen gets the whole list plus a start index.
 */
package com.fenronia.sjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.SubMsgDetBean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.widget.ScrollableGridView;

import java.util.ArrayList;
import java.util.List;

public class SubMsgDetAdapter extends BaseQuickAdapter<SubMsgDetBean.RsBean, CustomerViewHold> {

    public SubMsgDetAdapter(List<SubMsgDetBean.RsBean> data) {
        super(R.layout.item_sub_msg_det, data);
    }

    @Override
    protected void convert(CustomerViewHold baseViewHolder, final SubMsgDetBean.RsBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle() + "(" + item.getCount() + ")");
        ScrollableGridView gridView=baseViewHolder.getView(R.id.gridView);
        // A fresh grid adapter is built on every bind, so each grid shows its own section's
        // creations.
        SubMsgDetItemAdapter adapter=new SubMsgDetItemAdapter(mContext,item.getCreationList());
        adapter.setOnItemClickListener(new SubMsgDetItemAdapter.OnItemEventClickListener() {
            @Override
            public void onItem(int artID) {
              toDetail(artID);
            }
        });
        gridView.setAdapter(adapter);
    }
    public void toDetail(int artID){
        CaseProductTypeBean bean=new CaseProductTypeBean();
        bean.type="creation";
        List<Integer> list=new ArrayList<>();
        int num=0;
        // IDs are flattened in section order, so sections [a,b] and [c] give the list [a,b,c].
        for (int i = 0; i <getData().size(); i++) {
            for (int j = 0; j <getData().get(i).getCreationList().size() ; j++) {
                list.add(getData().get(i).getCreationList().get(j).getArtID());
            }

        }
        // The index of the first match becomes the start position, so tapping c gives 2. If artID
        // is not found, num stays 0 and the detail screen opens at the first item.
        for (int i = 0; i <list.size() ; i++) {
            if (artID==list.get(i)){
                num=i;
                break;
            }
        }
        CaseProductDetActivity.newInstance(mContext,2,list,num,bean);
    }
}
