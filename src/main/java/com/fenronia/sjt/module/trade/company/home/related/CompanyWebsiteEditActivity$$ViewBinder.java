/*
 * Connects the website edit screen's title, address list and add button to the activity's fields,
 * and sends taps on both the add button and the save button to one onViewClicked. The save button
 * is wired for clicks only and gets no field. unbind clears the three fields.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CompanyWebsiteEditActivity$$ViewBinder<T extends CompanyWebsiteEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a RecyclerView.
        view = finder.findRequiredView(source, R.id.rv_website, "field 'mRvWebsite'");
        target.mRvWebsite = finder.castView(view, R.id.rv_website, "field 'mRvWebsite'");
        view = finder.findRequiredView(source, R.id.tv_add_website, "field 'tvAddWebsite' and method 'onViewClicked'");
        target.tvAddWebsite = finder.castView(view, R.id.tv_add_website, "field 'tvAddWebsite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, because no field is bound to the save button.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.mRvWebsite = null;
        target.tvAddWebsite = null;
    }
}
