/*
 * Wires the views of the big-image screen into its fields and its click handling. bind looks up
 * each required view by id in source and casts it into the matching field of target. The back icon
 * and the remark label each get a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. unbind clears the same fields.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.HackyViewPager;

public class LookBigImageDetailActivity$$ViewBinder<T extends LookBigImageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and it appears in the error raised if
    // the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.vpPicture = finder.castView(finder.findRequiredView(source, R.id.vp_picture, "field 'vpPicture'"), R.id.vp_picture, "field 'vpPicture'");
    target.imvAddDesc = finder.castView(finder.findRequiredView(source, R.id.imv_add_desc, "field 'imvAddDesc'"), R.id.imv_add_desc, "field 'imvAddDesc'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above lets the activity drop its view references after unbinding.
    target.ivBack = null;
    target.tvTiitleText = null;
    target.vpPicture = null;
    target.imvAddDesc = null;
    target.tvRemark = null;
  }
}
