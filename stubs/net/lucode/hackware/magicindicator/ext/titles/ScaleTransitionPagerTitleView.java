// Working replacement for MagicIndicator's ext ScaleTransitionPagerTitleView (not served), written from this app's callers.
package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中的标题原大，其余缩小
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * The library scales gradually during the swipe, from a default of 0.75; here the scale snaps
     * on selection.
     */
    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
