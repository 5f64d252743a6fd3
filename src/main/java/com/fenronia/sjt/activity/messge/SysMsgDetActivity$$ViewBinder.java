/*
 * Binds the two views SysMsgDetActivity uses, the title text and the web view, by looking each up
 * by id in the source and casting it into the target's field, and unbind sets both fields back to
 * null.
 */
package com.fenronia.sjt.activity.messge;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class SysMsgDetActivity$$ViewBinder<T extends SysMsgDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebContent'");
    target.mWebContent = finder.castView(view, R.id.webView, "field 'mWebContent'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mWebContent = null;
  }
}
