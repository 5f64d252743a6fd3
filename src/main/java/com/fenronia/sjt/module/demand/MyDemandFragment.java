/*
 * Shows one tab of the user's demands, chosen by the int type passed to newInstance. It is backed
 * by mData, which it shares with MyDemandAdapter. initView creates the presenter, adapter and
 * refresh header, which initListerne then wires to pull-to-refresh, load-more and the row
 * callbacks. initData starts the first load. The presenter reports back through the View methods:
 * setItems replaces the list, addItems appends a page, and onRefreshSuccess marks one row as
 * boosted. The PUBLISH_DEMAND and REFRESH_DEMAND_STATUS events trigger a full reload from the
 * first page.
 */
package com.fenronia.sjt.module.demand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.DemandList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyDemandFragment extends BaseFragment implements MyDemandContract.View {
	private static String TYPE = "type";
	@Bind(R.id.recycler_view) RecyclerViewWithFooter mRecyclerView;
	@Bind(R.id.ptr_layout)  PtrFrameLayout ptrLayout;
	MyDemandAdapter demandAdapter;
	List<DemandList_Bean.RsBean.DemandInfoListBean> mData = new ArrayList<>();
	MyDemandPresenter mPresenter;
	private int mType = 0;
	/**
	 * Replaced in initView by the id from UserInfoManager.
	 */
	private String userId = "0";
	
	public static Fragment newInstance(int type) {
		MyDemandFragment fragment = new MyDemandFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(TYPE, type);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override protected int getLayoudID() {
		return R.layout.fragment_my_demand;
	}
	
	
	@Override protected void initView() {
		// Registered here and unregistered in onDestroy. PUBLISH_DEMAND and REFRESH_DEMAND_STATUS
		// reload the list.
		EventBus.getDefault().register(this);
		// Type 0 is the tab that offers a publish shortcut when empty. Other values get a retry
		// view instead.
		mType = getArguments().getInt(TYPE, 0);
		mPresenter = new MyDemandPresenter(this);
		userId = UserInfoManager.getInstance(getActivity()).getUserId();
		mLoadHelpView = new LoadHelpView(ptrLayout);
		/*布局加载圈*/
		MaterialHeader header = new MaterialHeader(context);
		ptrLayout.setHeaderView(header);
		ptrLayout.addPtrUIHandler(header);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
				DimenUtil.dip2px(10.0F)));
		mRecyclerView.setEmpty();
		// The adapter is built on mData itself, so changes to mData followed by a notify call are
		// what the list shows.
		demandAdapter = new MyDemandAdapter(mData);
		mRecyclerView.setAdapter(demandAdapter);
	}
	
	@Override protected void initListerne() {
		ptrLayout.setPtrHandler(new PtrHandler() {
			@Override public boolean checkCanDoRefresh(PtrFrameLayout PtrFrameLayout, View content, View header) {
				// Pull-to-refresh is refused while the list is empty, so an empty screen relies on
				// the retry or publish view. Otherwise ViewUtil.booleanRefresh decides.
				if (mData.size() <= 0) return false;
				return ViewUtil.booleanRefresh(mRecyclerView);
			}
			
			@Override public void onRefreshBegin(PtrFrameLayout PtrFrameLayout) {
				mPresenter.getItems(true, mType, userId);
			}
		});
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override public void onLoadMore() {
				mPresenter.getItems(false, mType, userId);
			}
		});
		demandAdapter.setOnItemListener(new MyDemandAdapter.OnItemListener() {
			@Override public void onRefresh(int demandId, int pos) {
				mPresenter.onRefreshDemand(demandId, pos);
			}
		});
		demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes mData directly because the adapter was given this same list.
				DemandList_Bean.RsBean.DemandInfoListBean demand = mData.get(position);
				boolean isHasNew = false;
				if (demand.getUnRead() > 0) {
					isHasNew = true;
					demand.setUnRead(0);
					// Hides the dot on the tapped view at once. The bean's unread count of 0 keeps
					// it hidden on later binds.
					view.findViewById(R.id.tv_new_msg).setVisibility(View.GONE);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isShowPoint", false);
					EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_DESIGN_DEMAND_RED_POINT, bundle));
				}
				// hasNew tells the detail screen whether this tap cleared unread messages.
				startNewActicty(new Intent(context, DemandDetail_Activity2.class).putExtra("id", "" + demand.getId())
						.putExtra("status", demand.getTaskStatus()).putExtra("title", demand.getTaskTitle())
						.putExtra("todesignerPager", false).putExtra("hasNew", isHasNew)
						.putExtra("desc", demand.getTaskDetail()));
			}
		});
	}
	
	@Override protected void initData() {
		mLoadHelpView.showLoading("");
		mPresenter.getItems(true, mType, userId);
	}
	
	@Override public void setItems(List<DemandList_Bean.RsBean.DemandInfoListBean> items) {
		// Clears and refills the same list instance rather than replacing it, since the adapter
		// holds mData.
		mData.clear();
		mData.addAll(items);
		demandAdapter.notifyDataSetChanged();
		mLoadHelpView.dismiss();
	}
	
	@Override public void addItems(List<DemandList_Bean.RsBean.DemandInfoListBean> items) {
		// Appends a page without touching the loading helper, which setItems has already dismissed
		// after the first load.
		mData.addAll(items);
		demandAdapter.notifyDataSetChanged();
	}
	
	@Override public void setLoading() {
		mRecyclerView.setLoading();
	}
	
	@Override public void showSwipeLoading() {
		
	}
	
	@Override public void hideSwipeLoading() {
		// The null check covers a response that arrives after unbind has cleared the views.
		if (ptrLayout != null) ptrLayout.refreshComplete();
		
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView, so events stop once the fragment is destroyed.
		EventBus.getDefault().unregister(this);
	}
	
	@Override public void getItemsFail(String msg) {
		
	}
	
	@Override public void setEmptyData() {
		// Type 0 offers a shortcut to publish a demand. Other types get a tap-to-retry view that
		// shows loading and reloads from the first page.
		if (mType == 0) {
			mLoadHelpView.showSpecificEmpty(0, "暂无需求", "前往发布设计需求",
					new View.OnClickListener() {
						@Override public void onClick(View v) {
							startNewActicty(new Intent(context, PublishDesignDemandActivity.class));
						}
					});
		} else {
			mLoadHelpView.showEmpty(new View.OnClickListener() {
				@Override public void onClick(View v) {
					mLoadHelpView.showLoading("");
					mPresenter.getItems(true, mType, userId);
				}
			});
		}
		
	}
	
	@Override public void setEmpty() {
		mLoadHelpView.showEmpty(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mLoadHelpView.showLoading("");
				mPresenter.getItems(true, mType, userId);
			}
		});
	}
	
	/**
	 * EventBus calls this on the main thread for each posted EventObject. Event codes other than
	 * the two below are ignored.
	 */
	public void onEventMainThread(EventObject event) {
		switch (event.what) {
			case TagConfig.EventWhat.PUBLISH_DEMAND:
			case TagConfig.EventWhat.REFRESH_DEMAND_STATUS:
				mPresenter.getItems(true, mType, userId);
				break;
		}
	}
	
	@Override public void setLoadMoreIsLastPage() {
		mRecyclerView.setEnd("没有更多数据了");
	}
	
	@Override public void onRefreshSuccess(int position) {
		// Marks the bean so the next bind shows the disabled 已提升排名 button, then rebinds only that
		// row.
		mData.get(position).setRefresh(true);
		demandAdapter.notifyItemChanged(position);
	}
}
