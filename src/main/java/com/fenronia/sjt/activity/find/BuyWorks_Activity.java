/*
 * Shows a staggered grid of works with pull-to-refresh and load-more, and above it three controls:
 * a two-level category popup, a four-option sort popup and a right-side drawer of filter chips
 * with a selection counter. initView parses the cached basic-info JSON into a parent list and a
 * parent-to-children map, and builds the adapters and both popups. initListerner then attaches
 * listeners to those objects, so initView has to run first. Search, category, sort, refresh and
 * load-more each change one of the fields cateId, other, keywords or pageIndex. When either popup
 * closes, DismissListener hides the shade view and clears the tab highlights.
 */
package com.fenronia.sjt.activity.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.fenronia.sjt.adapter.BuyWorksGv_Adapter;
import com.fenronia.sjt.adapter.BuyWorksSelectList_Adapter;
import com.fenronia.sjt.adapter.CityList_Adapter;
import com.fenronia.sjt.adapter.ProvinceList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.WorksSearchItem_Bean2;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.prirara.cube.widget.staggered.LoadMoreSataggerGridView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the popup dismiss callback so that both the category popup and the sort popup report
 * back to DismissListener.
 */
public class BuyWorks_Activity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    /**
     * Root layout of the category popup; it is inflated in initView, not bound.
     */
    LinearLayout llDesignType;
    private DesignerSearchPopUp DesignPOP;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.staggered)
    LoadMoreSataggerGridView staggered;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Page number, starting at 1. Refresh, search and every category or sort choice reset it to 1,
     * and load-more increments it.
     */
    int pageIndex = 1;
    @Bind(R.id.dl)
    DrawerLayout dl;
    /**
     * Adapter for the drawer's filter list; its click callback adds to or subtracts from the
     * number shown in tvCount.
     */
    BuyWorksSelectList_Adapter buyWorksSelectListAdapter;

    /**
     * 左上角类别选择的listView
     */
    ListView lv_lv1;
    /**
     * 右上角类别选择的listView
     */
    ListView lv_lv2;

    /**
     * 类别选择的父类别记录
     */
    ProvinceList_Adapter lv1_adapter;

    /**
     * 子类别listview的记录
     */
    CityList_Adapter lv2_adapter;

    @Bind(R.id.lv_select)
    ListView lvSelect;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * Image addresses handed to the grid adapter; the length of this array also decides whether
     * pull-to-refresh is allowed.
     */
    String imgs[] = {"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345826&di=a911911b4057c3981a8b72f75f1777ba&imgtype=0&src=http%3A%2F%2Fs13.sinaimg.cn%2Fmw690%2F001IgjrUgy6MZgyqWOa9e%26690",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188398839&di=68f9ef67ea00d7f9579b24fcee3a4a59&imgtype=jpg&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D3782217816%2C689163686%26fm%3D214%26gp%3D0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345824&di=546eb2e382d3afa7993d5e07d842296b&imgtype=0&src=http%3A%2F%2Fi2.hdslb.com%2Fbfs%2Fface%2Ff11b274cd447c437313c0f3da60663c1e0bc315c.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345823&di=3fd4597279e5ddf7e7a9043a6a8b0488&imgtype=0&src=http%3A%2F%2Fa3.topitme.com%2Fc%2Fc9%2Fb4%2F11780291778b9b4c9co.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188457677&di=892858880db6ffdac9850b2bbed94507&imgtype=0&src=http%3A%2F%2Fcdnq.duitang.com%2Fuploads%2Fitem%2F201505%2F01%2F20150501100634_WnNrG.jpeg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345824&di=7e1e47e22edb76285866566d44f9cee6&imgtype=0&src=http%3A%2F%2Fphotos.tuchong.com%2F515688%2Ff%2F30350386.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188457672&di=667f57275f67dd891b3a3e9656f69bd1&imgtype=0&src=http%3A%2F%2Fww1.sinaimg.cn%2Forj480%2F3c23f899gw1f9nwk87j5cj20zk0qoe81.jpg"};
    BuyWorksGv_Adapter buyWorksGv_adapter;

    /**
     * cateId and other are overwritten by the category and sort popups, and keywords by the search
     * box.
     */
    String cateId = "0"; //类别Id，非必填，默认：0（全部类别）
    String address = ""; //非必填，传入城市名称：如：北京
    String other = "0";//非必填，其他筛选项：1.默认 2.最新 3.热度 4.强度
    String keywords = "";//非必填，查询关键字

    /**
     * Flat list of every design type. Level-1 entries are parents, and children point to a parent
     * through their ParentID.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    /**
     * Maps a parent title to the titles shown in the right-hand list; initView replaces this map.
     */
    private Map<String, List<String>> lv2Data = new HashMap<>();
    /**
     * Parent titles in the order they appear in designType; the left list's click position indexes
     * this list, so the two must stay in the same order.
     */
    private ArrayList<String> lv1Data;

    private DesignerSearchPopUp sortPOP;
    /**
     * Used only to read the display height when the category popup is sized.
     */
    private WindowManager wm;

    @Override
    protected int getView() {
        return R.layout.activity_buy_works_;
    }

    @Override
    protected void initData() {

    }

    /**
     * Read from basic info in initView, and saved to and restored from the instance state bundle.
     */
    String h5SiteUrl;

    LinearLayout ll_sort;
    TextView tv_default, tv_time, tv_popularity, tv_strength;


    @Override
    protected void initView() {

        wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        tvTiitleText.setText("买作品");

        mLoadHelpView = new LoadHelpView(ptrLayout);
        //右侧筛选项

        ArrayList<WorksSearchItem_Bean2.RsBean> content = new ArrayList<>();

        buyWorksSelectListAdapter = new BuyWorksSelectList_Adapter(context, content, new BuyWorksSelectList_Adapter.ClickListener() {
            @Override
            public void click(TextView textView, int pinion, boolean tag) {
                // The count is read back from the text of tvCount, so that text must always hold
                // an integer. Example: text "2" with tag false gives 1 and the view stays visible;
                // one more deselect gives 0, which hides it and writes "0".
                int count = Integer.parseInt(tvCount.getText().toString());
                if (tag) {
                    count++;
                } else {
                    count--;
                }

                if (count >= 1) {
                    tvCount.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }

                tvCount.setText(String.valueOf(count));
            }
        });
        lvSelect.setAdapter(buyWorksSelectListAdapter);
        // The header is added both as the header view and as a UI handler, so it is shown and also
        // follows the pull progress.
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        buyWorksGv_adapter = new BuyWorksGv_Adapter(context, imgs);
        staggered.setAdapter(buyWorksGv_adapter);


        // Parses the cached basic-info JSON; designType receives every design type.
        BasicInfo_Bean data = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        designType = data.getRs().getDesignType();
        lv1Data = new ArrayList<>();
        // Only level-1 entries become parents, in source order.
        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
            if (designTypeBean.getLvl() == 1) {
                lv1Data.add(designTypeBean.getTitle());
            }
        }
        lv2Data = new HashMap<>();
        // For each parent, finds its ID by the first entry with the same title, then collects
        // every entry with that ParentID. Example: parent "A" with ID 5 and children "A1" and "A2"
        // gives lv2Data["A"] = [A1, A2].
        for (String str : lv1Data) {
            List<String> list = new ArrayList<>();

            // Because str was taken from designType, this search always finds an entry; if titles
            // are duplicated, the first matching entry's ID is used.
            int id = 0;
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                if (designTypeBean.getTitle().equals(str)) {
                    id = designTypeBean.getID();
                    break;
                }
            }

            // Set to true as soon as at least one child is found.
            boolean isEmpry = false;
            for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                if (designTypeBean.getParentID() == id) {
                    isEmpry = true;
                    list.add(designTypeBean.getTitle());
                }

            }

            // 没有子类别时，父类别自身作为唯一选项
            if (!isEmpry) {
                list.add(str);
            }

            lv2Data.put(str, list);

        }

        ////////////////////designer pop//////////////////////
        llDesignType = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        // Light grey background for the category popup.
        llDesignType.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lv_lv1 = (ListView) llDesignType.findViewById(R.id.lv_province);
        lv_lv2 = (ListView) llDesignType.findViewById(R.id.lv_city);

        // The left list gets an array copy of the parent titles.
        lv1_adapter = new ProvinceList_Adapter(context, lv1Data.toArray(new String[lv1Data.size()]));
        lv_lv1.setAdapter(lv1_adapter);

        // The right list starts with the first parent's children; ArrayList.get(0) throws here if
        // there are no level-1 types.
        lv2_adapter = new CityList_Adapter(context, lv2Data.get(lv1Data.get(0)));
        lv_lv2.setAdapter(lv2_adapter);

        // Full width and wrap-content height; the height is replaced with half the display height
        // each time the popup is opened.
        DesignPOP = new DesignerSearchPopUp(llDesignType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DesignPOP.setPopDismissListener(this);

        ////////////////////sort pop//////////////////////

        ll_sort = (LinearLayout) View.inflate(context, R.layout.item_pop_sort, null);
        tv_default = (TextView) ll_sort.findViewById(R.id.tv_default);
        tv_time = (TextView) ll_sort.findViewById(R.id.tv_time);
        tv_popularity = (TextView) ll_sort.findViewById(R.id.tv_popularity);
        tv_strength = (TextView) ll_sort.findViewById(R.id.tv_strength);
        // Sort popup built on the same popup class; its four option views get listeners in
        // initListerner.
        sortPOP = new DesignerSearchPopUp(ll_sort, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPOP.setPopDismissListener(this);


        // Every level is checked for null, so h5SiteUrl keeps its previous value when any part of
        // the config is missing.
        BasicInfo_Bean mBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (mBean != null && mBean.getRs() != null && mBean.getRs().getBdConfig() != null) {
            h5SiteUrl = mBean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        // Non-empty text becomes the keywords and restarts paging at 1, and empty text shows a
        // toast; returning false leaves the editor action unconsumed, so the default IME handling
        // still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = etSearch.getText().toString();
                if (s != null && !s.equals("")) {
                    keywords = s;
                    pageIndex = 1;
                } else {
                    ToastUtils.showBottomToast("请输入关键字");
                }

                return false;
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused when there are no images.
                if (imgs.length <= 0)
                    return false;

                // Refresh is allowed only when the grid is at its very top: the first visible item
                // is position 0 and its top edge is at 0.
                boolean canRefresh = staggered.getFirstVisiblePosition() == 0
                        && staggered.getChildAt(0).getTop() == 0;
                return canRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts paging at page 1.
                pageIndex = 1;
            }
        });

        staggered.setLoadMoreListner(new LoadMoreSataggerGridView.LoadMoreListner() {
            @Override
            public void more() {
                pageIndex++;
            }
        });
        staggered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the detail screen with the clicked grid position as the "position" extra.
                startNewActicty(new Intent(context, WorksDetail_Activity.class).putExtra("position", position));
            }
        });

        lv1_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(TextView view, int position) {

                // Resets every row of the left list that currently exists as a child to the
                // unselected colours, then highlights the clicked row. Each row must be a
                // LinearLayout whose first child is the TextView.
                for (int j = 0; j < lv_lv1.getChildCount(); j++) {
                    LinearLayout relativeLayout = (LinearLayout) lv_lv1.getChildAt(j);
                    TextView tv = (TextView) (relativeLayout.getChildAt(0));
                    tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv.setTextColor(Color.parseColor("#323232"));
                }

                view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                view.setTextColor(Color.parseColor("#3BB0F8"));

                //获取子类别
                List list = lv2Data.get(lv1Data.get(position));


                // Replaces the right list's data and redraws it.
                lv2_adapter.setData(list);

                lv2_adapter.notifyDataSetChanged();
            }
        });


        lv2_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {


            @Override
            public void click(String str, int position) {


                // Choosing an item closes the popup, restarts at page 1 and stores the ID of the
                // first design type with that title as text in cateId. A parent with no children
                // appears as its own only option, so choosing it stores the parent's ID; if no
                // title matches, the previous cateId stays.
                DesignPOP.Dismiss();
                pageIndex = 1;
                for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean : designType) {
                    if (designTypeBean.getTitle().equals(str)) {

                        cateId = designTypeBean.getID() + "";
                        break;
                    }
                }
            }
        });
        // Each of the four sort options closes the popup, restarts at page 1 and stores its code
        // in other: 1 for default, 2 for time, 3 for popularity and 4 for strength.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                other = "1";
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                other = "2";
            }
        });
        tv_popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                other = "3";
            }
        });

        tv_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                other = "4";
            }
        });

        dl.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // h5SiteUrl is restored after super.onCreate has run, and only when a saved state exists.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves h5SiteUrl so it survives recreation of the activity.
        outState.putString("h5SiteUrl", h5SiteUrl);
    }

    @OnClick({R.id.ll_categort, R.id.rl_select, R.id.rl_sort, R.id.tv_reset, R.id.ll_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_categort:
                // Highlights the category tab, sets the popup to half the display height (for
                // example, 960 px on a 1920 px display), shows it anchored to ChoiceLayout and
                // shows the shade view.
                clickItemPosition(0);
                DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                DesignPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_select:
                // The filter drawer slides in from the right edge.
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.rl_sort:
                clickItemPosition(1);
                // The sort popup is given MATCH_PARENT height before it is shown below
                // ChoiceLayout.
                sortPOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                sortPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_reset:

                // Reset sets the counter back to "0", hides it and gives the adapter an empty tag
                // map so that every chip is redrawn as unselected.
                tvCount.setText("0");
                tvCount.setVisibility(View.GONE);
                HashMap<String, HashMap<String, String>> map = new HashMap<>();

                buyWorksSelectListAdapter.setTags(map);
                buyWorksSelectListAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_confirm:

                // Walks the drawer rows that currently exist as children; in each row the second
                // child is a grid of chips, and a chip TextView whose tag equals "1" counts as
                // selected and its text is collected before the drawer closes.
                ArrayList<String> select = new ArrayList<>();

                for (int j = 0; j < lvSelect.getChildCount(); j++) {
                    LinearLayout ll = (LinearLayout) lvSelect.getChildAt(j);
                    NoScrollGridView gvSelect = (NoScrollGridView) ll.getChildAt(1);

                    for (int i = 0; i < gvSelect.getChildCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) gvSelect.getChildAt(i);
                        TextView textView = (TextView) linearLayout.getChildAt(0);
                        if (textView.getTag().equals("1")) {
                            select.add(textView.getText().toString());
                        }
                    }
                }

                dl.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Marks exactly one text-and-icon tab pair as selected (0 for category, 1 for sort, 2 for
     * filter) and the other two as not selected; any other value changes nothing.
     */
    private void clickItemPosition(int position) {

        switch (position) {
            case 0:
                // 点击了类别选择
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvSelect.setSelected(false);
                ivSelect.setSelected(false);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            case 1:
                //点击了排序
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSelect.setSelected(false);
                ivSelect.setSelected(false);
                tvSort.setSelected(true);
                ivSort.setSelected(true);
                break;
            case 2:
                //点击了筛选
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSelect.setSelected(true);
                ivSelect.setSelected(true);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
        }

    }

    @Override
    public void DismissListener(DesignerSearchPopUp popUp) {
        // Runs for either popup: hides the shade and clears all three tab highlights, whichever
        // popup closed.
        viewHood.setVisibility(View.GONE);

        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        tvSelect.setSelected(false);
        ivSelect.setSelected(false);
        tvSort.setSelected(false);
        ivSort.setSelected(false);

    }

    /**
     * Sums the unconstrained measured heights of items 0, 5, 10 and so on, taking one item from
     * each group of five; for example, 12 items measure items 0, 5 and 10. Returns 0 when the grid
     * has no adapter.
     */
    public int getGridViewHeight(GridView gridView) {
        int totalHeight = 0;
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return totalHeight;
        }
        for (int i = 0; i < adapter.getCount(); i += 5) {
            View listItem = adapter.getView(i, null, gridView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        return totalHeight;
    }

    public void stopLoadData() {
        // The null check covers calls made after unbind has set ptrLayout to null.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }
}
