/*
 * A list with the same footer and load-more trigger as the scrolling list in this package, but it
 * measures itself tall enough to lay out every row. A load starts when an idle scroll leaves the
 * last position visible, and noMoreData shows the hint in place of the progress bar.
 */
package com.example.loadmorelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoScrollEListView extends ListView {
	LinearLayout footerView;
	RelativeLayout footerViewContent;
	LinearLayout footerProgressbar;
	TextView footerHintView;
	EListView.LoadMoreListner loadMoreListner;

	public NoScrollEListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		footerView = (LinearLayout) View.inflate(context,
				R.layout.xlistview_footer, null);
		footerViewContent = (RelativeLayout) footerView
				.findViewById(R.id.xlistview_footer_content);
		footerProgressbar = (LinearLayout) footerView
				.findViewById(R.id.ll_xlistview_footer_progressbar);
		footerHintView = (TextView) footerView
				.findViewById(R.id.xlistview_footer_hint_textview);
		footerHintView.setText("暂无更多");
		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView,
					int scrollState) {
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

					// getCount includes the footer, so the footer row itself must be visible when
					// scrolling stops for the load to start.
					if (absListView.getLastVisiblePosition() == absListView
							.getCount() - 1) {
						if (loadMoreListner != null) {
							footerViewContent.setVisibility(View.VISIBLE);
							footerProgressbar.setVisibility(View.VISIBLE);
							footerHintView.setVisibility(View.INVISIBLE);
							loadMoreListner.more();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
			}
		});
		addFooterView(footerView);
	}

	public void setLoadMoreListner(EListView.LoadMoreListner loadMoreListner) {
		this.loadMoreListner = loadMoreListner;
	}

	public void stopLoadMore() {
		noMoreData();
	}

	public void noMoreData() {
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.INVISIBLE);
		footerHintView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass uses the parent's spec. The second pass uses AT_MOST with
		// Integer.MAX_VALUE >> 2, which is 536870911 and fits in the 30 size bits of a
		// MeasureSpec. Integer.MAX_VALUE itself would spill into the mode bits.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// measure again with unbounded height so all items are shown
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	public void more() {
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.VISIBLE);
		footerHintView.setVisibility(View.INVISIBLE);
		loadMoreListner.more();
	}

	public interface LoadMoreListner {
		void more();
	}
}
