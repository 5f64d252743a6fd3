/*
 * Binds the two view fields of MyCollection_Activity to views found by id in the given source.
 * bind fills the MagicIndicator title strip and the ViewPager, and each description string names
 * the field in the failure message if a view is absent or of another type. unbind sets both fields
 * back to null.
 */
package com.fenronia.sjt.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollection_Activity$$ViewBinder<T extends MyCollection_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = (ViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.vp = null;
    }
}
