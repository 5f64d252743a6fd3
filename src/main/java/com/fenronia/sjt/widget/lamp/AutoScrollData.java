/*
 * Pulls the title and body strings a scrolling text ticker shows for each item.
 */
package com.fenronia.sjt.widget.lamp;

public interface AutoScrollData<T> {

	/** 获得走马灯文字显示的内容 **/
	public String getTextInfo(T item);
	/** 获得走马灯文字显示的标题**/
	public String getTextTitle(T item);
	
}
