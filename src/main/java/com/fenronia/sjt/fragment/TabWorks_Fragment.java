/*
 * Hosts a two-page ViewPager with two tab labels (btn1, btn2) whose text color and underline
 * (viewLine1, viewLine2) follow the selected page. newInstance stores a starting page in the
 * arguments, and initView reads it, attaches Works_PageAdapter and applies the page through
 * setPosition. A tab tap (onClick) or a swipe (onPageSelected) restyles the tabs with the same
 * color and visibility pairs, so the three copies of that styling must change together. The search
 * row opens SearchIndexActivity with a "default" extra chosen from the current page, and hasNewMsg
 * passes an unread-message flag to MainActivity.
 */
package com.fenronia.sjt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.adapter.Works_PageAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.module.search.SearchIndexActivity;

public class TabWorks_Fragment extends BaseFragment {


    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;

    Works_PageAdapter works_pageAdapter;


    /**
     * Starting page index, 0 unless newInstance supplied another value; only 0 and 1 have an
     * effect in setPosition.
     */
    int position=0;
    public static TabWorks_Fragment newInstance(int position){
        TabWorks_Fragment fragment=new TabWorks_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The default 0 covers an arguments bundle that lacks the "position" key.
        position=getArguments().getInt("position",0);
        works_pageAdapter=new Works_PageAdapter(getChildFragmentManager());
        vp.setAdapter(works_pageAdapter);
        setPosition(position);
    }

    /**
     * Any value other than 0 or 1 changes nothing. Page 1 is applied only while
     * getUserVisibleHint() is true, so a fragment created with position 1 but not yet visible
     * keeps its current page and styling. In each applied case the shown tab gets #ffffff text and
     * the other #83ffc9.
     */
    public void setPosition(int position) {
        switch (position){
            case 0:
                btn1.setTextColor(Color.parseColor("#ffffff"));
                btn2.setTextColor(Color.parseColor("#83ffc9"));
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                vp.setCurrentItem(0);
                break;
            case 1:
                if (getUserVisibleHint()) {
                    btn2.setTextColor(Color.parseColor("#ffffff"));
                    btn1.setTextColor(Color.parseColor("#83ffc9"));
                    viewLine1.setVisibility(View.GONE);
                    viewLine2.setVisibility(View.VISIBLE);
                    vp.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        // Keeps the tab styling in step with swipes. vp.setCurrentItem in onClick also triggers
        // onPageSelected when the page really changes, so the same styling is then applied twice
        // with identical values.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 is styled as the second tab, e.g. position 1.
                if(position==0){
                    btn1.setTextColor(Color.parseColor("#ffffff"));
                    btn2.setTextColor(Color.parseColor("#83ffc9"));
                    viewLine1.setVisibility(View.VISIBLE);
                    viewLine2.setVisibility(View.GONE);
                }else {
                    btn2.setTextColor(Color.parseColor("#ffffff"));
                    btn1.setTextColor(Color.parseColor("#83ffc9"));
                    viewLine1.setVisibility(View.GONE);
                    viewLine2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view that BaseFragment returns, and the @Bind fields stay
        // null until it has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn1, R.id.btn2,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                btn1.setTextColor(Color.parseColor("#ffffff"));
                btn2.setTextColor(Color.parseColor("#83ffc9"));
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                vp.setCurrentItem(0);
                break;
            case R.id.btn2:
                btn2.setTextColor(Color.parseColor("#ffffff"));
                btn1.setTextColor(Color.parseColor("#83ffc9"));
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                break;
            // The extra is 2 when the first page is showing and 1 for any other page.
            case R.id.ll_search://搜索
                if (vp.getCurrentItem() == 0) {
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default", 2));
                } else {
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default", 1));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabworks;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing while the fragment has no activity. Otherwise the flag passed on is true if
     * either argument is true, e.g. (false, true) gives true. The cast expects the host to be
     * MainActivity and throws ClassCastException for any other host.
     */
    public void hasNewMsg(boolean hasAttentionNewMsg, boolean hasDynamicNewMsg) {
        if (getActivity() != null) {
            if (hasAttentionNewMsg || hasDynamicNewMsg) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }

}
