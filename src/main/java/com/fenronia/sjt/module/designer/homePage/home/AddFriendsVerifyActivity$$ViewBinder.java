/*
 * Wires the friend-verify screen's four views into the activity's fields by resource id, and
 * routes taps on the send row to the activity's onViewClicked; unbind clears those same fields.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class AddFriendsVerifyActivity$$ViewBinder<T extends AddFriendsVerifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails the whole bind when its id is absent from source; castView
     * then casts to the field's type, and the quoted text names the field in any error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
        target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
        // DebouncingOnClickListener drops a click that comes right after another, so one quick
        // double tap on the send row gives one onViewClicked call, not two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_send_content, "field 'etSendContent'");
        target.etSendContent = finder.castView(view, R.id.et_send_content, "field 'etSendContent'");
    }

    /**
     * Only the fields are nulled here; the click listener stays set on the send row's view.
     */
    @Override public void unbind(T target) {
        target.tvTiitleText = null;
        target.rlRight = null;
        target.llSend = null;
        target.etSendContent = null;
    }
}
