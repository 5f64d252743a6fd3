/*
 * Binds an activity's title text, right-hand layout and web view from its layout by view id, and
 * clears them again; bind must run before the activity reads those fields.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.prirara.cube.widget.AdvancedWebView;

public class OpenMember_Activity2$$ViewBinder<T extends OpenMember_Activity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted field name is used in that
        // error; castView then checks the view has the field's type.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = (AdvancedWebView) finder.castView(view, R.id.wv, "field 'wv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the three fields leaves the activity holding no references to the old views.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.wv = null;
    }
}
