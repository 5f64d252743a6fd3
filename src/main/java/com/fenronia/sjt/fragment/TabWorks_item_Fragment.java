/*
 * Shows a two-column staggered grid of works loaded page by page, filtered by works type, design
 * category and sort order, with pull-to-refresh and load-more. newInstance stores a "type"
 * argument; initView reads it to choose the creation or case header, registers EventBus and a
 * broadcast receiver, then builds the popups and the grid, and initData restores saved filters and
 * loads the first page. Every filter change resets pageIndex to 1 and goes through updateData,
 * which on the creation tab saves the filters with SpUtil before getCreationList sends the
 * request. Its callback replaces or appends rsBeanList. Tapping a card opens
 * CaseProductDetActivity with the IDs of a window of pages around it.
 */
package com.fenronia.sjt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CityList_Adapter;
import com.fenronia.sjt.adapter.ProvinceList_Adapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseIdandTypeBean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.bean.WorksSearchItem_Bean2;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.pop.pop_list.PopRvView;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.FastClickUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Descrip: 作品item
 */
public class TabWorks_item_Fragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {
    @Bind(R.id.ll_zp_type)
    LinearLayout mLayoutZpType;
    @Bind(R.id.tv_hj_hj_case)
    TextView mTvHjCase;
    @Bind(R.id.tv_zp_type)
    TextView mTvZpType;
    @Bind(R.id.iv_zp_type)
    ImageView mIvZpType;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    /**
     * These four sort options are not bound by the view binder; initPOP finds them in the sort
     * popup layout, so they stay null until initPOP has run, and initListerne dereferences them.
     */
    TextView tv_default;
    TextView tv_time;
    TextView tv_popularity;
    TextView tv_strength;
    @Bind(R.id.view_hood)
    View viewHood;

    LinearLayout llDesignType;
    LinearLayout ll_sort;
    /**
     * sortPOP is always created in initPOP, but DesignPOP only when design-category data was
     * parsed, which is why onClick checks DesignPOP for null.
     */
    private DesignerSearchPopUp sortPOP;
    private DesignerSearchPopUp DesignPOP;

    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * Registered in initView and unregistered in onDestroyView; the two calls must stay paired.
     */
    RefreshWorksDataReceiver refreshWorksDataReceiver;
    private WindowManager wm;    //android设备窗口管理类
    /**
     * Any value other than "creation" takes the case branch in initView.
     */
    String type; //creation 或 case
    /**
     * Taken from the recycler after initRecycler; stop() hides it after every response.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.layout_child)
    LinearLayout mLayoutChild;
    /**
     * One-based. Load-more increments it before the request, a failed load-more decrements it
     * again, and refresh or any filter change sets it back to 1.
     */
    int pageIndex = 1;//作品列表的当前页
    /**
     * Also used in onItemClick to map an adapter position to its page, so the request size and
     * that mapping must stay equal.
     */
    int pageSize = 20;//返回条数
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * convert and the click handler read the rsBeanList field rather than the adapter's own list,
     * so reassigning rsBeanList in the response callback keeps them in step.
     */
    private CommonAdapter<WorksList_Bean.RsBean> recyclerViewAdapter;
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * This is the value sent as the request's type parameter. It starts from the tab type, then
     * changes through the works-type popup or the award toggle.
     */
    String worksType; //作品类型：all、creation、containPrivateCreation、case、prizecase、themeCreation
    PopRvView mZpPopView;
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    //作品列表里面查询类比用到的参数
    String cateId = "0";  //设计分类
    /**
     * The "0" defaults on the filters below are sent unchanged. cateId "0" matches the "全部" entry
     * that initPOP inserts with ID 0.
     */
    String orderby = "zhpx";  //排序方式，  综合排序：zhpx 最新作品：zxzp  人气最高：rqzg
    String keywords = "";  //搜索关键字
    String sysc = "0";     //适用市场
    String jgfw = "0";     //价格范围
    String ztys = "0";     //主题颜色
    String gnx = "0";      //功能性
    String cpcz = "0";     //产品材质
    String sjfg = "0";     //设计风格
    /**
     * This is the index into lv1Data of the last tapped first-level row. It is saved to SpUtil
     * only when a second-level item is chosen, and initData restores it.
     */
    private int designTypePosition = 0;

    /**
     * 是否从98元开通VIP界面启动而来
     */
    private boolean isFrom98Vip = false;

