/*
 * Pages through a list of images, one zoomable PhotoView per path. instantiateItem creates each
 * page, adds it to the container and returns the view itself as the page key. isViewFromObject
 * relies on that key by comparing identity, and destroyItem removes the same view. A tap on a
 * photo calls the optional click listener.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.sjt.base.SampleApplicationLike;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class WorksDetail_Adapter extends PagerAdapter {
    Context context;
    ArrayList<String> imags;

    public WorksDetail_Adapter(Context context, ArrayList<String> imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view that instantiateItem returned, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imags.get(position).substring(0, 4).equals("http")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imags.get(position), photoView, SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + imags.get(position), photoView, SampleApplicationLike.getApplicationLike().getOptions());
        }
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Taps do nothing while no listener is set.
                if (clickListner!=null){
                    clickListner.click();
                }
            }
        });
        // The view must be added to the container before it is returned, or the pager has nothing
        // to display for this page.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    ClickListner clickListner;
    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }
    public interface ClickListner{
        void click();
    }
}
