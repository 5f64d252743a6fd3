/*
 * Looks up the title text view and the web view by resource id, casts them and stores them in the
 * activity's fields; unbinding sets both fields back to null.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class PracticeWebActivity$$ViewBinder<T extends PracticeWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the layout, and the quoted field name appears
   * in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebContent'");
    target.mWebContent = (WebView) finder.castView(view, R.id.webView, "field 'mWebContent'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mWebContent = null;
  }
}
