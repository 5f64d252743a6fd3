/*
 * Base activity that lets the user close a screen by swiping it right, and holds setup shared by
 * its subclasses. onCreate wraps the window in a SlidingPaneLayout with an empty left pane and a
 * FrameLayout for the real content. The setContentView overrides put each layout into that
 * FrameLayout, and opening the pane finishes the activity. It also registers with AppManager,
 * reports page views to Umeng in onResume and onPause, and makes the status bar translucent. It
 * offers overridable back-key handling, slide animations, and runtime permission requests reported
 * to one PermissionListener.
 */
package com.fenronia.sjt.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.prirara.cube.app.AppManager;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * SwipeBack
 */
public abstract class BaseSwipeBackActivity extends AppCompatActivity implements SlidingPaneLayout.PanelSlideListener {
    public static final String TAG = BaseSwipeBackActivity.class.getName();

    public Context context = this;
    SlidingPaneLayout mSlidingPaneLayout;
    FrameLayout mContainerFl;
    public View contentView;
    public SystemBarTintManager tintManager; //透明状态栏
    private static final int REQUEST_PERMISSION = 1;
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate. Reflection zeroes the private overhang width so the content
        // pane can slide all the way off; if that fails, the exception is only printed and the
        // default overhang stays.
        try {
            mSlidingPaneLayout = new SlidingPaneLayout(this);
            Field f_overHang = SlidingPaneLayout.class
                    .getDeclaredField("mOverhangSize");
            f_overHang.setAccessible(true);
            f_overHang.set(mSlidingPaneLayout, 0);
            mSlidingPaneLayout.setPanelSlideListener(this);
            // A transparent fade color keeps the content pane from being tinted while it slides
            // off.
            mSlidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        View leftView = new View(this);
        leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Child 0 is the empty pane that the swipe reveals; child 1 has to be the content
        // container.
        mSlidingPaneLayout.addView(leftView, 0);
        mContainerFl = new FrameLayout(this);
        mContainerFl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSlidingPaneLayout.addView(mContainerFl, 1);
        AppManager.getAppManager().addActivity(this);
        MobclickAgent.setDebugMode(false); //debug 模式开关
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The translucent-status flag exists only from KitKat on; tintManager then colors the area
        // behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);

    }

    @Override
    public void setContentView(int layoutResID) {
        contentView = View.inflate(context, layoutResID, null);
        // fitsSystemWindows pads the layout below the translucent status bar.
        contentView.setFitsSystemWindows(true);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Every overload ends here: the sliding layout becomes the window content, and the given
        // view replaces whatever the container held.
        super.setContentView(mSlidingPaneLayout, params);
        mContainerFl.removeAllViews();
        mContainerFl.addView(view, params);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelOpened(View panel) {
        // A fully opened pane means the swipe has completed, so the keyboard is hidden and the
        // screen closes with a slide-out animation.
        KeyBoardUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.swipebacklayout_translate_horizontal_finish_in, R.anim.swipebacklayout_translate_horizontal_finish_out);
    }

    @Override
    public void onPanelClosed(View panel) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }

    /**
     * 设置状态条透明
     *
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags
            // unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the first key-up of a back press acts on it. The event is always consumed, and the
        // activity finishes with outAnimation unless onKeyBackClick returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (!onKeyBackClick()) {
                finish();
                outAnimation();
            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 可用多态覆盖返回事件
     */
    public boolean onKeyBackClick() {
        // Return true to handle back yourself; the default false lets onKeyUp finish the activity.
        return false;
    }


    /**
     * 开启新的页面
     */
    public void startNewActicty(Intent intent) {
        startActivity(intent);
        // The animation call comes right after startActivity so that it applies to this
        // transition.
        entAnimation();
    }

    public void entAnimation() {
        overridePendingTransition(R.anim.translate_horizontal_start_in, R.anim.translate_horizontal_start_out);
    }


    public void outAnimation() {
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the ButterKnife views and drops this activity from AppManager's list.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 申请运行时权限，已全部授予时直接回调 onGranted
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Only one listener is held, so a new request made before the previous result arrives
        // replaces it.
        mPermissionListener = listener;
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        // If every permission is already granted, onGranted runs at once and no dialog appears; an
        // empty array also counts as all granted.
        if (needRequest.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[needRequest.size()]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or with no listener set, are ignored.
        if (requestCode != REQUEST_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // 被打断的申请没有结果，按未授予处理
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permissions[i]);
            }
        }
        if (deniedPermission.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(this, deniedPermission);
        }
    }

    /**
     * onDenied gets the activity and only the permissions that were not granted.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(Activity activity, List<String> deniedPermission);
    }
}
