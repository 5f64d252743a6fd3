/*
 * Implements Html.ImageGetter. It returns an empty placeholder drawable at once and loads the
 * image with Glide. When the bitmap arrives, it is scaled to the TextView's content width with its
 * aspect ratio kept and handed to the placeholder. The text is then set again, so layout uses the
 * new bounds.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html 图片加载：先返回空白占位，图片下载后按 TextView 宽度缩放并刷新文字
 */
public class UrlImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;

    public UrlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new placeholder is made for each image source, and it starts with empty bounds until
        // its image arrives.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The target width is the TextView's width minus its left and right padding; if
                // the view has not been laid out yet, the bitmap's own width is used.
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = resource.getWidth();
                }
                // The height keeps the aspect ratio: a 800×400 bitmap drawn 600 wide gets 400 ×
                // 600 / 800 = 300.
                int height = resource.getHeight() * width / resource.getWidth();
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // TextView lays out by the bounds of the drawable it was given, so the placeholder
                // needs the same size as the real image.
                urlDrawable.setBounds(0, 0, width, height);
                // 重新设置文字，让 TextView 按新尺寸排版
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * 占位 Drawable，图片到达后画真正的图片
     */
    private static class UrlDrawable extends BitmapDrawable {
        /**
         * This stays null until the load finishes, so draw paints nothing until then.
         */
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
