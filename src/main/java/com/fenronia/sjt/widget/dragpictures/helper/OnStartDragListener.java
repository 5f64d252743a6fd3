/*
 * Lets an item view ask for a drag to begin on its own view holder.
 */
package com.fenronia.sjt.widget.dragpictures.helper;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
	//在Item中如果有拖拽操作，请调用此方法通知ItemTouchHelper
	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
