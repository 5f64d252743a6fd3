/*
 * Lists reference sources as string arrays, where index 0 is the displayed text and index 2, when
 * present, is a target URL. toJump routes a tapped URL. Report links open the report detail screen
 * by numeric id, article links open a web page built from h5SiteUrl, and any other URL opens as it
 * is in BaseWebActivity. The constructor starts a server-time request, and every web page launch
 * passes along the timestamp from that request.
 */
package com.fenronia.sjt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.module.report.DesignReportDetailsActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

public class ThemeReferSourceAdapter extends BaseQuickAdapter<String[], CustomerViewHold> {
    private String h5SiteUrl = "";
    private String serviceTimeStamp;

    public ThemeReferSourceAdapter(List<String[]> data, String h5SiteUrl) {
        super(R.layout.item_theme_refer_source, data);
        getServiceTime();
        this.h5SiteUrl = h5SiteUrl;
    }

    @Override
    protected void convert(CustomerViewHold baseViewHolder, final String[] item) {
        baseViewHolder.setText(R.id.tv_source_content, item[0]);
        // Subtracting the header count turns the layout position into a data index, so the divider
        // is hidden only under the last data item. With one header and 3 items, layout position 3
        // gives index 2, which is the last one.
        int pos = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();
        boolean isLast = pos == getData().size() - 1;
        baseViewHolder.setVisiable(R.id.source_line_view, !isLast);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with fewer than three entries, or with an empty URL, do nothing when
                // tapped.
                if (item.length < 3||TextUtils.isEmpty(item[2]))
                    return;
                toJump(item[0], item[2]);
            }
        });
    }

    private void toJump(String title, String url) {
        int slashIndex = 0, htmlIndex = 0;
        String id = "";
        // Report is tested before article, so a URL containing both words is treated as a report.
        if (url.contains("report")) {
            slashIndex = url.lastIndexOf("/");
            // The id is the text between the last slash and the first ".html". For example, a path
            // ending in report/123.html yields 123.
            htmlIndex = url.indexOf(".html");
            // If ".html" is missing, indexOf returns -1 and this check fails, so nothing opens.
            if (slashIndex + 1 < htmlIndex) {
                id = url.substring(slashIndex + 1, htmlIndex);
                // A non-numeric id is skipped, which keeps Integer.valueOf from throwing.
                if (StringUtils.isNumeric(id))
                    DesignReportDetailsActivity.newInstance(mContext, Integer.valueOf(id));
            }
        } else if (url.contains("article")) {
            slashIndex = url.lastIndexOf("/");
            htmlIndex = url.indexOf(".html");
            if (slashIndex + 1 < htmlIndex) {
                id = url.substring(slashIndex + 1, htmlIndex);
                // Article ids are not checked for digits and go into the page address as they are.
                toGankDetail(id);
            }
        } else {
            toH5Link(title, url);
        }
    }

    /**
     * 文章
     */
    private void toGankDetail(String id) {
        // The address is h5SiteUrl followed by Article/<id>.html?type=app, so id 45 ends in
        // Article/45.html?type=app. The same string is passed as both url and suffix.
        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", "设计干货")
                .putExtra("url", h5SiteUrl + "Article/" + id + ".html?type=app").putExtra("suffix", h5SiteUrl + "Article/" + id + ".html?type=app")
                .putExtra("serviceTimeStamp",serviceTimeStamp));
    }

    private void toH5Link(String title,String url) {
        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", title)
                .putExtra("url", url).putExtra("suffix", url)
                .putExtra("serviceTimeStamp",serviceTimeStamp));
    }
    private void getServiceTime() {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetServiceTime_Bean getServiceTime=new Gson().fromJson(data,GetServiceTime_Bean.class);
                // Only a successful response sets the timestamp, and the other two callbacks leave
                // it unchanged.
                serviceTimeStamp = getServiceTime.getRs().getUnixServiceTimeStamp();
            }
            @Override
            public void dataSucceedFlag0(String data) {
            }
            @Override
            public void dataError(String data) {
            }
        });
    }
}
