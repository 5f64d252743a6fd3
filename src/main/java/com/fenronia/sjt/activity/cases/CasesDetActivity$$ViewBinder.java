/*
 * Binds the case detail screen's views to fields on its target and clears them again. bind looks
 * up each required view in the source by resource ID and casts it into the matching field. For the
 * like, collect and invite views it also attaches a click listener that forwards to the target's
 * onClickView. unbind nulls the same seven fields, so bind must run before any of them is used.
 */
package com.fenronia.sjt.activity.cases;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

@SuppressWarnings("unchecked")
public class CasesDetActivity$$ViewBinder<T extends com.fenronia.sjt.activity.cases.CasesDetActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The description string passed with each lookup names the field or method the view serves, so
    // a missing or wrongly typed view fails with a message that points at it.
    View view;
    view = finder.<View>findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.<View>findRequiredView(source, R.id.iv_right, "field 'mivRight'");
    target.mivRight = finder.castView(view, R.id.iv_right, "field 'mivRight'");
    view = finder.<View>findRequiredView(source, R.id.commontab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.commontab, "field 'mTabLayout'");
    view = finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRvView'");
    target.mRvView = finder.castView(view, R.id.recycler_view, "field 'mRvView'");
    view = finder.<View>findRequiredView(source, R.id.tv_zan, "field 'mTvZan' and method 'onClickView'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    // The debouncing listener collapses rapid repeat taps into a single onClickView call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.<View>findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClickView'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.<View>findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    // The invite view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.<View>findRequiredView(source, R.id.tv_invite, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mivRight = null;
    target.mTabLayout = null;
    target.mRvView = null;
    target.mTvZan = null;
    target.mTvCollection = null;
    target.mLayoutContent = null;
  }
}