    /**
     * The type travels in the arguments bundle, which Android keeps when it recreates the
     * fragment, rather than in a constructor.
     */
    public static TabWorks_item_Fragment newInstance(String type) {
        TabWorks_item_Fragment fragment = new TabWorks_item_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters. The tab branch needs the bound views, initPOP must create the sort
     * TextViews and list adapters before initListerne uses them, and the footer view can only be
     * read after initRecycler.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // mLoadHelpView wraps rlParent, so the loading, empty and error states appear over that
        // container.
        mLoadHelpView = new LoadHelpView(rlParent);
        // The creation tab shows the works-type selector, hides the award toggle and applies the
        // child-account header. The case tab shows the toggle and hides the selector.
        if (type.equals("creation")) {
            worksType = "creation";
            mLayoutZpType.setVisibility(View.VISIBLE);
            mTvHjCase.setVisibility(View.GONE);
            notShowHeadMsg();
        } else {
            worksType = "case";
            mTvHjCase.setVisibility(View.VISIBLE);
            mLayoutZpType.setVisibility(View.GONE);
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter("RefreshWorksDataReceiver");
        // Listens for the action string "RefreshWorksDataReceiver"; onDestroyView unregisters it
        // from the same context.
        refreshWorksDataReceiver = new RefreshWorksDataReceiver();
        context.registerReceiver(refreshWorksDataReceiver, intentFilter);
        initPOP();
        initRecycler();
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    /**
     * @descrip : 初始化RecyclerView
     **/
    private void initRecycler() {
        // Binds one card per RsBean, reading the item from rsBeanList by position.
        recyclerViewAdapter = new CommonAdapter<WorksList_Bean.RsBean>(context,
                R.layout.item_tabhome_recycler, rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                WorksList_Bean.RsBean item = rsBeanList.get(position);
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_userName, item.getUserName());
                holder.setText(R.id.tv_browserCount, "" + item.getViewTimes());
                // A "case" item hides the price with GONE so it takes no layout space. Its text is
                // still set below, but it is not shown.
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                //作品为Case的时候不显示价格（且不占用价格布局）
                if (item.getCaseType().equals("case")) {
                    tvPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                }
                //设计价格不为0 显示价格，否则显示 已生产
                if (item.getBuyPrice() > 0) {
                    // A positive buy price shows in red with a "¥ " prefix. Zero or a negative
                    // price shows grey "已生产" instead.
                    tvPrice.setTextColor(Color.parseColor("#df3130"));
                    tvPrice.setText(String.format("¥ %s", item.getBuyPrice()));
                } else {
                    tvPrice.setText("已生产");
                    tvPrice.setTextColor(Color.parseColor("#999999"));
                }
                //内容标题名称，隐藏或显示
                if (TextUtils.isEmpty(item.getThemesTitle())) {
                    // An empty or null theme title hides the theme line; otherwise it reads
                    // "来源主题：" followed by the title.
                    holder.getView(R.id.tv_theme_name).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_theme_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_theme_name, "来源主题：" + item.getThemesTitle());
                }
                //作品获奖图标标记
                if (item.getPrizeFlag() == 1) {
                    // The award badge shows only when the prize flag is exactly 1.
                    holder.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_jiang).setVisibility(View.GONE);
                }
                //私享作品标示
                if (item.getCaseType().equals("privateCreation")) {
                    // The private badge is tied only to caseType "privateCreation".
                    holder.getView(R.id.private_hall_iv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.private_hall_iv).setVisibility(View.GONE);
                }
                // The cover image uses the shared default options. The avatar uses a
                // RoundedBitmapDisplayer with radius 90 so it is drawn rounded.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), (ImageView) holder.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), (ImageView) holder.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        };
        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        // Two vertical spans; MyRecyclerViewScrollListener relies on this, since it asks for
        // exactly two first-visible positions.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(recyclerViewAdapter);
    }

