/*
 * Connects AccountBinding_Activity to its layout. bind finds each required view in source by id,
 * casts it into the matching field of the target, and gives the two binding rows and the two
 * modify labels a debounced click listener that forwards to target.onClick. unbind sets the same
 * twelve fields back to null so the activity stops holding its views. bind has to run before any
 * of these fields is read, because the activity's display code uses them directly.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class AccountBinding_Activity$$ViewBinder<T extends AccountBinding_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is absent from source, so
        // every view listed here must exist in the layout. castView then converts it to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // This one view both fills rlPhoneBinding and receives a click listener, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.rl_phoneBinding, "field 'rlPhoneBinding' and method 'onClick'");
        target.rlPhoneBinding = finder.castView(view, R.id.rl_phoneBinding, "field 'rlPhoneBinding'");
        // DebouncingOnClickListener drops clicks that follow too closely, so a rapid double tap
        // produces one onClick call. Every listener here routes to the single onClick, which tells
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_emailBinding, "field 'rlEmailBinding' and method 'onClick'");
        target.rlEmailBinding = finder.castView(view, R.id.rl_emailBinding, "field 'rlEmailBinding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mobileText, "field 'tvMobileText'");
        target.tvMobileText = finder.castView(view, R.id.tv_mobileText, "field 'tvMobileText'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_mobileModify, "field 'tvMobileModify' and method 'onClick'");
        target.tvMobileModify = finder.castView(view, R.id.tv_mobileModify, "field 'tvMobileModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tip1, "field 'ivTip1'");
        target.ivTip1 = finder.castView(view, R.id.iv_tip1, "field 'ivTip1'");
        view = finder.findRequiredView(source, R.id.tv_emailText, "field 'tvEmailText'");
        target.tvEmailText = finder.castView(view, R.id.tv_emailText, "field 'tvEmailText'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tv_emailModify, "field 'tvEmailModify' and method 'onClick'");
        target.tvEmailModify = finder.castView(view, R.id.tv_emailModify, "field 'tvEmailModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tip2, "field 'ivTip2'");
        target.ivTip2 = finder.castView(view, R.id.iv_tip2, "field 'ivTip2'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners attached in bind stay on the
        // views.
        target.tvRight = null;
        target.tvTiitleText = null;
        target.rlPhoneBinding = null;
        target.rlEmailBinding = null;
        target.tvMobileText = null;
        target.tvMobile = null;
        target.tvMobileModify = null;
        target.ivTip1 = null;
        target.tvEmailText = null;
        target.tvEmail = null;
        target.tvEmailModify = null;
        target.ivTip2 = null;
    }
}
