/*
 * A ListView that adds an inflated footer row and, when scrolling comes to rest with the last
 * position visible, puts the footer into its progress state and asks the registered
 * LoadMoreListner for more data. noMoreData, also reached through stopLoadMore, swaps the progress
 * bar for the hint text. Raw scroll events and idle/not-idle changes are passed on to two optional
 * listeners held in fields.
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

public class EListView extends ListView {
	LinearLayout footerView;
	RelativeLayout footerViewContent;
	LinearLayout footerProgressbar;
	TextView footerHintView;
	LoadMoreListner loadMoreListner;
	LoadOnScrollListner loadOnScrollListner;
	OnStopScrollListner onStopScrollListner;

	public interface LoadMoreListner {
		void more();
	}

	public interface LoadOnScrollListner {
		void onScroll(AbsListView absListView, int items, int visibleItemCount,
				int total);
	}

	public interface OnStopScrollListner {
		void onStopScroll(boolean isStopped);
	}

	public EListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = (LinearLayout) View.inflate(context,
				R.layout.xlistview_footer, null);
		footerViewContent = (RelativeLayout) footerView
				.findViewById(R.id.xlistview_footer_content);
		footerProgressbar = (LinearLayout) footerView
				.findViewById(R.id.ll_xlistview_footer_progressbar);
		footerHintView = (TextView) footerView
				.findViewById(R.id.xlistview_footer_hint_textview);
		// The hint text is set only here; the footer methods below just toggle visibility, so the
		// same text is shown every time.
		footerHintView.setText("暂无更多");
		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		// This view installs its own scroll listener; a later setOnScrollListener call from
		// outside would replace it and stop both the load trigger and the forwarding.
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {

				if (onStopScrollListner != null) {
					// Both touch scrolling and fling report false; only the idle state reports
					// true.
					onStopScrollListner
							.onStopScroll(scrollState == OnScrollListener.SCROLL_STATE_IDLE);
				}

				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

					// getCount includes the footer, so the check needs the footer itself to be
					// visible: with 20 data rows the count is 21, and the load starts only when
					// position 20 is last visible.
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
				if (loadOnScrollListner != null) {
					loadOnScrollListner.onScroll(arg0, arg1, arg2, arg3);
				}
			}
		});
		addFooterView(footerView);
	}

	public void setLoadMoreListner(LoadMoreListner loadMoreListner) {
		this.loadMoreListner = loadMoreListner;
	}

	public void setLoadOnScroll(LoadOnScrollListner scroll) {
		loadOnScrollListner = scroll;
	}

	public void setOnStopScrollListner(OnStopScrollListner onStopScrollListner) {
		this.onStopScrollListner = onStopScrollListner;
	}

	public void stopLoadMore() {
		noMoreData();
	}

	public void noMoreData() {
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.INVISIBLE);
		footerHintView.setVisibility(View.VISIBLE);
	}

	public void more() {
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.VISIBLE);
		footerHintView.setVisibility(View.INVISIBLE);
		loadMoreListner.more();
	}
}
