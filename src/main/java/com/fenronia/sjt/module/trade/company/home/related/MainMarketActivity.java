/*
 * Lets the user pick markets from a three-column grid and returns the choice to the calling
 * screen. initView turns the comma-separated "typeId" extra into preselected ids and loads the
 * options from the stored basic-info JSON. It hands the adapter that same id list, so taps in the
 * grid edit it in place. Leaving by the title back button or the back key runs saveData, which
 * puts the selection into result extras, sets RESULT_OK and finishes.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainMarketActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rv_market)
    RecyclerView mRvMarket;

    List<BasicInfo_Bean.RsBean.AdaptMarketBean> marketList = new ArrayList<>();

    private MarketAdapter marketAdapter;

    /**
     * Holds the selected market ids in the order they were added, and is shared by reference with
     * the adapter.
     */
    private ArrayList<Integer> selectList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getView() {
        return R.layout.activity_main_market;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("主要市场");

        String typeId = getIntent().getStringExtra("typeId");
        if (!TextUtils.isEmpty(typeId)) {
            // For "3,7" this yields [3, 7]. Each part goes straight to Integer.valueOf, so a part
            // with spaces or letters, such as " 7", throws NumberFormatException.
            if (typeId.trim().contains(",")) {
                String[] types = typeId.trim().split(",");
                for (String t : types) {
                    selectList.add(Integer.valueOf(t));
                }
            } else {
                selectList.add(Integer.valueOf(typeId));
            }
        }

        // Fills marketList before the adapter is built, so the grid's first layout already has
        // every option without a notify call.
        initMarket();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvMarket.setLayoutManager(layoutManager);

        marketAdapter = new MarketAdapter(marketList, selectList);
        mRvMarket.setAdapter(marketAdapter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Each level of the parsed data is null-checked, so if data is missing at any level,
     * marketList stays empty and the grid is blank instead of the code throwing.
     */
    private void initMarket() {
        String basicInfo = AppUtils.getBasicInfo(context);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(basicInfo, BasicInfo_Bean.class);
        if (basicInfo_bean != null) {
            if (basicInfo_bean.getRs() != null) {
                List<BasicInfo_Bean.RsBean.AdaptMarketBean> adaptMarket = basicInfo_bean.getRs().getAdaptMarket();
                if (adaptMarket != null) {
                    marketList.addAll(adaptMarket);
                }
            }
        }
    }


    public class MarketAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.AdaptMarketBean, CustomerViewHold> {

        private ArrayList<Integer> selectIdList = new ArrayList<>();

        private MarketAdapter(List<BasicInfo_Bean.RsBean.AdaptMarketBean> data, ArrayList<Integer> selectIdList) {
            super(R.layout.item_business_type, data);
            this.selectIdList = selectIdList;
        }


        public ArrayList<Integer> getSelectIdList() {
            return selectIdList;
        }

        public void setSelectIdList(ArrayList<Integer> selectIdList) {
            this.selectIdList = selectIdList;
        }


        @Override
        protected void convert(final CustomerViewHold helper, final BasicInfo_Bean.RsBean.AdaptMarketBean item) {
            final TextView tvType = helper.getView(R.id.tv_type_title);
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvType.setText(item.getTitle());
            } else {
                tvType.setText("");
            }

            // The style is set in both branches because recycled cells keep the colors of the item
            // they showed last.
            if (selectIdList.contains(item.getId())) {
                tvType.setTextColor(Color.parseColor("#01AF63"));
                tvType.setBackgroundResource(R.drawable.shape_green_line_white);
            } else {
                tvType.setTextColor(Color.parseColor("#333333"));
                tvType.setBackgroundResource(R.drawable.shape_corners_gray5);
            }

            // A tap recolors only this cell and edits the shared list without notifying the
            // adapter. Each bind attaches a new listener tied to the current item.
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectIdList.contains(item.getId())) {
                        tvType.setTextColor(Color.parseColor("#333333"));
                        tvType.setBackgroundResource(R.drawable.shape_corners_gray5);
                        // Integer.valueOf selects the remove(Object) overload, so the id is
                        // removed by value rather than taken as a list index.
                        selectIdList.remove(Integer.valueOf(item.getId()));
                    } else {
                        tvType.setTextColor(Color.parseColor("#01AF63"));
                        tvType.setBackgroundResource(R.drawable.shape_green_line_white);
                        selectIdList.add(item.getId());
                    }
                }
            });
        }
    }


    /**
     * Output follows selection order. With market 3 "Asia" and market 7 "Europe" selected as [7,
     * 3], selectId is "7,3" and selectTitle is "Europe、Asia". An id with no matching market still
     * adds to selectId but adds no title. With nothing selected, both extras are empty strings and
     * are still sent with RESULT_OK.
     */
    private void saveData() {
        ArrayList<Integer> idList = marketAdapter.getSelectIdList();
        String selectId = "";
        String selectTitle = "";
        if (idList != null && idList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder titleBuilder = new StringBuilder();
            for (Integer integer : idList) {
                stringBuilder.append(integer).append(",");
                for (BasicInfo_Bean.RsBean.AdaptMarketBean adaptMarketBean : marketList) {
                    if (integer.intValue() == adaptMarketBean.getId()) {
                        titleBuilder.append(adaptMarketBean.getTitle()).append("、");
                        break;
                    }
                }
            }

            selectId = stringBuilder.toString();
            // Each id was followed by one comma, so dropping the last character removes the
            // trailing separator. The title check also skips an empty builder when no id matched a
            // market.
            if (selectId.length() > 1) {
                selectId = selectId.substring(0, stringBuilder.length() - 1);
            }

            selectTitle = titleBuilder.toString();
            if (selectTitle.length() > 1) {
                selectTitle = selectTitle.substring(0, titleBuilder.length() - 1);
            }

        }
        Intent intent = new Intent();
        intent.putExtra("selectId", selectId);
        intent.putExtra("selectTitle", selectTitle);
        setResult(RESULT_OK, intent);
        finish();
        outAnimation();
    }

    /**
     * Both back routes save, so backing out either way returns the current selection instead of
     * cancelling.
     */
    @Override
    public boolean onMyBackClick() {
        saveData();
        return true;
    }

    @Override
    public boolean onKeyBackClick() {
        saveData();
        return true;
    }

    @Override
    protected void initListerner() {
    }
}
