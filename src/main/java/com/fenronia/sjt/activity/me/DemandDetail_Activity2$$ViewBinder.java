/*
 * Connects DemandDetail_Activity2's fields to the views in its inflated layout and sends taps on
 * the two tab titles and the share area to the activity's onClick. bind finds each id in source,
 * casts the view to the field's type and stores it. It attaches a debouncing listener to the three
 * clickable views. unbind clears the same eight fields so that the activity stops referencing its
 * views.
 */
package com.fenronia.sjt.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.GuideDemandLayout;

public class DemandDetail_Activity2$$ViewBinder<T extends DemandDetail_Activity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field if the layout lacks
    // this id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.guideView, "field 'mGuideView'");
    target.mGuideView = finder.castView(view, R.id.guideView, "field 'mGuideView'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo' and method 'onClick'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    // The debouncing listener drops rapid repeat taps before they reach onClick, which decides
    // what to do from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_white_line1, "field 'viewWhiteLine1'");
    // The divider lines are plain View fields, so they are stored without a cast.
    target.viewWhiteLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_title_designer, "field 'tvTitleDesigner' and method 'onClick'");
    target.tvTitleDesigner = finder.castView(view, R.id.tv_title_designer, "field 'tvTitleDesigner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_white_line2, "field 'viewWhiteLine2'");
    target.viewWhiteLine2 = view;
    view = finder.findRequiredView(source, R.id.imv_new_msg, "field 'imvNewMsg'");
    target.imvNewMsg = finder.castView(view, R.id.imv_new_msg, "field 'imvNewMsg'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
    target.mGuideView = null;
    target.tvTitleInfo = null;
    target.viewWhiteLine1 = null;
    target.tvTitleDesigner = null;
    target.viewWhiteLine2 = null;
    target.imvNewMsg = null;
    target.rlRight = null;
  }
}
