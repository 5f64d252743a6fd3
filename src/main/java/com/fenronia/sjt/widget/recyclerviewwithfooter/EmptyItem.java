/*
 * Template that subclasses fill in to inflate and bind the view shown for an empty list, using the
 * stored icon resource and text.
 */
package com.fenronia.sjt.widget.recyclerviewwithfooter;

import android.view.View;
import android.view.ViewGroup;

public abstract class EmptyItem {
    int mEmptyIconRes = -1;
    CharSequence mEmptyText;
    abstract View onCreateView(ViewGroup parent);

    abstract void onBindData(View emptyView);
}
