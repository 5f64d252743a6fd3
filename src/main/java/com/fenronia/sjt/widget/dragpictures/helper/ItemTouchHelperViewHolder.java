/*
 * Hooks a row view implements to restyle itself while picked up and after release.
 */
package com.fenronia.sjt.widget.dragpictures.helper;

public interface ItemTouchHelperViewHolder {
	void onItemSelected();//定义选中时改变的状态
	void onItemClear();//定义完成拖拽操作时的状态
}
