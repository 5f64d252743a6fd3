/*
 * Template for a list footer: subclasses inflate its view, then bind it for a load state using the
 * padding fields and the three state texts.
 */
package com.fenronia.sjt.widget.recyclerviewwithfooter;

import android.view.View;
import android.view.ViewGroup;

public abstract class FootItem {


    public int top=0,
            bottom=0,
            left=0,
            right=0;

    public  CharSequence pullToLoadText;
    public CharSequence loadingText;
    public CharSequence endText;



    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindData(View footView, int state);

}
