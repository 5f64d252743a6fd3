package com.fenronia.sjt.module.copyright;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CopyRightActivity$$ViewBinder<T extends CopyRightActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'mTvDesignerName'");
    target.mTvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'mTvDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_designerName2, "field 'mTvDesignerName2'");
    target.mTvDesignerName2 = finder.castView(view, R.id.tv_designerName2, "field 'mTvDesignerName2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_mobie, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobie, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_eamil, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_eamil, "field 'mEtEmail'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onClickView once.
    view = finder.findRequiredView(source, R.id.btn_t, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Nulls every field bound above; reading those fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRvGallery = null;
    target.mTvDesignerName = null;
    target.mTvDesignerName2 = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mEtContent = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtEmail = null;
  }
}
