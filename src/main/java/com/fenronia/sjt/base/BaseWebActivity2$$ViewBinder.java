/*
 * Wires the views of a BaseWebActivity2 to its fields by resource id, and later clears them. bind
 * looks up each of the eight views in the source and casts it to the field's declared type. unbind
 * sets the same eight fields back to null. Both methods must cover the same set of fields.
 */
package com.fenronia.sjt.base;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class BaseWebActivity2$$ViewBinder<T extends BaseWebActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the inflated layout. The string only
        // labels the field in that error message. castView then converts the View to the field's
        // type, so a layout element of the wrong class also fails here.
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer'");
        target.tvInvitationDeginer = finder.castView(view, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer'");
        view = finder.findRequiredView(source, R.id.tv_sendMeg, "field 'tvSendMeg'");
        target.tvSendMeg = finder.castView(view, R.id.tv_sendMeg, "field 'tvSendMeg'");
        view = finder.findRequiredView(source, R.id.rl_footerBtn, "field 'rlFooterBtn'");
        target.rlFooterBtn = finder.castView(view, R.id.rl_footerBtn, "field 'rlFooterBtn'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the view hierarchy. After this, code
        // that reads these fields must check them for null.
        target.wv = null;
        target.tvTiitleText = null;
        target.tvInvitationDeginer = null;
        target.tvSendMeg = null;
        target.rlFooterBtn = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
    }
}
