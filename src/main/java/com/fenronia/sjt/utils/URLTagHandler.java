/*
 * Html tag handler that, for each img tag it is called with, records the image address and makes
 * the image clickable. Addresses collect in urlList in the order met, without any query string.
 * Each ClickableImage keeps its own index and, on click, opens PictureReference_Activity with the
 * whole list, that index and the title.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.fenronia.sjt.activity.project.PictureReference_Activity;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 处理img标签,收集图片地址并使图片可点击查看
 */

public class URLTagHandler implements Html.TagHandler {
    private Context mContext;
    private ArrayList<String> urlList = new ArrayList<>();
    private String titleStr = "";

    public URLTagHandler(Context context, String title) {
        // The application context outlives any view, which is why the click intent needs NEW_TASK.
        mContext = context.getApplicationContext();
        titleStr = title;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            // 获取长度
            int len = output.length();
            // 获取图片地址
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            // The image span sits on the last character of output, so only the range len-1 to len
            // is searched and the first span found is taken.
            String imgURL = images[0].getSource();
            // The query part is cut off for display: "a.jpg?w=100" is stored as "a.jpg", while the
            // span below still gets the full URL.
            if (imgURL.contains("?")) {
                int tempIndex = imgURL.indexOf("?");
                if (tempIndex > 0) {
                    urlList.add(imgURL.substring(0, tempIndex));//替换掉?后的字符串,用于显示图片
                }
            } else {
                urlList.add(imgURL);
            }
            // Index of the address just added, used to open the viewer at this image.
            int currPosition = urlList.size() - 1;

            // 使图片可点击并监听点击事件
            output.setSpan(new ClickableImage(mContext, imgURL, currPosition), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

    }

    private class ClickableImage extends ClickableSpan {
        private Context context;
        private int currPosition = 0;

        private ClickableImage(Context mContext, String url, int currPosition) {
            context = mContext;
            this.currPosition = currPosition;
        }

        @Override
        public void onClick(View widget) {
            if (context != null) {
                Intent intent = new Intent(context, PictureReference_Activity.class);
                intent.putExtra("position", currPosition);
                // The list is passed as it stands at click time, including any images added after
                // this span.
                intent.putStringArrayListExtra("pictureReference", urlList);
                intent.putExtra("picture_title_name", titleStr);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
