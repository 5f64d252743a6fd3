package com.fenronia.sjt.widget.RecyclerViewCardGallery;

/**
 * 卡片画廊缩放辅助。MicroknowActivity only declares a field of this type and never creates or
 * calls it, so it has no members.
 */
public class CardScaleHelper {
}
