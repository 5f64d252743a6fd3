/*
 * Search screen for plan cases: a paged list under pull-to-refresh, with three filter headers
 * (design category, type, market) that each open a popup anchored below the filter bar. initView
 * builds the list adapter, the three popups and the two-level category data parsed from stored
 * basic-info JSON. initListerner attaches listeners to the objects initView created, so it depends
 * on initView having run first. Filter choices are held in fields such as pageIndex and cateId,
 * and each popup reports its dismissal through DismissListener.
 */
package com.fenronia.sjt.activity.find;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CityList_Adapter;
import com.fenronia.sjt.adapter.DesignerType_Adapter;
import com.fenronia.sjt.adapter.PlanCase_Adapter;
import com.fenronia.sjt.adapter.ProvinceList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.utils.AppUtils;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanCase_Activity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_market)
    TextView tvMarket;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.iv_market)
    ImageView ivMarket;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Page counter starting at 1. It is reset to 1 on pull-to-refresh and on a category choice,
     * and raised by one on each load-more.
     */
    int pageIndex = 1;
    /**
     * Category ID held as text. It stays "0" until a second-level category is chosen, then takes
     * that category's ID.
     */
    String cateId = "0";
    String address = "";
    String other = "0";
    String keywords = "";

    PlanCase_Adapter planCase_adapter;

    /**
     * Backing list shared with planCase_adapter. Item clicks and the refresh check read it
     * directly, so a position in lv is a position here.
     */
    List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs;
    GridView marketGv;
    GridView typeGv;
    ArrayList<String> marketTexts;
    ArrayList<String> typeTexts;
    DesignerType_Adapter typePOP_adapter;
    DesignerType_Adapter marketPOP_adapter;
    private DesignerSearchPopUp DesignPOP;
    private DesignerSearchPopUp marketPOP;
    private DesignerSearchPopUp typePOP;

    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    LinearLayout llDesignType;
    String h5SiteUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first launch, so the URL saved under "h5SiteUrl" is only
        // restored on recreation. initView replaces it whenever the stored basic info has a
        // bdConfig.
        if (savedInstanceState!=null){
            h5SiteUrl=savedInstanceState.getString("h5SiteUrl");
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("h5SiteUrl",h5SiteUrl);
    }
    @Override
    protected void initView() {

        // Kept in wm so that onClick can size the popups from the display height.
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        tvTiitleText.setText("策划案");
        /**下拉刷新**/
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header is also registered as a UI handler so that it receives the pull and refresh
        // state changes it animates.
        ptrLayout.addPtrUIHandler(materialHeader);
        /**服务器数据**/
        designerSearchList_beanRs = new ArrayList<>();
        /**适配器**/
        planCase_adapter = new PlanCase_Adapter(context, designerSearchList_beanRs);
        lv.setAdapter(planCase_adapter);

        /**类型选择PopWindow**/
        typeGv = new GridView(context);
        typeGv.setBackgroundColor(Color.parseColor("#ffffff"));
        // With two columns, the four type labels lay out as two rows.
        typeGv.setNumColumns(2);
        typeGv.setVerticalScrollBarEnabled(false);
        typeTexts = new ArrayList<>();
        typeTexts.add("全部");
        typeTexts.add("流行趋势");
        typeTexts.add("设计灵感");
        typeTexts.add("文化洞察");
        typePOP_adapter = new DesignerType_Adapter(context, typeTexts);
        typeGv.setAdapter(typePOP_adapter);
        // All three popups register this activity as their dismiss listener, so closing any of
        // them runs DismissListener.
        typePOP = new DesignerSearchPopUp(typeGv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePOP.setPopDismissListener(this);

        /**设计类型PopWindow**/
        /**获取基本信息**/
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // designType holds categories of every level: lvl 1 entries form the first column, and
        // children are matched to them by ParentID below.
        designType = basicInfo_bean.getRs().getDesignType();

        // Top-level titles, in the order they appear in designType.
        lv1Data = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean: designType){
            if (designTypeBean.getLvl()==1){
                lv1Data.add(designTypeBean.getTitle());
            }
        }

        lv2Data = new HashMap<>();
        for (String title:lv1Data){
            List<String> lv2 = new ArrayList<>();
            // Resolves the title to the ID of the first entry with that title; id stays 0 only if
            // no entry matches.
            int id = 0;
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean: designType){
                if (designTypeBean.getTitle().equals(title)){
                    id = designTypeBean.getID();
                    break;
                }
            }
            boolean flag = false;
            // Children are the entries whose ParentID equals that ID. For example, top-level "A"
            // with ID 5 and entries "A1" and "A2" with ParentID 5 gives the list ["A1", "A2"].
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean: designType){
                if (designTypeBean.getParentID()==id){
                    lv2.add(designTypeBean.getTitle());
                    flag = true;
                }
            }
            // A top-level type with no children lists itself, so the second column is never empty
            // and choosing that entry still sets cateId from its own title.
            if (!flag){
                lv2.add(title);
            }
            // Titles are the map keys, so two top-level entries with the same title share one
            // slot, and the later list replaces the earlier one.
            lv2Data.put(title,lv2);
        }



        // The popup reuses a two-ListView layout: lv_province holds the top-level titles and
        // lv_city holds the children of the chosen one.
        llDesignType = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        llDesignType.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lv_lv1 = (ListView) llDesignType.findViewById(R.id.lv_province);
        lv_lv2 = (ListView) llDesignType.findViewById(R.id.lv_city);

        lv1_adapter = new ProvinceList_Adapter(context, lv1Data.toArray(new String[lv1Data.size()]));
        lv_lv1.setAdapter(lv1_adapter);
        // The second column starts with the first top-level title's children, so at least one lvl
        // 1 type must exist.
        lv2_adapter = new CityList_Adapter(context, lv2Data.get(lv1Data.get(0)));
        lv_lv2.setAdapter(lv2_adapter);

        DesignPOP = new DesignerSearchPopUp(llDesignType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DesignPOP.setPopDismissListener(this);

        /**市场PopWindow**/
        marketGv = new GridView(context);
        marketGv.setBackgroundColor(Color.parseColor("#ffffff"));
        marketGv.setNumColumns(2);
        marketGv.setVerticalScrollBarEnabled(false);
        marketTexts = new ArrayList<>();
        marketTexts.add("全部");
        marketTexts.add("中国");
        marketTexts.add("欧美");
        marketTexts.add("中东");
        marketTexts.add("日韩");
        marketPOP_adapter = new DesignerType_Adapter(context, marketTexts);
        marketGv.setAdapter(marketPOP_adapter);
        marketPOP = new DesignerSearchPopUp(marketGv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marketPOP.setPopDismissListener(this);
        /**获取H5域名**/
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each link is checked before use; if any is missing, h5SiteUrl keeps its previous value,
        // such as one restored in onCreate.
        if (basicInfoBean!=null&&basicInfoBean.getRs()!=null&&basicInfoBean.getRs().getBdConfig()!=null){
            h5SiteUrl=basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }

    }

    @Override
    protected void initListerner() {
        /**下拉刷新**/
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                boolean isTop = false;
                // An empty list disables pull-to-refresh entirely.
                if ((designerSearchList_beanRs.size() <= 0)) {
                    return false;
                } else {
                    // A refresh starts only when the first row is the first visible position and
                    // also sits flush with the list's top edge, so a partly scrolled first row
                    // does not allow it.
                    if ((lv.getFirstVisiblePosition() == 0) && (lv.getChildAt(0).getTop() == 0)) {
                        isTop = true;
                    }
                    return isTop;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
            }
        });
        /**滚动加载更多**/
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                pageIndex++;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's user ID, turned into text, opens that user's DesignerHomePageActivity.
                DesignerSearchList_Bean.RsBean designerSearchList_bean = designerSearchList_beanRs.get(position);
                DesignerHomePageActivity.newInstance(context, "" + designerSearchList_bean.getUserId());
            }
        });
        typeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typePOP.Dismiss();
                String type = typeTexts.get(position);

            }
        });
        lv1_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(TextView tv, int position) {
                // Only rows currently attached to lv_lv1 are reset to white with dark text. Each
                // row must be a LinearLayout whose first child is the TextView.
                for (int i = 0; i < lv_lv1.getChildCount(); i++) {
                    LinearLayout itemView = (LinearLayout) lv_lv1.getChildAt(i);// 找到lv1对对应的item的view
                    TextView tv_item = (TextView) itemView.getChildAt(0);
                    tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_item.setTextColor(Color.parseColor("#323232"));
                }
                // The tapped title is highlighted after the reset, so exactly one visible row
                // stands out.
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#3BB0F8"));

                // Swaps the second column to the children of the tapped title; position must
                // follow lv1Data order, which is the order the adapter was built from.
                lv2_adapter.setData(lv2Data.get(lv1Data.get(position)));
                lv2_adapter.notifyDataSetChanged();
            }
        });
        lv2_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(String text, int position) {
                DesignPOP.Dismiss();
                pageIndex = 1;
                // Maps the chosen text back to an ID by the first matching title. If no entry has
                // that title, cateId keeps its old value.
                for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                    if (designTypeBean.getTitle().equals(text)) {
                        cateId = designTypeBean.getID() + "";
                        break;
                    }
                }
            }
        });
        marketGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                marketPOP.Dismiss();
                String key = marketTexts.get(position);

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getView() {
        return R.layout.activity_plan_case_;
    }

    WindowManager wm;

    /**
     * Each header marks itself selected, shows its popup under ChoiceLayout and reveals viewHood,
     * which DismissListener hides again.
     */
    @OnClick({R.id.ll_categort, R.id.rl_type, R.id.rl_market})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_categort:
                clickItemPosition(1);
                // The popup gets half the display height, for example 960 px on a screen 1920 px
                // tall.
                DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                DesignPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_type:
                clickItemPosition(0);

                // The type popup is capped at half the screen only when the grid's estimated
                // height exceeds that; otherwise MATCH_PARENT is passed.
                if (getGridViewHeight(typeGv) > wm.getDefaultDisplay().getHeight() / 2) {
                    typePOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                } else {
                    typePOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
                typePOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_market:
                clickItemPosition(2);
                // The market popup always gets half the display height.
                marketPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                marketPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * @param position 0 类型 1分类 2市场
     */
    private void clickItemPosition(int position) {
        // Each case selects one header's text and arrow and clears the other two; any other value
        // changes nothing.
        switch (position) {
            case 0:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);

                tvType.setSelected(true);
                ivType.setSelected(true);

                tvMarket.setSelected(false);
                ivMarket.setSelected(false);
                break;
            case 1:
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);

                tvType.setSelected(false);
                ivType.setSelected(false);

                ivMarket.setSelected(false);
                tvMarket.setSelected(false);
                break;
            case 2:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);

                tvType.setSelected(false);
                ivType.setSelected(false);
                tvMarket.setSelected(true);
                ivMarket.setSelected(true);
                break;
        }
    }


    @Override
    public void DismissListener(DesignerSearchPopUp searchPopUp) {
        // Runs for whichever popup closed and clears all three headers, not only the one that
        // opened.
        viewHood.setVisibility(View.GONE);
        tvCategort.setSelected(false);
        ivCategort.setSelected(false);

        tvType.setSelected(false);
        ivType.setSelected(false);
        tvMarket.setSelected(false);
        ivMarket.setSelected(false);
    }

    ListView lv_lv1;
    ListView lv_lv2;
    //一级设计类型标题
    private ArrayList<String> lv1Data;
    //一级类型标题对应的二级类型标题
    private Map<String, List<String>> lv2Data = new HashMap<>();
    ProvinceList_Adapter lv1_adapter;
    CityList_Adapter lv2_adapter;

    /**
     * Estimated height: sums the natural heights of items 0, 2, 4 and so on, one per row of the
     * two-column grid. With the four type entries, items 0 and 2 are measured. Returns 0 without an adapter.
     */
    public int getGridViewHeight(GridView gridView) {
        // 获取到gridView的listAdapter
        ListAdapter listAdapter = gridView.getAdapter();
        // 声明容器
        int totalHeight = 0;
        if (listAdapter == null) {
            return 0;
        }
        // 每行（两列）测量一个item
        for (int i = 0; i < listAdapter.getCount(); i += 2) {
            // 获取每一个item数据项的高度
            View view = listAdapter.getView(i, null, gridView);
            // UNSPECIFIED in both directions lets each item report its natural height with no
            // limit from a parent; every view comes fresh from getView with no convertView.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 累计item数据项的高度
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();

        return totalHeight;
    }

    /**
     * Ends both the pull-to-refresh animation and the load-more footer. The null checks let it run
     * before the views are bound or after they are unbound.
     */
    public void stopLoadData() {
        if (null != ptrLayout) {
            ptrLayout.refreshComplete();
        }
        if (null != lv) {
            lv.stopLoadMore();
        }
    }
}
