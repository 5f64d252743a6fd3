package com.fenronia.sjt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

public class Guide_Adapter extends PagerAdapter {

    Context context;
    EnterListner enterListner;
    /**
     * The page count comes from this array's length, and each page shows the image at its own
     * index.
     */
    int[] imgs = {R.mipmap.guide1,R.mipmap.guide2,R.mipmap.guide3};

    public Guide_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so matching a view to its key
        // is an identity comparison.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_guide_vp,null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView tv_enter = (TextView) view.findViewById(R.id.tv_enter);
        // The last index is getCount() - 1, which is 2 for the three images. Other pages hide the
        // enter view.
        if(position==getCount()-1){
            tv_enter.setVisibility(View.VISIBLE);
            tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(enterListner!=null){
                        enterListner.erter();
                    }
                }
            });
        }else{
            tv_enter.setVisibility(View.GONE);
        }
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://"+imgs[position],iv,SampleApplicationLike.getApplicationLike().getOptions());
        // The page is added to the container here and removed again in destroyItem using the same
        // view object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setEnterListner(EnterListner enterListner) {
        this.enterListner = enterListner;
    }
    /**
     * Callback for the enter view on the final page. If no listener is set, taps do nothing.
     */
    public interface EnterListner{
        void erter();
    }
}
