/*
 * Shows a paged list of cases matching a keyword passed in through newInstance. initView creates
 * the presenter, reads the keyword and sets up the pull header, the list and the status bar.
 * initListerner hooks pull-to-refresh, load-more, item clicks and the keyboard search action to
 * presenter calls, and it needs the adapter that initView made. initData shows loading and asks
 * for page one. The presenter answers through the View callbacks, which replace or extend mData
 * and switch between the loading, empty and result views.
 */
package com.fenronia.sjt.module.search.casePlan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.adapter.CasesListAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchCasePlanActivity extends BaseActivity implements SearchCasePlanContract.View {

    private static String KEYWORD = "key";

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    @Bind(R.id.et_search)
    EditText mEtSearch;

    @Bind(R.id.tv_nums)
    TextView mTvResultNums;

    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;

    //搜索关键字
    private String seackKey="";

    CasesListAdapter casesListAdapter;

    /**
     * Rows behind the list. setItems and setEmpty clear it, addItems appends to it, and the
     * refresh check and item clicks read it.
     */
    private List<CaseListBean.RsBean> mData = new ArrayList<>();

    SearchCasePlanContract.Presenter mPresenter;

    /**
     * 跳转
     *
     * @param mActivity
     */
    public static void newInstance(Context mActivity,String key){

        // The key may be null or empty; the search field then stays blank, but page one is still
        // requested with it.
        Intent intent=new Intent(mActivity, SearchCasePlanActivity.class);

        //将关键字传到下一页
        intent.putExtra(KEYWORD, key);

        mActivity.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_case_plan;
    }

    @Override
    protected void initView() {

        mPresenter=new SearchCasePlanPresenter(this);

        seackKey = getIntent().getStringExtra(KEYWORD);

        // The load helper wraps ptrLayout; initData, the search action and setEmpty use it to
        // switch between the loading and empty views.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //添加顶层
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        if(!TextUtils.isEmpty(seackKey)){
            mEtSearch.setText(seackKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                0,DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        casesListAdapter=new CasesListAdapter(mData,seackKey);
        mRecyclerView.setAdapter(casesListAdapter);

        // Translucent status bar with a tint and dark status-bar text is applied only from KitKat
        // on; older versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            //修改状态栏字体为黑色
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @OnClick({ R.id.tv_cancel})
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so an empty result can only
                // be retried through the empty view's click.
                if(mData.size()<=0){
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.getItems(true,seackKey);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                /*** 加载更多数据*/
                mPresenter.getItems(false,seackKey);
            }
        });

        casesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into mData, so this relies on the adapter listing
                // mData in the same order; the theme id is sent as a string.
                CasesDetActivity.newInstance(SearchCasePlanActivity.this,  mData.get(position).getThemeId()+"", mData.get(position).isIsPublic());
           }
        });

        //添加搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the unspecified action starts a search. It then falls through to default,
                // so the method returns false in every case and never reports the action as
                // handled.
                switch (id) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // A non-empty keyword replaces the field before the request, so later
                        // refreshes, load-more calls and the empty-view retry all use it; an empty
                        // entry keeps the previous one.
                        String key = mEtSearch.getText().toString();
                        if(key==null||key.equals("")){
                            ToastUtils.showBottomToast("请输入关键字");
                        }else{
                            seackKey = key;
                            KeyBoardUtils.closeKeybord(SearchCasePlanActivity.this,mEtSearch);
                            mLayoutResult.setVisibility(View.GONE);
                            // The result count is hidden and loading is shown until setItems or
                            // setEmpty replaces it.
                            mLoadHelpView.showLoading("");
                            mPresenter.getItems(true,seackKey);
                        }
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void initData() {

        mLoadHelpView.showLoading("");
        mPresenter.getItems(true,seackKey);
    }

    @Override
    public void setItems(CaseListBean data) {

        // Called only for a non-empty first page. The number shown is the server's total, not this
        // page's size: for example, a total of 40 while 15 rows are listed.
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(String.valueOf(data.getTotalCount()));
        // Clearing before adding makes a refresh replace the old rows instead of appending to
        // them.
        mData.clear();
        mData.addAll(data.getRs());
        casesListAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(CaseListBean data) {

        mData.addAll(data.getRs());
        casesListAdapter.notify(seackKey);
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void getItemsFail(String msg) {
        // A failed load-more sets the footer back to loading, so reaching it asks again.
        setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ptrLayout is null once the binder's unbind has run, so a late answer would otherwise
        // fail here.
        if(ptrLayout!=null){
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        // Used both for a refresh with no rows and for a failed refresh. The rows and count are
        // dropped, and the empty view's click retries page one with the current keyword.
        mLayoutResult.setVisibility(View.GONE);
        mData.clear();
        casesListAdapter.notify(seackKey);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true,seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        //没有更多数据了
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }
}
