/*
 * Plain option record pairing a display title with an integer id, both set by the constructor.
 */
package com.fenronia.sjt.widget.pop;

public class PopModel {
	public String title;
	public int id;
	public PopModel(String title,int id){
		this.title=title;
		this.id=id;
	}
}
