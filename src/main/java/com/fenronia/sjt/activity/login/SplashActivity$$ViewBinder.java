/*
 * Looks up the splash screen's five views in the given source, assigns them to the target
 * activity's fields, and sends clicks on the banner, skip area and share text to the activity's
 * onClickView; unbind clears the same fields.
 */
package com.fenronia.sjt.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.countdownview.CountdownView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClickView'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mCountDownView = finder.castView(finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'"), R.id.countdownView, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.skip_ll, "field 'skipLl' and method 'onClickView'");
    target.skipLl = finder.castView(view, R.id.skip_ll, "field 'skipLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLayoutAdView = finder.castView(finder.findRequiredView(source, R.id.layout_ad_view, "field 'mLayoutAdView'"), R.id.layout_ad_view, "field 'mLayoutAdView'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClickView'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Nulls every bound field, which is why the activity's asynchronous callbacks check these views
   * for null before touching them.
   */
  @Override public void unbind(T target) {
    target.ivBanner = null;
    target.mCountDownView = null;
    target.skipLl = null;
    target.mLayoutAdView = null;
    target.mTvShare = null;
  }
}
