/*
 * Serializable holder of one ticker entry's title and body text.
 */
package com.fenronia.sjt.widget.lamp;

import java.io.Serializable;

public class LampBean implements Serializable{

	public String title;
	public String info;
}
