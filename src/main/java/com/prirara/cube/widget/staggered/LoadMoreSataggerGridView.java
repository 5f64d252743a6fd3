/*
 * Adds a footer and a load-more trigger to StaggeredGridView. When the scroll state turns idle and
 * the last visible position equals count minus one, the footer switches to its progress bar and
 * the registered LoadMoreListner's more is called. noMoreData, also reached through stopLoadMore,
 * shows the hint text instead.
 */
package com.prirara.cube.widget.staggered;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.cube.R;

public class LoadMoreSataggerGridView extends StaggeredGridView {
    LinearLayout footerView;
    RelativeLayout footerViewContent;
    LinearLayout footerProgressbar;
    TextView footerHintView;
    LoadMoreListner loadMoreListner;

    public LoadMoreSataggerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        footerView = (LinearLayout) View.inflate(context, R.layout.xlistview_footer,null);
        footerViewContent = (RelativeLayout) footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressbar = (LinearLayout) footerView.findViewById(R.id.ll_xlistview_footer_progressbar);
        footerHintView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerHintView.setText("暂无更多");
        footerView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {

            }
        });
        // Only the state change is handled; onScroll is empty, so this class offers no per-frame
        // scroll callback.
        setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){

                    if(absListView.getLastVisiblePosition()==absListView.getCount()-1){
                        // With no listener set, the footer is left as it is, so no progress bar
                        // appears for a load that nobody would run.
                        if(loadMoreListner!=null){
                            footerViewContent.setVisibility(View.VISIBLE);
                            footerProgressbar.setVisibility(View.VISIBLE);
                            footerHintView.setVisibility(View.INVISIBLE);
                            loadMoreListner.more();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2,
                    int arg3) {

            }
        });
        addFooterView(footerView);
    }

    public void setLoadMoreListner(LoadMoreListner loadMoreListner){
        this.loadMoreListner = loadMoreListner;
    }

    public interface LoadMoreListner{
        public void more();
    }

    /**
     * This gives the same footer state as noMoreData, so after either call the hint stays visible
     * until the next trigger.
     */
    public void stopLoadMore(){
        noMoreData();
    }

    public void noMoreData(){
        footerViewContent.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.INVISIBLE);
        footerHintView.setVisibility(View.VISIBLE);
    }


    /**
     * Starts a load without any scrolling: the footer shows progress and hides the hint, the same
     * as the idle-scroll path.
     */
    public void more(){
        footerViewContent.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
        footerHintView.setVisibility(View.INVISIBLE);
        loadMoreListner.more();
    }

    @Override
    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();
    }
}
