/*
 * Single callback the list fires to ask its owner to load more items.
 */
package com.fenronia.sjt.widget.recyclerviewwithfooter;

public interface OnLoadMoreListener {

     void onLoadMore();

}
