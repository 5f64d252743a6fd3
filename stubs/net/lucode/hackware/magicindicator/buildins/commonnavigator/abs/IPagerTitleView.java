// Working replacement for MagicIndicator's IPagerTitleView (not served), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * 一个标题（须是 View）
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
