/*
 * Screen that shows a titled ViewPager of fragments with a TitlePageIndicator tab strip above it.
 * initView sets the title and gives the pager a fragment adapter built on the support fragment
 * manager. It then links the indicator to the pager and styles it; the other hooks are empty.
 */
package com.fenronia.sjt.activity.find;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.IndicatorFragment_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.viewpagerindicator.TitlePageIndicator;

public class DesignResources_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.indicator)
    TitlePageIndicator indicator;
    @Bind(R.id.vp)
    ViewPager vp;
    IndicatorFragment_Adapter indicatorFragment_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计干货");
        /**TitlePageIndicator**/
        indicatorFragment_adapter = new IndicatorFragment_Adapter(getSupportFragmentManager());
        vp.setAdapter(indicatorFragment_adapter);

        // The pager needs its adapter before this call, because the indicator reads the pages and
        // their titles from it.
        indicator.setViewPager(vp);
        //设置ViewPagerIndicator属性
        final float density = getResources().getDisplayMetrics().density;
        // An alpha byte of 0x00 makes the strip's background fully transparent.
        indicator.setBackgroundColor(0x00ffffff);//背景色

        indicator.setFooterColor(0xFF26AC48);//下划线分隔线颜色
        // The heights are given in dp and scaled by density, so on a density-2 screen the footer
        // line is 2 px and the underline is 4 px.
        indicator.setFooterLineHeight(1 * density);//下划线分隔线高度
        indicator.setFooterIndicatorHeight(2 * density);//下划线指示器高度
        indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Underline);//下划线指示器样式

        indicator.setTextColor(0xAA2B2B2B);//设置未选中时的文字颜色
        indicator.setSelectedColor(0xFF2B2B2B);//设置选中时文字颜色
        indicator.setSelectedBold(true);//设置是否加粗选中

    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_design_resources;
    }
}