    /**
     * Wires item clicks, paging, the category lists, the sort options and scrolling. It must run
     * after initPOP and initRecycler, whose objects it uses.
     */
    @Override
    protected void initListerne() {
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            // Child accounts are stopped with a toast before opening a creation or privateCreation
            // item; case items still open.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                isFrom98Vip = false;
                String caseType = rsBeanList.get(position).getCaseType();
                if ((caseType.equals("creation") || caseType.equals("privateCreation")) && CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限浏览作品");
                    return;
                }
                // For example, position 45 with pageSize 20 gives 45 / 20 + 1 = page 3.
                int currentPageIndex = (position) / pageSize + 1;
                CaseProductTypeBean data = new CaseProductTypeBean();
                data.type = rsBeanList.get(position).getCaseType();
                // Only these four worksType values set paramsType. "creation",
                // "containPrivateCreation" and "case" leave it as the bean's default.
                if (worksType.equals("all")) {
                    data.paramsType = 0;
                } else if (worksType.equals("prizecreation")) {
                    data.paramsType = 1;
                } else if (worksType.equals("prizecase")) {
                    data.paramsType = 2;
                } else if (worksType.equals("themeCreation")) {
                    data.paramsType = 3;
                }
                // All current filters are copied so the detail screen can page through the same
                // query from currentPageIndex.
                data.pageSize = pageSize;
                data.keyword = keywords;
                data.sjlx = cateId;
                data.sysc = sysc;
                data.jgfw = jgfw;
                data.ztys = ztys;
                data.gnx = gnx;
                data.cpcz = cpcz;
                data.sjfg = sjfg;
                data.orderby = orderby;
                data.pageIndex = currentPageIndex;
                List<Integer> mListID = new ArrayList<>();//存放作品ID
                List<CaseIdandTypeBean> caseIdandTypeBeen = new ArrayList<>();
                int currentIndex = 0;
                int currentPageStartPosition = 0;
                int currentPageEndPosition = 0;
                // Page 1 covers [0, min(size, 20)). A later page p covers [(p - 2) * 20, min(size,
                // p * 20)). For page 3 with 60 loaded items that is positions 20 to 59, the
                // previous and current page, 40 IDs.
                if (currentPageIndex == 1) {
                    currentPageStartPosition = 0;
                    currentPageEndPosition = rsBeanList.size() <= pageSize * currentPageIndex ? rsBeanList.size() : currentPageIndex * pageSize;
                } else {
                    currentPageStartPosition = (currentPageIndex - 2) * pageSize;
                    currentPageEndPosition = rsBeanList.size() <= pageSize * currentPageIndex ? rsBeanList.size() : currentPageIndex * pageSize;
                }
                for (int pos = currentPageStartPosition; pos < currentPageEndPosition; pos++) {
                    mListID.add(rsBeanList.get(pos).getArtId());
                    CaseIdandTypeBean mCaseIdandTypeBean = new CaseIdandTypeBean();
                    mCaseIdandTypeBean.id = rsBeanList.get(pos).getArtId();
                    mCaseIdandTypeBean.caseType = rsBeanList.get(pos).getCaseType();
                    caseIdandTypeBeen.add(mCaseIdandTypeBean);
                }
                // currentIndex is the tapped item's offset inside that window. If the same artId
                // appears twice, the last match wins.
                for (int i = 0; i < mListID.size(); i++) {
                    if (rsBeanList.get(position).getArtId() == mListID.get(i)) {
                        currentIndex = i;
                    }
                }
                //将当前页全部的作品id转发到详情页面，进行分页加载显示
                CaseProductDetActivity.newInstance(context, 0, mListID, caseIdandTypeBeen, currentIndex, data);
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Increments first so updateData requests the next page. isLoadMore true makes the
            // callback append, and its error branch undoes this increment.
            @Override
            public void onLoadMore() {
                pageIndex++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                updateData(false, true, true);
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            // A refresh without the loading dialog. isRf true keeps the current list if the
            // response carries no rs.
            @Override
            public void onRefresh() {
                pageIndex = 1;
                updateData(false, false, true);
            }
        });
        // lv1_adapter is only set when initPOP found design-category data, so without it the
        // category lists get no listeners.
        if (lv1_adapter != null) {
            lv1_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
                // Resets the colours of the rows the ListView currently holds as children,
                // highlights the tapped one, and fills the right list from lv2Data by that row's
                // title. No request is made until a second-level item is chosen.
                @Override
                public void click(TextView tv, int position) {
                    for (int i = 0; i < lv_lv1.getChildCount(); i++) {
                        LinearLayout layout = (LinearLayout) lv_lv1.getChildAt(i);
                        TextView textview = (TextView) layout.getChildAt(0);
                        textview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textview.setTextColor(Color.parseColor("#323232"));
                    }
                    //本地记录位置
                    designTypePosition = position;
                    lv1Text = tv.getText().toString();
                    tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    tv.setTextColor(Color.parseColor("#00b062"));
                    lv2_adapter.setData(lv2Data.get(lv1Data.get(position)));
                    lv2_adapter.notifyDataSetChanged();
                }
            });
        }
        if (lv2_adapter != null) {
            lv2_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
                // "全部" on the right means the whole first-level category, so it is replaced by
                // lv1Text. The label falls back to "设计分类" only when lv1Text is itself "全部".
                @Override
                public void click(String text, int position) {
                    //点击列表设计分类
                    DesignPOP.Dismiss();
                    if (text.equals("全部")) {
                        text = lv1Text;
                    }
                    if (text.equals("全部")) {
                        tvCategort.setText("设计分类");
                    } else {
                        tvCategort.setText(text);
                    }
                    //当前列表右边选择的分类的名字
                    String cateTag = text;
                    // cateId comes from the first designType entry whose title matches. If nothing
                    // matches, the previous cateId is kept. Example: lv1Text "全部" with "全部" tapped
                    // gives the synthetic entry ID 0, so cateId is "0".
                    for (BasicInfo_Bean.RsBean.DesignTypeBean mDesignTypeBean : designType) {
                        if (mDesignTypeBean.getTitle().equals(cateTag)) {
                            cateId = mDesignTypeBean.getID() + "";
                            break;
                        }
                    }
                    SpUtil.setInt(context, "works_list_design_type_position", designTypePosition);
                    pageIndex = 1;
                    updateData(true, false, false);
                }
            });
        }
        // Each sort option sets its orderby code and label, then reloads from page 1. updateData
        // then saves both the code and the label.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "zhpx";
                tvSort.setText("综合排序");
                updateData(true, false, false);
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "zxzp";
                tvSort.setText("最新作品");
                updateData(true, false, false);
            }
        });
        tv_popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "rqzg";
                tvSort.setText("人气最高");
                updateData(true, false, false);
            }
        });
        tv_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //呼声最高   还未完成
                sortPOP.Dismiss();
            }
        });

        // Controls the scroll-to-top button; see MyRecyclerViewScrollListener.
        recycler.addOnScrollListener(new MyRecyclerViewScrollListener());
    }

    /**
     * Only the creation tab restores saved filters; the case tab always starts from the field
     * defaults. An empty saved string keeps the current value.
     */
    @Override
    protected void initData() {
        if (type.equals("creation")) {
            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_creation_type_id"))) {
                worksType = SpUtil.getString(context, "works_list_creation_type_id");
            }

            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_creation_type_title"))) {
                mTvZpType.setText(SpUtil.getString(context, "works_list_creation_type_title"));
            }

            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_design_type_id"))) {
                cateId = SpUtil.getString(context, "works_list_design_type_id");
            }

            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_design_type_title"))) {
                tvCategort.setText(SpUtil.getString(context, "works_list_design_type_title"));
            }

            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_sort_id"))) {
                orderby = SpUtil.getString(context, "works_list_sort_id");
            }

            if (!TextUtils.isEmpty(SpUtil.getString(context, "works_list_sort_title"))) {
                tvSort.setText(SpUtil.getString(context, "works_list_sort_title"));
            }

            // The bounds check skips a saved index that no longer fits a shorter category list.
            // When it fits, the left row is selected and the right list is refilled as if the row
            // had been tapped.
            designTypePosition = SpUtil.getInt(context, "works_list_design_type_position", 0);
            if (lv1_adapter != null && lv1Data != null && lv1Data.size() > 0 && designTypePosition < lv1Data.size()) {
                if (lv2Data != null && lv2_adapter != null) {
                    lv1_adapter.notify(designTypePosition);
                    if (lv_lv1 != null) {
                        lv_lv1.setSelection(designTypePosition);
                    }
                    lv1Text = lv1Data.get(designTypePosition);
                    lv2_adapter.setData(lv2Data.get(lv1Data.get(designTypePosition)));
                    lv2_adapter.notifyDataSetChanged();
                }
            }
        }
        // Always loads the first page with the loading overlay, whether or not anything was
        // restored.
        updateData(true, false, false);
    }

    /**
     * Filters are saved before the request, so they persist even if it fails. Titles are read back
     * from the TextViews, so callers must set the label text before calling. showDialog shows the
     * loading overlay, isLoadMore appends results, and isRf marks a pull-to-refresh.
     */
    private void updateData(boolean showDialog, boolean isLoadMore, boolean isRf) {
        if (type.equals("creation")) {
            SpUtil.setString(context, "works_list_creation_type_id", worksType);
            SpUtil.setString(context, "works_list_creation_type_title", mTvZpType.getText().toString());
            SpUtil.setString(context, "works_list_design_type_id", cateId);
            SpUtil.setString(context, "works_list_design_type_title", tvCategort.getText().toString());
            SpUtil.setString(context, "works_list_sort_id", orderby);
            SpUtil.setString(context, "works_list_sort_title", tvSort.getText().toString());
        }
        // Numbers go as strings; page 2 with the default size sends "2" and "20".
        getCreationList(UserInfoManager.getInstance(context).getUserId(), worksType, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, showDialog, isLoadMore, isRf);
    }

    /**
     * @descrip : 控件监听
     **/
    @OnClick({R.id.ll_zp_type, R.id.ll_categort, R.id.rl_sort, R.id.tv_auth_license, R.id.tv_hj_hj_case, R.id.iv_scrollTop, R.id.tv_to_know_member, R.id.layout_child})
    public void onClick(View view) {
        // Dispatches the eight IDs that the view binder attaches to this method.
        switch (view.getId()) {
            case R.id.ll_zp_type:
                clickItemPosition(0);
                showZpPopView();
                break;
            case R.id.ll_categort:
                if (DesignPOP != null) {
                    //更新view选中状态
                    clickItemPosition(1);
                    // The category popup is limited to half the display height, for example 960 on
                    // a display 1920 high.
                    DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                    DesignPOP.showPopBotton(ChoiceLayout);
                    // viewHood is made visible while a popup is open; DismissListener hides it
                    // again.
                    viewHood.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_sort:
                clickItemPosition(2);
                sortPOP.setPopupHeight(-1);
                sortPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_auth_license:
                startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                break;
            case R.id.iv_scrollTop:
                recycler.smoothScrollToPosition(0);
                break;
            case R.id.tv_hj_hj_case:
                // FastClickUtil drops rapid repeat taps. Each accepted tap flips isHouJiang
                // between "case" and "prizecase" and reloads from page 1.
                if (FastClickUtil.isFastClick()) return;
                if (isHouJiang) {
                    isHouJiang = false;
                    worksType = "case";
                    mTvHjCase.setSelected(false);
                } else {
                    isHouJiang = true;
                    worksType = "prizecase";
                    mTvHjCase.setSelected(true);
                }
                pageIndex = 1;
                updateData(true, false, false);
                break;
            case R.id.tv_to_know_member:
                CommonUtil.openMember(context);
                break;
            case R.id.layout_child:
                CommonUtil.openMember(context);
                break;
        }
    }
    // 设置view选中状态
    private void clickItemPosition(int position) {
        // Marks the tapped header as selected. Case 0 only selects the works-type pair without
        // clearing the others. The works-type views are never touched on the case tab, where they
        // are hidden.
        switch (position) {
            case 0: {
                if (!type.equals("case")) {
                    mTvZpType.setSelected(true);
                    mIvZpType.setSelected(true);
                }
                break;
            }
            case 1: {
                if (!type.equals("case")) {
                    mTvZpType.setSelected(false);
                    mIvZpType.setSelected(false);
                }
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            }
            case 2: {
                if (!type.equals("case")) {
                    mTvZpType.setSelected(false);
                    mIvZpType.setSelected(false);
                }
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSort.setSelected(true);
                ivSort.setSelected(true);
                break;
            }
            default: {
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            }

        }
    }
    /**
     * Both DesignerSearchPopUp instances report here, so any dismissal hides viewHood and clears
     * every header's selection.
     */
    @Override
    public void DismissListener(DesignerSearchPopUp popUp) {
        viewHood.setVisibility(View.GONE);
        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        mTvZpType.setSelected(false);
        mIvZpType.setSelected(false);
        tvSort.setSelected(false);
        ivSort.setSelected(false);
    }

    String h5SiteUrl;
    List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen = new ArrayList<>();

    /**
     * The basic-info JSON is parsed with Gson. When it holds design types, a synthetic "全部" entry
     * with ID 0 and level 1 is inserted at index 0 of the parsed list, so it becomes the first
     * left-hand row.
     */
    private void initPOP() {
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        boolean mHasDesignType = false; //标记有没有获取到设计分类信息
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getDesignType() != null) {
            //获取设计分类信息列表
            designType = basicInfo.getRs().getDesignType();
            BasicInfo_Bean.RsBean.DesignTypeBean itemAll = new BasicInfo_Bean.RsBean.DesignTypeBean();
            itemAll.setTitle("全部");
            itemAll.setID(0);
            itemAll.setLvl(1);
            designType.add(0, itemAll);
            mHasDesignType = true;
        }

        // lv1Data keeps the titles of level-1 entries in list order. lv2Data maps each such title
        // to the titles of all entries whose parentID equals the ID of the first entry with that
        // title, so the "全部" row lists entries with parentID 0.
        if (mHasDesignType) {
            lv1Data = new ArrayList<>();
            for (int i = 0; i < designType.size(); i++) {
                if (designType.get(i).getLvl() == 1) {
                    lv1Data.add(designType.get(i).getTitle());
                }
            }
            lv2Data = new HashMap<>();
            for (int i = 0; i < lv1Data.size(); i++) {
                List<String> l2DataList = new ArrayList<>();
                String levelTag = lv1Data.get(i);
                int parentID = 0;  //未找到一级分类时默认为0
                for (BasicInfo_Bean.RsBean.DesignTypeBean item : designType) {
                    if (item.getTitle().equals(levelTag)) {
                        parentID = item.getID();
                        break;
                    }
                }
                for (BasicInfo_Bean.RsBean.DesignTypeBean item : designType) {
                    if (item.getParentID() == parentID) {
                        l2DataList.add(item.getTitle());
                    }
                }
                if (!lv1Text.equals(levelTag)) {
                    l2DataList.add(0, "全部");
                }
                lv2Data.put(lv1Data.get(i), l2DataList);
            }
            // 二级列表所显示的数据
            llDesignType = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
            // A "全部" item heads each second-level list except the one whose key equals lv1Text,
            // which is "全部" at this point. lv2Data is keyed by title, so a repeated first-level
            // title keeps only its last list.
            llDesignType.setBackgroundColor(Color.parseColor("#F2F2F2"));
            lv_lv1 = (ListView) llDesignType.findViewById(R.id.lv_province);
            lv_lv2 = (ListView) llDesignType.findViewById(R.id.lv_city);

            // The right list starts with the lists for lv1Data's first row, the "全部" entry.
            lv1_adapter = new ProvinceList_Adapter(context, lv1Data.toArray(new String[lv1Data.size()]));
            lv_lv1.setAdapter(lv1_adapter);

            lv2_adapter = new CityList_Adapter(context, lv2Data.get(lv1Data.get(0)));
            lv_lv2.setAdapter(lv2_adapter);
            // 创建一个PopupWindow对象
            DesignPOP = new DesignerSearchPopUp(llDesignType, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加pop窗口关闭事件
            DesignPOP.setPopDismissListener(this);
        }


        //排序视图
        ll_sort = (LinearLayout) View.inflate(context, R.layout.item_pop_sort, null);
        // The sort popup is built whether or not design data exists, so tv_default and the other
        // options are always set after initPOP.
        tv_default = (TextView) ll_sort.findViewById(R.id.tv_default);
        tv_time = (TextView) ll_sort.findViewById(R.id.tv_time);
        tv_popularity = (TextView) ll_sort.findViewById(R.id.tv_popularity);
        tv_strength = (TextView) ll_sort.findViewById(R.id.tv_strength);
        sortPOP = new DesignerSearchPopUp(ll_sort, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPOP.setPopDismissListener(this);

        // H5站点地址，未配置时使用默认地址
        BasicInfo_Bean basicInfo1 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // h5SiteUrl comes from the bdConfig section of the same basic info, with a fixed address
        // used when that section is absent.
        if (basicInfo1 != null && basicInfo1.getRs() != null && basicInfo1.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo1.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.designsite.example/";
        }
    }

    ListView lv_lv2;
    ListView lv_lv1;
    ProvinceList_Adapter lv1_adapter;
    CityList_Adapter lv2_adapter;
    private ArrayList<String> lv1Data;
    /**
     * This is the title of the chosen first-level row. initPOP, the second-level click and
     * initData all read or set it.
     */
    String lv1Text = "全部";
    private Map<String, List<String>> lv2Data = new HashMap<>();

    /**
     * Award toggle state; true pairs with worksType "prizecase".
     */
    private boolean isHouJiang = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_item_tabworks;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Undoes the registrations made in initView, so it relies on initView having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(refreshWorksDataReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The three flags set how the response is shown. isShowProgressDialog shows the loading
     * overlay now. isLoadMore appends results and rolls back pageIndex on error. isRf keeps the
     * list when rs is null.
     */
    private void getCreationList(String uid, String type, String pageIndex, String pageSize, String keywords, String SJLX, String SYSC, String JGFW, String ZTYS, String GNX, String CPCZ, String SJFG, String OrderBy, boolean isShowProgressDialog, final boolean isLoadMore, final boolean isRf) {
        if (isShowProgressDialog) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getCreationList(context, uid, type, pageIndex, pageSize, keywords, SJLX, SYSC, JGFW, ZTYS, GNX, CPCZ, SJFG, OrderBy, 0, false, new HttpTaskListener() {
            // stop() runs first in every callback to end the refresh spinner and hide the
            // load-more footer.
            @Override
            public void dataSucceed(String result) {
                stop();
                Gson gson = new Gson();
                WorksList_Bean worksList_bean = gson.fromJson(result, WorksList_Bean.class);
                // Load-more appends the new page; otherwise the list is replaced, and setData
                // passes the new list to the adapter.
                List<WorksList_Bean.RsBean> rs = worksList_bean.getRs();
                if (rs != null) {
                    if (isLoadMore) {
                        rsBeanList.addAll(rs);
                    } else {
                        rsBeanList = rs;
                    }
                    recyclerViewAdapter.setData(rsBeanList);
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    // A null rs clears the list and shows the empty state only outside a refresh;
                    // a refresh with no rs leaves the current cards.
                    if (!isRf) {
                        rsBeanList.clear();
                        recyclerViewAdapter.notifyDataSetChanged();
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateData(true, isLoadMore, isRf);
                            }
                        });
                    }
                }
                // Whatever the branch above did, an empty list ends in the empty state, whose
                // retry reuses the same flags and the current pageIndex. Otherwise the overlay is
                // dismissed.
                if (rsBeanList == null || rsBeanList.size() <= 0) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateData(true, isLoadMore, isRf);
                        }
                    });
                } else {
                    mLoadHelpView.dismiss();
                }
            }

            // A first-page failure shows the error overlay with retry. A load-more failure only
            // decrements pageIndex, so the next scroll asks for the same page again.
            @Override
            public void dataError(String result) {
                stop();
                if (!isLoadMore) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateData(true, isLoadMore, isRf);
                        }
                    });
                } else {
                    TabWorks_item_Fragment.this.pageIndex--;
                }
            }

            // On this callback only a non-load-more request shows the empty state. A load-more
            // keeps its incremented pageIndex and the existing cards.
            @Override
            public void dataSucceedFlag0(String result) {
                stop();
                if (!isLoadMore) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateData(true, isLoadMore, isRf);
                        }
                    });
                }
            }
        });
    }

    /**
     * @descrip :  广播接受
     **/
    class RefreshWorksDataReceiver extends BroadcastReceiver {
        /**
         * Reloads page 1 silently with both flags false, so a response without rs clears the list.
         * On the creation tab it also re-evaluates the child-account header.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RefreshWorksDataReceiver")) {
                pageIndex = 1;
                updateData(false, false, false);
                if (type.equals("creation")) {
                    notShowHeadMsg();
                }
            }
        }
    }

    /**
     * Null checks let this run even when the view fields have been cleared.
     */
    private void stop() {
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * 展示作品类型选择框
     */
    private void showZpPopView() {
        // The popup is created once and reused. Indexes 0 to 4 map to works types; any other index
        // keeps worksType but still updates the label and reloads. Each show passes the current
        // label text to initData.
        if (mZpPopView == null) {
            mZpPopView = new PopRvView(context, new PopRvView.Callback() {
                @Override
                public void onItem(int index, String text) {
                    switch (index) {
                        case 0:
                            worksType = "all";
                            break;
                        case 1:
                            worksType = "creation";
                            break;
                        case 2:
                            worksType = "containPrivateCreation";
                            break;
                        case 3:
                            worksType = "case";
                            break;
                        case 4:
                            worksType = "themeCreation";
                            break;
                    }
                    mTvZpType.setText(text);
                    pageIndex = 1;
                    updateData(true, false, false);
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    mTvZpType.setSelected(false);
                    mIvZpType.setSelected(false);
                }
            });
        }
        mZpPopView.initData(CommonUtil.getPop(), mTvZpType.getText().toString());
        mZpPopView.showAsDropDown(ChoiceLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the child-account header on every resume of the creation tab.
        if (type.equals("creation")) {
            notShowHeadMsg();
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Opening
     * membership shows the filter bar. Login, logout and licence checks re-evaluate the header.
     * Opening works membership reloads page 1 and refreshes the stored user info.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.openMemberSuccess:
                mLayoutChild.setVisibility(View.GONE);
                ChoiceLayout.setVisibility(View.VISIBLE);
                break;
            case TagConfig.EventWhat.LOGINSUCCESS:
            case TagConfig.EventWhat.LOGINOUT:
            case TagConfig.EventWhat.LICENSE_VERIFY_SUCCESS:
                notShowHeadMsg();
                break;
            case TagConfig.EventWhat.OPEN_WORKS_MEMBER_SUCCESS:
                pageIndex = 1;
                updateData(false, false, true);
                getUserInfo(UserInfoManager.getInstance(context).getUserId());
                if (isFrom98Vip && !CommonUtil.isCanPublish(context)) {
                    BaseDialog.showDialg(context, "作品浏览及购买开通成功", "为保障设计师作品的原创性，请完成企业营业执照认证", "前往认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 子账号未完善信息隐藏
     */
    private void notShowHeadMsg() {
        // A child account sees mLayoutChild, whose tap opens the member page, instead of the
        // filter bar ChoiceLayout; any other account sees the filter bar.
        if (CommonUtil.isChildAccount()) {
            mLayoutChild.setVisibility(View.VISIBLE);
            ChoiceLayout.setVisibility(View.GONE);
        } else {
            mLayoutChild.setVisibility(View.GONE);
            ChoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String uid) {
        // Copies the returned profile into UserInfoManager, then re-evaluates the header from it.
        // Every callback path re-evaluates the header except a success whose rs is null.
        UserRequest.getUserInfoFalse(context, uid, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson newsList = new Gson();
                GetUserInfo_Bean userInfoBean = newsList.fromJson(result, GetUserInfo_Bean.class);
                if (userInfoBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean bean = userInfoBean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setHeaderImg(bean.getHeaderImg());
                    userInfoManager.setUserName(bean.getUserName());
                    userInfoManager.setRealName(bean.getRealName());
                    userInfoManager.setNickname(bean.getNickName());
                    userInfoManager.setMobile(bean.getMobile());
                    userInfoManager.setIsVerify(bean.getIsVerify() + "");
                    userInfoManager.setVerifyState(bean.getVerifyState() + "");
                    userInfoManager.setMemberType(bean.getMemberType() + "");
                    userInfoManager.setMember(bean.getMember() + "");
                    userInfoManager.setEnail(bean.getEmail() + "");
                    userInfoManager.setIsUpdateLesson(bean.isUpdateLesson());//是否更新过课程标签
                    userInfoManager.setEndTime(bean.getEndTime());//设置会员的结束时间
                    userInfoManager.setDepartMent(bean.getDepartMent());//设置账户部门
                    userInfoManager.setHasPassword(bean.isHasPassword());//设置账号是否设置过密码
                    userInfoManager.setIsComplete(bean.isComplete());//是否完善了子账号资料
                    userInfoManager.setHasTrusteeship(bean.isHasTrusteeship());//是否是公司托管的用户
                    userInfoManager.setHasWeChatBinding(bean.isHasWechatBindding());//用户是否绑定微信
                    userInfoManager.setHasSubscribe(bean.isHasSubscribe());//用户是否关注了绑定的微信号
                    userInfoManager.setMemberTypeName(bean.getMemberTypeName());//会员级别名称
                    userInfoManager.setAuthCode(bean.getAuthCode());

                    notShowHeadMsg();

                }
            }

            @Override
            public void dataError(String result) {
                notShowHeadMsg();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                notShowHeadMsg();
            }
        });
    }


    /**
     * RecyclerView 滑动监听
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Runs only when scrolling settles. It reads the first visible position of both spans and
         * shows the button when the second span's is 15 or more. INVISIBLE hides the button but
         * keeps its space.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // 这个得到的是当前展示的position
            StaggeredGridLayoutManager rvmanager = (StaggeredGridLayoutManager) layoutManager;
            int[] first = rvmanager.findFirstVisibleItemPositions(new int[2]);
            //控制置顶布局的显示与隐藏
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:

                    if (first[1] >= 15) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        ivScrollTop.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }
}
