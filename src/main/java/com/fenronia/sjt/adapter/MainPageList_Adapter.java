/*
 * Lists company comments in a ListView through a view-holder BaseAdapter. Each row gets the
 * commenter's avatar and name, a rating, order number, text, time and traded amount, read by
 * position from the backing list.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CompanyMainPage_Bean;
import com.fenronia.sjt.widget.ErShuRatingBar;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MainPageList_Adapter extends BaseAdapter {
    /**
     * Backing list, held by reference; setData replaces it and getCount reads its size.
     */
    List<CompanyMainPage_Bean.RsBean.CommentsBean> comments;
    Context context;

    public MainPageList_Adapter(Context context, List<CompanyMainPage_Bean.RsBean.CommentsBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId return the position rather than the comment bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        // Views are found once on inflation and stored in the tag; recycled rows read the holder
        // back.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_mainpage_lv, null);
            hold.ratingBar = (ErShuRatingBar) convertView.findViewById(R.id.ratingBar);
            hold.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hold.tv_orderNumber = (TextView) convertView.findViewById(R.id.tv_orderNumber);
            hold.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            hold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            hold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        // Turning focus off keeps the rating bar from taking focus inside the row. The sizing call
        // runs on every bind, for new and recycled rows alike.
        hold.ratingBar.setFocusable(false);
        hold.ratingBar.setRetingBarSize(13, 4, 4);
        CompanyMainPage_Bean.RsBean.CommentsBean commentsBean = comments.get(position);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(commentsBean.getCommentUserImg(),
                hold.iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        // The comment score is passed straight to the rating bar.
        hold.ratingBar.setRating(commentsBean.getCommentScore());
        hold.tv_name.setText(commentsBean.getCommentUserName());
        hold.tv_orderNumber.setText(commentsBean.getProjectNo());
        hold.tv_content.setText(commentsBean.getCommentMsg());
        hold.tv_time.setText(commentsBean.getCommentTime());
        // The amount is appended after a fixed label with no separator or formatting.
        hold.tv_price.setText("交易金额" + commentsBean.getTotalAmount());
        return convertView;
    }

    /**
     * Swaps the list reference without notifying the list view.
     */
    public void setData(List<CompanyMainPage_Bean.RsBean.CommentsBean> comments) {
        this.comments = comments;
    }

    class Hold {
        ImageView iv_avatar;
        ErShuRatingBar ratingBar;
        TextView tv_name, tv_orderNumber, tv_content, tv_time, tv_price;

    }
}
