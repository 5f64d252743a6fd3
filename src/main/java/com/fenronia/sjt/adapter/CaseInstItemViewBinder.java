/*
 * Binds one case entry into an item_case_inst row of a MultiType list. onCreateViewHolder inflates
 * the row and CaseHolder looks its views up once; onBindViewHolder then copies each text field
 * into its view, loads the round avatar through the application's image loader, fills the XBanner
 * through setBannerData and makes the designer block open that designer's home page. Holders are
 * reused across rows, so every text view is given a value on each bind, an empty string when the
 * field is empty.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseInstBean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CaseInstItemViewBinder extends ItemViewBinder<CaseInstBean.RsBean, CaseInstItemViewBinder.CaseHolder> {

    @Override
    @NonNull
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params are resolved.
        View root = inflater.inflate(R.layout.item_case_inst, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull final CaseInstBean.RsBean textItem) {
        if (textItem == null) {
            return;
        }

        // Each field shows its content; an empty value clears the text the view already shows.
        if (!TextUtils.isEmpty(textItem.getTitle())) {
            holder.title.setText(textItem.getTitle());
        } else {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getType())) {
            // The type gets a fixed label prefix, so a type "A" shows as the label followed by
            // "A"; an empty type leaves the view blank with no label.
            holder.mTvType.setText(String.format("类型：%s", textItem.getType()));
        } else {
            holder.mTvType.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getPublishTime())) {
            // publishTime is a decimal string of seconds, multiplied by 1000 because the formatter
            // takes milliseconds: "1500" becomes 1500000 ms. A non-numeric string makes
            // Long.valueOf throw NumberFormatException.
            String stringByFormat = TimeUtil.getStringByFormat(Long.valueOf(textItem.getPublishTime()) * 1000, "yyyy-MM-dd HH:mm:ss");
            holder.mTvDate.setText(stringByFormat);
        } else {
            holder.mTvDate.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getMarket())) {
            holder.mTvMarket.setText(textItem.getMarket());
        } else {
            holder.mTvMarket.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getReference())) {
            holder.mTvReference.setText(textItem.getReference());
        } else {
            holder.mTvReference.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getThemeOrigin())) {
            holder.mTvThemeOrigin.setText(textItem.getThemeOrigin());
        } else {
            holder.mTvThemeOrigin.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getAvatar())) {
            // The avatar is drawn by the application-wide loader with a RoundedBitmapDisplayer of
            // radius 90, which rounds the image's corners.
            SampleApplicationLike
                    .getApplicationLike()
                    .getImagerLoader()
                    .displayImage(textItem.getAvatar(), holder.mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }

        if (!TextUtils.isEmpty(textItem.getDesignName())) {
            holder.mTvUserName.setText(textItem.getDesignName());
        } else {
            holder.mTvUserName.setText("");
        }

        if (!TextUtils.isEmpty(textItem.getArea())) {
            holder.mTvArea.setText(textItem.getArea());
        } else {
            holder.mTvArea.setText("");
        }

        // A null image list is swapped for an empty one, so the banner is still rebound to zero
        // pages rather than skipped.
        if (textItem.getReferImgs() != null) {
            setBannerData(holder.mBanner, textItem.getReferImgs());
        } else {
            setBannerData(holder.mBanner, new ArrayList<CaseInstBean.RsBean.ReferImgsBean>());
        }

        // A new listener is set on each bind and captures this bind's textItem, so a recycled row
        // opens the designer of the entry it now shows.
        holder.mLayoutDesigner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // designId is turned into a string by concatenation before being passed on.
                DesignerHomePageActivity.newInstance(v.getContext(),""+textItem.getDesignId());
            }
        });

    }

    /**
     * Caches the row's views, found once per inflated row, so binding does no further lookups.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView mTvType;
        TextView mTvDate;
        TextView mTvMarket;
        TextView mTvReference;
        TextView mTvThemeOrigin;
        ImageView mIvAvatar;
        TextView mTvUserName;
        TextView mTvArea;
        XBanner mBanner;
        RelativeLayout mLayoutDesigner;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tiitle_text);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMarket = itemView.findViewById(R.id.tv_market);
            mTvReference = itemView.findViewById(R.id.tv_reference);
            mTvThemeOrigin = itemView.findViewById(R.id.tv_themeOrigin);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvUserName = itemView.findViewById(R.id.tv_userName);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mBanner = itemView.findViewById(R.id.xbanner);
            mLayoutDesigner = itemView.findViewById(R.id.layot_designer);
        }
    }

    /**
     * Loads the banner with one page per reference image: the banner shows each thumbnail, and
     * tapping a page opens the picture viewer on the full image list at that page. A null list
     * returns at once, leaving the banner as it was.
     */
    public void setBannerData(XBanner mBannerView, final List<CaseInstBean.RsBean.ReferImgsBean> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        // urls gathers the full-size images for the viewer while views gives one empty tip per
        // image; both lists get the same size as imageUrls, so banner positions line up with them.
        final ArrayList<String> urls=new ArrayList<>();
        List<String> views = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            views.add("");
            urls.add(imageUrls.get(i).getImgUrl());
        }
        // imageUrls is handed over as the page models; its size sets the page count.
        mBannerView.setData(R.layout.layout_banner_imageview, imageUrls, views);
        mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // position indexes imageUrls directly, and the page loads the thumbnail rather
                // than the full image that the viewer later shows.
                Glide.with(mBannerView.getContext()).load(imageUrls.get(position).getThumbnailImg()).into(imageView);

            }
        });

        mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The viewer gets the tapped page as "position" and every full-size URL as
                // "pictureReference", so it opens on the same image the user tapped.
                banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", urls));
            }
        });
    }

}
