/*
 * Pairs the demand-list screen's view callbacks with the presenter calls that load pages and boost
 * a demand's ranking.
 */
package com.fenronia.sjt.module.demand;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.DemandList_Bean;

import java.util.List;

public interface MyDemandContract {
	interface View extends BaseView {
		void setItems(List<DemandList_Bean.RsBean.DemandInfoListBean> items);
		
		void addItems(List<DemandList_Bean.RsBean.DemandInfoListBean> items);
		
		void setLoading();
		
		void showSwipeLoading();
		
		void hideSwipeLoading();
		
		void getItemsFail(String msg);
		
		void setEmpty();
		
		/**
		 * Takes the row index reported by the adapter; the fragment uses it to mark that item as
		 * boosted.
		 */
		void onRefreshSuccess(int position);
		
		/**
		 * The fragment shows an end footer in the list.
		 */
		void setLoadMoreIsLastPage();
		
		void setEmptyData();
	}
	
	interface Presenter extends BasePresenter {
		/**
		 * The fragment passes true for the first load, pull-to-refresh and PUBLISH_DEMAND and
		 * REFRESH_DEMAND_STATUS, and false for load-more.
		 */
		void getItems(boolean isRefresh, int type, String userId);
		
		void onRefreshDemand(int demandId, int position);
	}
}
