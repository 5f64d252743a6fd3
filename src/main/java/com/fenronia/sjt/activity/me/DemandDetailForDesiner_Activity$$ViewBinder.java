/*
 * Binds the title text and the grid view of the demand-detail screen into the target's fields and
 * clears them on unbind. It sets up no click listeners.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DemandDetailForDesiner_Activity$$ViewBinder<T extends DemandDetailForDesiner_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws if either view is missing from source or is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.gv = null;
  }
}
