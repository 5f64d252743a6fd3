/*
 * Copies two views from the activity's layout into the target's fields and casts each one to its
 * declared widget type. Unbind clears both fields so the target stops referencing them.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class MainMarketActivity$$ViewBinder<T extends com.fenronia.sjt.module.trade.company.home.related.MainMarketActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // If the id is missing from the source, findRequiredView fails and names the quoted field
        // in its message.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");

        view = finder.findRequiredView(source, R.id.rv_market, "field 'mRvMarket'");
        target.mRvMarket = (RecyclerView) finder.castView(view, R.id.rv_market, "field 'mRvMarket'");
    }

    @Override
    public void unbind(T target) {

        target.tvTiitleText = null;
        target.mRvMarket = null;
    }
}
