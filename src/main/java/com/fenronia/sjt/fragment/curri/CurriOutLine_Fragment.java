/*
 * Shows a course outline as swipeable pages under a row of scaling title tabs. newInstance packs
 * the course id, the type id and name lists, the purchase flag and the fee into arguments.
 * initView reads them back and hands the type ids and course values to CurriOutLine_Item_Adapter
 * for the pager. The type names become tab titles, and initMagicIndicator6 builds the tab strip
 * and ties it to the pager. The same values are written to and restored from saved state.
 */
package com.fenronia.sjt.fragment.curri;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CurriOutLine_Item_Adapter;
import com.fenronia.sjt.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

public class CurriOutLine_Fragment extends BaseFragment {

    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;

    @Bind(R.id.vp)
    ViewPager vp;


    /**
     * Paired by index with typeNames: the tab titled typeNames[i] selects pager page i.
     */
    ArrayList<String> typeIds;
    ArrayList<String> typeNames;

    String courseId;

    CurriOutLine_Item_Adapter curriOutLine_item_adapter;

    boolean isBuy;
    int courseFee = 0;

    /**
     * Tab titles; it starts empty and initView replaces it with typeNames, which may be null, so
     * getCount guards against null.
     */
    private List<String> mDataList = new ArrayList<String>();

    public static Fragment newInstance(String courseId, ArrayList<String> typeIds, ArrayList<String> typeNames, boolean isBuy, int courseFee) {

        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putStringArrayList("typeIds", typeIds);
        bundle.putStringArrayList("typeNames", typeNames);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putInt("courseFee", courseFee);


        Fragment mFragmnet = new CurriOutLine_Fragment();
        mFragmnet.setArguments(bundle);

        return mFragmnet;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline;
    }

    @Override
    protected void initView() {

        // Without arguments the fields keep whatever onCreate restored, or their defaults.
        if (getArguments() != null) {

            courseId = getArguments().getString("courseId");
            typeIds = getArguments().getStringArrayList("typeIds");
            typeNames = getArguments().getStringArrayList("typeNames");
            isBuy = getArguments().getBoolean("isBuy", false);
            courseFee = getArguments().getInt("courseFee", 0);

            // mDataList now refers to the same list as typeNames, not a copy.
            mDataList = typeNames;

        }

        // The child fragment manager nests the pager's pages inside this fragment.
        curriOutLine_item_adapter = new CurriOutLine_Item_Adapter(getChildFragmentManager(), typeIds, courseId, isBuy, courseFee);

        vp.setAdapter(curriOutLine_item_adapter);

        initMagicIndicator6();


    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Builds one ScaleTransitionPagerTitleView per entry in mDataList, plus a single line
     * indicator, and installs them as the indicator's navigator. Each title shows grey text that
     * turns green when its page is selected.
     */
    private void initMagicIndicator6() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives 0 tabs when no names were supplied.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(mDataList.get(index));
                scaleTransitionPagerTitleView.setTextSize(16);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#00B062"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title always jumps to its own page,
                        // e.g. tapping the third title shows page 2.
                        vp.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line uses the same green as the selected title text.
                indicator.setColors(Color.parseColor("#00B062"));
                indicator.setLineHeight(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // Keeps the selected tab and the indicator line in step as the pager scrolls or changes
        // page.
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written in onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            typeIds = savedInstanceState.getStringArrayList("typeIds");
            typeNames = savedInstanceState.getStringArrayList("typeNames");
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same five values that newInstance puts into the arguments.
        outState.putStringArrayList("typeIds", typeIds);
        outState.putStringArrayList("typeNames", typeNames);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }

}
