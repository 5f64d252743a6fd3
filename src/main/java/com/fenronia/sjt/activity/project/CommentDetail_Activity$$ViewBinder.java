/*
 * Looks up the seven views of CommentDetail_Activity by id and casts each into the matching target
 * field: title, author name, rating bar, tag flow layout, content, time and the parent layout.
 * unbind sets all seven back to null. No click handlers are attached here.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.ErShuRatingBar;
import com.fenronia.sjt.widget.FlowLayout;

public class CommentDetail_Activity$$ViewBinder<T extends CommentDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the source, and castView fails when the
    // view is not of the field's type, so the layout must supply all seven ids with matching view
    // classes.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_fromUserName, "field 'tvFromUserName'");
    target.tvFromUserName = finder.castView(view, R.id.tv_fromUserName, "field 'tvFromUserName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // llParent is the container the activity wraps in its loading helper, so the loading, empty
    // and error states appear over it.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvFromUserName = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.tvCommentContent = null;
    target.tvTime = null;
    target.llParent = null;
  }
}
