/*
 * Puts the four views of the change-amount screen into the activity's fields, sends taps on
 * tv_right to the activity's onClick, and clears those fields again in unbind.
 */
package com.fenronia.sjt.activity.messge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ChangePrice_Activity$$ViewBinder<T extends ChangePrice_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in the source by id and cast to its field's type. findRequiredView
     * throws if the id is absent, naming the field in its message, so the layout must contain all
     * four ids.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    }

    /**
     * After unbind the four fields are null, so activity code that runs later must not use them.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.ivRight = null;
        target.tvRight = null;
        target.etPrice = null;
    }
}
