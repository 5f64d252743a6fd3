// Working replacement for MagicIndicator's IPagerIndicator (not served), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * 标题下的指示物（须是 View），按标题的位置画出
 */
public interface IPagerIndicator {
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
