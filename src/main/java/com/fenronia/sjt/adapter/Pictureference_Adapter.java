/*
 * A ViewPager adapter that shows one zoomable image per path in the list; instantiateItem creates
 * a page and destroyItem removes it. Each page has Glide download its image to a file, then hands
 * that file to a SubsamplingScaleImageView at an initial scale computed by ImageUtil. Taps and
 * long presses are forwarded to listeners set on the adapter, and the long-press listener receives
 * the resolved URL.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.ImageUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;

public class Pictureference_Adapter extends PagerAdapter {


    private Context context;
    private ArrayList<String> imags;

    public Pictureference_Adapter(Context context, ArrayList<String> imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(context, R.layout.item_picture_ference, null);
        final SubsamplingScaleImageView mIvPic = (SubsamplingScaleImageView) view.findViewById(R.id.image_view);

        // Zoom is limited to between 1x and 5x, with the minimum fitting the whole image inside
        // the view.
        mIvPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        mIvPic.setMinScale(1.0f);
        mIvPic.setMaxScale(5.0f);

        // 网络地址直接加载，否则按本地文件加载
        String imgUrl = "";

        if (imags.get(position).startsWith("http")) {
            imgUrl = imags.get(position);
        } else {
            imgUrl = "file://" + imags.get(position);
        }

        // downloadOnly yields a local File instead of a bitmap, so the view can decode the image
        // itself from the file URI.
        Glide.with(context).load(imgUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                float initImageScale = ImageUtil.getInitImageScale(context, resource.getAbsolutePath());
                // The computed value is used as the initial scale, centered at the top-left
                // corner.
                mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(initImageScale, new PointF(0,0), SubsamplingScaleImageView.ORIENTATION_USE_EXIF));
            }
        });

        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so setting them after pages already exist
                // still takes effect.
                if (clickListener != null)
                    clickListener.click();
            }
        });
        final String finalImgUrl = imgUrl;
        mIvPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null)
                    onLongClickListener.onLongClick(finalImgUrl);
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);
    }

    private ClickListener clickListener;
    private OnLongClickListener onLongClickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click();
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClick(String url);
    }


}
