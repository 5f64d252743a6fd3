/*
 * Shows one tab of the user's coupon list, with the tab state passed in through newInstance.
 * initView builds the loading overlay, list and adapter, then asks the presenter for the first
 * page. The presenter answers through the MyCouponListContract.View callbacks below, which replace
 * or extend mData, show an empty screen or mark the last page. Pull refresh, load-more and a
 * payment-success event each request the list again with the same user id and state. The invite
 * image is hidden while a full reload is loading and reappears when a full list, an empty screen
 * or hideSwipeLoading arrives.
 */
package com.fenronia.sjt.module.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CouponsListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.CommonUtil;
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

public class MyCouponListFragment extends BaseFragment implements MyCouponListContract.View {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.imv_invite_friends)
    ImageView imvInviteFriends;
    /**
     * Passed to the adapter at creation; the callbacks change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();
    private MyCouponListAdapter couponListAdapter;
    private MyCouponListContract.Presenter mPresenter;
    /**
     * Replaced in initView with the stored user id before any request is made.
     */
    private String userId = "0";
    /**
     * Tab state read from the arguments, defaulting to 0 when absent, and passed unchanged to the
     * adapter and to every request.
     */
    private int mState = 0;

    /**
     * The state goes into the arguments bundle so it survives the fragment being recreated.
     */
    public static Fragment newInstance(int state) {
        MyCouponListFragment fragment = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mState = getArguments().getInt("state", 0);
        userId = UserInfoManager.getInstance(context).getUserId();
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        // The adapter must exist before initListerne runs, because that method sets the adapter's
        // item listener.
        couponListAdapter = new MyCouponListAdapter(mData, mState);
        mRecyclerView.setAdapter(couponListAdapter);
        mPresenter = new MyCouponListPresenter(this);
        updateData(true);
    }

    /**
     * true starts a full reload behind the loading overlay; false, from load-more, fetches without
     * touching the overlay or the invite image.
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            mLoadHelpView.showLoading("");
            setViewIsVisible(false);
        }
        // This screen always passes an empty location argument.
        mPresenter.getCouponsList(isRefresh, userId, "", mState);
    }

    public void setViewIsVisible(boolean visible) {
        if (imvInviteFriends != null) {
            imvInviteFriends.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_coupon_list;
    }

    /**
     * Only COUPONS_PAY_SUCCESS triggers a reload, and unlike updateData(true) it shows no overlay
     * and leaves the invite image as it is.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.COUPONS_PAY_SUCCESS) {
            mPresenter.getCouponsList(true, userId, "", mState);
        }
    }

    @OnClick(R.id.imv_invite_friends)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_invite_friends:   // 邀请好友
                CommonUtil.getServiceTimeCoupon(context);
                break;
        }
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // With no rows the pull gesture is refused and the empty screens offer their own
                // buttons instead; otherwise ViewUtil.booleanRefresh decides.
                if (mData.size() <= 0)
                    return false;
                return mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh bypasses updateData, so no overlay is shown, and the header keeps
                // spinning until refreshComplete runs in hideSwipeLoading.
                mPresenter.getCouponsList(true, userId, "", mState);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        // Relies on the adapter created in initView; tapping a row does nothing.
        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void setItems(List<CouponsListBean.RsBean.CouponsList> couponsList) {
        // Replaces the whole list, so a refresh returning 3 coupons after 10 leaves 3 rows, then
        // removes the overlay.
        mData.clear();
        mData.addAll(couponsList);
        couponListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
    }

    @Override
    public void addItems(List<CouponsListBean.RsBean.CouponsList> items) {
        // Appends a page to the current rows without touching the overlay or the invite image.
        mData.addAll(items);
        couponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSpecificEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        // The button on this empty screen opens the invite action instead of retrying the request.
        mLoadHelpView.showCouponEmpty(R.mipmap.ic_no_coupon, "您还没有人脉卡，邀请好友立即免费获取",
                "立即获取", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.getServiceTimeCoupon(context);
                    }
                });
    }

    @Override
    public void setEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        // The generic empty screen retries with a full reload when its button is tapped.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Guarded because the bound field is null after unbind.
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据了");
            mRecyclerView.setEndTextPadding();
        }
    }

    @Override
    public void getItemsFail(String msg) {
    }

    @Override
    public void setLoading() {
        if (mRecyclerView != null) {
            mRecyclerView.setLoading();
        }
    }

    @Override
    public void showSwipeLoading() {

    }


    @Override
    public void hideSwipeLoading() {
        // Ends both kinds of loading: the overlay from updateData(true) and the pull header's
        // spinner.
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Nulls the bound views. Events stop here; list replies that arrive later check the views.
        ButterKnife.unbind(this);
    }
}
