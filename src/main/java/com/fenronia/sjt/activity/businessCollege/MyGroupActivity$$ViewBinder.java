/*
 * Connects the views of MyGroupActivity's layout to its fields and routes taps on two of them to
 * its onClickView handler. bind looks up each id in the given source, casts it to the field's type
 * and assigns it. unbind clears the same eight fields so the views are no longer held once the
 * activity is done.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'mTvTiitleText'");
    target.mTvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'mTvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // rl_right is both a field and a click source, so its description names both, and the listener
    // is attached to the same view object just cast.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mLayoutRight' and method 'onClickView'");
    target.mLayoutRight = finder.castView(view, R.id.rl_right, "field 'mLayoutRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_group, "field 'mLayoutGroup'");
    target.mLayoutGroup = finder.castView(view, R.id.layout_group, "field 'mLayoutGroup'");
    view = finder.findRequiredView(source, R.id.layout_un_college, "field 'mlayoutCollege'");
    target.mlayoutCollege = finder.castView(view, R.id.layout_un_college, "field 'mlayoutCollege'");
    view = finder.findRequiredView(source, R.id.tv_sy_nums, "field 'mTvShengYuNums'");
    target.mTvShengYuNums = finder.castView(view, R.id.tv_sy_nums, "field 'mTvShengYuNums'");
    view = finder.findRequiredView(source, R.id.tv_total_nums, "field 'mTvToalNums'");
    target.mTvToalNums = finder.castView(view, R.id.tv_total_nums, "field 'mTvToalNums'");
    // tv_more has only a click handler and no field, so unbind clears nothing for it. Both
    // listeners pass the tapped view, so onClickView can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTiitleText = null;
    target.mTvRight = null;
    target.mLayoutRight = null;
    target.mRv = null;
    target.mLayoutGroup = null;
    target.mlayoutCollege = null;
    target.mTvShengYuNums = null;
    target.mTvToalNums = null;
  }
}
