/*
 * Shows one designer's works as a two-column grid inside a nested scroll view, under a top panel
 * of sale counts and a rate that is hidden for VIP users. newInstance stores the designer id and
 * three display strings as arguments. initView reads them and builds the presenter and adapter,
 * and initData then requests page one. The presenter answers through the contract methods, which
 * replace or append to mData, the list the adapter shares. Reaching the bottom of the scroll view
 * asks for the next page while hasMore is set, and membership or login events reset hasMore and
 * reload from page one.
 */
package com.fenronia.sjt.module.designer.homePage.producePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lvr.library.layoutManager.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DesignerProductFragment extends BaseFragment implements DesignerProductContract.View, OnLoadMoreListener {
    /**
     * This is the same list instance handed to the adapter, so it is only changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    public LoadHelpView mLoadHelpView;

    DesignerProductContract.Presenter mPresenter;

    DesignerProductAdapter caseAdapter;
    /**
     * Stays "0" only when the fragment has no arguments bundle; a bundle that lacks the key yields
     * null.
     */
    private String mDesignerId = "0";
    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;

    private boolean hasMore = true;

    private static String DESIGNERID = "designer_id";
    @Bind(R.id.tv_has_sale)
    TextView mTvHasSale;
    @Bind(R.id.tv_onsale)
    TextView mTvOnSale;
    @Bind(R.id.tv_sale_precent)
    TextView mTvSalePrecent;
    @Bind(R.id.layout_top)
    LinearLayout mlayoutTop;
    private String inSaleNum;
    private String saleEndNum;
    private String adoptionRate;


    /**
     * The three strings go to the top panel exactly as given, with no parsing, and they survive
     * fragment recreation because they are stored in the arguments bundle.
     */
    public static Fragment newInstance(String designerId, String inSaleNumber, String upSaleNumber, String rate) {
        DesignerProductFragment fragment = new DesignerProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        bundle.putString("inSaleNum", inSaleNumber);
        bundle.putString("saleEndNum", upSaleNumber);
        bundle.putString("adoptionRate", rate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_product;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mDesignerId = getArguments().getString(DESIGNERID);
            inSaleNum = getArguments().getString("inSaleNum");
            saleEndNum = getArguments().getString("saleEndNum");
            adoptionRate = getArguments().getString("adoptionRate");

        }
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        // The presenter captures getContext() in its constructor, so it is built here, while the
        // fragment is attached.
        mPresenter = new DesignerProductPresenter(this);
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(2, GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and its
        // bottom check below drives paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        caseAdapter = new DesignerProductAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
        // The top panel is hidden only for a logged-in VIP; logged-out users and logged-in
        // non-VIPs see it. The LOGINSUCCESS handler repeats this rule.
        if (UserInfoManager.getInstance(getActivity()).isLogin()) {
            if (CommonUtil.isVip()) {
                mlayoutTop.setVisibility(View.GONE);
            } else {
                mlayoutTop.setVisibility(View.VISIBLE);

            }
        } else {
            mlayoutTop.setVisibility(View.VISIBLE);

        }
        // setData is called here and again from setUserVisibleHint, because the hint can arrive
        // before the views are bound, when setData's null checks skip every field.
        setData(inSaleNum, saleEndNum, adoptionRate);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The panel text is refilled each time the page becomes visible to the user.
        if (getUserVisibleHint()) {
            setData(inSaleNum, saleEndNum, adoptionRate);
        }

    }

    @Override
    protected void initListerne() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Child accounts get a toast instead of the detail screen.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限浏览作品");
                } else {
                    // The detail screen receives every loaded art id in display order, the tapped
                    // position, and a query bean with the same type and page size the presenter
                    // uses. For example, with three items loaded and the second tapped, idList
                    // holds three ids and position is 1.
                    CaseProductTypeBean bean = new CaseProductTypeBean();
                    bean.duserId = mDesignerId;
                    bean.type = "creation";
                    bean.pageSize = 15;
                    List<Integer> idList = new ArrayList<>();
                    for (WorksList_Bean.RsBean rsBean : mData) {
                        idList.add(rsBean.getArtId());
                    }
                    //跳转 作品详情
                    CaseProductDetActivity.newInstance(context, 1, idList, position, bean);
                }

            }
        });
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content's measured height minus
                // the scroll view's own height. For example, 3000 px of content in a 1200 px view
                // matches only at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //滚动到了底部
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId);
                    } else {
                        // hasMore is set false in setLoadMoreIsLastPage and set back to true when
                        // an event reloads from page one.
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }
        });

    }


    @OnClick({R.id.tv_jump})
    public void onCliclView(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                // Logged-out users are sent to SMS login; logged-in users go to the membership
                // flow.
                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                } else {
                    CommonUtil.openMember(context);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // This is the first load; passing true resets the presenter to page 1.
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void setItems(List<WorksList_Bean.RsBean> list) {
        // Clearing and refilling keeps the list reference the adapter holds.
        mData.clear();
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> list) {
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail() {
        // A failed fetch puts the footer back into its loading state and leaves the loaded items
        // in place.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // An empty first page hides the top panel along with showing the empty view.
        mlayoutTop.setVisibility(View.GONE);
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Clearing hasMore stops scroll-triggered requests; later bottom hits only redraw the end
        // footer.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so EventBus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * openMemberSuccess hides the top panel and reloads. LOGINSUCCESS recomputes panel visibility
     * as initView does, then reloads. Both restart from page one.
     */
    public void onEventMainThread(EventObject eventObject) {
        // greenrobot EventBus finds this handler by its name and runs it on the main thread for
        // each posted EventObject; any other what code falls to default and is ignored.
        switch (eventObject.what) {
            case TagConfig.EventWhat.openMemberSuccess:
                mlayoutTop.setVisibility(View.GONE);
                hasMore = true;
                mPresenter.getItems(true, mDesignerId);
                break;
            case TagConfig.EventWhat.LOGINSUCCESS:
                if (UserInfoManager.getInstance(getActivity()).isLogin()) {
                    if (CommonUtil.isVip()) {
                        mlayoutTop.setVisibility(View.GONE);
                    } else {
                        mlayoutTop.setVisibility(View.VISIBLE);

                    }
                } else {
                    mlayoutTop.setVisibility(View.VISIBLE);

                }
                hasMore = true;
                mPresenter.getItems(true, mDesignerId);
                break;
            default:
                break;
        }
    }

    /**
     * The null checks let this run before the views are bound, or after unbind, in which case it
     * does nothing. Values are shown as given, null included.
     */
    public void setData(String inSaleNum, String saleEndNum, String adoptionRate) {
        if (mTvOnSale != null) {
            mTvOnSale.setText(inSaleNum);
        }
        if (mTvHasSale != null) {
            mTvHasSale.setText(saleEndNum);
        }
        if (mTvSalePrecent != null) {
            mTvSalePrecent.setText(adoptionRate);

        }


    }
}
