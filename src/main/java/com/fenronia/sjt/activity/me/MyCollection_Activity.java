/*
 * Sets up a tabbed collection screen: a ViewPager of fragments with a MagicIndicator title strip
 * above it. initView fills fragmentList and the CHANNELS titles in matching order, three tabs for
 * a child account and four otherwise. It then hands both to the pager adapter and builds the
 * indicator. The navigator reads CHANNELS for its count and titles, and ViewPagerHelper keeps the
 * strip and the pager in step. initListerner and initData do nothing.
 */
package com.fenronia.sjt.activity.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.fragment.me.MyCollectionCaseFragment;
import com.fenronia.sjt.fragment.me.MyCollectionDesignerFragment;
import com.fenronia.sjt.fragment.me.MyCollection_fragment1;
import com.fenronia.sjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

/**
 * @ClassName: MyCollection_Activity
 * @Description: 我的收藏
 */
public class MyCollection_Activity extends BaseActivity {

    String[] CHANNELS;
    List<Fragment> fragmentList = new ArrayList<>();
    CommonViewPagerAdapter commonViewPagerAdapter;
    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    @Bind(R.id.vp)
    ViewPager vp;




    @Override
    protected int getView() {
        return R.layout.activity_my_collection_;
    }

    @Override
    protected void initView() {
        // In both layouts the first tab, titled 案例, is MyCollection_fragment1 built with argument
        // "1".
        fragmentList.add(MyCollection_fragment1.newInstance("1"));

        // Titles and fragments are paired by index, so a tab added or removed here must change
        // both at the same position.
        if(CommonUtil.isChildAccount()){
            CHANNELS = new String[]{"案例","策划案","设计干货"};
            fragmentList.add(new MyCollectionCaseFragment());
            fragmentList.add(new MyCollectionDesignerFragment());
        }else{
            CHANNELS = new String[]{"案例", "作品", "策划案","设计干货"};
            // Non-child accounts get a second MyCollection_fragment1 with argument "2" under the
            // 作品 title.
            fragmentList.add(MyCollection_fragment1.newInstance("2"));

            fragmentList.add(new MyCollectionCaseFragment());
            fragmentList.add(new MyCollectionDesignerFragment());
        }
        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), CHANNELS, fragmentList);
        vp.setAdapter(commonViewPagerAdapter);
        // Runs before the next line, so the green background set there overrides the white set
        // inside initMagicIndicator6.
        initMagicIndicator6();
        magicIndicator.setBackgroundColor(Color.parseColor("#00b062"));
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator6() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null CHANNELS gives no titles.
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(14);
                // The alpha byte is 00, so the title background is transparent.
                simplePagerTitleView.setBackgroundColor(Color.parseColor("#00064040"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#83ffc9"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's click opens its own page.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(4.0F);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Called after setNavigator, so page scrolls move the indicator line and the title
        // selection.
        ViewPagerHelper.bind(magicIndicator, vp);
    }
}
