/*
 * Drives a pop-up publish menu made of three publish entries and a close icon, which onCreatedView
 * looks up and wires to this class as their click listener. showMenu and dismissMenu stagger slide
 * animations through a shared Handler. The close icon's exit animation is what tells the
 * registered OnEventClickListener that the menu is gone. onClick checks login state and account
 * type before starting the matching publish Activity, then dismisses the menu when a listener is
 * set.
 */
package com.fenronia.sjt.widget.controller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.recruitment.PublishRecruitmentActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.KickBackAnimator;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ViewController;

public class MainPlusController extends ViewController<String> implements View.OnClickListener {

    /**
     * Bound to the Looper of the thread that constructs the controller; every show and close step
     * is posted here, so each animation starts on that thread after its delay.
     */
    private Handler mHandler = new Handler();
    TextView mTvJop;
    TextView mTvDesignDemand;
    TextView mTvProcurementDemand;
    ImageView mIvClose;
    /**
     * Receives OnDismiss once the close icon's exit animation ends; onClick also uses its presence
     * to decide whether to dismiss the menu.
     */
    public OnEventClickListener mEventListener;
    TextView noteTv;

    public MainPlusController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View view) {
        noteTv = (TextView) view.findViewById(R.id.note_tv);
        mTvJop = (TextView) view.findViewById(R.id.tv_jop);
        mTvDesignDemand = (TextView) view.findViewById(R.id.tv_design_demand);
        mTvProcurementDemand = (TextView) view.findViewById(R.id.tv_procurement_demand);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        // The close icon shares this listener but has no case in onClick, so tapping it only
        // reaches the dismiss step at the end.
        mTvJop.setOnClickListener(this);
        mTvDesignDemand.setOnClickListener(this);
        mTvProcurementDemand.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        noteTv.setText(R.string.controller_main_plus_note);
    }

    @Override
    protected int resLayoutId() {
        return R.layout.controller_main_plus;
    }

    @Override
    protected void onBindView(String s) {

    }

    @Override
    public void fillData(String s) {
        super.fillData(s);
    }

    /**
     * Delays are in milliseconds: the close icon starts at 10, then design at 80, procurement at
     * 90 and job at 100, so the entries rise one after another. Only the close icon rotates, and
     * only the entries use the kick-back evaluator.
     */
    public void showMenu() {
        showAnim(mIvClose, 10, false, true);
        showAnim(mTvDesignDemand, 80, true, false);
        showAnim(mTvJop, 100, true, false);
        showAnim(mTvProcurementDemand, 90, true, false);
    }


    /**
     * Each exit takes 300 ms after its delay, so the close icon ends at about 350 ms and fires
     * OnDismiss while the job entry, ending at about 370 ms, is still moving.
     */
    public void dismissMenu() {
        closeAnim(mIvClose, 50, true);
        closeAnim(mTvDesignDemand, 50, false);
        closeAnim(mTvJop, 70, false);
        closeAnim(mTvProcurementDemand, 60, false);
    }

    /**
     * second is a delay in milliseconds passed to postDelayed. The view is hidden at once so it
     * does not appear at its resting place before its delayed slide up from 700 pixels below
     * begins.
     */
    private void showAnim(final View view, int second, final boolean kick, final boolean xuanzhuan) {
        view.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationY", 700, 0);
                valueAnimator.setDuration(600);

                if (xuanzhuan) {
                    // Turns the close icon a quarter turn, in step with its 600 ms rise.
                    ValueAnimator translationy = ObjectAnimator.ofFloat(view, "rotation", 0, 90);
                    translationy.setDuration(600);
                    translationy.start();

                }

                if (kick) {
                    KickBackAnimator kickBackAnimator = new KickBackAnimator();
                    kickBackAnimator.setDuration(600);
                    // Replaces the default float evaluator, so the in-between translation values
                    // come from KickBackAnimator rather than a straight line from 700 to 0.
                    valueAnimator.setEvaluator(kickBackAnimator);
                }
                valueAnimator.start();
                // Adding the listener after start still catches the end, because the animation
                // finishes on a later frame of the same thread.
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        }, second);
    }

    /**
     * Only the call with sendDis true reports the dismissal, so each dismissMenu notifies the
     * listener once, through the close icon.
     */
    private void closeAnim(final View view, int second, final boolean sendDis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reverses the show slide, from 0 back to 700 pixels down, in half the time.
                ValueAnimator translationy = ObjectAnimator.ofFloat(view, "translationY", 0, 700);
                translationy.setDuration(300);
                KickBackAnimator kickBackAnimator = new KickBackAnimator();
                kickBackAnimator.setDuration(300);
                translationy.setEvaluator(kickBackAnimator);
                translationy.start();
                translationy.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (sendDis) {
                            // Requires a listener set through setOnEventListener before
                            // dismissMenu is called.
                            mEventListener.OnDismiss();
                        }
                        view.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        }, second);
    }

    public void setOnEventListener(OnEventClickListener listener) {
        mEventListener = listener;
    }


    @Override
    public void onClick(View view) {
        // Each publish entry follows the same gate. A logged-out user gets the login dialog, a
        // child account gets a permission message whose two button callbacks do nothing, and
        // anyone else opens the matching publish Activity.
        switch (view.getId()) {
            case R.id.tv_jop:
                if (UserInfoManager.getInstance(view.getContext()).isLogin()) {
                    if (CommonUtil.isChildAccount()) {
                        BaseDialog.showDialg(view.getContext(), "您暂无权限发布招聘", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                            }
                        });
                        // Returning here skips the dismiss step below, so the menu stays open
                        // behind the permission dialog.
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), PublishRecruitmentActivity.class);
                    view.getContext().startActivity(intent);
                } else {
                    new LoginDialog(view.getContext()).show();
                }
                break;
            case R.id.tv_design_demand:
                if (UserInfoManager.getInstance(view.getContext()).isLogin()) {
                    if (CommonUtil.isChildAccount()) {
                        BaseDialog.showDialg(view.getContext(), "您暂无权限发布设计需求", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                            }
                        });
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), PublishDesignDemandActivity.class);
                    view.getContext().startActivity(intent);
                } else {
                    new LoginDialog(view.getContext()).show();
                }

                break;
            case R.id.tv_procurement_demand:
                if (UserInfoManager.getInstance(view.getContext()).isLogin()) {
                    if (CommonUtil.isChildAccount()) {
                        BaseDialog.showDialg(view.getContext(), "您暂无权限发布采购需求", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                            }
                        });
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), PublishProcurementDemandActivity.class);
                    view.getContext().startActivity(intent);
                } else {
                    new LoginDialog(view.getContext()).show();
                }
                break;
        }

        // Reached after a login dialog, an Activity start or a close-icon tap; without a listener
        // the menu is left showing.
        if (mEventListener != null) {
            dismissMenu();
        }
    }

    /**
     * Implemented by the host to react once the menu's exit animation is over.
     */
    public interface OnEventClickListener {
        void OnDismiss();
    }
}
