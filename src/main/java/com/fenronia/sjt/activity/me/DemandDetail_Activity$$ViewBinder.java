/*
 * Looks up each view that DemandDetail_Activity binds by its resource id in the given source,
 * casts it to the field's type and stores it on the target, and sends clicks on the submit view to
 * the activity's onClick. bind must run before the activity touches any of these fields, and
 * unbind clears them again afterwards.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Serves DemandDetail_Activity or any subclass of it, and assigns its fields directly, so those
 * fields cannot be private in the activity.
 */
public class DemandDetail_Activity$$ViewBinder<T extends DemandDetail_Activity>
implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
        target.tvPublisher = finder.castView(view, R.id.tv_publisher, "field 'tvPublisher'");
        view = (View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View)finder.findRequiredView(source, R.id.tv_browseCount, "field 'tvBrowseCount'");
        target.tvBrowseCount = finder.castView(view, R.id.tv_browseCount, "field 'tvBrowseCount'");
        view = (View)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View)finder.findRequiredView(source, R.id.tv_designerCount, "field 'tvDesignerCount'");
        target.tvDesignerCount = finder.castView(view, R.id.tv_designerCount, "field 'tvDesignerCount'");
        view = (View)finder.findRequiredView(source, R.id.ll_designerAvatar, "field 'llDesignerAvatar'");
        target.llDesignerAvatar = finder.castView(view, R.id.ll_designerAvatar, "field 'llDesignerAvatar'");
        // The description names both the field and the click method because this single lookup
        // serves both bindings.
        view = (View)finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // The listener goes on the same view just stored in tvSubmit, and the debouncing base
        // class drops clicks that arrive in quick succession, so a rapid double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = (View)finder.findRequiredView(source, R.id.gv_imags, "field 'gvImags'");
        target.gvImags = finder.castView(view, R.id.gv_imags, "field 'gvImags'");
        view = (View)finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = (View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.tvTitle = null;
        target.tvPublisher = null;
        target.tvTime = null;
        target.tvBrowseCount = null;
        target.tvDesc = null;
        target.tvDesignerCount = null;
        target.llDesignerAvatar = null;
        target.tvSubmit = null;
        target.rlRight = null;
        target.gvImags = null;
        target.tvStatus = null;
        target.scrollView = null;
    }
}
