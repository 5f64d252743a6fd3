/*
 * Helpers that look up a child view by id and return it already cast to the caller's View subtype.
 */
package com.fenronia.sjt.dialog.iosdialog.dialog.widget.base;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

	@SuppressWarnings({"unchecked", "unused"})
	public static <T extends View>T hold(View view, int id) {
		// Caches each looked-up child in a SparseArray kept in the parent's tag, so repeat calls
		// for the same id skip `findViewById`.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

	public static <T extends View>T find(View view, int id) {
		// Unchecked cast: a wrong target type fails at the caller's assignment, not here.
		return (T) view.findViewById(id);
	}

}
