/*
 * Connects the views of the notice list layout to NoticeListFragment's fields and sends clicks on
 * the five type tabs to its onViewClicked. unbind later clears those fields again. bind needs the
 * layout to already exist in source, and unbind is called from the fragment's onDestroyView.
 */
package com.fenronia.sjt.module.message.notice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class NoticeListFragment$$ViewBinder<T extends com.fenronia.sjt.module.message.notice.NoticeListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_notice_type, "field 'llNoticeType'");
        target.llNoticeType = finder.castView(view, R.id.ll_notice_type, "field 'llNoticeType'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        // The five tab listeners all call the same onViewClicked, which tells the tabs apart by
        // view id. DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a
        // tab starts one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onViewClicked'");
        target.tvSystem = finder.castView(view, R.id.tv_system, "field 'tvSystem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit' and method 'onViewClicked'");
        target.tvRecruit = finder.castView(view, R.id.tv_recruit, "field 'tvRecruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
        target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list and the pull layout get no click handlers; only their fields are set.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.llNoticeType = null;
        target.tvAll = null;
        target.tvSystem = null;
        target.tvProject = null;
        target.tvRecruit = null;
        target.tvSubscribe = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
