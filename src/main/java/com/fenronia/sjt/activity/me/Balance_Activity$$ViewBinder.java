/*
 * Connects Balance_Activity's fields to its layout. bind finds each required view by id and casts
 * it to the field type. It also attaches debounced click listeners to the recharge-detail label
 * and to the freeze-fund, detailed and recharge rows, all forwarding to target.onClick. unbind
 * sets the eight fields back to null. The activity writes to tvUserBalacne, tvCumulative and
 * tvFreezeFund from a network callback, so bind must happen before that request is sent.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class Balance_Activity$$ViewBinder<T extends Balance_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing, findRequiredView throws with the given field description, so each
        // listed view must be present in the layout.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_rechargeDetail, "field 'tvRechargeDetail' and method 'onClick'");
        target.tvRechargeDetail = finder.castView(view, R.id.tv_rechargeDetail, "field 'tvRechargeDetail'");
        // Debouncing collapses rapid repeat taps into one onClick call, so a double tap starts one
        // new screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_userBalacne, "field 'tvUserBalacne'");
        target.tvUserBalacne = finder.castView(view, R.id.tv_userBalacne, "field 'tvUserBalacne'");
        view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
        target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
        view = finder.findRequiredView(source, R.id.ll_freeze_fund, "field 'llFreezeFund' and method 'onClick'");
        target.llFreezeFund = finder.castView(view, R.id.ll_freeze_fund, "field 'llFreezeFund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_freeze_fund, "field 'tvFreezeFund'");
        target.tvFreezeFund = finder.castView(view, R.id.tv_freeze_fund, "field 'tvFreezeFund'");
        view = finder.findRequiredView(source, R.id.ll_Detailed, "field 'llDetailed' and method 'onClick'");
        target.llDetailed = finder.castView(view, R.id.ll_Detailed, "field 'llDetailed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onClick'");
        target.llRecharge = finder.castView(view, R.id.ll_recharge, "field 'llRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields. The listeners attached in bind remain on the views.
        target.tvTiitleText = null;
        target.tvRechargeDetail = null;
        target.tvUserBalacne = null;
        target.tvCumulative = null;
        target.llFreezeFund = null;
        target.tvFreezeFund = null;
        target.llDetailed = null;
        target.llRecharge = null;
    }
}
