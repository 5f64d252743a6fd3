/*
 * Shows a designer's name and a rounded avatar image inside a RelativeLayout, inflating
 * item_designer_avatar and adding it as the only child.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class DesignerAvatar extends RelativeLayout {
    View v;
    TextView name;
    ImageView avatar;

    public DesignerAvatar(Context context) {
        super(context);
        // Inflated without a parent and added below, so the layout's root becomes this view's
        // child.
        v = View.inflate(context,R.layout.item_designer_avatar,null);
        name = (TextView) v.findViewById(R.id.tv_designerName);
        avatar = (ImageView) v.findViewById(R.id.iv_designerAvatar);
        addView(v);
    }

    public void setName(String name1) {
        name.setText(name1);
    }

    public void setAvatar(String imgId){
        // Loads imgId asynchronously through the app-wide image loader, rounding the corners with
        // radius 90.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgId,avatar,SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }
}
