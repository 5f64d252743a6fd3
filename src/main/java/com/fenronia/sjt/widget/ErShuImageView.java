/*
 * An ImageView that sizes itself, its margins and its padding as percentages of the screen. The
 * constructor reads raw string attributes from the res-auto namespace. After the normal measure,
 * onMeasure rewrites the parent's layout params when lp is "r" (RelativeLayout) or "l"
 * (LinearLayout), getting width and height from calcWidthAndHeight. It then applies padding
 * through the no-argument setPadding. Width, left and right values scale by screen width; height,
 * top and bottom values scale by screen height.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenronia.sjt.utils.SizeUtil;

public class ErShuImageView extends ImageView{
    /**
     * Attributes are read by name under this namespace, so XML must declare them with the app's
     * res-auto prefix; each value is kept as an unparsed string.
     */
    String nameSpace="http://schemas.android.com/apk/res-auto";
    String lp;//layout_position
    String h;//height
    String w;//width
    String TopM;//Top_Margin
    String ButM;//Bottom_Margin
    String LeM;//left_Margin
    String RiM;//Right_Margin
    String pd;//padding
    String pdT;//padding
    String pdB;//padding
    String pdL;//padding
    String pdR;//padding

    Context context;


    public ErShuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lp = attrs.getAttributeValue(nameSpace, "lp");//获取layout_position参数
        w = attrs.getAttributeValue(nameSpace, "w");
        h = attrs.getAttributeValue(nameSpace, "h");
        TopM = attrs.getAttributeValue(nameSpace, "TopM");
        ButM = attrs.getAttributeValue(nameSpace, "ButM");
        LeM = attrs.getAttributeValue(nameSpace, "LeM");
        RiM = attrs.getAttributeValue(nameSpace, "RiM");
        pd = attrs.getAttributeValue(nameSpace, "pd");
        pdT = attrs.getAttributeValue(nameSpace, "pdT");
        pdB = attrs.getAttributeValue(nameSpace, "pdB");
        pdL = attrs.getAttributeValue(nameSpace, "pdL");
        pdR = attrs.getAttributeValue(nameSpace, "pdR");
    }

    /**
     * Instances built in code have every attribute null, so onMeasure leaves their params and
     * padding alone.
     */
    public ErShuImageView(Context context) {
        super(context);
        this.context = context;
    }
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is applied whenever lp is present, even if it is neither "r" nor "l".
        if (lp!=null){
            if (lp.equals("r")){
                // The cast assumes the parent is a RelativeLayout; any other parent throws
                // ClassCastException. Inside this branch the local lp shadows the string field.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                int[] sizes = calcWidthAndHeight(w, h);
                // Null sizes means neither w nor h was given, so width and height stay as
                // declared.
                if(sizes!=null){
                    lp.width = sizes[0];
                    lp.height = sizes[1];
                }
                if (TopM!=null){
                    // Percent of screen height, e.g. TopM "5" on a 1920 px tall screen gives 96
                    // px; a non-numeric value throws NumberFormatException.
                    lp.topMargin = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(TopM)/100));
                }
                if (ButM!=null){
                    lp.bottomMargin = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(ButM)/100));
                }
                if (LeM!=null){
                    lp.leftMargin = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(LeM)/100));
                }
                if (RiM!=null){
                    lp.rightMargin = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(RiM)/100));
                }
                setLayoutParams(lp);
            }else if (lp.equals("l")){
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
                int[] sizes = calcWidthAndHeight(w, h);
                if(sizes!=null){
                    lp.width = sizes[0];
                    lp.height = sizes[1];
                }
                if (TopM!=null){
                    lp.topMargin = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(TopM)/100));
                }
                if (ButM!=null){
                    lp.bottomMargin = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(ButM)/100));
                }
                if (LeM!=null){
                    lp.leftMargin = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(LeM)/100));
                }
                if (RiM!=null){
                    lp.rightMargin = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(RiM)/100));
                }
                setLayoutParams(lp);
            }
            //设置padding
            setPadding();
        }
    }
    /**
     *
     * @param w  #布局宽度的百分比
     * @param h  #布局高度的百分比
     * @return 返回最终的可用的宽与高，长度为2的int数组，0：为宽  1：为高
     */
    private int[] calcWidthAndHeight(String w, String h) {
        // With both given, each value scales by its own axis. With only w, the result is a square
        // of w percent of screen width, e.g. 1080 px wide with w "50" gives 540x540. With only h,
        // the square comes from screen height. With neither, it returns null.
        int[] sizes = null;
        if(w!=null&&h!=null){
            sizes = new int[2];
            sizes[0] = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(w)/100));
            sizes[1] = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(h)/100));
        }else if(w!=null&&h==null){
            sizes = new int[2];
            int temp;
            sizes[1] = temp = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(w)/100));
            sizes[0] = temp;
        }else if(w==null&&h!=null){
            sizes = new int[2];
            int temp;
            sizes[0] = temp = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(h)/100));
            sizes[1] = temp;
        }
        return sizes;
    }

    private void setPadding(){
        // pd sets all four sides from screen width and wins over the per-side values; an empty
        // string counts as absent here, unlike for the margin attributes.
        if(pd!=null&&!pd.equals("")){
            int pxPadding = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(pd)/100));
            setPadding(pxPadding,pxPadding,pxPadding,pxPadding);
        }else if(pdT!=null&&!pdT.equals("")||
                pdB!=null&&!pdB.equals("")||
                pdL!=null&&!pdL.equals("")||
                pdR!=null&&!pdR.equals("")
                ){
            // Per-side padding: top and bottom scale by screen height, left and right by screen
            // width, and any missing side becomes 0.
            int pdPaddingTop;
            int pdPaddingBottom;
            int pdPaddingLeft;
            int pdPaddingRight;
            if(pdT!=null&&!pdT.equals("")){
                pdPaddingTop = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(pdT)/100));
            }else{
                pdPaddingTop = 0;
            }
            if(pdB!=null&&!pdB.equals("")){
                pdPaddingBottom = (int)(SizeUtil.getScreenHeight()*(Float.valueOf(pdB)/100));
            }else{
                pdPaddingBottom = 0;
            }

            if(pdL!=null&&!pdL.equals("")){
                pdPaddingLeft = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(pdL)/100));
            }else{
                pdPaddingLeft = 0;
            }
            if(pdR!=null&&!pdR.equals("")){
                pdPaddingRight = (int)(SizeUtil.getScreenWidth()*(Float.valueOf(pdR)/100));
            }else{
                pdPaddingRight = 0;
            }
            setPadding(pdPaddingLeft, pdPaddingTop, pdPaddingRight, pdPaddingBottom);
        }

    }
}
