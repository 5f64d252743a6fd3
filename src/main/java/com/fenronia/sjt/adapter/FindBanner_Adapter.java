/*
 * Builds one ViewPager page per banner entry, each an item_img layout whose ImageView gets that
 * entry's imgUrl through the application-wide image loader. instantiateItem creates the page,
 * attaches it and returns the page view itself as its key. isViewFromObject matches on that
 * identity, and destroyItem removes the same view.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.FindBanner_Bean;

import java.util.List;

/**
 * 发现页顶部轮播图，一页一张图
 */
public class FindBanner_Adapter extends PagerAdapter {
    Context context;
    List<FindBanner_Bean.RsBean> bannerList;

    public FindBanner_Adapter(Context context, List<FindBanner_Bean.RsBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    /**
     * Only the reference changes here; the pager picks up the new count after notifyDataSetChanged
     * is called on this adapter.
     */
    public void setBannerList(List<FindBanner_Bean.RsBean> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        // bannerList must be non-null; an empty list gives zero pages.
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_img, container, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bannerList.get(position).getImgUrl(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        // The layout was inflated with attachToRoot false, so the page is added to the container
        // here, as PagerAdapter requires before the key is returned.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
