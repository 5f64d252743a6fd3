/*
 * Searches designers by category, region, sort order and keyword, and shows the paged results in a
 * list with pull-to-refresh and load-more. initView builds three filter popups. The category popup
 * comes from the cached basic info, and the region popup comes from the city.json asset.
 * initListerner relies on those adapters and popups existing. Each selection sets one filter
 * field, resets pageIndex to 1 and calls updateDesignerData. That method passes the shared fields
 * cateId, address, other, keywords and pageIndex to designerSearchList, whose callback either
 * replaces or appends the rows.
 */
package com.fenronia.sjt.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.fenronia.sjt.adapter.CityList_Adapter;
import com.fenronia.sjt.adapter.DesignerSearchResultList_Adapter;
import com.fenronia.sjt.adapter.ProvinceList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DesignerSearch_Activity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * The page index starts at 1. Every new filter or refresh sets it back to 1, and load-more
     * increments it before requesting the next page.
     */
    int pageIndex = 1;
    /**
     * Category ID sent to the server. "0" matches the ID given to the "全部" type that initView
     * prepends.
     */
    String cateId = "0";
    String address = "";
    /**
     * Sort code sent to the server. The four options in the more popup set it to "0" through "3".
     */
    String other = "0";
    String keywords = "";
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * The full design-type list, including the prepended "全部" entry. The second-column listener
     * searches it by title to find the cateId.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    private WindowManager wm;

    LinearLayout llDesignType, llAddress;

    //设计类型页面
    ListView lv_lv1, lv_lv2;

    private ArrayList<String> lv1Data;

    ProvinceList_Adapter lv1_adapter;
    CityList_Adapter lv2_adapter;
    /**
     * Maps each level-1 type title to the titles shown in the right column when that title is
     * picked.
     */
    private Map<String, List<String>> lv2Data = new HashMap<String, List<String>>();
    /**
     * Maps each province name to its city names, with "全部" first. "全国" maps to a list holding only
     * "全部".
     */
    private Map<String, List<String>> cityMap = new HashMap<String, List<String>>();

    //地址页面
    ListView lvProvince, lvCity;
    ProvinceList_Adapter provinceList_adapter;
    CityList_Adapter cityList_adapter;
    /**
     * lv1Text is the left-column title picked last, and provinc is the province picked last. Each
     * stands in for the group when "全部" is chosen in the right column.
     */
    String lv1Text = "全部", provinc = "全国";
    private JSONObject jsonObject;
    private String[] allProv;


    LinearLayout ll_more;
    private DesignerSearchPopUp DesignPOP, addressPOP, morePOP;
    TextView tv_more1, tv_more2, tv_more3, tv_more4;

    List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs;
    DesignerSearchResultList_Adapter designerSearchResultList_adapter;

    String h5SiteUrl;

    /**
     * These four flags are passed unchanged to every request, and no shown code assigns them other
     * values.
     */
    private int isSign = 0;
    private int isEnsure = 0;
    private int isMaster = 0;
    private int isForeign = 0;

    @Override
    protected int getView() {
        return R.layout.activity_designer_search_;
    }

    @Override
    protected void initView() {
        // Used to read the display height, so the category and address popups can be sized to half
        // the screen.
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        tvTiitleText.setText("找设计师");

        // The loading, empty and error overlays from designerSearchList are shown over the refresh
        // layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        designerSearchList_beanRs = new ArrayList<>();
        designerSearchResultList_adapter = new DesignerSearchResultList_Adapter(context, designerSearchList_beanRs);
        lv.setAdapter(designerSearchResultList_adapter);

        // =============================== 获取基础信息===============================
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // The category popup is built only when basic info contains design types. Otherwise
        // DesignPOP, lv1_adapter and lv2_adapter stay null, and both onClick and initListerner
        // check for that.
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getDesignType() != null) {

            List<BasicInfo_Bean.RsBean.DesignTypeBean> designTypes = basicInfoBean.getRs().getDesignType();

            // A synthetic "全部" type with ID 0 and level 1 is inserted at index 0. It is listed
            // first in the left column, and choosing it yields cateId "0".
            BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean = new BasicInfo_Bean.RsBean.DesignTypeBean();
            designTypeBean.setTitle("全部");
            designTypeBean.setID(0);
            designTypeBean.setLvl(1);
            designTypes.add(0, designTypeBean);

            designType = designTypes;
            lv1Data = new ArrayList<String>();
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean: designTypes) {
                if (bean.getLvl() == 1) {
                    lv1Data.add(bean.getTitle());
                }
            }

            lv2Data = new HashMap<>();
            // For each left-column title, the parent ID is taken from the first type with that
            // title. The right column then gets every type whose parent ID equals it. For example,
            // the "全部" group with ID 0 gets every type whose parent ID is 0.
            for (String title: lv1Data) {

                List<String> dis = new ArrayList<>();

                int parentID = 0;
                for (BasicInfo_Bean.RsBean.DesignTypeBean bean: designTypes) {
                    if (bean.getTitle().equals(title)) {
                        parentID = bean.getID();
                        break;
                    }
                }
                for (BasicInfo_Bean.RsBean.DesignTypeBean bean: designTypes) {
                    if (bean.getParentID() == parentID) {
                        dis.add(bean.getTitle());
                    }
                }
                // lv1Text still holds its initial "全部" here. So every group except "全部" gets a
                // leading "全部" entry that selects the whole group, and the "全部" group does not get
                // a duplicate.
                if (!lv1Text.equals(title)) {
                    dis.add(0, "全部");
                }
                lv2Data.put(title, dis);
            }

            llDesignType = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
            llDesignType.setBackgroundColor(Color.parseColor("#F2F2F2"));
            lv_lv1 = (ListView) llDesignType.findViewById(R.id.lv_province);
            lv_lv2 = (ListView) llDesignType.findViewById(R.id.lv_city);

            lv1_adapter = new ProvinceList_Adapter(context, lv1Data.toArray(new String[lv1Data.size()]));
            lv_lv1.setAdapter(lv1_adapter);
            // The right column starts with the first group's list, which is the "全部" group.
            lv2_adapter = new CityList_Adapter(context, lv2Data.get(lv1Data.get(0)));
            lv_lv2.setAdapter(lv2_adapter);

            DesignPOP =
                    new DesignerSearchPopUp(llDesignType, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            DesignPOP.setPopDismissListener(this);
        }

        // initJsonData fills jsonObject, and initDatas reads it and then clears it, so the two
        // calls must stay in this order.
        initJsonData();
        initDatas();

        llAddress = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        llAddress.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lvProvince = (ListView) llAddress.findViewById(R.id.lv_province);
        lvCity = (ListView) llAddress.findViewById(R.id.lv_city);

        // "全国" is prepended, so row i shows allProv[i - 1]. The province listener rebuilds the
        // same array so that row positions map back to names. For example, position 0 is "全国",
        // whose cityMap entry is just "全部".
        String[] prov = new String[allProv.length + 1];
        for (int i = 0 ; i < prov.length; i++) {
            if (i == 0) {
                prov[i] = "全国";
            }
            else {
                prov[i] = allProv[i - 1];
            }
        }

        provinceList_adapter = new ProvinceList_Adapter(context, prov);
        lvProvince.setAdapter(provinceList_adapter);
        cityList_adapter = new CityList_Adapter(context, cityMap.get(prov[0]));
        lvCity.setAdapter(cityList_adapter);

        addressPOP = new DesignerSearchPopUp(llAddress, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addressPOP.setPopDismissListener(this);

        ll_more = (LinearLayout) View.inflate(context, R.layout.item_pop_more, null);
        tv_more1 = (TextView) ll_more.findViewById(R.id.tv_more1);
        tv_more2 = (TextView) ll_more.findViewById(R.id.tv_more2);
        tv_more3 = (TextView) ll_more.findViewById(R.id.tv_more3);
        tv_more4 = (TextView) ll_more.findViewById(R.id.tv_more4);

        morePOP = new DesignerSearchPopUp(ll_more, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        morePOP.setPopDismissListener(this);

        // =============================== 获取基础信息===============================
        BasicInfo_Bean basicInfoBean1 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean1 != null && basicInfoBean1.getRs() != null && basicInfoBean1.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean1.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword shows a toast and keeps the previous keywords. Returning false
                // leaves the editor's default action handling in place.
                String key = etSearch.getText().toString();
                if (key == null || key.equals("")) {
                    ToastUtils.showBottomToast("请输入关键字");
                } else {
                    keywords = key;
                    pageIndex = 1;
                    updateDesignerData(false, true);
                }
                return false;
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The size check runs first and short-circuits, so pulling to refresh is only
                // possible while the list has rows and is scrolled exactly to the top.
                boolean b = designerSearchList_beanRs.size() > 0
                        && lv.getFirstVisiblePosition() == 0
                        && lv.getChildAt(0).getTop() == 0;
                return b;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads page 1 in replace mode without the loading overlay, because
                // the pull header already shows progress.
                pageIndex = 1;
                updateDesignerData(false, false);
            }
        });

        lv.setLoadMoreListner(new EListView.LoadMoreListner() {

            @Override
            public void more() {
                // pageIndex is incremented before the request, so the callback appends the next
                // page to the current rows.
                pageIndex++;
                updateDesignerData(true, false);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes designerSearchList_beanRs directly. This works because the
                // adapter was last given that same list.
                DesignerSearchList_Bean.RsBean bean = designerSearchList_beanRs.get(position);
                DesignerHomePageActivity.newInstance(DesignerSearch_Activity.this, bean.getUserId() + "");
            }
        });

        if (lv1_adapter != null) lv1_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {

            @Override
            public void click(TextView tv, int position) {
                // Only the rows currently attached to the list are reset to the unselected colors,
                // and then the tapped row is highlighted. The cast assumes each row is a
                // LinearLayout whose first child is a TextView.
                for (int i = 0; i < lv_lv1.getChildCount(); i++) {
                    TextView textView = (TextView) ((LinearLayout) lv_lv1.getChildAt(i)).getChildAt(0);
                    textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setTextColor(Color.parseColor("#323232"));
                }
                lv1Text = tv.getText().toString();
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#00b062"));
                // position indexes lv1Data, which is in the same order as the array the left
                // adapter was built from.
                lv2_adapter.setData(lv2Data.get(lv1Data.get(position)));
                lv2_adapter.notifyDataSetChanged();
            }
        });

        if (lv2_adapter != null) lv2_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {

            @Override
            public void click(String text, int position) {
                DesignPOP.Dismiss();
                pageIndex = 1;
                // Choosing "全部" on the right means the whole current group. For example, after
                // picking group X, "全部" becomes X and cateId becomes X's ID. If the group itself
                // is "全部", the label reverts to "设计分类" and cateId becomes "0".
                if (text.equals("全部")) {
                    text = lv1Text;
                }
                if (text.equals("全部")) {
                    tvCategort.setText("设计分类");
                }
                else {
                    tvCategort.setText(text);
                }

                // The first type whose title matches wins. If no title matches, cateId keeps its
                // previous value.
                for (BasicInfo_Bean.RsBean.DesignTypeBean bean: designType) {
                    if (bean.getTitle().equals(text)) {
                        cateId = bean.getID() + "";
                        break;
                    }
                }
                updateDesignerData(false, true);
            }
        });

        provinceList_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(TextView tv, int position) {//省级联动
                for (int i = 0; i < lvProvince.getChildCount(); i++) {
                    TextView textView = (TextView) ((LinearLayout) lvProvince.getChildAt(i)).getChildAt(0);
                    textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setTextColor(Color.parseColor("#323232"));
                }
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#00b062"));
                provinc = tv.getText().toString();
                // The array is rebuilt with the same shape as in initView, so the tapped position
                // maps to the same province name.
                String[] prov = new String[allProv.length + 1];
                for (int i = 0 ; i < prov.length; i++) {
                    if (i == 0) {
                        prov[i] = "全国";
                    }
                    else {
                        prov[i] = allProv[i - 1];
                    }
                }
                cityList_adapter.setData(cityMap.get(prov[position]));
                cityList_adapter.notifyDataSetChanged();
            }
        });
        cityList_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {//城市联动
            @Override
            public void click(String tv, int position) {
                addressPOP.Dismiss();
                pageIndex = 1;
                // address holds the chosen city. For "全部" it becomes the current province instead,
                // so choosing "全部" under "全国" sends "全国".
                address = tv;
                if (tv.equals("全部")) {
                    tv = provinc;
                    tvAddress.setText(tv);
                    address = provinc;
                }
                tvAddress.setText(tv);
                updateDesignerData(false, true);
            }
        });


        // Each of the four sort options closes the popup, sets its code in other, relabels tvMore
        // and reloads page 1 with the loading overlay.
        tv_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                other = "0";
                tvMore.setText("综合排序");
                updateDesignerData(false, true);
            }
        });
        tv_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                other = "1";
                tvMore.setText("成交最多");
                updateDesignerData(false, true);
            }
        });
        tv_more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                other = "2";
                tvMore.setText("作品最多");
                updateDesignerData(false, true);
            }
        });
        tv_more4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePOP.Dismiss();
                pageIndex = 1;
                other = "3";
                tvMore.setText("最新加入");
                updateDesignerData(false, true);
            }
        });

    }

    @Override
    protected void initData() {
        // The first query uses the default filters and shows the loading overlay.
        updateDesignerData(false, true);
    }

    /**
     * The page size is fixed at "15". pageIndex is sent as a string, together with the user ID
     * stored by UserInfoManager.
     */
    private void updateDesignerData(boolean isLoad, boolean isShowLoading) {
        String userId = UserInfoManager.getInstance(context).getUserId();

        designerSearchList(userId, cateId, address, other, keywords, "15", pageIndex + "",
                isSign, isEnsure, isMaster, isForeign, isLoad, isShowLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("h5SiteUrl", h5SiteUrl);
    }

    @OnClick({R.id.ll_categort, R.id.rl_address, R.id.rl_more, R.id.ll_search})
    public void onClick(View view) {
        // The view binder also routes taps on these four IDs here.
        switch (view.getId()) {
            case R.id.ll_categort://点击设计分类
                clickItemPosition(0);
                // clickItemPosition has already highlighted the header, but no popup opens when
                // basic info had no design types.
                if (DesignPOP == null) {
                    return;
                }
                DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                DesignPOP.showPopBotton(ChoiceLayout);
                // viewHood is shown while a popup is open, and DismissListener hides it again.
                viewHood.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_search: {
                Intent intent = new Intent(context, SearchIndexActivity.class);
                intent.putExtra("default", 0);
                startActivity(intent);
                break;
            }

            case R.id.rl_address://点击地址分类
                clickItemPosition(1);
                addressPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                addressPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_more://点击更多
                clickItemPosition(2);
                // Unlike the other two popups, the sort popup gets MATCH_PARENT instead of half
                // the display height.
                morePOP.setPopupHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                morePOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void clickItemPosition(int position) {

        // Exactly one header text and icon pair is selected for positions 0 to 2. Any other value
        // leaves the states unchanged.
        switch (position) {
            case 0:
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                break;
            case 1:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvAddress.setSelected(true);
                ivAddress.setSelected(true);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                break;
            case 2:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(true);
                ivMore.setSelected(true);
                break;
        }

    }

    /**
     * This is called when any of the three popups is dismissed. It hides viewHood and deselects
     * every header.
     */
    @Override
    public void DismissListener(DesignerSearchPopUp pop) {
        viewHood.setVisibility(View.GONE);

        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        tvAddress.setSelected(false);
        ivAddress.setSelected(false);
        tvMore.setSelected(false);
        ivMore.setSelected(false);
    }

    // 设计师搜索列表(找设计师)
    public void designerSearchList(String UserId, String cateId, String address, String sort, String keywords, String pageSize,
                                   String pageIndex, int isSign, int isEnsure, int isMaster, int isForeign,
                                   final boolean isLoad, final boolean isShowLoading) {

        // The loading overlay is shown only for user-driven queries. Pull refresh and load-more
        // skip it.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }

        // !isLoad is true for page-1 and refresh calls and false for load-more.
        UserRequest.designerSearchList(context, UserId, cateId, address, sort, keywords, pageSize,
                pageIndex, isSign, isEnsure, isMaster, isForeign, 0, 0, 0,
                !isLoad, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Every callback first stops the refresh header and the load-more footer,
                        // so neither indicator keeps spinning.
                        stopLoadData();
                        mLoadHelpView.dismiss();

                        DesignerSearchList_Bean designerSearchListBean = new Gson().fromJson(result, DesignerSearchList_Bean.class);
                        // With rows present, load-more appends them. Any other call replaces the
                        // list reference with the server's list and scrolls to the top, so later
                        // appends go into that new list.
                        if (designerSearchListBean.getRs() != null && designerSearchListBean.getRs().size() != 0) {
                            if (isLoad) {
                                designerSearchList_beanRs.addAll(designerSearchListBean.getRs());
                                designerSearchResultList_adapter.setData(designerSearchList_beanRs);
                                designerSearchResultList_adapter.notifyDataSetChanged();

                            } else {
                                designerSearchList_beanRs = designerSearchListBean.getRs();
                                designerSearchResultList_adapter.setData(designerSearchList_beanRs);
                                designerSearchResultList_adapter.notifyDataSetChanged();
                                lv.setSelection(0);
                            }
                        } else {
                            // An empty page 1 shows the empty overlay with retry. An empty
                            // load-more page leaves the shown rows unchanged.
                            if (!isLoad) {
                                mLoadHelpView.showEmpty(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry reuses the captured flags together with the
                                        // current field values, including pageIndex.
                                        updateDesignerData(isLoad, isShowLoading);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        // An error shows the retry overlay for both load modes.
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateDesignerData(isLoad, isShowLoading);
                            }
                        });
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        stopLoadData();
                        // This callback shows the empty overlay with retry for both load modes.
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateDesignerData(isLoad, isShowLoading);
                            }
                        });
                    }
                });
    }

    /**
     * GridView高度(每行5个)
     **/
    public int getGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        // 累加每行首个item的高度
        int totalHeight = 0;
        // Only the first item of each five-item row is measured, with unspecified size specs, and
        // their heights are added up. For example, 12 items measure indices 0, 5 and 10, giving
        // three rows.
        for (int i = 0; i < listAdapter.getCount(); i+=5) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        gridView.getLayoutParams();

        return totalHeight;
    }

    //=============================================== 地址 ====================================================

    //初始化数据
    private void initDatas() {
        try {
            // Each "citylist" entry holds a province name under "p" and optionally a "c" array of
            // objects whose "n" field is a city name. A province without "c" is still added to
            // allProv but gets no cityMap entry.
            JSONArray array = jsonObject.getJSONArray("citylist");
            allProv = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String prov = obj.getString("p");
                allProv[i] = prov;
                JSONArray cities;
                try {
                    cities = obj.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                List<String> city = new ArrayList<String>();
                for (int j = 0; j < cities.length(); j++) {
                    city.add(cities.getJSONObject(j).getString("n"));
                }
                // Every province's city list starts with "全部", which the city listener turns into
                // the province name.
                city.add(0, "全部");
                cityMap.put(prov, city);
            }

            List<String> city = new ArrayList<String>();
            city.add("全部");
            cityMap.put("全国", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject = null;
    }
    //初始化数据
    private void initJsonData() {
        try {
            // The buffer is sized by available(), and the loop appends each chunk it reads,
            // decoded as gb2312. If any step fails, the exception is printed and jsonObject stays
            // null.
            StringBuffer sb = new StringBuffer();
            InputStream is = this.getAssets().open("city.json");
            int len = -1;
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 停止刷新数据
    public void stopLoadData() {
        // Both null checks let this be called from any callback without assuming the views are
        // still bound.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }

}
