/*
 * Callbacks an adapter implements so swipe-dismiss and drag-move gestures update its items.
 */
package com.fenronia.sjt.widget.dragpictures.helper;

public interface ItemTouchHelperAdapter {
	//当Item被滑动删除了
	void onItemDismiss(int position);
	//当一个Item被拖拽的时候
	boolean onItemMove(int fromPosition, int toPosition);
}
