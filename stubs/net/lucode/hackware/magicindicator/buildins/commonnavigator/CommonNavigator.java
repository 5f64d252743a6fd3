// Working replacement for MagicIndicator's CommonNavigator (not served), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的一排标题，指示物叠在标题上方绘制；放不满时标题均分宽度。
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        mTitleViews.clear();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                View view = (View) title;
                // Every title gets weight 1, so a short row is stretched to share the width; the
                // library does this only in adjust mode, which is off by default.
                mTitleContainer.addView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                mTitleViews.add(view);
            }
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator instanceof View) {
            // The indicator is added after the titles, so it is drawn over them; the library draws
            // it beneath the titles unless it is set on top.
            mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mIndicator.setTitleViews(mTitleViews);
        }
        if (mCurrentIndex >= mTitleViews.size()) {
            mCurrentIndex = 0;
        }
        onPageSelected(mCurrentIndex);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int total = mTitleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) {
                title.onSelected(i, total);
            } else {
                title.onDeselected(i, total);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (position >= 0 && position < total) {
            View selected = mTitleViews.get(position);
            int target = selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2;
            mScrollView.smoothScrollTo(Math.max(0, target), 0);
        }
    }
}
