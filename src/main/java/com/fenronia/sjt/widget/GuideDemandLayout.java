/*
 * A three-step guide overlay: each click on the visible step hides it and reveals the next, and
 * the final click hides the last step and reports dismissal. Tapping step one also calls
 * swithchPager on the listener. The views come from layout_guide_demand through ButterKnife, and
 * click handlers are attached in onFinishInflate.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class GuideDemandLayout extends FrameLayout{

    @Bind(R.id.layout_guide_one)
    LinearLayout mLayoutGuideOne;
    @Bind(R.id.layout_guide_two)
    FrameLayout mLayoutGuideTwo;
    @Bind(R.id.layout_guide_three)
    FrameLayout mLayoutGuideThree;

    public GuideDemandLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public GuideDemandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuideDemandLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideDemandLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflates straight into this FrameLayout; bind must run after this so the @Bind fields
        // can find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_demand, this);
        ButterKnife.bind(this);
    }

    /**
     * The framework calls this after inflating this view from XML. An instance built only with a
     * constructor never reaches initEvent, so its steps get no click handlers.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initEvent();
    }

    private void initEvent() {
        // Each step's starting visibility comes from the layout; these handlers only move forward,
        // one step per click.
        mLayoutGuideOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutGuideOne.setVisibility(View.GONE);
                mLayoutGuideTwo.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.swithchPager();
                }
            }
        });

        mLayoutGuideTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutGuideTwo.setVisibility(View.GONE);
                mLayoutGuideThree.setVisibility(View.VISIBLE);
            }
        });
        mLayoutGuideThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutGuideThree.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Optional and may be null; each call site checks it before use. Setting it again replaces the
     * previous listener.
     */
    public GuideDemandLayout.onDismissListener listener;

    public void setOnDismissListener(GuideDemandLayout.onDismissListener listener) {
        this.listener = listener;
    }

    /**
     * onDismiss follows the third step's click; swithchPager follows the first step's click.
     */
    public interface onDismissListener {
        void onDismiss();

        void swithchPager();
    }
}
