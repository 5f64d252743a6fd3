/*
 * A five-star rating control. The constructor inflates view_retingbar, wires each star image to
 * this view's click handler and keeps the stars in order in imageViews. A click maps the star's id
 * to a 0-based index, repaints through setRating and notifies the optional listener. setFocusable
 * only toggles whether clicks are accepted.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.SizeUtil;

import java.util.ArrayList;

/**
 * 星级RatingBar
 */
public class ErShuRatingBar extends LinearLayout implements View.OnClickListener{
    /**
     * Star images in display order; setRating and setRetingBarSize iterate this list, so index i
     * is star i+1.
     */
    ArrayList<ImageView> imageViews;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    boolean focusable =true;
    /**
     * 0-based index of the highest lit star.
     */
    int rating = 0;
    Context context;
    RatingBarItemClicListner itemClicListner;

    public ErShuRatingBar(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context = context;
        imageViews = new ArrayList<>();
        View v = View.inflate(context, R.layout.view_retingbar,null);
        iv1 = (ImageView) v.findViewById(R.id.iv_rating1);
        iv2 = (ImageView) v.findViewById(R.id.iv_rating2);
        iv3 = (ImageView) v.findViewById(R.id.iv_rating3);
        iv4 = (ImageView) v.findViewById(R.id.iv_rating4);
        iv5 = (ImageView) v.findViewById(R.id.iv_rating5);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);

        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        imageViews.add(iv5);

        addView(v);
    }

    /**
     * 设置评分条的等级。该方法不会回调监听
     * @param rating 等级，从0开始计
     */
    public void setRating(int rating){
        this.rating = rating;
        for (int i=0;i<imageViews.size();i++){
            // The compare is inclusive: rating 0 lights one star and rating 2 lights stars one to
            // three. A negative value lights none, and any value of 4 or more lights all five.
            if (i<=rating){
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_pressed);
            }else{
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_normal);
            }
        }
    }
    public int getRating(){
        return rating;
    }

    @Override
    public void onClick(View v) {
        if(!focusable)return;
        // Stays 0 if the id matches no star, so an unmatched view counts as the first star.
        int i = 0;
        switch (v.getId()){
            case R.id.iv_rating1:
                i = 0;
                break;
            case R.id.iv_rating2:
                i = 1;
                break;
            case R.id.iv_rating3:
                i = 2;
                break;
            case R.id.iv_rating4:
                i = 3;
                break;
            case R.id.iv_rating5:
                i = 4;
                break;
        }
        setRating(i);
        if (itemClicListner!=null)itemClicListner.click(i);
    }

    /**
     * Overrides View.setFocusable without calling super, so the view's real focus state is
     * untouched. Passing false only makes onClick ignore taps, and setRating still works from
     * code.
     */
    @Override
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * 设置评分控件尺寸
     * @param sizeDp 尺寸
     * @param rightMargin 右边距，为0时不设置
     * @param leftMargin 左边距，为0时不设置
     */
    public void setRetingBarSize(int sizeDp,int rightMargin,int leftMargin){
        // dp values become px through SizeUtil.dip2px. Each star gets fresh square params, which
        // replace any width, height or margins set before.
        int size = SizeUtil.dip2px(context, sizeDp);
        int rightMarginPx = SizeUtil.dip2px(context,rightMargin);
        int leftMarginPx = SizeUtil.dip2px(context,leftMargin);
        for (ImageView v : imageViews){
            LinearLayout.LayoutParams lp = new LayoutParams(size,size);
            if (rightMargin!=0)lp.rightMargin = rightMarginPx;
            if (leftMargin!=0)lp.leftMargin = leftMarginPx;
            v.setLayoutParams(lp);
        }
    }

    /**
     * 评分条点击监听
     */
    public interface RatingBarItemClicListner{
        void click(int i);
    }

    /**
     * 设置评分条监听
     * @param itemClicListner
     */
    public void setItemClicListner(RatingBarItemClicListner itemClicListner){
        this.itemClicListner = itemClicListner;
    }
}
