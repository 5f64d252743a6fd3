/*
 * Adapter for a grid of creations, where each cell shows a title and a big image and a tap reports
 * the item's artID to a listener. The constructor parses the stored basic-info JSON with Gson to
 * read an H5 site address, and falls back to a fixed default when any level of that object is
 * missing. getView caches the image and title views in a Hold tag. It reattaches the click
 * listener on every bind so the tap reports the row currently shown.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.SubMsgDetBean;
import com.fenronia.sjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubMsgDetItemAdapter extends BaseAdapter {
    Context context;
    /**
     * This empty list is replaced straight away by the constructor argument.
     */
    List<SubMsgDetBean.RsBean.CreationListBean> data=new ArrayList<>();
    String h5SiteUrl="";
    public SubMsgDetItemAdapter(Context context, List<SubMsgDetBean.RsBean.CreationListBean> List) {
        this.context = context;
        this.data = List;
        // Gson.fromJson returns null for null or empty input. The null checks below therefore
        // cover a missing stored string as well as missing nested objects.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null&&basicInfo_bean.getRs()!=null&&basicInfo_bean.getRs().getBdConfig()!=null) {
            h5SiteUrl=basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }else {
            h5SiteUrl="http://m.site.example/";
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_submsg_det_c, null);
            hold.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_pic);
            hold.tv_name = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        // Title and image are set when non-empty, otherwise cleared.
        if (!TextUtils.isEmpty(data.get(position).getTitle())){
            hold.tv_name.setText(data.get(position).getTitle());
        } else {
            hold.tv_name.setText("");
        }
        // When there is no picture, any pending load into the reused ImageView is cancelled before
        // the drawable is cleared. This stops an earlier row's image from finishing its load into
        // this cell.
        if (!TextUtils.isEmpty(data.get(position).getBigImg())){
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(data.get(position).getBigImg(),hold.iv_avatar,SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().cancelDisplayTask(hold.iv_avatar);
            hold.iv_avatar.setImageDrawable(null);
        }
        // The listener is set on every bind, not once at inflate, because it captures this call's
        // position. A recycled view would otherwise report its old row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Taps are ignored while no listener has been set.
               if (mListener!=null){
                   mListener.onItem(data.get(position).getArtID());
               }
            }
        });
        return convertView;
    }

    class Hold {
        ImageView iv_avatar;
        TextView tv_name;
    }

    public OnItemEventClickListener mListener;

    public void setOnItemClickListener(OnItemEventClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemEventClickListener {
        void onItem(int artID);
    }
}
